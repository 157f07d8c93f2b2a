/*
 * Processes one row from a print vendor's file of mail the postal service returned, on a pooled
 * worker thread. executeTask first resolves lookup values in init. It then has
 * processReturnedByUSPSDataRecord validate the row, load the communications log entry named by its
 * unique id, refresh that entry's mailing date and log XML, clear any IPN date and cancel the
 * person's IP clocks, save it, and pass it to undeliverable-mail handling. Failures go into the
 * shared context's statistics and exception data. Whatever happens, the finally block lowers the
 * task count and wakes the object stored under "threadCreator".
 */
package gov.va.med.esr.common.batchprocess;

import gov.va.med.esr.common.clock.Clock;
import gov.va.med.esr.common.model.CommonEntityKeyFactory;
import gov.va.med.esr.common.model.comms.CommsLogEntry;
import gov.va.med.esr.common.model.lookup.ComLetterTemplateType;
import gov.va.med.esr.common.model.lookup.ComMailingStatusType;
import gov.va.med.esr.common.model.lookup.ComMailingTriggerType;
import gov.va.med.esr.common.model.person.Person;
import gov.va.med.esr.common.model.person.id.PersonIdEntityKey;
import gov.va.med.esr.common.model.person.id.VPIDEntityKey;
import gov.va.med.esr.common.persistent.comms.CommsLogEntryDAO;
import gov.va.med.esr.common.persistent.comms.CommsTemplateDAO;
import gov.va.med.esr.service.CommsLogService;
import gov.va.med.esr.service.DemographicService;
import gov.va.med.esr.service.LookupService;
import gov.va.med.esr.service.PersonService;
import gov.va.med.esr.service.ScheduledTaskService;
import gov.va.med.fw.batchprocess.DataFileProcessExecutionContext;
import gov.va.med.fw.batchprocess.DataProcessExecutionContext;
import gov.va.med.fw.batchprocess.ProcessStatistics;
import gov.va.med.fw.model.EntityKey;
import gov.va.med.fw.model.EntityKeyFactory;
import gov.va.med.fw.service.ServiceException;
import gov.va.med.fw.service.support.AbstractSpawnedThreadTask;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PVMailRespReturnedByUSPSFileProcessSpawnedThreadTask extends AbstractSpawnedThreadTask {
	
	/**
	 * Execution context shared with the spawning process and the other workers; it is injected
	 * before the run and set to null at the end of executeTask.
	 */
	private DataFileProcessExecutionContext context;
	
	private PVMailingResponseReturnedByUSPSFileData dataRecord;

	private PersonService personService;
	
	private CommsLogService commsLogService ;

	private DemographicService demographicService;
		
	private LookupService lookupService ;

	private CommsTemplateDAO comsTemplDAO;
	
	private CommsLogEntryDAO commsLogEntryDAO;

	private ScheduledTaskService scheduledTaskService;

	/**
	 * These statics are shared by every instance and thread, and each init() call reassigns them
	 * from the lookup service.
	 */
	private static ComMailingStatusType RETURN_BY_POST_OFFICE  = null;	 
	private static ComMailingTriggerType LETTER_TRIGGER_TYPE_AUTO = null;
	/**
	 * Taken from the context on the first run when nothing has been injected.
	 */
	ProcessStatistics stats;
 	private String rawData = null;
	/**
	 * Two-digit month, two-digit day and four-digit year with no separators.
	 */
	private String DATE_FORMAT= "MMddyyyy";
	/**
	 * Form numbers are matched with contains(), so any text that embeds one of these values
	 * matches it.
	 */
	private String FORM_NUMBER_650 = "742-650"; 
	private String FORM_NUMBER_651 = "742-651";
	private String FORM_NUMBER_652 = "742-652";
	private String FORM_NUMBER_652A = "742-652A";
	private String FORM_NUMBER_653 = "742-653";
	private String FORM_NUMBER_654 = "742-654";	
	private boolean ReminderLetterFlag = false;
		
	public PVMailRespReturnedByUSPSFileProcessSpawnedThreadTask () {
		super();
	}

	public DataFileProcessExecutionContext getContext(){
		return this.context;
	}
	public void setContext(DataFileProcessExecutionContext context){
		this.context = context;
	}

	public PVMailingResponseReturnedByUSPSFileData getDataRecord(){
		return this.dataRecord;
	}

	public void setDataRecord(PVMailingResponseReturnedByUSPSFileData dataRecord){
		this.dataRecord = dataRecord;
	}

	public DemographicService getDemographicService() { 
		return demographicService; 
	} 
	
	public void setDemographicService(DemographicService demographicService) { 
		this.demographicService = demographicService; 
	}

	/**
	 * A ServiceException from init is only logged and the row is still processed; any other
	 * Exception from init or processing is recorded by handleFailure.
	 */
	public void executeTask() throws Throwable {
		if(logger.isDebugEnabled()){
			logger.debug("PVMailRespReturnedByUSPSFileProcessSpawnedThreadTask started");
		}
		if (stats == null) {
			stats = context.getProcessStatistics();
		}	
		try {
			try {
				init();  
			}
			catch (ServiceException ex ) {
				logger.error("Exception in initializing lookup service :" + ex );
			}
			
			// An interrupted context skips processing, but the finally block still runs, so the
			// count is adjusted and the creator is notified in every case.
			if (! context.isInterrupted()){
				processReturnedByUSPSDataRecord(dataRecord);
			}
		}
		catch (Exception e) {
			handleFailure(context, dataRecord, e);
		}			
		finally{
			if(logger.isDebugEnabled()){
				logger.debug("PVMailRespReturnedByUSPSFileProcessSpawnedThreadTask ended");
			}
			
			// Runs in finally so the decrement happens on success, failure and interruption alike.
			PVMailingResponseReturnedByUSPSFileProcess.adjustTaskCount(context, -1);
			
			Object threadCreator = getThreadCreator(context);
			// notifyAll must be called while holding that object's monitor, otherwise Java throws
			// IllegalMonitorStateException.
			synchronized (threadCreator) {
				threadCreator.notifyAll();
			}
			if(logger.isDebugEnabled()){
				logger.debug("PVMailRespReturnedByUSPSFileProcessSpawnedThreadTask notified creator");
			}
			context = null;
		}
	}

	private Object getThreadCreator(DataProcessExecutionContext context) {
		return context.getContextData().get("threadCreator");
	}

	/**
	 * Increments the error count, then appends the record, the message and, when an exception is
	 * present, its stack trace to the exception data, in that order.
	 */
	private void handleFailure(DataFileProcessExecutionContext context, PVMailingResponseReturnedByUSPSFileData identityData, Exception e){
		String exceptionText = null;
		if(e == null){
			exceptionText = "Error: Unable to process identity data: " + identityData;
		}else{
			exceptionText = "Error: Unable process for identity data: " 
							+ identityData + " because of exception: " + e;
		}
		
		if(logger.isErrorEnabled()){
			logger.error(exceptionText);
		}
		context.getProcessStatistics().incrementNumberOfErrorRecords();
		context.getExceptionData().add(identityData);
		context.getExceptionData().add(exceptionText+"\n\n");
		if(e != null){

			// Captures the full stack trace as text so it can be stored with the exception data.
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			String trackTrace = sw.toString();
			
			context.getExceptionData().add(trackTrace);
		}	
	}

	public PersonService getPersonService() {
		return personService;
	}

	public void setPersonService(PersonService personService) {
		this.personService = personService;
	}

	public CommsLogService getCommsLogService() {
		return commsLogService;
	}

	public void setCommsLogService(CommsLogService commsLogService) {
		this.commsLogService = commsLogService;
	}

	public LookupService getLookupService() {
		return lookupService;
	}

	public void setLookupService(LookupService lookupService) {
		this.lookupService = lookupService;
	}

	public CommsTemplateDAO getComsTemplDAO() {
		return comsTemplDAO;
	}

	public void setComsTemplDAO(CommsTemplateDAO comsTemplDAO) {
		this.comsTemplDAO = comsTemplDAO;
	}

	public CommsLogEntryDAO getCommsLogEntryDAO() {
		return commsLogEntryDAO;
	}

	public void setCommsLogEntryDAO(CommsLogEntryDAO commsLogEntryDAO) {
		this.commsLogEntryDAO = commsLogEntryDAO;
	}

	public ScheduledTaskService getScheduledTaskService() {
		return scheduledTaskService;
	}

	public void setScheduledTaskService(ScheduledTaskService scheduledTaskService) {
		this.scheduledTaskService = scheduledTaskService;
	}

	protected void  processReturnedByUSPSDataRecord(PVMailingResponseReturnedByUSPSFileData dataRecord) throws Exception {

		// Kept in a field so the logging in getCodeByFormNumber can show the raw row.
		rawData = context.getCurrentRowRawData();
		if (validate(dataRecord, stats)) {
			String fileName = context.getCurrentFile().getName();
			CommsLogEntry onFileComsLogEntry = null;
			List<CommsLogEntry> commsLogList = null ;
			// Only a non-empty unique id leads to a database update. A blank id falls to the
			// logging branch below.
			if ( ! ((dataRecord.getUniqueId()) == null || (dataRecord.getUniqueId()).isEmpty()) ){
				// The id is parsed as a BigDecimal, so non-numeric text throws
				// NumberFormatException, which executeTask hands to handleFailure.
				EntityKey uniqueId = EntityKeyFactory.createEntityKey(new BigDecimal(dataRecord.getUniqueId()), CommsLogEntry.class); 
				onFileComsLogEntry =  (CommsLogEntry) getCommsLogEntryDAO().getByKey(uniqueId);
				if (onFileComsLogEntry == null) {
					// Throwing here routes the row to handleFailure, which counts it as an error.
					throw new Exception( "USPS retrun mail response from Print Vendor unable to find uniqueID= " + dataRecord.getUniqueId() + fileName + "Exception: ");
				}
				if(onFileComsLogEntry != null){	
					// Sets the mailing date and log XML, and throws if the row's VPID resolves to
					// no person id.
					onFileComsLogEntry = updatePVResponseUSPSReturnedCommsLog(onFileComsLogEntry,dataRecord,fileName);
					// The person is loaded through the log entry's own person id, not through the
					// VPID in the row.
					PersonIdEntityKey key = CommonEntityKeyFactory.createPersonIdEntityKey(onFileComsLogEntry.getPersonId() );
					Person personOnFle = getPersonService().getPerson(key);
					// A set IPN date is cleared, and both the 365-day and 326-day IP clocks for
					// the person are cancelled.
					if (onFileComsLogEntry.getIpnDate() != null) {
						onFileComsLogEntry.setIpnDate(null);
						getScheduledTaskService().cancelClock(personOnFle, Clock.Type.IP_365_DAY_CLOCK,Clock.Group.IP_CLOCK_GROUP);
						getScheduledTaskService().cancelClock(personOnFle, Clock.Type.IP_326_DAY_CLOCK,Clock.Group.IP_CLOCK_GROUP);
					}
					// The entry is saved first, then handed to undeliverable-mail handling in a
					// one-element list.
					commsLogService.update(onFileComsLogEntry);	
					commsLogList = new ArrayList<CommsLogEntry>();
					commsLogList.add(onFileComsLogEntry);
					commsLogService.processUndeliverableMail(commsLogList);
					// The success count is incremented only on this path.
					context.getProcessStatistics().incrementNumberOfSuccessfulRecords();
				}
			}else if ( (dataRecord.getUniqueId()) == null || (dataRecord.getUniqueId()).isEmpty() )  {
				//Records with no uniqueID are expected to be handled as returned mail by the confirmation file process
				logger.info("This record should have been processed as returned by USPS in the PVMailingResponseConfirmationFileProcess: FormNumber " + dataRecord.getFormNum() +  " ICN "+ dataRecord.getVpid());
			}		
		}
	}

	/**
	 * A row is rejected if validateData reports any message. The messages are joined with '^', so
	 * ["a","b"] becomes "^a^b"; the row is counted as an error and nothing is written.
	 */
	private boolean validate(PVMailingResponseReturnedByUSPSFileData dataRecord, ProcessStatistics stats) {
		if (dataRecord.validateData().size() > 0 ) {
			List  invalidData = dataRecord.validateData();
			String errMsg="";
			for (int i=0; i < invalidData.size(); i++) {
				errMsg = errMsg + "^" + (String) invalidData.get(i);
			}
			logger.error ("Mail Response from Print Vendor from returned USPS files cleanup process Failed - Missing Required Fields: " + errMsg);
			stats.incrementNumberOfErrorRecords();
			return false;
		}
		return true;

	}

	/**
	 * A fresh formatter is built on every call, so no SimpleDateFormat, which is not thread-safe,
	 * is shared across pooled threads. A parse failure is logged and rethrown as an
	 * IllegalArgumentException, so the entry is not updated.
	 */
	private Date convertStringToDate(String strdate) {
		Date date = null;
		DateFormat df = new SimpleDateFormat(DATE_FORMAT);
		try {
			date = df.parse(strdate);
		}
		catch (Exception ex) {
			logger.error(ex);
			throw new IllegalArgumentException("Unable to parse mailed date: " + strdate, ex);
		}
		return date;
	}

	/**
	 * Throws if the row's VPID maps to no person id. It sets the mailing date parsed from the row
	 * and stores the row's toString() as the log XML.
	 */
	private CommsLogEntry updatePVResponseUSPSReturnedCommsLog(CommsLogEntry onFileComsLogEntry, PVMailingResponseReturnedByUSPSFileData dataRecord, String fileName  ) throws Exception {
		VPIDEntityKey vpid = CommonEntityKeyFactory.createVPIDEntityKey(dataRecord.getVpid());
		PersonIdEntityKey personId = getPersonService().getPersonIdByVPID(vpid);
		if (personId == null) {
			throw new Exception("failed to retrieve person id by VPID in Print Vendor Data response for USPS returned process");
		}
			
		Date mailingDate = convertStringToDate(dataRecord.getDatemailed());
		onFileComsLogEntry.setMailingDate(mailingDate);
		onFileComsLogEntry.setLogXML(dataRecord.toString());
		
		return onFileComsLogEntry;	
	}
  
	/**
	 * Returns the template code for the first form number contained in formNum, and sets
	 * ReminderLetterFlag for 653 and 654. An unknown form is logged with the raw row and yields
	 * null.
	 */
	private ComLetterTemplateType.Code getCodeByFormNumber(String formNum) {
		ComLetterTemplateType.Code formType = null;
		try {
			if ( formNum.contains(FORM_NUMBER_650))  {
				formType = ComLetterTemplateType.FORM_NUMBER_650;
			}
			else if (formNum.contains(FORM_NUMBER_651)) {
				formType =  ComLetterTemplateType.FORM_NUMBER_651;			
			}
			else if (formNum.contains(FORM_NUMBER_652A)) {
				formType =  ComLetterTemplateType.FORM_NUMBER_652A;			
			}
			else if (formNum.contains(FORM_NUMBER_652)) {
				formType =  ComLetterTemplateType.FORM_NUMBER_652;			
			}
			else if (formNum.contains(FORM_NUMBER_653)) {
				formType =  ComLetterTemplateType.FORM_NUMBER_653;
				ReminderLetterFlag = true;
			}
			else if (formNum.contains(FORM_NUMBER_654)) {
				formType =  ComLetterTemplateType.FORM_NUMBER_654;
				ReminderLetterFlag = true;
			}
			else {
				throw new Exception ("Unknown Form Type in Data Extract File Process: " + formNum);
			}
		}
		catch (Exception ex) {
			logger.error("processDataRecord in Print File process- Exception processing data record: " + rawData , ex);
		}	
		return (formType);
	}

	/**
	 * Initialize information needed by the process.
	 * 	 
	 * @throws ServiceException 
	 */
	private void init() throws ServiceException {
	    if (lookupService == null) {
			lookupService = (LookupService)getComponent("lookupService");
		}
		ReminderLetterFlag= getReminderLetterFlag(dataRecord);
		RETURN_BY_POST_OFFICE = lookupService.getComMailingStatusTypeByCode(ComMailingStatusType.RETURN_BY_POST_OFFICE.getCode());
		LETTER_TRIGGER_TYPE_AUTO = lookupService.getComMailingTriggerTypeByCode(ComMailingTriggerType.COM_MAILING_TRIGGER_AUTOMATIC.getCode());
	}  
    
	/**
	 * True when the form number contains 742-653 or 742-654. A null form number throws
	 * NullPointerException, which executeTask's outer catch sends to handleFailure.
	 */
	private boolean getReminderLetterFlag(PVMailingResponseReturnedByUSPSFileData dataRecord) {
		String formNum = dataRecord.getFormNum();
		boolean reminderLetterFlag	= false;
		if (formNum.contains(FORM_NUMBER_654) || formNum.contains(FORM_NUMBER_653)) {
			reminderLetterFlag = true;
		}
		return (reminderLetterFlag);
	}
}
