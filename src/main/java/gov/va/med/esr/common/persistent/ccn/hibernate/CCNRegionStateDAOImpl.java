/*
 * Looks up CCN region states by id or by state name through named queries, or lists all of them
 * sorted by state name through a Criteria built in a template callback. The id lookup and the full
 * listing wrap failures in DAOException; the name lookup returns null when nothing matches.
 * startSession and handleException work as a pair through the session and transaction fields,
 * handleException rolling back what startSession began.
 */
package gov.va.med.esr.common.persistent.ccn.hibernate;

import gov.va.med.esr.common.model.ccn.CCNRegionState;
import gov.va.med.esr.common.persistent.ccn.CCNRegionStateDAO;
import gov.va.med.fw.persistent.DAOException;
import gov.va.med.fw.persistent.hibernate.AbstractDAOAction;
import gov.va.med.fw.persistent.hibernate.GenericDAOImpl;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.Transaction;
import org.hibernate.criterion.Order;
import org.springframework.orm.hibernate5.HibernateCallback;
import org.springframework.orm.hibernate5.HibernateTemplate;

/**
 * <code>CCNRegionStateDAOImpl</code> implements <code>CCNRegionStateDAO</code> interface.
 */

public class CCNRegionStateDAOImpl extends GenericDAOImpl implements CCNRegionStateDAO
{

	private static final String CCNREGIONSTATE_BY_ID = "ccnregionstatebyid";
	public static final String CCNREGIONSTATE_BY_STATE_NAME = "ccnregionstatebystatename";

	
	private Session session;
	private Transaction transaction;
	


@Override
public CCNRegionState getCCNRegionStateById(BigDecimal ccnRegionStateId) throws DAOException {

	CCNRegionState ccnRegionState = null;
	try {

		// The query name is also passed as the parameter name, so the named query must declare a
		// parameter called "ccnregionstatebyid".
		List lst = getHibernateTemplate().findByNamedQueryAndNamedParam(CCNREGIONSTATE_BY_ID, CCNREGIONSTATE_BY_ID, ccnRegionStateId);	
		// An empty result makes get(0) throw, which the catch below turns into DAOException; with
		// several matches the first is returned.
		ccnRegionState  = (CCNRegionState)lst.get(0);

		return ccnRegionState;

	}
	catch (Exception e)
	{

		throw new DAOException("Failed to find ccnRegion by id", e);
	}	
}

public CCNRegionState getCCNRegionStateByStateName(String name)
		throws DAOException {
   

    CCNRegionState ccnRegionState = null;
 
    List l = null;
    
    HibernateTemplate ht = getHibernateTemplate();
    
    if (ht==null)
        System.out.println("template is null");
    
    // The state name is bound to the parameter "name" of the named query; exceptions from this
    // call are not caught here.
    l =  ht.findByNamedQueryAndNamedParam(
    		CCNREGIONSTATE_BY_STATE_NAME, new String[] {"name"}, new Object[]{name});
    
    
    // With no match this returns null; with several, the first in the query's order.
    if(l!=null && !l.isEmpty())
    	ccnRegionState = (CCNRegionState)l.get(0);
    return ccnRegionState;
}

	protected void startSession() throws HibernateException {
		this.session = getHibernateTemplate().getSessionFactory().openSession();
		// Opens a fresh session and begins a transaction on it, storing both for handleException.
		this.transaction = this.session.beginTransaction();
	}

	protected void handleException(HibernateException ex)
			throws DataAccessLayerException {
		// Uses the transaction stored by startSession, so that method must be called first.
		this.transaction.rollback();
		throw new DataAccessLayerException(ex);
	}

	public List<CCNRegionState> getAllCCNRegionStates() throws DAOException{
		
		   List<CCNRegionState> data = null; 
		   try
		   {
		        Map contextData = new HashMap();
		 
		        HibernateCallback callback = new AbstractDAOAction(contextData)
		        {
		            public Object execute(Session session)
		            {
		            
		                // The callback receives the template's session and returns the Criteria
		                // result as the template's return value.
		                Criteria criteria = session.createCriteria(CCNRegionState.class);
		                
		                // Ascending by stateName, so for example "Alabama" comes before "Texas" in
		                // the returned list.
		                criteria.addOrder(Order.asc("stateName"));
		               				                
		                return criteria.list(); 
		            }
		        };
		        data = (List) getHibernateTemplate().execute(callback);
		        return data;
		   }
		   catch( HibernateException e )
		   {
		        throw new DAOException( "Failed to find all the CCN Region States.", e ); 
		   }		  	
		}
	

}
