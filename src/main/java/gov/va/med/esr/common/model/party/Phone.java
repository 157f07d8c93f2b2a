/*
 * Holds one phone number with its type and when and by what source it last changed; all fields are
 * plain and unchecked.
 */
package gov.va.med.esr.common.model.party;

import gov.va.med.esr.common.model.lookup.PhoneSourceOfChange;
import gov.va.med.esr.common.model.lookup.PhoneType;
import gov.va.med.fw.model.AbstractKeyedEntity;

import java.util.Date;

/**
 * A phone number of a person, with its type and when and by what source it last changed.
 */
public class Phone extends AbstractKeyedEntity {

	private static final long serialVersionUID = -5531386284419035622L;

	/**
	 * Person finds its home, mobile and temporary phones by this type's code, so a phone with a
	 * null type is never returned by those lookups.
	 */
	private PhoneType type;
	private String phoneNumber;
	private Date changeDate;
	private PhoneSourceOfChange sourceOfChange;

	public PhoneType getType() {
		return type;
	}

	public void setType(PhoneType type) {
		this.type = type;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public Date getChangeDate() {
		return changeDate;
	}

	public void setChangeDate(Date changeDate) {
		this.changeDate = changeDate;
	}

	/**
	 * No setter is declared for this field in this class.
	 */
	public PhoneSourceOfChange getSourceOfChange() {
		return sourceOfChange;
	}
}
