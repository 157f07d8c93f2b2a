package gov.va.med.esr.common.model.party;

import gov.va.med.esr.common.model.lookup.EmailSourceOfChange;
import gov.va.med.fw.model.AbstractKeyedEntity;

import java.util.Date;

/**
 * An e-mail address of a person, with when and by what source it last changed.
 */
public class Email extends AbstractKeyedEntity {

	private static final long serialVersionUID = 2950271876370912745L;

	private String address;
	private Date changeDate;
	private EmailSourceOfChange sourceOfChange;

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public Date getChangeDate() {
		return changeDate;
	}

	public void setChangeDate(Date changeDate) {
		this.changeDate = changeDate;
	}

	public EmailSourceOfChange getSourceOfChange() {
		return sourceOfChange;
	}
}
