/*
 * Records one MSDS query's four eMIS exchanges in parallel groups of three fields: the request
 * text, the response text and a success flag. Nothing ties the groups together or checks them
 * against each other, so each group is filled and read on its own and may be only partly set.
 */
package gov.va.med.esr.jms.vadir.outboundResponse.model.militaryHistory;

/**
 * The raw request and response payloads of the four eMIS calls behind one MSDS query
 * (eligibility, deployment, disabilities and retirement), and whether each call succeeded.
 */
public class RawMsdsMessagePayLoadData {

	private String elgbtyRequestPayload;
	private String elgbtyResponsePayload;
	/**
	 * Each status is a primitive boolean that starts as false. A call whose status is never set
	 * therefore reads as failed, and there is no separate "not attempted" state.
	 */
	private boolean elgbtyStatus;
	private String deployRequestPayload;
	private String deployResponsePayload;
	private boolean deployStatus;
	private String disbltyRequestPayload;
	/**
	 * The property name is spelled disbltyResponsePayLoad, with a capital L, unlike the other
	 * payload properties. Any code that matches property names as text must use this exact
	 * spelling.
	 */
	private String disbltyResponsePayLoad;
	private boolean disbltyStatus;
	private String retirementRequestPayload;
	private String retirementResponsePayload;
	private boolean retirementStatus;

	public String getElgbtyRequestPayload() {
		return elgbtyRequestPayload;
	}

	public void setElgbtyRequestPayload(String elgbtyRequestPayload) {
		this.elgbtyRequestPayload = elgbtyRequestPayload;
	}

	public String getElgbtyResponsePayload() {
		return elgbtyResponsePayload;
	}

	public void setElgbtyResponsePayload(String elgbtyResponsePayload) {
		this.elgbtyResponsePayload = elgbtyResponsePayload;
	}

	/**
	 * The boolean getters use the get prefix rather than is. JavaBeans introspection accepts
	 * either form, so elgbtyStatus and the other status flags are still readable bean properties.
	 */
	public boolean getElgbtyStatus() {
		return elgbtyStatus;
	}

	public void setElgbtyStatus(boolean elgbtyStatus) {
		this.elgbtyStatus = elgbtyStatus;
	}

	public String getDeployRequestPayload() {
		return deployRequestPayload;
	}

	public void setDeployRequestPayload(String deployRequestPayload) {
		this.deployRequestPayload = deployRequestPayload;
	}

	public String getDeployResponsePayload() {
		return deployResponsePayload;
	}

	public void setDeployResponsePayload(String deployResponsePayload) {
		this.deployResponsePayload = deployResponsePayload;
	}

	public boolean getDeployStatus() {
		return deployStatus;
	}

	public void setDeployStatus(boolean deployStatus) {
		this.deployStatus = deployStatus;
	}

	public String getDisbltyRequestPayload() {
		return disbltyRequestPayload;
	}

	public void setDisbltyRequestPayload(String disbltyRequestPayload) {
		this.disbltyRequestPayload = disbltyRequestPayload;
	}

	public String getDisbltyResponsePayLoad() {
		return disbltyResponsePayLoad;
	}

	public void setDisbltyResponsePayLoad(String disbltyResponsePayLoad) {
		this.disbltyResponsePayLoad = disbltyResponsePayLoad;
	}

	public boolean getDisbltyStatus() {
		return disbltyStatus;
	}

	public void setDisbltyStatus(boolean disbltyStatus) {
		this.disbltyStatus = disbltyStatus;
	}

	public String getRetirementRequestPayload() {
		return retirementRequestPayload;
	}

	public void setRetirementRequestPayload(String retirementRequestPayload) {
		this.retirementRequestPayload = retirementRequestPayload;
	}

	public String getRetirementResponsePayload() {
		return retirementResponsePayload;
	}

	public void setRetirementResponsePayload(String retirementResponsePayload) {
		this.retirementResponsePayload = retirementResponsePayload;
	}

	public boolean getRetirementStatus() {
		return retirementStatus;
	}

	public void setRetirementStatus(boolean retirementStatus) {
		this.retirementStatus = retirementStatus;
	}
}
