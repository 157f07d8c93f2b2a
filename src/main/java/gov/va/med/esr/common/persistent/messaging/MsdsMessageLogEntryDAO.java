package gov.va.med.esr.common.persistent.messaging;

import gov.va.med.esr.common.model.messaging.MsdsMessageLogEntry;
import gov.va.med.esr.common.model.person.Person;
import gov.va.med.fw.model.EntityKey;
import gov.va.med.fw.persistent.DAOException;
import gov.va.med.fw.persistent.DAOOperations;
import gov.va.med.fw.persistent.MaxRecordsExceededException;
import gov.va.med.fw.service.pagination.SearchQueryInfo;

import java.math.BigDecimal;
import java.util.List;

/**
 * Query and parameter names used by the implementation. Each value is looked up by its exact
 * string, so it must match the name of a registered named query or a parameter placeholder within
 * one.
 */
public interface MsdsMessageLogEntryDAO extends DAOOperations {

    public static final String FIND_BY_IDENTIFIER = "MsdsMessageLogEntryQuery_Identifier";    
	public static final String FIND_BY_CONTROL_IDENTIFIER = "MsdsMessageLogEntryQuery_ControlIdentifier";    

	public static final String PARAM_IDENTIFIER = "identifier"; 
	public static final String PARAM_CONTROL_IDENTIFIER = "controlIdentifier";
	public static final String PARAM_STATION_NUMBER = "stationNumber";    
	
	/**
	 * Both this query and the clock-set query below bind the person under PARAM_PERSON_ID.
	 */
	public static final String FIND_BY_PERSON = "MsdsMessageLogEntryQuery_FindByPerson";
	public static final String FIND_CLOCK_SET_Query = "MsdsmessageLogEntryQuery_clock";
	public static final String FIND_COMPLETE_COUNT = "MsdsMessageLogEntryQuery_Complete";
	public static final String PARAM_PERSON_ID = "personId";
	public static final String PARAM_RETRANSMISSION_COUNT="retransmissionCount";
	public static final String PARAM_RETRANSMISSION_WAIT_PERIOD="retransmissionWaitPeriod";
	public static final String PARAM_MESSAGE_STATUS="messageStatus";
	public static final String PARAM_MESSAGE_TYPE="messageType";
	
	/**
     * Returns an MSDS Message Log Entry for an identifier. Returns null if
     * there is no MSDS Message Log Entry for the identifier.
     * 
     * @param identifier
     * @return MSDS Message Log Entry
     * @throws DAOException
     */
	MsdsMessageLogEntry getById(BigDecimal identifier) throws DAOException;

    /**
     * Returns an MSDS Message Log Entry for a control identifier. Returns null if
     * there is no MSDS Message Log Entry for the control identifier.
     * 
     * @param controlIdentifier
     * @return MSDS Message Log Entry
     * @throws DAOException
     */
	MsdsMessageLogEntry getByControlId(BigDecimal controlIdentifier) throws DAOException;

    /**
     * Returns the MSDS Message Log Entries for a person.
     * 
     * @param person
     * @return list of MSDS Message Log Entries
     * @throws DAOException
     */
	List find(Person person)throws DAOException;
	
	
	/**
	 * Returns the first row of the clock-set query for the person, or null when it yields none.
	 * The key value must be a BigDecimal.
	 */
	MsdsMessageLogEntry findClockSetEntry(EntityKey person)throws DAOException;
	
	/**
	 * Retrieves the Complete count as a Integer.
	 */
	
	Integer findCompleteCount (EntityKey person) throws DAOException;

	/**
	 * Retrieves MsdsMessageLogEntry based on different parameters in EMISMessageLogCriteria object.
	 * @param criteria
	 * @return
	 * @throws DAOException
	 * @throws MaxRecordsExceededException 
	 */
	List find(SearchQueryInfo criteria) throws DAOException,MaxRecordsExceededException;
	
}
