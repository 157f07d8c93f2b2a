package gov.va.med.esr.common.persistent.system;

import gov.va.med.fw.persistent.DAOOperations;

/**
 * Data access to the system parameters through the generic operations.
 */
public interface SystemParameterDAO extends DAOOperations {
}
