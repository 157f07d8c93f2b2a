package gov.va.med.esr.service;

import gov.va.med.esr.common.model.comms.GeocodeTransmit;
import gov.va.med.esr.common.model.comms.VCDeterminationHistoryForm;
import gov.va.med.esr.common.model.comms.Waittime;
import gov.va.med.esr.common.model.person.Person;
import gov.va.med.esr.service.impl.ChangeEvent;
import gov.va.med.esr.service.impl.HistoricalInfo;
import gov.va.med.fw.model.EntityKey;
import gov.va.med.fw.service.ServiceException;

import java.util.List;
import java.util.Set;

/**
 * Provides an interface for services that read and update the Veterans Choice and CCN
 * information of persons.
 */
public interface VeteransChoiceInformationService {

	/**
	 * Gets the person's geocode transmission record.
	 * @throws ServiceException
	 */
	GeocodeTransmit fetchGeocodeTransmitRecord(Person person) throws ServiceException;

	/**
	 * Gets the person's wait time record.
	 * @throws ServiceException
	 */
	Waittime fetchWaittimeRecord(Person person) throws ServiceException;

	/**
	 * Gets all of the person's wait time records.
	 * @throws ServiceException
	 */
	List fetchAllWaittimeRecords(Person person) throws ServiceException;

	/**
	 * Gets all of the person's active aggregate records.
	 * @throws ServiceException
	 */
	List fetchAllActiveaggRecords(Person person) throws ServiceException;

	/**
	 * Gets the times of the changes to the person's Veterans Choice determination.
	 * @throws ServiceException
	 */
	List fetchVCChangeTimeLog(Person person) throws ServiceException;

	/**
	 * Gets the Veterans Choice determination history as of the given time.
	 * @throws ServiceException
	 */
	VCDeterminationHistoryForm fetchVCDeterminationHistory(String input) throws ServiceException;

	/**
	 * Gets the change events of the person's Veterans Choice determination.
	 * @throws ServiceException
	 */
	Set getVCDeterminationHistoryChangeTimes(EntityKey personID) throws ServiceException;

	/**
	 * Gets the change events of a Veterans Choice eligibility.
	 * @throws ServiceException
	 */
	Set getVCDeterminationHistoryChangeTimesByVCEligibility(EntityKey vcEligibilityId) throws ServiceException;

	/**
	 * Gets the Veterans Choice determination as of a change.
	 * @throws ServiceException
	 */
	HistoricalInfo getVCDeterminationHistoryByChangeTime(ChangeEvent event) throws ServiceException;

	/**
	 * Marks the persons as sent to the Veterans Choice contractor.
	 * @throws ServiceException
	 */
	void updateStatus(List personIds) throws ServiceException;

	/**
	 * Marks the persons as sent to the CCN contractor in the given file transfer.
	 * @throws ServiceException
	 */
	void updateCCNStatus(List personIds, String fileTrans, boolean isSeeding) throws ServiceException;

	/**
	 * Records the HTTP acknowledgement of a document sent through DAS.
	 * @throws ServiceException
	 */
	void processDASHTTPAck(String docRef, String responseStatus, String responseTime) throws ServiceException;

	/**
	 * Records the initial response of the contractors to a document sent through DAS.
	 * @throws ServiceException
	 */
	void processDASInitialResponse(String docRef, String responseStatus, String responseTime, String ccnContractors) throws ServiceException;

	/**
	 * Records the processing response of the contractors to a document sent through DAS.
	 * @throws ServiceException
	 */
	void processDASProcessResponse(String docRef, String responseStatus, String responseTime, String ccnContractors, String fileName) throws ServiceException;

	/**
	 * Loads the error file a contractor returned for a document.
	 * @throws ServiceException
	 */
	void loadErrorFile(String contractor, String docRef, String responseTime, String statusId, String comment, String filename) throws ServiceException;
}
