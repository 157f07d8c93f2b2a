/*
 * Pairs one deployment record with its edipi and a KeyDataForm; it is the element type of the
 * deployment list in EMISdeploymentResponseForm.
 */
package gov.va.med.esr.common.ui.form.emis;

public class DeploymentForm {

	protected String edipi;
	protected KeyDataForm keyData;
	protected DeploymentDataFrom deploymentData;

	public String getEdipi() {
		return edipi;
	}
	public void setEdipi(String edipi) {
		this.edipi = edipi;
	}
	public KeyDataForm getKeyData() {
		return keyData;
	}
	public void setKeyData(KeyDataForm keyData) {
		this.keyData = keyData;
	}
	public DeploymentDataFrom getDeploymentData() {
		return deploymentData;
	}
	public void setDeploymentData(DeploymentDataFrom deploymentData) {
		this.deploymentData = deploymentData;
	}

	@Override
	public String toString() {
		// Nested objects are rendered by their own toString, and null ones print as null.
		return "DeploymentForm [edipi=" + edipi + ", keyData=" + keyData
				+ ", deploymentData=" + deploymentData + "]";
	}
}
