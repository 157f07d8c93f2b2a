package gov.va.med.esr.common.model.person.id;

import gov.va.med.fw.model.EntityKey;

/**
 * The key of a person by its VPID, the identifier the Person Service gives a person.
 */
public interface VPIDEntityKey extends EntityKey {

	/**
	 * @return the VPID text
	 */
	String getVPID();
}
