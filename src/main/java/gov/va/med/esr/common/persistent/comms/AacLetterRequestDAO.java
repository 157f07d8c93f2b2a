/*
 * Declares the data-access contract for AacLetterRequest records. It offers single-record lookups
 * by id, unique code or person id, and List-returning lookups by party, log id, request-id range
 * or letter category. It also covers insert, delete and merge writes. Every operation reports
 * failure as DAOException, and setDao accepts a DAOOperations instance.
 */
package gov.va.med.esr.common.persistent.comms;

import gov.va.med.esr.common.model.comms.AacLetterRequest;
import gov.va.med.fw.persistent.DAO;
import gov.va.med.fw.persistent.DAOException;
import gov.va.med.fw.persistent.DAOOperations;

import java.math.BigDecimal;
import java.util.List;

public interface AacLetterRequestDAO extends DAO {
    public void setDao(DAOOperations dao);

    // methods
    public AacLetterRequest findAacLetterRequestById(BigDecimal aacLetterRequestId) throws DAOException;

    public AacLetterRequest findAacLetterRequestByUniqueCode(String uniqueCode) throws DAOException;
    
    public List findAacLetterRequestByPartyId(BigDecimal partyId) throws DAOException;

    public List findAacLetterRequestBetweenRequestIds(BigDecimal minRequestId, BigDecimal maxRequestId)
	    throws DAOException;
    
    /**
     * Takes the same two request-id bounds as the method above, plus an int batchSize that further
     * limits the lookup.
     */
    public List findAacLetterRequestBetweenRequestIdsByBatch(BigDecimal minRequestId, BigDecimal maxRequestId, int batchSize)
    throws DAOException;
    
    public List findAacLetterRequestsByLogId(BigDecimal logId) throws DAOException;

    public void insert(AacLetterRequest request) throws DAOException;

    public void deleteById(AacLetterRequest request) throws DAOException;

    public void mergeObject(AacLetterRequest request) throws DAOException;

    public List findCmsLetterRequests() throws DAOException;

	public List findPlcLetterRequests()throws DAOException;

	public List findCcLetterRequests()throws DAOException;

	public AacLetterRequest findPlcComLetterRequests(BigDecimal personId) throws DAOException;
}
