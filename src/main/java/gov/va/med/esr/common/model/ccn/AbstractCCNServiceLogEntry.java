/*
 * Holds one log entry of a CCN transmission for a person. It records a snapshot of the person's
 * identity, contact and eligibility details, plus the transmission's type, status, date, comment,
 * file transfer and any received entries. An entry is built either field by field through the
 * setters, or in one step from a CCNServiceData, whose constructor copies only part of the fields
 * and rebuilds the linked file transfer and received entries. The ordering here treats every pair
 * as equal; CCNServiceLogEntry replaces it with a date-based order.
 */
package gov.va.med.esr.common.model.ccn;

import gov.va.med.esr.common.model.comms.HistoricGeocodeStation;
import gov.va.med.esr.common.model.ee.HistoricVcEligibility;
import gov.va.med.esr.common.model.lookup.CCNTransmissionStatusType;
import gov.va.med.esr.common.model.lookup.CCNTransmissionType;
import gov.va.med.esr.common.model.party.HistoricAddress;
import gov.va.med.esr.common.model.person.HistoricPreferredFacility;
import gov.va.med.esr.common.model.person.Person;
import gov.va.med.fw.model.AbstractKeyedEntity;
import gov.va.med.fw.model.EntityKey;
import gov.va.med.fw.model.EntityKeyFactory;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public abstract class AbstractCCNServiceLogEntry extends AbstractKeyedEntity
		implements Comparable<CCNServiceLogEntry> {

	private static final long serialVersionUID = -5629302753701263091L;

	/**
	 * The live person this entry belongs to. The fields below hold copied or historic values, not
	 * references into that person.
	 */
	private Person person;
	private String ssn;
	private String ICN;
	private BigDecimal edipi;
	private String firstName;
	private String lastName;
	private String middleName;
	private String suffix;
	private Date dateOfBirth;
	/**
	 * dateOfDeath is kept as a String, unlike dateOfBirth, which is a Date, so callers set and
	 * read it as text.
	 */
	private String dateOfDeath;
	private String birthSex;
	private HistoricAddress mailingAddress;
	private HistoricAddress residentialAddress;
	private String email;
	private HistoricVcEligibility historicCCEligibility;
	private HistoricPreferredFacility historicPreferredFacility;
	private String homePhone;
	private String cellPhone;
	private String tempPhone;
	private String notEnrolledES;
	private Date notEnrESDate;
	private Long visnGeo;
	private HistoricGeocodeStation geoStation;
	/**
	 * Type, status and date of the transmission this entry logs. The CCNServiceData constructor
	 * copies all three.
	 */
	private CCNTransmissionType transmissionType;
	private CCNTransmissionStatusType transmissionStatusType;
	private Date transmissionDate;
	private String comment;
	/**
	 * The CCNServiceData constructor fills this only when the source has a file transfer id.
	 * Entries built any other way keep it null until setFileTransfer is called.
	 */
	private CCNFileTransfer fileTransfer;
	/**
	 * Starts null. getReceivedEntries creates an empty list on first read, and the CCNServiceData
	 * constructor always installs one.
	 */
	private List<CCNReceivedServiceLogEntry> receivedEntries;

	public AbstractCCNServiceLogEntry() { super(); }

	public AbstractCCNServiceLogEntry(final EntityKey identifier) {
		super(identifier);
		// Stores the key's value as the identifier as well. The identifier must therefore be
		// non-null, because getKeyValue is called on it directly.
		setIdentifier(identifier.getKeyValue());
	}

	public AbstractCCNServiceLogEntry(
			final EntityKey identifier,
			final Date      createdOn,
			final Date      modifiedOn,
			final Integer   version) {
		super(identifier, createdOn, modifiedOn, version);
		// Same rule as the single-key constructor: identifier must be non-null, and its key value
		// becomes the identifier.
		setIdentifier(identifier.getKeyValue());
	}
	
	public Person getPerson() {
		return person;
	}

	public void setPerson(Person person) {
		this.person = person;
	}

	public BigDecimal getEdipi() {
		return edipi;
	}

	public void setEdipi(BigDecimal edipi) {
		this.edipi = edipi;
	}

	public String getSsn() {
		return ssn;
	}

	public void setSsn(String ssn) {
		this.ssn = ssn;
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

	public String getMiddleName() {
		return middleName;
	}

	public void setMiddleName(String middleName) {
		this.middleName = middleName;
	}
	
	public String getSuffix() {
		return suffix;
	}

	public void setSuffix(String suffix) {
		this.suffix = suffix;
	}

	public String getBirthSex() {
		return birthSex;
	}

	public void setBirthSex(String birthSex) {
		this.birthSex = birthSex;
	}

	public HistoricAddress getMailingAddress() {
		return mailingAddress;
	}

	public void setMailingAddress(HistoricAddress mailingAddress) {
		this.mailingAddress = mailingAddress;
	}

	public HistoricAddress getResidentialAddress() {
		return residentialAddress;
	}

	public void setResidentialAddress(HistoricAddress residentialAddress) {
		this.residentialAddress = residentialAddress;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	
	public HistoricVcEligibility getHistoricCCEligibility() {
		return historicCCEligibility;
	}

	public void setHistoricCCEligibility(HistoricVcEligibility historicCCEligibility) {
		this.historicCCEligibility = historicCCEligibility;
	}

	public HistoricPreferredFacility getHistoricPreferredFacility() {
		return historicPreferredFacility;
	}

	public void setHistoricPreferredFacility(HistoricPreferredFacility historicPreferredFacility) {
		this.historicPreferredFacility = historicPreferredFacility;
	}

	public String getHomePhone() {
		return homePhone;
	}

	public void setHomePhone(String homePhone) {
		this.homePhone = homePhone;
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

	public String getNotEnrolledES() {
		return notEnrolledES;
	}

	public void setNotEnrolledES(String notEnrolledES) {
		this.notEnrolledES = notEnrolledES;
	}

	public HistoricGeocodeStation getGeoStation() {
		return geoStation;
	}

	public void setGeoStation(HistoricGeocodeStation geoStation) {
		this.geoStation = geoStation;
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

	public void setTransmissionStatusType(
			CCNTransmissionStatusType transmissionStatusType) {
		this.transmissionStatusType = transmissionStatusType;
	}

	public Date getTransmissionDate() {
		return transmissionDate;
	}

	public void setTransmissionDate(Date transmissionDate) {
		this.transmissionDate = transmissionDate;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public CCNFileTransfer getFileTransfer() {
		return fileTransfer;
	}

	public void setFileTransfer(CCNFileTransfer fileTransfer) {
		this.fileTransfer = fileTransfer;
	}
	
	
	

	/**
	 * Links only the person. No key, identifier or other field is set, and received entries stay
	 * null until first read.
	 */
	public AbstractCCNServiceLogEntry(Person person) {
		super();
		this.person = person;
	}
	/** Create an instance of the ServiceLogEntry
	 * 
	 * @param data CCNServiceData source class
	 */
	public AbstractCCNServiceLogEntry(CCNServiceData data) {
		// Only birth sex, phones, comment, file transfer, identifier, transmission details, names
		// and received entries are copied. SSN, EDIPI, addresses, email, eligibility, facility,
		// dates of birth and death and the other snapshot fields stay null.
		super();
		this.birthSex = data.getBirthSex();
		this.cellPhone = data.getCellPhone();
		this.comment = data.getComment();
		// A null id leaves fileTransfer null. A non-null id becomes a CCNFileTransfer that carries
		// only that key, so the transfer's other data is not filled in by this constructor.
		BigDecimal ftid = data.getFileTransfer();
		if (ftid != null) {
			EntityKey key = EntityKeyFactory.createEntityKey(data.getFileTransfer(),
													   		 CCNFileTransfer.class);
			fileTransfer = new CCNFileTransfer(key);
		}
		this.setIdentifier(data.getIdentifier());
		this.tempPhone = data.getTempPhone();
		this.transmissionDate = data.getTransmissionDate();
		this.transmissionStatusType = data.getTransmissionStatusType();
		this.transmissionType = data.getTransmissionType();
		// The source's creation time is stored as this entry's modified-on value.
		// CCNServiceLogEntry.getCreatedOn falls back to that value when the base created-on value
		// is null.
		this.setModifiedOn(data.getCreatedOn());
		// A fresh empty list is installed before the loop, so receivedEntries is never null after
		// this constructor, even when the source list is null or empty.
		this.setReceivedEntries(new ArrayList<CCNReceivedServiceLogEntry>(0));
		List<CCNReceivedServiceData> recd = data.getReceivedServiceData();
		this.firstName = data.getFirstName();
		this.lastName  = data.getLastName();
		// Each received datum is wrapped in a new CCNReceivedServiceLogEntry and appended in
		// source order. For example, a source list of two data yields two entries in that same
		// order.
		if (recd != null && !recd.isEmpty()) {
			for (CCNReceivedServiceData datum : recd)
				receivedEntries.add(new CCNReceivedServiceLogEntry(datum));
		}
	}
	@Override
	public int compareTo(CCNServiceLogEntry other) {
		// Every comparison returns 0, so sorting entries through this method alone leaves their
		// order unchanged.
		return 0;
	}

	/**
	 * @return the dateOfBirth
	 */
	public Date getDateOfBirth() {
		return dateOfBirth;
	}

	/**
	 * @param dateOfBirth the dateOfBirth to set
	 */
	public void setDateOfBirth(Date dateOfBirth) {
		this.dateOfBirth = dateOfBirth;
	}

	/**
	 * @return the dateOfDeath
	 */
	public String getDateOfDeath() {
		return dateOfDeath;
	}

	/**
	 * @param dateOfDeath the dateOfDeath to set
	 */
	public void setDateOfDeath(String dateOfDeath) {
		this.dateOfDeath = dateOfDeath;
	}

	/**
	 * @return the notEnrESDate
	 */
	public Date getNotEnrESDate() {
		return notEnrESDate;
	}

	/**
	 * @param notEnrESDate the notEnrESDate to set
	 */
	public void setNotEnrESDate(Date notEnrESDate) {
		this.notEnrESDate = notEnrESDate;
	}

	/**
	 * @return the visnGeo
	 */
	public Long getVisnGeo() {
		return visnGeo;
	}

	/**
	 * @param visnGeo the visnGeo to set
	 */
	public void setVisnGeo(Long visnGeo) {
		this.visnGeo = visnGeo;
	}

	public List<CCNReceivedServiceLogEntry> getReceivedEntries() {
		// A null list, whether never set or cleared through setReceivedEntries(null), is replaced
		// on read by a new empty list. Callers can therefore add to the returned list without a
		// null check.
		if (this.receivedEntries == null)
			this.receivedEntries = new ArrayList<CCNReceivedServiceLogEntry>();
		return receivedEntries;
	}

	public void setReceivedEntries(List<CCNReceivedServiceLogEntry> receivedEntries) {
		this.receivedEntries = receivedEntries;
	}



}
