package gov.va.med.esr.service.impl;

import gov.va.med.esr.common.infra.ImpreciseDate;
import gov.va.med.esr.common.model.CommonEntityKeyFactory;
import gov.va.med.esr.common.model.lookup.NameType;
import gov.va.med.esr.common.model.person.BirthRecord;
import gov.va.med.esr.common.model.person.Name;
import gov.va.med.esr.common.model.person.PersonTraits;
import gov.va.med.esr.common.model.person.SSN;
import gov.va.med.esr.common.model.person.id.VPIDEntityKey;
import gov.va.med.esr.common.persistent.person.PersonTraitsDAO;
import gov.va.med.esr.service.LookupService;
import gov.va.med.esr.service.PSDelegateService;
import gov.va.med.esr.service.PersonIdentityTraits;
import gov.va.med.fw.persistent.DAOException;
import gov.va.med.fw.service.AbstractComponent;
import gov.va.med.fw.service.ServiceException;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Delegate to the Person Service (PSIM), which keeps the identity traits of persons. This program
 * has no PSIM: the traits are read from the copy of them kept in the person traits table, by
 * VPID, and the persons known at VistA sites from the person site correlation table. Searches go
 * through doSearch, which subclasses may override to search elsewhere first.
 */
public class PSDelegateServiceImpl extends AbstractComponent implements PSDelegateService {

	/**
	 * The match type of a search that a user attends.
	 */
	protected static final String MATCH_TYPE_ATTENDED = "ATTENDED";

	private static final String GET_VPID_BY_SITE = "personSiteCorrelationQuery_GetVPID";

	private PersonTraitsDAO personTraitsDAO;

	private LookupService lookupService;

	/**
	 * @return the identity traits of the person with the VPID, or null when none are kept
	 */
	public PersonIdentityTraits getIdentityTraits(VPIDEntityKey vpid) throws ServiceException {
		try {
			PersonTraits traits = personTraitsDAO.getPersonTraitsByVPID(vpid.getVPID());
			return traits == null ? null : toIdentityTraits(vpid, traits);
		} catch (DAOException e) {
			throw new ServiceException("Unable to get the identity traits of " + vpid.getVPID(), e);
		}
	}

	/**
	 * The person known at the VistA station by the DFN is found in the copy of PSIM's site
	 * correlations kept in the person site correlation table.
	 *
	 * @throws ServiceException when no person is known there by the DFN
	 */
	public PersonIdentityTraits getIdentityTraitsWithCompositeCall(String dfn, String stationNumber)
			throws ServiceException {
		List vpids;
		try {
			vpids = personTraitsDAO.findByNamedQueryAndNamedParam(GET_VPID_BY_SITE,
					new String[] { "dfn", "stationNumber" }, new Object[] { dfn, stationNumber });
		} catch (DAOException e) {
			throw new ServiceException("Unable to find the person of DFN " + dfn + " at station " + stationNumber, e);
		}
		if (vpids.isEmpty()) {
			throw new ServiceException("No person is known by DFN " + dfn + " at station " + stationNumber);
		}
		return getIdentityTraits(CommonEntityKeyFactory.createVPIDEntityKey((String) vpids.get(0)));
	}

	public String getVhicId(VPIDEntityKey vpid) throws ServiceException {
		throw new ServiceException("No Person Service (PSIM) is connected to find the VHIC id of " + vpid.getVPID());
	}

	public Set attendedSearch(PersonIdentityTraits criteria, boolean searchPSIM) throws ServiceException {
		return doSearch(criteria, MATCH_TYPE_ATTENDED);
	}

	/**
	 * Searches for the identity traits that match the criteria with the given match type.
	 */
	protected Set doSearch(PersonIdentityTraits criteria, String matchType) throws ServiceException {
		return doSearch(criteria, false, true);
	}

	/**
	 * Searches PSIM for the identity traits that match the criteria. Without a PSIM nothing is found
	 * beyond the traits kept locally, so the result is empty.
	 */
	protected Set doSearch(PersonIdentityTraits criteria, boolean searchLocal, boolean searchPSIM)
			throws ServiceException {
		return new HashSet();
	}

	private PersonIdentityTraits toIdentityTraits(VPIDEntityKey vpid, PersonTraits traits) throws ServiceException {
		PersonIdentityTraits identityTraits = new PersonIdentityTraits();
		identityTraits.setVpid(vpid);
		Name name = new Name();
		name.setType(lookupService.getNameTypeByCode(NameType.LEGAL_NAME.getCode()));
		name.setGivenName(traits.getGivenName());
		name.setMiddleName(traits.getMiddleName());
		name.setFamilyName(traits.getFamilyName());
		name.setSuffix(traits.getSuffix());
		identityTraits.addName(name);
		if (traits.getSsn() != null) {
			SSN ssn = new SSN();
			ssn.setSsnText(traits.getSsn());
			identityTraits.setSsn(ssn);
		}
		if (traits.getGender() != null) {
			identityTraits.setGender(lookupService.getGenderByCode(traits.getGender()));
		}
		if (traits.getBirthDate() != null) {
			BirthRecord birthRecord = new BirthRecord();
			birthRecord.setBirthDate(new ImpreciseDate(traits.getBirthDate()));
			identityTraits.setBirthRecord(birthRecord);
		}
		return identityTraits;
	}

	public PersonTraitsDAO getPersonTraitsDAO() {
		return personTraitsDAO;
	}

	public void setPersonTraitsDAO(PersonTraitsDAO personTraitsDAO) {
		this.personTraitsDAO = personTraitsDAO;
	}

	public LookupService getLookupService() {
		return lookupService;
	}

	public void setLookupService(LookupService lookupService) {
		this.lookupService = lookupService;
	}
}
