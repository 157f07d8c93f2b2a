/*
 * Moves one person's existing Quartz trigger to a new start time of now plus a given number of
 * days and hours. The framework first calls doAcquireData, which checks the five string arguments:
 * days, hours, VPID, trigger name and trigger group. It then binds the VPID to the configured
 * query. processData reads the person id from the first row of the result and forms the trigger
 * key by prefixing that id to the configured trigger name. It then reschedules the trigger through
 * the injected Scheduler. Each outcome is recorded in HL7ProcessStatistics: a status text that the
 * last call overwrites, plus success and error counts.
 */
package gov.va.med.esr.common.batchprocess;

import gov.va.med.fw.batchprocess.AbstractDataQueryProcess;
import gov.va.med.fw.batchprocess.DataProcessExecutionContext;
import gov.va.med.fw.batchprocess.DataQueryProcessExecutionContext;
import gov.va.med.fw.batchprocess.HL7ProcessStatistics;
import gov.va.med.fw.batchprocess.ProcessStatistics;
import gov.va.med.fw.persistent.QueryInfo;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.quartz.Scheduler;
import org.quartz.SchedulerException;
import org.quartz.TriggerKey;
import org.quartz.impl.triggers.AbstractTrigger;

/**
 * A Quartz AbstractDataQueryProcess that reschedules a trigger.
 *
 */

public class ClockTriggerBatchProcess extends AbstractDataQueryProcess {
	
	/**
	 * Must be injected before a run, because processData calls getTrigger on it directly.
	 */
	private Scheduler scheduler = null;
    
    /**
     * Takes data returned from the query and process the  business data.
     *
     * @param context
     * @param data
     */
    protected void processData(DataProcessExecutionContext context, List data) {
    	
        if (logger.isInfoEnabled()) {
        	logger.info("ClockTriggerBatchProcess: Query result Size=" + (data == null ? 0 : data.size()));
        }
        // createProcessStatistics supplies HL7ProcessStatistics, so this guard only trips if the
        // framework swaps in another statistics type.
        if(!(context.getProcessStatistics() instanceof HL7ProcessStatistics)) {
        	logger.error("processStatistics is not HL7ProcessStatistics");
        	return ;
        }
        
        HL7ProcessStatistics hl7stats = (HL7ProcessStatistics) context.getProcessStatistics();
        if(hl7stats == null) {
        	logger.error("hl7stats is null");
        	return ;
        }
        
        // Only the first row is used. The cast that follows requires the query's first element to
        // be a BigDecimal.
        if (data != null && data.size() > 0) {
        	/*
        	 * the first element of the data is the person id
        	 */
        	BigDecimal personId = (BigDecimal) data.get(0);
            // The arguments are parsed again here without range checks, so this relies on
            // doAcquireData having already validated them in the same run. For example, with
            // person id 12345 and trigger name "Clock", the key name becomes "12345Clock".
            String[]      argArray    = (String[])context.getExecutionArguments();
            Integer  		numDays    = Integer.valueOf(argArray[0]);
            Integer			numHours	= Integer.valueOf(argArray[1]);
            String			vpid		= argArray[2];
            String			triggerName = argArray[3];
            String 			triggerGroup = argArray[4];
            
            // append the person id to the trigger name
            triggerName = personId+triggerName;
            
            if (logger.isDebugEnabled()) {
           	 logger.debug("Number of days : " +numDays.toString());
           	 logger.debug("Number of hours: " +numHours.toString());
           	 logger.debug("vpid: " +vpid);
           	 logger.debug("triggerGroup:            " +triggerGroup);
           	 logger.debug("Trigger name:    "+triggerName);
           }
            

            // initialize the date
            Date scheduleDate = null;
            // The new start time is relative to the moment this runs. For example, arguments "3"
            // and "5" give now plus 3 days plus 5 hours.
            Calendar cal = Calendar.getInstance();
            cal.add(Calendar.DAY_OF_YEAR, numDays);
            cal.add(Calendar.HOUR_OF_DAY, numHours);
            
            AbstractTrigger aTrigger = null;
            try {
            	// If no trigger has this key, aTrigger stays null, nothing is rescheduled and
            	// neither the success count nor the error count changes.
            	aTrigger = (AbstractTrigger) scheduler.getTrigger(new TriggerKey(triggerName, triggerGroup));
            }catch(SchedulerException sE) {
            	logger.error("Unable to query trigger :"+triggerName, sE);
            	hl7stats.setSpReturnedStatus("unable to query trigger :"+sE.getMessage());
            	hl7stats.incrementNumberOfErrorRecords();
            }
            // The start time and misfire setting are changed on the fetched trigger object before
            // it is passed back to rescheduleJob under its own key.
            if(aTrigger != null) {
            	// set the start time to the calculated date/time
            	aTrigger.setStartTime(cal.getTime());
            	// fire once now on misfire
            	aTrigger.setMisfireInstruction(1);
            	try {
            		// make the reschedule call
            		scheduleDate = scheduler.rescheduleJob(aTrigger.getKey(), aTrigger);            	 
            		// scheduleDate is the date returned by rescheduleJob, so the status shows the
            		// time the scheduler actually accepted.
            		hl7stats.setSpReturnedStatus("Rescheduled Trigger : "+triggerName+" To :"+scheduleDate);
            		hl7stats.incrementNumberOfSuccessfulRecords();
            	}catch(Exception e) {
            		logger.error("Failed to reschedule :", e);
            		hl7stats.setSpReturnedStatus("Failed to reschedule : :"+e.getMessage());
                	hl7stats.incrementNumberOfErrorRecords();
            	}
            }
            
            
            if (logger.isDebugEnabled()) {
                logger.debug("ClockTriggerBatchProcess: Processing complete.");
                logger.debug("ClockTriggerBatchProcess: Successful records count = " + context.getProcessStatistics().getNumberOfSuccessfulRecords());
                logger.debug("ClockTriggerBatchProcess: Failure records count =" +
                        context.getProcessStatistics().getNumberOfErrorRecords());
            }           
        } else {
        	// An empty result, such as a VPID matching no person, is logged only and counted as
        	// neither success nor error.
        	logger.error("acquiredData is null or empty ");
        
        }
    }

    /**
     * Do acquire data, validating the arguments and querying by VPID.
     *
     * @return List
     * @throws Exception , RuntimeException
     */
    protected List doAcquireData(DataQueryProcessExecutionContext context)
            throws Exception {
    	 	
    	 // Any exception thrown here, including NumberFormatException from a non-numeric days or
    	 // hours value, propagates and stops the run before any query is made.
    	 Object        args = context.getExecutionArguments();
         if (args == null) {
             throw new Exception("no arguments received");
         }
	
    	String[]      argArray = null;
		
    	if (args instanceof String[]) {
    		argArray    = (String[])args;
    		// Exactly five arguments are required, in the order days, hours, VPID, trigger name,
    		// trigger group.
    		if (argArray.length != 5) {
    			throw new Exception("incorrect number of arguments");
    		}
    		// populate the number of days, number of hours and the vp id
    		Integer  		numDays    = Integer.valueOf(argArray[0]);
            // The hours value accepts 0 through 24 inclusive. The days value has no upper bound
            // but may not be negative.
            Integer			numHours	= Integer.valueOf(argArray[1]);
            String			vpid		= argArray[2];
            String			triggerName = argArray[3];
            String 			triggerGroup = argArray[4];
            
            // perform data validation
            if(numDays < 0) {
            	throw new Exception("number of days is less than zero");
            }
            if(numHours < 0 || numHours > 24) {
            	throw new Exception("number of hours is out of range: 0-24");
            }
            if(triggerGroup == null) {
            	throw new Exception("triggerGroup is null");
            }
            if(triggerName == null) {
            	throw new Exception("trigger name is null");
            }
            if (logger.isDebugEnabled()) {
           	 logger.debug("Number of days : " +numDays.toString());
           	 logger.debug("Number of hours: " +numHours.toString());
           	 logger.debug("vpid: " +vpid);
           	 logger.debug("triggerGroup:            " +triggerGroup);
           	 logger.debug("Trigger name:    "+triggerName);
            }
            // get the query details
            QueryInfo query = context.getCurrentDataQuery().getQuery();
            // set the required parameters
            query.setParamNames(new String[] { "VPIDValue" });
            // The configured query must declare the named parameter VPIDValue. The VPID is bound
            // without a null check.
            query.setParamValues(new Object[] { vpid });
            
            // get the query results
            return super.doAcquireData(context);
    	} else {
         	throw new Exception("args is not String[]");
        }  	
   }
 
   
    /**
     * Initialization.
     */
    public void afterPropertiesSet() {
        super.afterPropertiesSet();
    }
    
    /**
     * Create <code>ProcessStatistics</code>.
     *
     * @return ProcessStatistics
     */
    protected ProcessStatistics createProcessStatistics() {
        // Returns the subtype that processData requires for its status and record counts.
        return new HL7ProcessStatistics();
    }

	/**
	 * @return the scheduler
	 */
	public Scheduler getScheduler() {
		return scheduler;
	}

	/**
	 * @param scheduler the scheduler to set
	 */
	public void setScheduler(Scheduler scheduler) {
		this.scheduler = scheduler;
	}

      
}
