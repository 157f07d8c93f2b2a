/*
 * Stand-in for the maker's framework class
 * gov.va.med.fw.batchprocess.DataQueryProcessExecutionContext: the run state of a process whose
 * data comes from a configured query.
 */
package gov.va.med.fw.batchprocess;

public class DataQueryProcessExecutionContext extends DataProcessExecutionContext {

    private DataQueryDetail currentDataQuery;

    public DataQueryDetail getCurrentDataQuery() {
        return currentDataQuery;
    }

    public void setCurrentDataQuery(DataQueryDetail currentDataQuery) {
        this.currentDataQuery = currentDataQuery;
    }
}
