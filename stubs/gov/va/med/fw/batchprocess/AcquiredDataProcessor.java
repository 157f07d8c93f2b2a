/*
 * Stand-in for the maker's framework interface gov.va.med.fw.batchprocess.AcquiredDataProcessor:
 * the processing of the data that a process acquired.
 */
package gov.va.med.fw.batchprocess;

import java.util.List;

public interface AcquiredDataProcessor {

    void processAcquiredData(DataProcessExecutionContext context, List acquiredData) throws Exception;
}
