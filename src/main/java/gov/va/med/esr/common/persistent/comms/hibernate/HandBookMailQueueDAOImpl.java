/*
 * Updates handbook mail queue entries through the inherited generic Hibernate DAO.
 */
package gov.va.med.esr.common.persistent.comms.hibernate;

import gov.va.med.esr.common.model.comms.HandBookMailQueue;
import gov.va.med.esr.common.persistent.comms.HandBookMailQueueDAO;
import gov.va.med.fw.persistent.DAOException;
import gov.va.med.fw.persistent.hibernate.GenericDAOImpl;

/**
 * Hibernate access to the handbook mail queue.
 */
public class HandBookMailQueueDAOImpl extends GenericDAOImpl implements HandBookMailQueueDAO {

	public void update(HandBookMailQueue handBookMailQueue) throws DAOException {
		// Delegates to the inherited update, so any failure reaches the caller as the declared
		// DAOException.
		updateObject(handBookMailQueue);
	}
}
