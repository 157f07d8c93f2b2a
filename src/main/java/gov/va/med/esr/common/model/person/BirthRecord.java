/*
 * Holds a person's birth date as an ImpreciseDate.
 */
package gov.va.med.esr.common.model.person;

import gov.va.med.esr.common.infra.ImpreciseDate;
import gov.va.med.fw.model.AbstractEntity;

/**
 * The birth details of a person.
 */
public class BirthRecord extends AbstractEntity {

	private static final long serialVersionUID = 1L;

	private ImpreciseDate birthDate;

	public ImpreciseDate getBirthDate() {
		return birthDate;
	}

	/**
	 * Stores the date as given, null included.
	 */
	public void setBirthDate(ImpreciseDate birthDate) {
		this.birthDate = birthDate;
	}
}
