/*
 * Runs the CI transaction log lookups as Hibernate named queries, binding values by name through
 * the template inherited from GenericDAOImpl. The two single-entry finders return the first row of
 * the result or null when there is none; the list finders return the query's list as given. Each
 * query or save failure is wrapped in DAOException. saveOrUpdate writes any object through the
 * template without flushing.
 */
package gov.va.med.esr.common.persistent.ci.hibernate;

import gov.va.med.esr.common.model.ci.CIAddress;
import gov.va.med.esr.common.model.ci.CIEmail;
import gov.va.med.esr.common.model.ci.CIPhone;
import gov.va.med.esr.common.model.ci.CITransactionLog;
import gov.va.med.esr.common.persistent.ci.CITransactionLogDAO;
import gov.va.med.fw.persistent.DAOException;
import gov.va.med.fw.persistent.hibernate.GenericDAOImpl;

import java.math.BigDecimal;
import java.util.List;

public class CITransactionLogDAOImpl extends GenericDAOImpl implements CITransactionLogDAO {

	/**
	 * These must match named queries defined in the Hibernate mappings, or the lookup fails and is
	 * wrapped in DAOException.
	 */
	private static final String FIND_BY_TXID_AND_ETYPE = "findByTxnIdAndEntityType";
	private static final String FIND_BY_TXID_AND_IDTYPE = "findByTxnIdAndEntityIdAndType";
	private static final String FIND_BY_TXID_AND_ADDRESS = "findAddressByTxnId";
	private static final String FIND_BY_TXID_AND_PHONE = "findPhoneByTxnId";
	private static final String FIND_BY_TXID_AND_EMAIL = "findEmailByTxnId";
	private static final String FIND_BY_ESTXID = "findByESTxnId";
	private static final String FIND_BY_TX_AUDIT_ID = "findByTxAuditId";
	
	
	/**
	 * Every query binds its id under "txnId", including the ES transaction id and audit id
	 * lookups, so those named queries must declare a parameter of that name.
	 */
	private static final String TXID_PARAM = "txnId";
	private static final String ETYPE_PARAM = "entityType";
	private static final String ETYPE_ID = "entityId";

	
	private static final long serialVersionUID = 1L;

	@Override
	public CITransactionLog find(String ciTxnId, BigDecimal entityId,
			String entiryType) {
		// not implemented yet
		return null;
	}

	/**
	 * Finds the first log entry matching the transaction id and entity type.
	 * 
	 * @param txId Transaction id
	 * @param entityType the type
	 * @return the log entry if found
	 * @throws DAOException
	 */
	@Override
	public CITransactionLog findByTxIdandEntityType(String txId,
			String entityType) throws DAOException {
		CITransactionLog logEntry = null;

		// Names and values pair by position: "txnId" gets txId and "entityType" gets entityType.
		String[] params = {TXID_PARAM, ETYPE_PARAM};
		Object[] values = {txId, entityType};
		List<CITransactionLog> objList = null;
		try {
			logger.debug("calling findByNamedQueryAndNamedParam");
			objList = (List<CITransactionLog>) getHibernateTemplate().findByNamedQueryAndNamedParam(FIND_BY_TXID_AND_ETYPE, params, values);
			
			// A null or empty result returns null rather than throwing.
			if (objList == null || objList.size()==0){
				logger.debug("Log entry not found");
				return logEntry;
			}
			if(objList!=null && objList.size() > 0) {
				logger.debug("objList.size is: " + Integer.toString(objList.size()));
				// With several matches only the first is kept; which one depends on the named
				// query's ordering.
				logEntry = objList.get(0);
			}
			
			
		} catch (Exception e) {
			throw new DAOException("Failed to find CITransactionLog by TxId", e);
		}
		return logEntry;
	}

	@Override
	public CITransactionLog findByTxIdandEntityIdAndType(String txId,
			String entityType, String entityId) throws DAOException {
		CITransactionLog logEntry = null;

		String[] params = {TXID_PARAM, ETYPE_PARAM, ETYPE_ID};
		// Values follow the params order, so entityId is bound to "entityId" as the String passed
		// in.
		Object[] values = {txId, entityType, entityId};
		List<CITransactionLog> objList = null;
		try {
			logger.debug("calling findByNamedQueryAndNamedParam");
			objList = (List<CITransactionLog>) getHibernateTemplate().findByNamedQueryAndNamedParam(
					FIND_BY_TXID_AND_IDTYPE, params, values);
			
			if (objList == null || objList.size()==0){
				logger.debug("Log entry not found");
				return logEntry;
			}
			if(objList!=null && objList.size() > 0) {
				logger.debug("objList.size is: " + Integer.toString(objList.size()));
				logEntry = objList.get(0);
			}
			
			
		} catch (Exception e) {
			throw new DAOException("Failed to find CITransactionLog by TxId", e);
		}
		return logEntry;
	}

	
	@Override
	public List<CIAddress> findAddressByTxId(String txId) throws DAOException {
		List<CIAddress> logEntry = null;

		String[] params = {TXID_PARAM};
		Object[] values = {txId};
		try {
			logger.debug("calling findByNamedQueryAndNamedParam");
			// The template's list is returned without a null check, so callers get an empty list
			// when no addresses match.
			logEntry = (List<CIAddress>) getHibernateTemplate().findByNamedQueryAndNamedParam(
					FIND_BY_TXID_AND_ADDRESS, params, values);
			
		} catch (Exception e) {
			throw new DAOException("Failed to find CITransactionLog by TxId", e);
		}
		return logEntry;
	}
	
	@Override
	public List<CIPhone> findPhoneByTxId(String txId) throws DAOException {
		List<CIPhone> logEntry = null;

		String[] params = {TXID_PARAM};
		Object[] values = {txId};
		try {
			logger.debug("calling findByNamedQueryAndNamedParam");
			// Same shape as the address lookup, with the phone named query and the id bound to
			// "txnId".
			logEntry = (List<CIPhone>) getHibernateTemplate().findByNamedQueryAndNamedParam(
					FIND_BY_TXID_AND_PHONE, params, values);
			
		} catch (Exception e) {
			throw new DAOException("Failed to find CITransactionLog by TxId", e);
		}
		return logEntry;
	}
	
	@Override
	public List<CIEmail> findEmailByTxId(String txId) throws DAOException {
		List<CIEmail> logEntry = null;

		String[] params = {TXID_PARAM};
		Object[] values = {txId};
		try {
			logger.debug("calling findByNamedQueryAndNamedParam");
			// Same shape again, with the email named query.
			logEntry = (List<CIEmail>) getHibernateTemplate().findByNamedQueryAndNamedParam(
					FIND_BY_TXID_AND_EMAIL, params, values);
			
		} catch (Exception e) {
			throw new DAOException("Failed to find CITransactionLog by TxId", e);
		}
		return logEntry;
	}

	@Override
	public List<CITransactionLog> findByESTxId(String esTxId)
			throws DAOException {
		CITransactionLog logEntry = null;
		List<CITransactionLog> objList = null;
		String[] params = {TXID_PARAM};
		Object[] values = {esTxId};
		try {
			// The ES transaction id is bound under "txnId", not a separate parameter name.
			objList = (List<CITransactionLog>) getHibernateTemplate().findByNamedQueryAndNamedParam(FIND_BY_ESTXID, params, values);
			
			if (objList == null || objList.size()==0){
				logger.debug("CITransactionLog entries not found");
				// An empty result is returned as is, so callers see an empty list rather than null
				// when the query yields one.
				return objList;
			}
			if(objList!=null && objList.size() > 0) {
				logger.debug("CITransactionLog objList.size is: " + Integer.toString(objList.size()));
			}
			
			
		} catch (Exception e) {
			throw new DAOException("Failed to find CITransactionLog by ES TxId", e);
		}
		return objList;
	}

	@Override
	public List<CITransactionLog> findByTxAuditId(String txAuditId) throws DAOException {
		CITransactionLog logEntry = null;
		List<CITransactionLog> objList = null;
		String[] params = {TXID_PARAM};
		Object[] values = {txAuditId};
		try {
			// The audit id is also bound under "txnId", so the named query findByTxAuditId must
			// declare that parameter.
			objList = (List<CITransactionLog>) getHibernateTemplate().findByNamedQueryAndNamedParam(FIND_BY_TX_AUDIT_ID, params, values);
			
			if (objList == null || objList.size()==0){
				logger.debug("CITransactionLog entries not found");
				return objList;
			}
			if(objList!=null && objList.size() > 0) {
				logger.debug("CITransactionLog objList.size is: " + Integer.toString(objList.size()));
			}
			
			
		} catch (Exception e) {
			throw new DAOException("Failed to find CITransactionLog by ES TxId", e);
		}
		return objList;
	}

	@Override
	public void saveOrUpdate(Object adr) throws DAOException {
		try {
			// No flush follows, so the write reaches the database at the session's next flush, and
			// errors raised then do not pass through this catch.
			getHibernateTemplate().saveOrUpdate(adr);

		} catch (Exception e) {
			throw new DAOException("Failed to save CITransactionLog by ES TxId",
					e);
		}

	}

}
