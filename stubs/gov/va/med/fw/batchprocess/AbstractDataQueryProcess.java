/*
 * Stand-in for the maker's framework class gov.va.med.fw.batchprocess.AbstractDataQueryProcess: a
 * batch process whose data is the result of its configured named query.
 */
package gov.va.med.fw.batchprocess;

import gov.va.med.fw.persistent.DAOOperations;
import gov.va.med.fw.persistent.QueryInfo;

import java.util.List;

public abstract class AbstractDataQueryProcess extends AbstractDataProcess {

    private DAOOperations dao;

    private DataQueryDetail queryDetail;

    protected DataProcessExecutionContext createDataProcessExecutionContext() {
        DataQueryProcessExecutionContext context = new DataQueryProcessExecutionContext();
        context.setCurrentDataQuery(queryDetail);
        return context;
    }

    protected List acquireData(DataProcessExecutionContext context) throws Exception {
        return doAcquireData((DataQueryProcessExecutionContext) context);
    }

    /**
     * Runs the query with the parameters it holds.
     */
    protected List doAcquireData(DataQueryProcessExecutionContext context) throws Exception {
        QueryInfo query = context.getCurrentDataQuery().getQuery();
        if (query.getParamNames() == null || query.getParamNames().length == 0) {
            return dao.find(query.getQueryName());
        }
        return dao.findByNamedQueryAndNamedParam(query.getQueryName(), query.getParamNames(), query.getParamValues());
    }

    protected void processData(DataProcessExecutionContext context, List acquiredData) throws Exception {
        processData((DataQueryProcessExecutionContext) context, acquiredData);
    }

    protected void processData(DataQueryProcessExecutionContext context, List acquiredData) throws Exception {
        super.processData(context, acquiredData);
    }

    public DAOOperations getDao() {
        return dao;
    }

    public void setDao(DAOOperations dao) {
        this.dao = dao;
    }

    public DataQueryDetail getQueryDetail() {
        return queryDetail;
    }

    public void setQueryDetail(DataQueryDetail queryDetail) {
        this.queryDetail = queryDetail;
    }
}
