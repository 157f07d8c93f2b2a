package gov.va.med.esr.common.model.person;

/**
 * The spouse of a veteran.
 */
public class Spouse {
}
