/*
 * Holds, as one keyed entity, the raw request and response text of a military service data
 * message, plus a separate request and response for each of the disability, retirement,
 * eligibility and deployment parts. The fields are independent: no accessor checks, converts or
 * derives anything, so each may be null and each setter stores exactly what it is given.
 */
package gov.va.med.esr.common.model.messaging;

import gov.va.med.fw.model.AbstractKeyedEntity;

import java.math.BigDecimal;

/**
 * The payloads of one military service data message log entry: the whole request and response,
 * and the request and response of each of its four parts.
 */
public class MsdsMessagePayloadEntry extends AbstractKeyedEntity {

	private static final long serialVersionUID = 1L;

	/**
	 * Links to the log entry by its number only, not by an object reference, so setting it neither
	 * loads nor checks that entry.
	 */
	private BigDecimal msdsMessageLogId;
	/**
	 * The whole message as sent, kept apart from the per-part payloads below, which are filled
	 * separately.
	 */
	private String request;
	private String response;
	private String disbltyRequestPayload;
	/**
	 * Spelled with a capital L, unlike the other parts, so its bean property name is
	 * disbltyResponsePayLoad; renaming the field or its accessors changes that name.
	 */
	private String disbltyResponsePayLoad;
	private String retirementRequestPayload;
	private String retirementResponsePayload;
	private String elgbtyRequestPayload;
	private String elgbtyResponsePayload;
	private String deployRequestPayload;
	private String deployResponsePayload;

	public BigDecimal getMsdsMessageLogId() {
		return msdsMessageLogId;
	}

	public void setMsdsMessageLogId(BigDecimal msdsMessageLogId) {
		this.msdsMessageLogId = msdsMessageLogId;
	}

	public String getRequest() {
		return request;
	}

	public void setRequest(String request) {
		this.request = request;
	}

	public String getResponse() {
		return response;
	}

	public void setResponse(String response) {
		this.response = response;
	}

	public String getDisbltyRequestPayload() {
		return disbltyRequestPayload;
	}

	public void setDisbltyRequestPayload(String disbltyRequestPayload) {
		this.disbltyRequestPayload = disbltyRequestPayload;
	}

	/**
	 * Returns null until the disability response has been stored.
	 */
	public String getDisbltyResponsePayLoad() {
		return disbltyResponsePayLoad;
	}

	public void setDisbltyResponsePayLoad(String disbltyResponsePayLoad) {
		this.disbltyResponsePayLoad = disbltyResponsePayLoad;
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
}
