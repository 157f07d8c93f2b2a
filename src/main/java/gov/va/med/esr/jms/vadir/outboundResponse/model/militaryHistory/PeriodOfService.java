package gov.va.med.esr.jms.vadir.outboundResponse.model.militaryHistory;

/**
 * One period of service on file at the VBA (BIRLS). Dates are text in the form yyyy-MM-dd, the
 * month and day may be missing.
 */
public class PeriodOfService {

	private String branchOfService;
	private String personnelCategory;
	private String characterOfService;
	private String enteredOnDutyDate;
	private String releasedActiveDutyDate;
	private String futureDischargeDate;
	private String terminationReason;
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

	public String getEnteredOnDutyDate() {
		return enteredOnDutyDate;
	}

	public void setEnteredOnDutyDate(String enteredOnDutyDate) {
		this.enteredOnDutyDate = enteredOnDutyDate;
	}

	public String getReleasedActiveDutyDate() {
		return releasedActiveDutyDate;
	}

	public void setReleasedActiveDutyDate(String releasedActiveDutyDate) {
		this.releasedActiveDutyDate = releasedActiveDutyDate;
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

	public String getTerminationReason() {
		return terminationReason;
	}

	public void setTerminationReason(String terminationReason) {
		this.terminationReason = terminationReason;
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
