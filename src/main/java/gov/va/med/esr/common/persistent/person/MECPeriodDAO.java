/*
 * Declares person-scoped lookups for MEC period records: all of a person's periods, those matching
 * a date, the latest entry for a person key, and records to process between a scheduled start and
 * end. Dates are passed as Strings.
 */
package gov.va.med.esr.common.persistent.person;

import gov.va.med.esr.common.model.ee.MECPeriod;
import gov.va.med.fw.model.EntityKey;
import gov.va.med.fw.persistent.DAOException;
import gov.va.med.fw.persistent.DAOOperations;

import java.math.BigDecimal;
import java.util.List;

public interface MECPeriodDAO extends DAOOperations {
    List getByPersonId(BigDecimal personId) throws DAOException;
    List getMECRecordsToProcess(String schedFromDate, String schedEndDate) throws DAOException;	
    List getMECPeriodByDate(BigDecimal personId, String date) throws DAOException;
    
    /**
     * Gets latest MecPeriod entry
     * @return
     * @throws DAOException
     */
    public MECPeriod getLatestMecPeriodEntry (EntityKey personId) throws DAOException;
    
}
