/*
 * Stand-in for the maker's framework class gov.va.med.fw.batchprocess.AbstractDataProcess, written
 * from the processes of this project: a batch process that acquires its data, processes it, and
 * reports its statistics when done. execute runs the whole process on the calling thread.
 */
package gov.va.med.fw.batchprocess;

import gov.va.med.fw.service.AbstractComponent;

import java.util.Date;
import java.util.List;

public abstract class AbstractDataProcess extends AbstractComponent {

    /**
     * Default number of records between job result updates.
     */
    public static final int DEFAULT_JOB_RESULT_UPDATE_INTERVAL = 100;

    private DataProcessCompletedHandler dataProcessCompletedHandler;

    /**
     * Runs the process to its end with the given arguments and returns the state of the run. A
     * failure that stops the process is logged and kept in the exception data.
     */
    public DataProcessExecutionContext execute(Object executionArguments) {
        DataProcessExecutionContext context = createDataProcessExecutionContext();
        context.setExecutionArguments(executionArguments);
        ProcessStatistics stats = createProcessStatistics();
        stats.setProcessName(getProcessName());
        stats.setProcessingStartDate(new Date());
        context.setProcessStatistics(stats);
        try {
            executeProcess(context);
        } catch (Exception e) {
            logger.error("Process " + getProcessName() + " failed", e);
            context.getExceptionData().add("Process failed: " + e);
        } finally {
            handleDataProcessCompleted(context);
        }
        return context;
    }

    protected DataProcessExecutionContext createDataProcessExecutionContext() {
        return new DataProcessExecutionContext();
    }

    protected ProcessStatistics createProcessStatistics() {
        return new ProcessStatistics();
    }

    protected void executeProcess(DataProcessExecutionContext context) throws Exception {
        List acquiredData = acquireData(context);
        processData(context, acquiredData);
    }

    protected abstract List acquireData(DataProcessExecutionContext context) throws Exception;

    /**
     * Hands the data to the process when it is an AcquiredDataProcessor.
     */
    protected void processData(DataProcessExecutionContext context, List acquiredData) throws Exception {
        if (this instanceof AcquiredDataProcessor) {
            ((AcquiredDataProcessor) this).processAcquiredData(context, acquiredData);
        }
    }

    protected void handleDataProcessCompleted(DataProcessExecutionContext context) {
        context.getProcessStatistics().setProcessingEndDate(new Date());
        updateJobResult(context);
        if (dataProcessCompletedHandler != null) {
            dataProcessCompletedHandler.dataProcessingComplete(context);
        }
    }

    /**
     * Reports the statistics of the run so far.
     */
    protected void updateJobResult(DataProcessExecutionContext context) {
        if (logger.isInfoEnabled()) {
            logger.info(String.valueOf(context.getProcessStatistics()));
        }
    }

    protected boolean shouldUpdateJobResult(DataProcessExecutionContext context) {
        return context.getProcessStatistics().isTotalNumberMod(DEFAULT_JOB_RESULT_UPDATE_INTERVAL);
    }

    protected boolean isInterrupted(DataProcessExecutionContext context) {
        return context.isInterrupted();
    }

    protected void throwIllegalStateException(String message, Throwable cause) {
        throw new IllegalStateException(message, cause);
    }

    /**
     * Who acts: the process, named by its bean name.
     */
    public String getAuditInfo() {
        return getProcessName();
    }

    public String getProcessName() {
        return getBeanName() != null ? getBeanName() : getClass().getSimpleName();
    }

    public DataProcessCompletedHandler getDataProcessCompletedHandler() {
        return dataProcessCompletedHandler;
    }

    public void setDataProcessCompletedHandler(DataProcessCompletedHandler dataProcessCompletedHandler) {
        this.dataProcessCompletedHandler = dataProcessCompletedHandler;
    }

    public void afterPropertiesSet() {
    }
}
