package gov.va.med.esr.service;

import gov.va.med.fw.service.ServiceException;

/**
 * Provides an interface for services that load PRQ files from CCN contractors.
 */
public interface PRQFileLoaderService {

	/**
	 * Loads the records of a PRQ file sent by the CCN contractor.
	 * @throws ServiceException
	 */
	void loadPRQFile(String filename, String ccnCode) throws ServiceException;
}
