package gov.va.med.esr.common.model.person;

/**
 * An emergency response that applies to a person.
 */
public class EmergencyResponseIndicator {
}
