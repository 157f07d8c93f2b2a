/*
 * Stand-in for the maker's framework interface
 * gov.va.med.fw.service.pagination.PaginatedSearchService: a service that answers paged searches.
 */
package gov.va.med.fw.service.pagination;

import gov.va.med.fw.service.ServiceException;

import java.util.List;

public interface PaginatedSearchService {

    List search(SearchQueryInfo searchQueryInfo) throws ServiceException;
}
