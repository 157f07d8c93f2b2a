package gov.va.med.esr.common.model.party;

import gov.va.med.esr.common.infra.ImpreciseDate;
import gov.va.med.esr.common.model.lookup.AddressChangeSource;
import gov.va.med.esr.common.model.lookup.BadAddressReason;
import gov.va.med.esr.common.model.lookup.VAFacility;
import gov.va.med.esr.common.model.person.Association;

import java.util.Collection;
import java.util.Date;
import java.util.Iterator;

/**
 * An address of a person or of an association: the address fields, when and where it changed,
 * the period it applies to, a bad-address reason and a phone number given with it.
 */
public class Address extends SimpleAddress {

	private static final long serialVersionUID = 4391815312203472513L;

	private Association association;
	private BadAddressReason badAddressReason;
	private Date changeDate;
	private VAFacility changeSite;
	private AddressChangeSource changeSource;
	private ImpreciseDate startDate;
	private ImpreciseDate endDate;
	private String phoneNumber;
	private boolean active;

	/**
	 * @return the first address of the given type code in the collection, or null
	 */
	public static Address getAddressOfType(Collection addresses, String typeCode) {
		if (addresses == null || typeCode == null) {
			return null;
		}
		for (Iterator i = addresses.iterator(); i.hasNext();) {
			Object o = i.next();
			if (o instanceof Address) {
				Address address = (Address) o;
				if (address.getType() != null && typeCode.equals(address.getType().getCode())) {
					return address;
				}
			}
		}
		return null;
	}

	/**
	 * @return the association this address belongs to, or null for an address of a person
	 */
	public Association getAssociation() {
		return association;
	}

	public void setAssociation(Association association) {
		this.association = association;
	}

	public BadAddressReason getBadAddressReason() {
		return badAddressReason;
	}

	public void setBadAddressReason(BadAddressReason badAddressReason) {
		this.badAddressReason = badAddressReason;
	}

	public Date getChangeDate() {
		return changeDate;
	}

	public void setChangeDate(Date changeDate) {
		this.changeDate = changeDate;
	}

	public VAFacility getChangeSite() {
		return changeSite;
	}

	public AddressChangeSource getChangeSource() {
		return changeSource;
	}

	public void setChangeSource(AddressChangeSource changeSource) {
		this.changeSource = changeSource;
	}

	public ImpreciseDate getStartDate() {
		return startDate;
	}

	public ImpreciseDate getEndDate() {
		return endDate;
	}

	public void setEndDate(ImpreciseDate endDate) {
		this.endDate = endDate;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public boolean isActive() {
		return active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}
}
