package gov.va.med.esr.common.rule.service;

import gov.va.med.esr.common.model.comms.CommsLogEntry;
import gov.va.med.esr.common.model.ee.CombatEpisode;
import gov.va.med.esr.common.model.ee.ConflictExperience;
import gov.va.med.esr.common.model.ee.Document;
import gov.va.med.esr.common.model.ee.EGTSetting;
import gov.va.med.esr.common.model.ee.MilitaryService;
import gov.va.med.esr.common.model.ee.MilitaryServiceEpisode;
import gov.va.med.esr.common.model.ee.POWEpisode;
import gov.va.med.esr.common.model.ee.PurpleHeartDocument;
import gov.va.med.esr.common.model.financials.DependentFinancials;
import gov.va.med.esr.common.model.financials.SpouseFinancials;
import gov.va.med.esr.common.model.insurance.InsurancePolicy;
import gov.va.med.esr.common.model.lookup.ComLetterTemplateType;
import gov.va.med.esr.common.model.person.Association;
import gov.va.med.esr.common.model.person.Person;
import gov.va.med.esr.common.model.registry.Registry;
import gov.va.med.esr.service.trigger.LetterTriggerEvent;
import gov.va.med.fw.service.ServiceException;
import gov.va.med.fw.validation.ValidationMessages;

import java.io.Serializable;
import java.util.List;

/**
 * Interface for encapsulating field validation business-rules at the time
 * of persisting a field value. This is the main interface for data integrity.
 * 
 * Validation may by default throw invalid state exceptions at detection
 * of invalid conditions. Secondary test methods describe the same validations
 * while offering a notification style message passing for consumer pattern handling.
 * 
 */
public interface RuleValidationService extends Serializable {

	/**
	 * Validate the demographic data of a person and report the validation messages.
	 * 
	 * @param person
	 * @param abortOnExceptionFl boolean flag to abort the operation upon encountering an exception condition 
	 */
	public ValidationMessages validateDemographic(Person person, boolean abortOnExceptionFl)
		throws ServiceException;

	/**
	 * Validate a Combat Episode.
	 * 
	 * @param episode
	 * @param person
	 * @param incomingPerson
	 * @param throwFlag
	 * @throws ServiceException
	 */
	public ValidationMessages validateCombatEpisode(CombatEpisode episode, Person person, 
		Person incomingPerson, boolean throwFlag)
	throws ServiceException;
	
	/**
	 * Validate a Conflict Experience	
	 * 
	 * @param experience
	 * @param person
	 * @param incomingPerson
	 * @param throwFlag
	 */
	public ValidationMessages validateConflictExperience(ConflictExperience experience, Person person, Person incomingPerson, boolean throwFlag)
	throws ServiceException;	

	
 	/**
 	 * Perform all validations on the military service object.
 	 * @param msd
 	 */
	public ValidationMessages validateMS(MilitaryService msd, Person person, Person incomingPerson, boolean throwLystException, String exceptionCodes)
	throws ServiceException;

 	/**
 	 * Perform all validations on the military service episode object.
 	 * @param entity
 	 */
	public ValidationMessages validateMSE(MilitaryServiceEpisode entity, Person person, Person incomingPerson, boolean throwFlag)
	throws ServiceException;

	/**
	 * Validates veteran income info for matching with existing person along with the incoming person 
	 * @param incomeYearNbr
	 * @param vetInfo
	 * @param person
	 * @param incomingPerson
	 * @param mustMatchesImcompleteIncome
	 * @param throwFlag
	 * @return
	 * @throws ServiceException
	 */
	public ValidationMessages validateVeteranFinancials(java.lang.Integer incomeYearNbr, Person vetInfo, Person person, Person incomingPerson, boolean mustMatchesImcompleteIncome, boolean throwFlag)
	throws ServiceException;

	/**
	 * Validates spouse income info for matching the same year of income info of the existing person along with the incoming person
	 * @param incomeYearNbr
	 * @param spouseFinanceInfo
	 * @param person
	 * @param incomingPerson
	 * @param mustMatchesImcompleteIncome
	 * @param throwFlag
	 * @return
	 * @throws ServiceException
	 */
	public ValidationMessages validateSpouseFinancials(java.lang.Integer incomeYearNbr, SpouseFinancials spouseFinanceInfo, Person person, Person incomingPerson, boolean mustMatchesImcompleteIncome, boolean throwFlag)
	throws ServiceException;

	/**
	 * Validates dependents income information for matching the same year of income information of the existing person along with the incoming person
	 * @param incomeYearNbr
	 * @param dependentFinancialInfo
	 * @param person
	 * @param incomingPerson
	 * @param mustMatchesImcompleteIncome
	 * @param throwFlag
	 * @return
	 * @throws ServiceException
	 */
	public ValidationMessages validateDependentFinancials(java.lang.Integer incomeYearNbr,DependentFinancials dependentFinancialInfo, Person person, Person incomingPerson, boolean mustMatchesImcompleteIncome, boolean throwFlag)
	throws ServiceException;

	/**
	 * Follows the entity validator shape used here: the entity under check, then person, then
	 * incomingPerson, then throwFlag. Both person arguments are of type Person, so passing them in
	 * the wrong order still compiles. The result is a ValidationMessages and ServiceException is
	 * also declared, so callers should be ready to handle both outcomes.
	 */
	public ValidationMessages validateInsurancePolicy(InsurancePolicy entity, Person person, Person incomingPerson, boolean throwFlag)
	throws ServiceException;

	/**
	 * Same parameter order as the insurance policy validator: the Association first, then person,
	 * then incomingPerson, then throwFlag. Keep person and incomingPerson in this order; both are
	 * Person, so a swap is not caught at compile time.
	 */
	public ValidationMessages validateAssociation(Association entity, Person person, Person incomingPerson, boolean throwFlag)
	throws ServiceException;

	/**
	 * 
	 * @param source
	 * @param person
	 * @param incomingPerson
	 * @param throwFlag
	 */
	public ValidationMessages validateReceivedEnrollment(Person source, Person person, Person incomingPerson, boolean throwFlag)
	throws ServiceException;

	/**
	 * Validation exceptions returned for:
	 * 1) Adding ineligibility that creates a current duplicate. 
	 * 
	 * @param incomingPerson
	 * @param throwFlag
	 */
	public ValidationMessages validateIneligibility(Person incomingPerson, boolean throwFlag)
	throws ServiceException;
	
	/**
	 * Validations for POW Episode include - 
	 * - Must have valid discharge code (value) (01, 02, 03, 04, 05, 09, 10, 11, 12, or 13) 
	 * 
	 * Updates occur through presentation layers, the parameter person is the person to be updated.
	 * @param source
	 * @param incomingPerson
	 * @param throwflag
	 * @return
	 */
	public ValidationMessages validatePOW(POWEpisode source, Person incomingPerson, boolean throwflag)
	throws ServiceException;
	

	/**
	 * Validations for Letter Mailing include - 
	 * - Locate - ESR Self Generated Checksum
	 * 
	 * should be able to Update comms log entry
	 * @param entry
	 * @param parent Person
	 * @return
	 */
	public ValidationMessages validateLetterMailing(CommsLogEntry entry, Person parent)
	throws ServiceException;
	
	/**
	 * Unlike the entity validators above, this takes no Person. The only inputs are the Registry
	 * itself and throwflag. The flag name is lower case here, matching validatePOW.
	 */
	public ValidationMessages validateRegistry(Registry entity, boolean throwflag) throws ServiceException;
	
	/**
	 * Checks a Document in the context of the Registry that holds it. Pass the owning registry
	 * together with the document, not a Person. validatePurpleHeartDocument below is the form
	 * keyed by Person.
	 */
	public ValidationMessages validateRegistryDocument(Registry registry, Document document, boolean throwflag) throws ServiceException;
	
	/**
	 * Validation checks against letter send request and runs as a external
	 * consumer of the letter trigger service.
	 * 
	 * Current logic-
	 * - Ensures Checksum is unique to completed mailings
	 * - Ensures trigger-send will be reportable (report generate will find the correct trigger)
	 * - Ensures documents in correct multi-set lengths - add as needed
	 * - Ensures validation under correesponding subset
	 * 
	 * @param parent
	 * @param mergeRequestType
	 * @param bodyReplacementTemplate
	 * @param type
	 * @param completed
	 * @param recipients
	 * @param subjectLine
	 * @param fileReference
	 * @throws ServiceException
	 */
	public ValidationMessages validateLetterSendRequest(Person parent, ComLetterTemplateType mergeRequestType, 
		String bodyReplacementTemplate, LetterTriggerEvent.MailType type, Boolean completed, List recipients, String subjectLine, 
		String fileReference ) throws ServiceException;

	/**
	 * Validation checks against letter send request and runs as a external
	 * consumer of the letter trigger service. This is intended as the case
	 * for mail previously sent and present in communications log.
	 * 
	 * Current logic-
	 * - Ensures Checksum is unique to completed mailings
	 * - Ensures trigger-send will be reportable (report generate will find the correct trigger)
	 * - Ensures documents in correct multi-set lengths - add as needed
	 * - Ensures validation under correesponding subset
	 * 
	 * @param parent
	 * @param mergeRequestType
	 * @param entry
	 * @param bodyReplacementTemplate
	 * @param type
	 * @param completed
	 * @param recipients
	 * @param subjectLine
	 * @param fileReference
	 * @throws ServiceException
	 */
	public ValidationMessages validateLetterSendRequest(Person parent, 
			ComLetterTemplateType mergeRequestType, CommsLogEntry entry,
			String bodyReplacementTemplate, LetterTriggerEvent.MailType type, Boolean completed, List recipients,
			String subjectLine, String fileReference) throws ServiceException;
	/**
	 * Validate a purple heart document.
	 * 
	 * @param document
	 * @param person
	 * @param throwFlag
	 * @throws ServiceException
	 */
	public ValidationMessages validatePurpleHeartDocument(PurpleHeartDocument document, Person person,
			boolean throwFlag)	throws ServiceException;
	

	/**
	 * Validate the EGT Integration Setting between the script and ui. 
	 * @param script
	 * @param ui
	 * @return
	 */
	public ValidationMessages validateEgtSetting(EGTSetting script, EGTSetting ui)	throws ServiceException;

	
	/**
	 * Validations for the person identifying traits record
	 * a) Person statuses : if person is deceased, individual or death indicator 'Y' then set overal person status to deceased
	 * b) RR Score validation :
	 * - must be >= 0 and must be <= 1000
	 * 
	 * @param person
	 * @param throwFlag
	 */
	public ValidationMessages validateIdentityTraits(Person person, boolean throwFlag)
	throws ServiceException;

}
