/*
 * Reads and saves persons through the person DAO and, where asked, attaches identity traits
 * fetched from the PS delegate service by the person's VPID. Every DAO failure is rethrown as a
 * ServiceException whose message names the key, VPID or person involved. search can cap the result
 * count and fills traits in place for each person found. getParentSite derives a parent facility
 * from the leading characters of a station number. The four collaborators are wired in through
 * setters, and no method checks them for null.
 */
package gov.va.med.esr.service.impl;

import gov.va.med.esr.common.model.lookup.VAFacility;
import gov.va.med.esr.common.model.person.Person;
import gov.va.med.esr.common.model.person.id.PersonEntityKey;
import gov.va.med.esr.common.model.person.id.PersonIdEntityKey;
import gov.va.med.esr.common.model.person.id.VPIDEntityKey;
import gov.va.med.esr.common.persistent.person.PersonDAO;
import gov.va.med.esr.common.persistent.person.PersonTraitsDAO;
import gov.va.med.esr.service.LookupService;
import gov.va.med.esr.service.PSDelegateService;
import gov.va.med.esr.service.PersonSearchQueryInfo;
import gov.va.med.esr.service.PersonService;
import gov.va.med.fw.persistent.DAOException;
import gov.va.med.fw.service.AbstractComponent;
import gov.va.med.fw.service.ServiceException;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;

/**
 * Implementation of the PersonService: persons are read and saved through the PersonDAO, and their
 * identity traits come from the PS delegate service.
 */
public class PersonServiceImpl extends AbstractComponent implements PersonService {

	/**
	 * A station number is the three digits of its parent site, followed by the division's suffix.
	 */
	private static final int PARENT_STATION_LENGTH = 3;

	/**
	 * Backs every person read, search and save in this class.
	 */
	private PersonDAO personDAO;

	/**
	 * Used only for the EDIPI lookup.
	 */
	private PersonTraitsDAO personTraitsDAO;

	/**
	 * Called once for each person that has a VPID value and whose traits are requested.
	 */
	private PSDelegateService psDelegateService;

	/**
	 * Used only by getParentSite to resolve the parent station code.
	 */
	private LookupService lookupService;

	/**
	 * @return the person with identity traits, or null when no person has the key
	 */
	public Person getPerson(PersonEntityKey key) throws ServiceException {
		// getByKey may find nothing; withIdentityTraits passes null through, so a missing person
		// returns null without calling the delegate.
		try {
			return withIdentityTraits((Person) personDAO.getByKey(key));
		} catch (DAOException e) {
			throw new ServiceException("Unable to get person " + key, e);
		}
	}

	/**
	 * Returns the DAO's answer as is, with no traits call.
	 */
	public PersonIdEntityKey getPersonIdByVPID(VPIDEntityKey vpid) throws ServiceException {
		try {
			return personDAO.getPersonIdByVPID(vpid);
		} catch (DAOException e) {
			throw new ServiceException("Unable to get the person id of VPID " + vpid.getVPID(), e);
		}
	}

	/**
	 * Skips the PS delegate call, so the person's identity traits are left as the DAO loaded them.
	 */
	public Person getPersonWithoutIdentityTraits(VPIDEntityKey vpid) throws ServiceException {
		try {
			return personDAO.getByVPID(vpid);
		} catch (DAOException e) {
			throw new ServiceException("Unable to get the person of VPID " + vpid.getVPID(), e);
		}
	}

	/**
	 * Two steps: a DAO failure surfaces before the delegate is called, and a delegate failure
	 * propagates as the delegate's own ServiceException.
	 */
	public Person getPersonWithCompositeCall(VPIDEntityKey vpid) throws ServiceException {
		return withIdentityTraits(getPersonWithoutIdentityTraits(vpid));
	}

	public String getEDIPIBYPersonId(BigDecimal personId) throws ServiceException {
		try {
			return personTraitsDAO.findEDIPIByPersonId(personId);
		} catch (DAOException e) {
			throw new ServiceException("Unable to get the EDIPI of person " + personId, e);
		}
	}

	/**
	 * @return the persons that match the criteria, with their identity traits when asked for or
	 *         when the caller attends the search
	 */
	public List search(PersonSearchQueryInfo searchQueryInfo, boolean attended, boolean searchPSIM,
			boolean withIdentityTraits, int maxRecords) throws ServiceException {
		// Zero or negative leaves the query's existing limit alone; a positive value is written
		// into the caller's query object and stays set there.
		if (maxRecords > 0) {
			searchQueryInfo.setMaxAllowedRecords(maxRecords);
		}
		try {
			List persons = personDAO.find(searchQueryInfo);
			// Traits are filled into the same Person objects, so the list returned is the DAO's
			// own list.
			if (attended || withIdentityTraits) {
				for (Iterator i = persons.iterator(); i.hasNext();) {
					// A delegate failure ends the loop and propagates, because the catch below
					// takes only DAOException; persons already visited keep their traits.
					withIdentityTraits((Person) i.next());
				}
			}
			return persons;
		} catch (DAOException e) {
			throw new ServiceException("Unable to search persons", e);
		}
	}

	public void save(Person person) throws ServiceException {
		try {
			personDAO.saveObject(person);
		} catch (DAOException e) {
			throw new ServiceException("Unable to save person " + person.getIdentifier(), e);
		}
	}

	/**
	 * @return the parent site of a division, or the facility itself when it is a parent site
	 */
	public VAFacility getParentSite(VAFacility facility) throws ServiceException {
		// A station of three characters or fewer is taken as its own parent: "500" is returned as
		// is, while "500A4" is looked up as "500".
		if (facility == null || facility.getStationNumber() == null
				|| facility.getStationNumber().length() <= PARENT_STATION_LENGTH) {
			return facility;
		}
		return lookupService.getVaFacilityByCode(facility.getStationNumber().substring(0, PARENT_STATION_LENGTH));
	}

	/**
	 * A person without a VPID value is returned untouched; the same instance is returned so
	 * callers can chain.
	 */
	private Person withIdentityTraits(Person person) throws ServiceException {
		if (person != null && person.getVPIDValue() != null) {
			person.setIdentityTraits(psDelegateService.getIdentityTraits(person.getVPIDEntityKey()));
		}
		return person;
	}

	public PersonDAO getPersonDAO() {
		return personDAO;
	}

	public void setPersonDAO(PersonDAO personDAO) {
		this.personDAO = personDAO;
	}

	public PersonTraitsDAO getPersonTraitsDAO() {
		return personTraitsDAO;
	}

	public void setPersonTraitsDAO(PersonTraitsDAO personTraitsDAO) {
		this.personTraitsDAO = personTraitsDAO;
	}

	public PSDelegateService getPsDelegateService() {
		return psDelegateService;
	}

	public void setPsDelegateService(PSDelegateService psDelegateService) {
		this.psDelegateService = psDelegateService;
	}

	public LookupService getLookupService() {
		return lookupService;
	}

	public void setLookupService(LookupService lookupService) {
		this.lookupService = lookupService;
	}
}
