/*
 * Holds the retirement type, service, begin date, termination date and termination reason code as
 * five unchecked Strings. It is nested as retirementData in RetirementForm, whose toString prints
 * it through the toString here. Nothing links these values to the episode dates in
 * MilitaryServiceEpisodeEligibilityDataForm.
 */
package gov.va.med.esr.common.ui.form.emis;

/**
 * Form (JavaBean) to carry RetirementData data from the web layer to the server and back again.
 * 
 */
public class RetirementDataForm {

	protected String retirementTypeCode;
	protected String retirementServiceCode;
	/**
	 * Begin and term dates are stored as text. Nothing checks their format or that the term date
	 * falls after the begin date, and either may be null.
	 */
	protected String retirementBeginDate;
	protected String retirementTermDate;
	/**
	 * Independent of retirementTermDate, so a reason can be set without a date and a date without
	 * a reason.
	 */
	protected String retirementTerminationReasonCode;

	public RetirementDataForm() {
		// default no-arg constructor
	}

	public String getRetirementTypeCode() {
		return retirementTypeCode;
	}

	public void setRetirementTypeCode(String retirementTypeCode) {
		this.retirementTypeCode = retirementTypeCode;
	}

	public String getRetirementServiceCode() {
		return retirementServiceCode;
	}

	public void setRetirementServiceCode(String retirementServiceCode) {
		this.retirementServiceCode = retirementServiceCode;
	}

	public String getRetirementBeginDate() {
		return retirementBeginDate;
	}

	public void setRetirementBeginDate(String retirementBeginDate) {
		this.retirementBeginDate = retirementBeginDate;
	}

	public String getRetirementTermDate() {
		return retirementTermDate;
	}

	public void setRetirementTermDate(String retirementTermDate) {
		this.retirementTermDate = retirementTermDate;
	}

	public String getRetirementTerminationReasonCode() {
		return retirementTerminationReasonCode;
	}

	public void setRetirementTerminationReasonCode(String retirementTerminationReasonCode) {
		this.retirementTerminationReasonCode = retirementTerminationReasonCode;
	}

	
	/**
	 * Prints the five fields in declaration order, with null shown as the text null. A fresh
	 * instance gives "RetirementDataForm [retirementTypeCode=null, retirementServiceCode=null,
	 * retirementBeginDate=null, retirementTermDate=null, retirementTerminationReasonCode=null]".
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("RetirementDataForm [");
		builder.append("retirementTypeCode=");
		builder.append(this.retirementTypeCode);
		builder.append(", retirementServiceCode=");
		builder.append(this.retirementServiceCode);
		builder.append(", retirementBeginDate=");
		builder.append(this.retirementBeginDate);
		builder.append(", retirementTermDate=");
		builder.append(this.retirementTermDate);
		builder.append(", retirementTerminationReasonCode=");
		builder.append(this.retirementTerminationReasonCode);
		builder.append("]");
		return builder.toString();
	}
}
