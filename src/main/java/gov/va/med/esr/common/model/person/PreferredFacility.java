package gov.va.med.esr.common.model.person;

/**
 * A preferred facility of a {@link Person}.
 */
public class PreferredFacility extends PreferredFacilityLite {

	private static final long serialVersionUID = -6402811380914315021L;
}
