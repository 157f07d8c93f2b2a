package gov.va.med.esr.common.model.person.id;

import gov.va.med.esr.common.model.person.Person;
import gov.va.med.fw.model.EntityKeyFactory;

/**
 * A person key over a VPID. The long form of a VPID is the ICN with six zeros before and after
 * it, e.g. "1234567890V123456" becomes "0000001234567890V123456000000".
 */
public class VPIDEntityKeyImpl extends EntityKeyFactory.SimpleEntityKey implements VPIDEntityKey {

	private static final long serialVersionUID = 1L;

	private static final String PAD = "000000";

	public VPIDEntityKeyImpl(String vpid) {
		super(vpid, null, Person.class);
	}

	public String getVPID() {
		return getKeyValueAsString();
	}

	/**
	 * @return the long VPID of an ICN; null for null, and a value already in long form unchanged
	 */
	public static String getLongVPID(String icn) {
		if (icn == null || (icn.length() > 12 && icn.startsWith(PAD) && icn.endsWith(PAD))) {
			return icn;
		}
		return PAD + icn + PAD;
	}
}
