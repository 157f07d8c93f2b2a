/*
 * Holds one code and its date as Strings. MilitaryServiceEligibilityForm keeps a list of these
 * with no ordering or duplicate check.
 */
package gov.va.med.esr.common.ui.form.emis;

/**
 * Form (JavaBean) to carry PurpleHeartOrMohData data from the web layer to the server and back again.
 * 
 */
public class PurpleHeartOrMohDataForm {

	protected String purpleHeartOrMohCode;
	/**
	 * The date is plain text, and no format is checked.
	 */
	protected String purpleHeartOrMohDate;

	public PurpleHeartOrMohDataForm() {
		// default no-arg constructor
	}

	public String getPurpleHeartOrMohCode() {
		return purpleHeartOrMohCode;
	}

	public void setPurpleHeartOrMohCode(String purpleHeartOrMohCode) {
		this.purpleHeartOrMohCode = purpleHeartOrMohCode;
	}

	public String getPurpleHeartOrMohDate() {
		return purpleHeartOrMohDate;
	}

	public void setPurpleHeartOrMohDate(String purpleHeartOrMohDate) {
		this.purpleHeartOrMohDate = purpleHeartOrMohDate;
	}

	
	/**
	 * With code "A" and no date, the result is "PurpleHeartOrMohDataForm [purpleHeartOrMohCode=A,
	 * purpleHeartOrMohDate=null]".
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("PurpleHeartOrMohDataForm [");
		builder.append("purpleHeartOrMohCode=");
		builder.append(this.purpleHeartOrMohCode);
		builder.append(", purpleHeartOrMohDate=");
		builder.append(this.purpleHeartOrMohDate);
		builder.append("]");
		return builder.toString();
	}
}
