package gov.va.med.esr.common.persistent.comms;

import gov.va.med.fw.persistent.DAOException;
import gov.va.med.fw.persistent.DAOOperations;

import java.math.BigDecimal;
import java.util.List;

/**
 * Data access to the active Veterans Choice aggregate records of a person.
 */
public interface ActiveaggDAO extends DAOOperations {

	/**
	 * Finds the active aggregate records of the person.
	 * @param personId id of the person
	 * @return {@link List} of records
	 * @throws DAOException
	 */
	public List findActiveAggByPersonId(BigDecimal personId) throws DAOException;
}
