package gov.va.med.esr.common.persistent.messaging.hibernate;

import gov.va.med.esr.common.persistent.messaging.MsdsErrorLogEntryDAO;
import gov.va.med.fw.persistent.hibernate.GenericDAOImpl;

/**
 * Hibernate-backed access to the MSDS message error log, through the generic operations.
 */
public class MsdsErrorLogEntryDAOImpl extends GenericDAOImpl implements MsdsErrorLogEntryDAO {
}
