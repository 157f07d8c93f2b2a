/*
 * Reads parsed rows of a print vendor error file and records each one as a mailing error in the
 * communications log. processDataRecords loads lookup values through init, then hands each row to
 * processDataRecord, which validates it and branches on the row's unique id. With an id, the
 * existing log entry with that key is loaded, marked with the vendor error status and an error
 * reason, and updated. Without one, a new entry is built for the person found by VPID, given a
 * template chosen by form number and then swapped by formNumberSwap, and inserted. Counts are kept
 * in the shared stats field and saved through updateJobResultsLast.
 */
package gov.va.med.esr.common.batchprocess;

import gov.va.med.esr.common.model.CommonEntityKeyFactory;
import gov.va.med.esr.common.model.comms.CommsLogEntry;
import gov.va.med.esr.common.model.comms.CommsTemplate;
import gov.va.med.esr.common.model.lookup.ComLetterTemplateType;
import gov.va.med.esr.common.model.lookup.ComLetterType;
import gov.va.med.esr.common.model.lookup.ComMailingStatusType;
import gov.va.med.esr.common.model.lookup.ComMailingTriggerType;
import gov.va.med.esr.common.model.person.id.PersonIdEntityKey;
import gov.va.med.esr.common.model.person.id.VPIDEntityKey;
import gov.va.med.esr.common.persistent.comms.CommsLogEntryDAO;
import gov.va.med.esr.common.persistent.comms.CommsTemplateDAO;
import gov.va.med.esr.service.CommsLogService;
import gov.va.med.esr.service.DemographicService;
import gov.va.med.esr.service.LookupService;
import gov.va.med.esr.service.PersonService;
import gov.va.med.esr.service.ScheduledTaskService;
import gov.va.med.fw.batchprocess.AbstractDataFileSingleRowIncrementProcess;
import gov.va.med.fw.batchprocess.DataFileProcessExecutionContext;
import gov.va.med.fw.batchprocess.DataProcessExecutionContext;
import gov.va.med.fw.batchprocess.ProcessStatistics;
import gov.va.med.fw.model.EntityKey;
import gov.va.med.fw.model.EntityKeyFactory;
import gov.va.med.fw.persistent.DAOException;
import gov.va.med.fw.service.ServiceException;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Imports the error file returned from the Print Vendor and updates the
 * Letter Queue entry for the corresponding ESR generated letter. Upon import
 * the 'Error Returned by Print Vendor' mailing status is set.
 */
public class PVMailingResponseErrorFileProcess extends AbstractDataFileSingleRowIncrementProcess {
    
	private PersonService personService;

    private CommsLogService commsLogService;

    private DemographicService demographicService;

    private LookupService lookupService;

    private CommsTemplateDAO comsTemplDAO;
   
	private CommsLogEntryDAO commsLogEntryDAO;
	
	private ScheduledTaskService scheduledTaskService;
	
	/**
	 * Form numbers compared with the row's form number by containment in getCodeByFormNumber and
	 * formNumberSwap, and passed directly as template lookup keys by formNumberSwap.
	 */
	private  String FORM_NUMBER_650="742-650";
	private  String FORM_NUMBER_651="742-651";
	private  String FORM_NUMBER_652="742-652";
	private  String FORM_NUMBER_652A="742-652A";
	private  String FORM_NUMBER_653="742-653";
	private  String FORM_NUMBER_654="742-654";
	
	/**
	 * Error type code used for every error reason added here, paired with the row's element value.
	 */
	private String Default_Error_Code="A02";
	
	/**
	 * Static lookup values filled by init on each processDataRecords call; if init fails they keep
	 * their earlier value, which is null on the first run.
	 */
	private static ComMailingStatusType ERROR_BY_PRINT_VENDOR = null;
    private static ComMailingTriggerType LETTER_TRIGGER_TYPE_AUTO=null;
    
    /**
     * Taken from the current context on each processDataRecords call; validate and
     * updateJobResultsLast write to it.
     */
    ProcessStatistics stats;
    /**
     * Raw text of the row being processed, kept so getCodeByFormNumber can include it in its error
     * log.
     */
    private String rawData = null;
    /**
     * Pattern used by convertStringToDate to parse the timestamp segment of a file name.
     */
    private String DATE_FORMAT="yyyyMMddhhmmss";
    
    /**
     * An empty list is logged and returns before stats or lookups are touched.
     */
    public void processDataRecords(DataFileProcessExecutionContext context, List acquiredData) {
    	if (acquiredData.isEmpty()) {
            logger.info("Mailing Response Returned By Error File process Job found no records");
           return;
        }
        
        // stats follows the current context, so calls within one run keep counting into the same
        // statistics object.
        stats = context.getProcessStatistics();
       
        try{
			// A failed init is only logged; processing goes on with whatever lookup values the
			// static fields already hold.
			init();
		}catch(ServiceException ex){
			 logger.error("Exception in initializing lookup service :"+ex);
		}
        
        for (int i=0;i<acquiredData.size();i++) {

            try{
	            Object obj = acquiredData.get(i);
	            // A false result saves the statistics once and ends the whole batch, skipping the
	            // remaining rows.
	            if (!processDataRecord(context, obj)) {
	                //update statistics once and then return
	                updateJobResultsLast(context);
	        		return;             
	            }       
	
	            // When processed data is kept, rows accumulate in the context; otherwise the job
	            // result is saved after every row with a fresh end date.
	            if(isKeepProcessedData()){
	            	//add to processed records
	            	context.getProcessedData().add(obj);
	            }else{
	            	//update stats as we go along
	            	updateJobResultsLast(context);
	            }
         }catch(RuntimeException e){
        	 //Log the error with the raw data of the current row and continue with the next record
         	if(logger.isErrorEnabled()){
                // The row's raw text is logged so the failing line can be found, and the loop
                // moves on to the next row.
                logger.error("RuntimeException in Error File processDataRecords^" +e.getMessage() +"^"+ context.getCurrentRowRawData() );
        	}
         }

        }
        
      }

    /**
     * Checked exceptions from lookups, DAOs or services are logged and counted as error records
     * here instead of being thrown, so one bad row does not stop the batch.
     */
    protected boolean processDataRecord(DataFileProcessExecutionContext context, Object bean) {
    	PVMailingResponseErrorFileData dataRecord = (PVMailingResponseErrorFileData) bean;
        boolean success = true;
        rawData = context.getCurrentRowRawData();
        try{
        	 // Rows that fail validation are counted as errors inside validate and otherwise
        	 // skipped.
        	 if(validate(dataRecord,stats)){
			String fileName = context.getCurrentFile().getName();
        	 if(dataRecord.getUniqueId()!=null && !dataRecord.getUniqueId().isEmpty()){
        		
        		// The unique id must parse as a number; a non-numeric value throws
        		// NumberFormatException, which the catch below logs and counts as an error record.
        		EntityKey uniqueId = EntityKeyFactory.createEntityKey(new BigDecimal(dataRecord.getUniqueId()), CommsLogEntry.class);    
        		CommsLogEntry onFileComsLogEntry = (CommsLogEntry) getCommsLogEntryDAO().getByKey(uniqueId);
        		
        		if(onFileComsLogEntry==null){
        			// A unique id with no matching log entry is routed to the catch below and
        			// counted as an error record.
        			throw new Exception("Error retrun mail response from Print Vendor unable to find uniqueID= "+ dataRecord.getUniqueId()+fileName+ "Exception: " );
        		}
         	  //is the unique id in the file is found in process queue record
        		if(onFileComsLogEntry!=null){
	        			
        			// The existing entry is changed in place and then saved through the service,
        			// not the DAO.
        			onFileComsLogEntry = updatePVResponseErrorReturnedCommsLog(onFileComsLogEntry,dataRecord,fileName);
        			commsLogService.update(onFileComsLogEntry);
        			context.getProcessStatistics().incrementNumberOfSuccessfulRecords();
        			}
        	 	}
	        	 	//Process All other records with out unique ID
        		if(dataRecord.getUniqueId()==null ||  dataRecord.getUniqueId().isEmpty()){
        			// Rows without a unique id get a fresh entry whose template is first set from
        			// the form number and then replaced by formNumberSwap before insert.
        			CommsLogEntry onFileComsLogEntry = updateHistoryPVResponseErrorReturnedCommsLog(new CommsLogEntry(),dataRecord,fileName);
        			onFileComsLogEntry=formNumberSwap(onFileComsLogEntry,dataRecord);
        			commsLogService.insert(onFileComsLogEntry);
        			context.getProcessStatistics().incrementNumberOfSuccessfulRecords();
        		}}
        }catch(Exception ex){
        	logger.error("Exception in Print Vendor Error Response File cleanup Process "+ex);
        	context.getProcessStatistics().incrementNumberOfErrorRecords();
        	success=true;
        }
        
        return success;
    }

    /**
     * validateData is called once to test and again to collect messages; each message is prefixed
     * with a caret, so two missing fields log as "^a^b".
     */
    private boolean validate(PVMailingResponseErrorFileData dataRecord,ProcessStatistics stats){
    	if(dataRecord.validateData().size()>0){
    		List invalidData = dataRecord.validateData();
    		String errMsg ="";
    		for(int i=0;i<invalidData.size();i++){
    			errMsg =errMsg+"^"+(String) invalidData.get(i);
    		}
    		logger.error("Mail Response from Print Vendor from returned Error files cleanup process Failed - Missing Required Fields: "+errMsg);
    		stats.incrementNumberOfErrorRecords();
    		return false;
    	}return true;
    }
    
  /**
   * Convert String to Date - Extract substring for the date in format yyyyMMddhhmmss.
   * @param fileName
   */
    private Date convertStringToDate(String fileName){
    	Date date=null;
    	//Get substring with format yyyyMMddhhmmss
    	int startIndex=  fileName.lastIndexOf("_");
    	int lastIndex= fileName.lastIndexOf(".");
    	// Returns null when either mark is missing or sits at index 0, and also when parsing
    	// fails, since the exception is only printed.
    	if(startIndex>0 && lastIndex>0){
    		
    	String tempDate=fileName.substring(startIndex+1, lastIndex);
    	//Parse incoming date
    	DateFormat df = new SimpleDateFormat(DATE_FORMAT);
    	try{
    		date=df.parse(tempDate);
    		}catch(Exception ex){
    			System.out.println(ex);
    		}
    	}
    	return date;
    }
    
    private  CommsLogEntry updatePVResponseErrorReturnedCommsLog(CommsLogEntry onFileComsLogEntry,PVMailingResponseErrorFileData dataRecord,String fileName) throws Exception{
    	// The VPID must resolve to a person id even though the id is not stored on an existing
    	// entry; a miss throws and the row counts as an error.
    	VPIDEntityKey vpid= CommonEntityKeyFactory.createVPIDEntityKey(dataRecord.getVpid());
    	PersonIdEntityKey personId = getPersonService().getPersonIdByVPID(vpid);
    	if(personId==null){
    		 throw new Exception("failed to retrieve person id by VPID in Print Vendor Data response for Error returned process");
    	 }
    	
    	// The log XML is replaced with the row's text, while the status and error reason are
    	// appended to what the entry already holds.
    	onFileComsLogEntry.setLogXML(dataRecord.toString());
    	onFileComsLogEntry.addMailingStatus(ERROR_BY_PRINT_VENDOR );
    	onFileComsLogEntry.addPVErrorReason(lookupService.getComAACErrorTypeByCode(Default_Error_Code), dataRecord.getElement());
    	return onFileComsLogEntry;
    	
    }
    /**
     * Builds a complete entry for a row with no unique id: person from the VPID, recipient,
     * enrollment letter type, automatic trigger, row text and template.
     */
    private  CommsLogEntry updateHistoryPVResponseErrorReturnedCommsLog(CommsLogEntry onFileComsLogEntry,PVMailingResponseErrorFileData dataRecord,String fileName) throws Exception{
    	VPIDEntityKey vpid= CommonEntityKeyFactory.createVPIDEntityKey(dataRecord.getVpid());
    	PersonIdEntityKey personId = getPersonService().getPersonIdByVPID(vpid);
    	if(personId==null){
    		 throw new Exception("failed to retrieve person id by VPID in Print Vendor Data response for Error returned process");
    	 }
    	 
    	 // The person id is copied through its string form into a BigDecimal.
    	 onFileComsLogEntry.setPersonId(new BigDecimal(personId.getKeyValueAsString()));
    	onFileComsLogEntry.setRecipient("Veteran");
    	onFileComsLogEntry.setLetterType(getLookupService().getComLetterTypeByCode(ComLetterType.CODE_ENROLLMENT.getCode()));
    	onFileComsLogEntry.setComMailingTriggerType(LETTER_TRIGGER_TYPE_AUTO);
    	onFileComsLogEntry.setLogXML(dataRecord.toString());
    	// The template is the first one the DAO returns for the code mapped from the row's form
    	// number.
    	onFileComsLogEntry.setTemplate((CommsTemplate)getComsTemplDAO().findTemplateListByFormNumber(getCodeByFormNumber(dataRecord.getFormNum()).getCode()).get(0));
    	onFileComsLogEntry.addMailingStatus(ERROR_BY_PRINT_VENDOR );
    	onFileComsLogEntry.addPVErrorReason(lookupService.getComAACErrorTypeByCode(Default_Error_Code), dataRecord.getElement());
    	return onFileComsLogEntry;
    	
    }
    
    /**
     * Matches by containment, so a form value such as "742-650-X" maps to the 650 code; an unknown
     * form number is logged with the raw row and null is returned.
     */
    private ComLetterTemplateType.Code getCodeByFormNumber(String formNum){
    	ComLetterTemplateType.Code formType=null;
 		try{
 			if(formNum.contains(FORM_NUMBER_650)){
 				formType= ComLetterTemplateType.FORM_NUMBER_650;
 				}else if (formNum.contains((FORM_NUMBER_651))){
 					formType= ComLetterTemplateType.FORM_NUMBER_651;
 				}else if(formNum.contains(FORM_NUMBER_652A)){
 					formType= ComLetterTemplateType.FORM_NUMBER_652A;
 				}else if(formNum.contains(FORM_NUMBER_652)){
 					formType= ComLetterTemplateType.FORM_NUMBER_652;
 				}else if(formNum.contains(FORM_NUMBER_653)){
 					formType= ComLetterTemplateType.FORM_NUMBER_653;
 				}else if(formNum.contains(FORM_NUMBER_654)){
 					formType= ComLetterTemplateType.FORM_NUMBER_654;
 				}else{
 					throw new Exception("Unknown Form Type in Data Extract File Process: "+formNum);
 				}
 				
 		}catch(Exception ex ){
 			 logger.error("processDataRecord in Print File process- Exception processing data record: " +rawData,ex);
 			 
 		}
 		return formType;
     }
  
     
     @Override protected void handleDataProcessCompleted(DataProcessExecutionContext context){
 		super.handleDataProcessCompleted(context);
 	}
     /**
      * If the unique id is found to be blank it is assumed that the form number was
      *  misprinted at the Print Vendor. This must be swaped now.
      */
     private CommsLogEntry formNumberSwap(CommsLogEntry logEntry,PVMailingResponseErrorFileData dataRecord)
    		 throws DAOException{
    	 // Swaps 650 and 651: a row naming 650 gets the first 651 template and one naming 651 gets
    	 // the first 650 template; other forms keep the template already set.
    	 if(dataRecord.getFormNum().contains(FORM_NUMBER_650)){
  				logEntry.setTemplate((CommsTemplate)getComsTemplDAO().findTemplateListByFormNumber(FORM_NUMBER_651).get(0));
  				}else if (dataRecord.getFormNum().contains((FORM_NUMBER_651))){
  	 				logEntry.setTemplate((CommsTemplate)getComsTemplDAO().findTemplateListByFormNumber(FORM_NUMBER_650).get(0));
  	 			}
  	    	return logEntry;
     }
     
     private void init() throws ServiceException{

			// The lookup service is fetched from the component registry only when it was not
			// injected through the setter.
			if(lookupService == null){
				lookupService = (LookupService) getComponent("lookupService");
			}
	 		
			//Initialize Lookup Codes
		
			ERROR_BY_PRINT_VENDOR = lookupService.getComMailingStatusTypeByCode(ComMailingStatusType.ERROR_BY_PRINT_VENDOR.getCode());
			// Both static lookup values are reloaded on every call, so each batch run reads them
			// fresh from the lookup service.
			LETTER_TRIGGER_TYPE_AUTO = lookupService.getComMailingTriggerTypeByCode(ComMailingTriggerType.COM_MAILING_TRIGGER_AUTOMATIC.getCode());
			
		
		}
 	private void updateJobResultsLast(DataFileProcessExecutionContext context){
   		// The end date is stamped with the current time before every save, so each call moves the
   		// job's end date forward.
   		stats.setProcessingEndDate(new java.util.Date());
   		updateJobResult(context);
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

	public DemographicService getDemographicService() {
		return demographicService;
	}

	public void setDemographicService(DemographicService demographicService) {
		this.demographicService = demographicService;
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
	
}
