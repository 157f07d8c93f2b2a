package gov.va.med.esr.common.rule.service;

import gov.va.med.esr.common.batchprocess.LoadVSSCDataResult;
import gov.va.med.esr.common.model.ee.MilitaryService;
import gov.va.med.esr.common.model.ee.VerificationInfo;
import gov.va.med.esr.common.model.lookup.VAFacility;
import gov.va.med.esr.common.model.person.Person;
import gov.va.med.esr.service.MsdsResponseInfo;
import gov.va.med.fw.service.ServiceException;

import java.io.Serializable;

/**
 * Encapsulates specific business-rules around managing Military service
 * periods delivered via the major entry points: VBA HistoryLoad, VBA
 * Education Claims, and HEC Admin Data Files.
 * 
 */
public interface MilitaryRuleService extends Serializable {
	
	/**
	 * Process a military service update request, used by multiple large-numerous
	 * data transactions, can catch multiple data load exceptions.
	 * 
	 * @param site
	 *            VAFacility
	 * @param reference
	 *            caller reference for auditing
	 * @param source
	 *            MilitaryService data object with service episodes and demographic info
	 * @param target
	 *            Person object currently in the database
	 * @param groupStatus
	 * @return Person
	 * @throws ServiceException
	 */
	public Person processMilitaryService(VAFacility site, String reference,
			MilitaryService source, Person target, String groupStatus) throws ServiceException;

	/**
	 * Manage a military service update by source site and merge to person,controls 
	 * logic around entering, merging, and date adjustment.
	 * 
	 * @param source MilitaryService data object with service episodes and demographic info
	 * @param target Person object currently in the database
	 * @return Person updated
	 * @throws ServiceException
	 */
	public Person manageMilitaryService(MilitaryService source, Person target)
			throws ServiceException;
	
	/**
	 * Manage a military service update by source site and merge to person,controls 
	 * logic around entering, merging, and date adjustment. Special parameters
	 * describe whether or not the source period should override target site period
	 * when source and target match for the same site.
	 * 
	 * @param source MilitaryService data object with service episodes and demographic info
	 * @param target Person object currently in the database
	 * @param overrideFlag source period overrides on match
	 * @return Person updated
	 * @throws ServiceException
	 */
	public Person manageMilitaryService(MilitaryService source, Person target, boolean overrideFlag)
			throws ServiceException;	
	
	/**
	 * Process military service records data loaded from VSSC, used by historyload,
	 * controls the shielding for bad values from the claims processes.
	 * 
	 * [Business rules for the case where Service Group is Air Force, Army, Marines, or Navy in the Group status field]
	 * - If the End Date in the record is less than 10/1/2001, then the Separation Reason code from the record is used to overwrite existing Separation Reason code on the entire Person Military Service record matching by Individual Id. 
	 * - If the End Date in the record is greater than equals 10/1/2001, then Separation reason is not applicable for the incoming or for the existing record. 
	 * 
	 * @param source Military Service containing VSSC loaded data
	 * @param target Person object currently in the database, match by Individual Id
	 * @param counts holder for update statistics
	 * @return Person updated
	 * @throws ServiceException
	 */
	public Person processVSSCData(MilitaryService source, Person target, LoadVSSCDataResult counts)
			throws ServiceException;


	/**
	 * Calculate Period of Service (POS) from the incoming source and merge it
	 * to the existing ESR database record (target), for use by the user interface.
	 * 
	 * @param target existing ESR person record
	 * @param source the new person to be merged
	 * @param verificationSource Indicates the Verification Source
	 * @return updated persons with Period of Service
	 * @exception ServiceException
	 */
	public Person calculatePeriodOfServiceForUI(Person target, Person source, String verificationSource)
			throws ServiceException;

		
	/**
	 * Merge military service records
	 * 
	 * Strategy:
	 * - Claims input is authoritative but not complete, SSN journal pre-processed.
	 * - Claims has overlapping conflict (getting updated from CAT1)
	 * - MSDS merge of dates to MSP MLR is overlay of value with difference checks.
	 * - HEC incoming MSEs are set to match on overlap and take sites into account.
	 * 
	 * Case matrix for dates
	 * --------------------
	 * i) one of the three : dominate first if NULL episode date (null state combinations)
	 * -- 2xx. *,NEW : These values must pre-sort per MergeMilitaryService business rules to the value of true
	 * 	- 3xx. EQUAL : Pair are EQUAL do not change existing period with source date and validity state. [old state = leave existing,new state = overwrite]
	 * , 4xx. CHANGED : Pair non match, is latest, high confidence Claims MSE, use CHANGED state to apply date. [old state = null value, new state = use date]
	 * , 5xx. PRESERVED : Old preserved implies new episode refused by overlap test. [old state = use date, new state = null value]
	 * , 6xx. *,OVERLAP : Either side overlaps MSE is dropped, SDM if highest confidence.
	 * 
	 * OVERLAP matcher, test for overlap can be simple, compensate for time during test
	 * Any other pattern of combinations of 2 factors should not be possible input.
	 * [777 : Incoming VBA MSE which matches site of existing HEC MSE. Written as an inline case keyed from VeteranValidity
	 * 
	 * 
	 * @param target existing ESR person record with all attendant details from ESR database
	 * @param source the new person to be merged either from MIL messages, GR or other imports from ETL
	 * which has the new Poss to be merged to ESR DB Person record.
	 * @param verificationSource Indicates the Verification Source for TRIO, CAT1Code
	 * @param site Indicates the Site details
	 * @return updated persons with Period of Service
	 * @exception ServiceException
	 */
	public Person calculatePeriodOfService(Person target, Person source, String verificationSource,
			VAFacility site) throws ServiceException;
	
		
	/**
	 * Attempt to authoritatively validate the MS for a person prior to save.
	 * Optionally may test merging as well, side effect of merge is a set of validation events for the caller can trigger historical audit
	 * 
	 * @param source    
	 * @param targetNullable
	 */
	public void validateMilitaryService(Person source, Person targetNullable)
		throws ServiceException;

	/**
	 * Process the MSDS data files. Method:
	 * - Find the obviously matching existing Person by PID, or SSN in the HEC source
	 * - Validate the veteran status
	 * - Match the sites based on matching criteria: FacID and ID# 
	 * - Calculate Poss to MSDS information taking precedence or prior. MSDS to take precedence at end
	 * - Match the SDM's based on Branch , TranCode with MSDS taking precedence. 
	 * @param persons - Person
	 * @param msdsSource - Person generated from MSDS input data
	 * @param resp - MsdsResponseInfo
	 * @return true if updated, false otherwise
	 */
	public boolean processMSDSData(Person persons, Person msdsSource, MsdsResponseInfo resp) throws ServiceException;

	/**
	 * for the given person w/ HEC Verification info, validate qualifying MSE
	 * 10P is the only non-qualifying service Future Discharge date is a qualifying service 
	 * @param persons
	 * @param verificationInfo 
	 * @return true if qualifying, otherwise false
	 * @throws ServiceException
	 */
	public boolean hasQualifyingMse(Person persons, VerificationInfo verificationInfo) throws ServiceException;
	
	/**
	 * Evaluate the MSDS with regard to Site record and MSEs improvements to 
	 * the VBA gathered details.
	 * MSDS is used to
	 *  -May attempt to overwrite primary components but not ms.
	 *	-Add  FDD's
	 *	-May attempt to update vsp type on existing sites
	 *	-Populates verification tier to maintain ndi-diff ready correct
	 * 
	 * @param persons ESR target person record
	 * @param msdsSource - MSDS source object
	 * @param resp - MsdsResponseInfo
	 * @return true if changes were made to target, otherwise false
	 */
	public boolean evaluateMSDSImprovement(Person persons, Person msdsSource, MsdsResponseInfo resp) throws ServiceException;
	
	/**
	* The military service param inherits from its own and the source Person's association, as well as from the source Person.
	* Adds HEC seedings to the MSE attached to the MS
	* 
	* The Veteran Validity should be "1" if HEC MS has DISCHARGED episode and CAT1 code as 49, 54, 55, 56, 57, 62,65,69,70,72,73,74,79.
	* 
	* @param target the ESR target person record into which the source will used to seed and fill the message body
	* @param source HEC data which is copied into the body of the seeding message
	* 
	* @return composite message
	*/
	public Person processSeedingMilitaryService(MilitaryService source, Person target)
		throws ServiceException;
	/**
	* The military service param inherits from its own and the source Person's association, as well as from the source Person. 
	* Adds HEC seedings to the MSE attached to the MS
	* @param target the ESR target person record into which the source will used to seed and fill the message body
	* @param source HEC data which is copied into the body of the seeding message
	* @return composite message
	* @throws ServiceException 
	*/
	public Person seedingMilitaryService(MilitaryService source, Person target)
	throws ServiceException;
	
	/**
	* method used to process HEC record and if it does not exist then create HEC record	
	* 	
	* @param target the ESR target person record into which the source will used to seed and fill the message body
	* @param source Military Service
	* @return composite message
	* @throws ServiceException 
	*/
	public Person processCreateHECRecord(MilitaryService source, Person target)
	throws ServiceException;


	/**
	 * Rule:
	 * source has Service application with ID Type = "HEC" and n2 veteran invite indicator has a populated character foremost, thereafter blank.
	 * 	For the application with ID Type = "HEC", pick the Veteran Invite Indicator under person traits.
	 *
	 *	if (Service Application ID Type == ‘HEC’ and VeteranInviteInd == [not blank]) 
	 * 	{ 	Veteran.person.Traits.VeteranInviteIndicator = Service.Application(id =‘HEC’).VeteranInviteIndicator 
	 * 	}
	 * 
	 * @param source ESR incoming person
	 * @throws ServiceException 
	 */
	public Person processMilitaryServiceNumbers(Person source) 
		throws ServiceException;	
	

	/**
	 *	Processing:
	 * 		- Branch = Military-Service.CurrentDischarge.ServiceBranch  
	 *		- SeparationReason with Casecode = Military-Service.CurrentDischarge.SeperationReason
	 *		- SeparationCode <empty string>
	 * 		- FgnWarInd = 'N'  
	 * 		- Application.TranCode1 = Military-Service.CurrentDischarge.TransCode1  
	 *		- Application.TranCode2 = Military-Service.CurrentDischarge.TransCode2  
	 *		- DischargeRank = Military-Service.CurrentDischarge.DischargeRank 
	 *		- EnteredEnterDate = Military-Service.CurrentDischarge.EnteredDate  
	 *		- EnteredExitDate = Military-Service.CurrentDischarge.ExitDate  
	 *		- Application.DecorationNavy = Military-Service.CurrentDischarge.TransCode1
	 * 
	 * For the Non-Navy branch (Branch other then ‘USN’)  
	 * 	If Military- Service.CurrentDischarge exists and TransCode1 <> a value found in table SDMLTransCode.TranCode and  SDMLTransCode. ProcessTag<> 11   
	 * 		Then 
	 * 		Validation Exception:  
	 * 		(Code=10392), (Severity=Error), (Text=Invalid Transaction Code 1 reason) and Halt Processing” 
	 * 	If  '<ESRDBA>.f_is_empty_num(Application.TranCode2) != 2  
	 * 	   Then  
	 * 		 Validation Exception:  
	 * 		 (Code=10372), (Severity=Error), (Text=Invalid Transaction Code 2 code) and Halt Processing” 
	 * 
	 * @param source
	 * @param target
	 * @return target updated
	 * @throws ServiceException 
	 */
	public Person processFutureDischarge(VAFacility vaFacility, MilitaryService source, Person target, boolean messageWrapperUsed, boolean throwValidationException)
		throws ServiceException;
	
	/**
	 * Same inputs as the overload above, plus a trailing updateHECFlag. That makes three adjacent
	 * booleans in the order messageWrapperUsed, throwValidationException, updateHECFlag. The
	 * compiler cannot catch swapped literals, so callers should pass named locals. Like the
	 * shorter form, it takes the VAFacility first, then the MilitaryService source and the target
	 * Person, and returns a Person while declaring ServiceException. The processing rules and
	 * validation codes described above are documented on the shorter form only; this signature
	 * does not restate them.
	 */
	public Person processFutureDischarge(VAFacility vaFacility, MilitaryService source, Person target, boolean messageWrapperUsed, boolean throwValidationException, boolean updateHECFlag)
	throws ServiceException;	
}
