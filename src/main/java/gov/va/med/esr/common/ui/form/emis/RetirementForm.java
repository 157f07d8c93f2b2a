/*
 * Pairs an edipi with a KeyDataForm and a RetirementDataForm for one retirement record. All three
 * start null and are set through the setters, and toString nests the two child forms' own output.
 */
package gov.va.med.esr.common.ui.form.emis;

/**
 * Form (JavaBean) to carry Retirement data from the web layer to the server and back again.
 * 
 */
public class RetirementForm {
	/**
	 * Separate from the edipi fields in the other forms, and nothing keeps them equal.
	 */
	protected String edipi;
	protected KeyDataForm keyData;
	protected RetirementDataForm retirementData;
	
	
	public RetirementForm() {
		// default no-arg constructor
	}

	public String getEdipi() {
		return edipi;
	}

	public void setEdipi(String edipi) {
		this.edipi = edipi;
	}
	
	public KeyDataForm getKeyData() {
		return keyData;
	}

	public void setKeyData(KeyDataForm keyData) {
		this.keyData = keyData;
	}

	public RetirementDataForm getRetirementData() {
		return retirementData;
	}

	public void setRetirementData(RetirementDataForm retirementData) {
		this.retirementData = retirementData;
	}
	
	
	/**
	 * A null child prints as null, so a fresh form gives "RetirementForm [edipi=null,
	 * keyData=null, retirementData=null]".
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("RetirementForm [");
		builder.append("edipi=");
		builder.append(this.edipi);
		builder.append(", keyData=");
		builder.append(this.keyData);
		builder.append(", retirementData=");
		builder.append(this.retirementData);
		builder.append("]");
		return builder.toString();
	}

}
