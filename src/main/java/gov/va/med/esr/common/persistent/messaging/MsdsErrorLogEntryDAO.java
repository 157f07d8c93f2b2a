package gov.va.med.esr.common.persistent.messaging;

import gov.va.med.fw.persistent.DAOOperations;

/**
 * Data access to the military service data message error log through the generic operations.
 */
public interface MsdsErrorLogEntryDAO extends DAOOperations {
}
