package gov.va.med.esr.service;

import gov.va.med.esr.common.model.ee.IRS1095B;
import gov.va.med.esr.common.model.messaging.IrsTransmissionLogData;
import gov.va.med.fw.service.ServiceException;

import java.util.ArrayList;
import java.util.List;

/**
 * Provides an interface for the handlers of one tax year's version of the IRS 1094-B/1095-B
 * payload.
 */
public interface VersionedIRSPayloadHandler {

	/**
	 * Builds the IRS 1094-B/1095-B transmission of a batch; records that cannot be sent are
	 * added to the error list.
	 * @throws ServiceException
	 */
	IrsTransmissionLogData buildRequestDataFile(List<IRS1095B> batch, String correctionInd, String taxYear, String originalReceipt, List<IRS1095B> errorList) throws ServiceException;

	/**
	 * Reads all 1095-B records back from a transmission data file.
	 */
	ArrayList<IRS1095B> convertAllEntries(String dataFile);

	/**
	 * Reads the 1095-B record with the given sequence number from a transmission.
	 * @throws ServiceException
	 */
	IRS1095B convertSingleEntry(IrsTransmissionLogData dataFile, int sequence) throws ServiceException;
}
