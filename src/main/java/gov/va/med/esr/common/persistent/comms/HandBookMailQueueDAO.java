package gov.va.med.esr.common.persistent.comms;

import gov.va.med.esr.common.model.comms.HandBookMailQueue;
import gov.va.med.fw.persistent.DAOException;
import gov.va.med.fw.persistent.DAOOperations;

/**
 * Data access to the handbook mail queue.
 */
public interface HandBookMailQueueDAO extends DAOOperations {

	/**
	 * Updates a queue entry.
	 * @throws DAOException
	 */
	public void update(HandBookMailQueue handBookMailQueue) throws DAOException;
}
