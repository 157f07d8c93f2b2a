/*
 * Maintains CCN contractors, their links to regions, the assignment of states to regions, and the
 * history of both. add and update first persist the contractor, then manageContractorRegions
 * reconciles its region links against a comma-separated list of region ids and saves it again.
 * Region-state updates resolve each region by id through a named query and save and flush every
 * state separately. History is read through two HistoryDAO instances, one for contractors and one
 * for region-state pairs. Most methods rethrow DAO errors as ServiceException carrying only the
 * message, while the history methods keep the cause.
 */
package gov.va.med.esr.service.impl;

import gov.va.med.esr.common.model.CommonEntityKeyFactory;
import gov.va.med.esr.common.model.ccn.CCNContractor;
import gov.va.med.esr.common.model.ccn.CCNContractorRegion;
import gov.va.med.esr.common.model.ccn.CCNRegion;
import gov.va.med.esr.common.model.ccn.CCNRegionState;
import gov.va.med.esr.common.persistent.ccn.CCNContractorDAO;
import gov.va.med.esr.common.persistent.ccn.CCNRegionDAO;
import gov.va.med.esr.common.persistent.ccn.CCNRegionStateDAO;
import gov.va.med.esr.common.persistent.history.HistoryDAO;
import gov.va.med.esr.service.ManageCcnContractorsService;
import gov.va.med.fw.model.EntityKey;
import gov.va.med.fw.persistent.DAOException;
import gov.va.med.fw.service.ServiceException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class ManageCcnContractorsServiceImpl implements ManageCcnContractorsService {

	private CCNContractorDAO ccnContractorDAO;
	private CCNRegionDAO ccnRegionDAO;
	private CCNRegionStateDAO ccnRegionStateDAO;
	private HistoryDAO ccnContractorHistoryDAO = null;
	private HistoryDAO ccnRegionStateHistoryDAO = null;

	public HistoryDAO getCcnContractorHistoryDAO() {
		return ccnContractorHistoryDAO;
	}

	public void setCcnContractorHistoryDAO(HistoryDAO ccnContractorHistoryDAO) {
		this.ccnContractorHistoryDAO = ccnContractorHistoryDAO;
	}

	/**
	 * Brings the contractor's region links in line with selectedRegions, which must be non-null;
	 * an empty string removes every link. For example, with links to regions 1 and 2 and a
	 * selection of "2,3", the link to 1 is removed and deleted, 2 is kept and 3 is added. A
	 * contractor left with no links is marked inactive before the final save.
	 */
	private void manageContractorRegions(CCNContractor contractor, boolean isAddOperation, String selectedRegions) throws ServiceException
	{
		boolean isDeleteOnly = false;

		try {
			// First, delete any region relationships that no longer exist

			// Get the selected regions as a list and a copy of the list for removal
			String[] regions = (selectedRegions.length() > 0) ? selectedRegions.split(",") : null;

			Set<CCNContractorRegion> cRegions = contractor.getCcnContractorRegion();
			// Iteration runs over this copy because removing from the contractor's own set while
			// iterating it would throw ConcurrentModificationException.
			Set<CCNContractorRegion> cRegCopy = new HashSet<CCNContractorRegion>();
			cRegCopy.addAll(cRegions);

			List<String> regionsList = (regions != null) ? Arrays.asList(regions) : new ArrayList<String>();

			// A LinkedList copy is needed because the list from Arrays.asList is fixed-size and
			// rejects remove; it shrinks to the ids that still have to be added.
			List<String> regCopy = (regions != null) ? 
			        new LinkedList<String>(Arrays.asList(regions)) : 
			            new LinkedList<String>();

			// Remove any associated regions that are no longer in the list
			Iterator<CCNContractorRegion> cRIter = cRegCopy.iterator();
			while (cRIter.hasNext()) {
				CCNContractorRegion cRegion = cRIter.next();

				// Ids are compared as exact strings, so the selection must use the same format as
				// getKeyValueAsString, with no spaces around commas.
				String idKey = cRegion.getCcnRegion().getEntityKey().getKeyValueAsString();

				if (!regionsList.contains(idKey)) {
					contractor.getCcnContractorRegion().remove(cRegion);
					getCcnContractorDAO().deleteObject(cRegion);
					isDeleteOnly = true;
				} else {
					// Remove the regions that already exist for this contractor
					Iterator<String> regionsLstIter = regionsList.iterator();
					// Every list entry is scanned, so an id that is already linked is removed from
					// the to-add list as many times as it appears.
					while (regionsLstIter.hasNext()) {
						String key = regionsLstIter.next();
						if (idKey.equals(key)) {
							regCopy.remove(key);
						}
					}
				}
			}

			// Add the new regions to this contractor
			Iterator<String> regionsLstIter = regCopy.iterator();
			while (regionsLstIter.hasNext()) {
				String key = regionsLstIter.next();

				// The new link is only added to the contractor's set; the updateCCNContractor call
				// below is the only save in this method.
				EntityKey eKey = CommonEntityKeyFactory.createRegionEntityKey(key);
				CCNRegion region = (CCNRegion) getCcnRegionDAO().getByKey(eKey);
				CCNContractorRegion cRegion = new CCNContractorRegion(contractor, region);
				contractor.getCcnContractorRegion().add(cRegion);

				isDeleteOnly = false;
			}

			// Only deactivates; nothing here sets a contractor active again.
			if (contractor.getCcnContractorRegion().size() == 0) {
				contractor.setIsActive(false);
			}
			
			getCcnContractorDAO().updateCCNContractor(contractor);
		
		} catch (Exception e) {
			// Any exception, including DAO ones, is rethrown with just its message.
			throw new ServiceException("Exception thrown managing Contractor Regions: " +e.getMessage());
		}
	}
	
	/**
	 * Returns a list of all contractors.
	 */
	public List<CCNContractor> findAllContractors() throws ServiceException
	{
		try {
			List<CCNContractor> contractors = ccnContractorDAO.findAllCCNContractors();
	
			return contractors;
		
		} catch (DAOException e) {
			throw new ServiceException("Exception thrown when retrieving contractor list: " +e.getMessage());
		}
	}

	/**
	 * Adds a CCNContractor with ContractorRegions
	 * @param contractor
	 * @param selectedRegions
	 * @throws ServiceException
	 */
	public void add(CCNContractor contractor,String selectedRegions) throws ServiceException
	{
		try {
			// The contractor is inserted before its region links are reconciled.
			ccnContractorDAO.addCCNContractor(contractor);
			manageContractorRegions(contractor, true, selectedRegions);
		} catch (DAOException e) {
			throw new ServiceException("Exception thrown when adding new contractor: " +e.getMessage());
		}
	}
	
	/**
	 * Updates a CCNContractor
	 * @param contractor
	 * @param selectedRegions
	 * @throws ServiceException
	 */
	public void update(CCNContractor contractor,String selectedRegions) throws ServiceException
	{
		try {
			// The instance returned by the DAO replaces the argument, so region reconciliation
			// works on that returned object.
			contractor = ccnContractorDAO.updateCCNContractor(contractor);
			manageContractorRegions(contractor, false, selectedRegions);
		} catch (DAOException e) {
			throw new ServiceException("Exception thrown when updating an existing contractor: " +e.getMessage());
		}
	}
	
	/**
	 * Compares codes with all whitespace removed, so "AB 12" collides with "AB12". When
	 * entityKeyString is null, as for a new contractor, any match gives false; otherwise a match
	 * with the contractor's own key is ignored, so an update may keep its code. Every contractor
	 * is loaded on each call, and ccnCode must be non-null.
	 */
	public boolean ensureCcnCodeIsUnique(String ccnCode, String entityKeyString) throws ServiceException {
		
		String fullCode = ccnCode;
		
		List<CCNContractor> contractors = findAllContractors();
		
		for (CCNContractor contractor : contractors) {
			if(fullCode.replaceAll("\\s+", "").equals(contractor.getCcnCode().replaceAll("\\s+", ""))){
				if(entityKeyString == null || !(entityKeyString.equals(contractor.getEntityKey().getKeyValueAsString()))){
					return false;
				}
			}
		}		
		
		return true;
	}
	
	/**
	 * Single Update for Region / State
	 * @param ccnRegionState
	 * @param entityKeyString
	 * @throws ServiceException
	 */
	public void updateRegionStatePair(CCNRegionState ccnRegionState, String entityKeyString)
			throws ServiceException {
		
		try {
			// entityKeyString holds the region id and must parse as a BigDecimal. The first query
			// result is used, and an empty result makes get(0) throw an IndexOutOfBoundsException
			// that this catch does not handle.
			CCNRegion region = (CCNRegion) ccnRegionDAO.findByNamedQueryAndNamedParam("ccnregionbyid",
					"ccnRegionbyId", new BigDecimal(entityKeyString)).get(0);
			ccnRegionState.setCcnRegion(region);
			ccnRegionStateDAO.saveObject(ccnRegionState);
			ccnRegionStateDAO.flush();
		} catch (DAOException e) {
			throw new ServiceException("Exception thrown setting CCN State Region pair: " +e.getMessage());
		}
	}

	/**
	 * Multiple Update for Region / State
	 * @param stateNames ids of the region states
	 * @param entityKeyString ids of the regions
	 * @throws ServiceException
	 */
	public void updateRegionStatePairs(List<String> stateNames, List<String> entityKeyString)
			throws ServiceException {
		
		// The two lists are parallel: the state id at index i is assigned to the region id at the
		// same index, so entityKeyString must be at least as long as stateNames. Each pair is
		// flushed on its own, so a failure partway leaves the earlier pairs already written.
		int i = 0;
		while( i < stateNames.size())
			{
				try {
					CCNRegionState ccnRegionState = (CCNRegionState) ccnRegionStateDAO.findByNamedQueryAndNamedParam("ccnregionstatebyid",
							"ccnRegionstatebyId", new BigDecimal(stateNames
									.get(i))).get(0);
					CCNRegion region = (CCNRegion) ccnRegionDAO.findByNamedQueryAndNamedParam("ccnregionbyid",
							"ccnRegionbyId", new BigDecimal(entityKeyString
									.get(i))).get(0);
					ccnRegionState.setCcnRegion(region);
					ccnRegionStateDAO.saveObject(ccnRegionState);
					ccnRegionStateDAO.flush();
					i++;
				} catch (DAOException e) {
					throw new ServiceException("Exception thrown setting CCN State Region pair: " +e.getMessage());
				}
			}
		}

	public CCNContractorDAO getCcnContractorDAO() {
		return ccnContractorDAO;
	}

	public void setCcnContractorDAO(CCNContractorDAO ccnContractorDAO) {
		this.ccnContractorDAO = ccnContractorDAO;
	}

	public CCNRegionDAO getCcnRegionDAO() {
		return ccnRegionDAO;
	}

	public void setCcnRegionDAO(CCNRegionDAO ccnRegionDAO) {
		this.ccnRegionDAO = ccnRegionDAO;
	}

	public CCNRegionStateDAO getCcnRegionStateDAO() {
		return ccnRegionStateDAO;
	}

	public void setCcnRegionStateDAO(CCNRegionStateDAO ccnRegionStateDAO) {
		this.ccnRegionStateDAO = ccnRegionStateDAO;
	}

	/**
	 * Gets the date/time of changes
	 * @return Set of Histories Change dates/times
	 * @throws ServiceException
	 */
	public Set getContractorHistoryChangeTimes(EntityKey entityKey)
			throws ServiceException {
		try {
			// Returns the change times recorded for the one contractor key given.
			return this.ccnContractorHistoryDAO
					.getHistoryChangeTimes(entityKey);
		} catch (DAOException e) {
			throw new ServiceException(e.getMessage(), e);
		}
	}

	/**
	 * Gets the full history information at a point in time (for this contractor)
	 * @return the historical info (this contractor)
	 * @throws ServiceException
	 */
	public HistoricalInfo getFullContractorHistoryByChangeTime(ChangeEvent event)
			throws ServiceException {

		try {
			HistoricalInfo ccnInfo;

			ccnInfo = this.ccnContractorHistoryDAO.getHistoryByChangeTime(event);

			return ccnInfo;
		} catch (DAOException e) {
			throw new ServiceException(e.getMessage(), e);
		}
	}

	public HistoryDAO getCcnRegionStateHistoryDAO() {
		return ccnRegionStateHistoryDAO;
	}

	public void setCcnRegionStateHistoryDAO(HistoryDAO ccnRegionStateHistoryDAO) {
		this.ccnRegionStateHistoryDAO = ccnRegionStateHistoryDAO;
	}

	/**
	 * Gets the date/time of changes
	 * @return Set of Histories Change dates/times
	 * @throws ServiceException
	 */
	public Set getCcnRegionStateHistoryChangeTimes() throws ServiceException {

		try {
			// A null key asks the region-state history DAO for change times across all
			// region-state records, not one entity.
			return this.getCcnRegionStateHistoryDAO().getHistoryChangeTimes(null);
		} catch (DAOException e) {
			throw new ServiceException(e.getMessage(), e);
		}
	}

	/**
	 * Gets the full history information at a point in time (regions/states)
	 * @return the historical info (Region/States)
	 * @throws ServiceException
	 */
	public HistoricalInfo getCcnRegionStateHistoryByChangeTime(ChangeEvent event)
			throws ServiceException {

		try {
			HistoricalInfo ccnInfo;

			ccnInfo = this.ccnRegionStateHistoryDAO.getHistoryByChangeTime(event);

			return ccnInfo;
		} catch (DAOException e) {
			throw new ServiceException(e.getMessage(), e);
		}
	}

	public CCNContractor findContractor(String key)
			throws ServiceException {
		CCNContractor contractor = null;
		try
		{
			// The key must parse as a BigDecimal; a NumberFormatException from the parse is not
			// wrapped.
			contractor = this.ccnContractorDAO.findCCNContractorById(new BigDecimal(key));
		} catch (DAOException e)
		{
			throw new ServiceException("Exception thrown when retrieving contractor list: " +e.getMessage());
		}
		return contractor;
	}

	
}
