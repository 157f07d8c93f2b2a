package gov.va.med.esr.common.persistent.ccn.hibernate;

import gov.va.med.esr.common.persistent.ccn.CCNRegionDAO;
import gov.va.med.fw.persistent.hibernate.GenericDAOImpl;

/**
 * Data access to CCN regions through the generic operations and the region named queries.
 */
public class CCNRegionDAOImpl extends GenericDAOImpl implements CCNRegionDAO {
}
