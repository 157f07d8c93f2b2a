package gov.va.med.esr.common.model.comms;

import gov.va.med.esr.common.model.lookup.VCAdminStatusType;
import gov.va.med.esr.common.model.person.Person;
import gov.va.med.fw.model.AbstractKeyedEntity;

/**
 * The Veterans Choice administrative status of a person: whether the person is to be sent, or
 * was sent, to the VC contractor, with the error text of the last transmission.
 */
public class VCAdmin extends AbstractKeyedEntity {

	private static final long serialVersionUID = 1L;

	private Person person;
	private VCAdminStatusType vcAdminStatusType;
	private String errorText;

	public Person getPerson() {
		return person;
	}

	public void setPerson(Person person) {
		this.person = person;
	}

	public VCAdminStatusType getVcAdminStatusType() {
		return vcAdminStatusType;
	}

	public void setVcAdminStatusType(VCAdminStatusType vcAdminStatusType) {
		this.vcAdminStatusType = vcAdminStatusType;
	}

	public String getErrorText() {
		return errorText;
	}

	public void setErrorText(String errorText) {
		this.errorText = errorText;
	}
}
