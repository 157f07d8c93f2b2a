package gov.va.med.esr.common.model.person;

import gov.va.med.esr.common.model.lookup.VAFacility;
import gov.va.med.fw.model.AbstractKeyedEntity;

/**
 * The assignment of a patient to a primary care provider at a facility. The patient identifier is
 * the patient's IEN and station.
 */
public class PatientProviderAssignmentLite extends AbstractKeyedEntity {

	private static final long serialVersionUID = 2291830779101475436L;

	private HealthCareProvider provider;
	private VAFacility facility;
	private String patientId;

	public HealthCareProvider getProvider() {
		return provider;
	}

	public void setProvider(HealthCareProvider provider) {
		this.provider = provider;
	}

	public VAFacility getFacility() {
		return facility;
	}

	public void setFacility(VAFacility facility) {
		this.facility = facility;
	}

	public String getPatientId() {
		return patientId;
	}

	public void setPatientId(String patientId) {
		this.patientId = patientId;
	}
}
