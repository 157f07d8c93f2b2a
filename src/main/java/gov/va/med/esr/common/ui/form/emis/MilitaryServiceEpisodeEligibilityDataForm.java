/*
 * Carries one service episode: a KeyDataForm, start and end dates, termination, branch, discharge
 * and separation codes and text, and a projected end date. It also holds lists of Guard/Reserve
 * periods, deployments and combat pay, plus a single PayGradeDataForm. Every value, dates
 * included, is a String held exactly as set, so any parsing, date-order check or code lookup must
 * happen in code that reads the form. Instances sit in the militaryServiceEpisodes list of
 * MilitaryServiceEligibilityForm, which prints each one through the toString here.
 */
package gov.va.med.esr.common.ui.form.emis;

import java.util.List;

/**
 * Form (JavaBean) to carry MilitaryServiceEpisodeEligibilityData data from the web layer 
 * to the server and back again.
 * 
 */
public class MilitaryServiceEpisodeEligibilityDataForm {
	
	/**
	 * Points at a KeyDataForm rather than copying its values, so edits made to that object after
	 * setKeyData are visible here.
	 */
	protected KeyDataForm keyData;
	/**
	 * No date format is enforced, and nothing checks the end date against the start date. Either
	 * date may be null.
	 */
	protected String serviceEpisodeStartDate;
	protected String serviceEpisodeEndDate;
	protected String serviceEpisodeTerminationReason;
	protected String branchOfServiceCode;
	protected String dischargeCharacterOfServiceCode;
	protected String  honorableDischargeForVaPurposeCode;
	protected String  narrativeReasonForSeparationCode;
	/**
	 * The text is stored alongside its code with nothing tying the two together. Setting one
	 * leaves the other unchanged.
	 */
	protected String  narrativeReasonForSeparationTxt;
	/**
	 * The projected end date and its certainty code are set separately. Nothing requires one when
	 * the other is present.
	 */
	protected String  personnelProjectedEndDate;
	protected String  personnelProjectedEndDateCertaintyCode;
	/**
	 * These three lists start null rather than empty, so a caller iterating
	 * getGuardReserveActiveDuty, getDeployments or getCombatPay must handle null.
	 */
	protected List<GuardReserveServicePeriodsEligibilityDataForm> guardReserveActiveDuty;
	protected List<DeploymentEligibilityDataForm> deployments;
	protected List<CombatPayDataForm> combatPay;
	protected PayGradeDataForm payGrade;	// There can be only one.
	
	public MilitaryServiceEpisodeEligibilityDataForm() {
		// default no-arg constructor
	}

	public KeyDataForm getKeyData() {
		return keyData;
	}

	public void setKeyData(KeyDataForm keyData) {
		this.keyData = keyData;
	}

	public String getServiceEpisodeStartDate() {
		return serviceEpisodeStartDate;
	}

	public void setServiceEpisodeStartDate(String serviceEpisodeStartDate) {
		this.serviceEpisodeStartDate = serviceEpisodeStartDate;
	}

	public String getServiceEpisodeEndDate() {
		return serviceEpisodeEndDate;
	}

	public void setServiceEpisodeEndDate(String serviceEpisodeEndDate) {
		this.serviceEpisodeEndDate = serviceEpisodeEndDate;
	}

	public String getServiceEpisodeTerminationReason() {
		return serviceEpisodeTerminationReason;
	}

	public void setServiceEpisodeTerminationReason(String serviceEpisodeTerminationReason) {
		this.serviceEpisodeTerminationReason = serviceEpisodeTerminationReason;
	}

	public String getBranchOfServiceCode() {
		return branchOfServiceCode;
	}

	public void setBranchOfServiceCode(String branchOfServiceCode) {
		this.branchOfServiceCode = branchOfServiceCode;
	}

	public String getDischargeCharacterOfServiceCode() {
		return dischargeCharacterOfServiceCode;
	}

	public void setDischargeCharacterOfServiceCode(String dischargeCharacterOfServiceCode) {
		this.dischargeCharacterOfServiceCode = dischargeCharacterOfServiceCode;
	}

	public String getHonorableDischargeForVaPurposeCode() {
		return honorableDischargeForVaPurposeCode;
	}

	public void setHonorableDischargeForVaPurposeCode(String honorableDischargeForVaPurposeCode) {
		this.honorableDischargeForVaPurposeCode = honorableDischargeForVaPurposeCode;
	}

	public String getNarrativeReasonForSeparationCode() {
		return narrativeReasonForSeparationCode;
	}

	public void setNarrativeReasonForSeparationCode(String narrativeReasonForSeparationCode) {
		this.narrativeReasonForSeparationCode = narrativeReasonForSeparationCode;
	}

	public String getNarrativeReasonForSeparationTxt() {
		return narrativeReasonForSeparationTxt;
	}

	public void setNarrativeReasonForSeparationTxt(String narrativeReasonForSeparationTxt) {
		this.narrativeReasonForSeparationTxt = narrativeReasonForSeparationTxt;
	}

	public String getPersonnelProjectedEndDate() {
		return personnelProjectedEndDate;
	}

	public void setPersonnelProjectedEndDate(String personnelProjectedEndDate) {
		this.personnelProjectedEndDate = personnelProjectedEndDate;
	}

	public String getPersonnelProjectedEndDateCertaintyCode() {
		return personnelProjectedEndDateCertaintyCode;
	}

	public void setPersonnelProjectedEndDateCertaintyCode(String personnelProjectedEndDateCertaintyCode) {
		this.personnelProjectedEndDateCertaintyCode = personnelProjectedEndDateCertaintyCode;
	}

	public List<GuardReserveServicePeriodsEligibilityDataForm> getGuardReserveActiveDuty() {
		return guardReserveActiveDuty;
	}

	/**
	 * Stores the caller's list reference without copying it, so the form and the caller share one
	 * list.
	 */
	public void setGuardReserveActiveDuty(List<GuardReserveServicePeriodsEligibilityDataForm> guardReserveActiveDuty) {
		this.guardReserveActiveDuty = guardReserveActiveDuty;
	}

	public List<DeploymentEligibilityDataForm> getDeployments() {
		return deployments;
	}

	public void setDeployments(List<DeploymentEligibilityDataForm> deployments) {
		this.deployments = deployments;
	}

	public List<CombatPayDataForm> getCombatPay() {
		return combatPay;
	}

	public void setCombatPay(List<CombatPayDataForm> combatPay) {
		// Like the other list setters, this replaces the whole list reference and does not merge
		// with any list set earlier.
		this.combatPay = combatPay;
	}

	public PayGradeDataForm getPayGrade() {
		return payGrade;
	}

	/**
	 * Replaces any earlier pay grade object, since this field holds a single reference rather than
	 * a list.
	 */
	public void setPayGrade(PayGradeDataForm payGrade) {
		this.payGrade = payGrade;
	}

	
	/**
	 * Appends all fifteen fields in declaration order as name=value pairs separated by ", ".
	 * Nested forms and lists use their own toString, and null values print as null. A fresh
	 * episode therefore yields "keyData=null, serviceEpisodeStartDate=null, ..." through
	 * "payGrade=null".
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("MilitaryServiceEpisodeEligibilityDataForm [");
		builder.append("keyData=");
		builder.append(this.keyData);
		builder.append(", serviceEpisodeStartDate=");
		builder.append(this.serviceEpisodeStartDate);
		builder.append(", serviceEpisodeEndDate=");
		builder.append(this.serviceEpisodeEndDate);
		builder.append(", serviceEpisodeTerminationReason=");
		builder.append(this.serviceEpisodeTerminationReason);
		builder.append(", branchOfServiceCode=");
		builder.append(this.branchOfServiceCode);
		builder.append(", dischargeCharacterOfServiceCode=");
		builder.append(this.dischargeCharacterOfServiceCode);
		builder.append(", honorableDischargeForVaPurposeCode=");
		builder.append(this.honorableDischargeForVaPurposeCode);
		builder.append(", narrativeReasonForSeparationCode=");
		builder.append(this.narrativeReasonForSeparationCode);
		builder.append(", narrativeReasonForSeparationTxt=");
		builder.append(this.narrativeReasonForSeparationTxt);
		builder.append(", personnelProjectedEndDate=");
		builder.append(this.personnelProjectedEndDate);
		builder.append(", personnelProjectedEndDateCertaintyCode=");
		builder.append(this.personnelProjectedEndDateCertaintyCode);
		builder.append(", guardReserveActiveDuty=");
		builder.append(this.guardReserveActiveDuty);
		builder.append(", deployments=");
		builder.append(this.deployments);
		builder.append(", combatPay=");
		builder.append(this.combatPay);
		builder.append(", payGrade=");
		builder.append(this.payGrade);
		builder.append("]");
		return builder.toString();
	}
}
