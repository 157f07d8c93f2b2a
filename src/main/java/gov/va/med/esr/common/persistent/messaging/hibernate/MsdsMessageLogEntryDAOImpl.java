/*
 * Reads MSDS message log entries through Hibernate. The single-entry lookups run a named query and
 * take the first row, or null when there is none. The person lookups bind the person's key value
 * as a BigDecimal. The criteria search builds an HQL where clause from an EMISMessageLogCriteria,
 * binds it to matching count and data queries, and pages through them with PaginatedQueryExecutor.
 * Template lookups rethrow DataAccessException as DAOException. The criteria search instead digs a
 * MaxRecordsExceededException out of a failed callback.
 */
package gov.va.med.esr.common.persistent.messaging.hibernate;

import gov.va.med.esr.common.model.messaging.MsdsMessageLogEntry;
import gov.va.med.esr.common.model.person.Person;
import gov.va.med.esr.common.persistent.messaging.MsdsMessageLogEntryDAO;
import gov.va.med.esr.service.EMISMessageLogCriteria;
import gov.va.med.fw.model.EntityKey;
import gov.va.med.fw.persistent.DAOException;
import gov.va.med.fw.persistent.MaxRecordsExceededException;
import gov.va.med.fw.persistent.hibernate.AbstractDAOAction;
import gov.va.med.fw.persistent.hibernate.GenericDAOImpl;
import gov.va.med.fw.persistent.hibernate.PaginatedQueryExecutor;
import gov.va.med.fw.service.pagination.SearchQueryInfo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.hibernate.Query;
import org.hibernate.Session;
import org.springframework.dao.DataAccessException;
import org.springframework.orm.hibernate5.HibernateSystemException;
import org.springframework.orm.hibernate5.HibernateTemplate;

public class MsdsMessageLogEntryDAOImpl extends GenericDAOImpl implements MsdsMessageLogEntryDAO {
    
	private static final long serialVersionUID = -4381743890002053737L;

	public MsdsMessageLogEntry getById(BigDecimal identifier) throws DAOException {
		try {
		HibernateTemplate tpl = getHibernateTemplate ( );
		List results = tpl.findByNamedQueryAndNamedParam (  MsdsMessageLogEntryDAO.FIND_BY_IDENTIFIER,
		        MsdsMessageLogEntryDAO.PARAM_IDENTIFIER, identifier);
		
		// When several rows match, the first in query order wins; an empty list gives null rather
		// than an exception.
		return results.isEmpty() ? null : ( MsdsMessageLogEntry ) results.get ( 0 );
        } catch (DataAccessException e) {
            throw new DAOException("Failed to get the message log entry by identifier", e);
        }
	}

	public MsdsMessageLogEntry getByControlId(BigDecimal controlIdentifier) throws DAOException {
		try {
		HibernateTemplate tpl = getHibernateTemplate ( );
		List results = tpl.findByNamedQueryAndNamedParam ( MsdsMessageLogEntryDAO.FIND_BY_CONTROL_IDENTIFIER,
		        MsdsMessageLogEntryDAO.PARAM_CONTROL_IDENTIFIER, controlIdentifier);
		
		return results.isEmpty()? null : ( MsdsMessageLogEntry ) results.get ( 0 );
		} catch (DataAccessException e) {
            throw new DAOException("Failed to get the message log entry", e);
        }
	}

	public List find(Person person) throws DAOException {
		try {
		HibernateTemplate tpl = getHibernateTemplate ( );
		// The person's entity key value must be a BigDecimal, because the cast happens before the
		// query runs. The template's list is returned as is, with no null substitution.
		List results = tpl.findByNamedQueryAndNamedParam ( MsdsMessageLogEntryDAO.FIND_BY_PERSON,
		        MsdsMessageLogEntryDAO.PARAM_PERSON_ID, (BigDecimal)person.getEntityKey().getKeyValue());
		
		return results;
		} catch (DataAccessException e) {
            throw new DAOException("Failed to load the message log entries", e);
        }
	}

	public MsdsMessageLogEntry findClockSetEntry(EntityKey personId)
			throws DAOException {
		try {
			HibernateTemplate tpl = getHibernateTemplate();
			String[] params = new String[] {MsdsMessageLogEntryDAO.PARAM_PERSON_ID};
			Object [] values = new Object[]
			                {(BigDecimal)personId.getKeyValue()};
			// Uses the array form of the named-parameter call with one parameter; the first row is
			// the clock-set entry, or null when none.
			List results = tpl.findByNamedQueryAndNamedParam(MsdsMessageLogEntryDAO.FIND_CLOCK_SET_Query, params, values);
			
			return results.isEmpty()? null : (MsdsMessageLogEntry)results.get(0);
			}catch (DataAccessException e) {
	            throw new DAOException("Failed to load the message log entries", e);
	        }
	}
	
	public Integer findCompleteCount(
			EntityKey personId) throws DAOException {
		try {
			HibernateTemplate tpl = getHibernateTemplate();
			String[] params = new String[] {MsdsMessageLogEntryDAO.PARAM_PERSON_ID};
			Object [] values = new Object[]
			                {(BigDecimal)personId.getKeyValue()};
			List results = tpl.findByNamedQueryAndNamedParam(MsdsMessageLogEntryDAO.FIND_COMPLETE_COUNT, params, values);
			Iterator i = results.iterator();
			// The count query must yield one Long row, which is narrowed to int and boxed as
			// Integer. An empty result would make next() throw NoSuchElementException, which is
			// not wrapped in DAOException.
			return (int)((Long)i.next()).longValue();
			}catch (DataAccessException e) {
	            throw new DAOException("Failed to load the message log entries", e);
	        }
	}
	
	
	public List find(SearchQueryInfo criteria) throws DAOException, MaxRecordsExceededException {
		// Only EMISMessageLogCriteria is supported; any other SearchQueryInfo fails this cast with
		// ClassCastException before any query runs.
		final EMISMessageLogCriteria searchCriteria = (EMISMessageLogCriteria) criteria;

    	Map contextData = new HashMap();
		// The criteria reach the callback through this context map under the key searchCriteria,
		// which execute reads back.
		contextData.put("searchCriteria",searchCriteria);
		
		AbstractDAOAction callback = new AbstractDAOAction(contextData) { 

			public Object execute(Session session) throws DAOException { 
				
				// Parallel lists filled by createWhereClause: entry i of paramList names the
				// parameter whose value is entry i of valueList.
				List paramList = new ArrayList();
				List valueList = new ArrayList();
				
					EMISMessageLogCriteria targetQueryInfo = (EMISMessageLogCriteria)getContextData().get("searchCriteria");
					
					String whereClause = createWhereClause(targetQueryInfo, paramList, valueList);

					// Both queries share the same where clause and bindings, so the total the
					// paginator reports matches the rows it pages through.
					Query countQuery = session.createQuery ("select count(*) from MsdsMessageLogEntry as logEntry " + whereClause);
					Query dataQuery = session.createQuery ("from MsdsMessageLogEntry as logEntry " + whereClause);
					
					for(int i = 0; i < paramList.size(); i++){
						countQuery.setParameter ((String)paramList.get(i), valueList.get(i));
						dataQuery.setParameter ((String)paramList.get(i), valueList.get(i));
					}
					
					PaginatedQueryExecutor queryExecutor = new PaginatedQueryExecutor ( countQuery, dataQuery, targetQueryInfo );

					try {
						 // invoke the executeQuery on QueryExecutor 
						return queryExecutor.executeQuery ( );
					} catch ( MaxRecordsExceededException e ) {
						// The checked exception cannot leave execute as declared, so it is wrapped
						// here and looked for again in the cause chain below.
						throw new DAOException ("max records exceeded",e );
					}                   
			}
		};

		
		try{
			return executeFind(callback);
			
		}catch (HibernateSystemException e) {
			// If a MaxRecordsExceededException is found among the causes, it is rethrown so
			// callers see the declared checked exception; any other Hibernate failure is rethrown
			// unchanged.
			MaxRecordsExceededException rootCause = (MaxRecordsExceededException) getRootExceptionOfType(e,MaxRecordsExceededException.class);
			if(rootCause != null){
                throw rootCause;
			}
			throw e;
		}
	}

	/**
	 * @param searchCriteria
	 * @param paramList
	 * @param valueList
	 * @return
	 */
	private String createWhereClause(EMISMessageLogCriteria searchCriteria, List paramList, List valueList) {
		Date startDate = null;
		Date endDate = null;
		Calendar cal = Calendar.getInstance();
		// A single date takes precedence over a range and becomes a half-open window from that
		// date to one day later. For example, a date at midnight covers exactly that day.
		if(searchCriteria.getDate() != null){
			startDate = searchCriteria.getDate();
			cal.setTime(searchCriteria.getDate());
			cal.add(Calendar.DATE, 1);
			endDate = cal.getTime();
		}else if(searchCriteria.getStartDate() != null && searchCriteria.getEndDate() != null){
			startDate = searchCriteria.getStartDate();
			cal.setTime(searchCriteria.getEndDate());
			cal.add(Calendar.DATE, 1);
			endDate = cal.getTime();
		}
		List criteriaList = new ArrayList();
		
		if(startDate != null && endDate != null){
			// The upper bound is exclusive, which is why both branches above add one day.
			criteriaList.add(" logEntry.modifiedOn >= :startDate and logEntry.modifiedOn <  :endDate");
			paramList.add("startDate");
			paramList.add("endDate");
			valueList.add(startDate);
			valueList.add(endDate);
			
		}
		String personId = null;
		if(searchCriteria.getId()!= null){
			criteriaList.add("logEntry.personId = :personId");
			paramList.add("personId");
			valueList.add(searchCriteria.getId());
		}
		
		
		if(searchCriteria.getStatus() != null){
			// Code S requires all four statuses to equal the chosen status, while codes E and N
			// require at least one of them to. The one :status parameter is bound once and reused
			// in every comparison.
			if (searchCriteria.getStatus().getCode().equals("S")){
				criteriaList.add("logEntry.disbltyStatus = :status and logEntry.retirementStatus = :status and logEntry.elgbtyStatus = :status and logEntry.deployStatus = :status");
			}
			if (searchCriteria.getStatus().getCode().equals("E")){
				// The or-chain is parenthesized because criteria are joined with and. Without the
				// brackets, the date and personId filters would apply only to the first
				// comparison.
				criteriaList.add("(logEntry.disbltyStatus = :status or logEntry.retirementStatus = :status or logEntry.elgbtyStatus = :status or logEntry.deployStatus = :status)");
			}
			if (searchCriteria.getStatus().getCode().equals("N")){
				criteriaList.add("(logEntry.disbltyStatus = :status or logEntry.retirementStatus = :status or logEntry.elgbtyStatus = :status or logEntry.deployStatus = :status)");
			}
			paramList.add("status");
			valueList.add(searchCriteria.getStatus());
		}
		
		
		
		StringBuffer whereClause = new StringBuffer();
		// With no criteria the clause stays empty, so both queries cover every log entry;
		// otherwise each criterion after the first is joined with and.
		if (criteriaList != null && !criteriaList.isEmpty()) {
			whereClause.append(" where "). append(criteriaList.get(0));

			for(int index = 1; index < criteriaList.size(); index++){
				whereClause.append(" and ").append(criteriaList.get(index));
			}
		}
		return whereClause.toString();
	}
	
	


}
