package gov.va.med.esr.service.external.demographics;

/**
 * The kinds of demographic change that an external system reports.
 */
public enum DemographicsChangeType {
    ADDRESS_CHANGE,
    EMAIL_CHANGE,
    PHONE_CHANGE
}
