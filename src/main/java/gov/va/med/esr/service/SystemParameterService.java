package gov.va.med.esr.service;

import gov.va.med.fw.service.ServiceException;

import java.util.Date;

/**
 * Provides an interface to the system parameters that switch features on and date them.
 */
public interface SystemParameterService {

	/**
	 * Whether CCN is switched on: "Y" or "N".
	 * @throws ServiceException
	 */
	String getCCNEnabled() throws ServiceException;

	/**
	 * Whether the date of death service is switched on.
	 * @throws ServiceException
	 */
	boolean getDODIndicator() throws ServiceException;

	/**
	 * Whether dates of death are shared.
	 * @throws ServiceException
	 */
	boolean getDODSharing() throws ServiceException;

	/**
	 * The release date of the manage-pending rules.
	 * @throws ServiceException
	 */
	Date getMPReleaseDate() throws ServiceException;

	/**
	 * The start date of VFA (Veterans Financial Assessment) rules.
	 * @throws ServiceException
	 */
	Date getVFAStartDate() throws ServiceException;
}
