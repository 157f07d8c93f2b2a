/*
 * Holds one form number and its record count, tied back to the transmission log it belongs to.
 * CommsTransLog.addTransByFormNumber sets that back link itself, so a count added through it needs
 * no setCommsTransLog call.
 */
package gov.va.med.esr.common.model.comms;

import gov.va.med.fw.model.AbstractKeyedEntity;

/**
 * The number of records of one form number in a letter file transmission.
 */
public class CommsTransByFormNumber extends AbstractKeyedEntity {

	private static final long serialVersionUID = 1L;

	private CommsTransLog commsTransLog;
	private String formNumber;
	private Integer formNumberRecordCount;

	public CommsTransLog getCommsTransLog() {
		return commsTransLog;
	}

	public void setCommsTransLog(CommsTransLog commsTransLog) {
		this.commsTransLog = commsTransLog;
	}

	public String getFormNumber() {
		return formNumber;
	}

	public void setFormNumber(String formNumber) {
		this.formNumber = formNumber;
	}

	public Integer getFormNumberRecordCount() {
		return formNumberRecordCount;
	}

	/**
	 * An Integer, so the count is null until it is set.
	 */
	public void setFormNumberRecordCount(Integer formNumberRecordCount) {
		this.formNumberRecordCount = formNumberRecordCount;
	}
}
