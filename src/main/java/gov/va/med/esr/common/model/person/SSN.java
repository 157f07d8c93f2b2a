package gov.va.med.esr.common.model.person;

import gov.va.med.esr.common.model.lookup.PseudoSSNReason;
import gov.va.med.esr.common.model.lookup.SSAVerificationStatus;
import gov.va.med.esr.common.model.lookup.SSNType;
import gov.va.med.fw.model.AbstractKeyedEntity;

/**
 * A social security number of a person: its text, its type, the reason for a pseudo SSN and the
 * status of its verification by the SSA.
 */
public class SSN extends AbstractKeyedEntity {

	private static final long serialVersionUID = 3309270514470417353L;

	private SSNType type;
	private String ssnText;
	private PseudoSSNReason pseudoSSNReason;
	private SSAVerificationStatus ssaVerificationStatus;

	/**
	 * @return the SSN without dashes and white space, e.g. "123-45-6789" gives "123456789"; null
	 *         for null
	 */
	public static String formatSSN(String ssn) {
		return ssn == null ? null : ssn.replaceAll("[-\\s]", "");
	}

	public SSNType getType() {
		return type;
	}

	public void setType(SSNType type) {
		this.type = type;
	}

	public String getSsnText() {
		return ssnText;
	}

	public void setSsnText(String ssnText) {
		this.ssnText = ssnText;
	}

	public PseudoSSNReason getPseudoSSNReason() {
		return pseudoSSNReason;
	}

	public SSAVerificationStatus getSsaVerificationStatus() {
		return ssaVerificationStatus;
	}
}
