package gov.va.med.esr.common.model.person.id;

import gov.va.med.esr.common.model.person.Person;
import gov.va.med.fw.model.EntityKeyFactory;

import java.math.BigDecimal;

/**
 * A person key over a person identifier. Two keys are equal when their identifiers are.
 */
public class PersonIdEntityKeyImpl extends EntityKeyFactory.SimpleEntityKey implements PersonIdEntityKey {

	private static final long serialVersionUID = 1L;

	public PersonIdEntityKeyImpl(BigDecimal personId) {
		this(personId, null);
	}

	public PersonIdEntityKeyImpl(BigDecimal personId, Integer version) {
		super(personId, version, Person.class);
	}

	public BigDecimal getKeyValue() {
		return (BigDecimal) super.getKeyValue();
	}
}
