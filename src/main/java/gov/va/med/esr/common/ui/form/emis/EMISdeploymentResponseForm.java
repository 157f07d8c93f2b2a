/*
 * Wraps one deployment response: a HeaderInfo, a list of DeploymentForm records and an
 * ESSErrorForm, each set and read on its own. Nothing ties the three together, so a response may
 * hold records, an error, both or neither, and callers must check each one for null.
 */
package gov.va.med.esr.common.ui.form.emis;

import java.util.List;

public class EMISdeploymentResponseForm {

	protected HeaderInfo deploymentHeaderInfo;

	protected List<DeploymentForm> deployment;

	protected ESSErrorForm essDeploymentError;

	public List<DeploymentForm> getDeployment() {
		return deployment;
	}

	public void setDeployment(List<DeploymentForm> deployment) {
		this.deployment = deployment;
	}

	public HeaderInfo getDeploymentHeaderInfo() {
		return deploymentHeaderInfo;
	}

	public void setDeploymentHeaderInfo(HeaderInfo deploymentHeaderInfo) {
		this.deploymentHeaderInfo = deploymentHeaderInfo;
	}

	public ESSErrorForm getEssDeploymentError() {
		return essDeploymentError;
	}

	public void setEssDeploymentError(ESSErrorForm essDeploymentError) {
		this.essDeploymentError = essDeploymentError;
	}

	@Override
	public String toString() {
		return "EMISdeploymentResponseForm [deploymentHeaderInfo=" + deploymentHeaderInfo + ", deployment=" + deployment
				+ ", essDeploymentError=" + essDeploymentError + "]";
	}


	
}
