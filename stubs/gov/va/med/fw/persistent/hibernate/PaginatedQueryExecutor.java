/*
 * Stand-in for the maker's framework class gov.va.med.fw.persistent.hibernate.PaginatedQueryExecutor:
 * runs a count query and a data query for one page of a search.
 */
package gov.va.med.fw.persistent.hibernate;

import gov.va.med.fw.persistent.MaxRecordsExceededException;
import gov.va.med.fw.service.pagination.SearchQueryInfo;

import java.util.List;

import org.hibernate.Query;

public class PaginatedQueryExecutor {

    private final Query countQuery;

    private final Query dataQuery;

    private final SearchQueryInfo searchQueryInfo;

    public PaginatedQueryExecutor(Query countQuery, Query dataQuery, SearchQueryInfo searchQueryInfo) {
        this.countQuery = countQuery;
        this.dataQuery = dataQuery;
        this.searchQueryInfo = searchQueryInfo;
    }

    /**
     * Counts the matches, records the count in the search info, and returns the wanted page.
     *
     * @throws MaxRecordsExceededException when more rows match than the search allows
     */
    public List executeQuery() throws MaxRecordsExceededException {
        int count = count();
        if (count > searchQueryInfo.getMaxAllowedRecords()) {
            throw new MaxRecordsExceededException(count, searchQueryInfo.getMaxAllowedRecords());
        }
        return page(searchQueryInfo.getNumberPerPage());
    }

    protected int count() {
        Object result = countQuery.uniqueResult();
        int count = result == null ? 0 : ((Number) result).intValue();
        searchQueryInfo.setTotalNumberOfEntries(count);
        return count;
    }

    protected List page(int pageSize) {
        if (pageSize > 0) {
            dataQuery.setFirstResult(Math.max(searchQueryInfo.getPageNumber() - 1, 0) * pageSize);
            dataQuery.setMaxResults(pageSize);
        }
        return dataQuery.list();
    }

    protected SearchQueryInfo getSearchQueryInfo() {
        return searchQueryInfo;
    }
}
