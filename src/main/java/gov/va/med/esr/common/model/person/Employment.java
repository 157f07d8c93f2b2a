package gov.va.med.esr.common.model.person;

/**
 * The employment of a person.
 */
public class Employment {
}
