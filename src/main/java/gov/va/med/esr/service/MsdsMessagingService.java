package gov.va.med.esr.service;

import gov.va.med.esr.common.model.messaging.MsdsMessageLogEntry;
import gov.va.med.esr.common.model.messaging.MsdsMessagePayloadEntry;
import gov.va.med.esr.common.ui.form.emis.EMISServiceDataForm;
import gov.va.med.fw.service.ServiceException;
import gov.va.med.fw.service.pagination.PaginatedSearchService;

/**
 * Provides an interface for services that search the MSDS (EMIS) message log, with
 * EMISMessageLogCriteria, and read the stored response payloads.
 */
public interface MsdsMessagingService extends LogTransmissionService, PaginatedSearchService {

	/**
	 * Gets the payloads stored for a message log entry.
	 * @throws ServiceException
	 */
	MsdsMessagePayloadEntry getMsdsMessagePayloadEntry(MsdsMessageLogEntry msdsMessageLogEntry) throws ServiceException;

	/**
	 * Parses the stored EMIS response payloads into form beans.
	 * @throws ServiceException
	 */
	EMISServiceDataForm getParsedResponse(MsdsMessagePayloadEntry msdsMessagePayloadEntry) throws ServiceException;
}
