/*
 * Stand-in for the maker's framework class gov.va.med.fw.service.pagination.SearchQueryInfo: the
 * paging settings of a search and what the search reports back.
 */
package gov.va.med.fw.service.pagination;

import java.io.Serializable;

public class SearchQueryInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    public static final int DEFAULT_MAX_ALLOWED_RECORDS = 10000;

    private int maxAllowedRecords = DEFAULT_MAX_ALLOWED_RECORDS;

    /**
     * Rows a page holds; 0 returns every row at once.
     */
    private int numberPerPage;

    /**
     * The page wanted, the first being 1.
     */
    private int pageNumber = 1;

    private int totalNumberOfEntries;

    private String searchTypePerformed;

    public int getMaxAllowedRecords() {
        return maxAllowedRecords;
    }

    public void setMaxAllowedRecords(int maxAllowedRecords) {
        this.maxAllowedRecords = maxAllowedRecords;
    }

    public int getNumberPerPage() {
        return numberPerPage;
    }

    public void setNumberPerPage(int numberPerPage) {
        this.numberPerPage = numberPerPage;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public int getTotalNumberOfEntries() {
        return totalNumberOfEntries;
    }

    public void setTotalNumberOfEntries(int totalNumberOfEntries) {
        this.totalNumberOfEntries = totalNumberOfEntries;
    }

    public String getSearchTypePerformed() {
        return searchTypePerformed;
    }

    public void setSearchTypePerformed(String searchTypePerformed) {
        this.searchTypePerformed = searchTypePerformed;
    }
}
