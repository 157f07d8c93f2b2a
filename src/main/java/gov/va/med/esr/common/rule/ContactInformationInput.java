package gov.va.med.esr.common.rule;

/**
 * Contact information composites that are used by the contact information rule module.
 */
public interface ContactInformationInput extends BaseInput {
}
