package gov.va.med.esr.common.model.person;

import gov.va.med.esr.service.PersonIdentityTraits;
import gov.va.med.fw.model.AbstractKeyedEntity;

/**
 * The identity traits of a person as plain text, as kept in the person traits table for reports:
 * the person's VPID, EDIPI, SSN, gender code, legal name and birth date (yyyy[MM[dd]]).
 */
public class PersonTraits extends AbstractKeyedEntity {

	private static final long serialVersionUID = 5203337183620154170L;

	private String vpidValue;
	private String edipi;
	private String ssn;
	private String gender;
	private String givenName;
	private String middleName;
	private String familyName;
	private String suffix;
	private String birthDate;

	/**
	 * Copies SSN, gender, legal name and birth date from the identity traits of the Person
	 * Service. The EDIPI is not among them and is left as it is.
	 */
	public void setTraits(PersonIdentityTraits traits) {
		Name name = traits.getLegalName();
		ssn = traits.getSsnText();
		gender = traits.getGender() == null ? null : traits.getGender().getCode();
		givenName = name == null ? null : name.getGivenName();
		middleName = name == null ? null : name.getMiddleName();
		familyName = name == null ? null : name.getFamilyName();
		suffix = name == null ? null : name.getSuffix();
		birthDate = traits.getBirthRecord() == null || traits.getBirthRecord().getBirthDate() == null ? null
				: traits.getBirthRecord().getBirthDate().getyyyyMMddFormat();
	}

	public void setVpidValue(String vpidValue) {
		this.vpidValue = vpidValue;
	}

	public String getEdipi() {
		return edipi;
	}

	public String getSsn() {
		return ssn;
	}

	public String getGender() {
		return gender;
	}

	public String getGivenName() {
		return givenName;
	}

	public String getMiddleName() {
		return middleName;
	}

	public String getFamilyName() {
		return familyName;
	}

	public String getSuffix() {
		return suffix;
	}

	/**
	 * @return the birth date as yyyy, yyyyMM or yyyyMMdd, or null
	 */
	public String getBirthDate() {
		return birthDate;
	}
}
