/*
 * Finds a person's geocode transmissions with one named query run by the inherited generic
 * Hibernate DAO.
 */
package gov.va.med.esr.common.persistent.comms.hibernate;

import gov.va.med.esr.common.persistent.comms.GeocodeTransmitDAO;
import gov.va.med.fw.persistent.DAOException;
import gov.va.med.fw.persistent.hibernate.GenericDAOImpl;

import java.math.BigDecimal;
import java.util.List;

/**
 * Finds the geocode transmissions of a person through a named query.
 */
public class GeocodeTransmitDAOImpl extends GenericDAOImpl implements GeocodeTransmitDAO {

	/**
	 * Must match the name of a query defined in the Hibernate mapping; a mismatch shows only when
	 * the finder runs.
	 */
	private static final String FIND_BY_PERSON_ID = "geocodeTransmitQuery_FindByPersonId";

	public List findGeocodeTransmitByPersonId(BigDecimal personId) throws DAOException {
		return findByNamedQueryAndNamedParam(FIND_BY_PERSON_ID, "personId", personId);
	}
}
