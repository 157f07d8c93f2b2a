package gov.va.med.esr.service;

import gov.va.med.esr.common.model.lookup.Gender;
import gov.va.med.esr.common.model.lookup.NameType;
import gov.va.med.esr.common.model.person.BirthRecord;
import gov.va.med.esr.common.model.person.Name;
import gov.va.med.esr.common.model.person.SSN;
import gov.va.med.esr.common.model.person.id.VPIDEntityKey;
import gov.va.med.fw.model.AbstractEntity;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * The identity traits of a person as the Person Service keeps them: VPID, names, SSN, gender and
 * birth record. Also used as the criteria of a traits search.
 */
public class PersonIdentityTraits extends AbstractEntity {

	private static final long serialVersionUID = 1L;

	private VPIDEntityKey vpid;
	private Set<Name> names = new HashSet<Name>();
	private SSN ssn;
	private Gender gender;
	private BirthRecord birthRecord;

	public VPIDEntityKey getVpid() {
		return vpid;
	}

	public void setVpid(VPIDEntityKey vpid) {
		this.vpid = vpid;
	}

	public void addName(Name name) {
		names.add(name);
	}

	/**
	 * The name whose type is the legal name, or null.
	 */
	public Name getLegalName() {
		for (Iterator<Name> i = names.iterator(); i.hasNext();) {
			Name name = i.next();
			if (name.getType() != null
					&& NameType.LEGAL_NAME.getCode().equals(name.getType().getCode())) {
				return name;
			}
		}
		return null;
	}

	public SSN getSsn() {
		return ssn;
	}

	public void setSsn(SSN ssn) {
		this.ssn = ssn;
	}

	/**
	 * The text of the SSN, or null when there is no SSN.
	 */
	public String getSsnText() {
		return ssn == null ? null : ssn.getSsnText();
	}

	public Gender getGender() {
		return gender;
	}

	public void setGender(Gender gender) {
		this.gender = gender;
	}

	public BirthRecord getBirthRecord() {
		return birthRecord;
	}

	public void setBirthRecord(BirthRecord birthRecord) {
		this.birthRecord = birthRecord;
	}
}
