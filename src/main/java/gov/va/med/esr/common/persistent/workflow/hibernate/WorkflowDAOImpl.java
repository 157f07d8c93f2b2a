/*
 * Queries and saves workflow cases with HQL assembled at run time. The where method turns the
 * criteria into appended conditions and fills a shared parameter map. The query method binds that
 * map, applies an optional row limit and runs the query in a Hibernate callback. find, the counts
 * and the open-case lookups all reuse this path. Open-case counts and matches build their own
 * criteria instead of taking them from the caller.
 */
package gov.va.med.esr.common.persistent.workflow.hibernate;

import gov.va.med.esr.common.model.cases.WorkflowCase;
import gov.va.med.esr.common.model.lookup.WkfCaseStatusType;
import gov.va.med.esr.common.model.person.id.PersonEntityKey;
import gov.va.med.esr.common.persistent.workflow.WorkflowDAO;
import gov.va.med.esr.service.WorkflowSearchCriteria;
import gov.va.med.esr.service.WorkflowSearchResultBean;
import gov.va.med.fw.persistent.DAOException;
import gov.va.med.fw.persistent.hibernate.GenericDAOImpl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.hibernate.Session;
import org.hibernate.query.Query;
import org.springframework.dao.DataAccessException;
import org.springframework.orm.hibernate5.HibernateCallback;

/**
 * Hibernate implementation of the WorkflowDAO. A search turns each criterion that is set into a
 * condition on the cases, its value bound as a parameter; the SSN and names of the criteria are
 * left to the service, which turns them into VPIDs and person ids. An open case is one whose
 * status is not closed; an overdue case is one created more than daysUntilOverdue days ago.
 */
public class WorkflowDAOImpl extends GenericDAOImpl implements WorkflowDAO {

	/**
	 * The always-true condition lets every filter start with " and", whether or not another filter
	 * came before it.
	 */
	private static final String FROM_CASES = " from WorkflowCase c where 1 = 1";

	/**
	 * This holds 0 until the setter is called. With 0, every case created before the current
	 * moment counts as overdue.
	 */
	private int daysUntilOverdue;

	/**
	 * Also sets the total number of entries of the criteria.
	 */
	public List find(WorkflowSearchCriteria searchCriteria) throws DAOException {
		Map params = new HashMap();
		String where = where(searchCriteria, params);
		// Only the case and person identifiers are selected, and they are sorted by case id.
		// Passing 0 as the limit means every matching row is returned.
		List rows = query("select c.identifier, c.person.identifier" + FROM_CASES + where + " order by c.identifier", params, 0);
		List results = new ArrayList();
		for (Iterator i = rows.iterator(); i.hasNext();) {
			Object[] row = (Object[]) i.next();
			WorkflowSearchResultBean bean = new WorkflowSearchResultBean();
			bean.setWorkflowCaseID((BigDecimal) row[0]);
			bean.setPersonId((BigDecimal) row[1]);
			results.add(bean);
		}
		// The total equals the number of rows returned, because the query is not paged.
		searchCriteria.setTotalNumberOfEntries(results.size());
		return results;
	}

	public int getWorkItemsCount(WorkflowSearchCriteria searchCriteria) throws DAOException {
		Map params = new HashMap();
		String where = where(searchCriteria, params);
		// Hibernate returns the count as a Long, so it is read through Number. The count query
		// always yields one row, even when nothing matches.
		return ((Number) query("select count(c)" + FROM_CASES + where, params, 0).get(0)).intValue();
	}

	public int getOpenCasesCount(PersonEntityKey personEntityKey) throws DAOException {
		WorkflowSearchCriteria criteria = new WorkflowSearchCriteria();
		criteria.setPersonId(personEntityKey.getKeyValue());
		criteria.setOpenItems(true);
		return getWorkItemsCount(criteria);
	}

	public WorkflowCase getMostRecentlyCreatedWorkflowItem(PersonEntityKey personEntityKey) throws DAOException {
		Map params = new HashMap();
		params.put("personId", personEntityKey.getKeyValue());
		// Cases created at the same time are ordered by the higher identifier. The limit of 1
		// fetches only the newest case.
		List cases = query("select c" + FROM_CASES + " and c.person.identifier = :personId"
				+ " order by c.createdOn desc, c.identifier desc", params, 1);
		return cases.isEmpty() ? null : (WorkflowCase) cases.get(0);
	}

	/**
	 * The open cases of the same person and case type.
	 */
	public List getMatchingOpenCasesForAWorkItem(WorkflowCase workflowCase) throws DAOException {
		WorkflowSearchCriteria criteria = new WorkflowSearchCriteria();
		// The case must already have a person and a case type. A null case type only drops the
		// type filter, but a null person throws.
		criteria.setPersonId(workflowCase.getPerson().getIdentifier());
		criteria.setItemType(workflowCase.getCaseType());
		criteria.setOpenItems(true);
		Map params = new HashMap();
		String where = where(criteria, params);
		return query("select c" + FROM_CASES + where, params, 0);
	}

	/**
	 * Saves the case, new or changed, with the time it was created and last modified.
	 */
	public void update(WorkflowCase workflowCase) throws DAOException {
		Date now = new Date();
		// The creation time is set only once, on the first save, while the modified time is
		// refreshed on every call.
		if (workflowCase.getCreatedOn() == null) {
			workflowCase.setCreatedOn(now);
		}
		workflowCase.setModifiedOn(now);
		saveObject(workflowCase);
	}

	private String where(WorkflowSearchCriteria criteria, Map params) {
		StringBuilder where = new StringBuilder();
		// Each filter adds its condition and its parameter together, so the HQL and the map always
		// match.
		if (criteria.getPersonId() != null) {
			where.append(" and c.person.identifier = :personId");
			params.put("personId", criteria.getPersonId());
		}
		// Empty lists are skipped, because an in clause with an empty list would not be valid.
		if (criteria.getPersonIds() != null && !criteria.getPersonIds().isEmpty()) {
			where.append(" and c.person.identifier in (:personIds)");
			params.put("personIds", criteria.getPersonIds());
		}
		if (criteria.getVpids() != null && !criteria.getVpids().isEmpty()) {
			where.append(" and c.person.vpidValue in (:vpids)");
			params.put("vpids", criteria.getVpids());
		}
		if (criteria.getItemType() != null) {
			where.append(" and c.caseType.code = :caseType");
			params.put("caseType", criteria.getItemType().getCode());
		}
		if (criteria.getFunctionalGroup() != null) {
			where.append(" and c.groupType.code = :groupType");
			params.put("groupType", criteria.getFunctionalGroup().getCode());
		}
		if (criteria.getAssignedTo() != null) {
			where.append(" and c.assignment.assignedTo = :assignedTo");
			params.put("assignedTo", criteria.getAssignedTo());
		}
		// The assigned and unassigned flags are independent. When both are set, the two conditions
		// together exclude every case.
		if (criteria.isAssignedItems()) {
			where.append(" and c.assignment.assignedTo is not null");
		}
		if (criteria.isUnassignedItems()) {
			where.append(" and c.assignment.assignedTo is null");
		}
		// The closed code is bound as a parameter, not written into the HQL.
		if (criteria.isOpenItems()) {
			where.append(" and c.status.statusValue.code <> :closed");
			params.put("closed", WkfCaseStatusType.CLOSED.getCode());
		}
		if (criteria.isOverdueItems()) {
			Calendar due = Calendar.getInstance();
			// The cutoff is the current time minus daysUntilOverdue days. With 30 days, only cases
			// created more than 30 days before now match.
			due.add(Calendar.DATE, -daysUntilOverdue);
			where.append(" and c.createdOn < :overdueBefore");
			params.put("overdueBefore", due.getTime());
		}
		return where.toString();
	}

	private List query(final String hql, final Map params, final int maxResults) throws DAOException {
		try {
			return executeFind(new HibernateCallback<Object>() {
				public Object doInHibernate(Session session) {
					Query query = session.createQuery(hql);
					for (Iterator i = params.entrySet().iterator(); i.hasNext();) {
						Map.Entry param = (Map.Entry) i.next();
						// Collection values must be bound with setParameterList to expand inside
						// "in (...)". Any other value is bound singly.
						if (param.getValue() instanceof Collection) {
							query.setParameterList((String) param.getKey(), (Collection) param.getValue());
						} else {
							query.setParameter((String) param.getKey(), param.getValue());
						}
					}
					// Zero or a negative number leaves the result unlimited.
					if (maxResults > 0) {
						query.setMaxResults(maxResults);
					}
					return query.list();
				}
			});
		} catch (DataAccessException e) {
			// The message carries the HQL but not the bound values.
			throw new DAOException("Unable to run query " + hql, e);
		}
	}

	/**
	 * @param daysUntilOverdue days after its creation that an open case becomes overdue
	 */
	public void setDaysUntilOverdue(int daysUntilOverdue) {
		this.daysUntilOverdue = daysUntilOverdue;
	}
}
