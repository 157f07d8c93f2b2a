package gov.va.med.esr.common.model.ccn;

import gov.va.med.fw.model.AbstractKeyedEntity;

import java.math.BigDecimal;

/**
 * One response received from a CCN contractor for a service log entry.
 */
public class CCNReceivedServiceLogEntry extends AbstractKeyedEntity {

	private static final long serialVersionUID = 1L;

	/** Id of the service log entry this response belongs to. */
	private BigDecimal sLE;

	public CCNReceivedServiceLogEntry() {
		super();
	}

	/**
	 * Builds the entry from its raw row: identifier, log entry id and dates.
	 */
	public CCNReceivedServiceLogEntry(CCNReceivedServiceData data) {
		this();
		setIdentifier(data.getIdentifier());
		this.sLE = data.getsLE();
		setCreatedOn(data.getCreatedOn());
		setModifiedOn(data.getModifiedOn());
	}

	public BigDecimal getsLE() {
		return sLE;
	}

	public void setsLE(BigDecimal sLE) {
		this.sLE = sLE;
	}
}
