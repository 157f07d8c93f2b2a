/*
 * Stand-in for the maker's framework class
 * gov.va.med.fw.batchprocess.AbstractDataQueryIncrementalProcess: a query process that hands its
 * result on in increments of the query's fetch size, stopping early once interrupted.
 */
package gov.va.med.fw.batchprocess;

import java.util.List;

public abstract class AbstractDataQueryIncrementalProcess extends AbstractDataQueryProcess {

    protected void executeProcess(DataProcessExecutionContext context) throws Exception {
        List acquiredData = acquireData(context);
        int size = ((DataQueryProcessExecutionContext) context).getCurrentDataQuery().getQuery().getFetchSize();
        if (size <= 0 || acquiredData.size() <= size) {
            processData(context, acquiredData);
            return;
        }
        for (int from = 0; from < acquiredData.size() && !isInterrupted(context); from += size) {
            processData(context, acquiredData.subList(from, Math.min(from + size, acquiredData.size())));
        }
    }
}
