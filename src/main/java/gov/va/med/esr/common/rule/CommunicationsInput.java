package gov.va.med.esr.common.rule;

import gov.va.med.esr.common.infra.ImpreciseDate;
import gov.va.med.esr.common.model.lookup.BadAddressReason;
import gov.va.med.esr.common.model.lookup.ComLetterTemplateType;
import gov.va.med.esr.common.model.lookup.VAFacility;
import gov.va.med.esr.common.model.party.Address;
import gov.va.med.esr.common.model.person.Person;
import gov.va.med.esr.common.persistent.system.SystemParameterDAO;
import gov.va.med.fw.rule.RuleException;
import gov.va.med.fw.service.ServiceException;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Contract the communications rules use to read letter and mailing state and to fire side effects
 * such as letters, bulletins, work items and timed clocks. Methods that declare RuleException can
 * fail in the rule flow; the bulletin triggers without it declare no checked failure.
 */
public interface CommunicationsInput extends BaseInput {

	/**
	 * Creates a (030) 623R letter in the manual letter queue
	 * @throws RuleException 
	 */
	public void trigger623RLetter() throws RuleException;
	
	/**
	 * This is a placeholder presently, this will trigger the creation
	 * of a letter from the member services cc rule and at present that
	 * rule will be populating several CC rule inputs. 
	 * @param reason
	 */
	public void triggerLetterMailing(int reason);
	
	/**
	 * will trigger 600C Letter Generation
	 * @throws RuleException 
	 */
	public  void trigger600CLetter() throws RuleException;
	
	/**
	 * will trigger 601B letter generation
	 * @throws rule exception
	 */
	public void trigger601BLetter() throws RuleException;
	
	/**
	 * will trigger 620A letter generation.
	 * @throws RuleException
	 */
	public void trigger620ALetter() throws RuleException;
	
	/**
	 * Will trigger the HEC Review Bulletin C&P Rule SOD 5, no scope
	 */
	public void triggerHECReviewBulletin();
	
	/**
	 * Triggers the DOD Deletion Content
	 */
	public void triggerDODDeletionBulletin();
	
	/**
     * Triggers the Send Ineligible Info Bulletin
     */
	public void triggerSendIneligibleInfoBulletin();

	/**
     * Triggers the Purple Heart Is No Bulletin
     */	
	public void triggerPurpleHeartIsNoBulletin();

	/**
     * Triggers the Veteran Needs Verification Bulletin
     */
	public void triggerVeteranNeedsVerificationBulletin();
	
	/**
	 * Triggers the POW Yes to No Bulletin for VHA and CAI
	 */
	public void triggerPOWYesToNoBulletin();
	
	
	/**
	 * Triggers the Bad Address Bulletins when a letter comes back RTO
	 * @param BadAddressReason
	 */
	public void triggerBadAddressNotificationBulletin(BadAddressReason badAddressReason);
	
	
	/**
	 * Triggers the POW No to Yes Bulletin for CAI
	 */
	public void triggerPOWNoToYesBulletin();
	
	/**
	 * Triggers the POW Discrepant Bulletin for CAI
	 */
	public void triggerPOWDiscrepantBulletin();
	
	/**
	 * Triggers The SSA Record not Match Email
	 */
	public void triggerSSARecordNotMatchBulletin();
	


	/**
     * Check if we received a notification of ineligibility data
     * @return boolean
     * @throws RuleException
     */
	public boolean hasReceivedNotificationOfIneligibleStatus() throws RuleException;	

   /**
    * Get the letter file type
    * @return String letter file type
    */
	public String getLetterFileType();
    
	/**
	 * Set the communication status
	 * @param communicationStatus
	 * @throws RuleException
	 */
	public void setCommunicationStatus(String communicationStatus) throws RuleException;
	
	
	/**
	 * Retrieves the Pristine Remail Status 
	 */
	public String getPristineRemailStatus();
	
	/**
	 * Sets the remailing status
	 * @param remailstatus
	 */
	public void setRemailStatus(String remailstatus);
	
	/**
	 * Set the letter file type
	 * @param letterfiletype
	 * @throws RuleException
	 */
	public void setLetterFileType(String letterfiletype) throws RuleException;
	
	/**
	 * Update the communication information which displays the status in the maintenance home
	 */
	public void updateCommunicationInformation();
	
	/**
	 * Checks to see if letter was sent to a permanent address
	 * @return boolean
	 */
	public boolean isLetterSentToPermanentAddress();
	
	/**
	 * Checks to see if a letter was sent to a temporary address
	 * @return boolean
	 */
	public boolean isLetterSentToTemporaryAddress();
	
	/**
	 * Checks to see if the letter was sent to a confidential address
	 * @return boolean
	 */
	public boolean isLetterSentToConfidentialAddress();
	
	/**
	 * Returns when the last letter was mailed
	 * @return Date
	 */
	public Date getLetterMailingDate();
	
	/**
	 * Sets the Letter Mailed To Addresses End Date
	 * @param ImpreciseDate
	 */
	public void setLetterAddressEndDate(ImpreciseDate endDate);
	
	/**
	 * Expires the current address that we sent the letter to
	 */
	public void expireLetterAddress();
	
	/**
	 * Triggers the most remailing of the letter
	 * @throws RuleException
	 */
	public void triggerRemailingOfLetter() throws RuleException;
	
	/** 
	 * This method will return the last address we mailed a letter to
	 * @return Address
	 */
	public Address getLetterMailedToAddress();
	
	/**
	 * Add a User Message to the WorkingList
	 * @param String message Key
	 */
	public void addCommsErrorMessage(String messageKey);
	
	/**
	 * Checks to see if the letter was sent to the POA
	 * @return boolean
	 */
	public boolean isLetterSentToPOA();
	
	/**
	 * Returns the latest 600/601 barcode identifier 
	 * @return barcode identifier 
	 */
	public BigDecimal getBarcodeId();
	
	/**
	 * Returns the version of last 600/601 letter.
	 * @return version of letter 
	 */
	public Long getVersion();
	
	/**
	 * Returns the latest 900/901 barcode 
	 * @return barcode identifier
	 */
	public BigDecimal getVeteranBarcodeId();

	/**
	 * @return letterForm  such as: 600, 601, 623, 236, 900, 901
	 *         Returns the letter type of last letter sent to Veteran or POA
	 */
	public String getVeteranFormNumber();
	
	/**
	 * Returns the version of veteran last letter . 
	 * @return version 
	 */
	public Long getVeteranVersion();
	
	/**
	 * @return String 600, 601, 900, 901
	 *         Returns the letter type - recipient and letterForm
	 */
	public String getCommsLetterFormType();
	
	/**
	 * Sets the CommsStatusUpdateDate
	 * @param updateDate
	 */
	public void setCommsStatusUpdateDate(Date updateDate);

	/**
	 * Returns the comments for Communications
	 * @return comments
	 */
	public String getCommsComment();

	/**
	 * Adds a comment into the detailed comment data object for comm comments
	 * @param inputText
	 */
	public void setCommsComment(String inputText);
	
	/**
	 * Returns the status of last created letter
	 * @return isDuplicateMailRequest
	 */
	public boolean isDuplicateMailRequest();
	
	/**
	 * Determines if user is overriding the mail request
	 * @return true, if user overrides duplicate request
	 * false in all other cases
	 */
	public boolean isUserOverridingMailRequest();
	
	/** generate an automatic letter
	 * @param letterType the letter template type
	 */
	public void triggerAutoLetter(ComLetterTemplateType letterType);
	
	/***
	 * Returns the letter type, can be null
	 */
	public String getLetterType();
	
	/***
	 * Returns letterform - 600, 601, ... 40C
	 * @return 
	 */
	public String getCurrentLetterForm();
	
	/**
	 * For example if letterform handle is used for eI section for missing Equ
	 * user wants to resubmit request, check if previous request was notproperly mailed
	 * @param letterForm -- e.g. 600C
	 * @return true if previously mailed to ok to resend
	 * @throws RuleException 
	 */
	public boolean isLetterFormPreviouslyMailed(String letterForm) throws RuleException;
	
	/**
	 * For example if letterform handle is used for eI section for missing Equ
	 * user wants to resubmit request, check if previous request was notproperly mailed
	 * @param letterForm -- e.g. 600C
	 * @return true if previously mailed to ok to resend
	 * @throws RuleException 
	 */
	public boolean isLetterFormPreviouslyMailedExcludeMailedStatus(String letterForm) throws RuleException; 
	
	/**
	 * Check if same letterform has been  previously mailed for the same income year (SOD 15)
	 * @param letterForm e.g 600C
	 * @return true if same letterForm has been previous created for same income year 
	 * @throws RuleException 
	 */
	public boolean hasLetterBeenMailedForSameIncomeYear(String letterForm) throws RuleException;
	
	/**
	 * Checks whether  same letter form has been mailed before for the same enrollment year. Letter forms undergoing this test includes 623,600C/601C
	 * and return true in two scenarios.  1well icome year same as current income year. 2. Month of latestEqOmDate same as month of latest Ineligible OmDate  
	 * @param letterForm  can be 623,600C/601C/600B/601B
	 * @return true if plc letter mailed for same income year
	 */
	public boolean hasLetterBeenMailedIncludingMailedStatus( String letterForm) throws RuleException;
	
	/**
	 * Checks whether last status is not active and same letter form with status active exists in MML which includes processing progress records
	 * @return true if Rejected, Mailed, Returned and not duplicate for enrollment year, otherwise false
	 */
	public boolean isLetterEligibleForRemailAfterReApp() throws RuleException;
	
	/**
	 * SOD15 - false subclass for notification letters (letterform like %B)
	 * Enrollment year check for MP letter, at least one letter exists in MML and earlier EISDATE for latest letter exists
	 * and either of the following is true a. All letters that exist prior to current letter are not for the current income year
	 * b. No letters for the current income year.
	 * @return true if Remailing of MP letter is allowed otherwise false.
	 */
	public boolean isMPLetterRemailAllowed() throws RuleException;
	
	/**
	 * @return Active, Rejected, Returned, Mailed possible values
	 */
	public String getCommsStatus();
		
	/**
	 * Set communication status
	 * @param commsStatus
	 * @throws RuleException
	 */
	public void setCommsStatus(String commsStatus) throws RuleException;
	

	/**
	 * SOD15 -Check whether it has been less than certain number of days since last mailing of particular letterform
	 * @param letterform
	 * @param numberofDays
	 * @return true, if letterform has been mailed within numberofDays, false otherwise
	 */
	public boolean isLetterFormPreviouslyMailedDaysAgo(String letterform, int numberofDays) throws RuleException;
	
	
	/**
	 * Triggers the HEC record
	 */
	public void triggerHecRecord() throws RuleException;
	
	/**
	  * Creates the letter work item
	  * @param letterform="600C", "601C", "601B"
	  * @throws RuleException
	  */
	public void triggerLetterMailing(String letterForm) throws RuleException;

	 /**
     * Start the 30DaySSNClockWI 
     * @throws RuleException
     */

    void start30DaySSNClock() throws RuleException;
    /**
     *Start the 30DaySSNClockWI for Pseudo User - Phase II
     * @param pal work list path
     * @throws RuleException
     */
    void start30DaySSNClock(String worklist) throws RuleException;
    
    /**
     * Has the 30DaySSNClock Expired
     * @return boolean
     */
    boolean has30DaySSNClockExpired();
	
	/**
	 * Start the 30 Day Pseudo SSN Reason Clock
	 * @throws RuleException
	 */
	public void start30DayPseudoSSNReasonClock() throws RuleException;
	
	/**
	 * Start the 30 Day Pseudo SSN Verification Clock
	 * @throws RuleException
	 */
	public void start30DayPseudoSSNVerificationClock() throws RuleException;
	
	/* Phase II Version with Optional Worklist Argument*/
	public void start30DayPseudoSSNReasonClock(String worklist) throws RuleException;
	
	/* Phase II Version with Optional Worklist Argument*/
	public void start30DayPseudoSSNVerificationClock(String worklist) throws RuleException;
	
	/**
	 * Cancel the 30 day pseudo SSN Reason Clock Node
	 * @throws RuleException
	 */
	public void cancel30DayPseudoSSNReasonClock() throws RuleException;

	/**
	 * Cancel the 30 day pseudo SSN verification Clock Node
	 * @throws RuleException
	 */
	public void cancel30DayPseudoSSNVerificationClock() throws RuleException;
	
	/**
	 * Has the 30 Day Pseudo Reason Clock Expired
	 * @return boolean
	 */
	public boolean has30DayPseudoSSNReasonClockExpired();
	
	/**
	 * Has the 30 Day Pseudo Verification Clock Expired
	 * @return boolean
	 */
	public boolean has30DayPseudoSSNVerificationClockExpired();
	
	/**
	 * If ChecksonInputWorkItem is received before 72 hours, canceling the 72 hours clock
	 * @throws RuleException
	 */
	public void cancel72HourMilServQueryClock() throws RuleException;
	
	/**
	 * Start the 72 Hour Milserv Query Clock
	 * @throws RuleException
	 */
	public void start72HourMilServQueryClock() throws RuleException;
	
	/**
	 * Start 24 Hour Military Service Query Clock
	 * @throws RuleException
	 */
	public void start24HourMilServQueryClock() throws RuleException;
	
	/**
	 * This triggers the EGTProcessingStarted Bulletin
	 */
	public void triggerEGTProcessingStartBulletin();
	
	/**
	 * This triggers the EGTProcessingEnded Bulletin
	 */
	public void triggerEGTProcessingEndBulletin();
	
	/**
	 * This triggers the EGTProcessingStopped Bulletin
	 */
	public void triggerEGTProcessingStoppedBulletin();
	

	
	
	/**
	 * Retrieves the Pristine Comms Status 
	 */
	public String getPristineCommsStatus();

	/**
     * sets the reasons for HEC rejections in ENRCOIS
     */
	public void setHECRejectReasons();

	/**
	 * Triggers remail letter task/letter
	 */
	public void triggerRemailLetter(ComLetterTemplateType letterType);
	
	/**
     * Trigger SSN Validation Letter (BN290) Creation 
     * @throws RuleException
     */
    public void trigger290SSNValidationLetter() throws RuleException;
    
    /**
     * triggers (ORFZ11)NoMatchPerson Bulletin
     * @throws RuleException
     */
    public void triggerORFZ11NotMatchPersonBulletin() throws RuleException;
    
    /**
     * triggers  (ORFZ11)Person Eligibility NotVerified Bulletin
     * @throws RuleException
     */
    public void triggerPersonEligibilityNotVerifiedBulletin() throws RuleException;
    
	/**
	* Trigger schedule appointment conversion completed notification. 
	* @throws RuleException
	*/
    public void triggerAppointmentConversionCompleteBulletin() throws RuleException;
    
    /**
     * @param VAFacility
     * @param RuleException
     */
    public void triggerPersonEligibilityNotVerifiedBulletin(VAFacility facility) throws RuleException;
    
    /**
     * Overloaded with the variant below. This one takes only the facility to report against.
     */
    public void triggerInconsistantOEFOIFCombatEpisodeData(VAFacility facility) throws RuleException;
    
    /**
     * Same trigger as above, but the caller also passes the made-eligible reason as a string. Keep
     * the two overloads consistent when changing either one.
     */
    public void triggerInconsistantOEFOIFCombatEpisodeData(String madeEligReason, VAFacility facility) throws RuleException;

    /**
   	 * Return mailing address type code.
   	 */
    public String getMailingAddressTypeCode();
    /**
     * Trigger the Spinal Cord Inconsistency Bulletin for VOA
     * @throws RuleException
     */
    public void triggerVOASpinalCordBulletin() throws RuleException;
    
    /**
     * Checks whether the most recent 680N letter was returned by the post office
     * @throws RuleException
     */
    public boolean isiMostRecent680NReturnByPostOffice() throws RuleException;
    
    /**
     * Exposed on the input so that rule-side checks can reach system parameters, for example the
     * handbook checks below, whose documentation says they read values from system parameters.
     */
    public SystemParameterDAO getSystemParameterDAO();
    
    /**
     * Setter paired with the getter above. Whoever builds the input must set it before any method
     * that reads system parameters is called.
     */
    public void setSystemParameterDAO(SystemParameterDAO systemParameterDAO);
    
    //Changes start here for Handbook
    
    /**
     * check if the system parameter is active and the current facility is in the list of preApproved facilities for handbook rollout
     * @return true if the system parameter is active and the current facility is in the list of preApproved facilities for handbook rollout
     */ 
    public boolean isHandbookBenefitActive() throws RuleException;
    
    /**
     * Checks whether a 400H letter has been sent before for the person
     */
    public boolean has400HSendBefore(Person currPerson) throws RuleException;
    
	/**
	 * @return -  the pistine values of latest returned comm work item has return to post office set or not
	 */
	public boolean isLastHandBookReturnPost(Person currPerson) throws RuleException;
    
	/**
	 * Triggers the hand book mail work item
	 */
	public void triggerHandBookMail(String whichPerson) throws RuleException ;
	
	/**
	 * Check if the rollout is over
	 * @return true if current date is greater than the handbook roll out date values in system parameter
	 */
	public boolean isHandbookRollOutOver() throws RuleException ;
	
	/**
     * This triggers the AA award Bulletin
     */
	public void triggerVAPensionToAABulletin();
	
	/**
     * This triggers the Spinal Cord Pension Terminated Bulletin
     */
	
	public void triggerSCVAPensionTerminateBulletin();

	/**
     * This triggers the Non Spinal Cord Pension Terminated Bulletin
     */
	public void triggerNSCVAPensionTerminateBulletin();
	
	/**
     * This triggers the VA Pension to HB Bulletin
     */
	
	public void triggerVAPensionToHBBulletin();
	
	/**
     * This triggers the SC to VA Pension  Bulletin
     */
	public void triggerSCToVAPensionBulletin();

	/**
     * This triggers the NSC to VA Pension  Bulletin
     */
	public void triggerNSCToVAPensionBulletin();
	/**
	 * Check if the pristine primary eligibility code is less than 100
	 */
	public boolean isPristinePrimEligCodeLess100() ;
	
	/**
	 * check if the pristine primary eligibility code is 110 or 051 
	 * @return true if the pristine primary eligibility code is 110 or 051
	 */
	public boolean isPristinePrimEligCodeNSCVAPension() ;
	
	
	/**
	 * check if the pristine primary eligibility code is 109 
	 * @return true if the pristine primary eligibility code is 109
	 */
	
	public boolean isPristinePrimEligCodeNSC();
	
	
	/**
	 * check if the pristine primary eligibility code is 111
	 * @return true if the pristine primary eligibility code is 111
	 */
	public boolean isPristinePrimEligCodeHB();
		
	/**
	 * check if the pristine primary eligibility code is 326 or 364
	 * @return true if the pristine primary eligibility code is 326 or 364
	 */
	
	public boolean isPristinePrimEligCodeAA();
	
	/**
	 * Checks if pristine pension indicator is true and updated pension value is also true
	 * @return true if pristine pension indicator is true and updated pension value is also true and updated Special Code value equals UH
	 */
	public boolean isPristinePensionInd() ;
	
	/**
	 * Updated-side counterpart of isPristinePensionInd. The "pristine" methods read the stored
	 * values and the "updated" methods read the incoming ones, and the handbook rules compare the
	 * two.
	 */
	public boolean isUpdatedPensionInd();
	
	/**
	 * Updated-side aid and attendance indicator, paired with isPristinePrimEligCodeAA for before
	 * and after comparisons.
	 */
	public boolean isUpdatedAAInd();
	
	/**
	 * Updated-side housebound indicator, paired with isPristinePrimEligCodeHB.
	 */
	public boolean isUpdatedHBInd();
	/**
	 * check if any of the pension indicator has been than 
	 * @return true if pristine patient has changed from 
	 * 1.No PensionMaxRate & No ATB Ind to Pension 2.No Pension  &  ATB Ind to  No ATB Ind & PensionMaxRate.
	 * 3.No Pension MaxRate & No ATB Ind to Pension & ATB Ind by the endofthe day 
	 */
	public boolean isProcessingHandbook();
	
	/**
	 * To get a message from pal  in case of previous  returned/ rejected mail letter in case patient becomes entitled again to the same/diffrent entitlement.
	 */
	public void retriggerHandbookForReturnedOrRejected() throws RuleException;
	
	
	/**
	 * Checks whether any 400H letter has been triggered before for the person
	 * @param currPerson
	 * @throws RuleException
	 */
	public boolean hasAny400HTriggerdBefore(Person currPerson) throws RuleException ;
	
	
	/**
	 *  Changes end Here Handbook
	 */
		
	//IVM Changes start from here
	
	/**
	 * gets the Final Letter Code
	 */
	public String getFinalLetterCode() ;
	
	/**
	 * gets the Ivm Case Closure date
	 */
	public Date getIvmCaseClosureDate();
	
	/**
	 * gets the Ivm Case Number
	 */
	public String getIvmCaseNumber();
	
	
	/**
	 * check if the pristine primary entitlement  codes of a patient is 13 or 14 and EIS Eligibility event date same as the exceeded income year 
	 * @return true if  1.pristine primary entitlement  codes is 13 or 14 
	 * 2.Front end eis eligibility event date same as the exceeded income year in call
	 */
	public boolean meetsIvmEligibilityCriteria(Person person) throws RuleException;
	
	
	/**
	 * Returns true if the SOD is suppressed or started.
	 * Retruns false for back out
	 */
	public boolean isIVMFinalLetterActive() throws RuleException;
	//IVM Changes end at here 
	/**
	 * @Rule - MVIOfDODChangesRule#triggerRemoteSysInteractionWI()
	 * @Condition - Remote System Interaction Send to SHARE 
	 */
	public void updateMVIOfDODChanges() throws ServiceException, RuleException ;
	
	/**
	 * @Rule - MVIOfDODChanges#shouldSendMESForDeletion()
	 * @Condition - (DOD Update, DOD Clear)
	 */
	public void updateMVIOfVerifiedDODChanges() throws ServiceException, RuleException ;
	
	/**
	 * stage helper method to check whether stage clock has expired.
	 * Returns true if corresponding node is present in the document otherwise false
	 * @rule  OverdueClocks
	 */
	public boolean has4DayIPClockExpired() ;
	
	/**
	 * Create a new document with stage Egt setup
	 * @throws RuleException 
	 */
	public void start4DayIPClock() throws RuleException ;
	
	/**
	 * stage helper method to cancel 4DayEgtClock if it exists.
	 * Returns cancelled clock id if corresponding node is present in the document otherwise null value.
	 */
	public void cancel4DayIPClock() throws RuleException;
	
	/** method to check whether IP stage clock has expired.
	 * returns true if corresponding node is present in the document otherwise false
	 * helper method
	 */
	public boolean has30DayIPClockExpired() ;
	/**
	 * Starts the 30-day IP clock. It sits with has30DayIPClockExpired, cancel30DayIPClock,
	 * is30DayIPClockTriggered and is30DayIPClockCompleted. The isIPClockProcess documentation says
	 * no second row should be created when one already exists, so check it before starting.
	 */
	public void start30DayIPClock() throws RuleException ;
	/** 
	 * helper method to check if 30 day IP row is present for this case/
	 * if yes then do not create another one. 
	 */
	public boolean isIPClockProcess();
	/**
	 * helper method to cancel 30Day IP Clock if  it exists. 
	 * Returns cancelled clock id if corresponding node is present in the document otherwise null value.
	 */
	public void cancel30DayIPClock() throws RuleException ;
	
	/**
	 * Expiry check for the 365-day IP clock. It follows the same has/start/cancel/is-triggered
	 * pattern as the 4-day and 30-day IP clocks.
	 */
	public boolean has365DayIPClockExpired();
	/**
	 * Starts the 365-day IP clock. Pair every start with the matching cancel365DayIPClock path so
	 * an outstanding clock can be withdrawn.
	 */
	public void start365DayIPClock() throws RuleException;
	/**
	 * The 326-day notification clock is declared as a separate clock with its own start, cancel
	 * and triggered check. It is not derived from the 365-day clock, so the two must be started
	 * and cancelled independently.
	 */
	public void start326DayNotificationClock() throws RuleException;
	/** 
	 * helper method to cancel 365DayIP Clock if  it exists. 
	 * Returns cancelled clock id if corresponding node is present in the document otherwise null value.
	 */
	public void cancel365DayIPClock() throws RuleException;
	/**
	 * Cancels only the 326-day notification clock. Cancelling the 365-day IP clock does not cover
	 * it.
	 */
	public void cancel326DayNotificationClock() throws RuleException;
	
	/** 
	 * Helper method to check if 30day IP clock is triggered
	 * 	Return true if  30DayEgt Clock is still running otherwise false.
	 */
	public boolean is30DayIPClockTriggered() throws RuleException;
	
	/** 
	 * Helper method to check if 4day IP clock is triggered
	 * 	Return true if  4DayEgt Clock is still running otherwise false.
	 */
	public boolean is4DayIPClockTriggered() throws RuleException;
	/** 
	 * Helper method to check if 365day IP clock is triggered
	 */
	public boolean is365DayIPClockTriggered() throws RuleException;
	/**
	 * Running check for the 326-day notification clock, matching the is...Triggered checks for the
	 * other IP clocks.
	 */
	public boolean is326DayNotificationClockTriggered() throws RuleException;
	
	/** 
	 * Helper method to check if 30day IP clock is completed
	 * 	Return true if  30DayEgt Clock is completed otherwise false.
	 */
	public boolean is30DayIPClockCompleted() throws RuleException;
	
	/**
	 * should Trigger Other Letters Including PLClet method 
	 */ 
	public boolean shouldTriggerOtherLettersIncludingPLC();
	
	/**
	 * Removes the IP letter from the queue
	 * @throws RuleException 
	 */
	public void RemoveIpLetterFromQueue() throws RuleException; 
	
	/**
	 * check if 30 days IP clock is ongoing 
	 * @return true if 30 days IP clock is ongoing
	 * false otherwise.
	 */
	public boolean check30DayClock();
		
	/*
	 * helper method to start 7DayFDD Clock	 
	 */
	public void start7DayFDDClock() throws RuleException ;
	
	/** 
	 * cancel method to check if 30day IP clock has expired 
	 * Return true if  30DayClock Clock expiredor daysleft < 0.
	 */
	public boolean is30DayIPClockExpiredDays() throws RuleException;
	
	/** 
	 * cancel method to check if 30day IP clock has expired 
	 * Return true if  30DayClock Clock expiredor daysleft < 0.
	 */
	public boolean is30DayIPClockExpiredStatus() throws RuleException;
	
	/**
	 * @Rule - RemoveVistaNodeRule.java:shouldStopCommunications()
	 * 1. check if patient application exists in EC
	 * 2. if not, return true
	 */
	public boolean shouldStopCommunication() throws RuleException;
	/**
	 * Case 2  - False cancel scenarios does not start  30 day ip clock   
	 * Resets the ipn date
	 * 
	 */
	public void resetIPNDate() throws RuleException;
	
	/**
	 * Companion to resetIPNDate and handleIpnDateReset. It lets a rule test for an IPN date before
	 * resetting or acting on it.
	 */
	public boolean hasIPNDate() throws RuleException;
	
	/** helper method to check	if notification clock has been triggered for 236 and secondary eligibility state is yes and status is not new
	 * Return true if  236.
	 */
	public boolean  isNotificationLtrTriggerFlag();
	
	/**
	 * @Rule - LocIncomeRemoveLetterFromCommsQueue.removeLetterFromCommsQueue()
	 */
	public void RemoveCCLetterFromQueue() throws RuleException; 
	
	/**
	 * Fixed-form check for form 900, alongside the general isLetterFormPreviouslyMailed(String),
	 * which takes the form as an argument.
	 */
	public boolean is900LetterFormPreviouslyMailed() throws RuleException; 
	/**
	 * Cancel 24 hour MilServ query clock
	 * @see Cancel24HourMilServQueryRule#cancel24HourMilServQueryClockNode()
	 */
	public void cancel24HourMilServQueryClock() throws RuleException; 
	/**
	 * Lets rules tell a call made during the letter extract batch job apart from other callers, so
	 * validation can branch on the source.
	 */
	public boolean isValidationFromLetterExtractBatchJob();	
	/**
	 * SOD19 - Cancel or Resets the ipn date and Trigger Initial Letter
	 * @Rule : Temporary Error Chain from PLC Letters
	 */
	public void handleIpnDateReset() throws RuleException;
	
	/**
	 * SOD14 - Check if other than 110 or 111(applied notification letter or apa by the patient) 
	 */
	public boolean isNotificationLetterRemailAllowed() throws RuleException;
	
	
}
