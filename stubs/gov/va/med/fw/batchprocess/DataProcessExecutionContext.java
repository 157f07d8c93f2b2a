/*
 * Stand-in for the maker's framework class gov.va.med.fw.batchprocess.DataProcessExecutionContext:
 * the state of one run of a batch process, shared with the workers it spawns.
 */
package gov.va.med.fw.batchprocess;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataProcessExecutionContext {

    private Object executionArguments;

    private ProcessStatistics processStatistics;

    private final Map contextData = Collections.synchronizedMap(new HashMap());

    private final List exceptionData = Collections.synchronizedList(new ArrayList());

    private final List processedData = Collections.synchronizedList(new ArrayList());

    private volatile boolean interrupted;

    public Object getExecutionArguments() {
        return executionArguments;
    }

    public void setExecutionArguments(Object executionArguments) {
        this.executionArguments = executionArguments;
    }

    public ProcessStatistics getProcessStatistics() {
        return processStatistics;
    }

    public void setProcessStatistics(ProcessStatistics processStatistics) {
        this.processStatistics = processStatistics;
    }

    public Map getContextData() {
        return contextData;
    }

    /**
     * Texts of the failures met during the run.
     */
    public List getExceptionData() {
        return exceptionData;
    }

    public List getProcessedData() {
        return processedData;
    }

    public boolean isInterrupted() {
        return interrupted;
    }

    public void setInterrupted(boolean interrupted) {
        this.interrupted = interrupted;
    }
}
