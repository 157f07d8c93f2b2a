/*
 * Reads a PRQ file line by line from the injected directory. For each record it looks up the
 * person by ICN and logs a solicited CCN transmission for that person through the CCN service log
 * service. Apart from the ICN, the record's contents are only written to the debug log. The first
 * failing record, such as one with an unknown ICN, stops the file with a ServiceException.
 */
package gov.va.med.esr.service.impl;

import gov.va.med.esr.common.ccn.PRQFileRecord;
import gov.va.med.esr.common.model.lookup.CCNTransmissionType;
import gov.va.med.esr.common.model.person.Person;
import gov.va.med.esr.common.model.person.id.VPIDEntityKey;
import gov.va.med.esr.common.model.person.id.VPIDEntityKeyImpl;
import gov.va.med.esr.common.persistent.person.PersonDAO;
import gov.va.med.esr.service.PRQFileLoaderService;
import gov.va.med.fw.persistent.DAOException;
import gov.va.med.fw.service.ServiceException;

import java.io.File;
import java.util.Scanner;

import org.apache.commons.lang.Validate;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class PRQFileLoaderServiceImpl extends
		AbstractRuleAwareServiceImpl implements
		PRQFileLoaderService {

	private PersonDAO personDAO = null;
	private String prqFileDirectory = null;
	
	protected Logger logger = LogManager.getLogger(PRQFileLoaderServiceImpl.class);

	@Override
	public void loadPRQFile(String filename, String ccnCode) throws ServiceException {

		// Validation runs before the file is touched; a missing DAO, directory or filename raises
		// IllegalArgumentException rather than ServiceException.
		Validate.notNull(getPersonDAO(), "PersonDAO spring injection failed");
		Validate.notNull(getPrqFileDirectory(), "PRQFileDirectory spring injection failed");
		Validate.notNull(filename, "PRQ Filename is required");

		// The name is taken relative to the configured directory and joined with "/".
		filename = getPrqFileDirectory() + "/" + filename;
		logger.debug("ccnFileDirectory is: " + getPrqFileDirectory());
		logger.debug("processing PRQ file: " + filename + "...");

		// Check that the file exists
		if (!(new File(filename)).exists()) {
			String errMessage = "file: " + filename + " does not exist";
			logger.error(errMessage);
			throw new ServiceException(errMessage);
		}

		// Load the file and process the records
		Scanner fileScanner = null;
		try {
			// Records are processed in file order. A ServiceException is rethrown unchanged, and
			// any other exception becomes a ServiceException carrying only the original message.
			fileScanner = getFileScanner(filename);
			while (fileScanner.hasNextLine()) {
				PRQFileRecord prqRecord = new PRQFileRecord(fileScanner.nextLine());
				processCCNRecord(prqRecord, ccnCode);
			}
		} catch (ServiceException e) {
			logger.error("got ServiceException: " + e.getMessage(), e);
			throw e;
		} catch (Exception e) {
			logger.error("got Exception: " + e.getMessage(), e);
			throw new ServiceException(e.getMessage());
		} finally {
			if (fileScanner != null) {
				fileScanner.close();
			}
		}
	}

	/**
	 * Resolves the person for the record's ICN and throws if none exists, so no log entry is
	 * written for an unknown ICN.
	 */
	protected void processCCNRecord(PRQFileRecord prqRecord, String ccnCode) throws DAOException, ServiceException {
		logger.info("============In the beginning of processOHIRecord=============");
		// Get the person
		VPIDEntityKey key = new VPIDEntityKeyImpl(prqRecord.getIcn());
		Person person = getPersonDAO().getByVPID(key);
		if(person == null) {
			throw new ServiceException("Person ICN: " + prqRecord.getIcn() + " not found.");
		}
		
		if(logger.isDebugEnabled()) {
			logger.debug("PRQ file record:");
			logger.debug(prqRecord.toString());
		}

		logger.debug("saving person changes...");
		
		// saveCheckOrUpdate receives the person, a fixed description and the solicited
		// transmission code; no person fields are changed here.
		getCcnServiceLogService().saveCheckOrUpdate(person, "Updated CC Eligibility and Demographic Information", CCNTransmissionType.SOLICITED_TRANSMISSION.getCode());

		logger.info("==============Insurance Data added==============");
	}

	/**
	 * Get scanner to the PRQ file.
	 */
	protected Scanner getFileScanner(String filename) throws ServiceException {

		// Any failure to open the file is reported as a not-found ServiceException.
		try {
			File prqFile = new File(filename);
			if(!prqFile.exists()) {
				throw new ServiceException("CCN file not found: " +filename);
			}
			return new Scanner(prqFile);
		} catch (Exception ex) {
			throw new ServiceException("CCN file not found: " +filename);
		}

	}
	
	/**
	 * @return the personDAO
	 */
	public PersonDAO getPersonDAO() {
		return personDAO;
	}

	/**
	 * @param personDAO the personDAO to set
	 */
	public void setPersonDAO(PersonDAO personDAO) {
		this.personDAO = personDAO;
	}

	/**
	 * @return the prqFileDirectory
	 */
	public String getPrqFileDirectory() {
		return prqFileDirectory;
	}

	/**
	 * @param prqFileDirectory the prqFileDirectory to set
	 */
	public void setPrqFileDirectory(String prqFileDirectory) {
		this.prqFileDirectory = prqFileDirectory;
	}

}
