/*
 * Stand-in for the maker's framework class gov.va.med.fw.persistent.MaxRecordsExceededException:
 * a search found more rows than it may return. Services let it through unwrapped, so that callers
 * can tell too many matches apart from a failed search.
 */
package gov.va.med.fw.persistent;

import gov.va.med.fw.service.ServiceException;

public class MaxRecordsExceededException extends ServiceException {

    private static final long serialVersionUID = 1L;

    private final int recordsRetrieved;

    private final int maxAllowedRecords;

    public MaxRecordsExceededException(int recordsRetrieved, int maxAllowedRecords) {
        super("Search found " + recordsRetrieved + " records, more than the " + maxAllowedRecords + " allowed");
        this.recordsRetrieved = recordsRetrieved;
        this.maxAllowedRecords = maxAllowedRecords;
    }

    public MaxRecordsExceededException(int recordsRetrieved, int maxAllowedRecords, String message) {
        super(message);
        this.recordsRetrieved = recordsRetrieved;
        this.maxAllowedRecords = maxAllowedRecords;
    }

    public int getRecordsRetrieved() {
        return recordsRetrieved;
    }

    public int getMaxAllowedRecords() {
        return maxAllowedRecords;
    }
}
