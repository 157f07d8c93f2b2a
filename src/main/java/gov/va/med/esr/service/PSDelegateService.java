package gov.va.med.esr.service;

import gov.va.med.esr.common.model.person.id.VPIDEntityKey;
import gov.va.med.fw.service.ServiceException;

import java.util.Set;

/**
 * Provides an interface to the Person Service (PSIM), which keeps the identity traits of
 * persons.
 */
public interface PSDelegateService {

	/**
	 * Gets the identity traits of the person with the given VPID.
	 * @param vpid
	 * @throws ServiceException
	 */
	PersonIdentityTraits getIdentityTraits(VPIDEntityKey vpid) throws ServiceException;

	/**
	 * Gets the identity traits of the person known at a VistA station by the given DFN, in one
	 * composite call.
	 * @param dfn
	 * @param stationNumber
	 * @throws ServiceException
	 */
	PersonIdentityTraits getIdentityTraitsWithCompositeCall(String dfn, String stationNumber)
			throws ServiceException;

	/**
	 * Gets the VHIC id of the person with the given VPID.
	 * @param vpid
	 * @throws ServiceException
	 */
	String getVhicId(VPIDEntityKey vpid) throws ServiceException;

	/**
	 * Searches, on behalf of a user, for the persons whose identity traits match the criteria.
	 * @param criteria
	 * @param searchPSIM whether the Person Service is searched
	 * @return the matching PersonIdentityTraits objects
	 * @throws ServiceException
	 */
	Set attendedSearch(PersonIdentityTraits criteria, boolean searchPSIM) throws ServiceException;
}
