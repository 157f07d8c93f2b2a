/*
 * Holds a smaller deployment record for eligibility data: identifier, start and end dates, project
 * code, and a list of DeploymentLocationEligibilityDataForm entries, all stored as given. Unlike
 * DeploymentDataFrom it has no termination reason or transaction date, and its location type
 * carries no per-location dates.
 */
package gov.va.med.esr.common.ui.form.emis;

import java.util.List;

public class DeploymentEligibilityDataForm {

	protected String deploymentSegmentIdentifier;
	protected String deploymentStartDate;
	protected String deploymentEndDate;
	protected String deploymentProjectCode;
	/**
	 * Holds the caller's list reference directly, so changes made through the list returned by
	 * getDeploymentLocation show up in this object.
	 */
	protected List<DeploymentLocationEligibilityDataForm> deploymentLocation;

	public String getDeploymentSegmentIdentifier() {
		return deploymentSegmentIdentifier;
	}
	public void setDeploymentSegmentIdentifier(String deploymentSegmentIdentifier) {
		this.deploymentSegmentIdentifier = deploymentSegmentIdentifier;
	}
	public String getDeploymentStartDate() {
		return deploymentStartDate;
	}
	public void setDeploymentStartDate(String deploymentStartDate) {
		this.deploymentStartDate = deploymentStartDate;
	}
	public String getDeploymentEndDate() {
		return deploymentEndDate;
	}
	public void setDeploymentEndDate(String deploymentEndDate) {
		this.deploymentEndDate = deploymentEndDate;
	}
	public String getDeploymentProjectCode() {
		return deploymentProjectCode;
	}
	public void setDeploymentProjectCode(String deploymentProjectCode) {
		this.deploymentProjectCode = deploymentProjectCode;
	}
	public List<DeploymentLocationEligibilityDataForm> getDeploymentLocation() {
		return deploymentLocation;
	}
	
	public void setDeploymentLocation(
			List<DeploymentLocationEligibilityDataForm> deploymentLocation) {
		this.deploymentLocation = deploymentLocation;
	}

	@Override
	public String toString() {
		// The location list prints through its own toString. DeploymentLocationEligibilityDataForm
		// declares no toString, so its entries appear as Object's default class-name-and-hash text
		// rather than their field values.
		return "DeploymentEligibilityDataForm [deploymentSegmentIdentifier="
				+ deploymentSegmentIdentifier + ", deploymentStartDate="
				+ deploymentStartDate + ", deploymentEndDate="
				+ deploymentEndDate + ", deploymentProjectCode="
				+ deploymentProjectCode + ", deploymentLocation="
				+ deploymentLocation + "]";
	}
}
