/*
 * Builds a single PLC mail extract file by handing each queried row to a worker task on a thread
 * pool. executeProcess reads the optional pool-size argument, creates the statistics and writer,
 * then runs the incremental query. Each row passes through processData to spawnThread. That method
 * throttles on a task count kept in the context data, puts the shared writer, statistics and
 * online-traits flag into the context, and queues a task bean. handleDataProcessCompleted blocks
 * until the count reaches zero and then stops the pool. It closes the file and either deletes it
 * or moves it to the ToCMS folder, depending on the sent counts. Finally it writes CommsTransLog
 * rows and sends one email bulletin per letter kind that had sends.
 */
package gov.va.med.esr.common.batchprocess;

import gov.va.med.esr.common.model.comms.CommsTransByFormNumber;
import gov.va.med.esr.common.model.comms.CommsTransLog;
import gov.va.med.esr.common.persistent.comms.CommsTransLogDAO;
import gov.va.med.esr.service.CommsEmailBulletinService;
import gov.va.med.esr.service.LookupService;
import gov.va.med.esr.service.trigger.BulletinTrigger;
import gov.va.med.fw.batchprocess.AbstractDataQueryIncrementalProcess;
import gov.va.med.fw.batchprocess.DataProcessExecutionContext;
import gov.va.med.fw.batchprocess.DataQueryProcessExecutionContext;
import gov.va.med.fw.io.writer.FormattedFileWriter;
import gov.va.med.fw.service.ServiceException;
import gov.va.med.fw.util.StringUtils;
import gov.va.med.fw.util.ThreadPool;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;

public class GeneratePLCMailExtract extends AbstractDataQueryIncrementalProcess {
	/**
	 * Job results are refreshed whenever the total record count is a multiple of this value.
	 */
	public final int DEFAULT_JOB_RESULT_UPDATE_INTERVAL = 500;
	/**
	 * Code looked up through LookupService to set the transmission type of every CommsTransLog
	 * entry.
	 */
	private static String EXPORT_TRANS_TYPE_CODE = "COMREQ-A";
	/**
	 * Context key for the number of queued or running tasks. Tasks read and change it through
	 * getTaskCount and adjustTaskCount.
	 */
	public static final String CONTEXT_TASK_COUNT = "taskCount";

	private static final int DEFAULT_THREAD_POOL_SIZE = 15;
	/**
	 * Sleep in milliseconds between checks while spawning is throttled.
	 */
	private static final int DEFAULT_SPAWN_RETRY_PERIOD = 500;

	// this is a reference back to the main thread creator. This is put in the
	// context so that the same thread creator
	// can be used for all the threads for an entity data process.
	public static final String CONTEXT_THREAD_CREATOR = "threadCreator";
	/**
	 * Context key for the lazily created ThreadPool. cleanThreadPool clears it so a later run gets
	 * a new pool.
	 */
	public static final String CONTEXT_THREAD_POOL = "threadPool";

	private int threadPoolSize = DEFAULT_THREAD_POOL_SIZE;  
	/**
	 * Spawning blocks while the task count is at or above this value. A pool-size argument resets
	 * it to ten times the pool size.
	 */
	private int throttleTaskCountThreshold = 150;  
	private int spawnRetryPeriod = DEFAULT_SPAWN_RETRY_PERIOD;
	private String spawnedTaskId;
	
	/**
	 * One writer shared by all tasks through the context under ORIG_WRITER. It is opened in
	 * initializeWriters and closed only in handleDataProcessCompleted.
	 */
	private Writer extractWriter;
	private FormattedFileWriter outputFileWriter;
	
	private CommsEmailBulletinService bulletinService = null;

	private CommsTransLogDAO transDAO = null;

    private LookupService lookupService;
    	
	protected static final String ORIG_WRITER = "OrigWriter";
	protected static final String ORIG_STATS = "origStats";
	
	/**
	 * Reset on every run. It becomes true only when the argument string has two comma-separated
	 * values, and it reaches tasks through the context key "onlineTraits".
	 */
	private Boolean onLineTraits = false;
	
	/**
	 * Recreated per run and shared with tasks under ORIG_STATS. Its sent counts later decide
	 * whether the file is kept, logged and announced.
	 */
	PLCExportStatistics origStats = null;
	
	List<String> origRecords;
	

	/**
	 * The argument is an optional comma-separated string. With one value, that value is the pool
	 * size. With two values, the first is the pool size and the second only switches onLineTraits
	 * on; its content is not read. Any other count of values leaves the defaults in place.
	 */
	protected void executeProcess(DataProcessExecutionContext context) throws Exception {
		
		onLineTraits = false;
		String args = (String) context.getExecutionArguments();
		
		
		if(!StringUtils.isEmpty(args)) {
			// A value such as "20,x" sets the pool to 20 threads, the throttle threshold to 200
			// tasks, and onLineTraits to true.
			String[] params = args.split(",");
			if (params.length == 1)  {
				setThreadPoolSize(params[0]);
				onLineTraits = false;
			}
			else if (params.length == 2)  {
				setThreadPoolSize(params[0]);
				onLineTraits = true;
			}
				
		}

		// set the number of records to query
		getQueryDetail().getQuery().setFetchSize(1000);

		// The statistics must exist before initializeWriters, which records the file name and
		// start time into them.
		origStats = new PLCExportStatistics();
		
		// The file is created here, before any row is read. An IOException surfaces as a
		// RuntimeException that is not caught below.
		initializeWriters();

		try {
			// Exceptions from the query and processing loop are logged and rethrown, so the caller
			// sees a failed run.
			super.executeProcess(context);
		} catch (Exception ex) {
			logger.error(ex);
			throw ex;
		}
	}

	/**
	 * A non-numeric value is logged and ignored, leaving the pool size and throttle threshold
	 * unchanged. For example, "abc" keeps 15 threads and a threshold of 150.
	 */
	private void setThreadPoolSize(String args) throws Exception {
		try {
			Integer customizedPoolSize = new Integer(args);
			setThreadPoolSize(customizedPoolSize.intValue());
			// The threshold of ten queued tasks per thread is derived only here, so calling the
			// int setter directly leaves the threshold as it was.
			throttleTaskCountThreshold = threadPoolSize * 10;
			
			if (logger.isDebugEnabled()) {
				logger.debug("GeneratePLCMailExtract -- Setting threadpool size to " + customizedPoolSize);
			}
		} catch (Exception e) {

			if (logger.isErrorEnabled()) {
				logger.error("GeneratePLCMailExtract -- Invalid process argument: " + args + ".", e);
			}
		}
	}

	/**
	 * Each row is expected to be an Object[]. The loop stops early, between rows, once the process
	 * is interrupted.
	 */
	protected void processData(DataQueryProcessExecutionContext context, List acquiredData) {

		if ((acquiredData == null) || acquiredData.size() == 0) {
			return;
		}

		for (int i = 0; i < acquiredData.size() && !isInterrupted(context); i++) {
			Object[] row = (Object[]) acquiredData.get(i);
			processEntityData(context, row);
		}
	}

	/**
	 * When spawnedTaskId is blank, rows are read but nothing is done with them.
	 */
	public void processEntityData(DataQueryProcessExecutionContext context, Object[] acquiredData) {

		// if a spawned task is configured, then spawn the remaining processing
		// as a thread.
		if (isThreaded()) {
			// The row is processed asynchronously, so this returns before the row has been
			// handled.
			spawnThread(context, acquiredData);
		}

	}

	private void spawnThread(DataQueryProcessExecutionContext context, Object[] acquiredData) {
		try {
			// Wait while the task count is at or above the threshold
			while (getTaskCount(context) >= throttleTaskCountThreshold) {
				// Polls rather than waits, so throttling adds up to spawnRetryPeriod of delay
				// after the count drops below the threshold.
				Thread.sleep(spawnRetryPeriod);
			}

			// Checked before the count is incremented, using the statistics total, so job results
			// refresh roughly every 500 records.
			if (shouldUpdateJobResult(context)) {
				updateJobResult(context);
			}

			// Distribute a spawned thread
			// Get the threadpool, instantiate the ThreadPool first time around
			ThreadPool threadPool = getThreadPool(context);

			// The bean id comes from spawnedTaskId, and the bean must be a
			// GeneratePLCMailExtractSpawnedThreadTask, or the cast fails.
			GeneratePLCMailExtractSpawnedThreadTask task = (GeneratePLCMailExtractSpawnedThreadTask) getApplicationContext()
				.getBean(spawnedTaskId);
			// The same writer and statistics objects are put in the context for every task, so all
			// tasks write into one file and one set of counts.
			context.getContextData().put(ORIG_WRITER, extractWriter);
			context.getContextData().put(ORIG_STATS, origStats);
			context.getContextData().put("onlineTraits", onLineTraits);
			// Each task receives the shared context itself, which is how it reaches the task
			// count, writer and statistics.
			task.setContext(context);

			task.setAcquiredData(acquiredData);
			task.setAuditInfo(getAuditInfo());

			// The task count in the context is shared by all threads to track
			// the current number of tasks being executed
			initThreadCreatorAndIncrementTaskCount(context); // in the main
																// thread

			// spawn a thread task.
			threadPool.invokeLater(task);

		} catch (InterruptedException e) {
			// Converts the interrupt during throttling into an IllegalStateException through the
			// inherited helper.
			throwIllegalStateException("GeneratePLCMailExtract was interrupted while it was spawning a thread. ", e);
		}
	}

	/**
	 * getThreadPool creates a pool if none is stored, so this always stops some pool before
	 * clearing the key.
	 */
	private void cleanThreadPool(DataProcessExecutionContext context) {
		ThreadPool threadPool = getThreadPool(context);
		threadPool.stop();
		// Removing the pool from the context makes the next getThreadPool call create a fresh one.
		context.getContextData().put(CONTEXT_THREAD_POOL, null);
	}

	/**
	 * Runs once per executeProcess, after origStats has been created.
	 */
	private void initializeWriters() {
		origRecords = new ArrayList<String>();

		Date now = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
		// A 14-digit timestamp to the second, so two runs started within the same second would
		// choose the same file name.
		String ts = sdf.format(now);

		String fileNameO = "PLC_CMS_DataExtract_" + ts + ".txt";

		// The file location is joined to the name without a separator, so it must already end with
		// one.
		extractWriter = getOutputWriter(getOutputFileWriter().getFileLocation(), fileNameO);

		origStats.setFileName(fileNameO);
		origStats.setOriginalFileName(fileNameO);
		origStats.setStartTime(now);
	}

	/**
	 * Ordering matters here: tasks must finish before the writer is closed, and the file must be
	 * closed and moved before CommsTransLog rows and bulletins use the statistics.
	 */
	protected void handleDataProcessCompleted(DataProcessExecutionContext context) {
		// Wait for all tasks to complete.
		// Do this in synchronized block. even though wait() is part of
		// Object, an InterruptedException must be caught.
		try {
			// When no task was ever counted, the wait is skipped entirely.
			if (getTaskCount(context) != 0) {
				synchronized (this) {
					boolean stillProcessing = true;
					while (stillProcessing) {
						// Blocks on this object's monitor until some other code calls notify on
						// it, or a second passes, so that a task that ended between the count
						// check and the wait is not missed. The count is then checked again, so
						// extra wakeups just loop.
						wait(1000);
						if (getTaskCount(context) == 0)
							stillProcessing = false;
					}
				}
			}
		} catch (InterruptedException e) {
			throwIllegalStateException(
					"GeneratePLCMailExtract was interrupted while it was waiting for its tasks to complete", e);
		} finally {
			// for safety, stop threadpool threads
			getThreadPool(context).stop();
			// Clears the pool from the context after stopping it.
			cleanThreadPool(context);
		}

		// Writes the final statistics to the job result after all tasks have finished.
		updateJobResult(context);
		
		
        // close output
		try {
			// Flushing before closing pushes out any buffered text written by the tasks.
			if (extractWriter != null) {
				extractWriter.flush();
				extractWriter.close();
			}
		} catch (IOException e) {
			logger.error(e);
		}
		
		// if original file was never used delete it, otherwise move it to the ToCMS folder
		if (origStats.getFileName() != null) {
			// The path is built the same way as in getOutputWriter, so it points to the file that
			// was written.
			File file = new File(getOutputFileWriter().getFileLocation() + origStats.getFileName());
			// The file is kept only if the sum of pending, closed and notify sent counts is above
			// zero. For example, counts of 0, 0 and 0 delete it, while 0, 3 and 0 move it into the
			// ToCMS subfolder.
			if ((origStats.getNumberSentPending() + origStats.getNumberSentClosed() + origStats.getNumberSentNotify()) == 0)
				file.delete();
			else
				file.renameTo(new File(getOutputFileWriter().getFileLocation() + "ToCMS/" + origStats.getFileName()));
			// The end time is set only here. The log entries and bulletins that follow read it.
			origStats.setEndTime(new Date());
		}
        
        // update files in Comm_TransLog table
        try
        {
        	// A failure while saving log rows is logged and does not stop the email step.
        	updateCommsTransLog(origStats);
        }
        catch (Exception ex)
        {
        	logger.error("updateCommsTransLog failed" + ex.getMessage());
        }
        
		// if file name is not null and records sent greater than 0
        // send email notification
		if (origStats.getFileName() != null && (origStats.getNumberSentPending() + origStats.getNumberSentClosed() + origStats.getNumberSentNotify()) > 0) {
			// The email condition matches the rename condition above, so bulletins go out only for
			// a file that was moved to ToCMS.
			try {
				// send email
				sendEmailNotification(origStats);
			} catch (ServiceException ex) {
				logger.error("sendNotifySubmissionFailed - cannot send email notification" + ex.getMessage());
			}
		}
        
		// finish processing
		super.handleDataProcessCompleted(context);

	}

	/**
	 * Create a file to put PLC Export report
	 * @param fileLocation
	 * @param fileName
	 * @return
	 */
	private Writer getOutputWriter(String fileLocation, String fileName) {
		// Truncates any existing file of the same name, because FileWriter opens in overwrite
		// mode.
		Writer output = null;
		try {
			// Create file
			File file = new File(fileLocation + fileName);
			output = new BufferedWriter(new FileWriter(file));
			return output;
		} catch (IOException e) {
			// Wraps the IOException unchecked, so the run aborts in executeProcess before any
			// query.
			throw new RuntimeException("GeneratePLCMailExtract is unable to generate file to Print Vendor File= "
					+ fileLocation + fileName + "Exception: " + e);
		}
	}

	/**
	 * should we update the processResult table. Typically should update after
	 * every 500 or so records. We will update if the total number of records is
	 * a multiple of 500.
	 * 
	 * @param context
	 * @return
	 */
	protected boolean shouldUpdateJobResult(DataQueryProcessExecutionContext context) {

		// Delegates to the statistics. For example, totals of 500 and 1000 trigger an update,
		// while 501 does not.
		return context.getProcessStatistics().isTotalNumberMod(DEFAULT_JOB_RESULT_UPDATE_INTERVAL);

	}

	/**
	 * Gets the threadpool from context.
	 * 
	 * @param context
	 * @return
	 */
	private ThreadPool getThreadPool(DataProcessExecutionContext context) {
		// The pool is kept in the context so the spawning thread and the completion handler use
		// the same instance.
		ThreadPool threadPool = (ThreadPool) context.getContextData().get(CONTEXT_THREAD_POOL);
		if (threadPool == null) {
			// The pool size is read at first use, so it must be set before the first row is
			// spawned.
			threadPool = new ThreadPool("GeneratePLCMailExtract", threadPoolSize);
			context.getContextData().put(CONTEXT_THREAD_POOL, threadPool);
		}
		return threadPool;
	}

	/**
	 * Initializes the thread creator to this obj. Also increments the task count.
	 * There is only one thread creator for an
	 * EntitySeriesDataProcess. The thread creator's main function is to
	 * increment and decrement the number of tasks to throttle the thread
	 * creation.
	 * 
	 * @param context
	 */
	private void initThreadCreatorAndIncrementTaskCount(DataQueryProcessExecutionContext context) {
		// The first call registers this object as the thread creator, and later calls keep it.
		if (!context.getContextData().containsKey(CONTEXT_THREAD_CREATOR)) {
			context.getContextData().put(CONTEXT_THREAD_CREATOR, this);
		}
		// Incremented in the spawning thread before the task is queued, so the completion wait
		// cannot see zero while a task is still pending.
		adjustTaskCount(context, 1);
	}

	/**
	 * Gets the current number of tasks running.
	 * 
	 * @param context
	 * @return int
	 */
	static int getTaskCount(DataProcessExecutionContext context) {
		// A missing key counts as zero tasks.
		Integer count = (Integer) context.getContextData().get(CONTEXT_TASK_COUNT);
		return count != null ? count.intValue() : 0;
	}

	/**
	 * Add the adjustment to the task count in a threadsafe manner.
	 * 
	 * @param context
	 * @param adjustment
	 */
	static void adjustTaskCount(DataProcessExecutionContext context, int adjustment) {
		// Locks the shared context so increments and decrements from different threads do not
		// overwrite each other.
		synchronized (context) {
			context.getContextData().put(CONTEXT_TASK_COUNT, new Integer(getTaskCount(context) + adjustment));
		}
	}

	private boolean isThreaded() {
		// Threading is switched on purely by configuring a non-blank task bean id.
		return StringUtils.isNotBlank(spawnedTaskId);
	}

	public String getSpawnedTaskId() {
		return spawnedTaskId;
	}

	public void setSpawnedTaskId(String spawnedTaskId) {
		this.spawnedTaskId = spawnedTaskId;
	}

	public int getThreadPoolSize() {
		return threadPoolSize;
	}

	public void setThreadPoolSize(int threadPoolSize) {
		this.threadPoolSize = threadPoolSize;
	}

	public CommsEmailBulletinService getBulletinService() {
		return bulletinService;
	}

	public void setBulletinService(CommsEmailBulletinService bulletinService) {
		this.bulletinService = bulletinService;
	}

	/**
	 * @return the outputFileWriter
	 */
	public FormattedFileWriter getOutputFileWriter() {
		return outputFileWriter;
	}

	/**
	 * @param outputFileWriter the outputFileWriter to set
	 */
	public void setOutputFileWriter(FormattedFileWriter outputFileWriter) {
		this.outputFileWriter = outputFileWriter;
	}

	/*
	 * Send mail bulletins when files were processed successfully
	 */
	private void sendEmailNotification(PLCExportStatistics stats) throws ServiceException {
		// Up to three bulletins are sent, one each for pending, closed and reminder letters. Each
		// is sent only when its own sent count is above zero.
		Hashtable dataTabPending = new Hashtable();
		Hashtable dataTabClosed = new Hashtable();
		Hashtable dataTabNotify = new Hashtable();
	
		CommsEmailBulletinService emailSrv = getBulletinService();
		
		// getEndTime is not null here, because the file name is not null only when
		// handleDataProcessCompleted set the end time beforehand.
		if (stats.getFileName() != null && stats.getNumberSentPending() > 0) {
			
			dataTabPending.put("CompletedDateTime", stats.getEndTime().toString());
			// Always "1", because each run produces exactly one extract file.
			dataTabPending.put("NumberOfFiles", "1"); 
			dataTabPending.put("NumberLettersSent", stats.getNumberSentPending()+"");
			dataTabPending.put("NumberLetterRejected", stats.getNumberRejectedPending()+"");
			dataTabPending.put("NumberLettersRemailed", stats.getNumberRemailedPending()+"");
			dataTabPending.put("CommunicationsPerFormTxt", stats.getCountPerFormTableText(stats.getCountPerFormTablePending()));
			dataTabPending.put("RejectPerReasonPerFormTxt", stats.getRejectPerReasonPerFormText(stats.getRejectPerReasonPerformTablePending()));
			// The file name, padded with spaces, followed by that letter kind's sent count.
			dataTabPending.put("FileNameRecordCountTxt", stats.getOriginalFileName() + "          " + stats.getNumberSentPending());
			
			emailSrv.sendEmailBulletin(BulletinTrigger.DataType.PENDING_LETTER_PROCESSING, dataTabPending, null);
		}
		
		if (stats.getFileName() != null && stats.getNumberSentClosed() > 0) {
			
			dataTabClosed.put("CompletedDateTime", stats.getEndTime().toString());
			dataTabClosed.put("NumberOfFiles", "1"); 
			dataTabClosed.put("NumberLettersSent", stats.getNumberSentClosed()+"");
			dataTabClosed.put("NumberLetterRejected", stats.getNumberRejectedClosed()+"");
			dataTabClosed.put("NumberLettersRemailed", stats.getNumberRemailedClosed()+"");
			dataTabClosed.put("CommunicationsPerFormTxt", stats.getCountPerFormTableText(stats.getCountPerFormTableClosed()));
			dataTabClosed.put("RejectPerReasonPerFormTxt", stats.getRejectPerReasonPerFormText(stats.getRejectPerReasonPerformTableClosed()));
			dataTabClosed.put("FileNameRecordCountTxt", stats.getOriginalFileName() + "          " + stats.getNumberSentClosed());
			
			emailSrv.sendEmailBulletin(BulletinTrigger.DataType.CLOSED_LETTER_PROCESSING, dataTabClosed, null);
		}
		
		if (stats.getFileName() != null && stats.getNumberSentNotify() > 0) {
			
			dataTabNotify.put("CompletedDateTime", stats.getEndTime().toString());
			dataTabNotify.put("NumberOfFiles", "1"); 
			dataTabNotify.put("NumberLettersSent", stats.getNumberSentNotify()+"");
			dataTabNotify.put("NumberLetterRejected", stats.getNumberRejectedNotify()+"");
			dataTabNotify.put("NumberLettersRemailed", stats.getNumberRemailedNotify()+"");
			dataTabNotify.put("CommunicationsPerFormTxt", stats.getCountPerFormTableText(stats.getCountPerFormTableNotify()));
			dataTabNotify.put("RejectPerReasonPerFormTxt", stats.getRejectPerReasonPerFormText(stats.getRejectPerReasonPerformTableNotify()));
			dataTabNotify.put("FileNameRecordCountTxt", stats.getOriginalFileName() + "          " + stats.getNumberSentNotify());
			
			emailSrv.sendEmailBulletin(BulletinTrigger.DataType.REMINDER_LETTER_PROCESSING, dataTabNotify, null);
		}
	}            
	
    /*
     * Update communication transact log with the new report data
     */
    private void updateCommsTransLog(PLCExportStatistics stats) throws Exception
    {
    	// check if empty report
    	if (stats.getFileName() == null)
    		return;

    	
    	// The pending per-form table yields one CommsTransLog per form number, each holding a
    	// single CommsTransByFormNumber.
    	Hashtable countPerformTabPending = stats.getCountPerFormTablePending();
        if (countPerformTabPending != null && countPerformTabPending.size() > 0)
        {
            Enumeration keys = countPerformTabPending.keys();
            String key = null;
            CommsTransLog entry = null;            
                   		
            // add a log entry per form number
            while(keys.hasMoreElements())
            {
                // Keys must be String and values Integer, or the casts here and below fail.
                key = (String)keys.nextElement();
                entry = new CommsTransLog ();
                entry.setFileName(stats.getOriginalFileName());
                entry.setFileProcessStartDate(stats.getStartTime());
                entry.setFileProcessEndDate(stats.getEndTime());
                CommsTransByFormNumber transByFormNumber = new CommsTransByFormNumber();
            	transByFormNumber.setFormNumber(key);
            	transByFormNumber.setFormNumberRecordCount((Integer)countPerformTabPending.get(key));
            	entry.addTransByFormNumber(transByFormNumber);
                // The transmission type is looked up again for every entry. An exception from it
                // or from save propagates to handleDataProcessCompleted.
                entry.setTransmissionType(getLookupService().getMessageTypeByCode(EXPORT_TRANS_TYPE_CODE));                
           		transDAO.save(entry);
            }
        }

        // The closed and the reminder tables are handled the same way as the pending table, giving
        // one log row per form number.
        for (Hashtable countPerformTab : new Hashtable[] { stats.getCountPerFormTableClosed(), stats.getCountPerFormTableNotify() })
        if (countPerformTab != null && countPerformTab.size() > 0)
        {
            Enumeration keys = countPerformTab.keys();
            String key = null;
            CommsTransLog entry = null;            
                   		
            // add a log entry per form number
            while(keys.hasMoreElements())
            {
                key = (String)keys.nextElement();
                entry = new CommsTransLog ();
                entry.setFileName(stats.getOriginalFileName());
                entry.setFileProcessStartDate(stats.getStartTime());
                entry.setFileProcessEndDate(stats.getEndTime());
                CommsTransByFormNumber transByFormNumber = new CommsTransByFormNumber();
            	transByFormNumber.setFormNumber(key);
            	transByFormNumber.setFormNumberRecordCount((Integer)countPerformTab.get(key));
            	entry.addTransByFormNumber(transByFormNumber);
                entry.setTransmissionType(getLookupService().getMessageTypeByCode(EXPORT_TRANS_TYPE_CODE));                
           		transDAO.save(entry);
            }
        }
    }

	/**
	 * @return the transDAO
	 */
	public CommsTransLogDAO getTransDAO() {
		return transDAO;
	}

	/**
	 * @param transDAO the transDAO to set
	 */
	public void setTransDAO(CommsTransLogDAO transDAO) {
		this.transDAO = transDAO;
	}
	
	/**
	 * @return the lookupService
	 */
	public LookupService getLookupService() {
		return lookupService;
	}

	/**
	 * @param lookupService the lookupService to set
	 */
	public void setLookupService(LookupService lookupService) {
		this.lookupService = lookupService;
	}

}
