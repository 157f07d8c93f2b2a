package gov.va.med.esr.common.model.person.id;

/**
 * The key of a person made from its person identifier.
 */
public interface PersonIdEntityKey extends PersonEntityKey {
}
