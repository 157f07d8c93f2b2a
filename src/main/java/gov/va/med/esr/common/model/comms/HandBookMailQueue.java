package gov.va.med.esr.common.model.comms;

import gov.va.med.esr.common.model.party.Address;
import gov.va.med.fw.model.AbstractKeyedEntity;

import java.math.BigDecimal;

/**
 * A handbook waiting in the mail queue for a person, with the address it goes to.
 */
public class HandBookMailQueue extends AbstractKeyedEntity {

	private static final long serialVersionUID = 1L;

	private BigDecimal personId;
	private Address address;

	/**
	 * The identifier as text, or null before the entry is saved.
	 */
	public String getId() {
		return getEntityKey() == null ? null : getEntityKey().getKeyValueAsString();
	}

	public BigDecimal getPersonId() {
		return personId;
	}

	public void setPersonId(BigDecimal personId) {
		this.personId = personId;
	}

	public Address getAddress() {
		return address;
	}

	public void setAddress(Address address) {
		this.address = address;
	}
}
