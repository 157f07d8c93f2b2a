/*
 * Stand-in for the maker's framework class gov.va.med.fw.persistent.QueryInfo: a configured query
 * (a named query of the mappings) with its parameters and fetch size.
 */
package gov.va.med.fw.persistent;

public class QueryInfo {

    private String queryName;

    private String[] paramNames;

    private Object[] paramValues;

    private int fetchSize;

    public String getQueryName() {
        return queryName;
    }

    public void setQueryName(String queryName) {
        this.queryName = queryName;
    }

    public String[] getParamNames() {
        return paramNames;
    }

    public void setParamNames(String[] paramNames) {
        this.paramNames = paramNames;
    }

    public Object[] getParamValues() {
        return paramValues;
    }

    public void setParamValues(Object[] paramValues) {
        this.paramValues = paramValues;
    }

    public int getFetchSize() {
        return fetchSize;
    }

    public void setFetchSize(int fetchSize) {
        this.fetchSize = fetchSize;
    }
}
