package gov.va.med.esr.common.rule.service.impl;

import gov.va.med.esr.common.clock.Clock;
import gov.va.med.esr.common.model.CommonEntityKeyFactory;
import gov.va.med.esr.common.model.comms.CommsLogEntry;
import gov.va.med.esr.common.model.comms.HandBookMailQueue;
import gov.va.med.esr.common.model.lookup.ComLetterTemplateType;
import gov.va.med.esr.common.model.party.Address;
import gov.va.med.esr.common.model.person.Person;
import gov.va.med.esr.common.persistent.comms.CommsLogEntryDAO;
import gov.va.med.esr.common.persistent.comms.HandBookMailQueueDAO;
import gov.va.med.esr.common.rule.data.CommsInputData;
import gov.va.med.esr.common.rule.service.CommunicationRuleService;
import gov.va.med.esr.common.util.CommonNameHelper;
import gov.va.med.esr.service.DemographicService;
import gov.va.med.esr.service.HandBookService;
import gov.va.med.esr.service.IVMFinancialInfo;
import gov.va.med.esr.service.LookupService;
import gov.va.med.esr.service.PersonLockedException;
import gov.va.med.esr.service.trigger.LetterTriggerEvent;
import gov.va.med.fw.persistent.DAOException;
import gov.va.med.fw.rule.RuleParameters;
import gov.va.med.fw.service.ServiceException;
import gov.va.med.fw.validation.ValidationMessages;

import java.util.Iterator;
import java.util.List;

import lombok.SneakyThrows;

import org.apache.commons.lang.Validate;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.BeanFactory;

/**
 * Rule-driven handling of communications: letter triggers, letter send validation, undeliverable
 * mail and mail responses for comms log entries and handbook mail queue entries. Each operation
 * wraps its input in a CommsInputData and runs the rule flow named by one of the four injected
 * rule parameter strings.
 */
public class CommunicationRuleServiceImpl extends AbstractRuleValidationServiceAwareImpl implements
		CommunicationRuleService {

	private static final long serialVersionUID = 112127217356394622L;

	private String handleUndeliverableMailRuleParameters = null;
	private String manageCommunicationsLogRuleParameters = null;
	private String triggerAutomaticLettersRuleParameters = null;
	private String processMailResponsesRuleParameters = null;
	private CommsLogEntryDAO commsLogEntryDAO = null;

	// Changes for HandBook Functionality
	private HandBookMailQueueDAO handBookMailQueueDAO = null;
	private String demographicServiceName = null;
	private String handBookServiceName = null;

	private BeanFactory beanFactory;

	private LookupService lookupService;

	public LookupService getLookupService() {
		return lookupService;
	}

	public void setLookupService(LookupService lookupService) {
		this.lookupService = lookupService;
	}

	public void handleUndeliverableMail(List commsLogEntries) throws ServiceException {
		// A null or empty list is a no-op.
		if (commsLogEntries != null && commsLogEntries.size() > 0) {
			Iterator iter = commsLogEntries.iterator();
			while (iter.hasNext()) {
				CommsLogEntry incoming = (CommsLogEntry) iter.next();
				CommsLogEntry onFile = null;
				try {
					// Unlike handleMailingResponses, a failure here aborts the loop. Entries
					// earlier in the list have already been processed and updated.
					onFile = (CommsLogEntry) getCommsLogEntryDAO().getByKey(incoming.getEntityKey());
				} catch (DAOException e) {
					throw new ServiceException("Failed to find comms log", e);
				}
				// Each entry runs through the rule flow, is saved, and may trigger a person save
				// before the next entry is read.
				doProcessCommsRules(getRuleParameters(getHandleUndeliverableMailRuleParameters()), incoming,
						onFile);
			}
		}
	}

	/**
	 * Method to handle undelivered handbook.
	 * 
	 * @see CommunicationRuleService#handleUndeliverableHandbook(HandBookMailQueue)
	 */
	public void handleUndeliverableHandbook(HandBookMailQueue incoming) throws ServiceException {
		// A null entry is a no-op. A missing on-file row fails later in createCommsInputData with
		// an IllegalArgumentException.
		if (incoming != null) {
			HandBookMailQueue onFile = null;
			try {
				onFile = (HandBookMailQueue) getHandBookMailQueueDAO().getByKey(
						incoming.getEntityKey());
			} catch (DAOException e) {
				throw new ServiceException("Failed to find HandBookMailQueue", e);
			}
			// Process the undeliverable handbook
			doProcessCommsRules(getRuleParameters(getHandleUndeliverableMailRuleParameters()),
					incoming, onFile);
		}
	}

	/**
	 * This method only runs the send-request validation rules; it does not send or log a letter.
	 * person, formNumber and mailType are required. workflowCaseId, override, logs and
	 * categoryType are passed through as given, and the last argument is always null.
	 */
	public ValidationMessages processLetterSendRequest(Person person,
			ComLetterTemplateType formNumber, String workflowCaseId,
			LetterTriggerEvent.MailType mailType, Boolean override, List logs, String categoryType)
			throws ServiceException {
		// Validate all input data
		Validate.notNull(person, "The person must not be null");
		Validate.notNull(formNumber, "The formNumber must not be null");
		Validate.notNull(mailType, "The mailType must not be null");

		// Validate using rules
		return getRuleValidationService().validateLetterSendRequest(person, formNumber,
				workflowCaseId, mailType, override, logs, categoryType, null);
	}

	public void manageCommunicationsLog(CommsLogEntry incoming, CommsLogEntry onFile)
			throws ServiceException {
		// This path uses the overload that records the override flag (always false here) and a
		// pristine entry. It does not update onFile or save the person.
		doProcessCommsRules(getRuleParameters(getManageCommunicationsLogRuleParameters()), incoming,
				onFile, false);
	}

	public void triggerAutomaticLetters(Person person, Integer incomeYear, boolean reviewOnly,
			Clock.Type clockType) throws ServiceException {
		Validate.notNull(person, "person must not be null");
		// The pristine person lets the rules compare the caller's edited person against its stored
		// state.
		Person pristine = getPristinePerson(person);
		CommsInputData data = new CommsInputData(person, pristine);
		data.setReviewOnly(reviewOnly);
		data.setIncomeYearForCurrentTest(incomeYear);
		data.setFiredClockType(clockType);
		invokeRuleFlow(getRuleParameters(getTriggerAutomaticLettersRuleParameters()), data);
	}

	/**
	 * Method to trigger automatic letters (programmatic letters) for PLC after setting input data
	 */
	public void triggerAutomaticLettersPLC(Person person, Integer incomeYear, boolean reviewOnly,
			Clock.Type clockType, String useCaseName, boolean shouldTriggerOthers)
			throws ServiceException {
		// Validate all input data
		Validate.notNull(person, "person must not be null");
		// Get the pristine Person object
		Person pristine = getPristinePerson(person);

		CommsInputData data = new CommsInputData(person, pristine);
		data.setReviewOnly(reviewOnly);
		data.setIncomeYearForCurrentTest(incomeYear);
		data.setFiredClockType(clockType);
		data.setUseCaseName(useCaseName);
		data.setShouldTriggerOthersIncludingPLC(shouldTriggerOthers);

		invokeRuleFlow(getRuleParameters(getTriggerAutomaticLettersRuleParameters()), data);
	}

	/**
	 * Method to trigger automatic letters (programmatic letters) for PLC after setting input data,
	 * including the 30 day clock check and MP notification flags.
	 */
	public void triggerAutomaticLettersPLC(Person person, Integer incomeYear, boolean reviewOnly,
			Clock.Type clockType, String useCaseName, boolean shouldTriggerOthers,
			boolean check30DayClock,
			boolean triggerMPNotifications) throws ServiceException {
		// Validate all input data
		Validate.notNull(person, "person must not be null");
		// Get the pristine Person object
		Person pristine = getPristinePerson(person);

		// This block only logs; it has no effect on which letters fire.
		if (person.getEnrollmentDetermination() != null
				&& person.getEnrollmentDetermination().getEnrollmentStatus() != null) {
			logger.info("------Checking on result enrollment status before triggering auto letter: ----- "
					+ person.getEnrollmentDetermination().getEnrollmentStatus().getName());
		}

		CommsInputData data = new CommsInputData(person, pristine);

		data.setReviewOnly(reviewOnly);
		data.setIncomeYearForCurrentTest(incomeYear);
		data.setFiredClockType(clockType);
		data.setUseCaseName(useCaseName);
		data.setShouldTriggerOthersIncludingPLC(shouldTriggerOthers);
		// Only this overload carries the 30-day clock check together with the MP notification
		// flag.
		data.setCheck30DayClock(check30DayClock);
		data.setTriggerMPNotifications(triggerMPNotifications);

		invokeRuleFlow(getRuleParameters(getTriggerAutomaticLettersRuleParameters()), data);
	}

	/**
	 * Method to trigger automatic letters (programmatic letters). This method just more fires
	 * certain letters based on the fired clock event
	 */
	public void triggerAutomaticLetters(Person person, Clock.Type clockType, String subject)
			throws ServiceException {
		// Validate all input data
		Validate.notNull(person, "person must not be null");
		// Get the pristine Person object
		Person pristine = getPristinePerson(person);

		CommsInputData data = new CommsInputData(person, pristine);
		// Clock-driven triggers never run in review-only mode. The income year stays unset.
		data.setReviewOnly(false);
		data.setFiredClockType(clockType);
		data.setSubject(subject);

		invokeRuleFlow(getRuleParameters(getTriggerAutomaticLettersRuleParameters()), data);
	}

	/**
	 * Method to trigger automatic letters (programmatic letters). This method just more fires
	 * certain letters based on the fired clock event
	 */
	public void triggerAutomaticLettersPLC(Person person, Clock.Type clockType, String subject,
			String useCaseName, boolean shouldTriggerOthers) throws ServiceException {
		// Validate all input data
		Validate.notNull(person, "person must not be null");
		// Get the pristine Person object
		Person pristine = getPristinePerson(person);

		CommsInputData data = new CommsInputData(person, pristine);
		data.setReviewOnly(false);
		data.setFiredClockType(clockType);
		data.setSubject(subject);
		data.setUseCaseName(useCaseName);
		// The PLC clock-triggered variants mark the mail type as automatic;
		// triggerManualMailLettersPLC sets MANUAL_MAIL instead.
		data.setMailType(LetterTriggerEvent.AUTO_MAIL);
		data.setShouldTriggerOthersIncludingPLC(shouldTriggerOthers);

		invokeRuleFlow(getRuleParameters(getTriggerAutomaticLettersRuleParameters()), data);
	}

	/**
	 * Method to trigger automatic letters (programmatic letters). This method just more fires
	 * certain letters based on the fired clock event
	 */
	public void triggerAutomaticLettersPLC(Person person, Clock.Type clockType, String subject,
			String useCaseName, boolean shouldTriggerOthers,
			boolean check30DayClock) throws ServiceException {
		// Validate all input data
		Validate.notNull(person, "person must not be null");
		// Get the pristine Person object
		Person pristine = getPristinePerson(person);

		CommsInputData data = new CommsInputData(person, pristine);
		data.setReviewOnly(false);
		data.setFiredClockType(clockType);
		data.setSubject(subject);
		data.setUseCaseName(useCaseName);
		data.setMailType(LetterTriggerEvent.AUTO_MAIL);
		data.setShouldTriggerOthersIncludingPLC(shouldTriggerOthers);
		data.setCheck30DayClock(check30DayClock);

		invokeRuleFlow(getRuleParameters(getTriggerAutomaticLettersRuleParameters()), data);
	}

	/**
	 * Method: triggerAutomaticLettersPLC for manual mailing of letter
	 */
	public void triggerManualMailLettersPLC(Person person, Clock.Type clockType, String subject,
			String useCaseName) throws ServiceException {
		// Validate all input data
		Validate.notNull(person, "person must not be null");
		// Get the pristine Person object
		Person pristine = getPristinePerson(person);

		CommsInputData data = new CommsInputData(person, pristine);
		data.setReviewOnly(false);
		data.setFiredClockType(clockType);
		data.setSubject(subject);
		data.setUseCaseName(useCaseName);
		// shouldTriggerOthersIncludingPLC and check30DayClock are left at their CommsInputData
		// defaults here.
		data.setMailType(LetterTriggerEvent.MANUAL_MAIL);
		invokeRuleFlow(getRuleParameters(getTriggerAutomaticLettersRuleParameters()), data);
	}

	/**
	 * Method to trigger the IVM final letters for a person with the given IVM financial info.
	 * 
	 * @see CommunicationRuleService#triggerAutomaticLetters(Person, IVMFinancialInfo)
	 */
	public void triggerAutomaticLetters(Person person, IVMFinancialInfo info)
			throws ServiceException {

		// The IVM final letters run under a fixed use case name with no income year, clock type or
		// subject, and with reviewOnly false.
		doTriggerAutomaticLetters(person, null, false, null, null, info, "IVM_FINAL_LETTERS");
	}

	/**
	 * Method to trigger automatic letters (programmatic letters) for the given use case after
	 * setting input data
	 * 
	 * @see CommunicationRuleService#triggerAutomaticLetters(Person, String)
	 */
	public void triggerAutomaticLetters(Person person, String useCaseName) throws ServiceException {
		// Validate all input data
		Validate.notNull(person, "person must not be null");

		// Get the pristine Person object
		Person pristine = getPristinePerson(person);

		CommsInputData data = new CommsInputData(person, pristine);
		// Only the use case name is set; reviewOnly, clock type and income year keep their
		// CommsInputData defaults.
		data.setUseCaseName(useCaseName);

		invokeRuleFlow(getRuleParameters(getTriggerAutomaticLettersRuleParameters()), data);
	}

	/**
	 * This shared builder is used only by the IVM trigger. It is the only path that sets
	 * IvmFinancialInfo.
	 */
	private void doTriggerAutomaticLetters(Person person, Integer incomeYear, boolean reviewOnly,
			Clock.Type clockType, String subject, IVMFinancialInfo info, String useCaseName)
			throws ServiceException {
		// Validate all input data
		Validate.notNull(person, "person must not be null");
		// Get the pristine Person object
		Person pristine = getPristinePerson(person);

		CommsInputData data = new CommsInputData(person, pristine);
		data.setReviewOnly(reviewOnly);
		data.setIncomeYearForCurrentTest(incomeYear);
		data.setFiredClockType(clockType);
		data.setSubject(subject);
		data.setIvmFinancialInfo(info);
		data.setUseCaseName(useCaseName);

		invokeRuleFlow(getRuleParameters(getTriggerAutomaticLettersRuleParameters()), data);
	}

	public void setBeanFactory(BeanFactory beanFactory) throws BeansException {
		this.beanFactory = beanFactory;
	}

	public void handleMailingResponses(List responses) {
		if (responses != null && responses.size() > 0) {
			Iterator iter = responses.iterator();
			while (iter.hasNext()) {
				CommsLogEntry incoming = (CommsLogEntry) iter.next();
				CommsLogEntry onFile = null;
				try {
					// Each response is processed independently. A lookup failure, a locked person
					// or a rule failure is logged, and the loop continues with the next entry, so
					// the caller never sees these exceptions.
					onFile = (CommsLogEntry) getCommsLogEntryDAO().getByKey(incoming.getEntityKey());

					// Process the mail responses
					doProcessCommsRules(getRuleParameters(getProcessMailResponsesRuleParameters()),
							incoming, onFile);
				} catch (DAOException e) {
					logger.error(
							"Failed to find comms log: "
									+ CommonNameHelper.encode(incoming.getCommsLogIdString()), e);
				} catch (PersonLockedException ex) {
					// The PersonLockedException catch must stay above the ServiceException catch.
					// This branch logs without the stack trace.
					logger
							.error("Failed to handleMailingResponses for CommsLogEntry id="
									+ CommonNameHelper.encode(incoming.getCommsLogIdString())
									+ " because received a PersonLockedException");
				} catch (ServiceException ex) {
					logger.error(
							"Failed to handleMailingResponses for CommsLogEntry id="
									+ CommonNameHelper.encode(incoming.getCommsLogIdString()), ex);
				}
			}
		}
	}

	/**
	 * @see CommunicationRuleService#handleMailingResponses(CommsLogEntry)
	 */
	public void handleMailingResponses(CommsLogEntry incoming) {
		// A null entry is ignored. Exceptions from the lookup and the rules are logged, not
		// rethrown.
		if (incoming != null) {
			CommsLogEntry onFile = null;
			try {
				onFile = (CommsLogEntry) getCommsLogEntryDAO().getByKey(incoming.getEntityKey());

				// Process the mail responses
				doProcessCommsRules(getRuleParameters(getProcessMailResponsesRuleParameters()),
						incoming, onFile);
			} catch (DAOException e) {
				logger.error("Failed to find comms log: "
						+ CommonNameHelper.encode(incoming.getCommsLogIdString()), e);
			} catch (PersonLockedException ex) {
				logger.error("Failed to handleMailingResponses for CommsLogEntry id="
						+ CommonNameHelper.encode(incoming.getCommsLogIdString())
						+ " because received a PersonLockedException");
			} catch (ServiceException ex) {
				logger.error("Failed to handleMailingResponses for CommsLogEntry id="
						+ CommonNameHelper.encode(incoming.getCommsLogIdString()), ex);
			}
		}
	}

	/**
	 * Method to handle the response (including undelivered responses) for handbook
	 * 
	 * @see CommunicationRuleService#handleHandbookMailingResponse(HandBookMailQueue)
	 */
	public void handleHandbookMailingResponse(HandBookMailQueue incoming) throws ServiceException {
		// This method declares ServiceException, but DAO, lock and rule failures are only logged
		// here.
		if (incoming != null) {
			HandBookMailQueue onFile = null;
			try {
				onFile = (HandBookMailQueue) getHandBookMailQueueDAO().getByKey(
						incoming.getEntityKey());

				// Process the mail responses
				doProcessCommsRules(getRuleParameters(getProcessMailResponsesRuleParameters()),
						incoming, onFile);
			} catch (DAOException e) {
				logger.error("Failed to find handbookMailQueue: "
						+ CommonNameHelper.encode(incoming.getId()), e);
			} catch (PersonLockedException ex) {
				logger.error("Failed to handleHandbookMailingResponse for HandBookMailQueue id="
						+ CommonNameHelper.encode(incoming.getId()) + " because received a PersonLockedException");
			} catch (ServiceException ex) {
				logger.error("Failed to handleHandbookMailingResponse for HandBookMailQueue id="
						+ CommonNameHelper.encode(incoming.getId()), ex);
			}
		}
	}

	/**
	 * Only the four rule parameter names are checked at startup. The DAOs and service bean names
	 * are not, so a missing one fails on first use.
	 */
	public void afterPropertiesSet() throws Exception {
		super.afterPropertiesSet();
		Validate.notNull(handleUndeliverableMailRuleParameters,
				"handleUndeliverableMailRuleParameters property is required");
		Validate.notNull(manageCommunicationsLogRuleParameters,
				"manageCommunicationsLogRuleParameters property is required");
		Validate.notNull(triggerAutomaticLettersRuleParameters,
				"triggerAutomaticLettersRuleParameters property is required");
		Validate.notNull(processMailResponsesRuleParameters,
				"processMailResponsesRuleParameters property is required");
	}

	public String getHandleUndeliverableMailRuleParameters() {
		return handleUndeliverableMailRuleParameters;
	}

	public void setHandleUndeliverableMailRuleParameters(String handleUndeliverableMailRuleParameters) {
		this.handleUndeliverableMailRuleParameters = handleUndeliverableMailRuleParameters;
	}

	public String getManageCommunicationsLogRuleParameters() {
		return manageCommunicationsLogRuleParameters;
	}

	public void setManageCommunicationsLogRuleParameters(
			String manageCommunicationsLogRuleParameters) {
		this.manageCommunicationsLogRuleParameters = manageCommunicationsLogRuleParameters;
	}

	public String getTriggerAutomaticLettersRuleParameters() {
		return triggerAutomaticLettersRuleParameters;
	}

	public void setTriggerAutomaticLettersRuleParameters(String triggerAutomaticLettersRuleParameters) {
		this.triggerAutomaticLettersRuleParameters = triggerAutomaticLettersRuleParameters;
	}

	public String getProcessMailResponsesRuleParameters() {
		return processMailResponsesRuleParameters;
	}

	public void setProcessMailResponsesRuleParameters(String processMailResponsesRuleParameters) {
		this.processMailResponsesRuleParameters = processMailResponsesRuleParameters;
	}

	/**
	 * Utility method to handle comms rules with override flag
	 */
	@SneakyThrows
	private void doProcessCommsRules(RuleParameters parameters, CommsLogEntry incoming,
			CommsLogEntry onFile, boolean overrideRequest) throws ServiceException {

		// Create comms input data representing the input
		CommsInputData data = createCommsInputData(incoming, onFile);
		// Set the override flag
		data.setOverrideRequest(overrideRequest);

		// Get pristine CommsLogEntry
		CommsLogEntry pristine = null;
		// A keyed entry is re-read from the DAO so the rules compare against the stored state
		// rather than the caller's possibly modified object.
		if (incoming.getEntityKey() != null) {
			try {
				pristine = (CommsLogEntry) getCommsLogEntryDAO().getByKey(incoming.getEntityKey());
			} catch (DAOException e) {
				throw new ServiceException("Failed to find comms log", e);
			}
		} else {
			// When the entry has no key it has never been persisted, so a clone of the incoming
			// entry serves as the pristine copy. CloneNotSupportedException is a checked
			// exception; the @SneakyThrows on this method lets it propagate without being
			// declared.
			pristine = (CommsLogEntry) incoming.clone();
		}
		data.setPristineCommsLogEntry(pristine);

		// Invoke the rule flow
		invokeRuleFlow(parameters, data);
	}

	private void doProcessCommsRules(RuleParameters parameters, CommsLogEntry incoming,
			CommsLogEntry onFile) throws ServiceException {
		// Create comms input data representing the input
		CommsInputData data = createCommsInputData(incoming, onFile);
		// Invoke the rule flow
		invokeRuleFlow(parameters, data);

		// Save any changes made to the comms log entry
		try {
			// The rule flow may have changed onFile, so it is written back only after
			// invokeRuleFlow returns. A DAOException here surfaces as a ServiceException after the
			// rules have already run.
			getCommsLogEntryDAO().update(onFile);
		} catch (DAOException e) {
			throw new ServiceException("Failed to update comms log", e);
		}
		// If changes were made to the address, persist the person
		if (data.isAddressChanged()) {
			// The person is saved only when the rules flagged an address change, and the saved
			// object is the rule result data rather than the person loaded in
			// createCommsInputData.
			getPersonService().save((Person) data.getResultData());
		}
	}

	/**
	 * Utility method to create CommsInputData from incoming & onFile comms log entries
	 */
	private CommsInputData createCommsInputData(CommsLogEntry incoming, CommsLogEntry onFile)
			throws ServiceException {
		// These preconditions throw IllegalArgumentException, not ServiceException, so the catch
		// blocks in the response handlers do not catch them.
		Validate.notNull(incoming, "The incoming log entry must not be null");
		Validate.notNull(onFile, "The onFile log entry must not be null");

		// The personId should be passed along with the CommsLogEntry & Address
		Validate.notNull(incoming.getPersonId(), "The person id must not be null");
		// get the Person object
		Person person = getPersonService().getPerson(
				CommonEntityKeyFactory.createPersonIdEntityKey(incoming.getPersonId().toString()));

		// get the "update" letter address
		Address updatedMailingAddress = ((DemographicService) getComponent(getDemographicServiceName()))
				.getUpdatedLetterAddress(incoming);

		// get the "current" letter address of the person
		Address mailingAddress = ((DemographicService) getComponent(getDemographicServiceName()))
				.getLetterAddress(person);

		// Validate all input data
		Validate.notNull(person, "The person must not be null");

		return new CommsInputData(person, incoming, onFile, mailingAddress, updatedMailingAddress);
	}

	/**
	 * Utility method to handle comms rules
	 */
	private void doProcessCommsRules(RuleParameters parameters, HandBookMailQueue incoming,
			HandBookMailQueue onFile) throws ServiceException {
		// Create comms input data representing the input
		CommsInputData data = createCommsInputData(incoming, onFile);
		// Invoke the rule flow
		invokeRuleFlow(parameters, data);
		// Save any changes made to the handbook mail queue log entry
		try {
			// The same write-back as for comms log entries, applied to the handbook mail queue row
			// that the rules may have modified.
			getHandBookMailQueueDAO().update(onFile);
		} catch (DAOException e) {
			throw new ServiceException("Failed to update comms log", e);
		}
		// If changes were made to the address, persist the person
		if (data.isAddressChanged()) {
			getPersonService().save((Person) data.getResultData());
		}
	}

	/**
	 * Utility method to create CommsInputData from incoming & onFile handbookMailQueue entry
	 */
	private CommsInputData createCommsInputData(HandBookMailQueue incoming, HandBookMailQueue onFile)
			throws ServiceException {
		// Both queue entries and a personId are required; the on-file row must already exist.
		Validate.notNull(incoming, "The incoming handbookMailQueue must not be null");
		Validate.notNull(onFile, "The onFile handbookMailQueue must not be null");

		// The personId should be passed along with the HandBookMailQueue & Address
		Validate.notNull(incoming.getPersonId(), "The person id must not be null");
		// get the Person object
		Person person = getPersonService().getPerson(
				CommonEntityKeyFactory.createPersonIdEntityKey(incoming.getPersonId().toString()));

		// get the handbook address using the HandBookService
		Address handbookAddress = ((HandBookService) getComponent(getHandBookServiceName()))
				.getHandBookMailingAddress(incoming);

		// The handbook mailing address is set on the incoming entry before getUpdatedLetterAddress
		// is called, so the "update" address is derived from the handbook address.
		incoming.setAddress(handbookAddress);

		// get the "update" letter address
		Address updatedMailingAddress = ((DemographicService) getComponent(getDemographicServiceName()))
				.getUpdatedLetterAddress(incoming);

		// get the "current" letter address of the person
		Address mailingAddress = ((DemographicService) getComponent(getDemographicServiceName()))
				.getLetterAddress(person);

		// Validate all input data
		Validate.notNull(person, "The person must not be null");

		return new CommsInputData(person, incoming, onFile, mailingAddress, updatedMailingAddress);
	}

	public CommsLogEntryDAO getCommsLogEntryDAO() {
		return commsLogEntryDAO;
	}

	public void setCommsLogEntryDAO(CommsLogEntryDAO commsLogEntryDAO) {
		this.commsLogEntryDAO = commsLogEntryDAO;
	}

	public HandBookMailQueueDAO getHandBookMailQueueDAO() {
		return handBookMailQueueDAO;
	}

	public void setHandBookMailQueueDAO(HandBookMailQueueDAO handBookMailQueueDAO) {
		this.handBookMailQueueDAO = handBookMailQueueDAO;
	}

	public String getDemographicServiceName() {
		return demographicServiceName;
	}

	public void setDemographicServiceName(String demographicServiceName) {
		this.demographicServiceName = demographicServiceName;
	}

	public String getHandBookServiceName() {
		return handBookServiceName;
	}

	public void setHandBookServiceName(String handBookServiceName) {
		this.handBookServiceName = handBookServiceName;
	}
}
