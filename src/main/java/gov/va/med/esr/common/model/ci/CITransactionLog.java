package gov.va.med.esr.common.model.ci;

import gov.va.med.fw.model.AbstractKeyedEntity;

/**
 * One entry of the contact-information transaction log: a change to a person's contact information
 * exchanged with the contact-information system, one entry an entity (address, phone or e-mail) of
 * the transaction.
 */
public class CITransactionLog extends AbstractKeyedEntity {

	private static final long serialVersionUID = 1L;

	/** The transaction id of the contact-information system. */
	private String txnId;

	/** The id this system gave the transaction. */
	private String esTxnId;

	/** The audit id of the transaction. */
	private String txAuditId;

	/** The kind of entity changed: Address, Phone or Email. */
	private String entityType;

	/** The id of the changed entity. */
	private String entityId;

	public String getTxnId() {
		return txnId;
	}

	public void setTxnId(String txnId) {
		this.txnId = txnId;
	}

	public String getEsTxnId() {
		return esTxnId;
	}

	public void setEsTxnId(String esTxnId) {
		this.esTxnId = esTxnId;
	}

	public String getTxAuditId() {
		return txAuditId;
	}

	public void setTxAuditId(String txAuditId) {
		this.txAuditId = txAuditId;
	}

	public String getEntityType() {
		return entityType;
	}

	public void setEntityType(String entityType) {
		this.entityType = entityType;
	}

	public String getEntityId() {
		return entityId;
	}

	public void setEntityId(String entityId) {
		this.entityId = entityId;
	}
}
