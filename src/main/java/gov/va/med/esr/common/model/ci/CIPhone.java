package gov.va.med.esr.common.model.ci;

import gov.va.med.fw.model.AbstractKeyedEntity;

/**
 * A phone number carried by a contact-information transaction.
 */
public class CIPhone extends AbstractKeyedEntity {

	private static final long serialVersionUID = 1L;

	/** The transaction id of the contact-information system. */
	private String txnId;

	/** The phone type code. */
	private String phoneType;

	/** The phone number. */
	private String phoneNumber;

	public String getTxnId() {
		return txnId;
	}

	public void setTxnId(String txnId) {
		this.txnId = txnId;
	}

	public String getPhoneType() {
		return phoneType;
	}

	public void setPhoneType(String phoneType) {
		this.phoneType = phoneType;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}
}
