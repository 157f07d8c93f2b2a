package gov.va.med.esr.service;

import gov.va.med.esr.common.model.comms.CommsLogEntry;
import gov.va.med.esr.common.model.lookup.ComLetterTemplateType;
import gov.va.med.esr.common.model.person.Person;
import gov.va.med.esr.service.trigger.LetterTriggerEvent;
import gov.va.med.esr.service.trigger.LetterTriggerIdentity;
import gov.va.med.fw.service.ServiceException;

import java.io.Serializable;
import java.util.List;

/**
 * The comms letter request service groups methods together which
 * apply the rules processing in order to request communications
 * letters.
 */

public interface CommsLetterRequestService extends Serializable {
	
	 /** Used to indicate that the request comes from export events. */	
	public static final String CONTEXT_AAC_EXPORT = "AAC_EXPORT";

	/** Used to indicate that the request comes from export events (CMS Exports). */
	public static final String CONTEXT_CMS_EXPORT = "CMS_EXPORT";
	  
	/** Used to indicate that the request comes from a user. */
	public static final String CONTEXT_REQUEST_LETTER = "REQUEST_LETTER";
	
	/**
	 * Request an AAC_LETTER.
	 * @param person The person to send the letter to
	 * @param requestType The request type to fetch. 
	 * @param context The context in which the request comes from.
	 * @param mailType The mail type may be suppressed.
	 * @param allowSuppression Allow suppression of the letter request.
	 * @return A list of comms log entries which the letter request
	 *		created.
	 * @throws ServiceException Thrown if there is a problem with
	 *		processing the rule or request. 
	 */
	public List requestAacLetter(
	    Person person,
	    LetterTriggerIdentity requestType, 
	    String context, 
	    LetterTriggerEvent.MailType mailType, 
	    Boolean allowSuppression) throws ServiceException;
	    
	/**
	 * Same parameters as requestAacLetter(Person, LetterTriggerIdentity, String, MailType,
	 * Boolean) and throws ServiceException on failure. The result is a list, as in the other
	 * request methods.
	 */
	public List requestAacLettermailremail(
		    Person person,
		    LetterTriggerIdentity requestType, 
		    String context, 
		    LetterTriggerEvent.MailType mailType, 
		    Boolean allowSuppression) throws ServiceException;
	
	/**
	 * Request an AAC_LETTER related to an existing comms log entry.
	 * 
	 * @param cle The comms letter log entry to relate new entry to.
	 * @param person The person to send the letter to
	 * @param requestType The request type to fetch. 
	 * @param context The context in which the request comes from.
	 * @param mailType The mail type may be suppressed.
	 * @param allowSuppression Allow suppression of the letter request.
	 * @return A list of comms log entries which the letter request
	 *		created.
	 * @throws ServiceException Thrown if there is a problem with
	 *		processing the rule or request. 
	 */
	public List requestAacLetter(
		CommsLogEntry cle,
	    Person person,
	    LetterTriggerIdentity requestType, 
	    String context, 
	    LetterTriggerEvent.MailType mailType, 
	    Boolean allowSuppression) throws ServiceException;
	
	/**
	 * This method adds a request letter entry into the comms log.
	 * 
	 * @param person The person to send the letter for.
	 * @param requestLetter The trigger identity of the letter to create. 
	 * @param trigger The trigger object.
	 * @return The communications log(s) which were saved.
	 * @throws ServiceException Thrown if there is a problem with
	 *		processing the rule or request. 
	 */
	public List requestLetter(
	    Person person, 
	    LetterTriggerIdentity requestLetter,
	    LetterTriggerEvent trigger) throws ServiceException;
	
	/**
	 * Request an AAC_LETTER with an optional reason for the letter.
	 * 
	 * @param person The person to send the letter to
	 * @param requestType The request type to fetch. 
	 * @param context The context in which the request comes from.
	 * @param suppressedMailType The mail type may be suppressed.
	 * @param allowSuppression Allow suppression of the letter request.
	 * @param reason The optional reason for the letter (prose).
	 * @return A list of comms log entries which the letter request
	 *		created.
	 * @throws ServiceException Thrown if there is a problem with
	 *		processing the rule or request. 
	 */	
	public List requestAacLetter(
		Person person,
		LetterTriggerIdentity requestType,
		String context,
		LetterTriggerEvent.MailType suppressedMailType,
		Boolean allowSuppression,
		String reason) throws ServiceException;
			
	/**
	 * Applies the letter rules for the given person and letter type.
	 * 
	 * @param person The person to apply these letter rules to.
	 * @param letterType The letter template type.
	 * @param context The context from which the letter request was
	 *		initiated from.
	 * @param lettertype The mailtype suppression.
	 * @param allowSuppression Allow suppression of the letter request.
	 * @param cle The comms log entry.
	 * @param reason The prose stating the reason for the request.
	 * @return A list of the request letters that were initiated.
	 * @throws ServiceException Thrown if there is a problem with
	 *		processing the rule or request. 
	 */
	public List processLetterRules(
		Person person,
		ComLetterTemplateType letterType,
		String context,
		LetterTriggerEvent.MailType lettertype,
		Boolean allowSuppression,
		CommsLogEntry cle,
		String reason) throws ServiceException;

	/**
	 * Applies the letter rules for the given person and letter type,
	 * using an existing cleIn CommsLogEntry.
	 * 
	 * @param cleIn Existing CommsLogEntry.
	 * @param person The person to apply these letter rules to.
	 * @param letterType The letter template type.
	 * @param context The context from which the letter request was
	 *		initiated from.
	 * @param lettertype The mailtype suppression.
	 * @param allowSuppression Allow suppression of the letter request.
	 * @param cle The comms log entry.
	 * @param reason The prose stating the reason for the request.
	 * @return A list of the request letters that were initiated.
	 * @throws ServiceException Thrown if there is a problem with
	 *		processing the rule or request. 
	 */
	public List processLetterRules(
		CommsLogEntry cleIn,
		Person person,
		ComLetterTemplateType letterType,
		String context,
		LetterTriggerEvent.MailType lettertype,
		Boolean allowSuppression,
		CommsLogEntry cle,
		String reason) throws ServiceException;

	/**
 	 * Processes letter rules for the AAC export.
	 * 
	 * @param person The person to request the letter for.
	 * @param letterType The letter template type.
	 * @param context The context that this is processing from.
	 * @param lettertype The type of mail to send out.
	 * @param allowSuppression Allow suppression of the letter request.
	 * @param cle The comms log entry.
	 * @param reason The reason the letter is progressing when added to log.
	 * @return A list of the request letters that were initiated.
	 * @throws ServiceException Thrown if there is a problem with
	 *		processing the rule or request. 
	 */
	public List processLetterRulesForAACExport(
		Person person,
		ComLetterTemplateType letterType,
		String context,
		LetterTriggerEvent.MailType lettertype,
		Boolean allowSuppression,
		CommsLogEntry cle,
		String reason) throws ServiceException;

	/**
	 * This is a simple convenience method to cancel a request letter
	 * if cancellation of the request is allowed. 
	 * 
	 * @param unprocessedLetterRequest The unprocessed request letter.
	 * @return True if the letter request has been cancelled, otherwise false.
	 * @throws ServiceException Thrown if there is a problem with
	 *		processing the rule or request. 
	 */
	public Boolean cancelLetterRequest(CommsLogEntry unprocessedLetterRequest) throws ServiceException;
	
	/**
	 * This method gets the list of available letters to send through the mailing service.
	 * 
	 * @return A list of letters which are ready for mailing service.
	 * @throws ServiceException
	 */
	List getAvailableLettersForMailing() throws ServiceException;
}
