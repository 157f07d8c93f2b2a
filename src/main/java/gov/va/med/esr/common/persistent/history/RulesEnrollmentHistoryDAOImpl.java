/*
 * Answers enrollment-history questions about one person for rules processing, on top of the
 * history loading that HistoryDAOImpl provides. Most methods put the person key and any other
 * inputs in a context map, run a named Hibernate query inside an AbstractDAOAction through
 * executeFind, and then either take the first row (null when there is none), test whether any row
 * exists, or collect all non-null rows. getHistoricalEntity extends the inherited Person loading
 * so that, when the session has a date filter enabled, income tests are narrowed by the change
 * event's timestamp. The date-driven public methods share a pattern: private helpers fetch the
 * timestamps of the latest cancelled/declined, rejected-below-threshold or closed-application
 * records through getHistoryChangeEventForQuery, the latest of these becomes a cut-off, and a
 * second query looks for the earliest matching record after it. When no cut-off exists, the second
 * query searches the whole history instead.
 */
package gov.va.med.esr.common.persistent.history;

import gov.va.med.esr.common.model.ee.EnrollmentDetermination;
import gov.va.med.esr.common.model.ee.PriorEnrollmentRecords;
import gov.va.med.esr.common.model.lookup.EnrollmentStatus;
import gov.va.med.esr.common.model.person.Person;
import gov.va.med.esr.service.EEResultInfo;
import gov.va.med.esr.service.impl.ChangeEvent;
import gov.va.med.fw.model.AbstractVersionedEntity;
import gov.va.med.fw.model.EntityKey;
import gov.va.med.fw.persistent.DAOException;
import gov.va.med.fw.persistent.hibernate.AbstractDAOAction;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.hibernate.Filter;
import org.hibernate.Query;
import org.hibernate.Session;
import org.springframework.orm.hibernate5.HibernateCallback;

/**
 * This class implements a DAO interface for enrollment history tables needed
 * for rules engine processing
 */
public class RulesEnrollmentHistoryDAOImpl extends HistoryDAOImpl implements RulesEnrollmentHistoryDAO {

	private static final long serialVersionUID = -2356344899457437651L;

	/**
	 * Income test filter name returned by getEffDateFilterName when the session has the "asOfDate"
	 * filter enabled.
	 */
	private static final String FILTER_EFF_DATE_ASOF = "incomeTestEffDateAsOfFilter";
	/**
	 * Income test filter name returned when "priorToDate" is enabled instead; both names must
	 * match filters declared in the entity mapping.
	 */
	private static final String FILTER_EFF_DATE_PRIOR = "incomeTestEffDatePriorToFilter";

	/**
	 * Parameter that both income test filters take; getHistoricalEntity binds it to the change
	 * event's timestamp.
	 */
	private static final String FILTER_PAR_EFF_DATE = "effectiveDate";

	/**
	 * Property paths handed to processNestedProperty; the status path runs through the income test
	 * collection, so every caller processes the tests before their statuses.
	 */
	private static final String INCOME_TEST_PROP_PATH = "internalIncomeTests";
	private static final String INCOME_TEST_STATUS_PROP_PATH = "internalIncomeTests.internalStatuses";

    /**
     * Named query keys resolved by session.getNamedQuery; the query text is defined outside this
     * class, so only the parameter names bound below (personId, status, dateParam, historyDate,
     * beforeDate, latestEffDate) tie each query to its caller.
     */
    private static final String getPreviousEnrollment_Date_Query = "enrollmentHistoryQuery_GetDateForPrevious";
    private static final String getPreviousEnrollmentPLC_Date_Query = "enrollmentHistoryQuery_GetDateForPreviousPLC";
	private static final String getMostRecentWStatus_Date_Query = "enrollmentHistoryQuery_GetDateForMostRecentWStatus";
	private static final String getMostRecentCloseApplication_Query = "enrollmentHistoryQuery_GetMostRecentCloseApplication";
	private static final String getMostRecentCancelDeclineED_Query = "enrollmentHistoryQuery_GetMostRecentCancelDeclineED";
	private static final String getApplicationDate_Query = "enrollmentHistoryQuery_GetApplicationDate";
	private static final String getFirstNotNullEffDate_Query = "enrollmentHistoryQuery_GetFirstNotNullEffDate";
	private static final String getEnDtForEarliestAfter_Query = "enrollmentHistoryQuery_GetEnDtForEarliestEnrollmentAfter";
	private static final String getEffectiveDateForEarliestAfter_Query = "enrollmentHistoryQuery_GetEffectiveDateForEarliestEnrollmentAfter";
	private static final String getPrGrpForEarliestAfter_Query = "enrollmentHistoryQuery_GetPrGrpForEarliestEnrollmentAfter";
	private static final String getPrGrpForEarliestWStatus_Query = "enrollmentHistoryQuery_GetPrGrpForEarliestWStatus";
	private static final String getEnDtForEarliestWStatus_Query = "enrollmentHistoryQuery_GetEnDtForEarliestWStatus";
	private static final String getEffectiveDateForEarliestWStatus_Query = "enrollmentHistoryQuery_GetEffectiveDateForEarliestWStatus";
	private static final String getAppDtForEarliestAfter_Query = "enrollmentHistoryQuery_GetAppDtForEarliestEnrollmentAfter";
	private static final String getAppDtForEarliestWStatus_Query = "enrollmentHistoryQuery_GetAppDtForEarliestWStatus";
	/**
	 * Unlike most queries here, these two are run without setMaxResults, so every row is fetched
	 * and the caller reads only the first.
	 */
	private static final String getStatusForEarliest_Query = "batchProcessQuery_GetStatusForEarliest";
	private static final String getPriorityGrpsForMostRecent_Query = "batchProcessQuery_GetPriorityGrpsForMostRecent";
	private static final String getMostRecentVerifiedEnrollPriorityGrps_Query = "enrollmentHistoryQuery_MostRecentVerifiedEnrollPriorityGrps";

	private static final String getMostRecentNonNullPriority_Query = "enrollmentHistoryQuery_GetMostRecentNonNullPriority";
    private static final String getMostRecentNonNullPriorityLevelByDate_Query = "enrollmentHistoryQuery_GetMostRecentNonNullPriorityLevelByDate";

	private static final String getPriorityGrpsBeforePH_Query = "enrollmentHistoryQuery_GetPriorityGrpsBeforePH";
	private static final String getPersonEnrollHistory_Query = "enrollmentHistoryQuery_GetPersonHistory";
	private static final String getPriorToEnrollHistory_Query = "enrollmentHistoryQuery_PriorToDate";

	/**
	 * Shared by isReApplEnrollmentRecordExist and getReApplEnrollmentRecord, which bind the same
	 * two parameters and differ only in how they read the result.
	 */
	private static final String getReApplicationAfterCancelDeclineOrClose_Query = "reApplication_AfterCancelDeclineOrClose";

	/**
	 * Get Historical Record.
	 * @param changeEvent - covering needed history
	 * @return Historical record.
	 * @throws DAOException indicating problem.
	 */
	@Override
	protected AbstractVersionedEntity getHistoricalEntity(Session session,ChangeEvent changeEvent) throws DAOException {
		// Stays null when the superclass finds no version, and in that case null is returned
		// without any filter being touched.
		Person p = null;
		try {
			// The superclass builds the entity as of the change event; the cast assumes this DAO
			// serves Person records.
			p = (Person)super.getHistoricalEntity(session, changeEvent);
			if (p != null) {
				// A null name means no date filter is active, so income tests are left exactly as
				// the superclass loaded them.
				String effDateFilterName = getEffDateFilterName(session);
				if (effDateFilterName != null) {
					// filter income tests by the change event's timestamp
					getSessionFactory().getCurrentSession().enableFilter(effDateFilterName).
						setParameter(FILTER_PAR_EFF_DATE, changeEvent.getTimeStamp());
					// processNestedProperty runs on the income tests while the filter is enabled,
					// so anything it loads is narrowed by the event time. The filter is switched
					// off before the statuses are processed so later work in the same session is
					// not filtered.
					processNestedProperty(p, INCOME_TEST_PROP_PATH, 0);
					getSessionFactory().getCurrentSession().disableFilter(effDateFilterName);
					processNestedProperty(p, INCOME_TEST_STATUS_PROP_PATH, 0);
				}
			}
			return p;
		} catch (Exception e) {
			throw new DAOException("Failed to get Historical Entity for changeEvent: " + changeEvent,e);
		}
	}


	/**
	 * Map the enabled date filter of the session to the matching income test effective date filter.
	 * @param session
	 * @return income test filter name, or null if no date filter is enabled
	 */
	private String getEffDateFilterName(Session session) {
		// asOfDate is checked first, so if both filters were enabled the as-of income test filter
		// would be chosen.
		Filter f = session.getEnabledFilter("asOfDate");
		if (f != null) {
			return FILTER_EFF_DATE_ASOF;
		}
		f = session.getEnabledFilter("priorToDate");
		if (f != null) {
			return  FILTER_EFF_DATE_PRIOR;
		}
		return null;
	}


	/**
	 * @param entity is old version of entity.
	 */
	@Override
    protected void removeDeletedRecords(AbstractVersionedEntity entity) throws DAOException {
		// The inherited removal runs first; then the same step with mode 1 runs on the income
		// tests and then on their statuses, in path order.
		super.removeDeletedRecords(entity);
    	processNestedProperty(entity, INCOME_TEST_PROP_PATH, 1);
    	processNestedProperty(entity, INCOME_TEST_STATUS_PROP_PATH, 1);
	}


	/**
	 * @return false - we only need the current version of Person.
	 */
	@Override
	protected boolean needPreviousVersion() {
	    return false;
	}

	/**
	 * Get person record as it was before the most recent enrollment record.
	 * @param personId
	 * @return Person as it was prior to most recent enrollment status change (or null if no status change)
	 */
	public Person getPersonForPriorEnrollment(final EntityKey personId) throws DAOException {
		// Resolves the history timestamp for the person first; no status is passed because this
		// query does not take one.
		Person p = null;
		final ChangeEvent changeEvent = getHistoryChangeEventForQuery(getPreviousEnrollment_Date_Query, personId, null);
		// A null event means the query found no earlier row, and the method returns null without
		// opening a callback.
		if (changeEvent != null) {
			Map contextData = new HashMap();
			contextData.put("changeEvent", changeEvent);
			// The callback reads the event from its context map and asks the inherited
			// getCurrentVersion for the Person as of that timestamp inside the template's session.
			HibernateCallback callback = new AbstractDAOAction(contextData) {
				public Object execute(Session session) throws DAOException {
					return getCurrentVersion(session, (ChangeEvent)getContextData().get("changeEvent"));
				}
			};
			p = (Person) this.getHibernateTemplate().execute(callback);
		}
		return p;
	}
	
    /**
     * Same two-step flow as getPersonForPriorEnrollment, but the timestamp comes from the PLC
     * variant of the previous-enrollment query; returns null when that query finds nothing.
     */
    public Person getPersonForPriorEnrollmentPLC(final EntityKey personId) throws DAOException {
        Person p = null;
        final ChangeEvent changeEvent = getHistoryChangeEventForQuery(getPreviousEnrollmentPLC_Date_Query, personId, null);
        if (changeEvent != null) {
            Map contextData = new HashMap();
            contextData.put("changeEvent", changeEvent);
            HibernateCallback callback = new AbstractDAOAction(contextData) {
                public Object execute(Session session) throws DAOException {
                    return getCurrentVersion(session, (ChangeEvent)getContextData().get("changeEvent"));
                }
            };
            p = (Person) this.getHibernateTemplate().execute(callback);
        }
        return p;
    }

	/**
	 * Get most recent non null PriorityGroupCode
	 * @param personId
	 * @return PriorityGroupCode, or null if no Enrollment with NON NULL PriorityGroupCodeExists
	 */
	public String getMostRecentNonNullPriorityCode(EntityKey personId) throws DAOException {
		Map contextData = new HashMap();
		contextData.put("personId", personId);
		AbstractDAOAction callback = new AbstractDAOAction(contextData) {
			public Object execute(Session session) {
				Query q = session.getNamedQuery(getMostRecentNonNullPriority_Query);
				// Only one row is fetched; the named query's ordering decides which non-null code
				// counts as most recent.
				q.setMaxResults(1);
				q.setParameter("personId",((EntityKey)getContextData().get("personId")).getKeyValue());
				return q.list();
			} 
		};
		Iterator iter = this.executeFind(callback).iterator();
		// An empty result gives null; a row is cast to String, so the query has to select the code
		// column alone.
		String enrollmentPriorityGroupCode = iter.hasNext() ? (String) iter.next() : null;
		return enrollmentPriorityGroupCode;
	}
	
    /**
     * Get most recent non null PriorityGroupCode with Level Subgroup by Date
     * @param personId
     * @return PriorityGroupCode with Level Subgroup, or null if no Enrollment with NON NULL PriorityGroupCode Exists
     */
    public String getMostRecentNonNullPriorityLevelByDate(EntityKey personId, final Date beforeDate) throws DAOException {
        // beforeDate is final and captured directly by the anonymous callback, while personId
        // travels in the context map; both end up as query parameters.
        Map contextData = new HashMap();
        contextData.put("personId", personId);
        AbstractDAOAction callback = new AbstractDAOAction(contextData) {
            public Object execute(Session session) {
                Query q = session.getNamedQuery(getMostRecentNonNullPriorityLevelByDate_Query);
                q.setMaxResults(1);
                q.setParameter("personId",((EntityKey)getContextData().get("personId")).getKeyValue());
                q.setParameter("beforeDate",beforeDate);
                return q.list();
            } 
        };
        Iterator iter = this.executeFind(callback).iterator();
        // Null when no record before beforeDate has a non-null code.
        String enrollmentPriorityGroupCode = iter.hasNext() ? (String) iter.next() : null;
        return enrollmentPriorityGroupCode;
    }

	/**
	 * Get most  recent change to unverified status, if any
	 * @param personId
	 * @return null if no record with unverified status exists
	 */
	public Date getAppDateForMostRecentUnverifiedEnrollment(EntityKey personId) throws DAOException {
		Date applicationDate = null;
		// Looks up the latest change into unverified status by binding the unverified code to the
		// query's status parameter.
		ChangeEvent changeEvent = getHistoryChangeEventForQuery(getMostRecentWStatus_Date_Query, personId, EnrollmentStatus.CODE_UNVERIFIED.getCode());
		if (changeEvent != null) {
			// The application date is read as of that change's timestamp, not from the current
			// record.
			applicationDate = getApplicationDate(changeEvent);
		}
		return applicationDate;
	}

	/**
	 * Get the application date as of the given change event.
	 * @param ce
	 * @return application date, or null if none
	 */
	private Date getApplicationDate(ChangeEvent ce) throws DAOException {
		Date applicationDate = null;
		Map contextData = new HashMap();
		contextData.put("ce", ce);
		AbstractDAOAction callback = new AbstractDAOAction(contextData) {
			public Object execute(Session session) {
				ChangeEvent targetChangeEvent = (ChangeEvent)getContextData().get("ce");
				// Binds the person and the event timestamp as historyDate, so the query sees the
				// application date as it stood at that moment.
				Query q = session.getNamedQuery(getApplicationDate_Query);
				q.setMaxResults(1);
				q.setParameter("personId",targetChangeEvent.getEntityKey().getKeyValue());
				q.setParameter("historyDate",targetChangeEvent.getTimeStamp());
				return q.list();
			} 
		};
		List results = this.executeFind(callback);
		Iterator iter = results.iterator();
		// The first row must be a single Date value; no row gives null.
		applicationDate = iter.hasNext() ? (Date)iter.next() : null;
		return applicationDate;
	}

	/* (non-Javadoc)
	 * @see gov.va.med.esr.common.persistent.history.RulesEnrollmentHistoryDAO#getFirstNotNullEffDate(EntityKey)
	 */
	public Date getFirstNotNullEffDate(EntityKey personId) throws DAOException {
		Map contextData = new HashMap();
		contextData.put("personId", personId);
		AbstractDAOAction callback = new AbstractDAOAction(contextData) {
			public Object execute(Session session) {
				// At most one row; the query's ordering decides which non-null effective date is
				// "first".
				Query q = session.getNamedQuery(getFirstNotNullEffDate_Query);
				q.setMaxResults(1);
				q.setParameter("personId",((EntityKey)getContextData().get("personId")).getKeyValue());
				return q.list();
			} 
		};
		List results = this.executeFind(callback);
		Iterator iter = results.iterator();
		// Null when the person has no record with an effective date.
		Date effDate = iter.hasNext() ? (Date)iter.next() : null;

		return effDate;
	}

	/**
	 * True when the reapplication query returns any row for the person with effDate bound as
	 * latestEffDate; the row's content is not read.
	 */
	public boolean isReApplEnrollmentRecordExist (EntityKey personId, Date effDate) throws DAOException {
		boolean exists = false;
		Map contextData = new HashMap();
		contextData.put("personId", personId);
		contextData.put("latestEffDate", effDate);
		AbstractDAOAction callback = new AbstractDAOAction(contextData) {
			public Object execute(Session session) {
				Query q = session.getNamedQuery(getReApplicationAfterCancelDeclineOrClose_Query);
				q.setMaxResults(1);
				q.setParameter("personId",((EntityKey)getContextData().get("personId")).getKeyValue());
				q.setParameter("latestEffDate", getContextData().get("latestEffDate"));
				return q.list();
			} 
		};
		Iterator iter = this.executeFind(callback).iterator();
		if (iter.hasNext()) {
			exists = true;
		}
		return exists;
	}

	/**
	 * Runs the same query as isReApplEnrollmentRecordExist but returns its first value as a Date,
	 * or null when there is no row.
	 */
	public Date getReApplEnrollmentRecord (EntityKey personId, Date effDate) throws DAOException {
		boolean exists = false;
		Map contextData = new HashMap();
		contextData.put("personId", personId);
		contextData.put("latestEffDate", effDate);
		AbstractDAOAction callback = new AbstractDAOAction(contextData) {
			public Object execute(Session session) {
				Query q = session.getNamedQuery(getReApplicationAfterCancelDeclineOrClose_Query);
				q.setMaxResults(1);
				q.setParameter("personId",((EntityKey)getContextData().get("personId")).getKeyValue());
				q.setParameter("latestEffDate", getContextData().get("latestEffDate"));
				return q.list();
			} 
		};
		Iterator iter = this.executeFind(callback).iterator();
		// The cast assumes the query selects one date column.
		Date effectiveDate = iter.hasNext() ? (Date) iter.next() : null;

		return effectiveDate;
	}
	
	/* (non-Javadoc)
	 * @see gov.va.med.esr.common.persistent.history.RulesEnrollmentHistoryDAO#getMostRecentCloseApplication(EntityKey)
	 */
	public EnrollmentDetermination getMostRecentCloseApplication(EntityKey personId) throws DAOException {
		// Returns the newest closed-application determination as an entity, or null when the
		// person has none.
		Map contextData = new HashMap();
		contextData.put("personId", personId);
		AbstractDAOAction callback = new AbstractDAOAction(contextData) {
			public Object execute(Session session) {
				Query q = session.getNamedQuery(getMostRecentCloseApplication_Query);
				q.setMaxResults(1);
				q.setParameter("personId",((EntityKey)getContextData().get("personId")).getKeyValue());
				// clear the session so the result is read from the database instead of cached entities
				session.clear();
				return q.list();
			}
		};
		Iterator iter = this.executeFind(callback).iterator();
		EnrollmentDetermination enrollmentDetermination = iter.hasNext() ? (EnrollmentDetermination) iter.next() : null;
		return enrollmentDetermination;
	}

	/* (non-Javadoc)
	 * @see gov.va.med.esr.common.persistent.history.RulesEnrollmentHistoryDAO#getMostRecentCancelDeclineED(EntityKey)
	 */
	public EnrollmentDetermination getMostRecentCancelDeclineED(EntityKey personId) throws DAOException {
		// Same shape as getMostRecentCloseApplication, including the session clear, but for the
		// cancelled/declined determination query.
		Map contextData = new HashMap();
		contextData.put("personId", personId);
		AbstractDAOAction callback = new AbstractDAOAction(contextData) {
			public Object execute(Session session) {
				Query q = session.getNamedQuery(getMostRecentCancelDeclineED_Query);
				q.setMaxResults(1);
				q.setParameter("personId",((EntityKey)getContextData().get("personId")).getKeyValue());
				// clear the session so the result is read from the database instead of cached entities
				session.clear();
				return q.list();
			}
		};
		Iterator iter = this.executeFind(callback).iterator();
		EnrollmentDetermination enrollmentDetermination = iter.hasNext() ? (EnrollmentDetermination) iter.next() : null;
		return enrollmentDetermination;
	}
	/* (non-Javadoc)
	 * @see gov.va.med.esr.common.persistent.history.RulesEnrollmentHistoryDAO#getReapplicationCountforPerson(EntityKey)
	 */
	
	public BigDecimal  getReapplicationCountforPerson(EntityKey personId) throws DAOException {
		// The query name is a literal here rather than one of the constants above.
		Map contextData = new HashMap();
		contextData.put("personId", personId);
		AbstractDAOAction callback = new AbstractDAOAction(contextData) {
			public Object execute(Session session) {
				Query q = session.getNamedQuery("getEnrollment_Close_CD_Countquery");
				q.setMaxResults(1);
				q.setParameter("personId",((EntityKey)getContextData().get("personId")).getKeyValue());
				return q.list();
			}
		};
		Iterator iter = this.executeFind(callback).iterator();
		// The first value is cast to BigDecimal, so the query must return one numeric column; no
		// row gives null rather than zero.
		BigDecimal  countofcloseorcdforED = iter.hasNext() ? (BigDecimal) iter.next() : null;
		
		return countofcloseorcdforED;
	}
	
	/**
	 * Get changeEvent for most recent History record prior to current version
	 * @param queryName named query to execute
	 * @param personId identifies Person entity
	 * @param enrollmentStatus to check for if query does so
	 * @return modifiedDate for most recent change event
	 */
	private ChangeEvent getHistoryChangeEventForQuery(final String queryName, final EntityKey personId, final String enrollmentStatus) throws DAOException {
		// Shared by every lookup that needs a history timestamp: it runs the given named query for
		// the person and wraps the first timestamp in a ChangeEvent keyed to that person.
		ChangeEvent changeEvent = null;
		Map contextData = new HashMap();
		contextData.put("queryName",queryName);
		contextData.put("personId", personId);
		contextData.put("enrollmentStatus",enrollmentStatus);
		AbstractDAOAction callback = new AbstractDAOAction(contextData) {
			public Object execute(Session session) {	
				// The query name comes from the context map, so one callback shape serves every
				// date query.
				Query q = session.getNamedQuery((String)getContextData().get("queryName"));
				q.setMaxResults(1);
				q.setParameter("personId",((EntityKey)getContextData().get("personId")).getKeyValue());
				String targetEnrollmentStatus = (String) getContextData().get("enrollmentStatus");
				// Hibernate rejects binding a parameter that a query does not declare, so callers
				// pass null for status-free queries and the status binding is skipped.
				if (targetEnrollmentStatus != null) {
					q.setParameter("status", targetEnrollmentStatus);
				}
				return q.list();
			}
		};
		List results = this.executeFind(callback);
		Iterator iter = results.iterator();
		// The query has to select a Timestamp; the first one becomes the event time, e.g. a row
		// whose modified date is day 40 gives ChangeEvent(day 40, personId).
		Timestamp modifiedDate = iter.hasNext() ? (Timestamp)iter.next() : null;
		if (modifiedDate != null) {
			// An empty result leaves changeEvent null, which every caller treats as "no such
			// record".
			changeEvent = new ChangeEvent(modifiedDate, personId);
		}
		return changeEvent;
	}

	/**
	 * Find the earliest enrollment status and the application date as of that record.
	 * @param personId
	 * @return [status, applicationDate] - applicationDate null if the record has no modified date; null if no record
	 */
	public Object[] getStatusAndAppDateForEarliest(EntityKey personId) throws DAOException {
		Object[] results = null;
		Map contextData = new HashMap();
		contextData.put("personId",personId);
		AbstractDAOAction callback = new AbstractDAOAction(contextData) {
			public Object execute(Session session) {	
				// No row limit is set; all rows are fetched and only the first is used, so the
				// query's ordering must put the earliest record first.
				Query q = session.getNamedQuery(getStatusForEarliest_Query);
				q.setParameter("personId",((EntityKey)getContextData().get("personId")).getKeyValue());
				return q.list();
			}
		};
		List resultsFromQuery = this.executeFind(callback);
		Iterator iter = resultsFromQuery.iterator();
		if (iter.hasNext()) {
			Timestamp modifiedDate = null;
			EnrollmentStatus status = null;
			Date applicationDate = null;
			// Row layout is [EnrollmentStatus, modified Timestamp].
			Object[] row = (Object[])iter.next();
			status = (EnrollmentStatus)row[0];
			modifiedDate = (Timestamp)row[1];
			// Without a modified date there is no point in history to ask about, so
			// applicationDate stays null while the status is still returned.
			if (modifiedDate != null) {
				// Second query: the application date as of the earliest record's own timestamp.
				applicationDate = getApplicationDate(new ChangeEvent(modifiedDate, personId)); 
			}
			results = new Object[] {status, applicationDate};
		}
		return results;
	}

	/**
	 * Get the priority group codes for the most recent enrollment.
	 * @param personId
	 * @return the two priority group codes at index 0 and 1, or null if no record
	 */
	public String[] getPriorityGrpsForMostRecent(EntityKey personId) throws DAOException {
		Object[] results = null;
		String [] priorityGrps = null;
		// The person key is cast to BigDecimal for this helper, so a key of any other type fails
		// here with a ClassCastException.
		List resultsFromQuery = this.findByNamedQueryAndNamedParam(getPriorityGrpsForMostRecent_Query, "personId", (BigDecimal) personId.getKeyValue());
		Iterator iter = resultsFromQuery.iterator();
		if (iter.hasNext()) { 
			results = (Object[])iter.next();
			// Only the first row is used; both columns are cast to String and either may be null.
			priorityGrps = new String [] {(String)results[0], (String)results[1]};
		}
		return priorityGrps;
	}

	/**
	 * Determine EnrollmentDate.  If a cancelled/declined or closed application enrollment exists,
	 * return the earliest verified enrollment date after the latest of those; otherwise return the
	 * earliest verified enrollment date.  The current date is returned if no such date exists.
	 * 
	 * @param personId id for person entity
	 * @return enrollment date as above
	 * @throws DAOException
	 */
	public Date getEnrollmentDateForEarliestVerifiedUnlessCancelled(EntityKey personId) throws DAOException {
		// Takes the later of the latest cancelled/declined and latest closed-application
		// timestamps as a cut-off. For example, cancel on day 10 and close on day 40 gives day 40,
		// and the earliest verified enrollment date after day 40 is returned.
		Date enrollmentDate = null;
		Date cancelDeclineDate = getDateForMostRecentCancelDeclineEnrollment(personId);
		Date closeApplicationDate = getDateForMostRecentClosedApplicationEnrollment(personId);
		Date latestDate =null;

		// Four-way choice of the later non-null date; equal timestamps reach the last branch and
		// keep cancelDeclineDate, which is the same instant.
		if (cancelDeclineDate == null && closeApplicationDate == null) {
			latestDate = null;
		} else if (cancelDeclineDate != null && closeApplicationDate == null) {
			latestDate = cancelDeclineDate;
		} else if (cancelDeclineDate == null && closeApplicationDate != null) {
			latestDate = closeApplicationDate;
		} else if (cancelDeclineDate.before(closeApplicationDate)) {
			latestDate = closeApplicationDate;
		} else {
			latestDate = cancelDeclineDate;
		}
		if (latestDate != null) {
			// Only verified records after the cut-off count; if none exist the current time is
			// returned.
			enrollmentDate = getEnrollmentDateForVerifiedEnrollmentAfter(personId, latestDate);
			if (enrollmentDate == null) {
				enrollmentDate = new Date();
			}
		} else {
			// With no cancel or close on record, the earliest verified enrollment in the whole
			// history is used, again falling back to now, so this method does not return null.
			enrollmentDate = getEnrollmentDateForEarliestVerifiedEnrollment(personId);
			if (enrollmentDate == null) {
				enrollmentDate = new Date();
			}
		} 
		return enrollmentDate;
	}

	/**
	 * Builds the cut-off from three stop dates: the later of cancelled/declined and
	 * rejected-below-threshold, replaced by the closed-application date only when that is strictly
	 * later. Unlike the enrollment-date method, it returns null when no verified record qualifies.
	 */
	public Date getEffectiveDateForEarliestVerifiedUnlessCancelledOrRejectedBelowEnrollmentThreshold(EntityKey personId) throws DAOException {	
		Date effectiveDate = null;
		Date cancelDeclineDate = getDateForMostRecentCancelDeclineEnrollment(personId);
		Date rejectedDate = getDateForMostRecentRejectedBelowThresholdEnrollment(personId);
		Date closedApplicationDate = getDateForMostRecentClosedApplicationEnrollment(personId);
		Date latestDate = null;
		
		// First pass compares only cancelled/declined with rejected; closed-application is folded
		// in afterwards.
		if (cancelDeclineDate == null && rejectedDate == null) {
			latestDate = null;
		} else if (cancelDeclineDate != null && rejectedDate == null) {
			latestDate = cancelDeclineDate;
		} else if (cancelDeclineDate == null && rejectedDate != null) {
			latestDate = rejectedDate;
		} else if (cancelDeclineDate.before(rejectedDate)) {
			latestDate = rejectedDate;
		} else {
			latestDate = cancelDeclineDate;
		}
		// Example: cancel day 10, rejected day 25, close day 20 gives day 25; with close on day 30
		// the cut-off becomes day 30.
		if (closedApplicationDate != null && (latestDate == null || latestDate.before(closedApplicationDate))) {
			latestDate = closedApplicationDate;
		}
		if (latestDate != null) {
			// Effective date of the earliest verified enrollment after the cut-off, or null when
			// none follows it.
			effectiveDate = getEffectiveDateForVerifiedEnrollmentAfter(personId, latestDate);
		} else {
			// No stop date on record, so the earliest verified effective date in the whole history
			// is used.
			effectiveDate = getEffectiveDateForEarliestVerifiedEnrollment(personId);
		} 
		return effectiveDate;
	}

	/**
	 * Uses the same three-date cut-off as the effective-date method, then looks for an application
	 * date on an unverified record, with pending-eligibility-unverified as the second choice.
	 */
	public Date getEnrollmentApplicationDateForEarliestSpecifiedStatusUnlessCancelledOrRejectedBelowThreshold (EntityKey personId) throws DAOException {	
		Date applicationDate = null;
		Date cancelDeclineDate = getDateForMostRecentCancelDeclineEnrollment(personId);
		Date rejectedDate = getDateForMostRecentRejectedBelowThresholdEnrollment(personId);
		Date closedApplicationDate = getDateForMostRecentClosedApplicationEnrollment(personId);
		Date latestDate = null;
		
		if (cancelDeclineDate == null && rejectedDate == null) {
			latestDate = null;
		} else if (cancelDeclineDate != null && rejectedDate == null) {
			latestDate = cancelDeclineDate;
		} else if (cancelDeclineDate == null && rejectedDate != null) {
			latestDate = rejectedDate;
		} else if (cancelDeclineDate.before(rejectedDate)) {
			latestDate = rejectedDate;
		} else {
			latestDate = cancelDeclineDate;
		}
		// Closed-application replaces the cut-off only when it is strictly later than both other
		// dates.
		if (closedApplicationDate != null && (latestDate == null || latestDate.before(closedApplicationDate))) {
			latestDate = closedApplicationDate;
		}
		if (latestDate != null) {
			// The unverified status is tried first; the pending-eligibility status is queried only
			// when no unverified record follows the cut-off.
			applicationDate = getEnrollmentApplicationDateForSpecifiedStatusAfter(personId, latestDate, EnrollmentStatus.CODE_UNVERIFIED.getCode());
			if (applicationDate == null) {
				applicationDate = getEnrollmentApplicationDateForSpecifiedStatusAfter(personId, latestDate, EnrollmentStatus.CODE_PENDING_ELIGIBILITY_STATUS_IS_UNVERIFIED.getCode());
			}
		} else {
			// Without a cut-off, the same two-status order is applied to the whole history; the
			// result can still be null.
			applicationDate = getEnrollmentApplicationDateForSpecifiedStatus(personId, EnrollmentStatus.CODE_UNVERIFIED.getCode());
			if (applicationDate == null) {
				applicationDate = getEnrollmentApplicationDateForSpecifiedStatus(personId, EnrollmentStatus.CODE_PENDING_ELIGIBILITY_STATUS_IS_UNVERIFIED.getCode());
			}

		} 
		return applicationDate;
	}

	/**
	 * Get the earliest verified enrollment determination after the latest cancelled/declined or
	 * rejected below threshold enrollment, or the earliest verified one if neither exists.
	 * @param personId id for person entity
	 * @return enrollment Determination as above
	 * @throws DAOException
	 */
	public EnrollmentDetermination getEnrollmentDeterminationForEarliestVerifiedUnlessCancelledOrRejectedBelowEnrollmentGroupThreshold(EntityKey personId) throws DAOException {
		String priorityGroupCode = "";
		Date enrollmentDate = null;
		EnrollmentDetermination enrollmentDetermination = null;
		// Only cancelled/declined and rejected-below-threshold dates are weighed here;
		// closed-application records do not move the cut-off for this method.
		Date cancelDeclineDate = getDateForMostRecentCancelDeclineEnrollment(personId);	
		Date rejectedDate = getDateForMostRecentRejectedBelowThresholdEnrollment(personId);
		Date latestDate = null;
		
		if (cancelDeclineDate == null && rejectedDate == null) {
			latestDate = null;
		} else if (cancelDeclineDate != null && rejectedDate == null) {
			latestDate = cancelDeclineDate;
		} else if (cancelDeclineDate == null && rejectedDate != null) {
			latestDate = rejectedDate;
		} else if (cancelDeclineDate.before(rejectedDate)) {
			latestDate = rejectedDate;
		} else {
			latestDate = cancelDeclineDate;
		}
		if (latestDate != null) {
			// Earliest verified determination after the later of the two dates, or null if none
			// follows it.
			enrollmentDetermination = getPriorityGroupForVerifiedEnrollmentAfter(personId, latestDate);
			if (enrollmentDate == null) {
				enrollmentDate = new Date();
			}
		} else {
			// No stop date on record, so the earliest verified determination overall is returned,
			// or null.
			enrollmentDetermination = getPriorityGroupForEarliestVerifiedEnrollment(personId);
		} 
		return enrollmentDetermination;
	}
	
	/**
	 * Get earliest Enrollment Effective Date with AOW at DMZ
	 * @param personId for person entity
	 * @return Enrollment Effective Date 
	 */
	public Date getEarliestEnrollmentEffectiveDatewithAOWatDMZ(EntityKey personId) throws DAOException {
		// Returns the first value of the query as a Timestamp, or null when there is no row.
		Date enrollmentEffectiveDate = null;
		Map contextData = new HashMap();
		contextData.put("personId",personId);
		AbstractDAOAction callback = new AbstractDAOAction(contextData) {
			public Object execute(Session session) {	
				// No row limit is set, so the query's ordering decides which row is read.
				Query q = session.getNamedQuery("contEnrollment_verifiedEnrollmentForAOE");
				q.setParameter("personId",((EntityKey)getContextData().get("personId")).getKeyValue());
				return q.list();
			}
		};
		List results = this.executeFind(callback);

		Iterator iter = results.iterator();
		if (iter.hasNext()) { 
			Object row = (Object)iter.next();
			// The single selected column can itself be null, which leaves the result null as well.
			if (row != null ) {
				enrollmentEffectiveDate = (java.sql.Timestamp)row;
			}
		}

		return enrollmentEffectiveDate;
	}
	
	/**
	 * Get earliest Enrollment Application Date prior to DMZ EGT date
	 * @param personId for person entity
	 * @return true if found
	 */
	public boolean isApplicationDatePriortoEGTEffectiveDate(EntityKey personId) throws DAOException {
		// True when the query returns at least one row; the rows' values are not examined.
		boolean exists = false;
		Map contextData = new HashMap();
		contextData.put("personId",personId);
		AbstractDAOAction callback = new AbstractDAOAction(contextData) {
			public Object execute(Session session) {	
				Query q = session.getNamedQuery("contEnrollment_appDatePriorToEGTDate");
				q.setParameter("personId",((EntityKey)getContextData().get("personId")).getKeyValue());
				return q.list();
			}
		};
		List results = this.executeFind(callback);

		Iterator iter = results.iterator();
		if (iter.hasNext()) { 
			exists =  true;
		}

		return exists;
	}
	
	/**
	 * Get Verified Enrollment exists for Continuous Enrollment for Reevaluation
	 * @param personId for person entity
	 * @return true if found
	 */
	public boolean isVerifiedEnrollmentExistsforCombatVeteran(EntityKey personId) throws DAOException {
		// Existence check only: any row from the combat veteran query makes this true.
		boolean exists = false;
		Map contextData = new HashMap();
		contextData.put("personId",personId);
		AbstractDAOAction callback = new AbstractDAOAction(contextData) {
			public Object execute(Session session) {	
				Query q = session.getNamedQuery("contEnrollment_verifiedEnrollmentForCombatVeteran");
				q.setParameter("personId",((EntityKey)getContextData().get("personId")).getKeyValue());
				return q.list();
			}
		};
		Iterator iter = this.executeFind(callback).iterator();
		if (iter.hasNext()) {
			exists = true;
		}
		return exists;							
	}
	
	/**
	 * Get Verified Enrollment exists for a specified eligibility code
	 * @param personId for person entity
	 * @param eligiblityTypeCode
	 * @return true if found
	 */
	public boolean isVerifiedEnrollmentExistsForEligibilityCode(EntityKey personId, String eligiblityTypeCode) throws DAOException {
		// Same existence check, narrowed to one eligibility type code.
		boolean exists =  false;
		Map contextData = new HashMap();
		contextData.put("personId",personId);
		contextData.put("eligiblityTypeCode",eligiblityTypeCode);
		AbstractDAOAction callback = new AbstractDAOAction(contextData) {
			public Object execute(Session session) {	
				Query q = session.getNamedQuery("contEnrollment_verifiedEnrollmentEligCode");
				q.setParameter("personId",((EntityKey)getContextData().get("personId")).getKeyValue());
				// The context key and the query parameter are spelled differently; only the
				// parameter name passed to setParameter has to match the named query.
				q.setParameter("eligibilityTypeCode",getContextData().get("eligiblityTypeCode"));
				return q.list();
			}
		};
		Iterator iter = this.executeFind(callback).iterator();
		if (iter.hasNext()) {
			exists = true;
		}
		
		return exists;							
	}
	
	/**
	 * Get Income Year for verified Enrollment having Income Means Test
	 * @param personId for person entity
	 * @return income year
	 */
	public Integer getIncomeYearForVerifiedMT(EntityKey personId) throws DAOException {
		// Reads only the first row, cast to Integer; a missing row or a null value both give null.
		Map contextData = new HashMap();
		contextData.put("personId",personId);
		AbstractDAOAction callback = new AbstractDAOAction(contextData) {
			public Object execute(Session session) {	
				Query q = session.getNamedQuery("contEnrollment_GetIncomeYearForVerifiedIncomeTest");
				q.setParameter("personId",((EntityKey)getContextData().get("personId")).getKeyValue());
				return q.list();
			}
		};
		Iterator iter = this.executeFind(callback).iterator();

		Integer incomeYear = null;
		if (iter.hasNext()) {
			Object row = (Object)iter.next();

			if (row != null ) { 
				incomeYear = (Integer)row;
			}
		}

		return incomeYear;
	}
	
	/**
	 * Get Income Year's List for verified Enrollments having Income Means Test
	 * @param personId for person entity
	 * @return income year's List
	 */
	public List getIncomeYearsForVerifiedMT(EntityKey personId) throws DAOException {
		Map contextData = new HashMap();
		contextData.put("personId",personId);

		AbstractDAOAction callback = new AbstractDAOAction(contextData) {
			public Object execute(Session session) {	
				Query q = session.getNamedQuery("contEnrollment_GetMultiIncomeYearsForVerifiedIncomeTest");
				q.setParameter("personId",((EntityKey)getContextData().get("personId")).getKeyValue());
				return q.list();
			}
		};
		// Every row is read here, unlike the single-year method above.
		Iterator iter = this.executeFind(callback).iterator();

		Integer incomeYear = null;
		// Null rows are skipped and order follows the query; no match yields an empty list, not
		// null.
		ArrayList incomeYears = new ArrayList();
		while (iter.hasNext()) {
			Object row = (Object)iter.next();

			if (row != null ) { 
				incomeYear = (Integer)row;
				incomeYears.add(incomeYear);
			}
		}

		return incomeYears;
	}
	
	/**
	 * Get Income Year's List for verified Enrollments having Not Disabled Pension
	 * @param personId for person entity
	 * @return income year's List
	 */
	public List getIncomeYearsForVerifiedP8(EntityKey personId) throws DAOException {
		// Same collection loop as getIncomeYearsForVerifiedMT, using the P8 income-year query.
		Map contextData = new HashMap();
		contextData.put("personId",personId);

		AbstractDAOAction callback = new AbstractDAOAction(contextData) {
			public Object execute(Session session) {	
				Query q = session.getNamedQuery("contEnrollment_GetMultiIncomeYearsForVerifiedP8");
				q.setParameter("personId",((EntityKey)getContextData().get("personId")).getKeyValue());
				return q.list();
			}
		};
		Iterator iter = this.executeFind(callback).iterator();

		Integer incomeYear = null;
		ArrayList incomeYears = new ArrayList();
		while (iter.hasNext()) {
			Object row = (Object)iter.next();

			if (row != null ) { 
				incomeYear = (Integer)row;
				incomeYears.add(incomeYear);
			}
		}

		return incomeYears;
	}
	
	/**
	 * Get most recent VERIFIED enrollment prority and new priority subgroup codes - either of which can be null
	 * @param personId
	 * @return prority and current priority subgroup at index 0 and 1, respectively
	 */
	public String[] getMostRecentVerifiedEnrollmentPriorityGroups(EntityKey personId) throws DAOException {
		Object[] results = null;
		String [] priorityGrps = null;
		// Same two-code shape as getPriorityGrpsForMostRecent, using the verified-enrollment
		// query; null elements are passed through as they are.
		List resultsFromQuery = this.findByNamedQueryAndNamedParam(getMostRecentVerifiedEnrollPriorityGrps_Query, "personId", (BigDecimal) personId.getKeyValue());
		Iterator iter = resultsFromQuery.iterator();
		if (iter.hasNext()) { 
			results = (Object[])iter.next();
			priorityGrps = new String [] {(String)results[0], (String)results[1]};
		}
		return priorityGrps;
	}
	
	/**
	 * Check for an income test meeting the P8 recheck criteria
	 * @param personId
	 * @param relaxPercent
	 * @return true if such an income test exists
	 */
	public boolean hasIncomeTestMeetingP8RecheckCriteria(EntityKey personId, float relaxPercent) throws DAOException {
		boolean exists = false;
		Map contextData = new HashMap();
		contextData.put("personId",personId);
		// The float is boxed for the context map and unboxed again so it can be bound with
		// setFloat as a float parameter.
		contextData.put("relaxPercent",new Float(relaxPercent));
		AbstractDAOAction callback = new AbstractDAOAction(contextData) {
			public Object execute(Session session) {	
				Query q = session.getNamedQuery("contEnrollment_hasIncomeTestMeetingP8RecheckCriteria");
				q.setParameter("personId",((EntityKey)getContextData().get("personId")).getKeyValue());
				q.setFloat("relaxPercent",((Float)getContextData().get("relaxPercent")).floatValue());
				return q.list();
			}
		};
		// Existence check: any row returned means a qualifying income test was found.
		Iterator iter = this.executeFind(callback).iterator();
		if (iter.hasNext()) { 
			exists = true;
		}
		return exists;
	}
	
	/**
	 * Get historical Income Year's List for verified Enrollments having Income Means Test 
	 * @param personId for person entity
	 * @return income year's List
	 */
	public List getHistoricalIncomeYearsForVerifiedMT(EntityKey personId) throws DAOException {
		// Historical counterpart of getIncomeYearsForVerifiedMT; null rows are skipped and no
		// match yields an empty list.
		Map contextData = new HashMap();
		contextData.put("personId",personId);

		AbstractDAOAction callback = new AbstractDAOAction(contextData) {
			public Object execute(Session session) {	
				Query q = session.getNamedQuery("contEnrollment_GetHistoricalMultiIncomeYearsForVerifiedIncomeTest");
				q.setParameter("personId",((EntityKey)getContextData().get("personId")).getKeyValue());
				return q.list();
			}
		};
		Iterator iter = this.executeFind(callback).iterator();

		Integer incomeYear = null;
		ArrayList incomeYears = new ArrayList();
		while (iter.hasNext()) {
			Object row = (Object)iter.next();

			if (row != null ) { 
				incomeYear = (Integer)row;
				incomeYears.add(incomeYear);
			}
		}

		return incomeYears;
	}
	
	/*
	 * Get Verified Enrollment exists for Continuous Enrollment for Reevaluation when Serv Conn APW percent is 10%  
	 */
	public boolean isVerifiedEnrollmentExistsforSvcConnPercent(EntityKey personId, Integer percent) throws DAOException {
		boolean exists = false;
		Map contextData = new HashMap();
		contextData.put("personId",personId);
		contextData.put("percent",percent);
		AbstractDAOAction callback = new AbstractDAOAction(contextData) {
			public Object execute(Session session) {	
				Query q = session.getNamedQuery("contEnrollment_verifiedEnrollmentForSCAWP10");
				// The named query is bound with personId only.
				q.setParameter("personId",((EntityKey)getContextData().get("personId")).getKeyValue());
				return q.list();
			}
		};
		// True on the first returned row, false on an empty result.
		Iterator iter = this.executeFind(callback).iterator();
		if (iter.hasNext()) {
			exists = true;
		}
		return exists;							
	}
	/**
	 * Get check if any enrollment record exists before given date
	 * @param personId
	 * @param beforeDate
	 * @return true if any enrollment date is less than beforeDate
	 */
	public boolean hasAnyEnrollmentRecordBeforeDate(EntityKey personId, Date beforeDate) throws DAOException {
		// True when the query returns any row for the person with beforeDate bound as dateParam;
		// the query decides whether the comparison is strict.
		boolean exists = false;
		Map contextData = new HashMap();
		contextData.put("personId",personId);
		contextData.put("dateParam",beforeDate);
		AbstractDAOAction callback = new AbstractDAOAction(contextData) {
			public Object execute(Session session) {	
				Query q = session.getNamedQuery("contEnrollment_anyEnrollmentBefore");
				q.setParameter("personId",((EntityKey)getContextData().get("personId")).getKeyValue());
				q.setParameter("dateParam",getContextData().get("dateParam"));
				return q.list();
			}
		};
		Iterator iter = this.executeFind(callback).iterator();
		if (iter.hasNext()) { 
			exists = true;
		}
		return exists;
	}
	
	/**
	 * Get Verified Enrollment for Continuous Enrollment for Reevaluation
	 * @param personId for person entity
	 * @return true if found
	 */
	public boolean isVerifiedEnrollmentExists(EntityKey personId) throws DAOException {
		// Broadest existence check of the group: any verified record returned by the query makes
		// this true.
		boolean exists = false;
		Map contextData = new HashMap();
		contextData.put("personId",personId);
		AbstractDAOAction callback = new AbstractDAOAction(contextData) {
			public Object execute(Session session) {	
				Query q = session.getNamedQuery("contEnrollment_verifiedEnrollment");
				q.setParameter("personId",((EntityKey)getContextData().get("personId")).getKeyValue());
				return q.list();
			}
		};
		Iterator iter = this.executeFind(callback).iterator();
		if (iter.hasNext()) {
			exists = true;
		}
		return exists;							
	}
	
	/**
	 * Get most recent VERIFIED enrollment EffectiveDate, 
	 * overriddenFlag, Group code and status code
	 * @param personId for most recent enrollment determination for continuous enrollment
	 * @return enrollment data as above
	 */
	public EEResultInfo getMostRecentEnrollmentforContinuousEnrollment(EntityKey personId) throws DAOException {
		// Row layout is [effective Timestamp, override flag Integer, group code, status code];
		// only the first row is read and null is returned when there is none.
		Map contextData = new HashMap();
		contextData.put("personId",personId);
		AbstractDAOAction callback = new AbstractDAOAction(contextData) {
			public Object execute(Session session) {	
				Query q = session.getNamedQuery("contEnrollment_recentEnrollmentDataForCE");
				q.setParameter("personId",((EntityKey)getContextData().get("personId")).getKeyValue());
				return q.list();
			}
		};
		Iterator iter = this.executeFind(callback).iterator();
		if (iter.hasNext()) { 
		// A new EEResultInfo is built for each call from the first row only.
		EEResultInfo results = new EEResultInfo();
		Object[] row = (Object[])iter.next();
		results.setEffectiveDate((java.sql.Timestamp)row[0]);
		results.setOverrideFlag((Integer)row[1]);
		results.setGroupCode((String)row[2]);
		results.setStatusCode((String)row[3]);
		return results;			
		}
		return null;
	}
	/**
	 * Find date of most recent enrollment with status EnrollmentStatus.CODE_CANCELLED_DECLINED
	 * @param personId
	 * @return null if no record exists
	 */
	private Date getDateForMostRecentCancelDeclineEnrollment(EntityKey personId) throws DAOException {
		// Timestamp of the latest cancelled/declined change, taken from the ChangeEvent built by
		// the shared helper; null when there is none.
		ChangeEvent changeEvent = getHistoryChangeEventForQuery(getMostRecentWStatus_Date_Query, personId, EnrollmentStatus.CODE_CANCELLED_DECLINED.getCode());
		return changeEvent == null ? null : changeEvent.getTimeStamp();
	}

	/**
	 * Find date of most recent enrollment with status EnrollmentStatus.CODE_REJECTED_BELOW_ENROLLMENT_GROUP_THRESHOLD
	 * @param personId
	 * @return null if no record exists
	 */
	private Date getDateForMostRecentRejectedBelowThresholdEnrollment(EntityKey personId) throws DAOException {
		// Same lookup with the rejected-below-threshold status code.
		ChangeEvent changeEvent = getHistoryChangeEventForQuery(getMostRecentWStatus_Date_Query, personId, 
				EnrollmentStatus.CODE_REJECTED_BELOW_ENROLLMENT_GROUP_THRESHOLD.getCode());
		return changeEvent == null ? null : changeEvent.getTimeStamp();
	}
	
	/**
	 * Find date of most recent enrollment with status EnrollmentStatus.CODE_CLOSE_APPLICATION
	 * @param personId
	 * @return null if no record exists
	 */
	private Date getDateForMostRecentClosedApplicationEnrollment(EntityKey personId) throws DAOException {
		// Same lookup with the closed-application status code.
		ChangeEvent changeEvent = getHistoryChangeEventForQuery(getMostRecentWStatus_Date_Query, personId, 
				EnrollmentStatus.CODE_CLOSE_APPLICATION.getCode());
		return changeEvent == null ? null : changeEvent.getTimeStamp();
	}

	/**
	 * Effective date of the earliest VERIFIED enrollment after date of cancelDecline enrollment
	 * @param personId
	 * @param cancelDeclineDate
	 * @return effective date (null if none)
	 * @throws DAOException
	 */
	private Date getEffectiveDateForVerifiedEnrollmentAfter(EntityKey personId, Date cancelDeclineDate) throws DAOException {
		// Callers pass whichever stop date won, so the cancelDeclineDate name also covers rejected
		// and closed-application dates.
		Map contextData = new HashMap();
		contextData.put("personId",personId);
		contextData.put("cancelDeclineDate",cancelDeclineDate);
		AbstractDAOAction callback = new AbstractDAOAction(contextData) {
			public Object execute(Session session) {	
				Query q = session.getNamedQuery(getEffectiveDateForEarliestAfter_Query);
				q.setMaxResults(1);
				q.setParameter("personId",((EntityKey)getContextData().get("personId")).getKeyValue());
				// The status is fixed to verified here, so the caller cannot widen the search.
				q.setParameter("status", EnrollmentStatus.CODE_VERIFIED.getCode());
				q.setParameter("dateParam",getContextData().get("cancelDeclineDate"));
				return q.list();
			}
		};
		Iterator iter = this.executeFind(callback).iterator();
		// Null when no verified record follows the given date.
		Date effectiveDate = iter.hasNext() ? (Date)iter.next() : null;
		return effectiveDate;
	}

	/**
	 * Enrollment date of the earliest VERIFIED enrollment after date of cancelDecline enrollment
	 * @param personId
	 * @param cancelDeclineDate
	 * @return enrollment date (null if none)
	 * @throws DAOException
	 */
	private Date getEnrollmentDateForVerifiedEnrollmentAfter(EntityKey personId, Date cancelDeclineDate) throws DAOException {
		// Enrollment-date counterpart of getEffectiveDateForVerifiedEnrollmentAfter; same
		// parameters, different selected column.
		Map contextData = new HashMap();
		contextData.put("personId",personId);
		contextData.put("cancelDeclineDate",cancelDeclineDate);
		AbstractDAOAction callback = new AbstractDAOAction(contextData) {
			public Object execute(Session session) {	
				Query q = session.getNamedQuery(getEnDtForEarliestAfter_Query);
				q.setMaxResults(1);
				q.setParameter("personId",((EntityKey)getContextData().get("personId")).getKeyValue());
				q.setParameter("status", EnrollmentStatus.CODE_VERIFIED.getCode());
				q.setParameter("dateParam",getContextData().get("cancelDeclineDate"));
				return q.list();
			}
		};
		Iterator iter = this.executeFind(callback).iterator();
		Date enrollmentDate = iter.hasNext() ? (Date)iter.next() : null;
		return enrollmentDate;
	}
	
	/**
	 * Earliest application Date for specified status after date of cancelDecline enrollment
	 * @param personId
	 * @param cancelDeclineDate
	 * @param status
	 * @return application date (null if none)
	 * @throws DAOException
	 */
	private Date getEnrollmentApplicationDateForSpecifiedStatusAfter(EntityKey personId, Date cancelDeclineDate, String status) throws DAOException {
		// Unlike the verified-only helpers, the status comes from the caller, which lets one query
		// serve both the unverified and the pending-eligibility lookups.
		Map contextData = new HashMap();
		contextData.put("personId",personId);
		contextData.put("cancelDeclineDate",cancelDeclineDate);
		contextData.put("status",status);
		AbstractDAOAction callback = new AbstractDAOAction(contextData) {
			public Object execute(Session session) {	
				Query q = session.getNamedQuery(getAppDtForEarliestAfter_Query);
				q.setMaxResults(1);
				q.setParameter("personId",((EntityKey)getContextData().get("personId")).getKeyValue());
				q.setParameter("status", getContextData().get("status"));
				q.setParameter("dateParam",getContextData().get("cancelDeclineDate"));
				return q.list();
			}
		};
		Iterator iter = this.executeFind(callback).iterator();
		Date applicationDate = iter.hasNext() ? (Date)iter.next() : null;
		return applicationDate;
	}
	
	/**
	 * Earliest application Date for specified status
	 * @param personId
	 * @param status
	 * @return application date (null if none)
	 * @throws DAOException
	 */
	private Date getEnrollmentApplicationDateForSpecifiedStatus(EntityKey personId, String status) throws DAOException {
		// Same as getEnrollmentApplicationDateForSpecifiedStatusAfter without a date bound, so the
		// whole history is searched.
		Map contextData = new HashMap();
		contextData.put("personId",personId);
		contextData.put("status",status);
		AbstractDAOAction callback = new AbstractDAOAction(contextData) {
			public Object execute(Session session) {	
				Query q = session.getNamedQuery(getAppDtForEarliestWStatus_Query);
				q.setMaxResults(1);
				q.setParameter("personId",((EntityKey)getContextData().get("personId")).getKeyValue());
				q.setParameter("status", getContextData().get("status"));
				return q.list();
			}
		};
		Iterator iter = this.executeFind(callback).iterator();
		Date applicationDate = iter.hasNext() ? (Date)iter.next() : null;
		return applicationDate;
	}

	
	/**
	 * Earliest VERIFIED enrollment determination after date of cancelDecline enrollment
	 * @param personId
	 * @param cancelDeclineDate
	 * @return enrollment determination (null if none)
	 * @throws DAOException
	 */
	private EnrollmentDetermination getPriorityGroupForVerifiedEnrollmentAfter(EntityKey personId, Date cancelDeclineDate) throws DAOException {
		// Binds the verified status and the cut-off date; the first row is cast to
		// EnrollmentDetermination, or null when there is no row.
		Map contextData = new HashMap();
		contextData.put("personId",personId);
		contextData.put("cancelDeclineDate",cancelDeclineDate);
		AbstractDAOAction callback = new AbstractDAOAction(contextData) {
			public Object execute(Session session) {	
				Query q = session.getNamedQuery(getPrGrpForEarliestAfter_Query);
				q.setMaxResults(1);
				q.setParameter("personId",((EntityKey)getContextData().get("personId")).getKeyValue());
				q.setParameter("status", EnrollmentStatus.CODE_VERIFIED.getCode());
				q.setParameter("dateParam",getContextData().get("cancelDeclineDate"));
				return q.list();
			}
		};
		Iterator iter = this.executeFind(callback).iterator();
		EnrollmentDetermination enrollmentDetermination = iter.hasNext() ? (EnrollmentDetermination)iter.next() : null;
		return enrollmentDetermination;
	}

	/* (non-Javadoc)
	 * @see gov.va.med.esr.common.persistent.history.RulesEnrollmentHistoryDAO#getEnrollmentPriorityBeforePH(gov.va.med.fw.model.EntityKey)
	 */
	public String[] getEnrollmentPriorityBeforePH(EntityKey personId) throws DAOException {
		// Unlike the other two-code lookups, null columns become empty strings, so whenever a row
		// exists both elements are non-null; with no row the array itself is null.
		Object[] results = null;
		String [] priority = null;
		List resultsFromQuery = this.findByNamedQueryAndNamedParam(getPriorityGrpsBeforePH_Query, "personId", (BigDecimal) personId.getKeyValue());
		Iterator iter = resultsFromQuery.iterator();
		if (iter.hasNext()) { 
			results = (Object[])iter.next();
			priority = new String [] {results[0] == null ?  "" : (String)results[0], results[1] == null ?  "" : (String)results[1]};
		}
		return priority;
	}
	
	/**
	 * Enrollment date of the earliest VERIFIED enrollment
	 * @param personId
	 * @return enrollment date (null if none)
	 * @throws DAOException
	 */
	private Date getEnrollmentDateForEarliestVerifiedEnrollment(EntityKey personId) throws DAOException {
		// Earliest verified enrollment date in the full history; the enrollment-date method
		// replaces a null result with now.
		Map contextData = new HashMap();
		contextData.put("personId",personId);
		AbstractDAOAction callback = new AbstractDAOAction(contextData) {
			public Object execute(Session session) {	
				Query q = session.getNamedQuery(getEnDtForEarliestWStatus_Query);
				q.setMaxResults(1);
				q.setParameter("personId",((EntityKey)getContextData().get("personId")).getKeyValue());
				q.setParameter("status", EnrollmentStatus.CODE_VERIFIED.getCode());
				return q.list();
			}
		};
		Iterator iter = this.executeFind(callback).iterator();
		Date enrollmentDate = iter.hasNext() ? (Date)iter.next() : null;
		return enrollmentDate;
	}
	
	/**
	 * Effective date of the earliest VERIFIED enrollment
	 * @param personId
	 * @return effective date (null if none)
	 * @throws DAOException
	 */
	private Date getEffectiveDateForEarliestVerifiedEnrollment(EntityKey personId) throws DAOException {
		// Earliest verified effective date in the full history, or null; the effective-date method
		// returns that null unchanged.
		Map contextData = new HashMap();
		contextData.put("personId",personId);
		AbstractDAOAction callback = new AbstractDAOAction(contextData) {
			public Object execute(Session session) {	
				Query q = session.getNamedQuery(getEffectiveDateForEarliestWStatus_Query);
				q.setMaxResults(1);
				q.setParameter("personId",((EntityKey)getContextData().get("personId")).getKeyValue());
				q.setParameter("status", EnrollmentStatus.CODE_VERIFIED.getCode());
				return q.list();
			}
		};
		Iterator iter = this.executeFind(callback).iterator();
		Date enrollmentDate = iter.hasNext() ? (Date)iter.next() : null;
		return enrollmentDate;
	}

	/**
	 * Earliest VERIFIED enrollment determination
	 * @param personId
	 * @return enrollment determination (null if none)
	 * @throws DAOException
	 */
	private EnrollmentDetermination getPriorityGroupForEarliestVerifiedEnrollment(EntityKey personId) throws DAOException {
		// Earliest verified determination with no cut-off; used when neither cancelled/declined
		// nor rejected dates exist.
		Map contextData = new HashMap();
		contextData.put("personId",personId);
		AbstractDAOAction callback = new AbstractDAOAction(contextData) {
			public Object execute(Session session) {	
				Query q = session.getNamedQuery(getPrGrpForEarliestWStatus_Query);
				q.setMaxResults(1);
				q.setParameter("personId",((EntityKey)getContextData().get("personId")).getKeyValue());
				q.setParameter("status", EnrollmentStatus.CODE_VERIFIED.getCode());
				return q.list();
			}
		};
		Iterator iter = this.executeFind(callback).iterator();

		EnrollmentDetermination enrollmentDetermination = iter.hasNext() ? (EnrollmentDetermination)iter.next() : null;
		return enrollmentDetermination;
	}
	
	/**
	 * Get Verified Enrollment exists for Eligibility Type Code Medicaid 
	 * @param personId for person entity
	 * @return true if found
	 */
	public boolean isVerifiedEnrollmentExistsForMedicaidEligibility(EntityKey personId) throws DAOException {
		// Existence check: true when the Medicaid eligibility query returns any row for the
		// person.
		boolean exists = false;
		Map contextData = new HashMap();
		contextData.put("personId",personId);
		AbstractDAOAction callback = new AbstractDAOAction(contextData) {
			public Object execute(Session session) {	
				Query q = session.getNamedQuery("contEnrollment_verifiedEnrollmentEligMedicaid");
				q.setParameter("personId",((EntityKey)getContextData().get("personId")).getKeyValue());
				return q.list();
			}
		};
		Iterator iter = this.executeFind(callback).iterator();
		if (iter.hasNext()) {
			exists = true;
		}
		return exists;							
	}
	
	
	/**
	 * Public entry point; the work is in the private getEnrollmentDeterminationHistory.
	 */
	public List getPersonEnrollmentDeterminationHistory(EntityKey personId) throws DAOException {
		return getEnrollmentDeterminationHistory(personId);
	}
	
	/**
	 * Get Enrollment history of person with entity key
	 * @param personId for person entity
	 * @return List of all of the enrollment determinations for the person
	 */
	private List getEnrollmentDeterminationHistory(EntityKey personId) throws DAOException {
		// Loads every row the history query returns for the person, with no row limit.
		Map contextData = new HashMap();
		contextData.put("personId",personId);
		AbstractDAOAction callback = new AbstractDAOAction(contextData) {
			public Object execute(Session session) {	
				Query q = session.getNamedQuery(getPersonEnrollHistory_Query);
				q.setParameter("personId",((EntityKey)getContextData().get("personId")).getKeyValue());
				return q.list();
			}
		};
		Iterator iter = this.executeFind(callback).iterator();

		ArrayList enrollmentDeterminations = new ArrayList();
		EnrollmentDetermination enrollmentDetermination = null;
		while (iter.hasNext()) {
			Object row = (Object)iter.next();
			// Null rows are skipped; the list keeps query order and is empty rather than null when
			// nothing is found.
			if (row != null ) { 
				enrollmentDetermination = (EnrollmentDetermination)row;
				enrollmentDeterminations.add(enrollmentDetermination);
			}
		}
		return enrollmentDeterminations;
	}
	
	/**
	 * Public entry point delegating to getEnrDetermHistoryPriorToDate with the same arguments.
	 */
	public boolean getPriorToEnrDetermHistory(EntityKey personId, Date beforeDate,  Date recModifiedDate) throws DAOException {
		return getEnrDetermHistoryPriorToDate(personId, beforeDate, recModifiedDate);
	}
	
	/**
	 * Check if a person has a verified enrollment determination history before the given date
	 * @param personId for person entity
	 * @param beforeDate - date to check  
	 * @param recModifiedDate
	 * @return boolean value - true if there is a VERIFIED status before date beforeDate, else - false
	 */
	private boolean getEnrDetermHistoryPriorToDate(EntityKey personId, Date beforeDate, Date recModifiedDate ) throws DAOException {
		Map contextData = new HashMap();
		contextData.put("personId",personId);
		contextData.put("dateParam",beforeDate);
		contextData.put("recModifiedDate",recModifiedDate);
		AbstractDAOAction callback = new AbstractDAOAction(contextData) {
			public Object execute(Session session) {	
				Query q = session.getNamedQuery(getPriorToEnrollHistory_Query);
				q.setParameter("personId",((EntityKey)getContextData().get("personId")).getKeyValue());
				q.setParameter("dateParam",getContextData().get("dateParam"));
				// Status is fixed to verified; both dates are bound as given, so the query's own
				// comparisons decide which records count.
				q.setParameter("status", EnrollmentStatus.CODE_VERIFIED.getCode());
				q.setParameter("recModifiedDate",getContextData().get("recModifiedDate"));
				return q.list();
			}
		};
		List results = this.executeFind(callback);
		// Any returned row counts as a match; the rows' contents are not read.
		if (results.size() > 0) {
			return true;
		}
		return false;
	}
	
	/**
	 * Returns the application type of the first row the query returns, or null when there is none;
	 * the two history-record methods below take this value to choose their query.
	 */
	public String getCurrentApplicationTypeByPersonId(EntityKey personId) throws DAOException {
		Map contextData = new HashMap();
		contextData.put("personId",personId);
		AbstractDAOAction callback = new AbstractDAOAction(contextData) {
			public Object execute(Session session) {	
				Query q = session.getNamedQuery("getEnrollment_Application_Type_query");
				q.setMaxResults(1);
				q.setParameter("personId",((EntityKey)getContextData().get("personId")).getKeyValue());
				return q.list();
			}
		};
		Iterator iter = this.executeFind(callback).iterator();
		String currentApplicationtype = iter.hasNext() ? (String) iter.next() : null;
		return currentApplicationtype;
	}

	public PriorEnrollmentRecords getInitialEnrollmentDeterminationHistory(EntityKey personId,String currentApplicationtype) throws DAOException {
		String queryIntitalEnrollment = "enrollmentHistoryQuery_InitialEnrollments_Normal";
		// Query choice: a type equal to "Reapplication", ignoring case, selects the reapplication
		// variant; null or any other value keeps the normal query.
		if(currentApplicationtype!=null)
		{
			if(currentApplicationtype.equalsIgnoreCase("Reapplication"))
			{
				queryIntitalEnrollment = "enrollmentHistoryQuery_InitialEnrollments_Reapp";
			}
		}
		System.out.println("QueryUsed Initital" +currentApplicationtype);
		Map contextData = new HashMap();
		contextData.put("personId",personId);
		contextData.put("queryIntitalEnrollment",queryIntitalEnrollment);
		AbstractDAOAction callback = new AbstractDAOAction(contextData) {
			public Object execute(Session session) {	
				Query q = session.getNamedQuery((String) getContextData().get("queryIntitalEnrollment"));
				q.setParameter("personId",((EntityKey)getContextData().get("personId")).getKeyValue());
				return q.list();
			}
		};
		Iterator iter = this.executeFind(callback).iterator();
		if (iter.hasNext()) {
			PriorEnrollmentRecords initialEnrollment = new PriorEnrollmentRecords();
			// Row layout: indexes 0 to 3 are timestamps (start, end, effective, application) and 4
			// to 13 are strings ending with the determination ID; only the first row is mapped.
			Object[] row = (Object[])iter.next();
			// A null first row gives null, the same as an empty result.
			if (row != null ) { 
				initialEnrollment.setEnrollmentStartDate((java.sql.Timestamp)row[0]);
				initialEnrollment.setEnrollmentEndDate((java.sql.Timestamp)row[1]);
				initialEnrollment.setEnrollmentEffDate((java.sql.Timestamp)row[2]);
				initialEnrollment.setEnrollmentApplicationDate((java.sql.Timestamp)row[3]);
				initialEnrollment.setEnrollCategory((String)row[4]);
				initialEnrollment.setInitialPrioritySub((String)row[5]);
				initialEnrollment.setEnrollmentPriority((String)row[6]);
				initialEnrollment.setEnrollmentStatus((String)row[7]);
				initialEnrollment.setEnrollmentSource((String)row[8]);
				initialEnrollment.setEGTType((String)row[9]);
				initialEnrollment.setFacilityReceived((String)row[10]);
				initialEnrollment.setPreferredFacility((String)row[11]);
				initialEnrollment.setEGTPrioritySub((String)row[12]);
				initialEnrollment.setEnrollmentDeterminationID((String)row[13]);
				return initialEnrollment;
			}
		}
		return null;
	}

	public PriorEnrollmentRecords getRecentEnrollmentDeterminationHistory(EntityKey personId,String currentApplicationtype) throws DAOException {
		// Same query choice as getInitialEnrollmentDeterminationHistory, applied to the
		// most-recent-enrollment pair of queries.
		String queryRecentEnrollment = "enrollmentHistoryQuery_MostRecentEnrollment_Normal";
		if(currentApplicationtype!=null)
		{
			if(currentApplicationtype.equalsIgnoreCase("Reapplication"))
			{
				queryRecentEnrollment = "enrollmentHistoryQuery_MostRecentEnrollment_Reapp";
			}
		}
		
		System.out.println("QueryUsed Recent" +currentApplicationtype);
		Map contextData = new HashMap();
		contextData.put("personId",personId);
		contextData.put("queryRecentEnrollment",queryRecentEnrollment);
		AbstractDAOAction callback = new AbstractDAOAction(contextData) {
			public Object execute(Session session) {	
				Query q = session.getNamedQuery((String) getContextData().get("queryRecentEnrollment"));
				q.setParameter("personId",((EntityKey)getContextData().get("personId")).getKeyValue());
				return q.list();
			}
		};
		Iterator iter = this.executeFind(callback).iterator();
		if (iter.hasNext()) {
			PriorEnrollmentRecords recentEnrollment = new PriorEnrollmentRecords();
			// Uses the same 14-column layout as the initial-enrollment query, so the two query
			// variants have to keep the same column order.
			Object[] row = (Object[])iter.next();
			if (row != null ) { 
				recentEnrollment.setEnrollmentStartDate((java.sql.Timestamp)row[0]);
				recentEnrollment.setEnrollmentEndDate((java.sql.Timestamp)row[1]);
				recentEnrollment.setEnrollmentEffDate((java.sql.Timestamp)row[2]);
				recentEnrollment.setEnrollmentApplicationDate((java.sql.Timestamp)row[3]);
				recentEnrollment.setEnrollCategory((String)row[4]);
				recentEnrollment.setInitialPrioritySub((String)row[5]);
				recentEnrollment.setEnrollmentPriority((String)row[6]);
				recentEnrollment.setEnrollmentStatus((String)row[7]);
				recentEnrollment.setEnrollmentSource((String)row[8]);
				recentEnrollment.setEGTType((String)row[9]);
				recentEnrollment.setFacilityReceived((String)row[10]);
				recentEnrollment.setPreferredFacility((String)row[11]);
				recentEnrollment.setEGTPrioritySub((String)row[12]);
				recentEnrollment.setEnrollmentDeterminationID((String)row[13]);
				return recentEnrollment;
			}
		}
		return null;
	}
}
