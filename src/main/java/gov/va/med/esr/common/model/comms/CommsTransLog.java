package gov.va.med.esr.common.model.comms;

import gov.va.med.esr.common.model.lookup.MessageType;
import gov.va.med.fw.model.AbstractKeyedEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The log of one letter file transmission: the file, when it was processed, its transmission type
 * and the number of records per form number.
 */
public class CommsTransLog extends AbstractKeyedEntity {

	private static final long serialVersionUID = 1L;

	private String fileName;
	private Date fileProcessStartDate;
	private Date fileProcessEndDate;
	private MessageType transmissionType;
	private List<CommsTransByFormNumber> transByFormNumbers = new ArrayList<CommsTransByFormNumber>();

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public Date getFileProcessStartDate() {
		return fileProcessStartDate;
	}

	public void setFileProcessStartDate(Date fileProcessStartDate) {
		this.fileProcessStartDate = fileProcessStartDate;
	}

	public Date getFileProcessEndDate() {
		return fileProcessEndDate;
	}

	public void setFileProcessEndDate(Date fileProcessEndDate) {
		this.fileProcessEndDate = fileProcessEndDate;
	}

	public MessageType getTransmissionType() {
		return transmissionType;
	}

	public void setTransmissionType(MessageType transmissionType) {
		this.transmissionType = transmissionType;
	}

	public List<CommsTransByFormNumber> getTransByFormNumbers() {
		return transByFormNumbers;
	}

	/**
	 * Adds a per-form-number count and links it to this log.
	 */
	public void addTransByFormNumber(CommsTransByFormNumber transByFormNumber) {
		transByFormNumber.setCommsTransLog(this);
		transByFormNumbers.add(transByFormNumber);
	}
}
