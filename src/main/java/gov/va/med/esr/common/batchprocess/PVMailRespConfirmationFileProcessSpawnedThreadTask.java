/*
 * Processes one parsed row of a print-vendor mailing confirmation file on a spawned worker thread.
 * executeTask resolves the mailing-status and trigger lookups through init, then hands the row to
 * processConfDataRecord. If the row has a unique id, that method updates the matching
 * communication log entry. Otherwise it builds a new entry from the row's VPID, form number,
 * mailing date and address, and inserts it. For 650/651 letters it may set an IPN date and call
 * the rule service to start the IPN clocks, using day counts derived from the mailing date. Rows
 * whose VPID carries a hyphen are treated as returned by the post office and are routed by an
 * address comparison. On every exit, executeTask lowers the shared task count in the context and
 * wakes the thread creator.
 */
package gov.va.med.esr.common.batchprocess;

import gov.va.med.esr.common.model.CommonEntityKeyFactory;
import gov.va.med.esr.common.model.comms.CommsLogEntry;
import gov.va.med.esr.common.model.comms.CommsTemplate;
import gov.va.med.esr.common.model.ee.EnrollmentDetermination;
import gov.va.med.esr.common.model.lookup.ComLetterTemplateType;
import gov.va.med.esr.common.model.lookup.ComLetterType;
import gov.va.med.esr.common.model.lookup.ComMailingStatusType;
import gov.va.med.esr.common.model.lookup.ComMailingTriggerType;
import gov.va.med.esr.common.model.party.Address;
import gov.va.med.esr.common.model.person.Person;
import gov.va.med.esr.common.model.person.id.PersonIdEntityKey;
import gov.va.med.esr.common.model.person.id.VPIDEntityKey;
import gov.va.med.esr.common.persistent.comms.CommsLogEntryDAO;
import gov.va.med.esr.common.persistent.comms.CommsTemplateDAO;
import gov.va.med.esr.common.rule.service.EligibilityEnrollmentRuleService;
import gov.va.med.esr.common.util.CommonDateUtils;
import gov.va.med.esr.service.CommsLogService;
import gov.va.med.esr.service.DemographicService;
import gov.va.med.esr.service.EligibilityEnrollmentService;
import gov.va.med.esr.service.LookupService;
import gov.va.med.esr.service.PersonService;
import gov.va.med.esr.service.ScheduledTaskService;
import gov.va.med.esr.service.UnknownLookupCodeException;
import gov.va.med.esr.service.UnknownLookupTypeException;
import gov.va.med.fw.batchprocess.DataFileProcessExecutionContext;
import gov.va.med.fw.batchprocess.DataProcessExecutionContext;
import gov.va.med.fw.batchprocess.ProcessStatistics;
import gov.va.med.fw.model.EntityKey;
import gov.va.med.fw.model.EntityKeyFactory;
import gov.va.med.fw.service.ServiceException;
import gov.va.med.fw.service.support.AbstractSpawnedThreadTask;
import gov.va.med.fw.util.DateUtils;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * One instance carries a single row; the context, data record and services are injected through
 * the setters before executeTask runs.
 */
public class PVMailRespConfirmationFileProcessSpawnedThreadTask extends
		AbstractSpawnedThreadTask {

	/**
	 * Shared execution context that supplies the current file, the raw row text, statistics, the
	 * exception data list and the thread creator object; executeTask nulls it on exit, so an
	 * instance serves one run.
	 */
	private DataFileProcessExecutionContext context;
	private PVMailingResponseConfirmationFileData dataRecord;
	private PersonService personService;
	private EligibilityEnrollmentRuleService eligibilityEnrollmentRuleService;
	private EligibilityEnrollmentService eligibilityEnrollmentService;
	 private CommsLogService commsLogService;
	    private DemographicService demographicService;
	 private LookupService lookupService;	    
	    private CommsTemplateDAO comsTemplDAO;
	    private CommsLogEntryDAO commsLogEntryDAO;
	    private ScheduledTaskService scheduledTaskService;
	/**
	 * These lookup values are static, so they are shared by every task instance; each call to init
	 * reassigns them from the lookup service.
	 */
	private static ComMailingStatusType MAILED_BY_PRINT_VENDOR = null;
	private static ComMailingStatusType RETURN_BY_POST_OFFICE = null;
    
    
	/**
	 * Trigger type stamped on every newly built log entry in
	 * updateHistoryPVResponseConfirmationReturnedCommsLog.
	 */
	private static ComMailingTriggerType LETTER_TRIGGER_TYPE_AUTO = null;
	/**
	 * Taken from the context in executeTask when not already set; validate reports invalid rows
	 * into it.
	 */
	ProcessStatistics stats;
 

	/**
	 * Raw text of the current row, captured in processConfDataRecord and read only by the error
	 * log in getCodeByFormNumber.
	 */
	private String rawData = null;
	/**
	 * Pattern for the row's mailing date: two-digit month, two-digit day and four-digit year with
	 * no separators.
	 */
	private String DATE_FORMAT = "MMddyyyy";

	/**
	 * Captured once when the task is constructed; every elapsed-day and same-day check compares
	 * against this instant rather than the time the row is processed.
	 */
	Date TODAYS_DATE = new Date();
	/**
	 * Length of the main IPN clock; the days still to run are 365 minus the days since mailing, so
	 * a letter mailed 40 days earlier gets 325.
	 */
	private static long maxDaysToTriggerClock = 365;
 	
	/**
	 * These values are matched with contains, so a form number with extra text around the code
	 * still maps to its template type.
	 */
	private  String FORM_NUMBER_650 = "742-650";
    private  String FORM_NUMBER_651 = "742-651";
    private  String FORM_NUMBER_652 = "742-652";
    private  String FORM_NUMBER_652A = "742-652A";
    private  String FORM_NUMBER_653 = "742-653";
    private  String FORM_NUMBER_654 = "742-654";
    
	/**
	 * Set by init to true when the form number contains 653 or 654.
	 */
	private boolean ReminderLetterFlag = false;
	/**
	 * Fixed clock lengths used once 321 or more days have passed since mailing; 321 is 366 minus
	 * these 45 days, which is also how far reCalculateIpnDate moves back.
	 */
	private static int notificationElapseDays = 45;
	private static int notificationAdjustedDays = 5;
	/**
	 * Length of the notification clock; a letter mailed 40 days earlier gets 326 - 40 = 286 days.
	 */
	private static long maxDaysToTriggerNotificationClock = 326;
	
	
	
	/**
	 * @return the context
	 */
	public DataFileProcessExecutionContext getContext() {
		return context;
	}

	/**
	 * @param context
	 *            the context to set
	 */ 
	public void setContext(DataFileProcessExecutionContext context) {
		this.context = context;
	}

	/**
	 * @return the dataRecord
	 */
	public PVMailingResponseConfirmationFileData getDataRecord() {
		return dataRecord;
	}

	/**
	 * @param dataRecord
	 *            the dataRecord to set
	 */
	public void setDataRecord(
			PVMailingResponseConfirmationFileData dataRecord) {
		this.dataRecord = dataRecord;
	}

	/**
	 * @return the demographicService
	 */
	public DemographicService getDemographicService() {
		return demographicService;
	}
	/**
	 * @param demographicService the demographicService to set
	 */
	public void setDemographicService(DemographicService demographicService) {
		this.demographicService = demographicService;
	}

	
	/*
	 * (non-Javadoc)
	 * 
	 * @see gov.va.med.fw.service.support.AbstractSpawnedThreadTask#executeTask
	 * ()
	 */
	public void executeTask() throws Throwable {

		if (logger.isDebugEnabled()) {
			logger.debug("PVMailRespConfirmationFileProcessSpawnedThreadTask started");
		} 

		// Statistics injected beforehand take precedence; otherwise the context's statistics are
		// used.
		if (stats == null) {
			stats = context.getProcessStatistics();
		}
 
		 

		// Any exception from init or from processing is handled by handleFailure, which counts the
		// row as an error and records it; the task then returns normally instead of propagating
		// the exception.
		try { 
				try {
					// A lookup failure is logged and then fails the record.
					init();
				} catch (ServiceException ex) {
					logger
							.error("Exception in initializing lookup service :",
									ex);
					throw ex;
				}

			// An interrupted context skips the row entirely, and it is counted neither as a
			// success nor as an error.
			if (!context.isInterrupted()) {
				processConfDataRecord(dataRecord);
			}
		}
		catch (Exception e) {
			handleFailure(context, dataRecord, e);
			// The stack trace is also printed to standard error, in addition to the copy
			// handleFailure writes into the exception data.
			e.printStackTrace();

		
			return;
		} finally { 

			if (logger.isDebugEnabled()) {
				logger.debug("PVMailRespConfirmationFileProcessSpawnedThreadTask ended");
			}

			// This runs in the finally block, so the spawning process's count of running tasks
			// drops by one on every path, including failures and the early return.
			PVMailingResponseConfirmationFileProcess.adjustTaskCount(context,  
					-1);

			// signal that one of the spawned threads are finished
			// the threadCreator waits for one of the threads to finish
			Object threadCreator = getThreadCreator(context);
			// notifyAll may only be called while holding the object's monitor, so the synchronized
			// block is required to avoid an IllegalMonitorStateException.
			synchronized (threadCreator) {

				threadCreator.notifyAll();
			}

			if (logger.isDebugEnabled()) {
				logger.debug("PVMailRespConfirmationFileProcessSpawnedThreadTask notified creator");
			}

			// help the garbage collector clear out some variables
			context = null;
		}
	}

	/**
	 * @param context
	 * @return the thread creator stored in the context data
	 */
	private Object getThreadCreator(DataProcessExecutionContext context) {
		// Returns the object stored under the key "threadCreator" in the context data; executeTask
		// synchronizes on it and notifies it.
		return context.getContextData().get("threadCreator");
	}

	/**
	 * Logs the failure, raises the error count, and appends the row, the message and the stack
	 * trace, in that order, to the context's exception data. A null exception gives a shorter
	 * message and no trace.
	 */
	private void handleFailure(DataFileProcessExecutionContext context,
			PVMailingResponseConfirmationFileData identityData, Exception e) {

		String exceptionText = null;
		if (e == null) {
			exceptionText = "Error: Unable to process identity data: "
					+ identityData;
		} else {
			exceptionText = "Error: Unable process for identity data: "
					+ identityData + " because of exception: " + e;
		}

		// generate the internal error
		if (logger.isErrorEnabled()) {
			logger.error(exceptionText, e);
		}

		// update the statistics
		context.getProcessStatistics().incrementNumberOfErrorRecords();

		// write the exception data
		context.getExceptionData().add(identityData);
		// The trailing blank lines separate one failed row's entry from the next in the exception
		// output.
		context.getExceptionData().add(exceptionText + "\n\n");

		if (e != null) {
			// write the stack trace
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			String trackTrace = sw.toString();

			context.getExceptionData().add(trackTrace);
		}
	}

	/**
	 * @return the personService
	 */
	public PersonService getPersonService() {
		return personService;
	}

	/**
	 * @param personService
	 *            the personService to set
	 */
	public void setPersonService(PersonService personService) {
		this.personService = personService;
	}

	/**
	 * @return the eligibilityEnrollmentRuleService
	 */
	public EligibilityEnrollmentRuleService getEligibilityEnrollmentRuleService() {
		return eligibilityEnrollmentRuleService;
	}

	/**
	 * @param eligibilityEnrollmentRuleService
	 *            the eligibilityEnrollmentRuleService to set
	 */
	public void setEligibilityEnrollmentRuleService(
			EligibilityEnrollmentRuleService eligibilityEnrollmentRuleService) {
		this.eligibilityEnrollmentRuleService = eligibilityEnrollmentRuleService;
	}

	/**
	 * @return the eligibilityEnrollmentService
	 */
	public EligibilityEnrollmentService getEligibilityEnrollmentService() {
		return eligibilityEnrollmentService;
	}

	/**
	 * @param eligibilityEnrollmentService
	 *            the eligibilityEnrollmentService to set
	 */
	public void setEligibilityEnrollmentService(
			EligibilityEnrollmentService eligibilityEnrollmentService) {
		this.eligibilityEnrollmentService = eligibilityEnrollmentService;
	}

	/**
	 * return the commsLogService.
	 */
	public CommsLogService getCommsLogService() {
		return commsLogService;
	}

	/** set the commsLogService 
	 */
	public void setCommsLogService(CommsLogService commsLogService) {
		this.commsLogService = commsLogService;
	}

	/**
	 * @return the lookupService
	 */
	public LookupService getLookupService() {
		return lookupService;
	}

	/**
	 * @param lookupService
	 *            the lookupService to set
	 */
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

	public void setScheduledTaskService(
			ScheduledTaskService scheduledTaskService) {
		this.scheduledTaskService = scheduledTaskService;
	}

	

	/**
	 * Routes the row either to an update of an existing log entry, when a unique id is present, or
	 * to the creation of a new entry identified by VPID. Each path that finishes counts the row as
	 * a success.
	 */
	protected void processConfDataRecord(PVMailingResponseConfirmationFileData dataRecord) throws Exception {
	
		rawData = context.getCurrentRowRawData();
		// The full clock lengths remain in use when the mailing date is today or later.
		long daysToTriggerClock = maxDaysToTriggerClock;
		long daysToTriggerNotificationClock = maxDaysToTriggerNotificationClock;

		// An invalid row is counted as an error inside validate and then skipped, with no
		// exception and no success count.
		if (validate(dataRecord, stats)) {

			String fileName = context.getCurrentFile().getName();
			CommsLogEntry onFileComsLogEntry = null;

			if (dataRecord.getUniqueId() != null
					&& !dataRecord.getUniqueId().isEmpty()) {
				// The unique id is parsed as a number, so a non-numeric id throws
				// NumberFormatException and executeTask records the row as a failure.
				EntityKey uniqueId = EntityKeyFactory.createEntityKey(new BigDecimal( dataRecord.getUniqueId()),
						CommsLogEntry.class);	 
				onFileComsLogEntry =  (CommsLogEntry)getCommsLogEntryDAO().getByKey(uniqueId);
				// A unique id with no stored entry fails the row through executeTask's handler.
				if (onFileComsLogEntry == null) {throw new Exception("Confirmation retrun mail response from Print Vendor unable to find uniqueID= "+dataRecord.getUniqueId() +fileName +"Exception: ");}

				if (onFileComsLogEntry != null) {
					// Only the mailing date and the logged row text are overwritten on the stored
					// entry.
					onFileComsLogEntry = updatePVResponseConfirmationReturnedCommsLog(
							onFileComsLogEntry, dataRecord);
					// The mailed-by-print-vendor status is added whether or not the clocks start.
					onFileComsLogEntry.addMailingStatus(MAILED_BY_PRINT_VENDOR);

					// The && operators short-circuit, so startClocks and its service lookups run
					// only for 650/651 letters whose mailing date parsed.
					if (onFileComsLogEntry.getMailingDate() != null
							&& isPendingLetter(onFileComsLogEntry)
							&& startClocks(onFileComsLogEntry)) {
						// A past mailing date shortens both clocks by the days elapsed; mailed 30
						// days before TODAYS_DATE gives 365 - 30 = 335 and 326 - 30 = 296.
						if (onFileComsLogEntry.getMailingDate()
								.compareTo(TODAYS_DATE) < 0) {
							daysToTriggerClock = maxDaysToTriggerClock
									- elapsedDays(onFileComsLogEntry
											.getMailingDate());

							daysToTriggerNotificationClock = maxDaysToTriggerNotificationClock
									- elapsedDays(onFileComsLogEntry
											.getMailingDate());
						} 
						// The IPN date is set to the mailing date, and the entry is saved before
						// the rule service runs, so the update remains even if the rule call
						// throws.
						onFileComsLogEntry.setIpnDate( onFileComsLogEntry.getMailingDate());
						commsLogService.update(onFileComsLogEntry); 
						// A rule failure is logged and counted as an error record here, and the
						// row still reaches the success increment below.
						try{ 
							Person onfileperson = getPersonService().getPerson(CommonEntityKeyFactory.createPersonIdEntityKey(onFileComsLogEntry.getPersonId()));
							 getEligibilityEnrollmentRuleService()
						.processPersonIPN365Clock(onfileperson,
								onfileperson,
							daysToTriggerClock, true, false, daysToTriggerNotificationClock);}
						
					catch (Exception e) {
						
							logger.error("Exception in Print Vendor Data Extract File Process while executing process person rule flow " , e);
							context.getProcessStatistics()
							.incrementNumberOfErrorRecords();
					} }
			        else 
					{ 
			        	commsLogService.update(onFileComsLogEntry); 
					} 

					context.getProcessStatistics()
							.incrementNumberOfSuccessfulRecords();

				}
			
			}
			else {
				// No unique id: a new log entry is built from the row and inserted. A VPID
				// containing a hyphen marks the letter as returned by the post office.
				boolean taggedForReturn = false;
				boolean addressMatched = false;
				     PersonIdEntityKey key=null;
					 Person onfileperson= null;
					 List<CommsLogEntry> commsLogList= null;
					 boolean metExclusion = false;
				if (hasReturnedUSPS(dataRecord.getVpid())) taggedForReturn = true;
	 
			 
			 // Builds the new entry and resolves the person from the part of the VPID before any
			 // hyphen; an unknown VPID throws and fails the row.
			 onFileComsLogEntry= updateHistoryPVResponseConfirmationReturnedCommsLog(new CommsLogEntry(), dataRecord);
			 key = CommonEntityKeyFactory.createPersonIdEntityKey(onFileComsLogEntry.getPersonId());
			 onfileperson = getPersonService().getPerson(key);
		 
			 
			 // The returned address is attached first; addressMatched may replace it with the
			 // person's letter address when all fields match.
			 attachUSPSReturnedAddress(onFileComsLogEntry, dataRecord);
			 addressMatched = addressMatched(onfileperson, onFileComsLogEntry);
			 logger.info("The address after match is detected: " +onFileComsLogEntry.getAddress());
			   
				if (!taggedForReturn) {
					// No IPN date is set and no clock starts when the letter was mailed on the
					// same day as TODAYS_DATE, or when a 650/651 entry for this person already has
					// an IPN date.
					if (DateUtils.isSameDay(onFileComsLogEntry.getMailingDate(), TODAYS_DATE) || hasIPNDate(dataRecord) ) 
					{}
					else {if (elapsedDays(onFileComsLogEntry.getMailingDate()) <321){
						onFileComsLogEntry.setIpnDate(onFileComsLogEntry.getMailingDate());
						 daysToTriggerClock = maxDaysToTriggerClock
									- elapsedDays(onFileComsLogEntry
											.getMailingDate());
							daysToTriggerNotificationClock = maxDaysToTriggerNotificationClock
									- elapsedDays(onFileComsLogEntry
											.getMailingDate());
					 // The rule service's boolean result decides below whether the IPN date set
					 // here is kept.
					 metExclusion =getEligibilityEnrollmentRuleService()
									.processPersonIPN365Clock(onfileperson,
											onfileperson,
										daysToTriggerClock, true, false, daysToTriggerNotificationClock);
					}
					else {
						// At 321 days or more, the fixed 45 and 5 day clocks apply, and the IPN
						// date is placed 321 days before TODAYS_DATE instead of at the mailing
						// date.
						daysToTriggerClock =  notificationElapseDays;
						daysToTriggerNotificationClock = notificationAdjustedDays;
						onFileComsLogEntry.setIpnDate(reCalculateIpnDate());
						 metExclusion =(getEligibilityEnrollmentRuleService()
									.processPersonIPN365Clock(onfileperson,
											onfileperson,
										daysToTriggerClock, true, false, daysToTriggerNotificationClock));
					}
				}
				// When the rule service reports an exclusion, the entry is inserted without an IPN
				// date.
				if (metExclusion) onFileComsLogEntry.setIpnDate(null);
				onFileComsLogEntry.addMailingStatus(MAILED_BY_PRINT_VENDOR);
				commsLogService.insert(onFileComsLogEntry); } 
				 
				else
			       {  
				// When the returned address matches, the entry is inserted before being passed, as
				// a one-element list, to undeliverable-mail processing.
				if (addressMatched){
					  logger.info("------Address Matched to ProcessUndeliverableMail----");
					  commsLogService.insert(onFileComsLogEntry);
					  commsLogList=new ArrayList<CommsLogEntry>();
					  commsLogList.add(onFileComsLogEntry);
					  commsLogService.processUndeliverableMail(commsLogList);
				}
				else {	
					// A non-matching returned address only gets the returned-by-post-office status
					// and is inserted, without undeliverable-mail processing.
					logger.info("------Address Did NOT MATCH----");
	     			onFileComsLogEntry.addMailingStatus(RETURN_BY_POST_OFFICE);
					commsLogService.insert(onFileComsLogEntry);
			}
				}
				  
				

				// Both the returned and non-returned branches count the row as a success.
				context.getProcessStatistics().incrementNumberOfSuccessfulRecords();

			}
		}
		
	}

	/**
	 * Joins every message from validateData with a "^" prefix, so messages A and B log as "^A^B";
	 * any message makes the row invalid and counts it as an error.
	 */
	private boolean validate(PVMailingResponseConfirmationFileData dataRecord,
			ProcessStatistics stats) {
		if (dataRecord.validateData().size() > 0) {
			List invalidData = dataRecord.validateData();
			String errMsg = "";
			for (int i = 0; i < invalidData.size(); i++) {
				errMsg = errMsg + "^" + (String) invalidData.get(i);
			}
			logger
					.error("Mail Response from Print Vendor from returned confirmation files cleanup process Failed - Missing Required Fields: "
							+ errMsg);
			stats.incrementNumberOfErrorRecords();
			return false;
		} else {
			return true;
		}
	}
 
	/**
	 * Pending means the form number exactly equals the 650 or 651 code, unlike the contains
	 * matching used on the row's form number.
	 */
	private boolean isPendingLetter(CommsLogEntry onFileComsLogEntry) {
		boolean isPending = false;
		if (onFileComsLogEntry.getFormNumber().equals(
				ComLetterTemplateType.FORM_NUMBER_650.getCode())
				|| onFileComsLogEntry.getFormNumber().equals(
						ComLetterTemplateType.FORM_NUMBER_651.getCode())) {
			isPending = true;
		}
		return isPending;
	}

	 
	 
	/**
	 * A new SimpleDateFormat is created on each call because that class is not thread-safe. A
	 * parse failure is logged and returns null, which keeps the clock condition in the unique-id
	 * path false.
	 */
	private Date convertStringToDate(String  strdate) {
		Date date=null;
		DateFormat df = new SimpleDateFormat(DATE_FORMAT);
		 
		 try {
			 
			  date =  df.parse(strdate);
			   
			} catch (Exception ex) {

				logger.error(ex);

			}
		return date;
	}
	
	
/**
 * Returned letters are marked by a hyphen after the first character of the VPID, so "123-R" counts
 * but a leading hyphen does not.
 */
private boolean hasReturnedUSPS(String icn) {
	 boolean isReturned= false;
	 if (icn.indexOf("-")>0) isReturned=true;
	 return isReturned;
}

/**
 * Keeps the text before the first hyphen, so "123-R" becomes "123"; a VPID without a hyphen is
 * returned unchanged.
 */
private String getICN(String icn) {
	String retrievedIcn = icn;
	
	if (icn.indexOf("-")>0) {
		retrievedIcn = icn.substring(0, icn.indexOf("-"));
	}
	
	return retrievedIcn;
}

/**
 * Compares the person's letter address with the returned address field by field, ignoring case.
 * Letter fields are trimmed and blanks become null, so a blank letter field matches only a null
 * returned field. On a match, the entry takes the letter address, with its county uppercased.
 */
@SuppressWarnings("static-access")
private boolean addressMatched(Person person, CommsLogEntry logEntry) throws ServiceException {
	  
	    boolean isAddressMatched = false;
	   Address addressToMail = demographicService.getLetterAddress(person);
	   Address uspsMailed= logEntry.getAddress();
	   
	   if(addressToMail!=null && uspsMailed!=null)
	   { 
	 String addressZipCode = getMailingAddressZip(addressToMail, uspsMailed) ;
	 // Logs the zip comparison separately from the full result, to show which field decided a
	 // mismatch.
	 logger.info("AddressZipCode matched: " + (StringUtils.equalsIgnoreCase(StringUtils.stripToNull(addressZipCode), uspsMailed.getZipCode())));
 	 if(StringUtils.equalsIgnoreCase( StringUtils.stripToNull(addressToMail.getLine1()) ,uspsMailed.getLine1()) &&
			  StringUtils.equalsIgnoreCase(StringUtils.stripToNull( addressToMail.getLine2()),uspsMailed.getLine2()) &&
			  StringUtils.equalsIgnoreCase(StringUtils.stripToNull(addressToMail.getCity()),uspsMailed.getCity()) &&
			  StringUtils.equalsIgnoreCase(StringUtils.stripToNull(addressToMail.getState()),uspsMailed.getState()) &&
			  StringUtils.equalsIgnoreCase( StringUtils.stripToNull(addressZipCode),uspsMailed.getZipCode())
			 )
	 
	 {if (addressToMail.getCounty() != null) {addressToMail.setCounty(addressToMail.getCounty().toUpperCase());}
	   logEntry.setAddress(addressToMail);
	   isAddressMatched = true; }
	   }
	   logger.info("Was the address a match: " +isAddressMatched);
	   return isAddressMatched;
	 
	  
}
	
	
	/**
	 * Fills a new entry with the person id resolved from the VPID prefix, the recipient, the
	 * enrollment letter type, the automatic trigger, the parsed mailing date, the row text and the
	 * first template for the form number. An unrecognized form number makes getCodeByFormNumber
	 * return null, so the getCode call throws and the row fails.
	 */
	private CommsLogEntry updateHistoryPVResponseConfirmationReturnedCommsLog(
			CommsLogEntry onFileComsLogEntry, PVMailingResponseConfirmationFileData dataRecord) throws Exception {

		VPIDEntityKey vpid = CommonEntityKeyFactory
				.createVPIDEntityKey(getICN(dataRecord
						.getVpid()));
		PersonIdEntityKey personId = getPersonService().getPersonIdByVPID(vpid);
		if (personId == null) {throw new Exception("failed to retrieve person id by VPID in Print Vendor Data response for confirmation returned process");}
		onFileComsLogEntry.setPersonId(new BigDecimal(
				personId.getKeyValueAsString()));
		onFileComsLogEntry.setRecipient("Veteran");
		onFileComsLogEntry.setLetterType(this.getLookupService()
				.getComLetterTypeByCode(
						ComLetterType.CODE_ENROLLMENT.getCode()));
		onFileComsLogEntry.setComMailingTriggerType(LETTER_TRIGGER_TYPE_AUTO);
		Date mailingDate = convertStringToDate(dataRecord.getDatemailed()) ;
		onFileComsLogEntry.setMailingDate(mailingDate);
		onFileComsLogEntry.setLogXML(dataRecord.toString());
		onFileComsLogEntry.setTemplate((CommsTemplate) getComsTemplDAO()
				.findTemplateListByFormNumber(
						getCodeByFormNumber(dataRecord.getFormNum())
								.getCode()).get(0));
		return onFileComsLogEntry;
	}
	
	
	/**
	 * Used for entries that already exist; their other fields stay as stored.
	 */
	private CommsLogEntry updatePVResponseConfirmationReturnedCommsLog(
			CommsLogEntry onFileComsLogEntry, PVMailingResponseConfirmationFileData dataRecord) throws Exception {

		Date mailingDate = convertStringToDate(dataRecord.getDatemailed()) ;
		onFileComsLogEntry.setMailingDate(mailingDate);
		onFileComsLogEntry.setLogXML(dataRecord.toString());
		return onFileComsLogEntry;
	}

	private CommsLogEntry attachUSPSReturnedAddress(
			CommsLogEntry onFileComsLogEntry,
			PVMailingResponseConfirmationFileData dataRecord) throws Exception {
        Address uspsReturnAddress= createMailingAddressFromResponseFile(dataRecord);
		onFileComsLogEntry.setAddress(uspsReturnAddress);
		return onFileComsLogEntry;
	}
	
	
	private Address createMailingAddressFromResponseFile(PVMailingResponseConfirmationFileData fileData) throws UnknownLookupTypeException,
	UnknownLookupCodeException {
		Address address = new Address();
  		address.setLine1(fileData.getAddressline1());
   		address.setLine2(fileData.getAddressline2());
  		address.setCity(fileData.getCity());
		address.setState(fileData.getState());
		address.setZipCode(fileData.getZip()); 		
		return address;
	}

	/**
	 * Maps the first form code found in the text to its template type. 652A is checked before 652
	 * because "742-652A" also contains "742-652". An unknown form is logged with the raw row and
	 * yields null.
	 */
	private ComLetterTemplateType.Code getCodeByFormNumber(String formNum) {
		ComLetterTemplateType.Code formType = null;
		try {
			if (formNum.contains(FORM_NUMBER_650))
				formType = ComLetterTemplateType.FORM_NUMBER_650;
			else if (formNum.contains(FORM_NUMBER_651))
				formType = ComLetterTemplateType.FORM_NUMBER_651;
			else if (formNum.contains(FORM_NUMBER_652A))
				formType = ComLetterTemplateType.FORM_NUMBER_652A;
			else if (formNum.contains(FORM_NUMBER_652))
				formType = ComLetterTemplateType.FORM_NUMBER_652;
			else if (formNum.contains(FORM_NUMBER_653))
				formType = ComLetterTemplateType.FORM_NUMBER_653;
			else if (formNum.contains(FORM_NUMBER_654))
				formType = ComLetterTemplateType.FORM_NUMBER_654;
			else
				throw new Exception("Unknown Form Type in Data Extract File Process: " + formNum);
		
			
		} catch (Exception ex) {
			logger
					.error(
							"processDataRecord in Print File process- Exception processing data record: "
									+ rawData, ex);
		}
		return formType;
	}
	/**
	 * Falls back to looking up the lookup service as a component when it was not injected. The
	 * status and trigger lookups are refetched on every run, and a ServiceException propagates to
	 * executeTask.
	 */
	private void init() throws ServiceException {
		

		if (lookupService == null) {
			lookupService = (LookupService) getComponent("lookupService");

		}
		ReminderLetterFlag =  getReminderLetterFlag(dataRecord);

		MAILED_BY_PRINT_VENDOR = lookupService
				.getComMailingStatusTypeByCode(ComMailingStatusType.MAILED_BY_PRINT_VENDOR.getCode());
		
		RETURN_BY_POST_OFFICE = lookupService
				.getComMailingStatusTypeByCode(ComMailingStatusType.RETURN_BY_POST_OFFICE.getCode());
		 
		LETTER_TRIGGER_TYPE_AUTO = lookupService
				.getComMailingTriggerTypeByCode(ComMailingTriggerType.COM_MAILING_TRIGGER_AUTOMATIC
						.getCode());
	}

	
	/**
	 * True when the form number contains the 653 or 654 code.
	 */
	private boolean getReminderLetterFlag(PVMailingResponseConfirmationFileData dataRecord)
	{String formNum= dataRecord.getFormNum();
	boolean reminderLetterFlag = false;
	
	if (formNum.contains(FORM_NUMBER_654) || formNum.contains(FORM_NUMBER_653)) 
	{
		reminderLetterFlag = true;
	}
	
	
	
	return reminderLetterFlag;}
	
 

	
/**
 * Uses the VPID exactly as the row gives it. A ServiceException is logged and treated as no IPN
 * date. Returns true once any 650/651 entry for the person has an IPN date.
 */
private boolean hasIPNDate( PVMailingResponseConfirmationFileData dataRecord)
{ 
	List logs = null ;
	 
	VPIDEntityKey vpid = CommonEntityKeyFactory.createVPIDEntityKey(dataRecord.getVpid());
	BigDecimal personId;
	try {
		personId = this.getPersonService().getPersonIdByVPID(vpid).getKeyValue();
		 logs = getCommsLogService().findLogEntriesByPersonId(personId);
	} catch (ServiceException e) {
		logger.error("Failed to get CommsLog" , e);
	}
	 
	if (logs!=null && logs.size()>0)
	{
		Iterator iter = logs.iterator();
		while (iter.hasNext()) {
			CommsLogEntry log = (CommsLogEntry)(iter.next());
			 if (log.getFormNumber().equals(
						ComLetterTemplateType.FORM_NUMBER_650.getCode())
						|| log.getFormNumber().equals(
								ComLetterTemplateType.FORM_NUMBER_651.getCode()))
			 {
				 if (log.getIpnDate() != null)
				 {return true;}}
			 
			}
		 
		
	}
	
	return false;

}

	/*
	 * Decides whether the IPN clocks start for the letter. Without a close or
	 * cancel/decline enrollment, the clocks do not start when a 650/651 letter
	 * already has an IPN date. Otherwise they do not start when the letter was
	 * created before the effective date of that enrollment (or, on the same
	 * day, before its modification), or when a 650/651 letter already has an
	 * IPN date.
	 */


	
    private boolean startClocks(CommsLogEntry onFileComsLogEntry)
    {   List logs = null ;
    	EnrollmentDetermination clsAppEE = null;
		EnrollmentDetermination cancelDeclineEE = null;
		EnrollmentDetermination tempEE = null;
    	VPIDEntityKey vpid = CommonEntityKeyFactory.createVPIDEntityKey(dataRecord.getVpid());
    	BigDecimal personId;
		try {
			// The person id, log entries and the latest close or cancel/decline enrollment are all
			// loaded up front; any ServiceException returns false.
			personId = getPersonService().getPersonIdByVPID(vpid).getKeyValue();
			logs = getCommsLogService().findLogEntriesByPersonId(personId);
			Person onFilePerson = getPersonService().getPerson(CommonEntityKeyFactory.createPersonIdEntityKey(personId));
			EntityKey key = onFilePerson.getEntityKey();
			clsAppEE = getEligibilityEnrollmentService().getMostRecentCloseApplication(key);
			cancelDeclineEE = getEligibilityEnrollmentService().getMostRecentCancelDeclineED(key);
			// The enrollment service chooses the latest of the most recent close application and
			// cancel/decline determinations, either of which may be null.
			tempEE = getEligibilityEnrollmentService().getLatestEnrollmentForCloseOrCancelDecline(clsAppEE, cancelDeclineEE);
		} catch (ServiceException e) {
			logger.error("Failed to get CommsLog" , e);
			return false;
		}

    	// A lookup failure above returns before this point, so the clocks do not start.
    	if(tempEE == null){
    		if(hasIpnDate(logs)) return false;
    	}else{
    		// When the enrollment's effective date or the entry's creation date is missing, the
    		// method returns true without checking existing IPN dates.
    		if(tempEE.getEffectiveDate()!=null && onFileComsLogEntry != null && onFileComsLogEntry.getCreatedOn() != null){
    			if(DateUtils.isBefore(onFileComsLogEntry.getCreatedOn(),tempEE.getEffectiveDate())){
    				return false; 
    			}
    			else if(DateUtils.isSameDay(onFileComsLogEntry.getCreatedOn(),tempEE.getEffectiveDate())){
    				// On the same day as the effective date, an entry created before the
    				// enrollment's modification time does not start the clocks.
    				if(DateUtils.isBefore(onFileComsLogEntry.getCreatedOn(),tempEE.getModifiedOn())){
    					return false;
    				}else if(hasIpnDate(logs)){
    					return false;
    				}
    			}else if(hasIpnDate(logs)){
        			return false;
        		}
    		}
    	}
    	return true;
    }
 
	
	/**
	 * Same check as hasIPNDate, but on a list already loaded by the caller: true when any 650/651
	 * entry has an IPN date.
	 */
	private boolean hasIpnDate(List logs) {
		if (logs != null && logs.size() > 0) {
			Iterator iter = logs.iterator();
			while (iter.hasNext()) {
				CommsLogEntry log = (CommsLogEntry) (iter.next());
				if (log.getFormNumber().equals(
						ComLetterTemplateType.FORM_NUMBER_650.getCode())
						|| log
								.getFormNumber()
								.equals(
										ComLetterTemplateType.FORM_NUMBER_651
												.getCode())) {
					if (log.getIpnDate() != null) {
						return true;
					}
				}

			}
		}
		return false;
	}
	
 
	/**
	 * Day count from the mailing date to TODAYS_DATE via CommonDateUtils; used both to shorten the
	 * clocks and to choose the 321-day branch.
	 */
	private long elapsedDays(Date mailingDate) {
		return CommonDateUtils.getDays(mailingDate, TODAYS_DATE);

	}
	
	/**
	 * Builds "zip-plus4" from the letter address only when the returned zip is longer than five
	 * characters and both letter parts are present. A returned "12345-6789" against letter parts
	 * "12345" and "6789" gives "12345-6789"; a returned "12345" gives just "12345".
	 */
	private static  String getMailingAddressZip(Address address, Address uspsAddress)
	 {
	    
	      String val = null;
	      int zipLength = 0;
	      if (StringUtils.isNotBlank(uspsAddress.getZipCode()))
	        zipLength = uspsAddress.getZipCode().length();
	      if ((StringUtils.isNotBlank(address.getZipCode())) &&(zipLength > 5) && (StringUtils.isNotBlank(address.getZipPlus4())))
	        val = address.getZipCode() + "-" + address.getZipPlus4();
	      if (val == null) {
	        val = address.getZipCode();
	      }
	      return val;
	  }
	
	/**
	 * Moves the given date forward by 366 - 45 = 321 days.
	 */
	private Date reCalculateIpnDate(Date mailingDate) {
		int ipnElapseDays = 366 - notificationElapseDays;
		Calendar cal = Calendar.getInstance();
		cal.clear();
		cal.setTime(mailingDate);
		cal.add(Calendar.DAY_OF_YEAR, ipnElapseDays);
		System.out.println("recalculated ipn date = " + cal.getTime());
		return cal.getTime();

	}

	/**
	 * Moves TODAYS_DATE back by 321 days, so the IPN date sits where the remaining 45-day clock
	 * brings the total to 366.
	 */
	private Date reCalculateIpnDate() {
		int ipnElapseDays = 366 - notificationElapseDays;
		Calendar cal = Calendar.getInstance();
		cal.clear();
		cal.setTime(TODAYS_DATE);
		cal.add(Calendar.DAY_OF_YEAR, -ipnElapseDays);
		System.out.println("recalculated ipn date = " + cal.getTime());
		return cal.getTime();

	}
}
