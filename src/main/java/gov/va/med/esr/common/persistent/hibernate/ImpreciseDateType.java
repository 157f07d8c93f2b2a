package gov.va.med.esr.common.persistent.hibernate;

import gov.va.med.esr.common.infra.ImpreciseDate;

/**
 * Hibernate type of an {@link ImpreciseDate}, kept as its digits (yyyy to yyyyMMddHHmmss).
 */
public class ImpreciseDateType extends AbstractTextUserType {

	public Class returnedClass() {
		return ImpreciseDate.class;
	}

	protected Object fromText(String text) {
		return new ImpreciseDate(text);
	}

	protected String toText(Object value) {
		return value.toString();
	}
}
