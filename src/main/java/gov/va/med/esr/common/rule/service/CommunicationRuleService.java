package gov.va.med.esr.common.rule.service;

import gov.va.med.esr.common.clock.Clock;
import gov.va.med.esr.common.model.comms.CommsLogEntry;
import gov.va.med.esr.common.model.comms.HandBookMailQueue;
import gov.va.med.esr.common.model.lookup.ComLetterTemplateType;
import gov.va.med.esr.common.model.person.Person;
import gov.va.med.esr.service.IVMFinancialInfo;
import gov.va.med.esr.service.trigger.LetterTriggerEvent;
import gov.va.med.fw.service.ServiceException;
import gov.va.med.fw.validation.ValidationMessages;

import java.io.Serializable;
import java.util.List;

/**
 * Interface for defining methods that are related to the generation and
 * processing of communication letters. NOTE: Since this interface is used as
 * part of a Service Tier facade that must be remotable, all of the methods must
 * throw the remote exception <CODE>ServiceException</CODE>. This exception acts
 * as a wrapper for all other exception that may arise during the execution of a
 * service (i.e., messaging, EJB, DAO,...).
 * 
 */
public interface CommunicationRuleService extends Serializable {

	/**
	 * Handle the processing of undeliverable mailing labels which has been
	 * queued to handle the processing of a set of mailing labels. Each mailing
	 * label will be in a <CODE>UNDELIVERED</CODE> state.
	 * 
	 * @param undeliverableMailLabels
	 *            list of mailing labels (CommsLogEntry)
	 * @throws ServiceException
	 *             processing exception
	 */
	public void handleUndeliverableMail(List undeliverableMailLabels)
	throws ServiceException;

	/**
	 * Handle the processing of undeliverable Handbook service which has been
	 * queued to handle the processing of a handbook request. The mailing list
	 * will be in a <CODE>NO_DELIVER</CODE> state.
	 * 
	 * @param mailQueue
	 *            the handbook mail queue entry to be processed
	 * @throws ServiceException
	 *             processing exception
	 */
	public void handleUndeliverableHandbook(HandBookMailQueue mailQueue)
	throws ServiceException;

	/**
	 * Processes the request from Auto Service to send a letter.
	 * 
	 * @param person
	 * @param template
	 * @param letterEvent
	 * @param priority
	 * @param deliverySuccess
	 * @param labelParams
	 * @param locationCode
	 * @throws ServiceException
	 */
	public ValidationMessages processLetterSendRequest(Person person,
			ComLetterTemplateType template, String letterEvent,
			LetterTriggerEvent.MailType priority, Boolean deliverySuccess,
			List labelParams, String locationCode) throws ServiceException;

	/**
	 * Processes a request from the UI to add/replace a new communication log
	 * entry or remove an existing communication log entry.
	 * 
	 * @param commsLogEntry
	 *            the updated communications entry to process
	 * @param originalCommsLogEntry
	 *            the original communication log entry for the entry being
	 *            updated, if any
	 * @throws ServiceException
	 */
	public void manageCommunicationsLog(CommsLogEntry commsLogEntry,
			CommsLogEntry originalCommsLogEntry) throws ServiceException;

	/**
	 * Triggers clock related automatic letters for the specific trigger event.
	 * 
	 * @param onFilePerson
	 *            the on file person data
	 * @param clockType
	 *            the clock type.
	 * @param triggerEvent
	 *            the trigger event.
	 * @throws ServiceException
	 */
	public void triggerAutomaticLetters(Person onFilePerson,
			Clock.Type clockType, String triggerEvent)
	throws ServiceException;
	
	/**
	 * Triggers clock related automatic letters for the specific trigger event.
	 * 
	 * @param onFilePerson
	 *            the on file person data
	 * @param clockType
	 *            the clock type.
	 * @param triggerEvent
	 *            the trigger event.
	 * @param plcName
	 *            the plc name.
	 * @param suppressHandbook
	 * 				indicates whether the handbook should be suppressed
	 * @throws ServiceException
	 */
	public void triggerAutomaticLettersPLC(Person onFilePerson,
			Clock.Type clockType, String triggerEvent, String plcName, boolean suppressHandbook)
	throws ServiceException;
	
	/**
	 * Triggers clock related automatic letters for the specific trigger event.
	 * 
	 * @param onFilePerson
	 *            the on file person data
	 * @param clockType
	 *            the clock type.
	 * @param triggerEvent
	 *            the trigger event.
	 * @param plcName
	 *            the plc name.
	 * @param suppressHandbook
	 * 				indicates whether the handbook should be suppressed
	 * @param suppress262Letter
	 * 				indicates whether the 262 letter should be suppressed
	 * @throws ServiceException
	 */
	public void triggerAutomaticLettersPLC(Person onFilePerson,
			Clock.Type clockType, String triggerEvent, String plcName, boolean suppressHandbook, boolean suppress262Letter)
	throws ServiceException;

	/**
	 * Triggers MT related automatic letters.
	 * 
	 * @param onFilePerson
	 *            the on file person data
	 * @param financialInfo
	 *            the financial information.
	 * @throws ServiceException
	 */
	public void triggerAutomaticLetters(Person onFilePerson,
			IVMFinancialInfo financialInfo)
	throws ServiceException;

	/**
	 * Triggers clock related automatic letters for the specific trigger event.
	 * 
	 * @param onFilePerson
	 *            the on file person data
	 * @param dayCount
	 *            day count used for the corresponding trigger event.
	 * @param meetsPeriod
	 *            if there are qualifying MSEs in the given "safe" period that
	 *            triggered this letter event.
	 * @param clockName
	 *            the clock type.
	 * @throws ServiceException
	 */
	public void triggerAutomaticLetters(Person onFilePerson,
			Integer dayCount, boolean meetsPeriod, Clock.Type clockName)
	throws ServiceException;
	
	/**
	 * Triggers clock related automatic letters for the specific trigger event.
	 * 
	 * @param onFilePerson
	 *            the on file person data
	 * @param dayCount
	 *            day count used for the corresponding trigger event.
	 * @param meetsPeriod
	 *            if there are qualifying MSEs in the given "safe" period that
	 *            triggered this letter event.
	 * @param lastClockEnd
	 * 			  the clock type
	 * @param plcName
	 *            the plc name
	 * @param suppressHandbook
	 *            the switch to force suppression of handbook if set to true
	 * @throws ServiceException
	 */
	public void triggerAutomaticLettersPLC(Person onFilePerson,
			Integer dayCount, boolean meetsPeriod, Clock.Type lastClockEnd,
			String plcName, boolean suppressHandbook, boolean sendHandbook, boolean suppress262Letter)
	throws ServiceException;

	/**
	 * Handles the data processing of the mailing service response.
	 * 
	 * @param mailingResponses
	 *            list of mailing responses.
	 * @throws ServiceException
	 */
	public void handleMailingResponses(List mailingResponses) throws ServiceException;

	/**
	 * Handles individual mailing service response.
	 * 
	 * @param mailingResponse
	 * @throws ServiceException
	 */
	public void handleMailingResponses(CommsLogEntry mailingResponse) throws ServiceException;

	/**
	 * Handles the Handbook Mailing service response
	 * 
	 * @param queue
	 *            the handbook mail queue entry.
	 * @throws ServiceException
	 */
	public void handleHandbookMailingResponse(HandBookMailQueue queue) throws ServiceException;
	
	/**
	 * This overload differs from triggerAutomaticLetters(Person, IVMFinancialInfo) only in the
	 * type of its second parameter, so passing a bare null as that argument will not compile
	 * without a cast.
	 */
	public void triggerAutomaticLetters(Person onFilePerson, String letterEvent)
			throws ServiceException;

}
