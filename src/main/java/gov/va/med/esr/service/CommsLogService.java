package gov.va.med.esr.service;

import gov.va.med.esr.common.batchprocess.PLCExportStatistics;
import gov.va.med.esr.common.clock.Clock;
import gov.va.med.esr.common.model.comms.AacLetterRequest;
import gov.va.med.esr.common.model.comms.CommsLogEntry;
import gov.va.med.esr.common.model.comms.UndeliverableMailInfo;
import gov.va.med.esr.common.model.person.Person;
import gov.va.med.fw.model.EntityKey;
import gov.va.med.fw.service.ServiceException;
import gov.va.med.fw.service.pagination.PaginatedSearchService;
import gov.va.med.fw.service.pagination.SearchQueryInfo;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * This service class is responsible for updating and maintaining the communications
 * logs within the system.
 */

public interface CommsLogService extends PaginatedSearchService
{
  /**
   * Retrieves a comms log entry based on its key.
   * 
   * @param key The comms log entry id to retrieve.
   * @throws ServiceException Thrown if an error occurs with the service call.
   * @return The comms log entry.
   */
  public CommsLogEntry getCommsLogEntry(EntityKey key) throws ServiceException;
  
  /**
   * This method finds an entry in the comms log based on the barcode.
   * 
   * @param barcode The barcode to fetch.
   * @return The Comms Log entry.
   * @throws ServiceException Thrown if an error occurs with the service call.
   */
  public CommsLogEntry findByBarcode(String barcode) throws ServiceException;
  
  /**
   * The update method is called to save the comms log entry to the database.
   * 
   * @param comms The comms log entry object to persist to the db.
   * @throws ServiceException Thrown if an error occurs with the service call.
   */
  public void update(CommsLogEntry comms) throws ServiceException;
  
  /**
   * The insert method is called to save the comms log entry to the database.
   * 
   * @param comms The comms log entry object to persist to the db.
   * @throws ServiceException Thrown if an error occurs with the service call.
   */
  public void insert(CommsLogEntry comms) throws ServiceException;
  
  /**
   * The delete method is called to delete the comms log entry from the database. 
   * @param comms The comms log entry object to delete from the db.
   * @throws ServiceException Thrown if an error occurs with the service call.
   */
  public void delete(CommsLogEntry comms) throws ServiceException;

  /**
   * Returns the comms log entries of the person with the given id.
   * 
   * @param id The id of the person to look up.
   * @return The list of comms log entries.
   * @throws ServiceException Thrown if an error occurs with the service call.
   */
  List findLogEntriesByPersonId(BigDecimal id) throws ServiceException;
  
  /**
   * Handles the mailing responses in the given list.
   * 
   * @param undeliverableMailDataList The list of undeliverable mail data to process.
   * @throws ServiceException Thrown if an error occurs with the service call.
   */
  void handleMailingResponses(List undeliverableMailDataList)	throws ServiceException;	
  
  /**
   * Handles the mailing response for the given comms log entry.
   * 
   * @param undeliverableLetterEntry the CommsLogEntry
   * @throws ServiceException Thrown if an error occurs with the service call.
   */
  void handleMailingResponses(CommsLogEntry undeliverableLetterEntry)
      throws ServiceException;

  /**
   * Looks up the undeliverable mail record for the given barcode and throws ServiceException if
   * the call fails.
   */
  public UndeliverableMailInfo findUndeliverableMailByBarcode(String barcode) throws ServiceException;
  
  /**
   * Executes a search query using the SearchQueryInfo object.
   * 
   * @param queryInfo The query object which has the specific details
   *		regarding how the query should be executed and what is searched on. 
   * @return A list of the results to the given query.
   * @throws ServiceException Thrown if an error occurs with this call.
   */  
  @Override
  public List search(SearchQueryInfo queryInfo) throws ServiceException;	
  
  /**
   * Processes the given undeliverable mail.
   * 
   * @param undeliverableMailData The list of undeliverable mail to process.
   * @throws ServiceException Thrown if an error occurs with this call. 
   */
  public void processUndeliverableMail(List undeliverableMailData) throws ServiceException;
  
  /**
   * Updates the communication log for the given comms log entry.
   *  
   * @param logEntry The comms log entry to check for changes.
   * @return The comms log entry.
   * @throws ServiceException Thrown if an error occurs with this call.
   */
  public CommsLogEntry updateCommunicationLog(CommsLogEntry logEntry) throws ServiceException;
  
  /**
   * Processes the automatic letter requests for the given person and clock type.
   * 
   * @param forPerson The person being processed.
   * @param clockType The clock type to check process.
   * @param context The context of the processing.
   * @throws ServiceException Thrown if an error occurs with this call.
   */
  public void processAutomaticLetterRequests(Person forPerson, Clock.Type clockType, String context) throws ServiceException;
  
  /**
   * Processes the pending application requests for the given person and clock.
   * 
   * @param personId The id of the person to process the application on.
   * @param clock The clock for this application.
   * @param context The context of the processing.
   * @throws ServiceException Thrown if there is a problem with the processing.
   */
  public void processPendingApplicationRequests(BigDecimal personId, Clock.Type clock, String context) throws ServiceException;
  
  /**
   * This method closes out an application.
   * 
   * @param personId The id of the person to process the application for.
   * @param clockType The clock type which is completing.
   * @param context The context of the processing.
   * @throws ServiceException Thrown if there is a problem with the processing.
   */
  public void closeApplicationProcess(BigDecimal personId, Clock.Type clockType, String context) throws ServiceException;
  /**
	* Checks to see if a comms log entry exists for a 651 letter which has been mailed
	* 
	* @param barcode
	* @throws ServiceException Thrown if an error occurs with the service call.
	* @return boolean
	*/
  public boolean findCommsLogEntryforMailed651Letter(String barcode) throws ServiceException;
  
  /**
   * Clears the IPN date for the given barcode.
   * 
   * @param barcode
   * @throws ServiceException Thrown if an error occurs with the service call.
   */
  public void clearIpnDate(String barcode) throws ServiceException;
  
  /**
   * Clears the IPN date for the given comms log entry.
   * 
   * @throws ServiceException Thrown if an error occurs with the service call.
   */
  public void clearIpnDate(CommsLogEntry commsLogEntry) throws ServiceException;
  
  /**
  * Checks to see if the IPN date exists
  * 
  * @param barcode
  * @throws ServiceException Thrown if an error occurs with the service call.
  * @return boolean
  */
 public boolean isIpnDateExists(String barcode) throws ServiceException;
 
 /**
  * Method:			resetIPNClock
  * Purpose:     Reset the IPN Clock for the given person. 
  * @param	person
  * @throws	ServiceException
  */
 public void resetIPNClock(Person person) throws ServiceException;
  
 /**
  * Returns a list of comms log entries for the given person id that match the given form value.
  * Throws ServiceException if the call fails.
  */
 public List findCommsLogEntryByForm(BigDecimal personId, String form) throws ServiceException;
  
  /**
   * Method:			handleLetterRequestCommsLogEntryTrans
   * Purpose:     Handles the letter request comms log entries of the given person.
   * @param	personId
   * @param	stats
   * @return	StringBuffer			Output of processing
   * @throws	ServiceException
   */
  public StringBuffer handleLetterRequestCommsLogEntryTrans(BigDecimal personId, PLCExportStatistics stats) throws ServiceException;
  
  /**
   * Method:			mergeLetterRequestAndCommsLogEntry
   * Purpose:     Merges the given letter request and its communications log entry.
   * @param	letterRequest	
   */
  public void mergeLetterRequestAndCommsLogEntry(AacLetterRequest letterRequest) throws ServiceException;

  /**
   * Takes the batch id, the batch count, the batch type and a note, and returns a list. Throws
   * ServiceException if the call fails.
   */
  public List updateClockTriggerBatchInfo(Integer batchId, 
		  Integer batchCount, 
		  String typeOfBatch, 
		  String note) throws ServiceException;
  
  /**
   * Works on the person id alone, unlike resetIPNClock, which takes a Person.
   */
  public void updateIpnDateReset(BigDecimal personId) throws ServiceException;
  
  /**
   * Processes the reminder letters for the MP application of the given person.
   * 
   * @param personId The id of the person to process the comms log for reminder letters.
   * @throws ServiceException Thrown if there is a problem acting on this entry.
   */
  public Person processReminderLettersforMPApplication(BigDecimal personId) throws ServiceException;

  /**
   * Returns a single entry for the person id, not a list; callers must handle a result that may be
   * absent.
   */
  public CommsLogEntry getMostRecentNotificationLetter(BigDecimal personId) throws ServiceException;
  
  /**
   * Takes the person id and an enrollment end date as the lower bound for the search, and returns
   * a single entry.
   */
  public CommsLogEntry getEarliestCloseAppLetterAfterEnrollEndDate(BigDecimal personId, Date enrollEndDate) throws ServiceException;
  	
}
