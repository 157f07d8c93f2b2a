/*
 * Links one free-text rejection description to its communications log entry.
 * CommsLogEntry.addHecRejectReason builds these through the two-argument constructor, so the back
 * link is set when the reason is created.
 */
package gov.va.med.esr.common.model.comms;

import gov.va.med.fw.model.AbstractKeyedEntity;

/**
 * A reason for which a letter request was rejected at HEC.
 */
public class HecRejectReason extends AbstractKeyedEntity {

	private static final long serialVersionUID = 1L;

	private CommsLogEntry commsLogEntry;
	private String hecRejectReasonDescription;

	/**
	 * The no-argument form leaves both fields null, for code that fills them in through the
	 * setters.
	 */
	public HecRejectReason() {
		super();
	}

	public HecRejectReason(CommsLogEntry commsLogEntry, String hecRejectReasonDescription) {
		this();
		this.commsLogEntry = commsLogEntry;
		this.hecRejectReasonDescription = hecRejectReasonDescription;
	}

	public CommsLogEntry getCommsLogEntry() {
		return commsLogEntry;
	}

	public void setCommsLogEntry(CommsLogEntry commsLogEntry) {
		this.commsLogEntry = commsLogEntry;
	}

	public String getHecRejectReasonDescription() {
		return hecRejectReasonDescription;
	}

	public void setHecRejectReasonDescription(String hecRejectReasonDescription) {
		this.hecRejectReasonDescription = hecRejectReasonDescription;
	}
}
