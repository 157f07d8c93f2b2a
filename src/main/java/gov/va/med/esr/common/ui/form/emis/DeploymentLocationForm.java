/*
 * Holds one location within a full deployment record: segment identifier, country,
 * deploymentISOAlpha3Country, major body of water code, begin and end dates, termination reason
 * code and transaction date, all as plain strings. It is the element type of DeploymentDataFrom's
 * location list. It carries the per-location dates and reasons that
 * DeploymentLocationEligibilityDataForm leaves out. Setters store values as given and getters
 * return them, with no validation or format conversion.
 */
package gov.va.med.esr.common.ui.form.emis;

public class DeploymentLocationForm {

	/**
	 * Every field starts null, since no constructor is declared. A location with only its country
	 * set still prints, and its getters return null for the other seven fields.
	 */
	protected String deploymentLocationSegmentIdentifier;
	protected String deploymentCountry;
	protected String deploymentISOAlpha3Country;
	protected String deploymentLocationMajorBodyOfWaterCode;
	/**
	 * Begin and end dates are strings, so nothing here checks that begin precedes end or that
	 * either follows a date format. Any comparison must parse them first.
	 */
	protected String deploymentLocationBeginDate;
	protected String deploymentLocationEndDate;
	protected String deploymentLocationTerminationReasonCode;
	protected String deploymentLocationTransactionDate;
	
	public String getDeploymentLocationSegmentIdentifier() {
		return deploymentLocationSegmentIdentifier;
	}
	public void setDeploymentLocationSegmentIdentifier(
			String deploymentLocationSegmentIdentifier) {
		this.deploymentLocationSegmentIdentifier = deploymentLocationSegmentIdentifier;
	}
	public String getDeploymentCountry() {
		return deploymentCountry;
	}
	public void setDeploymentCountry(String deploymentCountry) {
		this.deploymentCountry = deploymentCountry;
	}
	public String getDeploymentISOAlpha3Country() {
		return deploymentISOAlpha3Country;
	}
	public void setDeploymentISOAlpha3Country(String deploymentISOAlpha3Country) {
		this.deploymentISOAlpha3Country = deploymentISOAlpha3Country;
	}
	public String getDeploymentLocationMajorBodyOfWaterCode() {
		return deploymentLocationMajorBodyOfWaterCode;
	}
	public void setDeploymentLocationMajorBodyOfWaterCode(
			String deploymentLocationMajorBodyOfWaterCode) {
		this.deploymentLocationMajorBodyOfWaterCode = deploymentLocationMajorBodyOfWaterCode;
	}
	public String getDeploymentLocationBeginDate() {
		return deploymentLocationBeginDate;
	}
	public void setDeploymentLocationBeginDate(String deploymentLocationBeginDate) {
		this.deploymentLocationBeginDate = deploymentLocationBeginDate;
	}
	public String getDeploymentLocationEndDate() {
		return deploymentLocationEndDate;
	}
	public void setDeploymentLocationEndDate(String deploymentLocationEndDate) {
		this.deploymentLocationEndDate = deploymentLocationEndDate;
	}
	public String getDeploymentLocationTerminationReasonCode() {
		return deploymentLocationTerminationReasonCode;
	}
	public void setDeploymentLocationTerminationReasonCode(
			String deploymentLocationTerminationReasonCode) {
		this.deploymentLocationTerminationReasonCode = deploymentLocationTerminationReasonCode;
	}
	public String getDeploymentLocationTransactionDate() {
		return deploymentLocationTransactionDate;
	}
	public void setDeploymentLocationTransactionDate(
			String deploymentLocationTransactionDate) {
		this.deploymentLocationTransactionDate = deploymentLocationTransactionDate;
	}
	
	@Override
	public String toString() {
		// All eight fields are printed in declaration order. An unset body of water code, for
		// example, appears as deploymentLocationMajorBodyOfWaterCode=null.
		return "DeploymentLocationForm [deploymentLocationSegmentIdentifier="
				+ deploymentLocationSegmentIdentifier + ", deploymentCountry="
				+ deploymentCountry + ", deploymentISOAlpha3Country="
				+ deploymentISOAlpha3Country
				+ ", deploymentLocationMajorBodyOfWaterCode="
				+ deploymentLocationMajorBodyOfWaterCode
				+ ", deploymentLocationBeginDate="
				+ deploymentLocationBeginDate + ", deploymentLocationEndDate="
				+ deploymentLocationEndDate
				+ ", deploymentLocationTerminationReasonCode="
				+ deploymentLocationTerminationReasonCode
				+ ", deploymentLocationTransactionDate="
				+ deploymentLocationTransactionDate + "]";
	}
	
}
