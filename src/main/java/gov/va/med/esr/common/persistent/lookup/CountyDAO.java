package gov.va.med.esr.common.persistent.lookup;

import gov.va.med.esr.common.model.lookup.County;
import gov.va.med.fw.persistent.DAOException;

/**
 * Data access to counties, beside the generic lookup access.
 */
public interface CountyDAO extends LookupsDAO {

	/**
	 * Finds a county by its name and the code of its state.
	 * @param countyName the county name
	 * @param stateCode the state code
	 * @return {@link County}, or null
	 * @throws DAOException when the query fails
	 */
	public County getCountyByCountyNameAndStateCode(String countyName, String stateCode) throws DAOException;
}
