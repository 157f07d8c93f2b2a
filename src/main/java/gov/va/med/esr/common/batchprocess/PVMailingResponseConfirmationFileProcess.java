/*
 * Drives the print vendor confirmation file by handing each parsed row to a pooled worker thread.
 * spawnThread waits while the task count kept in the execution context is at the throttle
 * threshold. It then registers this process as "threadCreator", raises the count and submits a
 * task bean set up with the context, audit info and row. Job results and exception data are
 * flushed periodically while waiting and again at completion. handleDataProcessCompleted blocks on
 * this object until the count is zero, then stops and removes the pool before the parent's
 * completion handling.
 */
package gov.va.med.esr.common.batchprocess;

import gov.va.med.fw.batchprocess.AbstractDataFileSingleRowIncrementProcess;
import gov.va.med.fw.batchprocess.DataFileProcessExecutionContext;
import gov.va.med.fw.batchprocess.DataProcessExecutionContext;
import gov.va.med.fw.batchprocess.ProcessStatistics;
import gov.va.med.fw.util.ThreadPool;

import java.util.Date;
import java.util.List;

public class PVMailingResponseConfirmationFileProcess extends AbstractDataFileSingleRowIncrementProcess {
	
	/**
	 * Defaults: 7 threads, throttle at 10 outstanding tasks, recheck every 3000 ms, and flush
	 * exception data every 5 entries.
	 */
	private static final int DEFAULT_THREAD_POOL_SIZE = 7;
	private static final int DEFAULT_THROTTLE_TASKCOUNT_THREASHOLD = 10;
	private static final int DEFAULT_SPAWN_RETRY_PERIOD = 3000;
	private static final int DEFAULT_EXCEPTION_UPDATE_INTERVAL = 5;
	/**
	 * Context keys; "threadCreator" is the same key the returned-by-USPS task reads to find the
	 * object it notifies.
	 */
	public static final String CONTEXT_THREAD_CREATOR = "threadCreator";
	public static final String CONTEXT_TASK_COUNT = "taskCount";
	public static final String CONTEXT_THREAD_POOL = "threadPool";
	public static final String PV_MAIL_RESP_CONF_THREAD_NAME = "PVMAILRESCONFIRMTHREAD";
    ProcessStatistics stats;
	private int threadPoolSize = DEFAULT_THREAD_POOL_SIZE;
	private int throttleTaskCountThreshold = DEFAULT_THROTTLE_TASKCOUNT_THREASHOLD;
	private int spawnRetryPeriod = DEFAULT_SPAWN_RETRY_PERIOD;
	private String spawnedTaskId;
		

	/**
	 * An empty list returns before the statistics are touched or any job result is written.
	 */
	public void processDataRecords(DataFileProcessExecutionContext context, List acquiredData) {
		
		if(acquiredData.isEmpty()){
			logger.info("Mailing Response Returned By confirmation File process Job found no records");
			return;
		}
		
		if (stats == null) {
			stats = context.getProcessStatistics();
		}	
		
		
		for(int i = 0; i < acquiredData.size(); i++){	
			try{				//runtime exceptions are logged and processing continues with the next record
				
			
				Object obj = acquiredData.get(i);
				
				// A false result, meaning the task could not be submitted, writes the final job
				// result and abandons the rest of the batch.
				if(!processDataRecord(context,obj)){
					 updateJobResultsLast(context);
					 return;
				}
				
				
				// Either keeps the row for later handling or writes the job result after each row.
				if(isKeepProcessedData()){
					context.getProcessedData().add(obj);
				}else{
					updateJobResultsLast(context);
				}
			}catch(RuntimeException e){
				if(logger.isErrorEnabled()){
					logger.error("RuntimeException in confirmation File processDataRecords^" + e.getMessage()+ "^" + context.getCurrentRowRawData(), e); 
				}
			}
		
		}
	}

	/**
	 * Success means only that a task was submitted, not that the row was processed.
	 */
	protected boolean processDataRecord(DataFileProcessExecutionContext context, Object bean) {
		boolean success = false;
		
		try{
			PVMailingResponseConfirmationFileData dataRecord = (PVMailingResponseConfirmationFileData)bean;
			spawnThread(context, dataRecord);
			success = true;
		}
		catch(Exception e){
			logger.error("Exception in Confirmation File processDataRecord ^" + e.getMessage()+ "^ " + context.getCurrentRowRawData(), e);
		}
	
		return success;
	}
	private void updateJobResultsLast(DataFileProcessExecutionContext context) {
		stats.setProcessingEndDate(new Date());
		updateJobResult(context);
	}
	
	
	public String getSpawnedTaskId() {
    	return spawnedTaskId;
    }

	public void setSpawnedTaskId(String spawnedTaskId) {
    	this.spawnedTaskId = spawnedTaskId;
    }

    public int getSpawnRetryPeriod() {
        return spawnRetryPeriod;
    }
 
    public void setSpawnRetryPeriod(int spawnRetryPeriod) {
        this.spawnRetryPeriod = spawnRetryPeriod;
    }

	public int getThreadPoolSize() {
    	return threadPoolSize;
    }

	public void setThreadPoolSize(int threadPoolSize) {
    	this.threadPoolSize = threadPoolSize;
    }
	
	public int getThrottleTaskCountThreshold() {
    	return throttleTaskCountThreshold;
    }
	
	public void setThrottleTaskCountThreshold(int throttleTaskCountThreshold) {
    	this.throttleTaskCountThreshold = throttleTaskCountThreshold;
    }
	
	private void spawnThread(DataFileProcessExecutionContext context, PVMailingResponseConfirmationFileData dataRecord){
		try{
			// With threshold 10, the eleventh spawn sleeps 3000 ms at a time until a worker brings
			// the count back down to 9.
			while(getTaskCount(context) >= throttleTaskCountThreshold){
				Thread.sleep(spawnRetryPeriod);
				
				if (shouldUpdateJobResult(context)) {
					updateJobResult(context);
				}
				
				if (shouldWriteExceptionData(context)) {
					((PVMailRespConfirmationFileProcessCompletedHandler) getDataProcessCompletedHandler()).appendExceptionData(context);
				}
			}
			
			if (shouldUpdateJobResult(context)) {
				updateJobResult(context);
			}
			if (shouldWriteExceptionData(context)) {
				((PVMailRespConfirmationFileProcessCompletedHandler) getDataProcessCompletedHandler()).appendExceptionData(context);
			}
			ThreadPool threadPool = getThreadPool(context);
			PVMailRespConfirmationFileProcessSpawnedThreadTask task = 
				(PVMailRespConfirmationFileProcessSpawnedThreadTask)getApplicationContext().getBean(spawnedTaskId);
			
			task.setContext(context);
			task.setAuditInfo(getAuditInfo());
			task.setDataRecord(dataRecord);
 			// The count is raised before submission, so the completion wait counts this task even
 			// if it has not started yet.
 			initThreadCreatorAndIncrementTaskCount(context);
			threadPool.invokeLater(task);
		}catch(InterruptedException e){
			throwIllegalStateException("PVMailRespConfirmationFileProcessProcessCompletedHandler was interrupted while it was spawning a thread. ", e);
		}		
	}
		
	/**
	 * The wait runs inside synchronized(this) because this object is stored as the thread creator
	 * that workers notify. The count is rechecked after each wake, because every finishing task
	 * calls notifyAll, and at least every second, so that a task that ended between the count
	 * check and the wait is not missed.
	 */
	protected void handleDataProcessCompleted(DataProcessExecutionContext context){
		try{		
			if (getTaskCount(context) != 0){
				synchronized (this) {
					boolean stillProcessing = true;
					while (stillProcessing) {
						this.wait(1000);
						if (getTaskCount(context) == 0) {
							stillProcessing = false;
						}
					}
				}
			}
		}catch(InterruptedException e){
			throwIllegalStateException("HECLegacyDataSynchronizationConsumerProcess was interrupted while it was waiting for its spawned threads to complete", e);
		}finally{
			// In finally, so the pool is stopped and removed even when the wait is interrupted.
			getThreadPool(context).stop();
			cleanThreadPool(context);
		}	
		if (shouldUpdateJobResult(context)) {
			updateJobResult(context);
		}
		if (shouldWriteExceptionData(context)) {
			((PVMailRespConfirmationFileProcessCompletedHandler) getDataProcessCompletedHandler()).appendExceptionData(context);
		}
		super.handleDataProcessCompleted(context);
	}
	
	private void cleanThreadPool(DataProcessExecutionContext context) {
		ThreadPool threadPool = getThreadPool(context);
		threadPool.stop();
		context.getContextData().put(CONTEXT_THREAD_POOL, null);
		if(logger.isDebugEnabled()){
			logger.debug("PVMailRespConfirmationFileProcessSpawnedThreadTask cleaned up the thread pool");
		}
	}
	
	/**
	 * Creates the pool lazily on first use, named after the task class, and caches it in the
	 * context.
	 */
	private ThreadPool getThreadPool(DataProcessExecutionContext context) {
		ThreadPool threadPool = (ThreadPool) context.getContextData().get(CONTEXT_THREAD_POOL);
		if (threadPool == null) {
			threadPool = new ThreadPool(PVMailRespConfirmationFileProcessSpawnedThreadTask.class.getSimpleName(), threadPoolSize);
			context.getContextData().put(CONTEXT_THREAD_POOL, threadPool);
		}
		return threadPool;
	}
	
	private void initThreadCreatorAndIncrementTaskCount(DataFileProcessExecutionContext context) {
		if (context.getContextData().containsKey(CONTEXT_THREAD_CREATOR) == false) {
			context.getContextData().put(CONTEXT_THREAD_CREATOR, this);
		}
		adjustTaskCount(context,1);
	}
	
	/**
	 * A missing count is read as zero.
	 */
	static int getTaskCount(DataProcessExecutionContext context) {
		Integer count = (Integer) context.getContextData().get(CONTEXT_TASK_COUNT);
		return count != null ? count.intValue() : 0;
	}
	
	/**
	 * Locks the context so concurrent increments and decrements from the spawner and workers are
	 * not lost in the read-modify-write.
	 */
	static void adjustTaskCount(DataProcessExecutionContext context, int adjustment) {
		synchronized (context) {
			context.getContextData().put(CONTEXT_TASK_COUNT, new Integer(getTaskCount(context) + adjustment));
		}
	}
 	/**
 	 * True only when the exception data size is a nonzero multiple of 5: for example 5 or 10
 	 * flush, while 0 or 7 do not.
 	 */
 	private boolean shouldWriteExceptionData(DataProcessExecutionContext context) {
		int exceptionDataSize = context.getExceptionData() == null ? 0 : context.getExceptionData().size();
		return exceptionDataSize == 0 ? false : ((exceptionDataSize) % DEFAULT_EXCEPTION_UPDATE_INTERVAL == 0);
	}

}
