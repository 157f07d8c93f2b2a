package gov.va.med.esr.common.model.person;

import gov.va.med.fw.model.AbstractKeyedEntity;

/**
 * A primary care provider, known by its practitioner identifier (IEN and station).
 */
public class HealthCareProvider extends AbstractKeyedEntity {

	private static final long serialVersionUID = -2630546167720911808L;

	private String practitionerId;

	public String getPractitionerId() {
		return practitionerId;
	}

	public void setPractitionerId(String practitionerId) {
		this.practitionerId = practitionerId;
	}
}
