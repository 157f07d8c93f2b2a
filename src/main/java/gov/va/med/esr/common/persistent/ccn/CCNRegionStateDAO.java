package gov.va.med.esr.common.persistent.ccn;

import gov.va.med.esr.common.model.ccn.CCNRegionState;
import gov.va.med.fw.persistent.DAOException;
import gov.va.med.fw.persistent.DAOOperations;

import java.math.BigDecimal;
import java.util.List;

/**
 * Data access to the states and the CCN regions they are assigned to.
 */
public interface CCNRegionStateDAO extends DAOOperations {

	/**
	 * Finds a region state by its id.
	 * @param ccnRegionStateId id of the region state
	 * @return {@link CCNRegionState}
	 * @throws DAOException when none is found or the query fails
	 */
	public CCNRegionState getCCNRegionStateById(BigDecimal ccnRegionStateId) throws DAOException;

	/**
	 * Finds a region state by the state's name.
	 * @param name the state name
	 * @return the first matching {@link CCNRegionState}, or null
	 */
	public CCNRegionState getCCNRegionStateByStateName(String name) throws DAOException;

	/**
	 * Finds all region states, ordered by state name.
	 * @return {@link List} of {@link CCNRegionState}
	 */
	public List<CCNRegionState> getAllCCNRegionStates() throws DAOException;
}
