package gov.va.med.esr.service;

import gov.va.med.esr.common.model.lookup.VAFacility;
import gov.va.med.esr.common.model.person.Person;
import gov.va.med.esr.common.model.person.id.PersonEntityKey;
import gov.va.med.esr.common.model.person.id.PersonIdEntityKey;
import gov.va.med.esr.common.model.person.id.VPIDEntityKey;
import gov.va.med.fw.service.ServiceException;

import java.math.BigDecimal;
import java.util.List;

/**
 * Provides an interface for services that load, find and save persons.
 */
public interface PersonService {

	/**
	 * Loads the person with the given key.
	 * @param key
	 * @throws ServiceException
	 */
	Person getPerson(PersonEntityKey key) throws ServiceException;

	/**
	 * Gets the person key of the person with the given VPID.
	 * @param vpid
	 * @throws ServiceException
	 */
	PersonIdEntityKey getPersonIdByVPID(VPIDEntityKey vpid) throws ServiceException;

	/**
	 * Loads the person with the given VPID without asking the Person Service for the identity
	 * traits.
	 * @param vpid
	 * @throws ServiceException
	 */
	Person getPersonWithoutIdentityTraits(VPIDEntityKey vpid) throws ServiceException;

	/**
	 * Loads the person with the given VPID together with the identity traits, in one composite
	 * call.
	 * @param vpid
	 * @throws ServiceException
	 */
	Person getPersonWithCompositeCall(VPIDEntityKey vpid) throws ServiceException;

	/**
	 * Gets the EDIPI of the person with the given person id.
	 * @param personId
	 * @throws ServiceException
	 */
	String getEDIPIBYPersonId(BigDecimal personId) throws ServiceException;

	/**
	 * Finds the persons that match the search criteria.
	 * @param searchQueryInfo the criteria
	 * @param attended whether the caller attends the search: the persons are then handed to him with
	 *            the identity traits they were found by
	 * @param searchPSIM whether the Person Service is searched too
	 * @param withIdentityTraits whether the identity traits are loaded
	 * @param maxRecords the most persons to return, -1 for no limit
	 * @return the matching Person objects
	 * @throws ServiceException
	 */
	List search(PersonSearchQueryInfo searchQueryInfo, boolean attended, boolean searchPSIM,
			boolean withIdentityTraits, int maxRecords) throws ServiceException;

	/**
	 * Saves the person.
	 * @param person
	 * @throws ServiceException
	 */
	void save(Person person) throws ServiceException;

	/**
	 * Gets the parent site of a facility.
	 * @param facility
	 * @throws ServiceException
	 */
	VAFacility getParentSite(VAFacility facility) throws ServiceException;
}
