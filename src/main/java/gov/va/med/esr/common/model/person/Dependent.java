package gov.va.med.esr.common.model.person;

/**
 * A dependent of a veteran.
 */
public class Dependent {
}
