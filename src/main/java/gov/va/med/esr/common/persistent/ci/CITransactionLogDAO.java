/*
 * Declares lookups of CI transaction log entries by transaction id, entity type and entity id,
 * lookups of the CI address, phone and email records tied to a transaction id, and a saveOrUpdate
 * that takes any object. Every method but find declares DAOException for failures.
 */
package gov.va.med.esr.common.persistent.ci;

import gov.va.med.esr.common.model.ci.CIAddress;
import gov.va.med.esr.common.model.ci.CIEmail;
import gov.va.med.esr.common.model.ci.CIPhone;
import gov.va.med.esr.common.model.ci.CITransactionLog;
import gov.va.med.fw.persistent.DAOException;
import gov.va.med.fw.persistent.DAOOperations;

import java.math.BigDecimal;
import java.util.List;

public interface CITransactionLogDAO extends DAOOperations {

	public CITransactionLog find (String ciTxnId, BigDecimal entityId, String entiryType);
	public CITransactionLog findByTxIdandEntityType (String txId, String entityType) throws DAOException;
	/**
	 * Parameters come as transaction id, entity type, then entity id, and the entity id is a
	 * String here.
	 */
	public CITransactionLog findByTxIdandEntityIdAndType (String txId, String entityType, String entityId) throws DAOException;
	public List<CIAddress> findAddressByTxId (String txId) throws DAOException;
	public List<CIPhone> findPhoneByTxId (String txId) throws DAOException;
	public List<CIEmail> findEmailByTxId (String txId) throws DAOException;
	public List<CITransactionLog> findByESTxId (String esTxId) throws DAOException;
	public List<CITransactionLog>  findByTxAuditId (String txAuditId) throws DAOException;
	/**
	 * Accepts any persistent object, not just log entries, such as the address, phone and email
	 * records found above.
	 */
	public void saveOrUpdate (Object o) throws DAOException;
	
}
