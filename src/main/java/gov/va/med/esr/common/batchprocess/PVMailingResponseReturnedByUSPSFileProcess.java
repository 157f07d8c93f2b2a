package gov.va.med.esr.common.batchprocess;

import gov.va.med.fw.batchprocess.AbstractDataFileSingleRowIncrementProcess;
import gov.va.med.fw.batchprocess.DataFileProcessExecutionContext;
import gov.va.med.fw.batchprocess.DataProcessExecutionContext;
import gov.va.med.fw.util.ThreadPool;

import java.util.List;

/**
 * Drives the print vendor's file of letters returned by the post office by handing each parsed
 * row to a pooled worker thread, a PVMailRespReturnedByUSPSFileProcessSpawnedThreadTask bean named
 * by spawnedTaskId. Before each spawn it waits while the task count kept in the execution context
 * is at the throttle threshold; it registers itself in the context as the thread creator that
 * finishing tasks notify. On completion it waits until the count is back to zero, then stops the
 * pool before the parent's completion handling.
 */
public class PVMailingResponseReturnedByUSPSFileProcess extends AbstractDataFileSingleRowIncrementProcess {

	private static final int DEFAULT_THREAD_POOL_SIZE = 7;
	private static final int DEFAULT_THROTTLE_TASKCOUNT_THRESHOLD = 10;
	private static final int DEFAULT_SPAWN_RETRY_PERIOD = 3000;

	private int threadPoolSize = DEFAULT_THREAD_POOL_SIZE;
	private int throttleTaskCountThreshold = DEFAULT_THROTTLE_TASKCOUNT_THRESHOLD;
	private int spawnRetryPeriod = DEFAULT_SPAWN_RETRY_PERIOD;
	private String spawnedTaskId;

	/**
	 * Spawns a task per row; a row whose task cannot be submitted ends the batch.
	 */
	public void processDataRecords(DataFileProcessExecutionContext context, List acquiredData) {
		if (acquiredData.isEmpty()) {
			logger.info("Mailing Response Returned By USPS File process Job found no records");
			return;
		}
		for (int i = 0; i < acquiredData.size(); i++) {
			Object obj = acquiredData.get(i);
			if (!processDataRecord(context, obj)) {
				updateJobResult(context);
				return;
			}
			if (isKeepProcessedData()) {
				context.getProcessedData().add(obj);
			}
		}
	}

	/**
	 * Success means only that a task was submitted, not that the row was processed.
	 */
	protected boolean processDataRecord(DataFileProcessExecutionContext context, Object bean) {
		try {
			spawnThread(context, (PVMailingResponseReturnedByUSPSFileData) bean);
			return true;
		} catch (Exception e) {
			logger.error("Exception in Returned By USPS File processDataRecord ^" + e.getMessage() + "^ "
					+ context.getCurrentRowRawData(), e);
			return false;
		}
	}

	private void spawnThread(DataFileProcessExecutionContext context, PVMailingResponseReturnedByUSPSFileData dataRecord)
			throws InterruptedException {
		while (PVMailingResponseConfirmationFileProcess.getTaskCount(context) >= throttleTaskCountThreshold) {
			Thread.sleep(spawnRetryPeriod);
			if (shouldUpdateJobResult(context)) {
				updateJobResult(context);
			}
		}
		if (!context.getContextData().containsKey(PVMailingResponseConfirmationFileProcess.CONTEXT_THREAD_CREATOR)) {
			context.getContextData().put(PVMailingResponseConfirmationFileProcess.CONTEXT_THREAD_CREATOR, this);
		}
		adjustTaskCount(context, 1);
		boolean submitted = false;
		try {
			PVMailRespReturnedByUSPSFileProcessSpawnedThreadTask task =
				(PVMailRespReturnedByUSPSFileProcessSpawnedThreadTask) getApplicationContext().getBean(spawnedTaskId);
			task.setContext(context);
			task.setAuditInfo(getAuditInfo());
			task.setDataRecord(dataRecord);
			getThreadPool(context).invokeLater(task);
			submitted = true;
		} finally {
			if (!submitted) {
				adjustTaskCount(context, -1);
			}
		}
	}

	/**
	 * Waits on this object, which finishing tasks notify, until no task is left running.
	 */
	protected void handleDataProcessCompleted(DataProcessExecutionContext context) {
		try {
			synchronized (this) {
				while (PVMailingResponseConfirmationFileProcess.getTaskCount(context) != 0) {
					this.wait();
				}
			}
		} catch (InterruptedException e) {
			throwIllegalStateException("PVMailingResponseReturnedByUSPSFileProcess was interrupted while it was waiting for its spawned threads to complete", e);
		} finally {
			ThreadPool threadPool = (ThreadPool) context.getContextData().get(PVMailingResponseConfirmationFileProcess.CONTEXT_THREAD_POOL);
			if (threadPool != null) {
				threadPool.stop();
				context.getContextData().put(PVMailingResponseConfirmationFileProcess.CONTEXT_THREAD_POOL, null);
			}
		}
		super.handleDataProcessCompleted(context);
	}

	private ThreadPool getThreadPool(DataProcessExecutionContext context) {
		ThreadPool threadPool = (ThreadPool) context.getContextData().get(PVMailingResponseConfirmationFileProcess.CONTEXT_THREAD_POOL);
		if (threadPool == null) {
			threadPool = new ThreadPool(PVMailRespReturnedByUSPSFileProcessSpawnedThreadTask.class.getSimpleName(), threadPoolSize);
			context.getContextData().put(PVMailingResponseConfirmationFileProcess.CONTEXT_THREAD_POOL, threadPool);
		}
		return threadPool;
	}

	/**
	 * The spawned task calls this when it ends; the count is kept as for the confirmation file.
	 */
	static void adjustTaskCount(DataProcessExecutionContext context, int adjustment) {
		PVMailingResponseConfirmationFileProcess.adjustTaskCount(context, adjustment);
	}

	public void setSpawnedTaskId(String spawnedTaskId) {
		this.spawnedTaskId = spawnedTaskId;
	}

	public void setSpawnRetryPeriod(int spawnRetryPeriod) {
		this.spawnRetryPeriod = spawnRetryPeriod;
	}

	public void setThreadPoolSize(int threadPoolSize) {
		this.threadPoolSize = threadPoolSize;
	}

	public void setThrottleTaskCountThreshold(int throttleTaskCountThreshold) {
		this.throttleTaskCountThreshold = throttleTaskCountThreshold;
	}
}
