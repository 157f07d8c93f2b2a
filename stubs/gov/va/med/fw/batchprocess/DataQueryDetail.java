/*
 * Stand-in for the maker's framework class gov.va.med.fw.batchprocess.DataQueryDetail: the query
 * that a query process is configured with.
 */
package gov.va.med.fw.batchprocess;

import gov.va.med.fw.persistent.QueryInfo;

public class DataQueryDetail {

    private QueryInfo query;

    public QueryInfo getQuery() {
        return query;
    }

    public void setQuery(QueryInfo query) {
        this.query = query;
    }
}
