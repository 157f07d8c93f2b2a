/*
 * Holds one PCMM import row as mutable fields, each read and written through a matching getter and
 * setter with no checks or conversion, so any field stays null until it is set.
 */
package gov.va.med.esr.common.batchprocess;

import gov.va.med.esr.common.model.lookup.VAFacility;
import gov.va.med.esr.common.model.person.HealthCareProvider;
import gov.va.med.esr.common.model.person.PatientProviderAssignmentLite;

import java.util.Date;

/**
 * One imported PCMM primary care assignment: the patient (IEN and station), the practitioner, the
 * provider and the assignment, the facility, and the dates the assignment starts and ends. A
 * transaction type of "D" deletes the assignment; any other adds or updates it.
 */
public class PCMMImportData {

	/**
	 * Compared against nothing here; the delete-or-add rule applies only where callers read this
	 * value.
	 */
	private String transactionType;
	private String patientIEN;
	private String patientSta3n;
	/**
	 * Kept apart from patientIEN and patientSta3n; no setter derives one from the others, so
	 * whoever fills the record must keep all three in agreement.
	 */
	private String patientIENSta3n;
	private String practitionerIENSta3n;
	/**
	 * Provider, assignment and facility are stored as the references passed in, so changes made to
	 * those objects after setting show through this record.
	 */
	private HealthCareProvider provider;
	private PatientProviderAssignmentLite providerAssignment;
	private VAFacility facility;
	/**
	 * Each setter stores the caller's own Date object, and java.util.Date is mutable, so altering
	 * it afterwards also changes the date held here.
	 */
	private Date assignmentStartDate;
	/**
	 * No rule here keeps the end date after the start date, and either date may be null.
	 */
	private Date assignmentEndDate;

	public String getTransactionType() {
		return transactionType;
	}

	public void setTransactionType(String transactionType) {
		this.transactionType = transactionType;
	}

	public String getPatientIEN() {
		return patientIEN;
	}

	public void setPatientIEN(String patientIEN) {
		this.patientIEN = patientIEN;
	}

	public String getPatientSta3n() {
		return patientSta3n;
	}

	public void setPatientSta3n(String patientSta3n) {
		this.patientSta3n = patientSta3n;
	}

	public String getPatientIENSta3n() {
		return patientIENSta3n;
	}

	public void setPatientIENSta3n(String patientIENSta3n) {
		this.patientIENSta3n = patientIENSta3n;
	}

	public String getPractitionerIENSta3n() {
		return practitionerIENSta3n;
	}

	public void setPractitionerIENSta3n(String practitionerIENSta3n) {
		this.practitionerIENSta3n = practitionerIENSta3n;
	}

	public HealthCareProvider getProvider() {
		return provider;
	}

	public void setProvider(HealthCareProvider provider) {
		this.provider = provider;
	}

	public PatientProviderAssignmentLite getProviderAssignment() {
		return providerAssignment;
	}

	public void setProviderAssignment(PatientProviderAssignmentLite providerAssignment) {
		this.providerAssignment = providerAssignment;
	}

	public VAFacility getFacility() {
		return facility;
	}

	public void setFacility(VAFacility facility) {
		this.facility = facility;
	}

	public Date getAssignmentStartDate() {
		return assignmentStartDate;
	}

	public void setAssignmentStartDate(Date assignmentStartDate) {
		this.assignmentStartDate = assignmentStartDate;
	}

	public Date getAssignmentEndDate() {
		return assignmentEndDate;
	}

	public void setAssignmentEndDate(Date assignmentEndDate) {
		this.assignmentEndDate = assignmentEndDate;
	}
}
