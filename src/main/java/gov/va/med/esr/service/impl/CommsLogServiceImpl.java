package gov.va.med.esr.service.impl;

import gov.va.med.esr.common.batchprocess.PLCExportStatistics;
import gov.va.med.esr.common.clock.Clock;
import gov.va.med.esr.common.model.CommonEntityKeyFactory;
import gov.va.med.esr.common.model.comms.AacLetterRequest;
import gov.va.med.esr.common.model.comms.CommsLogEntry;
import gov.va.med.esr.common.model.comms.CommsLogSearchQueryInfo;
import gov.va.med.esr.common.model.comms.UndeliverableMailInfo;
import gov.va.med.esr.common.model.person.Person;
import gov.va.med.esr.common.persistent.comms.AacLetterRequestDAO;
import gov.va.med.esr.common.persistent.comms.CommsLogEntryDAO;
import gov.va.med.esr.common.rule.service.CommunicationRuleService;
import gov.va.med.esr.service.CommsLogService;
import gov.va.med.esr.service.PersonService;
import gov.va.med.fw.model.EntityKey;
import gov.va.med.fw.persistent.DAOException;
import gov.va.med.fw.persistent.MaxRecordsExceededException;
import gov.va.med.fw.service.AbstractComponent;
import gov.va.med.fw.service.ServiceException;
import gov.va.med.fw.service.pagination.SearchQueryInfo;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Implementation of the CommsLogService: log entries are read and saved through the comms log
 * DAO, print requests through the letter request DAO, and mailing responses, undeliverable mail
 * and fired clocks are handed to the communication rules.
 */
public class CommsLogServiceImpl extends AbstractComponent implements CommsLogService {

	private CommsLogEntryDAO commsLogEntryDAO;

	private AacLetterRequestDAO aacLetterRequestDAO;

	private CommunicationRuleService communicationRuleService;

	private PersonService personService;

	public CommsLogEntry getCommsLogEntry(EntityKey key) throws ServiceException {
		try {
			return (CommsLogEntry) commsLogEntryDAO.getByKey(key);
		} catch (DAOException e) {
			throw new ServiceException("Unable to get comms log entry " + key, e);
		}
	}

	public CommsLogEntry findByBarcode(String barcode) throws ServiceException {
		try {
			return commsLogEntryDAO.findCommsLogEntryByBarcode(barcode);
		} catch (DAOException e) {
			throw new ServiceException("Unable to find the comms log entry of barcode " + barcode, e);
		}
	}

	public void update(CommsLogEntry comms) throws ServiceException {
		try {
			commsLogEntryDAO.update(comms);
		} catch (DAOException e) {
			throw new ServiceException("Unable to update comms log entry " + comms.getCommsLogIdString(), e);
		}
	}

	/**
	 * The entry gets a new barcode as it is inserted.
	 */
	public void insert(CommsLogEntry comms) throws ServiceException {
		try {
			commsLogEntryDAO.insert(comms);
		} catch (DAOException e) {
			throw new ServiceException("Unable to insert a comms log entry", e);
		}
	}

	public void delete(CommsLogEntry comms) throws ServiceException {
		try {
			commsLogEntryDAO.delete(comms);
		} catch (DAOException e) {
			throw new ServiceException("Unable to delete comms log entry " + comms.getCommsLogIdString(), e);
		}
	}

	/**
	 * @return the person's entries, newest first
	 */
	public List findLogEntriesByPersonId(BigDecimal id) throws ServiceException {
		try {
			return commsLogEntryDAO.findCommsLogListByPersonId(id);
		} catch (DAOException e) {
			throw new ServiceException("Unable to find the comms log entries of person " + id, e);
		}
	}

	public void handleMailingResponses(List undeliverableMailDataList) throws ServiceException {
		communicationRuleService.handleMailingResponses(undeliverableMailDataList);
	}

	public void handleMailingResponses(CommsLogEntry undeliverableLetterEntry) throws ServiceException {
		communicationRuleService.handleMailingResponses(undeliverableLetterEntry);
	}

	/**
	 * Undeliverable mail is kept as comms log entries (see findByBarcode); no record of another
	 * kind is kept in this build.
	 */
	public UndeliverableMailInfo findUndeliverableMailByBarcode(String barcode) throws ServiceException {
		throw new ServiceException("No undeliverable mail record is kept apart from the comms log entry of barcode "
				+ barcode);
	}

	public List search(SearchQueryInfo queryInfo) throws ServiceException {
		try {
			return commsLogEntryDAO.find((CommsLogSearchQueryInfo) queryInfo);
		} catch (MaxRecordsExceededException e) {
			throw new ServiceException("The comms log search found too many entries", e);
		} catch (DAOException e) {
			throw new ServiceException("Unable to search the comms log", e);
		}
	}

	public void processUndeliverableMail(List undeliverableMailData) throws ServiceException {
		communicationRuleService.handleUndeliverableMail(undeliverableMailData);
	}

	/**
	 * Runs the rules that manage the log on the entry against the one on file, then saves it.
	 */
	public CommsLogEntry updateCommunicationLog(CommsLogEntry logEntry) throws ServiceException {
		communicationRuleService.manageCommunicationsLog(logEntry, getCommsLogEntry(logEntry.getEntityKey()));
		try {
			commsLogEntryDAO.merge(logEntry);
		} catch (DAOException e) {
			throw new ServiceException("Unable to update comms log entry " + logEntry.getCommsLogIdString(), e);
		}
		return logEntry;
	}

	/**
	 * The letter rules decide from the clock type which letters the person gets.
	 */
	public void processAutomaticLetterRequests(Person forPerson, Clock.Type clockType, String context)
			throws ServiceException {
		logger.info("Automatic letters for person " + forPerson.getPersonEntityKey().getKeyValueAsString()
				+ " on " + clockType.getName() + ": " + context);
		communicationRuleService.triggerAutomaticLetters(forPerson, clockType, context);
	}

	/**
	 * The pending application letters of the person's 4 or 30 day clock.
	 */
	public void processPendingApplicationRequests(BigDecimal personId, Clock.Type clock, String context)
			throws ServiceException {
		processAutomaticLetterRequests(getPerson(personId), clock, context);
	}

	/**
	 * The 365 day clock: the letter rules close the application and send its closing letter.
	 */
	public void closeApplicationProcess(BigDecimal personId, Clock.Type clockType, String context)
			throws ServiceException {
		processAutomaticLetterRequests(getPerson(personId), clockType, context);
	}

	/**
	 * @param barcode the comms log id
	 */
	public boolean findCommsLogEntryforMailed651Letter(String barcode) throws ServiceException {
		try {
			return !commsLogEntryDAO.findCommsLogEntryforMailed651Letter(barcode).isEmpty();
		} catch (DAOException e) {
			throw new ServiceException("Unable to find the mailed 651 letter " + barcode, e);
		}
	}

	/**
	 * @param barcode the comms log id
	 */
	public void clearIpnDate(String barcode) throws ServiceException {
		try {
			commsLogEntryDAO.clearIpnDate(barcode);
		} catch (DAOException e) {
			throw new ServiceException("Unable to clear the IPN date of comms log entry " + barcode, e);
		}
	}

	public void clearIpnDate(CommsLogEntry commsLogEntry) throws ServiceException {
		try {
			commsLogEntryDAO.clearIpnDate(commsLogEntry);
		} catch (DAOException e) {
			throw new ServiceException("Unable to clear the IPN date of comms log entry "
					+ commsLogEntry.getCommsLogIdString(), e);
		}
	}

	/**
	 * @param barcode the comms log id
	 */
	public boolean isIpnDateExists(String barcode) throws ServiceException {
		try {
			return commsLogEntryDAO.isIpnDateExists(barcode);
		} catch (DAOException e) {
			throw new ServiceException("Unable to read the IPN date of comms log entry " + barcode, e);
		}
	}

	public void resetIPNClock(Person person) throws ServiceException {
		updateIpnDateReset(person.getPersonEntityKey().getKeyValue());
	}

	/**
	 * @return the person's entries of the form, newest first, or null when there are none
	 */
	public List findCommsLogEntryByForm(BigDecimal personId, String form) throws ServiceException {
		try {
			return commsLogEntryDAO.findCommsLogEntryByForm(personId, form);
		} catch (DAOException e) {
			throw new ServiceException("Unable to find the " + form + " entries of person " + personId, e);
		}
	}

	/**
	 * The print vendor extract hands each letter request over in its own task
	 * (GeneratePLCMailExtractSpawnedThreadTask); no request is handled here by person.
	 */
	public StringBuffer handleLetterRequestCommsLogEntryTrans(BigDecimal personId, PLCExportStatistics stats)
			throws ServiceException {
		throw new ServiceException("Letter requests are handed to the print vendor by request, not by person "
				+ personId);
	}

	/**
	 * Saves the log entry first, so that the request refers to the saved entry.
	 */
	public void mergeLetterRequestAndCommsLogEntry(AacLetterRequest letterRequest) throws ServiceException {
		try {
			commsLogEntryDAO.merge(letterRequest.getCommsLogEntry());
			aacLetterRequestDAO.mergeObject(letterRequest);
		} catch (DAOException e) {
			throw new ServiceException("Unable to save letter request " + letterRequest.getIdentifier(), e);
		}
	}

	/**
	 * No record of clock trigger batches is kept in this build.
	 */
	public List updateClockTriggerBatchInfo(Integer batchId, Integer batchCount, String typeOfBatch, String note)
			throws ServiceException {
		throw new ServiceException("No clock trigger batch record is kept: batch " + batchId);
	}

	/**
	 * Clears the IPN date of the person's entry with the latest one, which restarts the IPN clock.
	 */
	public void updateIpnDateReset(BigDecimal personId) throws ServiceException {
		try {
			List entries = commsLogEntryDAO.findCommsLogEntryLatestIPNDateByPerson(personId);
			if (entries != null) {
				commsLogEntryDAO.clearIpnDate((CommsLogEntry) entries.get(0));
			}
		} catch (DAOException e) {
			throw new ServiceException("Unable to reset the IPN date of person " + personId, e);
		}
	}

	/**
	 * The reminder letters of the person's 326 day clock.
	 */
	public Person processReminderLettersforMPApplication(BigDecimal personId) throws ServiceException {
		Person person = getPerson(personId);
		processAutomaticLetterRequests(person, Clock.Type.IP_326_DAY_CLOCK, "Reminder letters for the application");
		return person;
	}

	/**
	 * @return the person's newest notification (653 or 654) letter, or null
	 */
	public CommsLogEntry getMostRecentNotificationLetter(BigDecimal personId) throws ServiceException {
		try {
			return first(commsLogEntryDAO.getMostRecentNotificationLetter(personId));
		} catch (DAOException e) {
			throw new ServiceException("Unable to find the notification letter of person " + personId, e);
		}
	}

	/**
	 * @return the person's first closing (652 or 652A) letter logged on or after the date, or null
	 */
	public CommsLogEntry getEarliestCloseAppLetterAfterEnrollEndDate(BigDecimal personId, Date enrollEndDate)
			throws ServiceException {
		try {
			return first(commsLogEntryDAO.getEarliestCloseAppLetterAfterEnrollEndDate(personId, enrollEndDate));
		} catch (DAOException e) {
			throw new ServiceException("Unable to find the closing letter of person " + personId, e);
		}
	}

	private Person getPerson(BigDecimal personId) throws ServiceException {
		Person person = personService.getPerson(CommonEntityKeyFactory.createPersonIdEntityKey(personId));
		if (person == null) {
			throw new ServiceException("No person " + personId);
		}
		return person;
	}

	private CommsLogEntry first(List entries) {
		return entries.isEmpty() ? null : (CommsLogEntry) entries.get(0);
	}

	public void setCommsLogEntryDAO(CommsLogEntryDAO commsLogEntryDAO) {
		this.commsLogEntryDAO = commsLogEntryDAO;
	}

	public void setAacLetterRequestDAO(AacLetterRequestDAO aacLetterRequestDAO) {
		this.aacLetterRequestDAO = aacLetterRequestDAO;
	}

	public void setCommunicationRuleService(CommunicationRuleService communicationRuleService) {
		this.communicationRuleService = communicationRuleService;
	}

	public void setPersonService(PersonService personService) {
		this.personService = personService;
	}
}
