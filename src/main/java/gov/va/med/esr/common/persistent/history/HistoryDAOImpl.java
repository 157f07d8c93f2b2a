package gov.va.med.esr.common.persistent.history;

import gov.va.med.esr.service.impl.ChangeEvent;
import gov.va.med.esr.service.impl.HistoricalInfo;
import gov.va.med.fw.model.AbstractVersionedEntity;
import gov.va.med.fw.model.EntityKey;
import gov.va.med.fw.persistent.DAOException;
import gov.va.med.fw.persistent.hibernate.AbstractDAOAction;
import gov.va.med.fw.persistent.hibernate.GenericDAOImpl;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.hibernate.Hibernate;
import org.hibernate.Session;
import org.hibernate.engine.spi.SessionImplementor;
import org.hibernate.metadata.ClassMetadata;
import org.hibernate.query.Query;
import org.springframework.dao.DataAccessException;

/**
 * Generic Hibernate DAO for the history of one kind of entity, configured with two named queries:
 * changeTimesQuery lists the times at which the entity changed, and historicalEntityQuery loads the
 * entity as it was at a time (parameter "asOfDate"). For a single root both queries are bound to
 * the entity's key value (parameter "entityKey"); otherwise they cover all rows and the subclass
 * builds the historical entity itself. While a version is loaded, the session's "asOfDate" filter
 * (current version) or "priorToDate" filter (previous version) is enabled where the mappings
 * define it, so that filtered collections show the same moment.
 */
public class HistoryDAOImpl extends GenericDAOImpl implements HistoryDAO {

	protected static final String FILTER_AS_OF_DATE = "asOfDate";
	protected static final String FILTER_PRIOR_TO_DATE = "priorToDate";

	/** processNestedProperty mode: load the nested collections. */
	protected static final int MODE_LOAD = 0;
	/** processNestedProperty mode: remove the deleted (null) records of the nested collections. */
	protected static final int MODE_REMOVE_DELETED = 1;

	private static final String PARAM_ENTITY_KEY = "entityKey";
	private static final String PARAM_AS_OF_DATE = "asOfDate";

	private String changeTimesQuery;
	private String historicalEntityQuery;
	private boolean singleRoot = true;

	public void setChangeTimesQuery(String changeTimesQuery) {
		this.changeTimesQuery = changeTimesQuery;
	}

	public void setHistoricalEntityQuery(String historicalEntityQuery) {
		this.historicalEntityQuery = historicalEntityQuery;
	}

	/**
	 * @param singleRoot true when the history belongs to one root entity identified by the change
	 * event's key; false when it covers all rows of the history
	 */
	public void setSingleRoot(boolean singleRoot) {
		this.singleRoot = singleRoot;
	}

	/**
	 * Each time the change-times query returns becomes a ChangeEvent of the given key, in the
	 * query's order. A null key, or a history that is not single-rooted, reads the times of all rows.
	 */
	public Set getHistoryChangeTimes(EntityKey entityKey) throws DAOException {
		List times = (singleRoot && entityKey != null)
				? findByNamedQueryAndNamedParam(changeTimesQuery, PARAM_ENTITY_KEY, entityKey.getKeyValue())
				: find(changeTimesQuery);
		Set changeEvents = new LinkedHashSet();
		for (Iterator i = times.iterator(); i.hasNext();) {
			Date time = (Date) i.next();
			if (time != null) {
				changeEvents.add(new ChangeEvent(new Timestamp(time.getTime()), entityKey));
			}
		}
		return changeEvents;
	}

	/**
	 * Loads, in one session, the version current at the event's time and, when needed, the
	 * version just before it.
	 */
	public HistoricalInfo getHistoryByChangeTime(final ChangeEvent event) throws DAOException {
		if (event == null) {
			return null;
		}
		AbstractDAOAction callback = new AbstractDAOAction() {
			public Object execute(Session session) throws DAOException {
				AbstractVersionedEntity current = getCurrentVersion(session, event);
				// The previous version has the same key: it is read afresh, not from the session. A
				// container of versions that is not itself mapped (such as the CCN region states) is
				// not in the session.
				if (current != null && needPreviousVersion()
						&& session.unwrap(SessionImplementor.class).getPersistenceContext().getEntry(current) != null) {
					session.evict(current);
				}
				AbstractVersionedEntity previous = needPreviousVersion() ? getPreviousVersion(session, event) : null;
				return new HistoricalInfo(event, current, previous);
			}
		};
		try {
			return (HistoricalInfo) getHibernateTemplate().execute(callback);
		} catch (DataAccessException e) {
			throw new DAOException("Failed to get history for change event " + event, e);
		}
	}

	/**
	 * The entity as it was at the time of the change event.
	 */
	protected AbstractVersionedEntity getCurrentVersion(Session session, ChangeEvent event) throws DAOException {
		return getVersion(session, event, FILTER_AS_OF_DATE, event.getTimeStamp());
	}

	/**
	 * The entity as it was just before the change event, without its deleted records.
	 */
	protected AbstractVersionedEntity getPreviousVersion(Session session, ChangeEvent event) throws DAOException {
		ChangeEvent before = new ChangeEvent(new Timestamp(event.getTimeStamp().getTime() - 1), event.getEntityKey());
		AbstractVersionedEntity entity = getVersion(session, before, FILTER_PRIOR_TO_DATE, event.getTimeStamp());
		if (entity != null) {
			removeDeletedRecords(entity);
		}
		return entity;
	}

	private AbstractVersionedEntity getVersion(Session session, ChangeEvent event, String filterName, Date filterDate)
			throws DAOException {
		boolean filtered = session.getSessionFactory().getDefinedFilterNames().contains(filterName);
		if (filtered) {
			session.enableFilter(filterName).setParameter(filterName, filterDate);
		}
		try {
			return getHistoricalEntity(session, event);
		} finally {
			if (filtered) {
				session.disableFilter(filterName);
			}
		}
	}

	/**
	 * Runs the historical-entity query as of the event's time and returns its first row, or null.
	 */
	protected AbstractVersionedEntity getHistoricalEntity(Session session, ChangeEvent event) throws DAOException {
		Query query = session.getNamedQuery(historicalEntityQuery);
		query.setParameter(PARAM_AS_OF_DATE, event.getTimeStamp());
		if (singleRoot) {
			query.setParameter(PARAM_ENTITY_KEY, event.getEntityKey().getKeyValue());
		}
		query.setMaxResults(1);
		List results = query.list();
		return results.isEmpty() ? null : (AbstractVersionedEntity) results.get(0);
	}

	/**
	 * @return true when the version before the change is read too
	 */
	protected boolean needPreviousVersion() {
		return true;
	}

	/**
	 * Removes from an earlier version the records deleted by then. The root entity itself holds
	 * none; subclasses clean their nested collections with processNestedProperty.
	 * @param entity is old version of entity.
	 */
	protected void removeDeletedRecords(AbstractVersionedEntity entity) throws DAOException {
	}

	/**
	 * Walks a dotted property path (such as "tests.statuses") from the entity through its mapped
	 * properties and collections (a map stands for its values), and works on the collections at its
	 * end: MODE_LOAD loads them under the session's enabled filters, MODE_REMOVE_DELETED removes
	 * their null elements, which stand for records that no longer existed at the time read.
	 */
	protected void processNestedProperty(Object entity, String propertyPath, int mode) throws DAOException {
		if (entity == null) {
			return;
		}
		List targets = Collections.singletonList(entity);
		String[] names = propertyPath.split("\\.");
		for (int n = 0; n < names.length; n++) {
			boolean last = n == names.length - 1;
			List next = new ArrayList();
			for (Iterator i = targets.iterator(); i.hasNext();) {
				Object target = i.next();
				if (target == null) {
					continue;
				}
				ClassMetadata metadata = getSessionFactory().getClassMetadata(Hibernate.getClass(target));
				if (metadata == null) {
					throw new DAOException("Not a mapped entity: " + target.getClass().getName());
				}
				Object value = metadata.getPropertyValue(target, names[n]);
				if (value instanceof Map) {
					Hibernate.initialize(value);
					value = ((Map) value).values();
				}
				if (value instanceof Collection) {
					Collection collection = (Collection) value;
					if (last && mode == MODE_REMOVE_DELETED) {
						collection.removeAll(Collections.singleton(null));
					} else {
						Hibernate.initialize(collection);
					}
					next.addAll(collection);
				} else if (value != null) {
					Hibernate.initialize(value);
					next.add(value);
				}
			}
			targets = next;
		}
	}
}
