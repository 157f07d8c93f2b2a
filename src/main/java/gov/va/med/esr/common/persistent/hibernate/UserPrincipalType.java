package gov.va.med.esr.common.persistent.hibernate;

import gov.va.med.esr.common.model.security.ESRUserPrincipalImpl;
import gov.va.med.fw.security.UserPrincipal;

/**
 * Hibernate type of the user who created or changed a record, kept as the user's name.
 */
public class UserPrincipalType extends AbstractTextUserType {

	public Class returnedClass() {
		return UserPrincipal.class;
	}

	protected Object fromText(String text) {
		return new ESRUserPrincipalImpl(text);
	}

	protected String toText(Object value) {
		return ((UserPrincipal) value).getName();
	}
}
