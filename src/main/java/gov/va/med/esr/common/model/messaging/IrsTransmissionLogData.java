package gov.va.med.esr.common.model.messaging;

import gov.va.med.fw.model.AbstractKeyedEntity;

/**
 * The request data file of one IRS transmission: the XML payload sent.
 */
public class IrsTransmissionLogData extends AbstractKeyedEntity {

	private static final long serialVersionUID = 1L;

	private String requestData;

	public String getRequestData() {
		return requestData;
	}

	public void setRequestData(String requestData) {
		this.requestData = requestData;
	}
}
