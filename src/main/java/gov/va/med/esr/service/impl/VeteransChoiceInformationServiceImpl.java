/*
 * Reads and updates Veterans Choice records for a person through DAOs injected by setters, turning
 * each DAOException into a ServiceException. Single-record fetches take the first row that a DAO
 * returns, and the list fetches pass the DAO result through unchanged. Bulk status updates hand
 * person ids to the wait-time DAO in slices of at most 1000. DAS callbacks become received-log
 * updates for each contractor, keyed by the document reference. A failed processing response reads
 * person ids from an error file that must lie inside incomingFileDirectory, then makes a
 * partial-success update for that contractor.
 */
package gov.va.med.esr.service.impl;

import gov.va.med.esr.common.model.comms.GeocodeTransmit;
import gov.va.med.esr.common.model.comms.VCDeterminationHistoryForm;
import gov.va.med.esr.common.model.comms.Waittime;
import gov.va.med.esr.common.model.person.Person;
import gov.va.med.esr.common.persistent.comms.ActiveaggDAO;
import gov.va.med.esr.common.persistent.comms.GeocodeTransmitDAO;
import gov.va.med.esr.common.persistent.comms.WaittimeDAO;
import gov.va.med.esr.common.persistent.history.HistoryDAO;
import gov.va.med.esr.service.VeteransChoiceInformationService;
import gov.va.med.fw.model.EntityKey;
import gov.va.med.fw.persistent.DAOException;
import gov.va.med.fw.service.ServiceException;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Scanner;
import java.util.Set;

import org.apache.commons.lang.Validate;

/**
 * This is the implementation class for the VeteransChoiceInformationService
 */
public class VeteransChoiceInformationServiceImpl extends AbstractRuleAwareServiceImpl implements VeteransChoiceInformationService  {
	
	private static final long serialVersionUID = 6586116108353074551L;
	private GeocodeTransmitDAO geocodeTransmitDAO;
	private WaittimeDAO waittimeDAO;
	private ActiveaggDAO activeaggDAO; 
	/**
	 * History DAO for VC determinations; the lookup by VC eligibility also casts it to
	 * WaittimeDAO, so the injected bean must implement both.
	 */
	private HistoryDAO vcDHistoryDAO;
	
	/**
	 * Base directory for CCN error files; loadErrorFile prepends it to the given file name and
	 * rejects any path that resolves outside it.
	 */
	private String incomingFileDirectory;

	public HistoryDAO getVcDHistoryDAO() {
		return vcDHistoryDAO;
	}
	public void setVcDHistoryDAO(HistoryDAO vcDHistoryDAO) {
		this.vcDHistoryDAO = vcDHistoryDAO;
	}
	public ActiveaggDAO getActiveaggDAO() {
		return activeaggDAO;
	}
	public void setActiveaggDAO(ActiveaggDAO activeaggDAO) {
		this.activeaggDAO = activeaggDAO;
	}

	public GeocodeTransmit fetchGeocodeTransmitRecord(Person person) throws ServiceException{
		
		// Requires the person's entity key value to be a BigDecimal; any other key type fails this
		// cast before the DAO is called.
		BigDecimal personId = (BigDecimal)person.getPersonEntityKey().getKeyValue();	
		List geocodeTransmits=null;
		
		try {
			geocodeTransmits= geocodeTransmitDAO.findGeocodeTransmitByPersonId(personId);
		}catch(DAOException ex) {
			throw new ServiceException("Failed to find delivery preference based on person ICN: "+person.getVPIDValue(), ex);
		}
		// A null or empty DAO result gives null, so callers must handle a missing record; with
		// several rows only the first one is used.
		if (geocodeTransmits != null && geocodeTransmits.size() > 0) {
			return (GeocodeTransmit)geocodeTransmits.get(0);
		} else {
			// only returns one geocode transmit record.
			return null;
		}
	}

	public Waittime fetchWaittimeRecord(Person person) throws ServiceException{

		BigDecimal personId = (BigDecimal)person.getPersonEntityKey().getKeyValue();
		List waittimes=null;
		
		try {
			 waittimes = waittimeDAO.findWaittimeByPersonId(personId);
		}catch(DAOException ex) {
			throw new ServiceException("Failed to find Waittime based on person ICN: "+person.getVPIDValue(), ex);
		}
		// Same rule as the geocode lookup: the first row from findWaittimeByPersonId is returned,
		// or null if there is none.
		if (waittimes != null && waittimes.size() > 0) {
			return (Waittime)waittimes.get(0);
		} else {
			return null;
		}
	}
	
	public List fetchAllWaittimeRecords(Person person) throws ServiceException {

		BigDecimal personId = (BigDecimal)person.getPersonEntityKey().getKeyValue();
		List waittimes=null;
		
		try {
			 // Returns the DAO list as is, with no null-to-empty conversion.
			 waittimes = waittimeDAO.findWaittimeByPersonId(personId);
			 return waittimes;
		}catch(DAOException ex) {
			throw new ServiceException("Failed to find Waittime based on person ICN: "+person.getVPIDValue(), ex);
		}
	}

	public List fetchAllActiveaggRecords(Person person) throws ServiceException {

		BigDecimal personId = (BigDecimal)person.getPersonEntityKey().getKeyValue();
		List activeaggs=null;
		
		try {
			 // Like the wait-time list fetch, the DAO result is returned unchanged.
			 activeaggs = activeaggDAO.findActiveAggByPersonId(personId);
			 return activeaggs;
		}catch(DAOException ex) {
			throw new ServiceException("Failed to find Waittime based on person ICN: "+person.getVPIDValue(), ex);
		}
	}

	public List fetchVCChangeTimeLog(Person person) throws ServiceException {

		BigDecimal personId = (BigDecimal)person.getPersonEntityKey().getKeyValue();
		List waittimes=null;
		
		try {
			 waittimes = waittimeDAO.findVCChangeTimeLog(personId);
			 return waittimes;
		}catch(DAOException ex) {
			throw new ServiceException("Failed to find VCChangeTimeLog based on person id: "+personId, ex);
		}
	}
	
	public GeocodeTransmitDAO getGeocodeTransmitDAO() {
		return geocodeTransmitDAO;
	}

	public void setGeocodeTransmitDAO(GeocodeTransmitDAO geocodeTransmitDAO) {
		this.geocodeTransmitDAO = geocodeTransmitDAO;
	}


	public WaittimeDAO getWaittimeDAO() {
		return waittimeDAO;
	}

	public void setWaittimeDAO(WaittimeDAO waittimeDAO) {
		this.waittimeDAO = waittimeDAO;
	}
	
	
	public VCDeterminationHistoryForm fetchVCDeterminationHistory(String input) throws ServiceException {
		VCDeterminationHistoryForm history = null;
		try {
			 history = waittimeDAO.findVCDeterminationHistory(input);
			 return history;
		}catch(DAOException ex) {
			throw new ServiceException("Failed to find VC Hisotry based on time stamp: "+input, ex);
		}
	}
	
	public Set getVCDeterminationHistoryChangeTimes(EntityKey personID) throws ServiceException{
		try {
			Set retVal = new HashSet(0);
			// Each element of the change-time log must be a Timestamp; each one becomes a
			// ChangeEvent bound to the same person key, so equal timestamps collapse only if
			// ChangeEvent defines equality.
			List l = waittimeDAO.findVCChangeTimeLog((BigDecimal) personID.getKeyValue());
			// A null or empty log gives an empty set rather than null.
			if ((l == null) || l.isEmpty()) {
				return retVal;
			}
			else {
				Iterator itr = l.iterator();
				while (itr.hasNext()) {
					Timestamp ts = (Timestamp) itr.next();
					ChangeEvent ce = new ChangeEvent(ts, personID);
					retVal.add(ce);
				} // end while
				return retVal;
			}	
		}
		catch (DAOException e) {
			throw new ServiceException(e.getMessage(), e);
		}
	}
	
	@SuppressWarnings("unchecked")
	public Set getVCDeterminationHistoryChangeTimesByVCEligibility(EntityKey vcEligibilityId) throws ServiceException{
		try {
			// Casts the history DAO to WaittimeDAO and the DAO result to Set; either cast throws
			// ClassCastException if the wiring or the return type differs.
			return (Set) ((WaittimeDAO) vcDHistoryDAO).findVCChangeTimeLogByVCEligibility((BigDecimal)vcEligibilityId.getKeyValue());
		}
		catch (DAOException e) {
			throw new ServiceException(e.getMessage(), e);
		}
	}
	
	public HistoricalInfo getVCDeterminationHistoryByChangeTime(ChangeEvent event) throws ServiceException {	
		try {
			HistoricalInfo myTest = vcDHistoryDAO.getHistoryByChangeTime(event);
			return myTest;
		}
		catch (DAOException e) {
			throw new ServiceException(e.getMessage(), e);
		}
	}
	
	public void updateStatus(List personIds) throws ServiceException {
		
		try {
			// Sends ids in windows of 1000. For 2500 ids the calls cover [0,1000), [1000,2000) and
			// [2000,2500); toIndex is clamped to the size and the loop stops after the window that
			// reaches it.
			int fromIndex = 0;
			int toIndex = 1000;
			boolean bContinue = true;
			
			// With an empty list toIndex becomes 0, so the loop still runs once and passes an
			// empty sublist to the DAO.
			if(personIds.size() < toIndex) {
				toIndex = personIds.size();
			}
	        
			// bContinue ends the loop after the last window; without it an exact multiple such as
			// 2000 ids would clamp toIndex to 2000 again and resend [2000,2000).
			while((toIndex <= personIds.size()) & bContinue) {
				if(toIndex == personIds.size()) {
					bContinue = false;
				}
				// subList is a view over personIds, so the list must not be changed by another
				// caller while a batch is sent.
				waittimeDAO.updateVCAdminStatus(personIds.subList(fromIndex, toIndex));
				fromIndex += 1000;
				toIndex += 1000;
				if(personIds.size() < toIndex) {
					toIndex = personIds.size();
				}
			}
		}catch(DAOException ex) {
			throw new ServiceException("Failed to find update Status: ", ex);
		}
	}
	
	public void updateCCNStatus(List personIds,  String fileTrans, boolean isSeeding) throws ServiceException {
		
		try {
			// Uses the same 1000-id windows as updateStatus; fileTrans and isSeeding are passed
			// unchanged with every slice.
			int fromIndex = 0;
			int toIndex = 1000;
			boolean bContinue = true;
			
			if(personIds.size() < toIndex) {
				toIndex = personIds.size();
			}
	        
			while((toIndex <= personIds.size()) & bContinue) {
				if(toIndex == personIds.size()) {
					bContinue = false;
				}
				waittimeDAO.updateCCNStatus(personIds.subList(fromIndex, toIndex), fileTrans, isSeeding);;
				fromIndex += 1000;
				toIndex += 1000;
				if(personIds.size() < toIndex) {
					toIndex = personIds.size();
				}
			}
		}catch(DAOException ex) {
			throw new ServiceException("Failed to find update Status: ", ex);
		}
	}

	@Override
	public void processDASHTTPAck(String docRef, String responseStatus, String responseTime) throws ServiceException {
		try {
			// The status id starts as the success value and switches only when responseStatus is
			// exactly "FAILURE"; null or any other text counts as success.
			String statusId = "2000592";
			if("FAILURE".equals(responseStatus)) {
				statusId ="2000593";
			}
			waittimeDAO.updateFileStatus(docRef,statusId);
					
		}catch(DAOException ex) {
			throw new ServiceException("Failed to find update file transfer Status: ", ex);
		}		
		
	}
		
	@Override
	public void processDASInitialResponse(String docRef, String responseStatus, String responseTime, String ccnContractors) throws ServiceException {
		try {
			String statusId = "2000592";
			String comment="DAS Received the File and Send to CCN - Success";
			if("FAILURE".equals(responseStatus)) {
				comment="DAS Received the File and Sent to CCN - Failed";
				statusId ="2000593";
			}
			// The exact value "CCN_ALL" writes a single log row for all contractors instead of one
			// row per contractor.
			if("CCN_ALL".equals(ccnContractors)) {
				waittimeDAO.updateRecievedLog("CCN_ALL", docRef, responseTime, statusId, comment);;
			} else {
				//convert to List
				List<String> contractors = null;
				if(ccnContractors!=null) {
					// Splits on commas and trims whitespace around them, so "CCN_A , CCN_B" gives
					// "CCN_A" and "CCN_B". A null ccnContractors updates nothing.
					contractors  = Arrays.asList(ccnContractors.split("\\s*,\\s*"));
				} 

				if(contractors !=null)	{			
					for (int i=0; i < contractors.size(); i++){
						String contractor = contractors.get(i);
						// A name containing "National" is replaced by its second
						// underscore-separated token, e.g. "National_CCN" becomes "CCN".
						if(contractor.contains("National")) {
							 String[] conSplit = contractor.split("_");
							 contractor = conSplit[1];
						}
						if(contractor.contains("CCN_")) {
							// Drops the first four characters, e.g. "CCN_R1" becomes "R1".
							contractor = contractor.substring(4);
						}
						waittimeDAO.updateRecievedLog(contractor, docRef, responseTime, statusId, comment);;
					}
				}
			}
		}catch(DAOException ex) {
			throw new ServiceException("Failed to find update received log Status: ", ex);
		}	
	}

	@Override
	public void processDASProcessResponse(String docRef, String responseStatus, String responseTime, String ccnContractors, String fileName) throws ServiceException {
		try {
			// Processing responses use a separate success/failure pair of status ids from the
			// initial-response ids above.
			String statusId = "2000594";
			String comment = "CCN Processsed the Person - Successfully";
			if("FAILURE".equals(responseStatus)) {
				comment = "CCN Processsed the Person - Failed";
				statusId ="2000595";	
			}
			
			// Contractor names are normalized here in the same way as in
			// processDASInitialResponse.
			if("CCN_ALL".equals(ccnContractors)) {
				waittimeDAO.updateRecievedLog("CCN_ALL", docRef, responseTime, statusId, comment);;			
			} else {
				//convert to List
				List<String> contractors = null;
				if(ccnContractors!=null) {
					contractors  = Arrays.asList(ccnContractors.split("\\s*,\\s*"));
				} 

				if(contractors !=null)	{			
					for (int i=0; i < contractors.size(); i++){
						String contractor = contractors.get(i);
						if(contractor.contains("National")) {
							 String[] conSplit = contractor.split("_");
							 contractor = conSplit[1];
						}
						if(contractor.contains("CCN_")) {
							contractor = contractor.substring(4);
						}
						
						if("2000594".equals(statusId)) { // success from CCN
							waittimeDAO.updateRecievedLog(contractor, docRef, responseTime, statusId, comment);
						} else{// 2000595 - Failed 
							//process failed one - Read list of personId and update 2000595. default all others to 2000594
							processFailure(contractor, docRef, responseTime, statusId, comment, fileName);
							waittimeDAO.updatePartialSuccessRecievedLog(contractor, docRef, responseTime, "2000594", "CCN Processsed the Person - Successfully");
						}
					}
				}
			}
		}catch(DAOException ex) {
			throw new ServiceException("Failed to find update received log Status: ", ex);
		}
		// Logged only when every update succeeds, because any DAOException leaves the method
		// first.
		logger.info("To be done");
	}
	
	private void processFailure(String contractor, String docRef, String responseTime, String statusId, String comment, String fileName) throws ServiceException{
		try {
			// Any exception, including a ServiceException, is rewrapped here with its message
			// only; the original cause is not attached.
			loadErrorFile(contractor, docRef, responseTime, statusId, comment, fileName);
		}catch(Exception ex) {
			throw new ServiceException(ex.getMessage());
		}
	
	}
	
	/**
	 * loads an error file containing person ids that CCN have error. all person in this file 
	 * should be updated as 2000595 in the received log
	 * @param filename
	 * @throws ServiceException
	 */
	public void loadErrorFile(String contractor, String docRef, String responseTime, String statusId, String comment, String filename) throws ServiceException{
		  // Both checks throw IllegalArgumentException from Validate rather than ServiceException.
		  Validate.notNull(this.incomingFileDirectory, "CCN ERROR File spring injection failed");
		  Validate.notNull(filename, "CCN ERROR Filename is required");

		  // prepend the incoming directory
		  filename = this.incomingFileDirectory + "/" + filename;

		  boolean inIncomingDirectory;
		  try {
			  // Checks the canonical path so that names with ".." cannot reach files outside the
			  // base; e.g. "../x.txt" under "/data/in" resolves to "/data/x.txt" and is rejected.
			  inIncomingDirectory = isWithinDirectory(new File(this.incomingFileDirectory + "/"), new File(filename));
		  } catch (IOException e) {
			  throw new ServiceException(e.getMessage());
		  }
		  if (!inIncomingDirectory) {
			  String errMessage = "file: " + filename + " is not within the incoming directory";
			  logger.error(errMessage);
			  throw new ServiceException(errMessage);
		  }

		  logger.debug("incomingFileDirectory is: " + this.incomingFileDirectory);
		  logger.debug("processing Error file: " + filename + "...");
		   
		  // The file must exist at call time; getFileScanner checks it again when it opens the
		  // scanner.
		  if(!(new File(filename).exists())){
			  String errMessage = "file: " + filename + " does not exist";
			  logger.error(errMessage);
			  throw new ServiceException(errMessage);
		  }
		   
	      Scanner fileScanner = null;
	      try {
	          fileScanner = getFileScanner(filename);
	          while(fileScanner.hasNextLine()) {
	              // Each line must hold a single number; a blank or non-numeric line makes the
	              // BigDecimal constructor throw, which becomes a ServiceException and stops the
	              // remaining lines.
	              String personId = fileScanner.nextLine();
	              processErrorPerson(contractor, docRef, responseTime, statusId, comment, new BigDecimal(personId));
	          }
	      } catch (ServiceException e) {
	          // don't wrap this exception
	          logger.error("got ServiceException: " + e.getMessage(), e);
	          throw e;
	      } catch (Exception e) {
	          logger.error("got Exception: " + e.getMessage(), e);
	          throw new ServiceException(e.getMessage());
	      } finally {
	          if (fileScanner != null) {
	              // Closing in finally releases the file handle on success and on each failure
	              // path.
	              fileScanner.close();
	          }
	      }
	   }
	
	private static boolean isWithinDirectory(File baseDir, File file) throws IOException {
		String basePath = baseDir.getCanonicalPath();
		// Adds a trailing separator so a sibling such as "/data/inbox/f" does not pass as being
		// inside "/data/in".
		if (!basePath.endsWith(File.separator)) {
			basePath = basePath + File.separator;
		}
		return file.getCanonicalPath().startsWith(basePath);
	}

	private void processErrorPerson(String contractor, String docRef, String responseTime, String statusId, String comment, BigDecimal personId) throws ServiceException {
		try {	
			// Writes the failure status for one person id listed in the error file; any failure is
			// logged and rewrapped with its message only.
			waittimeDAO.updatePersonErrorRecievedLog(contractor, docRef, responseTime, statusId, comment, personId);
		} catch (Exception e) {
			logger.error("got Exception: " + e.getMessage(), e);
			throw new ServiceException(e.getMessage());
		}
	}

	   /**
	    * creates a scanner over the given file.
	    */
	   protected Scanner getFileScanner(String filename) throws ServiceException {
	       
		   try {
			   File ccnErrFile = new File(filename);
		       if (!ccnErrFile.exists()) {
		           throw new ServiceException("ccnErrFile file not found: " + filename);
		       }
		   
		       return new Scanner(ccnErrFile);
		   }catch(Exception ex) {
			   // Every failure, including the not-found ServiceException above and a
			   // FileNotFoundException from the Scanner constructor, is reported with this
			   // not-found message and no cause.
			   throw new ServiceException("ccnErrFile file not found: " + filename);
		   }
	   }

	   /**
	    * Getter for property incomingFileDirectory.
	    * @return Value of property incomingFileDirectory
	    */
	   public String getIncomingFileDirectory() {
	       return this.incomingFileDirectory;
	   }

	   /**
	    * Setter for property incomingFileDirectory.
	    * @param incomingFileDirectory New value of property incomingFileDirectory
	    */
	   public void setIncomingFileDirectory(String incomingFileDirectory) {
	       this.incomingFileDirectory = incomingFileDirectory;
	   }
	   
}
