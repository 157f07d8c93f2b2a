/*
 * Holds an edipi and two indicator strings. MilitaryServiceEligibilityForm keeps one instance as
 * veteranStatus and prints it through the toString here.
 */
package gov.va.med.esr.common.ui.form.emis;

/**
 * Form (JavaBean) to carry VeteranStatusData data from the web layer to the server and back again.
 * 
 */
public class VeteranStatusForm {

	protected String edipi;
	/**
	 * The indicators are Strings rather than booleans, so any value, including null or empty, is
	 * accepted. Callers decide how to read it.
	 */
	protected String post911DeploymentIndicator;
	protected String personnelActiveDutyIndicator;

	public VeteranStatusForm() {
		// default no-arg constructor
	}

	public String getEdipi() {
		return edipi;
	}

	public void setEdipi(String edipi) {
		this.edipi = edipi;
	}

	public String getPost911DeploymentIndicator() {
		return post911DeploymentIndicator;
	}

	public void setPost911DeploymentIndicator(String post911DeploymentIndicator) {
		this.post911DeploymentIndicator = post911DeploymentIndicator;
	}

	public void setPersonnelActiveDutyIndicator(String personnelActiveDutyIndicator) {
		this.personnelActiveDutyIndicator = personnelActiveDutyIndicator;
	}

	public String getPersonnelActiveDutyIndicator() {
		return personnelActiveDutyIndicator;
	}

	
	/**
	 * A fresh instance gives "VeteranStatusForm [edipi=null, post911DeploymentIndicator=null,
	 * personnelActiveDutyIndicator=null]".
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("VeteranStatusForm [");
		builder.append("edipi=");
		builder.append(this.edipi);
		builder.append(", post911DeploymentIndicator=");
		builder.append(this.post911DeploymentIndicator);
		builder.append(", personnelActiveDutyIndicator=");
		builder.append(this.personnelActiveDutyIndicator);
		builder.append("]");
		return builder.toString();
	}
}
