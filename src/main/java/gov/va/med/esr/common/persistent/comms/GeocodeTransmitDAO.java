package gov.va.med.esr.common.persistent.comms;

import gov.va.med.fw.persistent.DAOException;
import gov.va.med.fw.persistent.DAOOperations;

import java.math.BigDecimal;
import java.util.List;

/**
 * Data access to the geocode transmissions of a person.
 */
public interface GeocodeTransmitDAO extends DAOOperations {

	/**
	 * Finds the geocode transmissions of the person.
	 * @param personId id of the person
	 * @return {@link List} of {@link gov.va.med.esr.common.model.comms.GeocodeTransmit}
	 * @throws DAOException
	 */
	public List findGeocodeTransmitByPersonId(BigDecimal personId) throws DAOException;
}
