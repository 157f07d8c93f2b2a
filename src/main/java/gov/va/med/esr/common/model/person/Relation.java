package gov.va.med.esr.common.model.person;

/**
 * A relation of a veteran: a spouse or a dependent.
 */
public class Relation {
}
