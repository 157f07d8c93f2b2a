package gov.va.med.esr.common.rule.service;

import gov.va.med.esr.common.clock.Clock;
import gov.va.med.esr.common.model.ee.Application;
import gov.va.med.esr.common.model.ee.CancelDecline;
import gov.va.med.esr.common.model.ee.EGTSetting;
import gov.va.med.esr.common.model.ee.EnrollmentDetermination;
import gov.va.med.esr.common.model.ee.ReceivedEnrollment;
import gov.va.med.esr.common.model.ee.VerificationInfo;
import gov.va.med.esr.common.model.lookup.VAFacility;
import gov.va.med.esr.common.model.person.Person;
import gov.va.med.fw.service.ServiceException;

import java.io.Serializable;

/**
 * Most methods here throw ServiceException, and several overloads take long runs of positional
 * booleans, so callers must match each argument to the signature they mean to call.
 */
public interface EligibilityEnrollmentRuleService extends Serializable {

	/**
	 * @param cancelDecline
	 * @param person
	 * @throws ServiceException
	 */
	public void processCancelDecline(CancelDecline cancelDecline, Person person) throws ServiceException;


	/**
	 * 
	 * @param person
	 * @param calculateForExpire
	 * @param forceUpdate
	 * @throws ServiceException
	 */
	public void calculateEE(Person person, boolean calculateForExpire, boolean forceUpdate) throws ServiceException;

	/**
	 * Told apart from the five-argument calculateEE only by its extra boolean, calledByBatch,
	 * which comes before the clock type.
	 */
	public void calculateEE(Person person, boolean isPending,
			boolean isUpdate, boolean calledByBatch, Clock.Type lastClock,
			VAFacility vaFacility) throws ServiceException;

	/**
	 * The only calculateEE variant that takes no flags, clock or facility.
	 */
	public void calculateEEForCleanup(Person person) throws ServiceException;

	/**
	 * @param person
	 * @param calculateForExpire
	 * @param forceUpdate
	 * @param lastClock
	 * @param vaFacility
	 * @throws ServiceException
	 */
	public void calculateEE(Person person, boolean calculateForExpire, boolean forceUpdate, Clock.Type lastClock, VAFacility vaFacility) 
	throws ServiceException;

	/**
	 * Recalculates people with expiring MTs.
	 * 
	 * @param person
	 * @param nthLetterEvent
	 * @throws ServiceException
	 */
	public void calculateEEForExpireMTBatchJob(Person person, Integer nthLetterEvent)
	throws ServiceException ;

	/**
	 * Determines enrollment information regarding an inbound person.
	 *  
	 * @param person the person to process
	 * @param egtSetting the EGT setting
	 * @return the enrolled person
	 * @throws ServiceException on error
	 */
	public Person determineEnrollment(Person person, EGTSetting egtSetting)
	throws ServiceException;
	
	
	/**
	 * @param person
	 * @param onFilePerson
	 * @throws ServiceException
	 */
	public void manageIneligibility(Person person, Person onFilePerson)
	throws ServiceException;


	/**
	 * @param person
	 * @param onFilePerson
	 * @throws ServiceException
	 */
	public void manageReceivedEligibilities(Person person, Person onFilePerson)
	throws ServiceException;

	/**
	 * Use case 2.3 -  Process Ineligibility
	 * <p>
	 * 
	 * @param person
	 * @param entityRepresentation
	 * @param vaFacility
	 * @param verificationInfo
	 * @param isImport
	 * @throws ServiceException
	 */
	public void processIneligibility(Person person, Person entityRepresentation, VAFacility vaFacility, VerificationInfo verificationInfo,
			boolean isImport) throws ServiceException;
	/**
	 * Use case 2.1 - Process Received Eligibilities<p>
	 * 
	 * @param person
	 * @param entityRepresentation
	 * @param verificationInfo
	 * @param isImport
	 * @throws ServiceException
	 */
	public void processReceivedEligibilities(Person person, Person entityRepresentation, VerificationInfo verificationInfo, boolean isImport)
	throws ServiceException;

	/**
	 * Processes received enrollment data.
	 * 
	 * @param receivedEnrollment the received enrollment data
	 * @param person
	 * @throws ServiceException on error
	 */
	public void processReceivedEnrollment(ReceivedEnrollment receivedEnrollment, Person person)
	throws ServiceException;


	/**
	 * A facade that is used to process incoming Applications for the use case Process Application.
	 * <p>
	 * 
	 * @param application
	 *            - the incoming Application
	 * @param person
	 *            - the person related to this Application
	 * @throws ServiceException
	 */
	public void processApplication(Application application, Person person)
	throws ServiceException;


	/**
	 * @see gov.va.med.esr.common.model.ee.ApplicationProcessIndicator
	 * @param incomingApplication	-	incoming application
	 * @param onFilePerson		-	the on file data
	 * 
	 * @throws ServiceException
	 */
	public void manageApplication(Application incomingApplication, Person onFilePerson)
	throws ServiceException;

	/**
	 * @param incomingPerson
	 * @param onFilePerson
	 * @param determination
	 * @throws ServiceException
	 */
	public void processOtherEligibililities(Person incomingPerson, Person onFilePerson, EnrollmentDetermination determination) throws ServiceException;

	/**
	 * @param onFilePerson
	 */
	public void processServiceConnectedIndicator(Person onFilePerson);
	
	
	/**
	 * The seven-argument form takes systemOfRecord and activeClock. The six-argument form below
	 * puts its String and Clock.Type in different positions, so the two are told apart by arity
	 * alone.
	 */
	public void processPerson(Person validatedIncomingPerson,
			Person onFilePerson, 
			boolean calculateForExpire,
			boolean forceUpdate, 
			String systemOfRecord, 
			Clock.Type activeClock,
			boolean isBatchCall) throws ServiceException;

	/**
	 * The only processPerson variant that takes the facility and verification info instead of a
	 * clock and flags.
	 */
	public void processPerson(Person incomingPerson, Person onFilePerson,
			VAFacility vaFacility, VerificationInfo verificationInfo, 
			boolean isparentInTransaction) throws ServiceException;


	/**
	 * forceUpdate comes before sourceName here, whereas the seven-argument form has two booleans
	 * ahead of its String.
	 */
	public void  processPerson(Person incomingPerson,
			Person onFilePerson, boolean forceUpdate, 
			String sourceName, Clock.Type clockName, 
			boolean isTriggeredByBatch) throws ServiceException;
	
	/**
	 * 2.7.1	Domain Service - Process IPN 365 Clock
	 * 
	 * @param person
	 * @param onFilePerson
	 * @param lastClockEnd
	 * @param forceUpdate
	 * @param keepInSessionOnQuery
	 * @param today
	 * @throws ServiceException
	 */
	public boolean processPersonIPN365Clock(Person person, Person onFilePerson,
			long lastClockEnd, boolean forceUpdate,
			boolean keepInSessionOnQuery, long today)
	throws ServiceException;

	/**
	 * Has the same parameter types as processHandBookTriggers, so calling one name in place of the
	 * other still compiles.
	 */
	public void processPersonHandBookTrigger(Person incomingPerson,
			Person onFilePerson, VAFacility vaFacility,
			VerificationInfo verificationInfo) throws ServiceException;

	public void processHandBookTriggers(Person incomingPerson, Person person,
			VAFacility triggeredFacility,
			VerificationInfo verificationInfoForTriggeringTheEvent)throws ServiceException ;

	/**
	 * Same signature as manageHealthBenefitProfile, so only the method name tells the two apart.
	 */
	public void processHealthBenefitProfile(Person incomingPerson, Person onFilePerson) throws ServiceException;


	public void manageHealthBenefitProfile(Person incomingPerson,
			Person onFilePerson) throws ServiceException;

	/**
	 * @param person
	 * @param displayLetter
	 * @param wasPending
	 * @param calledByBatch
	 * @param lastClock
	 * @param facility
	 * @param triggerHandbook
	 * @param performTraitUpdate
	 * @throws ServiceException
	 */
	public void calculateEE(
		Person person, 
		boolean displayLetter, 
		boolean wasPending, 
		boolean calledByBatch, 
		Clock.Type lastClock,
		VAFacility facility,
		boolean triggerHandbook,
		boolean performTraitUpdate) throws ServiceException;
	
	
	
	
	/**
	 * Differs from the eight-argument calculateEE only by the trailing disableAutoTrigger flag.
	 * The eighth parameter is named updateIdentity here but performTraitUpdate there.
	 */
	public void calculateEE( Person person, 
			boolean displayLetter, 
			boolean wasPending, 
			boolean calledByBatch, 
			Clock.Type lastClock,
			VAFacility facility,
			boolean triggerHandbook,
			boolean updateIdentity,
			boolean disableAutoTrigger) throws ServiceException;

}
