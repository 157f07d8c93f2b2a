package gov.va.med.esr.common.model.ccn;

import gov.va.med.fw.model.AbstractEntity;

import java.math.BigDecimal;
import java.util.Date;

/**
 * The raw row of one response received from a CCN contractor for a service log entry, keyed by
 * plain ids. A negative identifier marks a row still to be inserted.
 */
public class CCNReceivedServiceData extends AbstractEntity {

	private static final long serialVersionUID = 1L;

	private BigDecimal identifier;
	/** Id of the service log entry this response belongs to. */
	private BigDecimal sLE;
	/** Id of the contractor that responded. */
	private BigDecimal contractor;
	/** Id of the transmission status the response reports. */
	private BigDecimal ackStatusType;
	private String comment;
	private Integer version;
	private Date createdOn;
	private Date modifiedOn;

	public BigDecimal getIdentifier() {
		return identifier;
	}

	public void setIdentifier(BigDecimal identifier) {
		this.identifier = identifier;
	}

	public BigDecimal getsLE() {
		return sLE;
	}

	public void setsLE(BigDecimal sLE) {
		this.sLE = sLE;
	}

	public Date getCreatedOn() {
		return createdOn;
	}

	public void setCreatedOn(Date createdOn) {
		this.createdOn = createdOn;
	}

	public Date getModifiedOn() {
		return modifiedOn;
	}

	public void setModifiedOn(Date modifiedOn) {
		this.modifiedOn = modifiedOn;
	}
}
