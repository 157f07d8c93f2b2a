package gov.va.med.esr.common.persistent.system.hibernate;

import gov.va.med.esr.common.persistent.system.SystemParameterDAO;
import gov.va.med.fw.persistent.hibernate.GenericDAOImpl;

/**
 * Data access to the system parameters through the generic operations and the named queries of
 * the mappings.
 */
public class SystemParameterDAOImpl extends GenericDAOImpl implements SystemParameterDAO {
}
