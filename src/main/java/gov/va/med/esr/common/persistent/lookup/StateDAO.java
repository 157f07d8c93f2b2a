package gov.va.med.esr.common.persistent.lookup;

import gov.va.med.esr.common.model.lookup.State;
import gov.va.med.fw.persistent.DAOException;

/**
 * Data access to states, beside the generic lookup access.
 */
public interface StateDAO extends LookupsDAO {

	/**
	 * Finds a state by its name.
	 * @param name the state name
	 * @return {@link State}, or null
	 * @throws DAOException when the query fails
	 */
	public State getStateByName(String name) throws DAOException;
}
