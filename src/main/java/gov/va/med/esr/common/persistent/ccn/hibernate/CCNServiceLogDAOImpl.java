/*
 * Data access for community care service log entries, the service data received from contractors,
 * file transfers, transmission status types and several historic records, all read through
 * Hibernate named queries and a Spring HibernateTemplate. Most lookups bind one or more named
 * parameters, call findByNamedQueryAndNamedParam, and wrap any DataAccessException in a
 * DAOException; single-object lookups pick one row out of the returned list. The two paged
 * searches, find and find1, run a count query and a data query through
 * PaginatedQueryExecutorWithIgnore inside an AbstractDAOAction callback and turn an over-limit
 * result into MaxRecordsExceededException. A set of private helpers turns any mix of date, person,
 * status, type and entry id into a bit pattern that selects one of 31 named queries.
 */
package gov.va.med.esr.common.persistent.ccn.hibernate;

import gov.va.med.esr.common.model.ccn.CCNContractor;
import gov.va.med.esr.common.model.ccn.CCNFileTransfer;
import gov.va.med.esr.common.model.ccn.CCNReceivedServiceData;
import gov.va.med.esr.common.model.ccn.CCNReceivedServiceLogEntry;
import gov.va.med.esr.common.model.ccn.CCNServiceData;
import gov.va.med.esr.common.model.ccn.CCNServiceLogEntry;
import gov.va.med.esr.common.model.ccn.CCNServiceSearchData;
import gov.va.med.esr.common.model.comms.HistoricGeocodeStation;
import gov.va.med.esr.common.model.ee.HistoricVcEligibility;
import gov.va.med.esr.common.model.lookup.CCNTransmissionStatusType;
import gov.va.med.esr.common.model.lookup.CCNTransmissionType;
import gov.va.med.esr.common.model.party.HistoricAddress;
import gov.va.med.esr.common.model.person.HistoricPreferredFacility;
import gov.va.med.esr.common.model.person.Person;
import gov.va.med.esr.common.persistent.ccn.CCNServiceLogDAO;
import gov.va.med.esr.service.CCNServiceLogCriteria;
import gov.va.med.fw.model.EntityKey;
import gov.va.med.fw.persistent.DAOException;
import gov.va.med.fw.persistent.MaxRecordsExceededException;
import gov.va.med.fw.persistent.hibernate.AbstractDAOAction;
import gov.va.med.fw.persistent.hibernate.GenericDAOImpl;
import gov.va.med.fw.persistent.hibernate.PaginatedQueryExecutorWithIgnore;
import gov.va.med.fw.service.pagination.SearchQueryInfo;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.ArrayUtils;
import org.hibernate.Filter;
import org.hibernate.Query;
import org.hibernate.Session;
import org.springframework.dao.DataAccessException;
import org.springframework.orm.hibernate5.HibernateCallback;
import org.springframework.orm.hibernate5.HibernateSystemException;
import org.springframework.orm.hibernate5.HibernateTemplate;

/**
 * Hibernate DAO holding no state of its own beyond what GenericDAOImpl supplies; each method
 * builds its parameter arrays locally, so calls do not depend on one another's order.
 */
public class CCNServiceLogDAOImpl extends GenericDAOImpl implements CCNServiceLogDAO
{

    private static final long serialVersionUID = 8928923271069655346L;

    @Override
    public List findByLogEntryId(BigDecimal logEntryId) throws DAOException
    {
    	// Left null so that a failed lookup never returns a partial result; the only exit besides
    	// the return is the DAOException below.
    	List retVal = null;
    	try
        {
            HibernateTemplate tpl = getHibernateTemplate();
            String[] params = {"logEntryId"};
            Object[] values = {logEntryId};
            // Despite the method name, this runs the received-service-log query keyed by entry id,
            // so the list holds CCNReceivedServiceLogEntry objects; the cast to ArrayList assumes
            // the template returns that concrete list type.
            ArrayList<CCNReceivedServiceLogEntry> results = (ArrayList<CCNReceivedServiceLogEntry>)tpl.findByNamedQueryAndNamedParam("CCNReceivedServiceLogEntryQuery_getReceivedServiceLogEntryById", params, values);
            retVal = results;
        }
        catch (DataAccessException e)
        {
            throw new DAOException("Failed to get CCNServiceLogEntry List", e);
        }
        return retVal;
    }

    @Override
    public List findByLogEntryKey(EntityKey logEntryKey) throws DAOException
    {
        // getKeyValue parses the key's string form, so a key whose value is not numeric fails here
        // with NumberFormatException before any query runs.
        BigDecimal key = getKeyValue(logEntryKey);
        return findByLogEntryId(key);
    }

    @Override
    public CCNServiceLogEntry findLogEntry(BigDecimal logEntryId) throws DAOException
    {
    	CCNServiceLogEntry retVal = null;
    	try
        {
            HibernateTemplate tpl = getHibernateTemplate();
            String[] params = {"logEntryId"};
            Object[] values = {logEntryId};
            ArrayList<CCNServiceLogEntry> results = (ArrayList<CCNServiceLogEntry>)tpl.findByNamedQueryAndNamedParam("CCNServiceLogEntryQuery_getByLogEntryId", params, values);
            // Only an exact single match is returned; both zero rows and several rows leave retVal
            // null, so callers cannot tell "not found" from "ambiguous".
            if ((results != null) && (results.size() == 1)) {
            	retVal = results.get(0);
            }
        }
        catch (DataAccessException e)
        {
            throw new DAOException("Failed to get CCNServiceLogEntry List", e);
        }
        return retVal;
    }

    @Override
    public CCNServiceLogEntry findLogEntryByKey(EntityKey logEntryKey) throws DAOException
    {
        BigDecimal key = getKeyValue(logEntryKey);
        return findLogEntry(key);
    }


    @Override
    public ArrayList<CCNReceivedServiceLogEntry> findReceivedServicLogEntriesForContractor(EntityKey contractorKey) throws DAOException
    {
    	ArrayList<CCNReceivedServiceLogEntry> results = null;
    	// A null key short-circuits to a null result instead of reaching getKeyValue, which would
    	// dereference the key.
    	if(contractorKey != null)
    		results = findReceivedServicLogEntriesForContractor(getKeyValue(contractorKey));
    	return results;
    }


    @Override
    public ArrayList<CCNReceivedServiceLogEntry> findReceivedServiceLogEntriesForLogEntry(EntityKey logEntryKey) throws DAOException
    {
    	ArrayList<CCNReceivedServiceLogEntry> results = null;
    	try
        {
            HibernateTemplate tpl = getHibernateTemplate();
            String[] params = {"logEntryId"};
            // getKeyValue is evaluated inside the try, but it throws NullPointerException or
            // NumberFormatException rather than DataAccessException, so those escape unwrapped.
            Object[] values = {getKeyValue(logEntryKey)};
            results = (ArrayList<CCNReceivedServiceLogEntry>)tpl.findByNamedQueryAndNamedParam("CCNReceivedServiceLogEntryQuery_getReceivedServiceLogEntryByEntryId", params, values);
        }
        catch (DataAccessException e)
        {
            throw new DAOException("Failed to get CCNServiceLogEntry List", e);
        }
        return results;
    }


    @Override
    public ArrayList<CCNReceivedServiceLogEntry> findReceivedServiceLogEntriesForPerson(EntityKey personEntityKey) throws DAOException
    {
    	ArrayList<CCNReceivedServiceLogEntry> results = null;
    	try
        {
            HibernateTemplate tpl = getHibernateTemplate();
            String[] params = {"personId"};
            Object[] values = {getKeyValue(personEntityKey)};
            results = (ArrayList<CCNReceivedServiceLogEntry>)tpl.findByNamedQueryAndNamedParam("CCNReceivedServiceLogEntryQuery_findByPersonId", params, values);
        }
        catch (DataAccessException e)
        {
            throw new DAOException("Failed to get CCNServiceLogEntry List", e);
        }
        return results;
    }


    @Override
    public ArrayList<CCNServiceLogEntry> findServiceLogEntriesForPerson(EntityKey personEntityKey) throws DAOException
    {
    	ArrayList<CCNServiceLogEntry> results = null;
    	try
        {
            HibernateTemplate tpl = getHibernateTemplate();
            String[] params = {"personId"};
            Object[] values = {getKeyValue(personEntityKey)};
            results = (ArrayList<CCNServiceLogEntry>)tpl.findByNamedQueryAndNamedParam("CCNServiceLogEntryQuery_findByPersonId", params, values);
        }
        catch (DataAccessException e)
        {
            throw new DAOException("Failed to get CCNServiceLogEntry List", e);
        }
        return results;
    }

    @Override
    public List find(SearchQueryInfo criteria) throws DAOException, MaxRecordsExceededException {
    	// The cast requires callers to pass a CCNServiceLogCriteria; any other SearchQueryInfo
    	// fails with ClassCastException before a query is built.
    	CCNServiceLogCriteria searchCriteria = (CCNServiceLogCriteria) criteria;


    	// The named search and count queries each refer to every criterion twice, once under these
    	// names and once under the matching names in params1; both arrays line up index for index
    	// with values.
    	String[] params = {
    			"vpidValue",
    			"adminStat",
    			"tranDate",
    			"tranType",
    			"con"
    	};
    	String[] params1 = {
    			"vpidValue1",
    			"adminStat1",
    			"tranDate1",
    			"tranType1",
    			"con1"
    	};
    	
		// Each criterion starts at a fixed default and is replaced only when the search supplies
		// it, so every one of the ten named parameters is always bound whatever the caller left
		// empty.
		String vpidValue = "1";
		BigDecimal contractorId = new BigDecimal(-1);
		BigDecimal adminStat = new BigDecimal(-1);
		BigDecimal tranType = new BigDecimal(-1);
		DateFormat fmt = new SimpleDateFormat("MMddyyyy");
		String tranDate = "01011950";
		// The ICN is surrounded with % wildcards, so a partial ICN such as 1234 is bound as %1234%
		// and can match any value containing it.
		if (searchCriteria.getIcn() != null)  vpidValue = "%"+searchCriteria.getIcn()+"%";
		if (searchCriteria.getContractor() != null) contractorId = searchCriteria.getContractor();
		if (searchCriteria.getStatus() != null) adminStat = searchCriteria.getStatus().getIdentifier(); 
		if (searchCriteria.getType() != null) tranType = searchCriteria.getType().getIdentifier();
		// The date is bound as an MMddyyyy string, not a Date; 5 March 2021 becomes 03052021,
		// matching the form of the default.
		if (searchCriteria.getTransmissionDate() != null) tranDate = fmt.format(searchCriteria.getTransmissionDate());

		// Order must match params and params1: index 0 is the ICN pattern, 1 the status id, 2 the
		// date string, 3 the type id and 4 the contractor id.
		final Object[] values = {vpidValue, adminStat, tranDate, tranType, contractorId};


    	// The criteria travel to the callback through the context map; the callback reads them
    	// back with getContextData instead of from the enclosing method.
    	Map contextData = new HashMap();
        contextData.put("searchCriteria", searchCriteria);
        getHibernateTemplate();

    	// executeFind runs this callback with an open Hibernate session; everything in execute
    	// happens within that single session.
    	AbstractDAOAction callback = new AbstractDAOAction(contextData)
        {
            @Override
            public Object execute(Session session)
            throws DAOException
            {
                CCNServiceLogCriteria searchCriteria = (CCNServiceLogCriteria)getContextData().get("searchCriteria");

                Query searchQuery = session.getNamedQuery("CCN.Search.query");
                Query countQuery = session.getNamedQuery("CCN.SearchTotal.query");




                // Each pass binds one value under both of its names on both queries, so the count
                // and the page always filter by the same criteria.
                for (int i = 0; i < params.length; i++) {
                	countQuery.setParameter(params[i], values[i]);
                	searchQuery.setParameter(params[i], values[i]);
                	countQuery.setParameter(params1[i], values[i]);
                	searchQuery.setParameter(params1[i], values[i]);
                }


                // The executor is given the count query, the data query and the criteria, which
                // also carry the paging and maximum-record settings it reads.
                PaginatedQueryExecutorWithIgnore queryExecutor = new PaginatedQueryExecutorWithIgnore(countQuery, searchQuery, searchCriteria);

                ArrayList<CCNServiceSearchData> retVal = null;

                try {
                	// isIgnoreErrors is passed through to the executor; the result is copied into
                	// a new ArrayList so the callback returns a list it owns.
                	retVal = new ArrayList(queryExecutor.executeQuery(searchCriteria.isIgnoreErrors()));


                	// The retrieved count from the executor is compared with the criteria's limit;
                	// for example 1200 records against a limit of 1000 raises
                	// MaxRecordsExceededException.
                	int recordsRetrieved = (queryExecutor instanceof PaginatedQueryExecutorWithIgnore)?((PaginatedQueryExecutorWithIgnore)queryExecutor).getRetrievedRecords():searchCriteria.getMaxAllowedRecords();
                	if (recordsRetrieved > searchCriteria.getMaxAllowedRecords()) {
                		throw new MaxRecordsExceededException(recordsRetrieved, searchCriteria.getMaxAllowedRecords() );
                	}
                } catch (MaxRecordsExceededException e)
                {
                	// The limit error is wrapped in DAOException because execute may only throw
                	// DAOException; the outer catch below recovers the original from the cause
                	// chain.
                	throw new DAOException("max records exceeded", e);
                }
                return retVal;
            }
        };
        try
        {
            return executeFind(callback);
        }
        catch (HibernateSystemException e)
        {
            // If getRootExceptionOfType finds a MaxRecordsExceededException inside the wrapped
            // failure, that original exception is rethrown so callers see the declared type; any
            // other failure is rethrown as it came.
            MaxRecordsExceededException rootCause = (MaxRecordsExceededException)getRootExceptionOfType(e, MaxRecordsExceededException.class);
            if(rootCause != null)
            {
                throw rootCause;
            }
            else
            {
                throw e;
            }
        }


    }

	/**
	 * Builds its queries at run time from whichever criteria are set instead of using fixed named
	 * queries: a native SQL count over the service log joined to received data, and an HQL data
	 * query that fetches each entry's received service data with it.
	 */
	public List find1(SearchQueryInfo criteria) throws DAOException, MaxRecordsExceededException {

		  CCNServiceLogCriteria searchCriteria = (CCNServiceLogCriteria)criteria;
	        Map contextData = new HashMap();
	        contextData.put("searchCriteria", searchCriteria);
	        
	        AbstractDAOAction callback = new AbstractDAOAction(contextData)
	        {
	            @Override
	            public Object execute(Session session)
	            throws DAOException
	            {
	                ArrayList<CCNServiceData> retVal = null;
	                List paramList = new ArrayList();
	                List valueList = new ArrayList();
	                CCNServiceLogCriteria targetQueryInfo = (CCNServiceLogCriteria)getContextData().get("searchCriteria");
	                // Both clause builders append to the same paramList and valueList, and every
	                // pair in those lists is later bound on both queries, so the names each
	                // builder adds must exist in both query texts.
	                String whereClause  = createWhereClause(targetQueryInfo, paramList, valueList);
	                String whereCountClause = createWhereCountClause(targetQueryInfo, paramList, valueList);
	                Query countQuery = session.createSQLQuery("select count(CCN_SERVICE_LOG.CCN_SERVICE_LOG_ID)"+
	                		" from CCN_SERVICE_LOG left outer join CCN_RECEIVED_SERVICE_LOG on CCN_SERVICE_LOG.CCN_SERVICE_LOG_ID = "+
	                		"CCN_RECEIVED_SERVICE_LOG.CCN_SERVICE_LOG_ID " +  whereCountClause);
	                // The left join fetch loads receivedServiceData in the same query, so entries
	                // come back with their received data already populated.
	                Query dataQuery = session.createQuery("from CCNServiceData logEntry left join fetch logEntry.receivedServiceData" + whereClause);
	                // Limits the data query to 1000 rows
	                dataQuery.setMaxResults(1000);

	                BigDecimal contrId = targetQueryInfo.getContractor();
	                Filter filter = null;
	                // With a contractor given, the byContractor session filter is enabled with its
	                // id; it stays active for the rest of this session until disabled in the
	                // finally block.
	                if (contrId != null) {
	                	filter = session.enableFilter("byContractor");
	                	filter.setParameter("contractorId", contrId);
	                }
	                // paramList and valueList are parallel: entry i of one names the parameter
	                // whose value is entry i of the other.
	                for(int i = 0; i < paramList.size(); i++)
	                {
	                    countQuery.setParameter((String)paramList.get(i), valueList.get(i));
	                    dataQuery.setParameter((String)paramList.get(i), valueList.get(i));

	                }
	                PaginatedQueryExecutorWithIgnore queryExecutor = null;

	                queryExecutor = new PaginatedQueryExecutorWithIgnore(
	                		countQuery, dataQuery, targetQueryInfo);

	                try {
	                	// Same over-limit check as in find, applied to the criteria's own maximum.
	                	retVal = new ArrayList(queryExecutor.executeQuery(targetQueryInfo.isIgnoreErrors()));
	                	
	                
	                    int recordsRetrieved = (queryExecutor instanceof PaginatedQueryExecutorWithIgnore)?((PaginatedQueryExecutorWithIgnore)queryExecutor).getRetrievedRecords():targetQueryInfo.getMaxAllowedRecords();
	                    if (recordsRetrieved > targetQueryInfo.getMaxAllowedRecords())
	                        throw new MaxRecordsExceededException(recordsRetrieved, targetQueryInfo.getMaxAllowedRecords());
	               
	                }catch (MaxRecordsExceededException e) {
	                	throw new DAOException("max records exceeded", e);
	                }finally {
		            	// Disabling the filter in finally keeps it from narrowing later queries in
		            	// the same session, whether the search succeeded or threw.
		            	if (filter!=null) session.disableFilter("byContractor");
	                }

	                return retVal;
	            }
	        };
	        try
	        {
	            return executeFind(callback);
	        }
	        catch (HibernateSystemException e)
	        {
	            MaxRecordsExceededException rootCause = (MaxRecordsExceededException)getRootExceptionOfType(e, MaxRecordsExceededException.class);
	            if(rootCause != null)
	            {
	                throw rootCause;
	            }
	            else
	            {
	                throw e;
	            }
	        }
		}


    /**
     * Builds the HQL where clause for find1 and, as a side effect, appends each parameter name and
     * value it uses to paramList and valueList in matching order; returns an empty string when no
     * criterion is set, which leaves the data query unfiltered.
     */
    private String createWhereClause(CCNServiceLogCriteria searchCriteria, List paramList, List valueList) throws DAOException
    {
        List criteriaList = new ArrayList();
        if(searchCriteria.getContractor() != null )
        {
            // Keeps entries that have at least one received service data row from the given
            // contractor, by matching the entry identifier against sLE of those rows.
            criteriaList.add("logEntry.identifier in (select sLE from CCNReceivedServiceData where contractor.identifier = :contractorId)");
            paramList.add("contractorId");
            valueList.add(searchCriteria.getContractor());
        }
        Date transDate = null;
        Date startDate = null;
        Date endDate = null;
        Calendar cal = Calendar.getInstance();
        // Passing through Calendar yields a new Date with the same instant, so later changes to
        // the criteria's Date do not reach the bound value.
        if(searchCriteria.getTransmissionDate() != null)
        {
        	cal.setTime(searchCriteria.getTransmissionDate());
        	transDate = cal.getTime();
        }       
        

        if (searchCriteria.getStartDate() != null)
        {
        	cal.setTime(searchCriteria.getStartDate());
        	startDate = cal.getTime();
        }        
        if (searchCriteria.getEndDate() != null)
        {
        	cal.setTime(searchCriteria.getEndDate());
        	endDate = cal.getTime();
        }

        // Both bounds are exclusive and compared by whole day after trunc: a start of 1 March with
        // an end of 5 March matches transmissions on 2, 3 and 4 March, and a start alone matches
        // only days after it.
        if (startDate!=null || endDate!=null) {
            if( startDate == null) {
               criteriaList.add(" trunc(logEntry.transmissionDate) < trunc(:endDate)");
               paramList.add("endDate");
               valueList.add(endDate);
            }
            else if(endDate==null) {
                criteriaList.add(" trunc(logEntry.transmissionDate) > trunc(:startDate)");
                paramList.add("startDate");
                valueList.add(startDate);
             }
            else {
        		criteriaList.add(" trunc(logEntry.transmissionDate) > trunc(:startDate) and trunc(logEntry.transmissionDate) < trunc(:endDate)");
        		// With both bounds the clause names :startDate before :endDate, but binding is by
        		// name, so the order of these adds does not matter.
        		paramList.add("endDate");
        		valueList.add(endDate);
        		paramList.add("startDate");
        		valueList.add(startDate);
        		}
        }
        // A single transmission date is applied as its own condition, so combined with a range
        // both must hold.
        if (transDate != null) {
            criteriaList.add(" trunc(logEntry.transmissionDate) like trunc(:transDate)");
            paramList.add("transDate");
            valueList.add(transDate);
        }
        
        // Compared directly against the person association, so the bound value must be something
        // Hibernate accepts for that property.
        if(searchCriteria.getPersonId() != null)
        {
        	criteriaList.add("logEntry.person = :personId");
        	paramList.add("personId");
        	valueList.add(searchCriteria.getPersonId());
        }
        CCNTransmissionType type = searchCriteria.getType();
        if(type != null)
        {
        	// Matches on the transmission type's identifier, so the value bound is the identifier
        	// rather than the lookup object.
        	criteriaList.add("logEntry.transmissionType.identifier = :type");
        	paramList.add("type");
        	valueList.add(type.getIdentifier());
        }

        if( searchCriteria.getStatus()!=null) {
        	// A status matches an entry if it appears in any of three places: as the
        	// acknowledgement status of the entry's received data, as the status of its file
        	// transfer, or as the entry's own transmission status; the one :statusId value is used
        	// in all three.
        	criteriaList.add("(logEntry.identifier in (select sLE from CCNReceivedServiceData where ackStatusType=:statusId)" +
                    " or logEntry.fileTransfer in (select identifier from CCNFileTransfer where transmissionStatus = :statusId)" +
                    " or logEntry.transmissionStatusType.identifier = :statusId" +
                    ")");
            paramList.add("statusId");
            valueList.add(searchCriteria.getStatus().getIdentifier());
        }

        StringBuffer whereClause = new StringBuffer();
        if(!criteriaList.isEmpty())
        {
            // The first condition follows where and each later one is joined with and; for example
            // type plus person gives " where logEntry.person = :personId and
            // logEntry.transmissionType.identifier = :type".
            whereClause.append(" where ").append((String)criteriaList.get(0));
            for(int index = 1; index < criteriaList.size(); index++)
            {
                whereClause.append(" and ").append((String)criteriaList.get(index));
            }
        }
        return whereClause.toString();
    }


    @Override
    public ArrayList<CCNServiceLogEntry> findServiceLogEntriesByTransmissionType(BigDecimal transTypeEntityKey) throws DAOException
    {
    	ArrayList<CCNServiceLogEntry> results = null;
    	try
        {
            HibernateTemplate tpl = getHibernateTemplate();
            String[] params = {"transmitTypeId"};
            Object[] values = {transTypeEntityKey};
            // Passes the id as given, without going through getKeyValue.
            results = (ArrayList<CCNServiceLogEntry>)tpl.findByNamedQueryAndNamedParam("CCNServiceLogEntryQuery_findByTransmissionType", params, values);
        }
        catch (DataAccessException e)
        {
            throw new DAOException("Failed to get CCNServiceLogEntry List", e);
        }
        return results;
    }


    @Override
    public ArrayList<CCNServiceLogEntry> findServiceLogEntriesByTransmissionStatusType(BigDecimal transStatusEntityKey) throws DAOException
    {
    	ArrayList<CCNServiceLogEntry> results = null;
    	try
        {
            HibernateTemplate tpl = getHibernateTemplate();
            String[] params = {"transmitStatusId"};
            Object[] values = {transStatusEntityKey};
            results = (ArrayList<CCNServiceLogEntry>)tpl.findByNamedQueryAndNamedParam("CCNServiceLogEntryQuery_findByTransmissionStatusType", params, values);
        }
        catch (DataAccessException e)
        {
            throw new DAOException("Failed to get CCNServiceLogEntry List", e);
        }
        return results;
    }


    /**
     * Converts an EntityKey to the numeric form the queries bind, by parsing its string value; a
     * null key raises NullPointerException and a non-numeric value NumberFormatException.
     */
    private BigDecimal getKeyValue(EntityKey key)
    {
        return new BigDecimal(key.getKeyValueAsString());
    }

    @Override
    public List findServiceLogEntriesByTransmissionDate(String transmitDate) throws DAOException
    {
    	ArrayList<CCNServiceLogEntry> results = null;
    	try
        {
            HibernateTemplate tpl = getHibernateTemplate();
            String[] params = {"transmitDate"};
            Object[] values = {transmitDate};
            // The date is bound as the caller's string, so its format must be one the named query
            // can compare.
            results = (ArrayList<CCNServiceLogEntry>)tpl.findByNamedQueryAndNamedParam("CCNServiceLogEntryQuery_findByTransmissionDate", params, values);
        }
        catch (DataAccessException e)
        {
            throw new DAOException("Failed to get CCNServiceLogEntry List", e);
        }
        return results;
    }
   
    @Override
    public List getServiceLogEntriesByParameters(String transmitDate, CCNContractor contractor, Person person, CCNTransmissionStatusType transmissionStatusType, CCNTransmissionType transmissionType) throws DAOException
    {
    	ArrayList<CCNServiceLogEntry> results = null;

    	return results;
    }
    
    /**
     * Produces only the names of the criteria that are non-null, in the fixed order date, person,
     * status, type, id; getParamValues must use the same checks in the same order so names and
     * values pair up.
     */
    private String[] getParamNames( String transmitDate, Person person, CCNTransmissionStatusType transmissionStatusType, CCNTransmissionType transmissionType, EntityKey id) {
    	ArrayList<String> params = new ArrayList<String>();
    	String[] retVal = new String[0];
    	if (transmitDate != null) { params.add("transmitDate"); }
    	if (person != null) { params.add("personId"); }
    	if (transmissionStatusType != null) { params.add("transmitStatusId"); }
    	if (transmissionType != null) { params.add("transmitTypeId"); }
    	if (id != null ) { params.add("logEntryId"); }
    	// With no criteria the empty array is returned as is; getQueryNumber then yields 0.
    	if (!params.isEmpty()) retVal = params.toArray(retVal);

    	return retVal;
    }
    private Object[] getParamValues( String transmitDate, Person person, CCNTransmissionStatusType transmissionStatusType, CCNTransmissionType transmissionType, EntityKey id) {
    	ArrayList<Object> values = new ArrayList<Object>();
    	Object[] retVal = new Object[0];
    	if (transmitDate != null) values.add(transmitDate);
    	// A person contributes the numeric value of its entity key, not the Person object.
    	if (person != null) values.add(getKeyValue(person.getEntityKey()));
    	if (transmissionStatusType != null) values.add(transmissionStatusType.getIdentifier());
    	if (transmissionType != null) values.add(transmissionType.getIdentifier());
    	if (id != null) values.add(getKeyValue(id));
    	if (!values.isEmpty()) retVal = values.toArray();
    	
    	return retVal;
    }
    /**
     * Chooses the named query from which criteria are present: the names decide the bit pattern,
     * the pattern decides the query, and the same names and values are then bound to it.
     */
    private ArrayList<CCNServiceLogEntry> getServiceLogEntriesByParametersList(String transmitDate, Person person, CCNTransmissionStatusType transmissionStatusType, CCNTransmissionType transmissionType, EntityKey id) throws DAOException
    {
    	ArrayList<CCNServiceLogEntry> results = null;
    	String[] params = getParamNames(transmitDate, person, transmissionStatusType, transmissionType, id);
    	Object[] values = getParamValues(transmitDate, person, transmissionStatusType, transmissionType, id);
    	int switchon = getQueryNumber(params);
    	String query = getQuery(switchon);
    	// A bit pattern of 0, meaning no criterion, has no query mapped and is rejected here
    	// before any database access.
    	if (query == null) throw new DAOException("At least one field is required");
    	try
        {
            HibernateTemplate tpl = getHibernateTemplate();
            results = (ArrayList<CCNServiceLogEntry>)tpl.findByNamedQueryAndNamedParam(query, params, values);
        }
        catch (DataAccessException e)
        {
            throw new DAOException("Failed to get CCNServiceLogEntry List", e);
        }
        return results;
    }

    // Each supplied parameter sets one bit; the sum selects the named query in getQuery.
    private int getQueryNumber(String[] params) {
    	// Example: status and type give 4 + 8 = 12, selecting the status-and-type query; adding a
    	// log entry id gives 28.
    	int flags = 0;

    	flags += ArrayUtils.contains(params, "transmitDate") ? 1 : 0;
    	flags += ArrayUtils.contains(params, "personId") ? 2 : 0;
    	flags += ArrayUtils.contains(params, "transmitStatusId") ? 4 : 0;
    	flags += ArrayUtils.contains(params, "transmitTypeId") ? 8 : 0;
    	flags += ArrayUtils.contains(params,  "logEntryId") ? 16 : 0;
    	
    	return flags;
    }

    /**
     * Maps every pattern from 1 to 31 to a named query; any other value, including 0, leaves the
     * result null, which callers treat as missing input.
     */
    private String getQuery(int switchVal) {
    	String retVal = null;

    	switch (switchVal) {
    	case 1 : retVal = "CCNServiceLogEntryQuery_findByTransmissionDate"; break;
    	case 2 : retVal = "CCNServiceLogEntryQuery_findByPersonId"; break;
    	case 3 : retVal = "CCNServiceLogEntryQuery_findByXmitDateAndPerson"; break;
    	case 4 : retVal = "CCNServiceLogEntryQuery_findByTransmissionStatusType"; break;
    	case 5 : retVal = "CCNServiceLogEntryQuery_findByXmitDateStatus"; break;
    	case 6 : retVal = "CCNServiceLogEntryQuery_findByStatusPerson"; break;
    	case 7 : retVal = "CCNServiceLogEntryQuery_findByStatusDatePerson"; break;
    	case 8 : retVal = "CCNServiceLogEntryQuery_findByTransmissionType"; break;
    	case 9 : retVal = "CCNServiceLogEntryQuery_findByTypeDate"; break;
    	case 10 : retVal = "CCNServiceLogEntryQuery_findByTypePerson"; break;
    	case 11 : retVal = "CCNServiceLogEntryQuery_findByTypePersonDate"; break;
    	case 12 : retVal = "CCNServiceLogEntryQuery_findByStatusType"; break;
    	case 13 : retVal = "CCNServiceLogEntryQuery_findByStatusTypeDate"; break;
    	case 14 : retVal = "CCNServiceLogEntryQuery_findByStatusTypePerson"; break;
    	case 15 : retVal = "CCNServiceLogEntryQuery_findByStatusTypeDatePerson"; break;
    	case 16 : retVal = "CCNServiceLogEntryQuery_getByLogEntryId"; break;
    	case 17 : retVal = "CCNServiceLogEntryQuery_findByIDDate"; break;
    	case 18 : retVal = "CCNServiceLogEntryQuery_findByIDPerson"; break;
    	case 19 : retVal = "CCNServiceLogEntryQuery_findByIDPersonDate"; break;
    	case 20 : retVal = "CCNServiceLogEntryQuery_findByIDStatus"; break;
    	case 21 : retVal = "CCNServiceLogEntryQuery_findByIDStatusDate"; break;
    	case 22 : retVal = "CCNServiceLogEntryQuery_findByIDStatusPerson"; break;
    	case 23 : retVal = "CCNServiceLogEntryQuery_findByIDStatusPersonDate"; break;
    	case 24 : retVal = "CCNServiceLogEntryQuery_findByIDType"; break;
    	case 25 : retVal = "CCNServiceLogEntryQuery_findByIDTypeDate"; break;
    	case 26 : retVal = "CCNServiceLogEntryQuery_findByIDTypePerson"; break;
    	case 27 : retVal = "CCNServiceLogEntryQuery_findByIDTypePersonDate"; break;
    	case 28 : retVal = "CCNServiceLogEntryQuery_findByIDTypeStatus"; break;
    	case 29 : retVal = "CCNServiceLogEntryQuery_findByIDDateTypeStatus"; break;
    	case 30 : retVal = "CCNServiceLogEntryQuery_findByIDTypeStatusPerson"; break;
    	case 31 : retVal = "CCNServiceLogEntryQuery_findByAllParameters"; break;
    	}
    	return retVal;
     }

	@Override
	
	public CCNFileTransfer findFileTransferById(EntityKey FileTransferKey) throws DAOException {
		CCNFileTransfer retVal = null;
    	try
        {
            HibernateTemplate tpl = getHibernateTemplate();
            String[] params = {"ccnFileTransferId"};
            Object[] values = {getKeyValue(FileTransferKey)};
            ArrayList<CCNFileTransfer> results = (ArrayList<CCNFileTransfer>) 
            		tpl.findByNamedQueryAndNamedParam
            		("CCNFileTransferQuery_findCcnfileTransferByid", params, values);
            if ((results != null) && (results.size() == 1)) {
            	retVal = results.get(0);
            }
        }
        catch (DataAccessException e)
        {
            throw new DAOException("Failed to get CCNFileTransfer List", e);
        }
		
		return retVal;
	}

	@Override	
	public List findFileTransfersByFilename(String filename) throws DAOException {
		ArrayList<CCNFileTransfer> results = null;
    	try
        {
            HibernateTemplate tpl = getHibernateTemplate();
            String[] params = {"name"};
            // The filename is bound exactly as passed, so any wildcard matching depends on the
            // named query.
            Object[] values = {filename};
            results = (ArrayList<CCNFileTransfer>) 
            		tpl.findByNamedQueryAndNamedParam
            		("CCNFileTransferQuery_findCcnfileTransferByFilename", params, values);
        }
        catch (DataAccessException e)
        {
            throw new DAOException("Failed to get CCNFileTransfer List", e);
        }
		
		return results;
	}

	@Override	
	public List findFileTransfersByFileStatus(EntityKey fileStatus) throws DAOException {
		ArrayList<CCNFileTransfer> results = null;
    	try
        {
            HibernateTemplate tpl = getHibernateTemplate();
            String[] params = {"ccnFileStatus"};
            // The file status key is parsed to its numeric value through getKeyValue before
            // binding.
            Object[] values = {getKeyValue(fileStatus)};
            results = (ArrayList<CCNFileTransfer>) 
            		tpl.findByNamedQueryAndNamedParam
            		("CCNFileTransferQuery_findCcnfileTransferByFileStatus", params, values);
        }
        catch (DataAccessException e)
        {
            throw new DAOException("Failed to get CCNFileTransfer List", e);
        }
		
		return results;
	}

	@Override
	public List getServiceLogEntriesByParameters( Person person,
			CCNTransmissionStatusType transmissionStatusType,
			CCNTransmissionType transmissionType) throws DAOException {
    	ArrayList<CCNServiceLogEntry> results = null;
    	
    	// Date and entry id are always null here, so only the person, status and type bits can be
    	// set and the query number is one of 2 to 14.
    	String[] params = getParamNames(null, person, transmissionStatusType, transmissionType, null);
    	Object[] values = getParamValues(null, person, transmissionStatusType, transmissionType, null);
    	int switchon = getQueryNumber(params);
    	String query = getQuery(switchon);
    	// Raised when person, status and type are all null.
    	if (query == null) throw new DAOException("At least one field is required");
    	try
        {
            HibernateTemplate tpl = getHibernateTemplate();
            results = (ArrayList<CCNServiceLogEntry>)tpl.findByNamedQueryAndNamedParam(query, params, values);
        }
        catch (DataAccessException e)
        {
            throw new DAOException("Failed to get CCNServiceLogEntry List", e);
        }
        return results;
	}

	@Override
	public List getServiceLogEntriesByParametersAllUnsent(Person person,
			CCNTransmissionStatusType transmissionStatusType) throws DAOException {
    	ArrayList<CCNServiceLogEntry> results = null;
    	
    	String[] params = {
    			"personId",
    			"transmitStatusId"};
    	// Unlike the bit-pattern methods, the Person and status objects themselves are bound, not
    	// their identifiers.
    	Object[] values = {person, transmissionStatusType};
    	String query = "GetSLByPersonStatus";

    	try
        {
            HibernateTemplate tpl = getHibernateTemplate();
            results = (ArrayList<CCNServiceLogEntry>)tpl.findByNamedQueryAndNamedParam(query, params, values);
        }
        catch (DataAccessException e)
        {
            throw new DAOException("Failed to get CCNServiceLogEntry List", e);
        }
        return results;
	}

	@Override
	public List getServiceLogEntriesByParametersAllSent(Person person) throws DAOException {
    	ArrayList<CCNServiceLogEntry> results = null;
    	
    	String[] params = {
    			"personId"};
    	// The Person object is bound as the personId parameter directly.
    	Object[] values = {person};
    	String query = "GetAllSentByPerson";

    	try
        {
            HibernateTemplate tpl = getHibernateTemplate();
            results = (ArrayList<CCNServiceLogEntry>)tpl.findByNamedQueryAndNamedParam(query, params, values);
        }
        catch (DataAccessException e)
        {
            throw new DAOException("Failed to get CCNServiceLogEntry List", e);
        }
        return results;
	}

	@Override
	public List getServiceLogEntriesByParametersSentEligible(Person person, CCNTransmissionStatusType transmissionStatusType) throws DAOException {
    	ArrayList<CCNServiceLogEntry> results = null;
    	
    	String[] params = {
    			"personId"};
    	Object[] values = {person};
    	String query = "CheckSentEligibleToCCN";
    	try
        {
            HibernateTemplate tpl = getHibernateTemplate();
            // Limits this query to at most one row, so the result shows only whether a matching
            // entry exists. The limit is set on this query alone, not on the shared template.
            results = (ArrayList<CCNServiceLogEntry>)tpl.execute(new HibernateCallback<List>() {
                public List doInHibernate(Session session) {
                    // person and query are used inside the anonymous callback, which Java allows
                    // because neither is reassigned.
                    return session.getNamedQuery(query).setParameter("personId", person).setMaxResults(1).list();
                }
            });
        }
        catch (DataAccessException e)
        {
            throw new DAOException("Failed to get CCNServiceLogEntry List", e);
        }
       return results;
	}
	/**
	 * Narrows received service data to one contractor when one is given; with a null contractor it
	 * returns the same list findReceivedDataByEntryId would.
	 */
	private List findReceivedDataByEntryIdAndContractorId(BigDecimal logEntryId, BigDecimal contractorId) throws DAOException
    {
    	ArrayList<CCNReceivedServiceData> results = null;
    	if(contractorId==null)
    		results = (ArrayList<CCNReceivedServiceData>)findReceivedDataByEntryId(logEntryId);
    	else
	    	try
	        {
	            HibernateTemplate tpl = getHibernateTemplate();
	            String[] params = {"logEntryId", "contractorId"};
	            Object[] values = {logEntryId, contractorId};
	            results = (ArrayList<CCNReceivedServiceData>)tpl.findByNamedQueryAndNamedParam("CCNReceivedServiceDataQuery_findByContractorIdAndServiceId", params, values);
	        }
	        catch (DataAccessException e)
	        {
	            throw new DAOException("Failed to get CCNServiceLogEntry List", e);
	        }
        return results;
	}

	@Override
	public List findReceivedDataByEntryId(BigDecimal logEntryId) throws DAOException
    {
    	ArrayList<CCNReceivedServiceData> results = null;
    	try
        {
            HibernateTemplate tpl = getHibernateTemplate();
            String[] params = {"logEntryId"};
            Object[] values = {logEntryId};
            // The list may be empty when the entry has no received data; it is returned as the
            // template produced it.
            results = (ArrayList<CCNReceivedServiceData>)tpl.findByNamedQueryAndNamedParam("CCNReceivedServiceDataQuery_getReceivedServiceDataByEntryId", params, values);
        }
        catch (DataAccessException e)
        {
            throw new DAOException("Failed to get CCNServiceLogEntry List", e);
        }
        return results;
	}
	@Override
	public HistoricAddress getHistoricAddressData(String idKey) throws DAOException {
		String [] params = {"addressId"};
		// The id string is parsed before the try, so a non-numeric id raises NumberFormatException
		// rather than DAOException.
		Object [] values = {new BigDecimal(idKey)};
		String queryName = "GetHistoricAddress_ByAddressID";
		HistoricAddress result = null;
		try
		{
			HibernateTemplate tpl = getHibernateTemplate();
			List<HistoricAddress> results = (List<HistoricAddress>)tpl.findByNamedQueryAndNamedParam(queryName, params, values);
			// When several rows match, the first in query order is returned; no rows gives null.
			if((results!=null) && (results.size()>0))
				result = results.get(0);
		}
		catch (DataAccessException e)
		{
			throw new DAOException("Failed to get Historic Address List", e);
		}
		return result;
	}
	@Override
	public HistoricVcEligibility getHistoricEligibilityData(String idKey) throws DAOException {
		String [] params = {"vcID"};
		// Parsed before the try like the address lookup, so a bad id is not wrapped in
		// DAOException.
		Object [] values = {new BigDecimal(idKey)};
		String queryName = "GetHistoricEligibility_ByVCID";
		HistoricVcEligibility result = null;
		try
		{
			HibernateTemplate tpl = getHibernateTemplate();
			List<HistoricVcEligibility> results = (List<HistoricVcEligibility>)tpl.findByNamedQueryAndNamedParam(queryName, params, values);
			if((results!=null) && (results.size()>0))
				result = results.get(0);
		}
		catch (DataAccessException e)
		{
			throw new DAOException("Failed to get Historic Address List", e);
		}
		return result;
	}
	@Override
	public HistoricPreferredFacility getHistoricPrefFacilityData(String idKey) throws DAOException {
		String [] params = {"prefId"};
		// Parsed before the try, so a bad id surfaces as NumberFormatException.
		Object [] values = {new BigDecimal(idKey)};
		String queryName = "GetPF_ByPFID";
		HistoricPreferredFacility result = null;
		try
		{
			HibernateTemplate tpl = getHibernateTemplate();
			List<HistoricPreferredFacility> results = (List<HistoricPreferredFacility>)tpl.findByNamedQueryAndNamedParam(queryName, params, values);
			if((results!=null) && (results.size()>0))
				result = results.get(0);
		}
		catch (DataAccessException e)
		{
			throw new DAOException("Failed to get Historic Address List", e);
		}
		return result;
	}
	
	@Override
	public HistoricGeocodeStation getHistoricGeoStationData(String idKey) throws DAOException {
		String [] params = {"gsId"};
		// The same parse-then-first-row pattern as the other historic lookups.
		Object [] values = {new BigDecimal(idKey)};
		String queryName = "GetGS_ByGSID";
		HistoricGeocodeStation result = null;
		try
		{
			HibernateTemplate tpl = getHibernateTemplate();
			List<HistoricGeocodeStation> results = (List<HistoricGeocodeStation>)tpl.findByNamedQueryAndNamedParam(queryName, params, values);
			if((results!=null) && (results.size()>0))
				result = results.get(0);
		}
		catch (DataAccessException e)
		{
			throw new DAOException("Failed to get Historic Address List", e);
		}
		return result;
	}
	@Override
	public List findReceivedDataByLogEntryKey( EntityKey logEntryKey ) throws DAOException {
		List results = null;
		// A null key returns null without a query, sparing getKeyValue a null dereference.
		if( logEntryKey != null)
			results = findReceivedDataByEntryId(getKeyValue(logEntryKey));
		return results;
	}
	
	@Override
	public CCNServiceData findLogEntryData(BigDecimal logEntryId) throws DAOException
    {
    	CCNServiceData retVal = null;
    	try
        {
            HibernateTemplate tpl = getHibernateTemplate();
            String[] params = {"logEntryId"};
            Object[] values = {logEntryId};
            // Reuses the log entry query that findLogEntry runs but casts the rows to
            // CCNServiceData, which assumes the query's result type is compatible with it.
            ArrayList<CCNServiceData> results = (ArrayList<CCNServiceData>)tpl.findByNamedQueryAndNamedParam("CCNServiceLogEntryQuery_getByLogEntryId", params, values);
            if ((results != null) && (results.size() == 1)) {
            	retVal = results.get(0);
            	// Received data is attached with a second query on the entry's own identifier, so
            	// the returned object has it filled in even when the first query did not load it.
            	retVal.setReceivedServiceData(findReceivedDataByEntryId(retVal.getIdentifier()));
            }
        }
        catch (DataAccessException e)
        {
            throw new DAOException("Failed to get CCNServiceLogEntry List", e);
        }
        return retVal;
    }

    @Override
    public CCNServiceData findLogEntryDataByKey(EntityKey logEntryKey) throws DAOException
    {
        return findLogEntryData(getKeyValue(logEntryKey));
    }
    @Override
    public CCNTransmissionStatusType getStatusType(BigDecimal typeId) throws DAOException
    {
    	CCNTransmissionStatusType retVal = null;
    	try {
    		HibernateTemplate tpl = getHibernateTemplate();
    		String[] params = {"id"};
    		Object[] values = {typeId};
    		// Exactly one match is needed; otherwise null is returned.
    		ArrayList<CCNTransmissionStatusType> results = (ArrayList<CCNTransmissionStatusType>)tpl.findByNamedQueryAndNamedParam("ccnTransmissionStatusType_GetById", params, values);
    		if ((results != null) && (results.size() == 1)) {
    			retVal = results.get(0);
    		}
    	}
    	catch (DataAccessException e)
    	{
    		throw new DAOException("Failed to get CCNTransmissionStatusType List", e);
    	}
        return retVal;
    }
	@Override
	public CCNReceivedServiceLogEntry findReceivedDataById(BigDecimal id) throws DAOException {
		CCNReceivedServiceLogEntry retVal = null;
    	try
        {
            HibernateTemplate tpl = getHibernateTemplate();
            String[] params = {"logEntryId"};
            Object[] values = {id};
            // Runs the same named query as findByLogEntryId but returns a value only when exactly
            // one row comes back.
            ArrayList<CCNReceivedServiceLogEntry> results = (ArrayList<CCNReceivedServiceLogEntry>)tpl.findByNamedQueryAndNamedParam("CCNReceivedServiceLogEntryQuery_getReceivedServiceLogEntryById", params, values);
            if ((results != null) && (results.size() == 1)) {
            	retVal = results.get(0);
            }
        }
        catch (DataAccessException e)
        {
            throw new DAOException("Failed to get CCNReceivedServiceLogEntry List", e);
        }
        return retVal;
	}
	@Override
	public CCNServiceLogEntry findByReceivedLogEntry(BigDecimal id) throws DAOException {
		CCNServiceLogEntry retVal = null;
    	
		// Two-step lookup: first the received entry by its id, then the service log entry it
		// points to through getsLE; a missing received entry gives null without the second query.
		CCNReceivedServiceLogEntry rse = findReceivedDataById(id);
		if(rse != null)
			retVal = findLogEntry(rse.getsLE());
    	return retVal;
	}
	@Override
	public ArrayList<CCNReceivedServiceLogEntry> findReceivedServicLogEntriesForContractor(BigDecimal contractorId) throws DAOException {
    	// The empty list is replaced by whatever the query returns; it is the result only if the
    	// template call is never reached.
    	ArrayList<CCNReceivedServiceLogEntry> results = new ArrayList<CCNReceivedServiceLogEntry> ();
    	try
        {
            HibernateTemplate tpl = getHibernateTemplate();
            String[] params = {"contractorId"};
            Object[] values = {contractorId};
            results = (ArrayList<CCNReceivedServiceLogEntry>)tpl.findByNamedQueryAndNamedParam("CCNReceivedServiceLogEntryQuery_findByContractorId", params, values);
        }
        catch (DataAccessException e)
        {
            throw new DAOException("Failed to get CCNServiceLogEntry List", e);
        }
        return results;
	}
	@Override
	public ArrayList<String> getContractors(String query) throws DAOException {
		ArrayList <String> results = new ArrayList <String> ();
    	try
        {
            HibernateTemplate tpl = getHibernateTemplate();
            // The caller supplies the name of a named query, which is run with no parameters; its
            // rows are expected to be strings.
            results = (ArrayList<String>)tpl.findByNamedQuery(query, new Object[0]);
        }
        catch (DataAccessException e)
        {
            throw new DAOException("Failed to get CCNServiceLogEntry List", e);
        }
        return results;
	}
	
    /**
     * Native SQL counterpart of createWhereClause, used for the count query in find1; each
     * condition must select the same rows as its HQL twin, or the total will not match the data
     * returned.
     */
    private String createWhereCountClause(CCNServiceLogCriteria searchCriteria, List paramList, List valueList) throws DAOException
    {
        List criteriaList = new ArrayList();
       
        if(searchCriteria.getContractor() != null )
        {
            // Mirrors the HQL contractor condition by table and column: service log ids that have
            // a received service row for the contractor.
            criteriaList.add("CCN_SERVICE_LOG.CCN_SERVICE_LOG_ID in (select CCN_RECEIVED_SERVICE_LOG.CCN_SERVICE_LOG_ID from CCN_RECEIVED_SERVICE_LOG where CCN_CONTRACTOR_ID = :contractorId)");
            paramList.add("contractorId");
            valueList.add(searchCriteria.getContractor());
        }
        Date transDate = null;
        Date startDate = null;
        Date endDate = null;
        Calendar cal = Calendar.getInstance();
        if(searchCriteria.getTransmissionDate() != null)
        {
        	cal.setTime(searchCriteria.getTransmissionDate());
        	transDate = cal.getTime();
        }
        

        if (searchCriteria.getStartDate() != null)
        {
        	cal.setTime(searchCriteria.getStartDate());
        	startDate = cal.getTime();
        }
        
        if (searchCriteria.getEndDate() != null)
        {
        	cal.setTime(searchCriteria.getEndDate());
        	endDate = cal.getTime();
        }

        // Same exclusive, day-truncated bounds as the HQL clause, applied to the TRANSMISSION_DATE
        // column.
        if (startDate!=null || endDate!=null) {
            if( startDate == null) {
               criteriaList.add(" trunc(CCN_SERVICE_LOG.TRANSMISSION_DATE) < trunc(:endDate)");
               paramList.add("endDate");
               valueList.add(endDate);
               }
            else if(endDate==null) {
                criteriaList.add(" trunc(CCN_SERVICE_LOG.TRANSMISSION_DATE) > trunc(:startDate)");
                paramList.add("startDate");
                valueList.add(startDate);
             }
            else {
        		criteriaList.add(" trunc(CCN_SERVICE_LOG.TRANSMISSION_DATE) > trunc(:startDate) and trunc(CCN_SERVICE_LOG.TRANSMISSION_DATE) < trunc(:endDate)");
        		paramList.add("endDate");
        		valueList.add(endDate);
        		paramList.add("startDate");
        		valueList.add(startDate);
        		}
        }
        if (transDate != null) {
            criteriaList.add(" trunc(CCN_SERVICE_LOG.TRANSMISSION_DATE) like trunc(:transDate)");
            paramList.add("transDate");
            valueList.add(transDate);
        }
        if(searchCriteria.getPersonId() != null)
        {
        	criteriaList.add("CCN_SERVICE_LOG.PERSON_ID = :personId");
        	paramList.add("personId");
        	valueList.add(searchCriteria.getPersonId());
        }
        CCNTransmissionType type = searchCriteria.getType();
        if(type != null)
        {
        	criteriaList.add("CCN_SERVICE_LOG.TRANSMISSION_TYPE_ID = :type");
        	paramList.add("type");
        	valueList.add(type.getIdentifier());
        }

        if( searchCriteria.getStatus()!=null) {
        	// Same three-way status match as the HQL clause, written against the received service
        	// log, file transfer and service log status columns.
        	criteriaList.add("(CCN_SERVICE_LOG.CCN_SERVICE_LOG_ID in (select CCN_RECEIVED_SERVICE_LOG.CCN_SERVICE_LOG_ID from CCN_RECEIVED_SERVICE_LOG where VCADMINSTATUS_TYPE_ID=:statusId)" +
                    " or CCN_SERVICE_LOG.CCN_FILETRANSFER_ID in (select CCN_FILETRANSFER.CCN_FILETRANSFER_ID from CCN_FILETRANSFER where VCADMISTATUS_TYPE_ID = :statusId)" +
                    " or CCN_SERVICE_LOG.TRANSMISSION_STTYPE_ID = :statusId" +
                    ")");
            paramList.add("statusId");
            valueList.add(searchCriteria.getStatus().getIdentifier());
        }

        StringBuffer whereClause = new StringBuffer();
        if(!criteriaList.isEmpty())
        {
            // Conditions are joined exactly as in createWhereClause; no criteria gives an empty
            // string, so the count covers the whole joined table.
            whereClause.append(" where ").append((String)criteriaList.get(0));
            for(int index = 1; index < criteriaList.size(); index++)
            {
                whereClause.append(" and ").append((String)criteriaList.get(index));
            }
        }
        return whereClause.toString();
    }
	@Override
	public List getVCAdmin(Person person) throws DAOException {
		ArrayList<CCNServiceLogEntry> results = null;
    	
    	String[] params = {
    			"personId"};
    	// The Person object is bound directly as personId.
    	Object[] values = {person};
    	String query = "GetVCAdmin";
    	if (query == null) throw new DAOException("At least one field is required");
    	try
        {
            HibernateTemplate tpl = getHibernateTemplate();
            results = (ArrayList<CCNServiceLogEntry>)tpl.findByNamedQueryAndNamedParam(query, params, values);
        }
        catch (DataAccessException e)
        {
            throw new DAOException("Failed to get CCNServiceLogEntry List", e);
        }
        return results;
	}
}
