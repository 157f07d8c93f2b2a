/*
 * Records one step in a log entry's mailing history. CommsLogEntry.addMailingStatus creates one of
 * these on each call and treats the last one in its list as the current status.
 */
package gov.va.med.esr.common.model.comms;

import gov.va.med.esr.common.model.lookup.ComMailingStatusType;
import gov.va.med.fw.model.AbstractKeyedEntity;

import java.util.Date;

/**
 * One mailing status a communications log entry went through, with the time it was set.
 */
public class MailingStatusLink extends AbstractKeyedEntity {

	private static final long serialVersionUID = 1L;

	private CommsLogEntry commsLog;
	private ComMailingStatusType mailingStatus;
	private Date statusDate;

	public MailingStatusLink() {
		super();
	}

	public MailingStatusLink(CommsLogEntry commsLogEntry, ComMailingStatusType mailingStatus) {
		this();
		this.commsLog = commsLogEntry;
		this.mailingStatus = mailingStatus;
		// Stamped with the current time, so the date shows when the status was added and not any
		// date the caller knows of. The no-argument constructor leaves it null.
		this.statusDate = new Date();
	}

	public CommsLogEntry getCommsLogEntry() {
		return commsLog;
	}

	public void setCommsLogEntry(CommsLogEntry commsLogEntry) {
		this.commsLog = commsLogEntry;
	}

	public ComMailingStatusType getMailingStatus() {
		return mailingStatus;
	}

	public void setMailingStatus(ComMailingStatusType mailingStatus) {
		this.mailingStatus = mailingStatus;
	}

	public Date getStatusDate() {
		return statusDate;
	}

	public void setStatusDate(Date statusDate) {
		this.statusDate = statusDate;
	}
}
