/*
 * Declares lookups for MSDS message payloads: by the payload's own identifier, by an owning
 * message log entry, or by a log entry id given as a String. It also holds the named query and
 * parameter names that an implementation binds.
 */
package gov.va.med.esr.common.persistent.messaging;

import gov.va.med.esr.common.model.messaging.MsdsMessageLogEntry;
import gov.va.med.esr.common.model.messaging.MsdsMessagePayloadEntry;
import gov.va.med.fw.persistent.DAOException;
import gov.va.med.fw.persistent.DAOOperations;

import java.math.BigDecimal;

public interface MsdsMessagePayloadEntryDAO extends DAOOperations {

    public static final String FIND_BY_IDENTIFIER = "MsdsMessagePayloadEntryQuery_Identifier";
    public static final String PARAM_IDENTIFIER = "identifier";
    
    /**
     * Named query and parameter used for lookups keyed by the owning message log entry's id.
     */
    public static final String FIND_BY_MSG_LOG_ID = "MsdsMessagePayloadEntryQuery_FindByMsdsMessageLogId";
    public static final String PARAM_MSG_LOG_ID = "msdsMessageLogId";    

	public MsdsMessagePayloadEntry getById(BigDecimal identifier) throws DAOException;

	public MsdsMessagePayloadEntry find(MsdsMessageLogEntry msgLogEntry) throws DAOException;
	
    /**
     * Gets a payload by MsdsMessageLogId.
     * @param msdsMessageLogId
     * @return
     * @throws DAOException
     */
    public MsdsMessagePayloadEntry findByMessageLogId(String msdsMessageLogId) throws DAOException;	
}
