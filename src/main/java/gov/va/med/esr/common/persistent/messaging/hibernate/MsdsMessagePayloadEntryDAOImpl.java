/*
 * Looks up MSDS message payload entries by running named queries through the generic DAO and
 * keeping only the first row each returns, or null when there is none. Lookups by log entry and by
 * log id share one query and parameter, so both give the same result for the same id.
 */
package gov.va.med.esr.common.persistent.messaging.hibernate;

import gov.va.med.esr.common.model.messaging.MsdsMessageLogEntry;
import gov.va.med.esr.common.model.messaging.MsdsMessagePayloadEntry;
import gov.va.med.esr.common.persistent.messaging.MsdsMessagePayloadEntryDAO;
import gov.va.med.fw.persistent.DAOException;
import gov.va.med.fw.persistent.hibernate.GenericDAOImpl;

import java.math.BigDecimal;
import java.util.List;

/**
 * Hibernate-backed access to MsdsMessagePayloadEntry, through the named queries of the mapping.
 */
public class MsdsMessagePayloadEntryDAOImpl extends GenericDAOImpl implements MsdsMessagePayloadEntryDAO {

	public MsdsMessagePayloadEntry getById(BigDecimal identifier) throws DAOException {
		return first(findByNamedQueryAndNamedParam(FIND_BY_IDENTIFIER, PARAM_IDENTIFIER, identifier));
	}

	/**
	 * The payload of the log entry, or null when the entry has none.
	 */
	public MsdsMessagePayloadEntry find(MsdsMessageLogEntry msgLogEntry) throws DAOException {
		return first(findByNamedQueryAndNamedParam(FIND_BY_MSG_LOG_ID, PARAM_MSG_LOG_ID, msgLogEntry.getIdentifier()));
	}

	public MsdsMessagePayloadEntry findByMessageLogId(String msdsMessageLogId) throws DAOException {
		// new BigDecimal throws NumberFormatException on a non-numeric id, or NullPointerException
		// on null, before any query runs.
		return first(findByNamedQueryAndNamedParam(FIND_BY_MSG_LOG_ID, PARAM_MSG_LOG_ID, new BigDecimal(msdsMessageLogId)));
	}

	private MsdsMessagePayloadEntry first(List results) {
		return results.isEmpty() ? null : (MsdsMessagePayloadEntry) results.get(0);
	}
}
