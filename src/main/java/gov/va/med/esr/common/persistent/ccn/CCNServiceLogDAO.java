/*
 * Declares the data access contract for CCN service log entries, the entries and data received
 * back from contractors, and the records of file transfers. The string constants are either
 * parameter names or names of stored queries. Each query name lists in its suffix the filters it
 * combines: ID for contractor, TYP for transmission type, STS for transmission status, DT for date
 * and PRS for person. Most lookups come in pairs, one taking a BigDecimal id and one an EntityKey.
 * Every method declares DAOException, and the paged find method also declares
 * MaxRecordsExceededException.
 */
package gov.va.med.esr.common.persistent.ccn;

import gov.va.med.esr.common.model.ccn.CCNContractor;
import gov.va.med.esr.common.model.ccn.CCNFileTransfer;
import gov.va.med.esr.common.model.ccn.CCNReceivedServiceLogEntry;
import gov.va.med.esr.common.model.ccn.CCNServiceData;
import gov.va.med.esr.common.model.ccn.CCNServiceLogEntry;
import gov.va.med.esr.common.model.comms.HistoricGeocodeStation;
import gov.va.med.esr.common.model.ee.HistoricVcEligibility;
import gov.va.med.esr.common.model.lookup.CCNTransmissionStatusType;
import gov.va.med.esr.common.model.lookup.CCNTransmissionType;
import gov.va.med.esr.common.model.party.HistoricAddress;
import gov.va.med.esr.common.model.person.HistoricPreferredFacility;
import gov.va.med.esr.common.model.person.Person;
import gov.va.med.fw.model.EntityKey;
import gov.va.med.fw.persistent.DAOException;
import gov.va.med.fw.persistent.DAOOperations;
import gov.va.med.fw.persistent.MaxRecordsExceededException;
import gov.va.med.fw.service.pagination.SearchQueryInfo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Data access operations for CCN service log entries, received data and file transfers.
 */
public interface CCNServiceLogDAO
    extends DAOOperations
{

    /**
     * The constants from here to XMIT_DT are parameter names bound into the queries below, so each
     * must match the placeholder name used in the query definition.
     */
    public static String ID = "id";
    public static String LOG_ENTRY_ID = "logEntryId";
    public static String FILE_TRANSFER_ID = "ccnFileTransferId";
    public static String FILENAME = "name";
    public static String FILE_TRANSFER_STATUS = "ccnFileStatus";
    public static String CONTR_ID = "contractorId";
    public static String PERS_ID = "personId";
    public static String XMIT_TP_ID = "transmitTypeId";
    public static String XMIT_STS_ID = "transmitStatusId";
    public static String XMIT_DT = "transmitDate";
    /**
     * The constants from here on name stored queries. Renaming one breaks lookup by that name
     * unless the definition is renamed too.
     */
    public static String FIND_CCN_FILE_XFER_BY_ID = "CCNFileTransferQuery_findCcnfileTransferByid";
    public static String FIND_CCN_FILE_XFER_BY_NAME = "CCNFileTransferQuery_findCcnfileTransferByFilename";
    public static String FIND_CCN_FILE_XFER_BY_XFER_STS = "CCNFileTransferQuery_findCcnfileTransferByFileStatus";
    public static String FIND_CCN_SVC_LOG_BY_XMIT_DT = "CCNServiceLogEntryQuery_findByTransmissionDate";
    public static String FIND_CCN_SVC_LOG_BY_XMIT_TYP_ID = "CCNServiceLogEntryQuery_findByTransmissionType";
    public static String FIND_CCN_SVC_LOG_BY_XMIT_STS_ID = "CCNServiceLogEntryQuery_findByTransmissionStatusType";
    public static String FIND_BY_CONTRACTOR_ID = "CCNContractorQuery_findByContractorId";

    /**
     * Queries that fetch a single entry, or the received entries and data that belong to one log
     * entry.
     */
    public static String FIND_CCN_SVC_LOG_BY_ID = "CCNServiceLogEntryQuery_getByLogEntryId";
    public static String FIND_CCN_SVC_LOG_BY_PRSN_ID = "CCNServiceLogEntryQuery_findByPersonId";
    /**
     * Holds the same query name as FIND_CCN_SVC_LOG_BY_PRSN_ID, so both constants select the same
     * stored query.
     */
    public static String FIND_CCN__RCVD_SVC_LOG_BY_PRSN_ID = "CCNServiceLogEntryQuery_findByPersonId";
    public static String FIND_CCN_RCVD_SVC_LOG_BY_ID = "CCNReceivedServiceLogEntryQuery_getReceivedServiceLogEntryById";
    public static String FIND_CCN_RCVD_SVC_LOG_BY_LOG_ID = "CCNReceivedServiceLogEntryQuery_getReceivedServiceLogEntryByEntryId";
    public static String FIND_CCN_RCVD_SVC_DATA_BY_LOG_ID = "CCNReceivedServiceDataQuery_getReceivedServiceDataByEntryId";

    /**
     * Combined searches over transmission date, status and person. The suffix order in the
     * constant name does not always match the order in the query name; for example STS_PRS maps to
     * findByStatusPerson.
     */
    public static String FIND_CCN_SVC_LOG_BY_PRS_DT = "CCNServiceLogEntryQuery_findByXmitDateAndPerson";
    public static String FIND_CCN_SVC_LOG_BY_DT_STS = "CCNServiceLogEntryQuery_findByXmitDateStatus";
    public static String FIND_CCN_SVC_LOG_BY_STS_PRS = "CCNServiceLogEntryQuery_findByStatusPerson";
    public static String FIND_CCN_SVC_LOG_BY_DT_STS_PRS = "CCNServiceLogEntryQuery_findByStatusDatePerson";

    /**
     * Combined searches that start from the transmission type.
     */
    public static String FIND_CCN_SVC_LOG_BY_TYP_DT = "CCNServiceLogEntryQuery_findByTypeDate";
    public static String FIND_CCN_SVC_LOG_BY_TYP_PRS = "CCNServiceLogEntryQuery_findByTypePerson";
    public static String FIND_CCN_SVC_LOG_BY_TYP_PRS_DT = "CCNServiceLogEntryQuery_findByTypePersonDate";

    /**
     * Combined searches over status and type, with date and person added as the suffix shows.
     */
    public static String FIND_CCN_SVC_LOG_BY_STS_TYP = "CCNServiceLogEntryQuery_findByStatusType";
    public static String FIND_CCN_SVC_LOG_BY_STS_TYP_DT = "CCNServiceLogEntryQuery_findByStatusTypeDate";
    public static String FIND_CCN_SVC_LOG_BY_STS_TYP_PRS = "CCNServiceLogEntryQuery_findByStatusTypePerson";
    public static String FIND_CCN_SVC_LOG_BY_STS_TYP_DT_PRS = "CCNServiceLogEntryQuery_findByStatusTypeDatePerson";

    /**
     * Combined searches that start from the contractor id. Each added suffix adds one filter,
     * ending with the query that uses every parameter.
     */
    public static String FIND_CCN_SVC_LOG_BY_ID_DT = "CCNServiceLogEntryQuery_findByIDDate";
    public static String FIND_CCN_SVC_LOG_BY_ID_PRS = "CCNServiceLogEntryQuery_findByIDPerson";
    public static String FIND_CCN_SVC_LOG_BY_ID_PRS_DT = "CCNServiceLogEntryQuery_findByIDPersonDate";
    public static String FIND_CCN_SVC_LOG_BY_ID_STS = "CCNServiceLogEntryQuery_findByIDStatus";
    public static String FIND_CCN_SVC_LOG_BY_ID_STS_DT = "CCNServiceLogEntryQuery_findByIDStatusDate";
    public static String FIND_CCN_SVC_LOG_BY_ID_STS_PRS = "CCNServiceLogEntryQuery_findByIDStatusPerson";
    public static String FIND_CCN_SVC_LOG_BY_ID_STS_PRS_DT = "CCNServiceLogEntryQuery_findByIDStatusPersonDate";
    public static String FIND_CCN_SVC_LOG_BY_ID_TYP = "CCNServiceLogEntryQuery_findByIDType";
    public static String FIND_CCN_SVC_LOG_BY_ID_TYP_DT = "CCNServiceLogEntryQuery_findByIDTypeDate";
    public static String FIND_CCN_SVC_LOG_BY_ID_TYP_PRS = "CCNServiceLogEntryQuery_findByIDTypePerson";
    public static String FIND_CCN_SVC_LOG_BY_ID_TYP_PRS_DT = "CCNServiceLogEntryQuery_findByIDTypePersonDate";
    public static String FIND_CCN_SVC_LOG_BY_ID_TYP_STS = "CCNServiceLogEntryQuery_findByIDTypeStatus";
    public static String FIND_CCN_SVC_LOG_BY_ID_DT_TYP_STS = "CCNServiceLogEntryQuery_findByIDDateTypeStatus";
    public static String FIND_CCN_SVC_LOG_BY_ID_TYP_STS_PRS = "CCNServiceLogEntryQuery_findByIDTypeStatusPerson";
    public static String FIND_CCN_SVC_LOG_BY_ALL_PARAMS = "CCNServiceLogEntryQuery_findByAllParameters";

    /**
     * Queries for a transmission status type by id, and for received entries and data filtered by
     * contractor, or by contractor and service together.
     */
    public static String FIND_CCN_TRANS_STS_TYP = "ccnTransmissionStatusType_GetById";
    public static String FIND_RCVD_BY_CONTR_ID = "CCNReceivedServiceLogEntryQuery_findByContractorId";
    public static String FIND_RCVD_BY_SVC_ID_AND_CONTR_ID =
        "CCNReceivedServiceDataQuery_findByContractorIdAndServiceId";


    /**
     * Returns a raw List, as do several methods below, so element types are not checked and
     * callers must cast each element.
     */
    List findByLogEntryId (BigDecimal ccnrecievedLogEntryId)
        throws DAOException;


    /**
     * Takes an EntityKey instead of a BigDecimal; the same pairing recurs in the methods that
     * follow.
     */
    List findByLogEntryKey (EntityKey ccnRcvdLogEntryKey)
        throws DAOException;


    List findReceivedDataByEntryId (BigDecimal ccnReceivedDataId)
        throws DAOException;


    List findReceivedDataByLogEntryKey (EntityKey ccnRcvdLogEntryKey)
        throws DAOException;


    /**
     * Returns the service data for one log entry instead of the entry itself; findLogEntry returns
     * the entry.
     */
    CCNServiceData findLogEntryData (BigDecimal logEntryId)
        throws DAOException;


    CCNServiceLogEntry findLogEntry (BigDecimal entryId)
        throws DAOException;


    CCNServiceLogEntry findLogEntryByKey (EntityKey logEntryKey)
        throws DAOException;


    CCNServiceData findLogEntryDataByKey (EntityKey logEntryKey)
        throws DAOException;


    /**
     * Overloaded with a BigDecimal version below. The two differ only in parameter type, so a null
     * argument must be cast to pick one.
     */
    ArrayList<CCNReceivedServiceLogEntry> findReceivedServicLogEntriesForContractor (EntityKey contractorKey)
        throws DAOException;


    ArrayList<CCNReceivedServiceLogEntry> findReceivedServicLogEntriesForContractor (BigDecimal contractorId)
        throws DAOException;


    ArrayList<CCNReceivedServiceLogEntry> findReceivedServiceLogEntriesForLogEntry (EntityKey logEntryKey)
        throws DAOException;


    ArrayList<CCNReceivedServiceLogEntry> findReceivedServiceLogEntriesForPerson (EntityKey personKey)
        throws DAOException;


    ArrayList<CCNServiceLogEntry> findServiceLogEntriesForPerson (EntityKey personKey)
        throws DAOException;


    /**
     * Status and type are passed as BigDecimal ids rather than lookup objects.
     */
    ArrayList<CCNServiceLogEntry> findServiceLogEntriesByTransmissionType (BigDecimal transmissionType)
        throws DAOException;


    ArrayList<CCNServiceLogEntry> findServiceLogEntriesByTransmissionStatusType (BigDecimal transmissionStatusType)
        throws DAOException;


    /**
     * The date is passed as a String, so the caller must supply it in whatever form the date query
     * expects.
     */
    List findServiceLogEntriesByTransmissionDate (String thisDate)
        throws DAOException;


    /**
     * Pairs a search type string with contractor, person, status and transmission type filters;
     * the combined query names above cover these filter sets.
     */
    List getServiceLogEntriesByParameters (String searchTYpe,
        CCNContractor contractor,
        Person person,
        CCNTransmissionStatusType statusType,
        CCNTransmissionType type)
        throws DAOException;


    CCNFileTransfer findFileTransferById (EntityKey fileTransferKey)
        throws DAOException;


    List findFileTransfersByFilename (String filename)
        throws DAOException;


    List findFileTransfersByFileStatus (EntityKey fileStatusKey)
        throws DAOException;


    /**
     * Paged search driven by SearchQueryInfo. MaxRecordsExceededException is declared separately
     * from DAOException, so callers must handle it on its own.
     */
    List find (SearchQueryInfo searchQuery)
        throws DAOException, MaxRecordsExceededException;


    /**
     * An overload without a contractor or search type, filtering by person, status and
     * transmission type only.
     */
    List getServiceLogEntriesByParameters (Person person,
        CCNTransmissionStatusType statusType,
        CCNTransmissionType transType)
        throws DAOException;


    /**
     * Like the entry searches above but takes no transmission type, only a person and a status
     * type.
     */
    List getServiceLogEntriesByParametersAllUnsent (Person person,
        CCNTransmissionStatusType statusType)
        throws DAOException;


    /**
     * Each historic lookup takes its key as a String and returns a single historic record.
     */
    HistoricAddress getHistoricAddressData (String addressId)
        throws DAOException;


    HistoricVcEligibility getHistoricEligibilityData (String unitNumber)
        throws DAOException;


    HistoricPreferredFacility getHistoricPrefFacilityData (String preferredFacilityId)
        throws DAOException;


    HistoricGeocodeStation getHistoricGeoStationData (String thisVistaId)
        throws DAOException;


    /**
     * Loads a status type by its BigDecimal id, as the query named in FIND_CCN_TRANS_STS_TYP does.
     */
    CCNTransmissionStatusType getStatusType (BigDecimal ccnTransmissionStatusTypeId)
        throws DAOException;


    CCNReceivedServiceLogEntry findReceivedDataById (BigDecimal receivedLogEntryId)
        throws DAOException;


    /**
     * Despite its name, it takes a log entry id and returns a CCNServiceLogEntry.
     */
    CCNServiceLogEntry findByReceivedLogEntry (BigDecimal logEntryId)
        throws DAOException;


    /**
     * Returns contractors as plain strings for a service type, not as CCNContractor objects.
     */
    ArrayList<String> getContractors (String serviceType)
        throws DAOException;


    /**
     * A person and status variant alongside the all-unsent variant above.
     */
    List getServiceLogEntriesByParametersSentEligible (Person person,
        CCNTransmissionStatusType statusType)
        throws DAOException;


    /**
     * Takes only a person and returns a raw List.
     */
    List getVCAdmin (Person person)
        throws DAOException;


    /**
     * Takes only a person, with no status argument, unlike the unsent and eligible variants.
     */
    List getServiceLogEntriesByParametersAllSent (Person person)
        throws DAOException;

}
