package gov.va.med.esr.service;

import gov.va.med.esr.common.model.ccn.CCNContractor;
import gov.va.med.esr.common.model.ccn.CCNRegionState;
import gov.va.med.esr.service.impl.ChangeEvent;
import gov.va.med.esr.service.impl.HistoricalInfo;
import gov.va.med.fw.model.EntityKey;
import gov.va.med.fw.service.ServiceException;

import java.util.List;
import java.util.Set;

/**
 * Provides an interface for services that maintain CCN contractors, their regions, the states of
 * the regions, and the history of both.
 */
public interface ManageCcnContractorsService {

	/**
	 * Returns a list of all contractors.
	 * @throws ServiceException
	 */
	List<CCNContractor> findAllContractors() throws ServiceException;

	/**
	 * Finds the contractor with the given key.
	 * @throws ServiceException
	 */
	CCNContractor findContractor(String key) throws ServiceException;

	/**
	 * Adds a contractor with links to the regions whose ids are given comma-separated.
	 * @throws ServiceException
	 */
	void add(CCNContractor contractor,String selectedRegions) throws ServiceException;

	/**
	 * Updates a contractor and its links to the regions whose ids are given comma-separated.
	 * @throws ServiceException
	 */
	void update(CCNContractor contractor,String selectedRegions) throws ServiceException;

	/**
	 * Whether no other contractor has the CCN code; the contractor with the given key is
	 * not counted.
	 * @throws ServiceException
	 */
	boolean ensureCcnCodeIsUnique(String ccnCode, String entityKeyString) throws ServiceException;

	/**
	 * Assigns a state to the region with the given key.
	 * @throws ServiceException
	 */
	void updateRegionStatePair(CCNRegionState ccnRegionState, String entityKeyString) throws ServiceException;

	/**
	 * Assigns each state to the region at the same position of the lists.
	 * @throws ServiceException
	 */
	void updateRegionStatePairs(List<String> stateNames, List<String> entityKeyString) throws ServiceException;

	/**
	 * Gets the times of the changes to a contractor.
	 * @throws ServiceException
	 */
	Set getContractorHistoryChangeTimes(EntityKey entityKey) throws ServiceException;

	/**
	 * Gets a contractor as of a change.
	 * @throws ServiceException
	 */
	HistoricalInfo getFullContractorHistoryByChangeTime(ChangeEvent event) throws ServiceException;

	/**
	 * Gets the times of the changes to the region states.
	 * @throws ServiceException
	 */
	Set getCcnRegionStateHistoryChangeTimes() throws ServiceException;

	/**
	 * Gets the region states as of a change.
	 * @throws ServiceException
	 */
	HistoricalInfo getCcnRegionStateHistoryByChangeTime(ChangeEvent event) throws ServiceException;
}
