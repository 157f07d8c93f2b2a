package gov.va.med.esr.common.ccn;

/**
 * One line of a CCN PRQ file: the ICN of a person whose eligibility and demographics are to be
 * sent to the contractor. The ICN is the line's first '^'-separated field.
 */
public class PRQFileRecord {

	private static final String FIELD_DELIMITER = "\\^";

	private final String line;
	private final String icn;

	public PRQFileRecord(String line) {
		this.line = line;
		this.icn = line.split(FIELD_DELIMITER, -1)[0].trim();
	}

	public String getIcn() {
		return icn;
	}

	public String toString() {
		return "PRQFileRecord[icn=" + icn + ", line=" + line + "]";
	}
}
