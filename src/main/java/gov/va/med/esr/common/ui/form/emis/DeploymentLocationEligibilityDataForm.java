/*
 * Holds one location inside an eligibility deployment record as four strings: a segment
 * identifier, a country code, an ISOA3 country code and a major body of water code. It is the
 * element type of DeploymentEligibilityDataForm's location list. Unlike the other forms here it
 * declares no toString, so printing it yields Object's default class-name-and-hash text.
 */
package gov.va.med.esr.common.ui.form.emis;

public class DeploymentLocationEligibilityDataForm {

	/**
	 * All four fields start null, since no constructor sets them.
	 */
	protected String deploymentLocationSegmentIdentifier;
	protected String deploymentCountryCode;
	protected String deploymentISOA3CountryCode;
	protected String deploymentLocationMajorBodyOfWaterCode;

	
	public String getDeploymentLocationSegmentIdentifier() {
		return deploymentLocationSegmentIdentifier;
	}
	public void setDeploymentLocationSegmentIdentifier(
			String deploymentLocationSegmentIdentifier) {
		this.deploymentLocationSegmentIdentifier = deploymentLocationSegmentIdentifier;
	}
	public String getDeploymentCountryCode() {
		return deploymentCountryCode;
	}
	public void setDeploymentCountryCode(String deploymentCountryCode) {
		this.deploymentCountryCode = deploymentCountryCode;
	}
	public String getDeploymentISOA3CountryCode() {
		return deploymentISOA3CountryCode;
	}
	public void setDeploymentISOA3CountryCode(String deploymentISOA3CountryCode) {
		this.deploymentISOA3CountryCode = deploymentISOA3CountryCode;
	}
	public String getDeploymentLocationMajorBodyOfWaterCode() {
		return deploymentLocationMajorBodyOfWaterCode;
	}
	public void setDeploymentLocationMajorBodyOfWaterCode(
			String deploymentLocationMajorBodyOfWaterCode) {
		this.deploymentLocationMajorBodyOfWaterCode = deploymentLocationMajorBodyOfWaterCode;
	}
}
