package gov.va.med.esr.common.persistent.lookup;

import gov.va.med.esr.common.model.lookup.VAFacility;
import gov.va.med.fw.persistent.DAOException;

import java.math.BigDecimal;

/**
 * Data access to VA facilities, beside the generic lookup access.
 */
public interface VAFacilityDAO extends LookupsDAO {

	/**
	 * Finds a VA facility by its identifier (facility id).
	 * @param identifier the facility id
	 * @return {@link VAFacility}, or null
	 * @throws DAOException when the query fails
	 */
	public VAFacility getById(BigDecimal identifier) throws DAOException;
}
