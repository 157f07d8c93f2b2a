package gov.va.med.esr.common.model.ci;

import gov.va.med.fw.model.AbstractKeyedEntity;

/**
 * An e-mail address carried by a contact-information transaction.
 */
public class CIEmail extends AbstractKeyedEntity {

	private static final long serialVersionUID = 1L;

	/** The transaction id of the contact-information system. */
	private String txnId;

	/** The e-mail address. */
	private String emailAddress;

	public String getTxnId() {
		return txnId;
	}

	public void setTxnId(String txnId) {
		this.txnId = txnId;
	}

	public String getEmailAddress() {
		return emailAddress;
	}

	public void setEmailAddress(String emailAddress) {
		this.emailAddress = emailAddress;
	}
}
