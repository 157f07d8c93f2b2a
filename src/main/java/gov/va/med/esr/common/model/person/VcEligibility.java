package gov.va.med.esr.common.model.person;

import gov.va.med.esr.common.model.lookup.VceStatusType;
import gov.va.med.fw.model.AbstractKeyedEntity;

/**
 * A person's eligibility for the Veterans Choice program.
 */
public class VcEligibility extends AbstractKeyedEntity {

	private static final long serialVersionUID = 1L;

	private VceStatusType vceStatusType;

	public VceStatusType getVceStatusType() {
		return vceStatusType;
	}
}
