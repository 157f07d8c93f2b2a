package gov.va.med.esr.common.vet360.json;

/**
 * The data part of a Vet360 acknowledgement: the status reported and its time, both as plain
 * strings.
 */
public class AckData {

	protected String dateTime;
	protected String status;

	public String getDateTime() {
		return this.dateTime;
	}

	public void setDateTime(String dateTime) {
		this.dateTime = dateTime;
	}

	public String getStatus() {
		return this.status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
