package gov.va.med.esr.common.persistent.history;

import gov.va.med.esr.service.impl.ChangeEvent;
import gov.va.med.fw.model.AbstractVersionedEntity;
import gov.va.med.fw.persistent.DAOException;

import org.hibernate.Session;

/**
 * History of one entity whose versions are rows with the entity's own id, such as a CCN
 * contractor or a person's VC eligibility. Each version read is detached from the session, so that
 * the version before a change is read from its own row rather than taken from the session.
 */
public class DetachedVersionHistoryDAOImpl extends HistoryDAOImpl {

	protected AbstractVersionedEntity getHistoricalEntity(Session session, ChangeEvent ce) throws DAOException {
		AbstractVersionedEntity version = super.getHistoricalEntity(session, ce);
		if (version != null) {
			session.evict(version);
		}
		return version;
	}
}
