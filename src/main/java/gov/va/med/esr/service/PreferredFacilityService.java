package gov.va.med.esr.service;

import gov.va.med.esr.common.batchprocess.PCMMImportData;
import gov.va.med.esr.common.model.lookup.VAFacility;
import gov.va.med.esr.common.model.person.Person;
import gov.va.med.esr.common.model.person.PreferredFacility;
import gov.va.med.esr.common.model.person.PreferredFacilityLite;
import gov.va.med.esr.common.model.person.PreferredFacilityPerson;
import gov.va.med.esr.common.model.person.id.PersonEntityKey;
import gov.va.med.fw.service.ServiceException;

import java.util.List;
import java.util.Set;

/**
 * Provides an interface for services that manage the preferred facilities of persons.
 */
public interface PreferredFacilityService {

	/**
	 * Finds the preferred facility person known at a VistA station by the DFN.
	 * @throws ServiceException
	 */
	PreferredFacilityPerson findPreferredFacilityPerson(String dfn, String stationNumber) throws ServiceException;

	/**
	 * Saves the preferred facility person and returns the stored one.
	 * @throws ServiceException
	 */
	PreferredFacilityPerson savePreferredFacilityPerson(PreferredFacilityPerson person) throws ServiceException;

	/**
	 * Processes a record of primary care (PCMM) data.
	 * @throws ServiceException
	 */
	void processPCMMData(PCMMImportData incoming) throws ServiceException;

	/**
	 * Triggers a Z11 (eligibility) message to VistA for the person.
	 * @throws ServiceException
	 */
	void triggerZ11(PersonEntityKey key, PersonIdentityTraits traits) throws ServiceException;

	/**
	 * Queues a handbook for the person after a preferred facility change.
	 * @throws ServiceException
	 */
	void triggerHandBookInsert(PreferredFacilityPerson person) throws ServiceException;

	/**
	 * Whether one of the preferred facilities is active.
	 * @throws ServiceException
	 */
	boolean hasActivePreferredFacility(Set pfList) throws ServiceException;

	/**
	 * Whether the preferred facility is active.
	 */
	boolean isPFActive(PreferredFacilityLite pf);

	/**
	 * Gets the person's most recent preferred facility.
	 */
	PreferredFacility getMostRecentPreferredFacility(Person person);

	/**
	 * Whether the person has an active preferred facility from primary care or ES.
	 */
	boolean hasPCPActiveOrESRPF(Person person);

	/**
	 * Whether the person has an active preferred facility from primary care.
	 */
	boolean hasPCPActivePF(Person person);

	/**
	 * Whether the person has an inactive preferred facility from VistA or primary care.
	 */
	boolean hasVistaOrPCPInactivePF(Person person);

	/**
	 * Gets the person's preferred facility that came from VistA.
	 */
	PreferredFacility getPreferredFacilityFromVista(Person person);

	/**
	 * Gets the person's preferred facility that came from ES.
	 */
	PreferredFacility getPreferredFacilityFromES(Person person);

	/**
	 * Gets the person's preferred facilities to display.
	 */
	List getDisplayPreferredFacilities(Person person);

	/**
	 * Adds a preferred facility from the given source to the person on file.
	 * @throws ServiceException
	 */
	void addPreferredFacility(PreferredFacility incoming, Person onfilePerson, String sdCode) throws ServiceException;

	/**
	 * Marks the person's most recent preferred facility.
	 */
	void setCalculatedMostRecentPreferredFacility(Person person);

	/**
	 * Gets the active preferred facilities of the set.
	 * @throws ServiceException
	 */
	Set getActivePreferredFacilities(Set pfList) throws ServiceException;

	/**
	 * Gets the active preferred facilities of the set of lite ones.
	 * @throws ServiceException
	 */
	Set getActivePreferredFacilitiesLite(Set pfList) throws ServiceException;

	/**
	 * Gets the child facilities of the facilities with the given ids.
	 * @throws UnknownLookupTypeException
	 * @throws UnknownLookupCodeException
	 */
	List getChildVAFacility(List parentIds) throws UnknownLookupTypeException, UnknownLookupCodeException;

	/**
	 * Gets the sites of the person's preferred facilities.
	 * @throws ServiceException
	 */
	Set<VAFacility> getPreferredFacilitySites(Person person) throws ServiceException;

	/**
	 * Gets the sites of the preferred facility person's preferred facilities.
	 * @throws ServiceException
	 */
	Set<VAFacility> getPreferredFacilityLiteSites(PreferredFacilityPerson person) throws ServiceException;

	/**
	 * Gets the parent sites of the person's preferred facilities.
	 * @throws ServiceException
	 */
	Set<VAFacility> getPFSites(Person person) throws ServiceException;
}
