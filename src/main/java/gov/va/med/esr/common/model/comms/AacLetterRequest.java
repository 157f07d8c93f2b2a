package gov.va.med.esr.common.model.comms;

import gov.va.med.fw.model.AbstractKeyedEntity;

/**
 * A request to print a letter, made from a communications log entry. Its dupe-check code keeps a
 * letter from being requested twice.
 */
public class AacLetterRequest extends AbstractKeyedEntity {

	private static final long serialVersionUID = 1L;

	private static final String RECIPIENT_VETERAN = "Veteran";
	private static final String RECIPIENT_SPOUSE = "Spouse";
	private static final String RECIPIENT_DEPENDENT = "Dependent";

	private CommsLogEntry commsLogEntry;
	private String commsTemplateFormNumber;
	private String commsPrintRequestDupeCheck;

	public CommsLogEntry getCommsLogEntry() {
		return commsLogEntry;
	}

	public void setCommsLogEntry(CommsLogEntry commsLogEntry) {
		this.commsLogEntry = commsLogEntry;
	}

	public String getCommsTemplateFormNumber() {
		return commsTemplateFormNumber;
	}

	public void setCommsTemplateFormNumber(String commsTemplateFormNumber) {
		this.commsTemplateFormNumber = commsTemplateFormNumber;
	}

	public String getCommsPrintRequestDupeCheck() {
		return commsPrintRequestDupeCheck;
	}

	public void setCommsPrintRequestDupeCheck(String commsPrintRequestDupeCheck) {
		this.commsPrintRequestDupeCheck = commsPrintRequestDupeCheck;
	}

	/**
	 * True when the log entry's letter goes to the veteran.
	 */
	public boolean isVeteranLetter() {
		return isRecipient(RECIPIENT_VETERAN);
	}

	/**
	 * True when the log entry's letter goes to the spouse.
	 */
	public boolean isSpouseLetter() {
		return isRecipient(RECIPIENT_SPOUSE);
	}

	/**
	 * True when the log entry's letter goes to a dependent.
	 */
	public boolean isDependentLetter() {
		return isRecipient(RECIPIENT_DEPENDENT);
	}

	private boolean isRecipient(String recipient) {
		return commsLogEntry != null && recipient.equalsIgnoreCase(commsLogEntry.getRecipient());
	}
}
