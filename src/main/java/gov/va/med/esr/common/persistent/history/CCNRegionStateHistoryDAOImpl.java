/*
 * Loads every CCN region state row that a named query returns for a change event's timestamp and
 * gathers them into a CCNRegionStateHistorySet, so that the history framework gets back a single
 * versioned entity. The constructor switches off single-root mode in the superclass.
 */
package gov.va.med.esr.common.persistent.history;

import gov.va.med.esr.common.model.ccn.CCNRegionState;
import gov.va.med.esr.service.impl.ChangeEvent;
import gov.va.med.fw.model.AbstractVersionedEntity;
import gov.va.med.fw.persistent.DAOException;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.hibernate.Session;

/**
 * The CCNRegionStateHistoryDAOImpl is used to retrieve records related to {@link CCNRegionState} entity.
 * 
 */
public class CCNRegionStateHistoryDAOImpl extends HistoryDAOImpl
{
    private static final long serialVersionUID = -895359293872228859L;
    
    private static final String getHistoryByChangeTimeQuery = "ccnRegionStateQuery_GetHistoryByChangeTime";
    public CCNRegionStateHistoryDAOImpl()
    {
      super();
      setSingleRoot(false);
    }    
 
    protected AbstractVersionedEntity getHistoricalEntity(Session session, ChangeEvent ce)
            throws DAOException
    {
		List objResults = null;
		Iterator objIter = null;
        CCNRegionState regionState = null;
		
		
		/** Create the NON historical Root, custom container for the 
         		 * Historical CCNRegionState Entity objects */
		Date asOfDate = ce.getTimeStamp();
		
		CCNRegionStateHistorySet regionStateSet = new CCNRegionStateHistorySet();
		
		  // The named query takes one parameter, asOfDate, which is bound to the event timestamp.
		  // If the query returns a null list, the method still returns the empty container, never
		  // null.
		  objResults = super.getHibernateTemplate().findByNamedQueryAndNamedParam(
                  getHistoryByChangeTimeQuery, new String("asOfDate"), asOfDate );
		  
		  if(objResults!=null){
		  objIter = objResults.iterator();
		  while(objIter.hasNext()){
			  // Every row is added to the set, even a null one, but only non-null states are
			  // passed to evict.
			  regionState = (CCNRegionState)objIter.next();
			  regionStateSet.addRegionState(regionState);
			  if(regionState!=null){
				  evict(regionState);
			  }
		  }
		  }
			
            return regionStateSet;
    }
 
}
