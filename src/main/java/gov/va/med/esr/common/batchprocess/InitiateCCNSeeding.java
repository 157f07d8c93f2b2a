/*
 * Marks persons for seeding to the external CCN system by saving each queried CCNServiceData
 * record through the CCN service log service. A negative identifier requests a forced re-seed and
 * is cleared to null before saving; otherwise the record's modified-on time is set to the current
 * time. Each record succeeds or fails on its own, and failures are added to the context's
 * exception data. Job results are pushed at every INCREMENT_SIZE step of the processed count.
 */
package gov.va.med.esr.common.batchprocess;

import gov.va.med.esr.common.model.ccn.CCNServiceData;
import gov.va.med.esr.service.CCNServiceLogService;
import gov.va.med.esr.service.LookupService;
import gov.va.med.esr.service.PSDelegateService;
import gov.va.med.esr.service.PersonService;
import gov.va.med.fw.batchprocess.AbstractDataQueryProcess;
import gov.va.med.fw.batchprocess.DataProcessExecutionContext;

import java.sql.Timestamp;
import java.util.Date;
import java.util.List;

/**
 * Initiate Data Seeding for External CCN System
 */
public class InitiateCCNSeeding extends AbstractDataQueryProcess
{
	private PSDelegateService  psDelegateService = null ;
    private PersonService personService = null ;
    private LookupService lookupService = null ;
    /**
     * Must be set before processData runs, because every record is saved through it.
     */
    private CCNServiceLogService ccnServiceLogSvc = null ;
	/**
	 * Number of records between job-result updates; it is also exposed through getIncrementSize.
	 */
	private final static int INCREMENT_SIZE = 25;
   
	@SuppressWarnings("unchecked")
	protected void processData(DataProcessExecutionContext context, List acquiredData)
	{
        if ( logger.isInfoEnabled() )
        {
            logger.info("Initiate CCN Seeding Process : Query result Size=" + (acquiredData == null? 0: acquiredData.size()));
        }
        
	      // A null result is logged with size 0 and returns without touching statistics.
	      if (acquiredData == null)
	      {
	         return;
	      }
	      
	      // Holds the person id of the record in progress so that it can appear in error messages.
	      String dPersonId = "";

        for ( int i = 0; i < acquiredData.size(); i++ )
        {
            dPersonId = "";
            try
            {
                CCNServiceData data = (CCNServiceData)acquiredData.get(i);
                dPersonId = data.getPerson().toPlainString();
                
                //Check to see if this is a regular record update or a force CCN Re-seed.
                //Force CCN re-seeding will set the identifier field to -1 in CCNServiceData.
                if(data.getIdentifier().intValue() < 0) {
                	data.setIdentifier(null);
                } else {
	                //Set the modified_on date for this person above the last seeded CCN date.
	                data.setModifiedOn(new Timestamp((new Date()).getTime()));
                }
                
                // Saving comes after the branch above, so the cleared identifier or the new
                // timestamp is part of what is stored.
                getCcnServiceLogSvc().save(data);
              
                context.getProcessStatistics().incrementNumberOfSuccessfulRecords();
                logger.info("Testing" + data.getPerson().toPlainString());
                System.out.println("Got Data");
            }
            catch (Exception ex)
            {
               // Error handling here
	                context.getProcessStatistics().incrementNumberOfErrorRecords();	                
	                String errMsg = "UNK Error while executing Initiate CCN Seeding for person " + dPersonId;
	                // Each failure and its reason are kept in the context as well as written to
	                // the log with the stack trace.
	                context.getExceptionData().add(errMsg + " Reason: " + ex.getMessage());
	                logger.error(errMsg + " Reason: ", ex);
            }
            finally
            {
                // Checked after every record, success or failure, so updateJobResult fires
                // whenever isTotalNumberMod(INCREMENT_SIZE) is true.
                if ( context.getProcessStatistics().isTotalNumberMod(INCREMENT_SIZE) )
                {
                    updateJobResult(context);
                }
            }
        }
    }
	
	public PSDelegateService getPsDelegateService() {
		return psDelegateService;
	}

	public void setPsDelegateService(PSDelegateService psDelegateService) {
		this.psDelegateService = psDelegateService;
	}

	public PersonService getPersonService() {
		return personService;
	}

	public void setPersonService(PersonService personService) {
		this.personService = personService;
	}

	public LookupService getLookupService() {
		return lookupService;
	}

	public void setLookupService(LookupService lookupService) {
		this.lookupService = lookupService;
	}

	public static int getIncrementSize() {
		return INCREMENT_SIZE;
	}

	public CCNServiceLogService getCcnServiceLogSvc() {
		return ccnServiceLogSvc;
	}

	public void setCcnServiceLogSvc(CCNServiceLogService ccnServiceLogSvc) {
		this.ccnServiceLogSvc = ccnServiceLogSvc;
	}
	
}
