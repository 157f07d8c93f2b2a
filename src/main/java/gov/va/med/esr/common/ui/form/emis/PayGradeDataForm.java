/*
 * Holds the pay plan, pay grade, service rank (as code and text) and pay grade date as five
 * unchecked Strings. MilitaryServiceEpisodeEligibilityDataForm keeps a single instance in its
 * payGrade field and prints it through the toString here.
 */
package gov.va.med.esr.common.ui.form.emis;

/**
 * Form (JavaBean) to carry PayGradeData data from the web layer to the server and back again.
 * 
 */
public class PayGradeDataForm {

	protected String payPlanCode;
	protected String payGradeCode;
	/**
	 * The rank code and rank text are independent fields, so changing one does not update the
	 * other.
	 */
	protected String serviceRankNameCode;
	protected String serviceRankNameTxt;
	/**
	 * Kept as text with no date format or parsing applied, and null until set.
	 */
	protected String payGradeDate;

	public PayGradeDataForm() {
		// default no-arg constructor
	}

	public String getPayPlanCode() {
		return payPlanCode;
	}

	public void setPayPlanCode(String payPlanCode) {
		this.payPlanCode = payPlanCode;
	}

	public String getPayGradeCode() {
		return payGradeCode;
	}

	public void setPayGradeCode(String payGradeCode) {
		this.payGradeCode = payGradeCode;
	}

	public String getServiceRankNameCode() {
		return serviceRankNameCode;
	}

	public void setServiceRankNameCode(String serviceRankNameCode) {
		this.serviceRankNameCode = serviceRankNameCode;
	}

	public String getServiceRankNameTxt() {
		return serviceRankNameTxt;
	}

	public void setServiceRankNameTxt(String serviceRankNameTxt) {
		this.serviceRankNameTxt = serviceRankNameTxt;
	}

	public String getPayGradeDate() {
		return payGradeDate;
	}

	public void setPayGradeDate(String payGradeDate) {
		this.payGradeDate = payGradeDate;
	}

	
	/**
	 * With only payGradeCode set to "B", the result is "PayGradeDataForm [payPlanCode=null,
	 * payGradeCode=B, serviceRankNameCode=null, serviceRankNameTxt=null, payGradeDate=null]".
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("PayGradeDataForm [");
		builder.append("payPlanCode=");
		builder.append(this.payPlanCode);
		builder.append(", payGradeCode=");
		builder.append(this.payGradeCode);
		builder.append(", serviceRankNameCode=");
		builder.append(this.serviceRankNameCode);
		builder.append(", serviceRankNameTxt=");
		builder.append(this.serviceRankNameTxt);
		builder.append(", payGradeDate=");
		builder.append(this.payGradeDate);
		builder.append("]");
		return builder.toString();
	}
}
