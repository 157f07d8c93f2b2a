package gov.va.med.esr.common.persistent.comms;

import gov.va.med.esr.common.model.comms.CommsTransLog;
import gov.va.med.fw.persistent.DAOException;
import gov.va.med.fw.persistent.DAOOperations;

/**
 * Data access to the letter file transmission logs.
 */
public interface CommsTransLogDAO extends DAOOperations {

	/**
	 * Saves a transmission log with its per-form-number counts.
	 * @throws DAOException
	 */
	public void save(CommsTransLog commsTransLog) throws DAOException;
}
