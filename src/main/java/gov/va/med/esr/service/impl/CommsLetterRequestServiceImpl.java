/*
 * Turns a letter request for a person into a saved communications log entry and an AAC letter
 * print request, after mailing and send-request rules that may mark the entry as rejected at HEC.
 * The request paths look up the template for the letter's form number and stop with null when a
 * print request with the same person/form/category code already exists. They then fetch and clean
 * the letter address, build the entry, run the rules and save. The rule step yields a two-element
 * list of message keys, mailing errors then send-request errors, and that list also sets the
 * entry's mailing status. Cancelling a letter, a cached list of manually mailable templates and
 * DAO accessors complete the service.
 */
package gov.va.med.esr.service.impl;

import gov.va.med.esr.common.model.comms.AacLetterRequest;
import gov.va.med.esr.common.model.comms.CommsLogEntry;
import gov.va.med.esr.common.model.comms.CommsTemplate;
import gov.va.med.esr.common.model.comms.MailingStatusLink;
import gov.va.med.esr.common.model.lookup.ComLetterTemplateType;
import gov.va.med.esr.common.model.lookup.ComLetterType;
import gov.va.med.esr.common.model.lookup.ComMailingStatusType;
import gov.va.med.esr.common.model.party.Address;
import gov.va.med.esr.common.model.person.Person;
import gov.va.med.esr.common.persistent.comms.AacLetterRequestDAO;
import gov.va.med.esr.common.persistent.comms.CommsLogEntryDAO;
import gov.va.med.esr.common.persistent.comms.CommsTemplateDAO;
import gov.va.med.esr.common.persistent.comms.PrintRequestDuplicationException;
import gov.va.med.esr.common.util.LetterFormatHelper;
import gov.va.med.esr.service.CommsLetterRequestService;
import gov.va.med.esr.service.DemographicService;
import gov.va.med.esr.service.DuplicatePrintRequestServiceException;
import gov.va.med.esr.service.trigger.LetterTrigger;
import gov.va.med.esr.service.trigger.LetterTriggerEvent;
import gov.va.med.esr.service.trigger.LetterTriggerEvent.MailType;
import gov.va.med.esr.service.trigger.LetterTriggerIdentity;
import gov.va.med.fw.persistent.DAOException;
import gov.va.med.fw.service.ServiceException;
import gov.va.med.fw.validation.ValidationMessage;
import gov.va.med.fw.validation.ValidationMessages;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.Validate;

/**
 * The only state held in fields is the injected DAOs and the cached manual-mailing list; each
 * request builds its log entry and message lists locally.
 */
public class CommsLetterRequestServiceImpl extends AbstractRuleAwareServiceImpl implements
        Serializable, CommsLetterRequestService {

    private static final long serialVersionUID = -1259201288293567373L;

    /**
     * Templates offered for manual mailing. It stays null until getAvailableLettersForMailing
     * first loads it through initTemplateList, and it is set back to null when that load fails, so
     * a later call retries.
     */
    private List manualMailingLst;

    /**
     * The three DAOs are injected through the setters below and checked in afterPropertiesSet.
     * commsLogDAO reads a person's log history and saves entries, aacRequestDAO finds and stores
     * print requests by unique code or log id, and templDAO resolves form numbers to templates.
     */
    private CommsLogEntryDAO commsLogDAO = null;

    private AacLetterRequestDAO aacRequestDAO = null;

    private CommsTemplateDAO templDAO = null;

    /**
     * {@inheritDoc}
     */
    public void afterPropertiesSet() throws Exception {
        // Parent initialisation runs first. Each Validate.notNull then throws
        // IllegalArgumentException with its message, so a missing DAO stops the bean at startup
        // rather than at its first request.
        super.afterPropertiesSet();
        Validate.notNull(commsLogDAO, "A Comms Log Entry DAO must be configured");
        Validate.notNull(aacRequestDAO, "An AAC Letter Request DAO must be configured");
        Validate.notNull(templDAO, "An Comms Letter Template DAO must be configured");
    }

    //******************************************************************************************
    //	Creates a log entry and an AAC letter request for the person and returns the
    //	list of rule error messages (mailing errors, send request errors).
    //	Returns null if a print request with the same unique code already exists.
    //******************************************************************************************
    public List requestAacLetter(Person person, LetterTriggerIdentity letterType,
            String workflowCaseId, MailType mailType, Boolean override) throws ServiceException {
        // Passes no action comment and no trigger event. The caller gets null for a duplicate, or
        // else the two-element key list, where a non-empty inner list means the entry was stored
        // as rejected at HEC.
        return doRequestLetter(person, letterType, workflowCaseId, mailType, override, null, null);
    }

    //******************************************************************************************
    //	Remail request: the rules are checked first without inserting anything.
    //	If the check found errors or a request already exists, the result is returned; otherwise the letter is requested.
    //******************************************************************************************

    public List requestAacLettermailremail(Person person, LetterTriggerIdentity letterType,
            String workflowCaseId, MailType mailType, Boolean override) throws ServiceException {

        // The rules are run on an unsaved entry first. A null result or a result with errors is
        // returned without creating anything.
        List conditions = doCheckCondition(person, letterType, workflowCaseId, mailType, override,
            null, null);
        // A null result means a matching print request already exists, and non-empty lists mean
        // the rules would reject. Either way nothing has been written. On a clean check,
        // doRequestLetter repeats the template lookup, duplicate check, address fetch and rule run
        // before saving, so on success the rules are evaluated twice.
        if (conditions == null || isRejectAtHec(conditions)) {
            return conditions;

        }
        else
        //		then follow the original logic...
        {
            return doRequestLetter(person, letterType, workflowCaseId, mailType, override, null,
                null);
        }

    }

    //******************************************************************************************
    //	No AAC letter request and no log entry generated!!!
    //
    //	Runs the letter rules against a log entry built in memory and returns the
    //	list of rule error messages. Returns null if a print request with the same
    //	unique code already exists.
    //	"AMP;" is stripped from the mailing address fields.
    //******************************************************************************************

    private List doCheckCondition(Person person, LetterTriggerIdentity letterType,
            String workflowCaseId, MailType mailType, Boolean override, String actionComment,
            LetterTriggerEvent letterTriggerEvent) throws ServiceException {

        // Mirrors doRequestLetter step for step but stops after the rules. The entry built here,
        // including the mailing status set on it by updateLogEntryInMemory, is dropped, and no AAC
        // request is made.
        ComLetterTemplateType formNum = letterType.getDataType();
        //		 Comms Template
        if (formNum != null && formNum.getName() != null) {
            String formNumberStr = formNum.getCode();
            CommsTemplate templ = null;
            try {
                // Only the first template found for the form code is used. An empty result raises
                // IndexOutOfBoundsException, which is not a DAOException and so is not wrapped by
                // this handler.
                templ = (CommsTemplate) templDAO.findTemplateListByFormNumber(formNumberStr)
                        .get(0);
            }
            catch (DAOException dex) {
                logger.error("ERROR to find a Comms Template with form number ", dex);
                throw new ServiceException("Excption when find a Comms Template with form number="
                        + formNumberStr + ". Error Message: " + dex.getMessage(), dex);
            }

            // Check to see if a print request has already been created for this person with this letter type
            String personId = person.getEntityKey().getKeyValueAsString();
            // createAacLetterRequest stores this same string as the dupe check of an accepted
            // request. The same person, form and category always give the same code, so an earlier
            // accepted request ends the call here with null.
            String code = createUniqueCode(personId, letterType);
            try {
                AacLetterRequest curr = aacRequestDAO.findAacLetterRequestByUniqueCode(code);
                if (curr != null) {
                    // already finished processing before
                    return null;
                }
            }
            catch (DAOException dex) {
                logger.error("ERROR finding a print request with unique code ", dex);
                throw new ServiceException("ERROR finding a print request with unique code = "
                        + code + "  Error Message: " + dex.getMessage(), dex);
            }

            //			 Address
            DemographicService demoSrv = (DemographicService) this
                    .getComponent("demographicService");
            // getComponent looks the demographic service up by name on every call. The fields of
            // the address object returned here are overwritten below.
            Address mailingAddress = demoSrv.getLetterAddress(person);

            if (mailingAddress != null) {
                // "AMP;" is removed wherever it occurs, so a line reading "SMITH &AMP; JONES"
                // becomes "SMITH & JONES". StringUtils.remove returns null for a null field, and a
                // null address goes into the log entry unchanged.
                mailingAddress
                        .setCounty(StringUtils.remove(mailingAddress.getCounty(), "AMP;"));
                mailingAddress.setCity(StringUtils.remove(mailingAddress.getCity(), "AMP;"));
                mailingAddress.setLine1(StringUtils.remove(mailingAddress.getLine1(), "AMP;"));
                mailingAddress.setLine2(StringUtils.remove(mailingAddress.getLine2(), "AMP;"));
                mailingAddress.setLine3(StringUtils.remove(mailingAddress.getLine3(), "AMP;"));
            }

            //		 Create Comms Log Entry always
            CommsLogEntry logEntry = null;
            List errMsgList = null;
            try {
                logEntry = this.createLogEntry(person, templ, workflowCaseId, mailType, letterType
                        .getCategoryType(), override, mailingAddress, actionComment, letterTriggerEvent);
                // The category name is passed as null when the letter type has no category.
                // processLetterRules puts the mailing status and any reject reasons onto logEntry
                // in memory.
                errMsgList = processLetterRules(person, formNum, workflowCaseId, mailType, override,
                    logEntry, letterType.getCategoryType() != null ? letterType.getCategoryType()
                            .getName() : null);

                //No insert.......
                return errMsgList;

            }
            catch (Exception dex) {
                // Any failure while building the entry or running the rules is logged and rethrown
                // as ServiceException. That includes a workflow case id that is not a number.
                logger
                        .error(
                            "ERROR to insert a new log entry with status \"Send to AAC\" while requesting an AAC letter",
                            dex);
                throw new ServiceException("Excption when inserting a log entry!"
                        + dex.getMessage(), dex);
            }

        }
        else {
            // A request whose template type is missing or has no name is refused before any lookup
            // or write.
            ServiceException ex = new ServiceException(
                    "Can not send a letter with an empty form number!!!");
            logger.error("Error empty form number while requesting an AAC letter", ex);
            throw ex;
        }
    }

    //******************************************************************************************        
    //	 CommsLogEntry object is passed in as a reference object.
    //******************************************************************************************	
    public List requestAacLetter(CommsLogEntry entry, Person person,
            LetterTriggerIdentity letterType, String workflowCaseId, MailType mailType,
            Boolean override) throws ServiceException {
        // Follows the same flow as the other overloads, except that the supplied entry reaches the
        // rules as the original entry for remail checks on forms 650, 651, 652 and 652A. The new
        // entry is still built from scratch.
        return doRequestLetter(entry, person, letterType, workflowCaseId, mailType, override, null,
            null);
    }

    public List requestAacLetter(Person person, LetterTriggerIdentity letterType,
            String workflowCaseId, MailType mailType, Boolean override, String actionComment)
            throws ServiceException {
        // The action comment is passed through to createLogEntry, which adds it to the new entry.
        return doRequestLetter(person, letterType, workflowCaseId, mailType, override,
            actionComment, null);
    }

    /**
     * Processing workflow event
     */
    public List requestLetter(Person person, LetterTriggerIdentity letterType,
            LetterTriggerEvent letterTriggerEvent) throws ServiceException {

        // Override is null here, so the send-request rules always run. The event supplies the
        // workflow case id and mail type, and it is passed on so IVM letters can copy its case
        // closure date and case number.
        return doRequestLetter(person, letterType, letterTriggerEvent.getWorkflowCaseId(),
            letterTriggerEvent.getMailType(), null, null, letterTriggerEvent);

    }

    //******************************************************************************************
    //  1.  calls processLetterRules, before inserting the new log entry into database.
    //	2.  "AMP;" is stripped from the mailing address fields before the log entry
    //		is persisted.
    //  3.  Returns null if a print request with the same unique code already exists.
    //******************************************************************************************
    private List doRequestLetter(Person person, LetterTriggerIdentity letterType,
            String workflowCaseId, MailType mailType, Boolean override, String actionComment,
            LetterTriggerEvent letterTriggerEvent) throws ServiceException {

        // Returns null, with nothing written, when a request with the same code exists. Otherwise
        // it writes the log entry and then the AAC request, and it returns the rule messages even
        // when they reject the letter, because a rejected entry is still stored with its reasons.
        ComLetterTemplateType formNum = letterType.getDataType();
        //		 Comms Template
        if (formNum != null && formNum.getName() != null) {
            String formNumberStr = formNum.getCode();
            CommsTemplate templ = null;
            try {
                templ = (CommsTemplate) templDAO.findTemplateListByFormNumber(formNumberStr)
                        .get(0);
            }
            catch (DAOException dex) {
                logger.error("ERROR to find a Comms Template with form number ", dex);
                throw new ServiceException("Excption when find a Comms Template with form number="
                        + formNumberStr + ". Error Message: " + dex.getMessage(), dex);
            }

            // Check to see if a print request has already been created for this person with this letter type
            String personId = person.getEntityKey().getKeyValueAsString();
            String code = createUniqueCode(personId, letterType);
            try {
                AacLetterRequest curr = aacRequestDAO.findAacLetterRequestByUniqueCode(code);
                if (curr != null) {
                    // already finished processing before
                    return null;
                }
            }
            catch (DAOException dex) {
                logger.error("ERROR finding a print request with unique code ", dex);
                throw new ServiceException("ERROR finding a print request with unique code = "
                        + code + "  Error Message: " + dex.getMessage(), dex);
            }

            //			 Address
            DemographicService demoSrv = (DemographicService) this
                    .getComponent("demographicService");
            Address mailingAddress = demoSrv.getLetterAddress(person);

            if (mailingAddress != null) {
                mailingAddress
                        .setCounty(StringUtils.remove(mailingAddress.getCounty(), "AMP;"));
                mailingAddress.setCity(StringUtils.remove(mailingAddress.getCity(), "AMP;"));
                mailingAddress.setLine1(StringUtils.remove(mailingAddress.getLine1(), "AMP;"));
                mailingAddress.setLine2(StringUtils.remove(mailingAddress.getLine2(), "AMP;"));
                mailingAddress.setLine3(StringUtils.remove(mailingAddress.getLine3(), "AMP;"));
            }

            //		 Create Comms Log Entry always
            CommsLogEntry logEntry = null;
            List errMsgList = null;
            try {
            	
                logEntry = this.createLogEntry(person, templ, workflowCaseId, mailType, letterType
                        .getCategoryType(), override, mailingAddress, actionComment, letterTriggerEvent);
                // The rules run before the insert. updateLogEntryInMemory chooses a "send to" or a
                // "sent to" status by whether the entry already has an entity key, and the reject
                // status and reasons have to be on the entry when it is written.
                errMsgList = processLetterRules(person, formNum, workflowCaseId, mailType, override,
                    logEntry, letterType.getCategoryType() != null ? letterType.getCategoryType()
                            .getName() : null);
                // The entry is inserted whether or not the rules rejected it.
                this.commsLogDAO.insert(logEntry);

            }
            catch (Exception dex) {
                logger
                        .error(
                            "ERROR to insert a new log entry with status \"Send to AAC\" while requesting an AAC letter",
                            dex);
                throw new ServiceException("Excption when inserting a log entry!"
                        + dex.getMessage(), dex);
            }

            //		 Create AAC Letter Request
            AacLetterRequest req = createAacLetterRequest(letterType, logEntry, person, errMsgList);
            try {
                aacRequestDAO.insert(req);
            }
            catch (PrintRequestDuplicationException dupEx) {
                throw new DuplicatePrintRequestServiceException("Duplicate Print Reqeust Entry Found!"
                        + dupEx.getMessage(), dupEx);
            }
            catch (DAOException dex) {
                logger.error("ERROR to insert a new AAC letter request while requesting an AAC letter", dex);
                throw new ServiceException("Data Access Object: AacLetterRequestDAO.insert() error: "
                        + dex.getMessage(), dex);
            }

            return errMsgList;

        }
        else {
            ServiceException ex = new ServiceException(
                    "Can not send a letter with an empty form number!!!");
            logger.error("Error empty form number while requesting an AAC letter", ex);
            throw ex;
        }
    }

    //******************************************************************************************        
    //	 CommsLogEntry object is passed in as a reference object.
    //   Post condition for this method:
    //   calls processLetterRules, before inserting the new log entry into database.
    //	 "AMP;" is stripped from the mailing address fields before the log entry
    //	 is persisted.
    //******************************************************************************************

    private List doRequestLetter(CommsLogEntry entry, Person person,
            LetterTriggerIdentity letterType, String workflowCaseId, MailType mailType,
            Boolean override, String actionComment, LetterTriggerEvent letterTriggerEvent)
            throws ServiceException {

        // Differs from the overload above only in passing the caller's entry to processLetterRules
        // as the original log entry.
        ComLetterTemplateType formNum = letterType.getDataType();
        //		 Comms Template
        if (formNum != null && formNum.getName() != null) {
            String formNumberStr = formNum.getCode();
            CommsTemplate templ = null;
            try {
                templ = (CommsTemplate) templDAO.findTemplateListByFormNumber(formNumberStr)
                        .get(0);
            }
            catch (DAOException dex) {
                logger.error("ERROR to find a Comms Template with form number ", dex);
                throw new ServiceException("Excption when find a Comms Template with form number="
                        + formNumberStr + ". Error Message: " + dex.getMessage(), dex);
            }

            // Check to see if a print request has already been created for this person with this letter type
            String personId = person.getEntityKey().getKeyValueAsString();
            String code = createUniqueCode(personId, letterType);
            try {
                AacLetterRequest curr = aacRequestDAO.findAacLetterRequestByUniqueCode(code);
                if (curr != null) {
                    // already finished processing before
                    return null;
                }
            }
            catch (DAOException dex) {
                logger.error("ERROR finding a print request with unique code ", dex);
                throw new ServiceException("ERROR finding a print request with unique code = "
                        + code + "  Error Message: " + dex.getMessage(), dex);
            }

            //			 Address
            DemographicService demoSrv = (DemographicService) this
                    .getComponent("demographicService");
            Address mailingAddress = demoSrv.getLetterAddress(person);

            if (mailingAddress != null) {
                mailingAddress
                        .setCounty(StringUtils.remove(mailingAddress.getCounty(), "AMP;"));
                mailingAddress.setCity(StringUtils.remove(mailingAddress.getCity(), "AMP;"));
                mailingAddress.setLine1(StringUtils.remove(mailingAddress.getLine1(), "AMP;"));
                mailingAddress.setLine2(StringUtils.remove(mailingAddress.getLine2(), "AMP;"));
                mailingAddress.setLine3(StringUtils.remove(mailingAddress.getLine3(), "AMP;"));
            }

            //		 Create Comms Log Entry always

            CommsLogEntry logEntry = null;
            List errMsgList = null;
            try {
                logEntry = this.createLogEntry(person, templ, workflowCaseId, mailType, letterType
                        .getCategoryType(), override, mailingAddress, actionComment, letterTriggerEvent);

                // entry is the caller's original log entry and logEntry is the one being created.
                // Only logEntry gets a status, and only logEntry is inserted below.
                errMsgList = processLetterRules(entry, person, formNum, workflowCaseId, mailType,
                    override, logEntry, letterType.getCategoryType() != null ? letterType
                            .getCategoryType().getName() : null);

                this.commsLogDAO.insert(logEntry);

            }
            catch (Exception dex) {
                logger
                        .error(
                            "ERROR to insert a new log entry with status \"Send to AAC\" while requesting an AAC letter",
                            dex);
                throw new ServiceException("Excption when inserting a log entry!"
                        + dex.getMessage(), dex);
            }

            //		 Create AAC Letter Request
            AacLetterRequest req = createAacLetterRequest(letterType, logEntry, person, errMsgList);
            try {
                aacRequestDAO.insert(req);
            }
            catch (PrintRequestDuplicationException dupEx) {
                throw new DuplicatePrintRequestServiceException("Duplicate Print Reqeust Entry Found!"
                        + dupEx.getMessage(), dupEx);
            }
            catch (DAOException dex) {
                logger.error("ERROR to insert a new AAC letter request while requesting an AAC letter", dex);
                throw new ServiceException("Data Access Object: AacLetterRequestDAO.insert() error: "
                        + dex.getMessage(), dex);
            }

            return errMsgList;

        }
        else {
            ServiceException ex = new ServiceException(
                    "Can not send a letter with an empty form number!!!");
            logger.error("Error empty form number while requesting an AAC letter", ex);
            throw ex;
        }
    }

    /**
     * "REQUEST_LETTER" is handed to validateLetterSendRequest as the context.
     * processLetterRulesForAACExport passes "AAC_EXPORT" and otherwise runs the same rules.
     */
    public List processLetterRules(Person person, ComLetterTemplateType formNum,
            String workflowCaseId, MailType mailType, Boolean override, CommsLogEntry logEntry,
            String categoryType) throws ServiceException {
        return doProcessLetterRules(person, formNum, workflowCaseId, mailType, override, logEntry,
            categoryType, "REQUEST_LETTER");
    }

    /**
     * Same as the overload above, but the caller's original entry is kept for the remail path of
     * forms 650, 651, 652 and 652A.
     */
    public List processLetterRules(CommsLogEntry entry, Person person, ComLetterTemplateType formNum,
            String workflowCaseId, MailType mailType, Boolean override, CommsLogEntry logEntry,
            String categoryType) throws ServiceException {
        return doProcessLetterRules(entry, person, formNum, workflowCaseId, mailType, override,
            logEntry, categoryType, "REQUEST_LETTER");
    }

    public List processLetterRulesForAACExport(Person person, ComLetterTemplateType formNum,
            String workflowCaseId, MailType mailType, Boolean override, CommsLogEntry logEntry,
            String categoryType) throws ServiceException {
        return doProcessLetterRules(person, formNum, workflowCaseId, mailType, override, logEntry,
            categoryType, "AAC_EXPORT");

    }

    /**
     * Builds [mailing keys, send-request keys] for logEntry and records the outcome on it. Mailing
     * rules always run, but their keys are kept only when the form code contains neither "900" nor
     * "901", or the request is not overridden. Send-request rules run only when override is null
     * or FALSE. With override TRUE, form 650 keeps its mailing errors and gets an empty second
     * list, while form 900 gets two empty lists and so cannot be rejected.
     */
    private List doProcessLetterRules(CommsLogEntry entry, Person person,
            ComLetterTemplateType formNum, String workflowCaseId, MailType mailType,
            Boolean override, CommsLogEntry logEntry, String categoryType, String context)
            throws ServiceException { 

        List logs = null;
        List errMsgLst1 = new ArrayList();
        List errMsgLst2 = new ArrayList();

        //		 Get Comms log entries related to this person
        try {
            // The person's full log history is read because the send-request rules receive it as
            // logs.
            logs = this.commsLogDAO.findCommsLogListByPersonId(person.getPersonEntityKey()
                    .getKeyValue());
        }
        catch (DAOException dex) {
            logger.error(
                "ERROR to find comms log list with this person"
                        + dex);
            throw new ServiceException("Excption when find Comms log list for a person"
                    + dex.getMessage(), dex);
        }

        ValidationMessages errMsgs1 = getRuleValidationService().validateLetterMailing(logEntry,
            person);

        if (!formNum.getCode().contains("900") && !formNum.getCode().contains("901")) {
            // Forms 650, 651, 652 and 652A are the only ones with a remail-specific path. For
            // REMAIL_MAIL the rules receive the caller's original entry as well.
            if (formNum.getCode().equals(ComLetterTemplateType.FORM_NUMBER_650.getName())
                    || formNum.getCode().equals(ComLetterTemplateType.FORM_NUMBER_651.getName())
                    || formNum.getCode().equals(ComLetterTemplateType.FORM_NUMBER_652.getName())
                    || formNum.getCode().equals(ComLetterTemplateType.FORM_NUMBER_652A.getName())) {
                errMsgLst1 = convertErrorMessages(errMsgs1);

                ValidationMessages errMsgs2 = null;
                if (override == null || override.equals(Boolean.FALSE)) {
                    if (mailType.equals(LetterTriggerEvent.REMAIL_MAIL)) {
                        // The println calls only write to standard output and do not affect the
                        // result.
                        System.out
                                .println("===========IT IS REMAIL in requst letter rule processing============");
                        //need pass in orginal comms log entry
                        errMsgs2 = getRuleValidationService()
                                .validateLetterSendRequest(person, formNum, entry, workflowCaseId,
                                    mailType, override, logs, categoryType, context);
                    }
                    else {
                        System.out
                                .println("===========IT IS NOT REMAIL in requst letter rule processing===========");
                        errMsgs2 = getRuleValidationService().validateLetterSendRequest(person, formNum,
                            workflowCaseId, mailType, override, logs, categoryType, context);
                    }

                }
                // When override is set, errMsgs2 stays null and convertErrorMessages turns it into
                // an empty list.
                errMsgLst2 = convertErrorMessages(errMsgs2);
            }
            else {

                // All other forms get the same handling as in the overload without an original
                // entry.
                errMsgLst1 = convertErrorMessages(errMsgs1);

                ValidationMessages errMsgs2 = null;
                if (override == null || override.equals(Boolean.FALSE)) {
                    errMsgs2 = getRuleValidationService().validateLetterSendRequest(person, formNum,
                        workflowCaseId, mailType, override, logs, categoryType, context);
                }
                errMsgLst2 = convertErrorMessages(errMsgs2);

            }
        }
        else if (override == null || override.equals(Boolean.FALSE)) {
            // Form numbers 900 and 901 are only validated when not overridden

            //No filter out error messages
            errMsgLst1 = convertErrorMessages(errMsgs1);

            ValidationMessages errMsgs2 = null;
            if (override == null || override.equals(Boolean.FALSE)) {
                errMsgs2 = getRuleValidationService().validateLetterSendRequest(person, formNum,
                    workflowCaseId, mailType, override, logs, categoryType, context);
            }
            // When form 900 or 901 is overridden this whole branch is skipped, and both lists keep
            // their empty initial values.
            errMsgLst2 = convertErrorMessages(errMsgs2);

        }

        // The outer list always holds exactly two lists in this order. isRejectAtHec and
        // updateLogEntryInMemory read them by index 0 and 1.
        List errMsgList = new ArrayList();
        errMsgList.add(errMsgLst1);
        errMsgList.add(errMsgLst2);

        // Only logEntry is changed here. Nothing is saved, and the caller decides whether to
        // insert the entry.
        this.updateLogEntryInMemory(errMsgList, logEntry);

        return errMsgList;
    }

    /**
     * Same rules as the overload above, without an original entry. Every form other than 900 and
     * 901 therefore runs the send-request rules without one, including remails.
     */
    private List doProcessLetterRules(Person person, ComLetterTemplateType formNum,
            String workflowCaseId, MailType mailType, Boolean override, CommsLogEntry logEntry,
            String categoryType, String context) throws ServiceException {

        List logs = null;
        List errMsgLst1 = new ArrayList();
        List errMsgLst2 = new ArrayList();

        //		 Get Comms log entries related to this person
        try {
            logs = this.commsLogDAO.findCommsLogListByPersonId(person.getPersonEntityKey()
                    .getKeyValue());

        }
        catch (DAOException dex) {
            logger.error(
                "ERROR to find comms log list with this person"
                        + dex);
            throw new ServiceException("Excption when find Comms log list for a person"
                    + dex.getMessage(), dex);
        }

        ValidationMessages errMsgs1 = getRuleValidationService().validateLetterMailing(logEntry,
            person);

        if (!formNum.getCode().contains("900") && !formNum.getCode().contains("901")) {
            errMsgLst1 = convertErrorMessages(errMsgs1);

            ValidationMessages errMsgs2 = null;
            if (override == null || override.equals(Boolean.FALSE)) {
                errMsgs2 = getRuleValidationService().validateLetterSendRequest(person, formNum,
                    workflowCaseId, mailType, override, logs, categoryType, context);
            }
            errMsgLst2 = convertErrorMessages(errMsgs2);

        }
        else if (override == null || override.equals(Boolean.FALSE)) {
            // Form numbers 900 and 901 are only validated when not overridden

            //No filter out error messages
            errMsgLst1 = convertErrorMessages(errMsgs1);

            ValidationMessages errMsgs2 = null;
            if (override == null || override.equals(Boolean.FALSE)) {
                errMsgs2 = getRuleValidationService().validateLetterSendRequest(person, formNum,
                    workflowCaseId, mailType, override, logs, categoryType, context);
            }
            errMsgLst2 = convertErrorMessages(errMsgs2);

        }

        List errMsgList = new ArrayList();
        errMsgList.add(errMsgLst1);
        errMsgList.add(errMsgLst2);

        this.updateLogEntryInMemory(errMsgList, logEntry);

        return errMsgList;
    }

    /**
     * Cancels a letter that has not yet been sent on, and releases its print requests from
     * duplicate matching. It returns TRUE when the entry was cancelled now or earlier, and FALSE
     * otherwise.
     */
    public Boolean cancelLetterRequest(CommsLogEntry commsLogEntry) throws ServiceException {
        // A null entry throws IllegalArgumentException before anything is read.
        Validate.notNull(commsLogEntry, "commsLogEntry is required");

        Boolean result = Boolean.FALSE;
        try {
            boolean validScenario = false;
            MailingStatusLink latestMailingStatus = commsLogEntry.getLatestMailingStatus();
            // Cancelling is allowed while the entry has no status yet or is still waiting for AAC,
            // CMS or the print vendor. In that case CANCEL_BY_HEC is added and the IVM flag
            // refreshed. An entry already cancelled counts as valid without a second status, so
            // repeating a cancel still returns TRUE. Any other latest status returns FALSE and
            // writes nothing.
            if (latestMailingStatus == null
                    || ComMailingStatusType.SEND_TO_AAC.getCode().equals(
                        latestMailingStatus.getMailingStatus().getCode())
                    || ComMailingStatusType.SEND_TO_CMS.getCode().equals(
                        latestMailingStatus.getMailingStatus().getCode())
                    || ComMailingStatusType.SEND_TO_PRINT_VENDOR.getCode().equals(
                        latestMailingStatus.getMailingStatus().getCode())) {
                validScenario = true;
                commsLogEntry.addMailingStatus(getLookupService().getComMailingStatusTypeByCode(
                    ComMailingStatusType.CANCEL_BY_HEC.getCode()));
                setSentToIVM(commsLogEntry);
            }
            else if (ComMailingStatusType.CANCEL_BY_HEC.getCode().equals(
                latestMailingStatus.getMailingStatus().getCode())) {
                validScenario = true;
            }

            if (validScenario) {
                result = Boolean.TRUE;
                // save the log entry to insert a cancel by hec mailing status
                commsLogDAO.update(commsLogEntry);

                // Add this log entry id into all aacLetterRequest's dupeCheckCode to de-duplicate for all request 
                // that produces from this log entry.... 

                String commsLogEntryId = commsLogEntry.getEntityKey().getKeyValueAsString();
                // Each request made from this log entry gets the log id as its dupe check, which
                // no longer equals the person/form/category code from createUniqueCode. The entity
                // key must parse as a number for the BigDecimal.
                List reqs = aacRequestDAO.findAacLetterRequestsByLogId(new BigDecimal(
                    commsLogEntryId));

                if (reqs != null && !reqs.isEmpty()) {
                    AacLetterRequest req = null;
                    String dupChk = null;
                    for (int i = 0; i < reqs.size(); i++) {
                        req = (AacLetterRequest) reqs.get(i);
                        dupChk = req.getCommsPrintRequestDupeCheck();
                        // Requests that already carry the log id are skipped, so a repeated cancel
                        // does not save them again.
                        if (dupChk == null || !dupChk.equals(commsLogEntryId)) {
                            req.setCommsPrintRequestDupeCheck(commsLogEntryId);

                            aacRequestDAO.saveObject(req);
                        }

                    }

                }
            }

            return result;
        }
        catch (DAOException dex) {
            // A DAO failure from the update, the lookup or any save is wrapped as
            // ServiceException, so TRUE is returned only when all of them succeed.
            logger.error("ERROR to cancel a AAC letter request", dex);
            throw new ServiceException("Exception trying to cancel a AAC letter request: "
                    + dex.getMessage(), dex);
        }
    }

    /**
     * Synchronized so that only one thread at a time loads or reads the cache. The first call
     * loads the list, and later calls return the same list object.
     */
    public synchronized List getAvailableLettersForMailing() throws ServiceException {
        if (manualMailingLst == null) {
            // only do this once, the cached list will be populated
            boolean loaded = false;
            try {
                // initTemplateList assigns manualMailingLst itself, so the list returned here is
                // the cached one.
                List lst = initTemplateList();
                loaded = true;
                return lst;
            }
            catch (DAOException e) {
                throw new ServiceException("Unable to retrieve static list of letters for manual mailing",
                    e);
            }
            finally {
                // If the load throws, whether a DAOException or an unchecked error such as an
                // empty template result, loaded stays false. The partly filled cache is then
                // dropped, and the next call loads from scratch.
                if (!loaded) {
                    manualMailingLst = null;
                }
            }
        }
        return manualMailingLst;
    }

    public AacLetterRequestDAO getAacRequestDAO() {
        return aacRequestDAO;
    }

    public void setAacRequestDAO(AacLetterRequestDAO aacRequestDAO) {
        this.aacRequestDAO = aacRequestDAO;
    }

    public CommsLogEntryDAO getCommsLogDAO() {
        return commsLogDAO;
    }

    public void setCommsLogDAO(CommsLogEntryDAO commsLogDAO) {
        this.commsLogDAO = commsLogDAO;
    }

    public CommsTemplateDAO getTemplDAO() {
        return templDAO;
    }

    public void setTemplDAO(CommsTemplateDAO templDAO) {
        this.templDAO = templDAO;
    }

    /**
     * Keeps only each message's key, in iterator order. Null or empty input gives a new empty list
     * and never null, which lets isRejectAtHec call isEmpty on both slots.
     */
    private List convertErrorMessages(ValidationMessages errMsgs) {
        List lst = new ArrayList();
        if (errMsgs != null && !errMsgs.isEmpty()) {
            Iterator it = errMsgs.get();
            while (it.hasNext()) {
                lst.add(((ValidationMessage) it.next()).getKey());
            }
            return lst;
        }
        else {
            return lst;
        }
    }

    /**
     * Builds the print request for a saved log entry. The form code comes from the letter type and
     * the dupe-check value from the rule outcome.
     */
    private AacLetterRequest createAacLetterRequest(LetterTriggerIdentity letterType,
            CommsLogEntry logEntry, Person person, List errMsgList) {

        AacLetterRequest req = new AacLetterRequest();
        req.setCommsLogEntry(logEntry);
        req.setCommsTemplateFormNumber(letterType.getDataType().getCode());

        // Build a dup code: [person id]:[form number]:[category type]
        String personId = person.getEntityKey().getKeyValueAsString();

        // A rejected request stores the log entry's id string, which is unique to that entry and
        // differs from the createUniqueCode value. An accepted one stores the person/form/category
        // code that later requests pass to findAacLetterRequestByUniqueCode.
        if (this.isRejectAtHec(errMsgList)) {
            // this log entry is a reject error
            req.setCommsPrintRequestDupeCheck(logEntry.getCommsLogIdString());
        }
        else {
            // let's just use the code we've already created for the AAC letter request...
            req.setCommsPrintRequestDupeCheck(createUniqueCode(personId, letterType));
        }

        return req;
    }

    // Unique code = leftpad(person id, 21, '0') + ':' + form number + ':' + category type name
    private String createUniqueCode(String personId, LetterTriggerIdentity letterType) {
        // Three parts joined by ":": the padded person id, the form code and the category name.
        // For one person, form and category the result is always the same string, which is why it
        // serves as the duplicate key.
        StringBuffer buf = new StringBuffer();
        buf.append(LetterFormatHelper.padLeft(personId, 21, '0')).append(":");
        buf.append(letterType.getDataType().getCode())
                .append(":");
        buf.append(letterType.getCategoryType().getName());

        return buf.toString();
    }

    /**
     * Fills a new, unsaved entry from the person, template and request details. The mailing status
     * is left for updateLogEntryInMemory to set.
     */
    private CommsLogEntry createLogEntry(Person person, CommsTemplate templ, String workflowCaseId,
            MailType mailType, LetterTrigger.CategoryType categoryType, Boolean override, Address mailingAddress, String actionComment,
            LetterTriggerEvent letterTriggerEvent)
            throws Exception {
        CommsLogEntry logEntry = new CommsLogEntry();
        
        String formNumber = templ.getCommsTemplateFormNumber();
        
        // Spouse and dependent letters get their own recipient, all others go to the veteran
        String recipient = "Veteran";
        // The form checks come first, so form 298 or 299 goes to "Spouse" even with a dependent
        // category. A dependent category on another form gives "Dependent", and everything else
        // "Veteran".
        if (formNumber.equals(ComLetterTemplateType.FORM_NUMBER_298.getCode())
                || formNumber.equals(ComLetterTemplateType.FORM_NUMBER_299.getCode())
                || LetterTrigger.CategoryType.SPOUSE_LETTER.getName().equals(categoryType.getName())) {
            recipient = "Spouse";
        }
        else if (LetterTrigger.CategoryType.DEPENDENT_LETTER.getName().equals(categoryType.getName())) {
            recipient = "Dependent";
        }
        
       
        // The person's key string is turned into a BigDecimal, so it must be numeric.
        logEntry.setPersonId(new BigDecimal(person.getPersonEntityKey().getKeyValueAsString()));
        logEntry.setRecipient(recipient);
        logEntry.setTemplate(templ);
        //cache the template letter type
        logEntry.setLetterType(templ.getLetterType());
        logEntry.setAddress(mailingAddress);
        logEntry.setOverrideIndicator(override);
        logEntry.setName(person.getLegalName());
        logEntry.setSsn(person.getOfficialSsn());
        logEntry.addActionComment(actionComment);
        
        // A remail is marked "RESEND". The trigger type is looked up by the mail type's name, so
        // REMAIL_MAIL and other mail types get their own trigger codes.
        if (mailType.equals(LetterTriggerEvent.REMAIL_MAIL)) {
            logEntry.setRemailIndicator("RESEND");
        }

        logEntry.setComMailingTriggerType(getLookupService().getComMailingTriggerTypeByCode(
            mailType.getName()));

        // A null or empty case id leaves the field unset. A non-numeric id throws
        // NumberFormatException, which the request methods rethrow as ServiceException.
        if (workflowCaseId != null && workflowCaseId.length() > 0) {
            logEntry.setWorkflowCaseId(new BigDecimal(workflowCaseId));
        }
        
        // For IVM letters, case data comes from the trigger event when there is one. Without an
        // event, every IVM form except 683A copies the closure date and case number from the
        // person's most recent entry for the same form that has both. If no such entry exists, the
        // fields stay empty.
        if (letterTriggerEvent != null  && ComLetterType.CODE_IVM.getCode().equals(templ.getLetterType().getCode())) {
            logEntry.setIvmCaseClosureDate(letterTriggerEvent.getIvmCaseClosureDate());
            logEntry.setIvmCaseNumber(letterTriggerEvent.getIvmCaseNumber());
        } else if (letterTriggerEvent == null  
        		&& ComLetterType.CODE_IVM.getCode().equals(templ.getLetterType().getCode())
        		&& !ComLetterTemplateType.FORM_NUMBER_683A.getCode().equals(formNumber)) {
        	// Grab IVM Closure Date and Case ID from the most recent letter of this form
        	// when the event has no data
        	CommsLogEntry mostRecent = getMostRecentCommsLogByFormWithCompleteIvmData(person, formNumber);
        	if (mostRecent != null ) {
        		logEntry.setIvmCaseClosureDate(mostRecent.getIvmCaseClosureDate());
            	logEntry.setIvmCaseNumber(mostRecent.getIvmCaseNumber());
        	}
        }
        // Marks IVM letters as sent to IVM. The flag is never set to false here.
        setSentToIVM(logEntry);
        return logEntry;
    }
    
    /**
     * Returns null for a null form. Otherwise it reads the person's whole log history and picks
     * one entry from it.
     */
    private CommsLogEntry getMostRecentCommsLogByFormWithCompleteIvmData(Person person, String form) throws ServiceException {
    	if (form == null) {
    		return null;
    	}
    	List<CommsLogEntry> list = null;
        //		 Get Comms log entries related to this person
        try {
            list = this.commsLogDAO.findCommsLogListByPersonId(person.getPersonEntityKey()
                    .getKeyValue());
        }
        catch (DAOException dex) {
            logger.error(
                "ERROR to find comms log list with this person"
                        + dex);
            throw new ServiceException("Excption when find Comms log list for a person"
                    + dex.getMessage(), dex);
        }
        List<CommsLogEntry> filteredList = new ArrayList<CommsLogEntry>();
        // Only entries for the same form number that have both a closure date and a case number
        // qualify, so the copied IVM data is always a complete pair.
        for (CommsLogEntry entry : list) {
        	if (form.equals(entry.getFormNumber())) {
        		if (entry.getIvmCaseClosureDate() != null && entry.getIvmCaseNumber() != null) {
        			filteredList.add(entry);
        		}
        	}
        }
        // Entries with a modifiedOn date are ordered newest first. An entry without modifiedOn
        // compares ahead of a dated one, so such an entry, if any, is the one returned.
        Comparator comparator = 
            new Comparator() {
                //Sort to return lastest on top
                public int compare(Object pObject1, Object pObject2){
                   	CommsLogEntry entry1 = (CommsLogEntry) pObject1;
                	CommsLogEntry entry2 = (CommsLogEntry) pObject2;
                    if (entry1 != null && entry1.getModifiedOn() != null) {
                        if (entry2 != null && entry2.getModifiedOn() != null) {
                            // inverse the sort of the method calls so date descending
                            return entry2.getModifiedOn().compareTo(entry1.getModifiedOn());
                        }
                        return 1;
                    }
                    return -1;
                }
            };

        List<CommsLogEntry> orderedEntries = new ArrayList<CommsLogEntry>(filteredList);
        Collections.sort(orderedEntries,comparator);
        
        CommsLogEntry recent = null;
        // No qualifying entry gives null, and createLogEntry then leaves the IVM fields unset.
        if (orderedEntries.size() > 0) {
        	recent = orderedEntries.get(0);
        	}
        return recent;        
    }

    /**
     * Adds one mailing status to the entry from the two key lists. It adds REJECT_AT_HEC with
     * reasons when either list has keys, and otherwise a "send to" or "sent to" status chosen by
     * letter type and form.
     */
    private void updateLogEntryInMemory(List errMsgs, CommsLogEntry logEntry)
            throws ServiceException {
        String pendingApplicationLetterPrefix = "742-65";

        // Every key becomes a reject reason, mailing errors first and send-request errors after.
        // Two mailing errors and one send-request error give three reasons.
        if (this.isRejectAtHec(errMsgs)) {
            // Update this entry to be HEC_REJECT with reject reasons
            logEntry.addMailingStatus(getLookupService().getComMailingStatusTypeByCode(
                ComMailingStatusType.REJECT_AT_HEC.getCode()));

            List msgLst = null;
            // 0 - mailing errors, 1 - send request errors
            for (int j = 0; j < 2; j++) {
                msgLst = (List) errMsgs.get(j);

                for (int i = 0; i < msgLst.size(); i++) {
                    logEntry.addHecRejectReason((String) msgLst.get(i));
                }
            }
        }
        else {
            // was not aborted at hec
            // send to AAC or send to CMS?
            if (logEntry.getEntityKey() == null) {
                // created in memory
                ComMailingStatusType.Code type = ComMailingStatusType.SEND_TO_AAC;
                // A new entry is routed by its template's letter type. Handbook and IVM letters go
                // to CMS, and enrollment forms 650 to 654, including 652A, go to the print vendor.
                // The remaining check sends community-care forms 900 and 901 to the print vendor,
                // and form 903 whatever its letter type. All other letters go to AAC.
                if (logEntry.getTemplate().getLetterType().getCode()
                        .equals(ComLetterType.CODE_HANDBOOK.getCode())) {
                    type = ComMailingStatusType.SEND_TO_CMS;
                }
                else if (logEntry.getTemplate().getLetterType().getCode()
                        .equals(ComLetterType.CODE_IVM.getCode())) {
                    type = ComMailingStatusType.SEND_TO_CMS;
                }
                else if (logEntry.getTemplate().getLetterType().getCode().equals(ComLetterType.CODE_ENROLLMENT.getCode())
                    && (ComLetterTemplateType.FORM_NUMBER_650.getCode().equals(logEntry.getTemplate().getCommsTemplateFormNumber())
                    || ComLetterTemplateType.FORM_NUMBER_651.getCode().equals(logEntry.getTemplate().getCommsTemplateFormNumber())
                    || ComLetterTemplateType.FORM_NUMBER_652.getCode().equals(logEntry.getTemplate().getCommsTemplateFormNumber())
                    || ComLetterTemplateType.FORM_NUMBER_652A.getCode().equals(logEntry.getTemplate().getCommsTemplateFormNumber())
                    || ComLetterTemplateType.FORM_NUMBER_653.getCode().equals(logEntry.getTemplate().getCommsTemplateFormNumber())
                    || ComLetterTemplateType.FORM_NUMBER_654.getCode().equals(logEntry.getTemplate().getCommsTemplateFormNumber()))) {
                    type = ComMailingStatusType.SEND_TO_PRINT_VENDOR;
                }
                else if (logEntry.getTemplate().getLetterType().getCode().equals(ComLetterType.CODE_COMMUNITY_CARE.getCode())
                        && (ComLetterTemplateType.FORM_NUMBER_900.getCode().equals(logEntry.getTemplate().getCommsTemplateFormNumber())
                        || ComLetterTemplateType.FORM_NUMBER_901.getCode().equals(logEntry.getTemplate().getCommsTemplateFormNumber()))
                        || ComLetterTemplateType.FORM_NUMBER_903.getCode().equals(logEntry.getTemplate().getCommsTemplateFormNumber())) {
                        type = ComMailingStatusType.SEND_TO_PRINT_VENDOR;
                    }

                logEntry.addMailingStatus(getLookupService().getComMailingStatusTypeByCode(
                    type.getCode()));
            }
            else {
                // An entry that already has an entity key gets the matching "sent to" status. The
                // routing is the same as for new entries.
                ComMailingStatusType.Code type = ComMailingStatusType.SENT_TO_AAC;
                if (logEntry.getTemplate().getLetterType().getCode()
                        .equals(ComLetterType.CODE_HANDBOOK.getCode())) {
                    type = ComMailingStatusType.SENT_TO_CMS;
                }
                else if (logEntry.getTemplate().getLetterType().getCode()
                        .equals(ComLetterType.CODE_IVM.getCode())) {
                    type = ComMailingStatusType.SENT_TO_CMS;
                }
                else if (logEntry.getTemplate().getLetterType().getCode().equals(ComLetterType.CODE_ENROLLMENT.getCode())
                    && (ComLetterTemplateType.FORM_NUMBER_650.getCode().equals(logEntry.getTemplate().getCommsTemplateFormNumber())
                    || ComLetterTemplateType.FORM_NUMBER_651.getCode().equals(logEntry.getTemplate().getCommsTemplateFormNumber())
                    || ComLetterTemplateType.FORM_NUMBER_652.getCode().equals(logEntry.getTemplate().getCommsTemplateFormNumber())
                    || ComLetterTemplateType.FORM_NUMBER_652A.getCode().equals(logEntry.getTemplate().getCommsTemplateFormNumber())
                    || ComLetterTemplateType.FORM_NUMBER_653.getCode().equals(logEntry.getTemplate().getCommsTemplateFormNumber())
                    || ComLetterTemplateType.FORM_NUMBER_654.getCode().equals(logEntry.getTemplate().getCommsTemplateFormNumber()))) {
                    type = ComMailingStatusType.SENT_TO_PRINT_VENDOR;
                }
                else if (logEntry.getTemplate().getLetterType().getCode().equals(ComLetterType.CODE_COMMUNITY_CARE.getCode())
                        && (ComLetterTemplateType.FORM_NUMBER_900.getCode().equals(logEntry.getTemplate().getCommsTemplateFormNumber())
                        || ComLetterTemplateType.FORM_NUMBER_901.getCode().equals(logEntry.getTemplate().getCommsTemplateFormNumber())
                        || ComLetterTemplateType.FORM_NUMBER_903.getCode().equals(logEntry.getTemplate().getCommsTemplateFormNumber() ))){
                        type = ComMailingStatusType.SENT_TO_PRINT_VENDOR;
                    }

                logEntry.addMailingStatus(getLookupService().getComMailingStatusTypeByCode(
                    type.getCode()));
            }
        }
        // Refreshes the IVM flag after the status change.
        setSentToIVM(logEntry);
    }

    /**
     * Reads slots 0 and 1 of the list from doProcessLetterRules, so the list must not be null.
     * [[], ["KEY"]] counts as rejected, and [[], []] does not.
     */
    private boolean isRejectAtHec(List errMsgs) {
        return !((List) errMsgs.get(0)).isEmpty() || !((List) errMsgs.get(1)).isEmpty();
    }

    /**
     * The cache field is assigned before the lookups, so a failure part way leaves a partial list
     * for getAvailableLettersForMailing to clear. Twenty-two templates are added in this fixed
     * order, each the first one found for its form code.
     */
    protected List initTemplateList() throws DAOException {
        manualMailingLst = new ArrayList();
        manualMailingLst.add(templDAO.findTemplateListByFormNumber(
            ComLetterTemplateType.FORM_NUMBER_290.getCode()).get(0));
        manualMailingLst.add(templDAO.findTemplateListByFormNumber(
            ComLetterTemplateType.FORM_NUMBER_291.getCode()).get(0));
        manualMailingLst.add(templDAO.findTemplateListByFormNumber(
            ComLetterTemplateType.FORM_NUMBER_292.getCode()).get(0));
        manualMailingLst.add(templDAO.findTemplateListByFormNumber(
            ComLetterTemplateType.FORM_NUMBER_293.getCode()).get(0));
        manualMailingLst.add(templDAO.findTemplateListByFormNumber(
            ComLetterTemplateType.FORM_NUMBER_600C.getCode()).get(0));
        manualMailingLst.add(templDAO.findTemplateListByFormNumber(
            ComLetterTemplateType.FORM_NUMBER_600D.getCode()).get(0));
        manualMailingLst.add(templDAO.findTemplateListByFormNumber(
            ComLetterTemplateType.FORM_NUMBER_620A.getCode()).get(0));
        manualMailingLst.add(templDAO.findTemplateListByFormNumber(
            ComLetterTemplateType.FORM_NUMBER_623C.getCode()).get(0));
        manualMailingLst.add(templDAO.findTemplateListByFormNumber(
            ComLetterTemplateType.FORM_NUMBER_623D.getCode()).get(0));
        manualMailingLst.add(templDAO.findTemplateListByFormNumber(
            ComLetterTemplateType.FORM_NUMBER_640B.getCode()).get(0));
        manualMailingLst.add(templDAO.findTemplateListByFormNumber(
            ComLetterTemplateType.FORM_NUMBER_640C.getCode()).get(0));
        manualMailingLst.add(templDAO.findTemplateListByFormNumber(
            ComLetterTemplateType.FORM_NUMBER_640V.getCode()).get(0));
        manualMailingLst.add(templDAO.findTemplateListByFormNumber(
            ComLetterTemplateType.FORM_NUMBER_640D.getCode()).get(0));
        manualMailingLst.add(templDAO.findTemplateListByFormNumber(
            ComLetterTemplateType.FORM_NUMBER_640G.getCode()).get(0));
        manualMailingLst.add(templDAO.findTemplateListByFormNumber(
            ComLetterTemplateType.FORM_NUMBER_640H.getCode()).get(0));
        manualMailingLst.add(templDAO.findTemplateListByFormNumber(
            ComLetterTemplateType.FORM_NUMBER_640I.getCode()).get(0));
        manualMailingLst.add(templDAO.findTemplateListByFormNumber(
            ComLetterTemplateType.FORM_NUMBER_640K.getCode()).get(0));
        manualMailingLst.add(templDAO.findTemplateListByFormNumber(
            ComLetterTemplateType.FORM_NUMBER_650.getCode()).get(0));
        manualMailingLst.add(templDAO.findTemplateListByFormNumber(
            ComLetterTemplateType.FORM_NUMBER_651.getCode()).get(0));
        manualMailingLst.add(templDAO.findTemplateListByFormNumber(
            ComLetterTemplateType.FORM_NUMBER_900.getCode()).get(0));
        manualMailingLst.add(templDAO.findTemplateListByFormNumber(
            ComLetterTemplateType.FORM_NUMBER_901.getCode()).get(0));
        manualMailingLst.add(templDAO.findTemplateListByFormNumber(
            ComLetterTemplateType.FORM_NUMBER_903.getCode()).get(0));

        return manualMailingLst;
    }

    /**
     * Reads the letter type from the entry, not the template. It only ever sets the flag to TRUE
     * and leaves it untouched for other letter types.
     */
    private void setSentToIVM(CommsLogEntry logEntry) {
        if (ComLetterType.CODE_IVM.getCode().equals(logEntry.getLetterType().getCode())) {
            logEntry.setSentToIVM(Boolean.TRUE);
        }
    }

}
