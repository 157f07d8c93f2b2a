package gov.va.med.esr.common.persistent.comms.hibernate;

import gov.va.med.esr.common.model.comms.CommsTransLog;
import gov.va.med.esr.common.persistent.comms.CommsTransLogDAO;
import gov.va.med.fw.persistent.DAOException;
import gov.va.med.fw.persistent.hibernate.GenericDAOImpl;

/**
 * Hibernate access to the letter file transmission logs.
 */
public class CommsTransLogDAOImpl extends GenericDAOImpl implements CommsTransLogDAO {

	/**
	 * The per-form-number counts are saved with the log.
	 */
	public void save(CommsTransLog commsTransLog) throws DAOException {
		saveObject(commsTransLog);
	}
}
