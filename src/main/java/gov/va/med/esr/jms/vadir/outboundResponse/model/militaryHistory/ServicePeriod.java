package gov.va.med.esr.jms.vadir.outboundResponse.model.militaryHistory;

/**
 * One service period reported by the DoD (VADIR). Codes are the DoD codes; Dates are text in the
 * form yyyy-MM-dd, the month and day may be missing.
 */
public class ServicePeriod {

	private String branchOfService;
	private String personnelCategory;
	private String characterOfService;
	private String startDate;
	private String endDate;
	private String futureDischargeDate;
	private String separationReason;
	private String separationReasonText;
	private String payPlanCode;

	public String getBranchOfService() {
		return branchOfService;
	}

	public void setBranchOfService(String branchOfService) {
		this.branchOfService = branchOfService;
	}

	/**
	 * The personnel category, the code of the service component.
	 */
	public String getPersonnelCategory() {
		return personnelCategory;
	}

	public void setPersonnelCategory(String personnelCategory) {
		this.personnelCategory = personnelCategory;
	}

	/**
	 * The character of service, the code of the discharge type.
	 */
	public String getCharacterOfService() {
		return characterOfService;
	}

	public void setCharacterOfService(String characterOfService) {
		this.characterOfService = characterOfService;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	/**
	 * The expected end of a period still being served.
	 */
	public String getFutureDischargeDate() {
		return futureDischargeDate;
	}

	public void setFutureDischargeDate(String futureDischargeDate) {
		this.futureDischargeDate = futureDischargeDate;
	}

	/**
	 * The code of the narrative reason for separation.
	 */
	public String getSeparationReason() {
		return separationReason;
	}

	public void setSeparationReason(String separationReason) {
		this.separationReason = separationReason;
	}

	public String getSeparationReasonText() {
		return separationReasonText;
	}

	public void setSeparationReasonText(String separationReasonText) {
		this.separationReasonText = separationReasonText;
	}

	public String getPayPlanCode() {
		return payPlanCode;
	}

	public void setPayPlanCode(String payPlanCode) {
		this.payPlanCode = payPlanCode;
	}
}
