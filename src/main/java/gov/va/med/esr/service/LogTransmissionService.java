package gov.va.med.esr.service;

import gov.va.med.esr.common.model.messaging.MsdsErrorLogEntry;
import gov.va.med.esr.common.model.messaging.MsdsMessageLogEntry;
import gov.va.med.esr.jms.vadir.outboundResponse.model.militaryHistory.RawMsdsMessagePayLoadData;
import gov.va.med.fw.model.EntityKey;
import gov.va.med.fw.service.ServiceException;

import java.math.BigDecimal;

/**
 * Provides an interface for services that log the MSDS messages exchanged for a person and read
 * the log back.
 */
public interface LogTransmissionService {

	/**
	 * Generates a new control identifier for an outgoing message.
	 * @throws ServiceException
	 */
	String generateControlIdentifier() throws ServiceException;

	/**
	 * Saves a message log entry and returns the stored one.
	 * @throws ServiceException
	 */
	MsdsMessageLogEntry logMessage(MsdsMessageLogEntry entry) throws ServiceException;

	/**
	 * Saves an error log entry.
	 * @throws ServiceException
	 */
	void logMessage(MsdsErrorLogEntry error) throws ServiceException;

	/**
	 * Stores the request, response and raw payloads of a logged message and marks the
	 * status of each of its areas.
	 * @throws ServiceException
	 */
	void logMessagePayload(MsdsMessageLogEntry entry, String request, String response, RawMsdsMessagePayLoadData rawMsdsMessagePayLoad) throws ServiceException;

	/**
	 * Gets the message log entry with the given id, with the person's EDIPI.
	 * @throws ServiceException
	 */
	MsdsMessageLogEntry getMessageLogEntryById(BigDecimal id) throws ServiceException;

	/**
	 * Gets the message log entry with the given control id.
	 * @throws ServiceException
	 */
	MsdsMessageLogEntry getMessageLogEntry(BigDecimal id) throws ServiceException;

	/**
	 * Whether the person has more than two completed message exchanges.
	 * @throws ServiceException
	 */
	boolean findCountCompletion(EntityKey personId) throws ServiceException;

	/**
	 * Gets the person's message log entry that a clock was set for.
	 * @throws ServiceException
	 */
	MsdsMessageLogEntry getClockEntry(EntityKey personId) throws ServiceException;
}
