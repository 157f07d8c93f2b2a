/*
 * Holds one deployment record. Six strings carry its segment identifier, start and end dates,
 * project code, termination reason and transaction date, and a list of DeploymentLocationForm
 * entries holds the places within it. Values go in and come out through setters and getters
 * unchanged. toString prints the whole record, including the location list, on one line.
 */
package gov.va.med.esr.common.ui.form.emis;

import java.util.List;

public class DeploymentDataFrom {

	protected String deploymentSegmentIdentifier;
	protected String deploymentStartDate;
	protected String deploymentEndDate;
	protected String deploymentProjectCode;
	protected String deploymentTerminationReason;
	protected String deploymentTransactionDate;
	/**
	 * The getter returns this same list object, so adding to or removing from the returned list
	 * changes this record. The field stays null until setDeploymentLocation is called.
	 */
	protected List<DeploymentLocationForm> deploymentLocation;

	
	@Override
	public String toString() {
		// The location list is rendered by its own toString, which for the standard java.util
		// lists includes each DeploymentLocationForm's toString text. A null list prints as
		// deploymentLocation=null.
		return "DeploymentDataFrom [deploymentSegmentIdentifier="
				+ deploymentSegmentIdentifier + ", deploymentStartDate="
				+ deploymentStartDate + ", deploymentEndDate="
				+ deploymentEndDate + ", deploymentProjectCode="
				+ deploymentProjectCode + ", deploymentTerminationReason="
				+ deploymentTerminationReason + ", deploymentTransactionDate="
				+ deploymentTransactionDate + ", deploymentLocation="
				+ deploymentLocation + "]";
	}
	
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
	public String getDeploymentTerminationReason() {
		return deploymentTerminationReason;
	}
	public void setDeploymentTerminationReason(String deploymentTerminationReason) {
		this.deploymentTerminationReason = deploymentTerminationReason;
	}
	public String getDeploymentTransactionDate() {
		return deploymentTransactionDate;
	}
	public void setDeploymentTransactionDate(String deploymentTransactionDate) {
		this.deploymentTransactionDate = deploymentTransactionDate;
	}
	public List<DeploymentLocationForm> getDeploymentLocation() {
		return deploymentLocation;
	}
	public void setDeploymentLocation(List<DeploymentLocationForm> deploymentLocation) {
		this.deploymentLocation = deploymentLocation;
	}
}
