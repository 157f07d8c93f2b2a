/*
 * Holds three personnel key strings in a mutable bean with a no-arg constructor and paired getters
 * and setters, and renders them as text in toString. MilitaryServiceEpisodeEligibilityDataForm and
 * RetirementForm each nest an instance as keyData. If the same reference is set on both, they
 * share one key object.
 */
package gov.va.med.esr.common.ui.form.emis;

/**
 * Form (JavaBean) to carry KeyData data from the web layer to the server and back again.
 * 
 */
public class KeyDataForm {

	/**
	 * The fields are protected, so subclasses and other classes in this package can read and write
	 * them without the accessors. No setter checks format, length or null.
	 */
	protected String personnelOrganizationCode;
	protected String personnelCategoryTypeCode;
	protected String personnelSegmentIdentifier;

	public KeyDataForm() {
		// default no-arg constructor
	}

	public String getPersonnelOrganizationCode() {
		return personnelOrganizationCode;
	}

	public void setPersonnelOrganizationCode(String personnelOrganizationCode) {
		this.personnelOrganizationCode = personnelOrganizationCode;
	}

	public String getPersonnelCategoryTypeCode() {
		return personnelCategoryTypeCode;
	}

	public void setPersonnelCategoryTypeCode(String personnelCategoryTypeCode) {
		this.personnelCategoryTypeCode = personnelCategoryTypeCode;
	}

	public String getPersonnelSegmentIdentifier() {
		return personnelSegmentIdentifier;
	}

	public void setPersonnelSegmentIdentifier(String personnelSegmentIdentifier) {
		this.personnelSegmentIdentifier = personnelSegmentIdentifier;
	}

	
	/**
	 * A null field prints as the text null. For example, with only the organization code set to
	 * "A", the result is "KeyDataForm [personnelOrganizationCode=A,
	 * personnelCategoryTypeCode=null, personnelSegmentIdentifier=null]".
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("KeyDataForm [");
		builder.append("personnelOrganizationCode=");
		builder.append(this.personnelOrganizationCode);
		builder.append(", personnelCategoryTypeCode=");
		builder.append(this.personnelCategoryTypeCode);
		builder.append(", personnelSegmentIdentifier=");
		builder.append(this.personnelSegmentIdentifier);
		builder.append("]");
		return builder.toString();
	}
}
