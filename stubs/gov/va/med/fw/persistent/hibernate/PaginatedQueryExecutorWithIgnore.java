/*
 * Stand-in for the maker's framework class
 * gov.va.med.fw.persistent.hibernate.PaginatedQueryExecutorWithIgnore: a paginated query that, when
 * told to ignore errors, returns the first allowed rows instead of failing on too many matches.
 */
package gov.va.med.fw.persistent.hibernate;

import gov.va.med.fw.persistent.MaxRecordsExceededException;
import gov.va.med.fw.service.pagination.SearchQueryInfo;

import java.util.List;

import org.hibernate.Query;

public class PaginatedQueryExecutorWithIgnore extends PaginatedQueryExecutor {

    private int retrievedRecords;

    public PaginatedQueryExecutorWithIgnore(Query countQuery, Query dataQuery, SearchQueryInfo searchQueryInfo) {
        super(countQuery, dataQuery, searchQueryInfo);
    }

    public List executeQuery(boolean ignoreErrors) throws MaxRecordsExceededException {
        if (!ignoreErrors) {
            List result = executeQuery();
            retrievedRecords = result.size();
            return result;
        }
        count();
        int pageSize = getSearchQueryInfo().getNumberPerPage();
        int max = getSearchQueryInfo().getMaxAllowedRecords();
        List result = page(pageSize > 0 && pageSize < max ? pageSize : max);
        retrievedRecords = result.size();
        return result;
    }

    /**
     * The number of rows the last run returned.
     */
    public int getRetrievedRecords() {
        return retrievedRecords;
    }
}
