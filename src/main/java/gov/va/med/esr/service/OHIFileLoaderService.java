package gov.va.med.esr.service;

import gov.va.med.fw.service.ServiceException;

/**
 * Provides an interface for services that load files of other health insurance (OHI).
 */
public interface OHIFileLoaderService {

	/**
	 * Loads the other health insurance (OHI) records of a file sent by the CCN contractor.
	 * @throws ServiceException
	 */
	void loadOHIFile(String filename, String ccnCode) throws ServiceException;
}
