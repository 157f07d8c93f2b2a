/*
 * Limits the generic history lookups to one income year by enabling the Hibernate income-year
 * filter on the session inside a callback, then delegating to the inherited queries. It also adds
 * two plain named-query lookups used for IVM reversal. Inputs reach each callback through a
 * context map read by getContextData, because the callback runs later on the session that the
 * Hibernate template supplies. getHistoryChangeTimes tags each event with its year, and
 * getHistoryByChangeTime reads that year back to set the same filter, so the year travels with
 * every event.
 */
package gov.va.med.esr.common.persistent.history;

import gov.va.med.esr.common.model.financials.IncomeTest;
import gov.va.med.esr.service.impl.ChangeEvent;
import gov.va.med.esr.service.impl.FinancialsChangeEvent;
import gov.va.med.esr.service.impl.HistoricalInfo;
import gov.va.med.fw.model.EntityKey;
import gov.va.med.fw.persistent.DAOException;
import gov.va.med.fw.persistent.hibernate.AbstractDAOAction;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.apache.commons.lang.Validate;
import org.hibernate.Filter;
import org.hibernate.Query;
import org.hibernate.Session;
import org.springframework.orm.hibernate5.HibernateCallback;

/**
 * Financials-specific implementation of the HistoryDAO. Adds the IncomeYearFilter for Incometests.
 * 
 * 
 */
public class FinancialsHistoryDAOImpl extends HistoryDAOImpl
				implements FinancialsHistoryDAO

{
    private static final long serialVersionUID = -6539765663679727611L;

    /**
     * These must match the filter name and parameter name declared in the Hibernate mapping, or
     * enableFilter and setParameter will fail.
     */
    public static final String FILTER_INCOME_YEAR = "incomeYearFilter";
    public static final String FILTER_PAR_INCOME_YEAR = "incomeYear";

	@Override
	public Set getHistoryChangeTimes(final EntityKey personKey, final Integer incomeYear) throws DAOException {

		// A null year is rejected up front with IllegalArgumentException, because it would
		// otherwise be bound as the filter parameter.
		Validate.notNull(incomeYear,"IncomeYear cannot be null");	
		
		Map contextData = new HashMap();
		contextData.put("entityKey",personKey);
		contextData.put("incomeYear",incomeYear);
			
			HibernateCallback callback = new AbstractDAOAction(contextData) {
				public Object execute(Session session) throws DAOException { 
					// Enable IncomeYear filter to optimize data extraction
	                Filter filter = session.enableFilter(FILTER_INCOME_YEAR);
	                // The filter applies to this session only, so the single-argument lookup on
	                // the next line sees only rows for the requested year.
	                filter.setParameter(FILTER_PAR_INCOME_YEAR, getContextData().get("incomeYear"));

					return getHistoryChangeTimes((EntityKey)getContextData().get("entityKey"));
				}  
			};
		    Set ceList = (Set)getHibernateTemplate().execute(callback);	
		    
	        // convert these ChangeEvents to FinancialsChangeTimes (which include IncomeYear)
	        Set financialsCeList = new TreeSet();
	        FinancialsChangeEvent fce = null;
	        ChangeEvent ce = null;
	        // Each ChangeEvent keeps its timestamp and entity key and gains the requested year.
	        // For example, two events found for year Y become two FinancialsChangeEvents, both
	        // with incomeYear Y, kept in the TreeSet's natural order.
	        for (Iterator i = ceList.iterator(); i.hasNext();) {
	            ce = (ChangeEvent)i.next();
	            fce = new FinancialsChangeEvent(ce.getTimeStamp(), ce.getEntityKey(), incomeYear);
	            financialsCeList.add(fce);
	        }
	           
	        if(logger.isDebugEnabled()) {
	            logger.debug("FinancialsHistoryDAO getchangeTimes: "+ financialsCeList);
	        }

			return financialsCeList;
	}


	@Override
	public HistoricalInfo getHistoryByChangeTime(FinancialsChangeEvent fce)	throws DAOException {
	  
		// A null event returns null at once, without running a callback.
		if(fce!=null) {
			Map contextData = new HashMap();
			contextData.put("fce",fce);		

			HibernateCallback callback = new AbstractDAOAction(contextData) { 
				public Object execute(Session session) throws DAOException { 
		            FinancialsChangeEvent targetChangeEvent = (FinancialsChangeEvent)getContextData().get("fce");		
		            // Enable IncomeYear filter to optimize data extraction
		            Filter filter = session.enableFilter(FILTER_INCOME_YEAR);
		            // The year comes from the event itself, so an event produced by
		            // getHistoryChangeTimes reapplies the same filter it was found under.
		            filter.setParameter(FILTER_PAR_INCOME_YEAR, targetChangeEvent.getIncomeYear());
					// Calling getHistoryByChangeTime here would resolve to this override and
					// recurse. The helper reaches the superclass version instead, which an
					// anonymous class cannot call through super.
					return doGetHistoryByChangeTime(targetChangeEvent);
				}  
			};

			HistoricalInfo histInfo = (HistoricalInfo)getHibernateTemplate().execute(callback);	

			return histInfo;
		}
		else {
			return null;
		}		
	}
	
	
	@Override	
    public IncomeTest findConversionBaseTest(final IncomeTest incomeTest)throws DAOException{
        
        if(incomeTest==null){
            return null;
        }
        
        Map contextData = new HashMap();
		// Only the test's entity key is used; its key value is bound as baseId in the query.
		contextData.put("baseId",incomeTest.getEntityKey());
        
        AbstractDAOAction callback = new AbstractDAOAction(contextData) { 
            public Object execute(Session sess) { 
                Query q = sess.getNamedQuery("ivmReversalQuery_findConversionBase"); 
                // At most one row is fetched. The first element is returned if there is one, and
                // an empty result gives null.
                q.setMaxResults(1);
                q.setParameter("baseId",((EntityKey)getContextData().get("baseId")).getKeyValue());            
                return q.list();
            } 
        };

            
        
        Iterator iter = executeFind(callback).iterator();
        IncomeTest test = null;
        if( iter.hasNext()){
            test = (IncomeTest)iter.next();
        }
        
        if(test != null) {
                if(logger.isDebugEnabled()) {
                    logger.debug("FinancialsHistoryDAO findconversionBaseTest: "+ test);
                }
            }
            return test;
    }
		
    @Override
	public List getIncomeTestStatusesForIVMReversal(final Serializable key) throws DAOException {
		
		Validate.notNull(key, "Entity key cannot be null");
				

		Map contextData = new HashMap();
		contextData.put("baseHistoryId",key);
		HibernateCallback callback = new AbstractDAOAction(contextData) { 
			public Object execute(Session sess) { 
				Query q = sess.getNamedQuery("IncomeTestStatusQuery_GetHistoryByChangeTime"); 
				// The key is bound straight from the captured final parameter, not read back from
				// the context map.
				q.setParameter("baseHistoryId",key);            
				return q.list();
			} 
		};

		List statuses = (List)getHibernateTemplate().execute(callback);
		

            if(logger.isDebugEnabled()) {
                logger.debug("FinancialsHistoryDAO getITstatusForIVMReversal: "+ statuses);
            }
		return statuses;
	}


	/*
	 * This allows calling into protected superclass method.
	 */
	protected HistoricalInfo doGetHistoryByChangeTime(FinancialsChangeEvent fce)
			throws DAOException {
		return super.getHistoryByChangeTime(fce);
	}
}
