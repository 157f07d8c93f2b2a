/*
 * Holds one guard or reserve service period for eligibility data: segment identifier, start and
 * end dates, termination reason, character of service code, narrative reason for separation as
 * both code and text, statute code, project code and training indicator code. All ten values are
 * strings passed straight through setters and getters. No code here validates dates, checks that
 * the code and text agree, or converts codes to meanings.
 */
package gov.va.med.esr.common.ui.form.emis;

public class GuardReserveServicePeriodsEligibilityDataForm {

	/**
	 * No constructor is declared, so all ten fields start null. Because they are protected,
	 * subclasses or other classes in this package can also write them directly, skipping the
	 * setters.
	 */
	protected String guardReserveSegmentIdentifier;
	/**
	 * Start and end dates are plain text, so any ordering or range check needs the caller to parse
	 * them first.
	 */
	protected String guardReservePeriodStartDate;
	protected String guardReservePeriodEndDate;
	protected String guardReservePeriodTerminationReason;
	protected String guardReservePeriodCharacterOfServiceCode;
	/**
	 * The narrative reason is held twice, as a code and as free text, through separate setters.
	 * Nothing keeps the two consistent, so either may be set without the other.
	 */
	protected String narrativeReasonForSeparationCode;
	protected String narrativeReasonForSeparationTxt;
	protected String guardReservePeriodStatuteCode;
	protected String guardReservePeriodProjectCode;
	protected String trainingIndicatorCode;
	
	
	public String getGuardReserveSegmentIdentifier() {
		return guardReserveSegmentIdentifier;
	}
	public void setGuardReserveSegmentIdentifier(String guardReserveSegmentIdentifier) {
		this.guardReserveSegmentIdentifier = guardReserveSegmentIdentifier;
	}
	public String getGuardReservePeriodStartDate() {
		return guardReservePeriodStartDate;
	}
	public void setGuardReservePeriodStartDate(String guardReservePeriodStartDate) {
		this.guardReservePeriodStartDate = guardReservePeriodStartDate;
	}
	public String getGuardReservePeriodEndDate() {
		return guardReservePeriodEndDate;
	}
	public void setGuardReservePeriodEndDate(String guardReservePeriodEndDate) {
		this.guardReservePeriodEndDate = guardReservePeriodEndDate;
	}
	public String getGuardReservePeriodTerminationReason() {
		return guardReservePeriodTerminationReason;
	}
	public void setGuardReservePeriodTerminationReason(
			String guardReservePeriodTerminationReason) {
		this.guardReservePeriodTerminationReason = guardReservePeriodTerminationReason;
	}
	public String getGuardReservePeriodCharacterOfServiceCode() {
		return guardReservePeriodCharacterOfServiceCode;
	}
	public void setGuardReservePeriodCharacterOfServiceCode(
			String guardReservePeriodCharacterOfServiceCode) {
		this.guardReservePeriodCharacterOfServiceCode = guardReservePeriodCharacterOfServiceCode;
	}
	public String getNarrativeReasonForSeparationCode() {
		return narrativeReasonForSeparationCode;
	}
	public void setNarrativeReasonForSeparationCode(
			String narrativeReasonForSeparationCode) {
		this.narrativeReasonForSeparationCode = narrativeReasonForSeparationCode;
	}
	public String getNarrativeReasonForSeparationTxt() {
		return narrativeReasonForSeparationTxt;
	}
	public void setNarrativeReasonForSeparationTxt(
			String narrativeReasonForSeparationTxt) {
		this.narrativeReasonForSeparationTxt = narrativeReasonForSeparationTxt;
	}
	public String getGuardReservePeriodStatuteCode() {
		return guardReservePeriodStatuteCode;
	}
	public void setGuardReservePeriodStatuteCode(
			String guardReservePeriodStatuteCode) {
		this.guardReservePeriodStatuteCode = guardReservePeriodStatuteCode;
	}
	public String getGuardReservePeriodProjectCode() {
		return guardReservePeriodProjectCode;
	}
	public void setGuardReservePeriodProjectCode(
			String guardReservePeriodProjectCode) {
		this.guardReservePeriodProjectCode = guardReservePeriodProjectCode;
	}
	public String getTrainingIndicatorCode() {
		return trainingIndicatorCode;
	}
	public void setTrainingIndicatorCode(String trainingIndicatorCode) {
		this.trainingIndicatorCode = trainingIndicatorCode;
	}
	@Override
	public String toString() {
		// Fields print in declaration order as ten name=value pairs on one bracketed line. An
		// unset training indicator, for example, ends the text with trainingIndicatorCode=null].
		return "GuardReserveServicePeriodsEligibilityDataForm [guardReserveSegmentIdentifier="
				+ guardReserveSegmentIdentifier
				+ ", guardReservePeriodStartDate="
				+ guardReservePeriodStartDate
				+ ", guardReservePeriodEndDate="
				+ guardReservePeriodEndDate
				+ ", guardReservePeriodTerminationReason="
				+ guardReservePeriodTerminationReason
				+ ", guardReservePeriodCharacterOfServiceCode="
				+ guardReservePeriodCharacterOfServiceCode
				+ ", narrativeReasonForSeparationCode="
				+ narrativeReasonForSeparationCode
				+ ", narrativeReasonForSeparationTxt="
				+ narrativeReasonForSeparationTxt
				+ ", guardReservePeriodStatuteCode="
				+ guardReservePeriodStatuteCode
				+ ", guardReservePeriodProjectCode="
				+ guardReservePeriodProjectCode + ", trainingIndicatorCode="
				+ trainingIndicatorCode + "]";
	}
	

	
}
