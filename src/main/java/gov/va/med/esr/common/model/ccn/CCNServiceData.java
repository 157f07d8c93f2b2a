/*
 * Flat data holder for a service log row. Plain ids stand in for the person and the file transfer,
 * lookups give the transmission type and status, and the person's name, birth sex and phone
 * numbers are carried alongside. Responses come as a list of raw received-data rows. Only simple
 * accessors are defined, and none of them validate or copy their values.
 */
package gov.va.med.esr.common.model.ccn;

import gov.va.med.esr.common.model.lookup.CCNTransmissionStatusType;
import gov.va.med.esr.common.model.lookup.CCNTransmissionType;
import gov.va.med.fw.model.AbstractEntity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The raw row of a CCN service log entry, keyed by plain ids: the person, the transmission's type,
 * status and date, the file transfer, and the responses received for it. A negative identifier
 * asks for the person to be seeded again as a new entry.
 */
public class CCNServiceData extends AbstractEntity {

	private static final long serialVersionUID = 1L;

	/**
	 * Checked by sign. A value below zero, such as -1, is the seed-again marker the class
	 * describes, so a real row id set here must not be negative.
	 */
	private BigDecimal identifier;
	/** Id of the person. */
	private BigDecimal person;
	private String firstName;
	private String lastName;
	private String birthSex;
	private String cellPhone;
	private String tempPhone;
	private String comment;
	private CCNTransmissionType transmissionType;
	private CCNTransmissionStatusType transmissionStatusType;
	private Date transmissionDate;
	/** Id of the file transfer, or null. */
	private BigDecimal fileTransfer;
	private Date createdOn;
	private Date modifiedOn;
	/** Who changed the row last; batch updates set it. */
	private String modifiedBy;
	private Integer version;
	/**
	 * Starts as an empty list, so a new row has no responses and the getter returns an empty list
	 * rather than null until a caller sets null.
	 */
	private List<CCNReceivedServiceData> receivedServiceData = new ArrayList<CCNReceivedServiceData>();

	public BigDecimal getIdentifier() {
		return identifier;
	}

	public void setIdentifier(BigDecimal identifier) {
		this.identifier = identifier;
	}

	public BigDecimal getPerson() {
		return person;
	}

	public void setPerson(BigDecimal person) {
		this.person = person;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getBirthSex() {
		return birthSex;
	}

	public void setBirthSex(String birthSex) {
		this.birthSex = birthSex;
	}

	public String getCellPhone() {
		return cellPhone;
	}

	public void setCellPhone(String cellPhone) {
		this.cellPhone = cellPhone;
	}

	public String getTempPhone() {
		return tempPhone;
	}

	public void setTempPhone(String tempPhone) {
		this.tempPhone = tempPhone;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public CCNTransmissionType getTransmissionType() {
		return transmissionType;
	}

	public void setTransmissionType(CCNTransmissionType transmissionType) {
		this.transmissionType = transmissionType;
	}

	public CCNTransmissionStatusType getTransmissionStatusType() {
		return transmissionStatusType;
	}

	public void setTransmissionStatusType(CCNTransmissionStatusType transmissionStatusType) {
		this.transmissionStatusType = transmissionStatusType;
	}

	public Date getTransmissionDate() {
		return transmissionDate;
	}

	/**
	 * The same Date object passed in is stored, not a copy, so later changes to it show through
	 * this row.
	 */
	public void setTransmissionDate(Date transmissionDate) {
		this.transmissionDate = transmissionDate;
	}

	public BigDecimal getFileTransfer() {
		return fileTransfer;
	}

	public void setFileTransfer(BigDecimal fileTransfer) {
		this.fileTransfer = fileTransfer;
	}

	public Date getCreatedOn() {
		return createdOn;
	}

	public void setCreatedOn(Date createdOn) {
		this.createdOn = createdOn;
	}

	public Date getModifiedOn() {
		return modifiedOn;
	}

	public void setModifiedOn(Date modifiedOn) {
		this.modifiedOn = modifiedOn;
	}

	/**
	 * Returns the live list, so adding a response to it adds that response to this row.
	 */
	public List<CCNReceivedServiceData> getReceivedServiceData() {
		return receivedServiceData;
	}

	/**
	 * Stores the given list as is, with no copy and no null check. Later changes to the caller's
	 * list show here, and passing null makes the getter return null.
	 */
	public void setReceivedServiceData(List<CCNReceivedServiceData> receivedServiceData) {
		this.receivedServiceData = receivedServiceData;
	}
}
