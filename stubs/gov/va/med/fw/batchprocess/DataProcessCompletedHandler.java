/*
 * Stand-in for the maker's framework interface
 * gov.va.med.fw.batchprocess.DataProcessCompletedHandler: called once a run has processed all of
 * its data.
 */
package gov.va.med.fw.batchprocess;

public interface DataProcessCompletedHandler {

    void dataProcessingComplete(DataProcessExecutionContext context);
}
