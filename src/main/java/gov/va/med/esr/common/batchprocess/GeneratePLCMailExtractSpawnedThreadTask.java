/*
 * Processes one letter print request on a worker thread of the PLC mail extract. It loads the
 * request whose id is in acquiredData[0] and skips it when its comms log entry is not marked to
 * send to PLC; otherwise it builds the letter input values, runs the letter rules, and either
 * records a rejection or builds the letter text and counts it as sent. Pending, closed and
 * notification requests are told apart by the form number constants 650/651, 652/652A and 653/654,
 * and each group has its own counters in the PLCExportStatistics shared through the context. The
 * request and its log entry are then merged, and the text is appended to the shared extract
 * Writer. The finally block recomputes the process totals, lowers the task count and wakes the
 * thread creator, so context, acquiredData and the services must all be set before executeTask
 * runs.
 */
package gov.va.med.esr.common.batchprocess;

import gov.va.med.esr.common.builder.comms.DocumentBuilder;
import gov.va.med.esr.common.builder.comms.EnrollTransmission;
import gov.va.med.esr.common.builder.comms.GeneralTransmission;
import gov.va.med.esr.common.builder.comms.GenerateValues;
import gov.va.med.esr.common.builder.comms.ITransmission;
import gov.va.med.esr.common.builder.comms.InsufficientDataException;
import gov.va.med.esr.common.model.comms.AacLetterRequest;
import gov.va.med.esr.common.model.comms.CommsLogEntry;
import gov.va.med.esr.common.model.comms.CommsTemplate;
import gov.va.med.esr.common.model.lookup.ComLetterTemplateType;
import gov.va.med.esr.common.model.lookup.ComMailingTriggerType;
import gov.va.med.esr.common.model.person.Person;
import gov.va.med.esr.common.model.person.id.PersonIdEntityKeyImpl;
import gov.va.med.esr.common.persistent.comms.AacLetterRequestDAO;
import gov.va.med.esr.service.CommsLetterRequestService;
import gov.va.med.esr.service.CommsLogService;
import gov.va.med.esr.service.LookupService;
import gov.va.med.esr.service.PersonHelperService;
import gov.va.med.esr.service.PersonService;
import gov.va.med.esr.service.trigger.LetterTriggerEvent;
import gov.va.med.fw.batchprocess.DataProcessExecutionContext;
import gov.va.med.fw.batchprocess.DataQueryProcessExecutionContext;
import gov.va.med.fw.persistent.DAOException;
import gov.va.med.fw.service.ServiceException;
import gov.va.med.fw.service.support.AbstractSpawnedThreadTask;

import java.io.IOException;
import java.io.Writer;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * This task is created per letter request and does the processing required to
 * build the letter data.
 */
public class GeneratePLCMailExtractSpawnedThreadTask extends AbstractSpawnedThreadTask
{
    /**
     * Row handed to this task; only element 0 is read, and it must be a BigDecimal print request
     * id for the cast in executeTask to succeed.
     */
    private Object[] acquiredData;
    /**
     * Shared by all tasks of one run; its context data must hold the keys "origStats",
     * "OrigWriter" and "threadCreator", which executeTask and getThreadCreator read.
     */
    private DataQueryProcessExecutionContext context = null;

    /**
     * Collaborators are only supplied through the setters below and are never created here.
     */
    private PersonService personService;
    private LookupService lookupService;

    private static String EXPORT_TRANS_TYPE_CODE = "COMREQ-A";

    private AacLetterRequestDAO requestDAO = null;
    private CommsLetterRequestService letterRequestService = null;
    private CommsLogService commsLogService = null;
    private PersonHelperService helperService = null;

    /*
     * This task is responsible for determining whether a letter request is valid
     * based on requirements and creating the info that will be written to the file.
     *
     * This is the crux of the production of the plc mail extract.
     *
     * acquiredData[0] holds the print request id as a BigDecimal.
     */
    public void executeTask() throws Throwable
    {
        BigDecimal comPrintReqId = null;
        SimpleDateFormat sdf2 = new SimpleDateFormat("MMddyyyy");
        sdf2.format(new Date());

        // The cast sits before the try block, so its failure is not handled by the catch or the
        // finally below.
        comPrintReqId = (BigDecimal) this.acquiredData[0];

        AacLetterRequest form = null;
        // One statistics object for the whole run; every outcome below bumps one of its counters,
        // and the finally block derives the run totals from them.
        PLCExportStatistics origStats = (PLCExportStatistics) context.getContextData().get("origStats");
        // The same Writer instance is used by every task, which is why the write below locks on
        // it.
        Writer extractWriter = (Writer) context.getContextData().get("OrigWriter");
        // Stays empty when the request is skipped, rejected or fails, so in those cases nothing
        // reaches the extract.
        StringBuffer cmsLetterText = new StringBuffer(); //string to hold the entries being written for this message

        // Initialize the number of entries added to the extract for each table
        int entryCountPending = 0 ;
        int entryCountClosed = 0 ;
        int entryCountNotify = 0 ;


        try
        {

            /*
             * Get the letter request. Make sure it is valid.
             */
            form = getRequestDAO().findPlcComLetterRequests(comPrintReqId);

            // The ServiceException lands in the catch below with form still null, so no per-group
            // exception counter changes, though the finally totals still run.
            if (form == null) {
                throw new ServiceException("Unable to find PLC com letter print request with com request id= " + comPrintReqId);
            }

            CommsLogEntry log = form.getCommsLogEntry();

            // Returning here still runs the finally block, so the task count drops and the creator
            // is notified; no counter changes, so a skipped request is absent from every total.
            if (log != null && !log.isSendToPLC()) {
                if (logger.isDebugEnabled()) {
                    logger.debug("manage pending letter request is not valid: " + comPrintReqId);
                }
                return;
            }

            Person person = this.getPersonService().getPerson(
                    new PersonIdEntityKeyImpl(log.getPersonId()));

            // Holds the transmission, template, log entry and category type that both the rules
            // call and the DocumentBuilder use.
            GenerateValues inputValues = getInputValues(person, form);

            //Let's get the address.
            log.setAddress(((GeneralTransmission) inputValues.getTransmission())
                    .getMailingAdress());

            // The result is read by containsErrors as a list whose first two elements are
            // themselves lists of messages; the workflow case id is passed as a string or null,
            // and the trigger code is mapped by getTriggerType.
            List errorMessageList = getLetterRequestService()
                    .processLetterRulesForAACExport(person,
                            getFormType(log.getFormNumber()),
                            log.getWorkflowCaseId() == null ? null
                                    : log.getWorkflowCaseId().toString(),
                            getTriggerType(log.getComMailingTriggerType()),
                            log.getOverrideIndicator(), log,
                            inputValues.getCategoryType());

            // if the letter rules returned errors, record the rejection statistics
            if (containsErrors(errorMessageList))
            {
                if (logger.isDebugEnabled()) {
                    logger.debug("has errors update log ");
                }
                // A rejected request whose form number fits none of the three groups is not
                // counted in any rejection statistic.
                synchronized (origStats) {
                if (isPendingRequest(form))
                {
                    origStats.updateRejectPerReasonPerformTable(origStats.getRejectPerReasonPerformTablePending(),log);
                    origStats.setNumberRejectedPending(origStats.getNumberRejectedPending()+1);

                } else if (isCloseLetterRequest(form)){
                    origStats.updateRejectPerReasonPerformTable(origStats.getRejectPerReasonPerformTableClosed(),log);
                    origStats.setNumberRejectedClosed(origStats.getNumberRejectedClosed()+1);

                } else if (isNotificationLetterRequest(form)){
                    origStats.updateRejectPerReasonPerformTable(origStats.getRejectPerReasonPerformTableNotify(),log);
                    origStats.setNumberRejectedNotify(origStats.getNumberRejectedNotify()+1);
                }
                }

            } else {

                // Retrieve IPN date from the initial 650 or 651 letter, only for the close and notification form numbers
                Date dtMailedForCloseAppLetters   =  null ;
                // Only forms 652, 652A, 653 and 654 get the date from an earlier 650/651 entry;
                // pending letters leave the IPN date and form number on inputValues untouched.
                if ( log!= null ) {
                    if ( log.getPersonId() != null ) {
                        if (log.getFormNumber() !=null ) {
                        	if ( log.getFormNumber().equals(ComLetterTemplateType.FORM_NUMBER_652.getCode())
                        		|| log.getFormNumber().equals(ComLetterTemplateType.FORM_NUMBER_652A.getCode())
                        		|| log.getFormNumber().equals(ComLetterTemplateType.FORM_NUMBER_653.getCode())
                                || log.getFormNumber().equals(ComLetterTemplateType.FORM_NUMBER_654.getCode()) 
                            ) {
                    	               // When no earlier entry has an IPN date, getIPNDate returns
                    	               // null and null is what gets set.
                    	               dtMailedForCloseAppLetters =  getIPNDate(log.getPersonId());
                    	               // set the IPN date and form number in inputValues for the letter build
                    	               inputValues.setIpnDate(dtMailedForCloseAppLetters);
                    	               inputValues.setFormNumber(log.getFormNumber());
                            }
                        }
                    }
                }
            	// Element 0 of the builder's list is the veteran text; it is stored on the log
            	// entry and is also the text appended to the extract.
            	List cmsLetterTextEntryLst = buildLetterRequests(person, inputValues);
                String vetFileData = (String)cmsLetterTextEntryLst.get(0);

                //Build a veteran CommsLog XML entry
                updateVeteranCommsLog(log, inputValues, vetFileData);
                cmsLetterText.append(vetFileData);

                // Is this a pending, closed or notification letter?
                synchronized (origStats) {
                if (isPendingRequest(form)){

                    entryCountPending++;
                    // This request is for a pending case letter

                    //If is a remail request add remail stats to statsReport
                    if ("RESEND".equalsIgnoreCase(log.getRemailIndicator())){
                        // Comparing from the literal side means a null remail indicator simply
                        // counts as not a remail.
                        origStats.setNumberRemailedPending(origStats.getNumberRemailedPending()+1);
                    }

                    //Add to the counts per form type.
                    origStats.addToCountPerFormTable(origStats.getCountPerFormTablePending(), form);

                    //Increment the number of pending cases sent
                    origStats.setNumberSentPending(origStats.getNumberSentPending()+ 1);
                }else if (isCloseLetterRequest(form))
                {

                    entryCountClosed++;
                    // This request is for a closed case letter

                    //If is a remail request add remail stats to statsReport
                    if ("RESEND".equalsIgnoreCase(log.getRemailIndicator()))
                    {
                        origStats.setNumberRemailedClosed(origStats.getNumberRemailedClosed()+1);
                    }

                    //Add to the counts per form type.
                    origStats.addToCountPerFormTable(origStats.getCountPerFormTableClosed(), form);

                    //Increment the number of cases sent
                    origStats.setNumberSentClosed(origStats.getNumberSentClosed()+ 1);
                }else if (isNotificationLetterRequest(form))
                {

                    entryCountNotify++;
                    // This request is for a notification letter

                    //If is a remail request add remail stats to statsReport
                    if ("RESEND".equalsIgnoreCase(log.getRemailIndicator()))
                    {
                        origStats.setNumberRemailedNotify(origStats.getNumberRemailedNotify()+1);
                    }

                    //Add to the counts per form type.
                    origStats.addToCountPerFormTable(origStats.getCountPerFormTableNotify(), form);

                    //Increment the number of notification letters sent
                    origStats.setNumberSentNotify(origStats.getNumberSentNotify()+ 1);
                }
                }
            }   // End of else

            // Runs for accepted and rejected requests alike, after the address, XML and extract
            // number have been set on the log entry, so the merge receives all of those changes.
            form.setCommsPrintRequestDupeCheck(form.getEntityKey().getKeyValueAsString());
            getCommsLogService().mergeLetterRequestAndCommsLogEntry(form);

            //all the fields have been built into a string now. Write it out.
            if (cmsLetterText != null  && cmsLetterText.length()>0 ) {
                // The write comes after the merge, so if the merge throws, this request's text
                // never reaches the extract; locking on the shared writer keeps texts from
                // concurrent tasks from interleaving.
                synchronized (extractWriter)
                {
                    extractWriter.write(cmsLetterText.toString());
                }

            }


            //an IO exception probably means the output has gone away
        } catch (Exception ex)
        {
            // Any failure, including a ServiceException from the letter builder, is counted under
            // the request's group when the form was loaded.
            logger.error(ex);
            if (form != null)
            {
                synchronized (origStats) {
                if (isPendingRequest(form))
                {
                    origStats.setNumberWithExceptionPending(origStats.getNumberWithExceptionPending()+1);
                } else if (isCloseLetterRequest(form))
                {
                    origStats.setNumberWithExceptionClosed(origStats.getNumberWithExceptionClosed()+1);
                }	else if (isNotificationLetterRequest(form))
                {
                    origStats.setNumberWithExceptionNotify(origStats.getNumberWithExceptionNotify()+1);
                }
                }
            }

            // Only an IOException, or an exception whose cause is an IOException, marks the context
            // interrupted; every other failure is only counted.
            if( (ex instanceof IOException) || ((ex.getCause() !=null) && (ex.getCause() instanceof IOException)) ) {
            	context.setInterrupted(true);   // so, set it
            } 

            //Failures of an individual request are counted and do not stop the other requests.

        } finally
        {
        	// Totals are rebuilt from the shared counters on every finish, so the last task to
        	// finish leaves the final figures. Example: 3 pending, 2 closed and 0 notification
        	// sent give 5 successful; 4 rejected, cancelled or exception entries give 4 errors;
        	// total is 9. The cancelled counters are only read here, never changed.
        	synchronized (origStats) {
        	context.getProcessStatistics().setNumberOfSuccessfulRecords(origStats.getNumberSentPending()+origStats.getNumberSentClosed()+origStats.getNumberSentNotify());
        	context.getProcessStatistics().setNumberOfErrorRecords(origStats.getNumberRejectedPending()+origStats.getNumberRejectedClosed()+origStats.getNumberRejectedNotify()+
                    origStats.getNumberCancelledPending()+origStats.getNumberCancelledClosed()+origStats.getNumberCancelledNotify()+
                    origStats.getNumberWithExceptionPending()+origStats.getNumberWithExceptionClosed()+origStats.getNumberWithExceptionNotify());
        	context.getProcessStatistics().setNumberOfTotalRecords(context.getProcessStatistics().getNumberOfSuccessfulRecords()+ context.getProcessStatistics().getNumberOfErrorRecords());
        	}
            // Lowering the count before notifying means a thread woken by notifyAll already sees
            // this task as finished.
            GeneratePLCMailExtract.adjustTaskCount(context, -1);
            Object threadCreator = getThreadCreator(context);
            // notifyAll must be called while holding the monitor of the same object, otherwise
            // Java throws IllegalMonitorStateException.
            synchronized (threadCreator) {
                // notify the main thread that we are done
                threadCreator.notifyAll();
            }
        }
    }

    /**
     * Returns whatever object the creator stored under "threadCreator"; a null there would make
     * the synchronized block above throw NullPointerException.
     */
    private Object getThreadCreator(DataProcessExecutionContext context) {
        return context.getContextData().get("threadCreator");
    }

    public Object[] getAcquiredData(){return acquiredData;}
    public void setAcquiredData(Object[] acquiredData){this.acquiredData = acquiredData;}

    public DataQueryProcessExecutionContext getContext(){return context;}
    public void setContext(DataQueryProcessExecutionContext context){this.context = context;}

    public PersonService getPersonService(){return personService;}
    public void setPersonService(PersonService personService){this.personService = personService;}

    public LookupService getLookupService() {
        return lookupService;
    }

    public void setLookupService(LookupService lookupService) {
        this.lookupService = lookupService;
    }
    public CommsLetterRequestService getLetterRequestService() {
        return letterRequestService;
    }

    public void setLetterRequestService(CommsLetterRequestService letterRequestService) {
        this.letterRequestService = letterRequestService;
    }

    public AacLetterRequestDAO getRequestDAO(){return requestDAO;}
    public void setRequestDAO(AacLetterRequestDAO requestDAO){this.requestDAO = requestDAO;}

    public CommsLogService getCommsLogService() {
        return commsLogService;
    }

    public void setCommsLogService(CommsLogService commsLogService) {
        this.commsLogService = commsLogService;
    }

    /**
     * Checks if the request is for a pending case letter
     *
     */
    private boolean isPendingRequest(AacLetterRequest request)
    {
        // Matches the log entry's form number without regard to case; a missing entry or a null
        // form number gives false.
        CommsLogEntry entry = request.getCommsLogEntry();

        if (entry != null)
        {
            String lettform = entry.getFormNumber();

            if (lettform != null && (lettform.equalsIgnoreCase(ComLetterTemplateType.FORM_NUMBER_650
                    .getCode()) || lettform
                    .equalsIgnoreCase(ComLetterTemplateType.FORM_NUMBER_651.getCode())))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks if the request is for a closed case letter
     *
     */
    private boolean isCloseLetterRequest(AacLetterRequest request)
    {
        // Same pattern as isPendingRequest, but for the closed case form numbers 652 and 652A.
        CommsLogEntry entry = request.getCommsLogEntry();
        if (entry != null)
        {
            String lettform = entry.getFormNumber();

            if (lettform != null && (lettform.equalsIgnoreCase(ComLetterTemplateType.FORM_NUMBER_652
                    .getCode()) || lettform.equalsIgnoreCase(ComLetterTemplateType.FORM_NUMBER_652A
                    .getCode())))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks if the request is for a notification letter
     *
     */
    private boolean isNotificationLetterRequest(AacLetterRequest request)
    {
        // Same pattern again, for the notification form numbers 653 and 654; a request can match
        // at most one of the three checks.
        CommsLogEntry entry = request.getCommsLogEntry();
        if (entry != null)
        {
            String lettform = entry.getFormNumber();

            if (lettform != null && (lettform.equalsIgnoreCase(ComLetterTemplateType.FORM_NUMBER_653
                    .getCode()) || lettform.equalsIgnoreCase(ComLetterTemplateType.FORM_NUMBER_654
                    .getCode())))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds the text with a new DocumentBuilder on each call. An InsufficientDataException is
     * logged and rethrown as a ServiceException carrying its toString, which executeTask's catch
     * counts as an exception rather than a rejection.
     */
    private List buildLetterRequests(Person person, GenerateValues inputValues) throws ServiceException
    {
        DocumentBuilder builder = new DocumentBuilder();
        List  textLst  = null;
        try
        {
            textLst = builder.build(person,inputValues);
        } catch (InsufficientDataException idex)
        {
            logger.error("ERROR: Insufficient Data to build a letter while requesting a CMS letter",idex);
            throw new ServiceException (idex.toString());
        }
        return textLst;
    }

    /**
     * Only changes fields on the in-memory log entry; they go out with the later call to
     * mergeLetterRequestAndCommsLogEntry.
     */
    private void updateVeteranCommsLog(CommsLogEntry log, GenerateValues inputValues, String vetFileData) throws DAOException
    {
        log.setLogXML(vetFileData);
        log.setAacExtractNumber(inputValues.getAacExtractId());
    }

    /**
     * Checks whether either of the first two error lists returned is not empty
     *
     */
    private boolean containsErrors (List errors)
    {
        // Examples: null gives false, [[]] gives false, and [[], ["msg"]] gives true because the
        // second list is checked when the first is empty; any element past index 1 is ignored.
        boolean result = false;
        if (errors != null)
        {
            // Each inspected element must be a List, or the cast throws ClassCastException.
            result = (errors.size() >= 1) ? !((List)(errors.get(0))).isEmpty() : false;
            if (!result)
            {
                result = (errors.size() >= 2) ? !((List)(errors.get(1))).isEmpty() : false;
            }
        }
        return result;
    }

    /**
     * Maps the trigger code "1" to "4" onto the mail types; a null trigger type or any other code,
     * such as "5", gives null.
     */
    private LetterTriggerEvent.MailType getTriggerType(ComMailingTriggerType triggerType) {
        if (triggerType != null) {
            String triggerTypeCode = triggerType.getCode();
            if (triggerTypeCode.equals("1")) {
                return LetterTriggerEvent.MANUAL_MAIL;
            } else if (triggerTypeCode.equals("2")) {
                return LetterTriggerEvent.REMAIL_MAIL;
            } else if (triggerTypeCode.equals("3")) {
                return LetterTriggerEvent.HISTORIC_MAIL;
            } else if (triggerTypeCode.equals("4")) {
                return LetterTriggerEvent.AUTO_MAIL;
            }
        }
        return null;
    }

    /**
     * A null form number returns null without calling the lookup service.
     */
    private ComLetterTemplateType getFormType(String formNumber) throws Exception {
        if (formNumber == null)
            return null;
        return getLookupService().getComLetterTemplateTypeByCode(formNumber);
    }

    public PersonHelperService getHelperService(){return helperService;}
    public void setHelperService(PersonHelperService helperService){this.helperService = helperService;}

    /**
     * Get the input values class used by the document builder.
     *
     */
    private GenerateValues getInputValues(Person person, AacLetterRequest request)
    throws ServiceException
    {
        // The form number used for the builder comes from the log entry's template, not from the
        // entry's own form number, which executeTask uses for grouping.
        CommsLogEntry log = request.getCommsLogEntry();
        CommsTemplate templ = log.getTemplate();
        String formNumber = templ.getCommsTemplateFormNumber();

        // getTransmission returns null for a null form number, and executeTask's cast to
        // GeneralTransmission then fails with a NullPointerException.
        ITransmission trans = getTransmission(formNumber, person, request.getCommsLogEntry());

        GenerateValues inputValues = new GenerateValues(person, formNumber, null,
                log.getWorkflowCaseId(), trans);

        inputValues.setPrintLocationCd("04");	//all letters are produced from the "04" printer

        // there should be an original template. This should not be null.  properties of the template are needed for building.
        inputValues.setOrigTemplate(templ);
        inputValues.setCommsLog(log);
        // Checked in the order veteran, spouse, dependent; a request that is none of these leaves
        // the category unset here.
        if (request.isVeteranLetter())
            inputValues.setCategoryType("V");
        else if (request.isSpouseLetter())
            inputValues.setCategoryType("S");
        else if (request.isDependentLetter()) //child or parent
            inputValues.setCategoryType("D");

        return inputValues;
    }

    /**
     * Choose the appropriate ITransmission type.
     *
     */
    private ITransmission getTransmission(String formNumber, Person person, CommsLogEntry log)
    throws ServiceException
    {
        // Any non-null form number yields an EnrollTransmission tied to the person and the log's
        // workflow case id.
        if (formNumber == null)
            return null;

        ITransmission trans = null;

        EnrollTransmission enrTrans = new EnrollTransmission(person, log.getWorkflowCaseId());
        enrTrans.setFormNumber(formNumber);
        enrTrans.setHelperService(getHelperService());
        trans = enrTrans;

        return trans;
    }

    /**
     * Scans the person's log entries in the order the service returns them and gives the IPN date
     * of the first 650 or 651 entry that has one. A service failure is logged and treated like an
     * empty list, so the result is null rather than an exception.
     */
    private Date getIPNDate(BigDecimal personId){
        List logs = null ;
        try {
            logs = getCommsLogService().findLogEntriesByPersonId(personId);
        }catch (ServiceException e) {
            this.logger.error("Failed to get CommsLog",e);
        }
        // return the IPN date of the first 650 or 651 log entry that has one
        if ( logs != null && logs.size()> 0 ){
            Iterator iter = logs.iterator();
            while ( iter.hasNext() ) {
                CommsLogEntry log = (CommsLogEntry) iter.next();
                if ( (ComLetterTemplateType.FORM_NUMBER_650.getCode().equals(log.getFormNumber()) || ComLetterTemplateType.FORM_NUMBER_651.getCode().equals(log.getFormNumber())) && (log.getIpnDate() != null)  ) {
                	return log.getIpnDate();
                }
            }
        }
        return null;
    }
}
