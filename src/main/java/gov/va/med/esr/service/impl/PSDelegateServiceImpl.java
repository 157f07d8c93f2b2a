package gov.va.med.esr.service.impl;

import gov.va.med.esr.common.model.person.id.VPIDEntityKey;
import gov.va.med.esr.service.PSDelegateService;
import gov.va.med.esr.service.PersonIdentityTraits;
import gov.va.med.fw.service.AbstractComponent;
import gov.va.med.fw.service.ServiceException;

import java.util.Set;

/**
 * Delegate to the Person Service (PSIM), which keeps the identity traits of persons. Searches go
 * through doSearch, which subclasses may override to search elsewhere first.
 */
public class PSDelegateServiceImpl extends AbstractComponent implements PSDelegateService {

	/**
	 * The match type of a search that a user attends.
	 */
	protected static final String MATCH_TYPE_ATTENDED = "ATTENDED";

	public PersonIdentityTraits getIdentityTraits(VPIDEntityKey vpid) throws ServiceException {
		throw notConnected();
	}

	public PersonIdentityTraits getIdentityTraitsWithCompositeCall(String dfn, String stationNumber)
			throws ServiceException {
		throw notConnected();
	}

	public String getVhicId(VPIDEntityKey vpid) throws ServiceException {
		throw notConnected();
	}

	public Set attendedSearch(PersonIdentityTraits criteria, boolean searchPSIM)
			throws ServiceException {
		return doSearch(criteria, MATCH_TYPE_ATTENDED);
	}

	/**
	 * Searches for the identity traits that match the criteria with the given match type.
	 */
	protected Set doSearch(PersonIdentityTraits criteria, String matchType) throws ServiceException {
		return doSearch(criteria, false, true);
	}

	/**
	 * Searches for the identity traits that match the criteria, locally and/or in the Person
	 * Service.
	 */
	protected Set doSearch(PersonIdentityTraits criteria, boolean searchLocal, boolean searchPSIM)
			throws ServiceException {
		throw notConnected();
	}

	private ServiceException notConnected() {
		return new ServiceException("No Person Service (PSIM) is connected");
	}
}
