package gov.va.med.esr.common.model.person;

import gov.va.med.esr.common.model.lookup.AssociationType;
import gov.va.med.esr.common.model.party.Address;
import gov.va.med.fw.model.AbstractKeyedEntity;

/**
 * A person associated with a veteran, such as a next of kin or an emergency contact, with the
 * type of the association and the associate's address.
 */
public class Association extends AbstractKeyedEntity {

	private static final long serialVersionUID = 6072150617354129905L;

	private AssociationType type;
	private Address address;

	public AssociationType getType() {
		return type;
	}

	public Address getAddress() {
		return address;
	}

	/**
	 * Sets the address and makes this association its owner.
	 */
	public void setAddress(Address address) {
		this.address = address;
		if (address != null) {
			address.setAssociation(this);
		}
	}
}
