/*
 * Records the traffic of MSDS messages and reads it back. logMessage inserts a new log entry, or
 * loads and re-saves an existing one. logMessagePayload stores request, response and raw per-area
 * payload text in a payload row keyed by the log entry's id, then marks each area of the log entry
 * as success or error and saves it again through logMessage. Error entries go through their own
 * DAO. The read methods fetch entries by id or control id, add the EDIPI, count completions and
 * find the clock entry. Collaborators are injected through setters, and DAO failures are rethrown
 * as ServiceException.
 */
package gov.va.med.esr.service.impl;

import gov.va.med.esr.common.model.lookup.EmisResStatType;
import gov.va.med.esr.common.model.messaging.MsdsErrorLogEntry;
import gov.va.med.esr.common.model.messaging.MsdsMessageLogEntry;
import gov.va.med.esr.common.model.messaging.MsdsMessagePayloadEntry;
import gov.va.med.esr.common.persistent.messaging.MsdsErrorLogEntryDAO;
import gov.va.med.esr.common.persistent.messaging.MsdsMessageLogEntryDAO;
import gov.va.med.esr.common.persistent.messaging.MsdsMessagePayloadEntryDAO;
import gov.va.med.esr.jms.vadir.outboundResponse.model.militaryHistory.RawMsdsMessagePayLoadData;
import gov.va.med.esr.service.LogTransmissionService;
import gov.va.med.esr.service.LookupService;
import gov.va.med.esr.service.PersonService;
import gov.va.med.esr.service.UniqueIdentifierGenerator;
import gov.va.med.fw.model.EntityKey;
import gov.va.med.fw.persistent.DAOException;
import gov.va.med.fw.service.AbstractComponent;
import gov.va.med.fw.service.ServiceException;

import java.math.BigDecimal;

import org.apache.commons.lang.Validate;

public class LogTransmissionServiceImpl extends AbstractComponent implements
		LogTransmissionService {

	/**
	 * Collaborators injected through the setters below; all start null and are read directly by
	 * the methods that need them.
	 */
	private MsdsMessageLogEntryDAO msdsMessageLogEntryDAO = null;
	private MsdsMessagePayloadEntryDAO msdsMessagePayloadEntryDAO = null;
	private MsdsErrorLogEntryDAO msdsErrorLogEntryDAO = null;
	private LookupService lookupService = null;
	private UniqueIdentifierGenerator generator = null;
	private PersonService personService = null;

    private static final long serialVersionUID = 7440299997017245373L;

    /**
     * Runs after the setters and fails start-up with an IllegalArgumentException from Validate
     * when the log entry DAO or lookup service is missing; the other collaborators are not checked
     * here, so an absent one shows up only when a method that uses it runs.
     */
    @Override
    public void afterPropertiesSet() throws Exception {
        super.afterPropertiesSet();

        Validate.notNull(this.msdsMessageLogEntryDAO, "A msdsMessageLogEntry DAO must be configured");
        Validate.notNull(this.lookupService, "A lookup service must be configured");
        
        return;
    }


	/**
	 * @param msdsMessageLogEntryDAO
	 *            the msdsMessageLogEntryDAO to set
	 */
	public void setMsdsMessageLogEntryDAO(
			MsdsMessageLogEntryDAO msdsMessageLogEntryDAO) {
		this.msdsMessageLogEntryDAO = msdsMessageLogEntryDAO;
	}

	/**
	 * @return the msdsMessageLogEntryDAO
	 */
	public MsdsMessageLogEntryDAO getMsdsMessageLogEntryDAO() {
		return msdsMessageLogEntryDAO;
	}

	/**
	 * @param msdsMessagePayloadEntryDAO
	 *            the msdsMessagePayloadEntryDAO to set
	 */
	public void setMsdsMessagePayloadEntryDAO(
			MsdsMessagePayloadEntryDAO msdsMessagePayloadEntryDAO) {
		this.msdsMessagePayloadEntryDAO = msdsMessagePayloadEntryDAO;
	}

	/**
	 * @return the msdsMessagePayloadEntryDAO
	 */
	public MsdsMessagePayloadEntryDAO getMsdsMessagePayloadEntryDAO() {
		return msdsMessagePayloadEntryDAO;
	}

	/**
	 * @param msdsErrorLogEntryDAO
	 *            the msdsErrorLogEntryDAO to set
	 */
	public void setMsdsErrorLogEntryDAO(
			MsdsErrorLogEntryDAO msdsErrorLogEntryDAO) {
		this.msdsErrorLogEntryDAO = msdsErrorLogEntryDAO;
	}

	/**
	 * @return the msdsErrorLogEntryDAO
	 */
	public MsdsErrorLogEntryDAO getMsdsErrorLogEntryDAO() {
		return msdsErrorLogEntryDAO;
	}

	/**
	 * @param lookupService
	 *            the lookupService to set
	 */
	public void setLookupService(LookupService lookupService) {
		this.lookupService = lookupService;
	}

	/**
	 * @return the lookupService
	 */
	public LookupService getLookupService() {
		return lookupService;
	}

	/**
	 * @param generator
	 *            the generator to set
	 */
	public void setGenerator(UniqueIdentifierGenerator generator) {
		this.generator = generator;
	}

	/**
	 * @return the generator
	 */
	public UniqueIdentifierGenerator getGenerator() {
		return generator;
	}
	
	

	public PersonService getPersonService() {
		return personService;
	}

	public void setPersonService(PersonService personService) {
		this.personService = personService;
	}

	/**
	 * Delegates to the injected generator and returns its string form, so the generator must have
	 * been set.
	 */
	public String generateControlIdentifier() throws ServiceException {

		return generator.generate().toString();
	}

	/**
	 * With no entity key the entry is inserted and then re-read by the returned key, so the caller
	 * gets the persisted instance; a null key from the insert makes the method return null. With a
	 * key, the argument is first bound to the session, so that its changes are kept when it comes
	 * from an earlier transaction; the stored instance, now the argument, is then loaded by that key,
	 * saved and flushed so pending changes reach the database at once.
	 */
	public MsdsMessageLogEntry logMessage(MsdsMessageLogEntry entry)
			throws ServiceException {

		MsdsMessageLogEntry cachedEntry = null;
		try {

			if (entry.getEntityKey() == null) {
				EntityKey key = msdsMessageLogEntryDAO.insertObject(entry);
				if (key != null) {
					cachedEntry = (MsdsMessageLogEntry) msdsMessageLogEntryDAO
							.getByKey(key);
				}
			} else {
				this.msdsMessageLogEntryDAO.updateObject(entry);
				cachedEntry = (MsdsMessageLogEntry) this.msdsMessageLogEntryDAO
						.getByKey(entry.getEntityKey());
				this.msdsMessageLogEntryDAO.saveObject(cachedEntry);
				this.msdsMessageLogEntryDAO.flush();
			}

		} catch (Exception ex) {
			// Any failure, checked or runtime, is wrapped with its cause.
			throw new ServiceException("Failed to log message ", ex);
		}
		return cachedEntry;

	}

	/**
	 * Does nothing unless the log entry exists and has a key. It reuses the payload row found for
	 * the entry or creates one linked by the entry's key value, copies only the non-null texts,
	 * then saves and flushes. Null request or response leaves stored values untouched, so the
	 * request can be logged first and the response on a later call.
	 */
	public void logMessagePayload(MsdsMessageLogEntry entry, String request,
			String response,
			RawMsdsMessagePayLoadData rawMsdsMessagePayLoad)
			throws ServiceException {
		MsdsMessagePayloadEntry cachedEntry = null;
		try {
			if(logger.isDebugEnabled()) {
				logger.debug("LogTransmissionServiceImpl logMessagePayload : entry: " + entry);
			}
			if (entry != null && entry.getEntityKey() != null) {
				if(logger.isDebugEnabled()) {
					logger.debug("LogTransmissionServiceImpl logMessagePayload : entry.getEntityKey(): " + entry.getEntityKey());
				}
				cachedEntry = (MsdsMessagePayloadEntry) this.msdsMessagePayloadEntryDAO
						.find(entry);
				if(logger.isDebugEnabled()) {
					logger.debug("LogTransmissionServiceImpl logMessagePayload : cachedEntry found by entry: " + cachedEntry);
				}
				if (cachedEntry == null) {
					cachedEntry = new MsdsMessagePayloadEntry();
					// The new payload row is linked to the log entry by its key value, which this
					// cast expects to be a BigDecimal.
					cachedEntry.setMsdsMessageLogId((BigDecimal) entry
							.getEntityKey().getKeyValue());
					if(logger.isDebugEnabled()) {
						logger.debug("LogTransmissionServiceImpl logMessagePayload : new cachedEntry: " + cachedEntry);
					}
				}
				
				if (request != null) {
					cachedEntry.setRequest(request);
				}
				if (response != null) {
					cachedEntry.setResponse(response);
				}

				if (rawMsdsMessagePayLoad != null) {
					logRawMessagePayload(cachedEntry, rawMsdsMessagePayLoad);
				}

				// The payload is saved and flushed before the status update below, so the payload
				// is persisted even if updating the log entry then fails.
				this.msdsMessagePayloadEntryDAO.saveObject(cachedEntry);
				this.msdsMessagePayloadEntryDAO.flush();

				if (rawMsdsMessagePayLoad != null) {
					logMessagePayloadStatus(entry, rawMsdsMessagePayLoad);
				}
			}

		} catch (Exception ex) {
			throw new ServiceException("Failed to log message payload ", ex);
		}

	}

	/**
	 * Looks up the SUCCESS and ERROR status codes once and maps each of the four boolean flags to
	 * one of them. For example, disability true and deploy false give a disability status of
	 * SUCCESS and a deploy status of ERROR. The entry is then saved again.
	 */
	private void logMessagePayloadStatus(MsdsMessageLogEntry logEntry,
			RawMsdsMessagePayLoadData rawMsdsMessagePayLoad)
			throws ServiceException {
		try {
			EmisResStatType successStat = null;
			EmisResStatType errorStat = null;

			successStat = (EmisResStatType) lookupService.getByCode(
					EmisResStatType.class, EmisResStatType.SUCCESS);
			errorStat = (EmisResStatType) lookupService.getByCode(
					EmisResStatType.class, EmisResStatType.ERROR);

			if (rawMsdsMessagePayLoad.getDisbltyStatus()) {
				logEntry.setDisbltyStatus(successStat);
			} else {
				logEntry.setDisbltyStatus(errorStat);
			}

			if (rawMsdsMessagePayLoad.getDeployStatus()) {
				logEntry.setDeployStatus(successStat);
			} else {
				logEntry.setDeployStatus(errorStat);
			}

			if (rawMsdsMessagePayLoad.getRetirementStatus()) {
				logEntry.setRetirementStatus(successStat);
			} else {
				logEntry.setRetirementStatus(errorStat);
			}

			if (rawMsdsMessagePayLoad.getElgbtyStatus()) {
				logEntry.setElgbtyStatus(successStat);
			} else {
				logEntry.setElgbtyStatus(errorStat);
			}
			// The caller has already checked that the entry has a key, so this takes the load,
			// save and flush branch of logMessage.
			this.logMessage(logEntry);

		} catch (Exception ex) {
			throw new ServiceException(
					"Failed to log message payload status", ex);
		}

	}

	/**
	 * Copies each of the eight raw request and response strings onto the payload entry only when
	 * it is non-null, so values already stored are kept; nothing is saved here, and the caller
	 * saves the entry. The raw payload argument must be non-null.
	 */
	public void logRawMessagePayload(
			MsdsMessagePayloadEntry cachedEntry,
			RawMsdsMessagePayLoadData rawMsdsMessagePayLoad)
			throws ServiceException {
		try {
			if(logger.isDebugEnabled()){
				logger.debug("LogTransmissionServiceImpl logRawMessagePayload : cachedEntry : " + cachedEntry);
			}
			if (cachedEntry == null) {
				// This exception is thrown inside the try, so the catch below wraps it again under
				// the raw-payload message.
				throw new ServiceException("MsdsMessagePayloadEntry is NULL");
			}
			String disbltyRequestPayload = rawMsdsMessagePayLoad
					.getDisbltyRequestPayload();
			if (disbltyRequestPayload != null) {

				cachedEntry.setDisbltyRequestPayload(disbltyRequestPayload);
			}

			String disbltyResponsePayLoad = rawMsdsMessagePayLoad
					.getDisbltyResponsePayLoad();
			if (disbltyResponsePayLoad != null) {
				cachedEntry.setDisbltyResponsePayLoad(disbltyResponsePayLoad);
			}

			String retirementRequestPayload = rawMsdsMessagePayLoad
					.getRetirementRequestPayload();
			if (retirementRequestPayload != null) {
				cachedEntry
						.setRetirementRequestPayload(retirementRequestPayload);
			}

			String retirementResponsePayload = rawMsdsMessagePayLoad
					.getRetirementResponsePayload();
			if (retirementResponsePayload != null) {
				cachedEntry
						.setRetirementResponsePayload(retirementResponsePayload);
			}

			String elgbtyRequestPayload = rawMsdsMessagePayLoad
					.getElgbtyRequestPayload();
			if (elgbtyRequestPayload != null) {
				cachedEntry.setElgbtyRequestPayload(elgbtyRequestPayload);
			}

			String elgbtyResponsePayload = rawMsdsMessagePayLoad
					.getElgbtyResponsePayload();
			if (elgbtyResponsePayload != null) {
				cachedEntry.setElgbtyResponsePayload(elgbtyResponsePayload);
			}

			String deployRequestPayload = rawMsdsMessagePayLoad
					.getDeployRequestPayload();
			if (deployRequestPayload != null) {
				cachedEntry.setDeployRequestPayload(deployRequestPayload);
			}

			String deployResponsePayload = rawMsdsMessagePayLoad
					.getDeployResponsePayload();
			if (deployResponsePayload != null) {
				cachedEntry.setDeployResponsePayload(deployResponsePayload);
			}

		} catch (Exception ex) {
			throw new ServiceException("Failed to log Raw message payload ", ex);
		}

	}

	/**
	 * Overload for error entries. Without a key the argument itself is saved; with a key the
	 * stored instance is loaded and saved. There is no flush here, unlike the message overload.
	 * Only DAOException is wrapped, so runtime exceptions pass through unchanged.
	 */
	public void logMessage(MsdsErrorLogEntry error) throws ServiceException {
		try {
			if (error.getEntityKey() == null) {
				this.msdsErrorLogEntryDAO.saveObject(error);
			} else {
				MsdsErrorLogEntry cachedEntry = (MsdsErrorLogEntry) this.msdsErrorLogEntryDAO
						.getByKey(error.getEntityKey());
				this.msdsErrorLogEntryDAO.saveObject(cachedEntry);

			}
		} catch (DAOException ex) {
			throw new ServiceException("Failed to log message ", ex);
		}

	}

	/**
	 * Loads the entry by id, then asks PersonService for the EDIPI of the entry's person and sets
	 * it on the returned entry. The two lookups fail with different messages, and personService
	 * must have been injected.
	 */
	public MsdsMessageLogEntry getMessageLogEntryById(BigDecimal id)
			throws ServiceException {
		MsdsMessageLogEntry mle = null;
		try {
			mle = this.getMsdsMessageLogEntryDAO().getById(id);
		} catch (DAOException e) {
			throw new ServiceException(
					"Failed to get message log entry by id " + id, e);
		}
		BigDecimal personId = mle.getPersonId();
		String edipi = null;
		try {
			edipi = this.personService.getEDIPIBYPersonId(personId);
		} catch (ServiceException e) {
			throw new ServiceException("Failed to get edipi by id" + id, e);
		}
		mle.setEdipi(edipi);
		return mle;
	}

	/**
	 * The id is used as a control identifier through getByControlId, and no EDIPI is added.
	 */
	public MsdsMessageLogEntry getMessageLogEntry(BigDecimal id)
			throws ServiceException {
		MsdsMessageLogEntry mle = null;
		try {
			mle = this.getMsdsMessageLogEntryDAO().getByControlId(id);
		} catch (DAOException e) {
			throw new ServiceException(
					"Failed to get message log entry by id " + id, e);
		}
		return mle;
	}
	
	/**
	 * Returns true only when the DAO's completion count for the person is above 2. Counts of 0, 1
	 * or 2 give false and 3 gives true.
	 */
	public boolean findCountCompletion(EntityKey personId)
			throws ServiceException {

		try {
			Integer count = (Integer) this.getMsdsMessageLogEntryDAO().findCompleteCount(
					personId);
			if(count <= 2){
				return false;
			}
		} catch (DAOException e1) {
			throw new ServiceException(
					"Failed to Retrieve the Site that last trsmitted the Message", e1);
		}
		return true;
	}
	
	public MsdsMessageLogEntry getClockEntry(EntityKey personId) throws ServiceException
	{
		MsdsMessageLogEntry mle = null;
		try {
			// Returns whatever the DAO's clock-set lookup yields for the person key, with DAO
			// errors wrapped.
			mle = this.getMsdsMessageLogEntryDAO().findClockSetEntry(personId);
		} catch (DAOException e) {
			throw new ServiceException(
					"Failed to get message log entry by id " + personId, e);
		}
		return mle;
	}
}
