package gov.va.med.esr.common.persistent.lookup.hibernate;

import gov.va.med.esr.common.model.lookup.State;
import gov.va.med.esr.common.persistent.lookup.StateDAO;
import gov.va.med.fw.persistent.DAOException;

import java.util.List;

/**
 * Hibernate implementation of <code>StateDAO</code>: the generic lookup access and the state
 * search of the named query in lookups.hbm.xml.
 */
public class StateDAOImpl extends LookupsDAOImpl implements StateDAO {

	public State getStateByName(String name) throws DAOException {
		List result = findByNamedQueryAndNamedParam("stateQuery_getByName", "name", name);
		return result.isEmpty() ? null : (State) result.get(0);
	}
}
