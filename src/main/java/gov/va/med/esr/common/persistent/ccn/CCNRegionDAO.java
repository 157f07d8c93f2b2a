package gov.va.med.esr.common.persistent.ccn;

import gov.va.med.fw.persistent.DAOOperations;

/**
 * Data access to CCN regions through the generic operations and the region named queries.
 */
public interface CCNRegionDAO extends DAOOperations {
}
