package gov.va.med.esr.service;

import gov.va.med.esr.common.model.ccn.CCNContractor;
import gov.va.med.esr.common.model.ccn.CCNFileTransfer;
import gov.va.med.esr.common.model.ccn.CCNReceivedServiceLogEntry;
import gov.va.med.esr.common.model.ccn.CCNServiceData;
import gov.va.med.esr.common.model.ccn.CCNServiceLogEntry;
import gov.va.med.esr.common.model.comms.VCAdmin;
import gov.va.med.esr.common.model.lookup.CCNTransmissionStatusType;
import gov.va.med.esr.common.model.lookup.CCNTransmissionType;
import gov.va.med.esr.common.model.person.Person;
import gov.va.med.fw.service.ServiceException;
import gov.va.med.fw.service.pagination.PaginatedSearchService;

import java.math.BigDecimal;
import java.util.List;

/**
 * Provides an interface for services used to manipulate CCN Service Log Transmission Entries.
 * 
 */
public interface CCNServiceLogService extends PaginatedSearchService {
	
	/**
	 * Saves a new CCN Service Log Transmission Entry
	 * @param logEntry
	 * @throws ServiceException
	 */
	void saveCCNServiceLogEntry(CCNServiceLogEntry logEntry) throws ServiceException;

	/**
	 *  Saves a new CCN Received Transmission (response) Log Entry
	 * @param receivedLogEntry
	 * @throws ServiceException
	 */
	void saveCCNReceivedServiceLogEntry(CCNReceivedServiceLogEntry receivedLogEntry) throws ServiceException;
	
	/**
	 * Saves a new CCN Contractor or updates the data on an existing one.
	 * 
	 * @param contractor
	 * @throws ServiceException
	 */
	void saveCCNContractor(CCNContractor contractor) throws ServiceException;
	
	/**
	 * Get service log transmissions for a given person
	 * @param person
	 * @throws ServiceException
	 */
	List getServiceLogEntriesForPerson(Person person) throws ServiceException;
	
	/**
	 * Get received service log responses for a given person
	 * @param person
	 * @throws ServiceException
	 */
	List getReceivedServiceLogEntriesForPerson(Person person) throws ServiceException;
	
	/**
	 * Get received service log responses for a given contractor
	 * @param contractor
	 * @throws ServiceException
	 */
	List getReceivedServiceLogEntriesForContractor(CCNContractor contractor) throws ServiceException;

	/**
	 * Get service logtransmissions for a given status
	 * @param statusType
	 * @throws ServiceException
	 */
	List getServiceLogEntriesForTransmissionStatusType(CCNTransmissionStatusType statusType) throws ServiceException;
	
	/**
	 * Get service log transmissions for a given transmission type
	 * @param transmissionType
	 * @throws ServiceException
	 */
	List getServiceLogEntriesForTransmissionType(CCNTransmissionType transmissionType) throws ServiceException;
	
	/**
	 * Get service log transmissions for a given transmission date
	 * @param transmissionDate
	 * @throws ServiceException
	 */
	List getServiceLogEntriesByTransmissionDate(String transmissionDate) throws ServiceException;	

	/**
	 * Get service log transmissions for the given parameters
	 * @param transmissionDate
	 * @param contractor
	 * @param person
	 * @param statusType
	 * @param transmissionType
	 * @throws ServiceException
	 */
	List getServiceLogEntriesByParameters(String transmissionDate, CCNContractor contractor, Person person, CCNTransmissionStatusType statusType, CCNTransmissionType transmissionType) throws ServiceException;	

	/**
	 * Get the file transfer for a given transaction
	 * @param logEntry
	 * @throws ServiceException
	 */
	CCNFileTransfer getFileTransferByLogEntry(CCNServiceLogEntry logEntry) throws ServiceException;
	
	/**
	 * Get the file transfers for a given filename
	 * @param fileName
	 * @throws ServiceException
	 */
	List getFileTransfersByFileName(String fileName) throws ServiceException;
	
	/**
	 * Saves a check or update for the given person.
	 * 
	 * @param person
	 * @param userName
	 * @param action
	 * @throws ServiceException
	 */
	void saveCheckOrUpdate(Person person, String userName, String action) throws ServiceException;
	
	/**
	 * Get CCN Service Log Entry by id
	 * @param id
	 */
	CCNServiceLogEntry getCCNServiceLogEntryById(BigDecimal id) throws ServiceException;
	
	/**
	 * Get CCN Service Log Entry by the Received Entry Id
	 * @param id
	 */
	CCNServiceLogEntry getCCNServiceLogEntryByReceivedId(BigDecimal id) throws ServiceException; 
	
	/**
	 * Trigger retransmission for a given service log entry
	 * @param entryId
	 * @throws ServiceException
	 */
	void triggerRetransmission(String entryId) throws ServiceException;
	
	/**
	 * Saves the given CCN service data.
	 * @param ccnServiceData
	 */
	void save(CCNServiceData ccnServiceData) throws ServiceException;
	
	/**
	 * Saves a CCNFileTransfer Entry to the DB
	 * @param fileTransfer
	 * @throws ServiceException
	 */
	void saveFileTransfer(CCNFileTransfer fileTransfer) throws ServiceException;
	
	/**
	 * Service method to get a CCNReceivedServiceLogEntry for the given Id
	 * @param objectId
	 * @throws ServiceException
	 */
	CCNReceivedServiceLogEntry getReceivedEntry(BigDecimal objectId) throws ServiceException;
	
	/**
	 * This method should return a list of all the CCNReceivedServiceLogEntry objects for the given CCNServiceLogEntry.
	 * @param serviceLogEntry
	 * @throws ServiceException
	 */
	List<CCNReceivedServiceLogEntry> getReceivedServiceLogEntriesByServiceLogEntry(
			CCNServiceLogEntry serviceLogEntry) throws ServiceException;
	
	/**
	 * Fetches the contractor list and returns a string describing the result.
	 * @param walkmeAction
	 * @throws ServiceException
	 */
	String getContractorList(boolean walkmeAction) throws ServiceException;
	

	/**
	 * Save TPA transmission entry for the given person.
	 */
	void saveTPATransmission(Person person, String userName) throws ServiceException;
	
	
	/**
	 * Save VC_ADMIN
	 */
	void saveVCAdmin(VCAdmin vcAdmin) throws ServiceException;

}
