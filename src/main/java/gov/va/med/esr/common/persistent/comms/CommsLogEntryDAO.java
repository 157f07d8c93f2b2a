/*
 * Declares the persistence contract for communication log entries, which CommsLogEntryDAOImpl
 * below fulfils. It covers lookups by barcode, person, form, letter id and search criteria, and
 * writes for entries and their mailing-status and reject-reason records. It also has helpers that
 * test or clear an entry's IPN date. Most lookups return raw Lists while the barcode lookup
 * returns one entry, and every method declares DAOException.
 */
package gov.va.med.esr.common.persistent.comms;

import gov.va.med.esr.common.model.comms.CommsLogEntry;
import gov.va.med.esr.common.model.comms.CommsLogSearchQueryInfo;
import gov.va.med.esr.common.model.comms.HecRejectReason;
import gov.va.med.esr.common.model.comms.MailingStatusLink;
import gov.va.med.fw.persistent.DAOException;
import gov.va.med.fw.persistent.DAOOperations;
import gov.va.med.fw.persistent.MaxRecordsExceededException;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public interface CommsLogEntryDAO extends DAOOperations {
    // methods
    public CommsLogEntry findCommsLogEntryByBarcode(String barcode) throws DAOException;

    public List findCommsLogListByPersonId(BigDecimal personId) throws DAOException;
    
    public void update(CommsLogEntry log) throws DAOException;
    
    public void merge(CommsLogEntry log) throws DAOException;
    
    public void insert(CommsLogEntry log) throws DAOException;
    
    public void insertMailingStatus(MailingStatusLink mailingStatus) throws DAOException;
    
    public void insertHecRejectReason(HecRejectReason rejectReason) throws DAOException;
    
    /**
     * Two overloads: this one loads the entry by its numeric id given as a string, and the next
     * works on an entry already in hand. Both set the IPN date to null and update the entry.
     */
    public void clearIpnDate(String commsLogId) throws DAOException;
    
    public void clearIpnDate(CommsLogEntry log) throws DAOException;
    
    public boolean isIpnDateExists(String commsLogId) throws DAOException;
    
    public void delete(CommsLogEntry log) throws DAOException;

    public List findCommsLogEntryforMailed651Letter(String commsLogId) throws DAOException;
    
    /**
     * Besides DAOException, this may raise MaxRecordsExceededException, which the implementation
     * rethrows from its paginated query executor.
     */
    public List find(CommsLogSearchQueryInfo searchQueryInfo) throws DAOException, MaxRecordsExceededException;

    public List findCommsLogEntryByForm(BigDecimal personId, String formId) throws DAOException;
    
    //Return the latest comm log record w/IPN Date
    //Most recent IPN NOL Reminder Letter Communication Log Entry:
    public List findCommsLogEntryLatestIPNDateByPerson(BigDecimal personId) throws DAOException;
    
    public List getEarliestCloseAppLetterAfterEnrollEndDate(BigDecimal personId, Date earliestdtfromeff)
    	throws DAOException;
    public List getMostRecentNotificationLetter(BigDecimal personId) throws DAOException;
}
