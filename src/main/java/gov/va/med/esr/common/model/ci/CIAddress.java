package gov.va.med.esr.common.model.ci;

import gov.va.med.fw.model.AbstractKeyedEntity;

/**
 * An address carried by a contact-information transaction.
 */
public class CIAddress extends AbstractKeyedEntity {

	private static final long serialVersionUID = 1L;

	/** The transaction id of the contact-information system. */
	private String txnId;

	/** The address type code. */
	private String addressType;

	/** The first address line. */
	private String line1;

	/** The city. */
	private String city;

	/** The state code. */
	private String state;

	/** The zip code. */
	private String zipCode;

	public String getTxnId() {
		return txnId;
	}

	public void setTxnId(String txnId) {
		this.txnId = txnId;
	}

	public String getAddressType() {
		return addressType;
	}

	public void setAddressType(String addressType) {
		this.addressType = addressType;
	}

	public String getLine1() {
		return line1;
	}

	public void setLine1(String line1) {
		this.line1 = line1;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getZipCode() {
		return zipCode;
	}

	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}
}
