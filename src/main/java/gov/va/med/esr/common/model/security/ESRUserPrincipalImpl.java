package gov.va.med.esr.common.model.security;

import gov.va.med.esr.common.model.lookup.FunctionalGroup;
import gov.va.med.fw.security.UserPrincipal;

import java.io.Serializable;

/**
 * A user of the enrollment system, known by its user name, with the functional group whose work
 * cases the user works. Batch loads use the name of the sending system as the user.
 */
public class ESRUserPrincipalImpl implements UserPrincipal, Serializable {

	private static final long serialVersionUID = -1520093427816201847L;

	private String name;
	private FunctionalGroup functionalGroup;

	public ESRUserPrincipalImpl(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/**
	 * @return the functional group of the user, or null
	 */
	public FunctionalGroup getFunctionalGroup() {
		return functionalGroup;
	}
}
