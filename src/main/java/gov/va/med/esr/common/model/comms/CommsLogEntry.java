package gov.va.med.esr.common.model.comms;

import gov.va.med.esr.common.model.lookup.ComAACErrorType;
import gov.va.med.esr.common.model.lookup.ComLetterType;
import gov.va.med.esr.common.model.lookup.ComMailingStatusType;
import gov.va.med.esr.common.model.lookup.ComMailingTriggerType;
import gov.va.med.esr.common.model.party.Address;
import gov.va.med.esr.common.model.person.Name;
import gov.va.med.esr.common.model.person.SSN;
import gov.va.med.fw.model.AbstractKeyedEntity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * One letter in the communications log: the person and recipient, the template, the address it
 * goes to, how it was triggered, the mailing statuses it went through (in the order they were
 * set), the reasons it was rejected at HEC or returned in error by the print vendor, and the dates
 * it was mailed and its IPN date.
 */
public class CommsLogEntry extends AbstractKeyedEntity {

	private static final long serialVersionUID = 1L;

	private BigDecimal personId;
	private String recipient;
	private Name name;
	private SSN ssn;
	private CommsTemplate template;
	private ComLetterType letterType;
	private Address address;
	private Boolean overrideIndicator;
	private String actionComment;
	private String remailIndicator;
	private ComMailingTriggerType comMailingTriggerType;
	private BigDecimal workflowCaseId;
	private Date ivmCaseClosureDate;
	private String ivmCaseNumber;
	private Boolean sentToIVM;
	private String barcode;
	private String logXML;
	private BigDecimal aacExtractNumber;
	private Date mailingDate;
	private Date ipnDate;
	private List<MailingStatusLink> mailingStatusLinks = new ArrayList<MailingStatusLink>();
	private List<HecRejectReason> hecRejectionReasons = new ArrayList<HecRejectReason>();
	private List<PVErrorReason> pvErrorReasons = new ArrayList<PVErrorReason>();

	/**
	 * An error the print vendor returned for the letter: its type and the element in error.
	 */
	public static class PVErrorReason extends AbstractKeyedEntity {

		private static final long serialVersionUID = 1L;

		private CommsLogEntry commsLogEntry;
		private ComAACErrorType errorType;
		private String element;

		public PVErrorReason() {
			super();
		}

		public PVErrorReason(CommsLogEntry commsLogEntry, ComAACErrorType errorType, String element) {
			this();
			this.commsLogEntry = commsLogEntry;
			this.errorType = errorType;
			this.element = element;
		}
	}

	/**
	 * The identifier as text, or null before the entry is saved.
	 */
	public String getCommsLogIdString() {
		return getEntityKey() == null ? null : getEntityKey().getKeyValueAsString();
	}

	/**
	 * The form number of the entry's template, or null without a template.
	 */
	public String getFormNumber() {
		return template == null ? null : template.getCommsTemplateFormNumber();
	}

	public BigDecimal getPersonId() {
		return personId;
	}

	public void setPersonId(BigDecimal personId) {
		this.personId = personId;
	}

	public String getRecipient() {
		return recipient;
	}

	public void setRecipient(String recipient) {
		this.recipient = recipient;
	}

	public Name getName() {
		return name;
	}

	public void setName(Name name) {
		this.name = name;
	}

	public SSN getSsn() {
		return ssn;
	}

	public void setSsn(SSN ssn) {
		this.ssn = ssn;
	}

	public CommsTemplate getTemplate() {
		return template;
	}

	public void setTemplate(CommsTemplate template) {
		this.template = template;
	}

	public ComLetterType getLetterType() {
		return letterType;
	}

	public void setLetterType(ComLetterType letterType) {
		this.letterType = letterType;
	}

	public Address getAddress() {
		return address;
	}

	public void setAddress(Address address) {
		this.address = address;
	}

	public Boolean getOverrideIndicator() {
		return overrideIndicator;
	}

	public void setOverrideIndicator(Boolean overrideIndicator) {
		this.overrideIndicator = overrideIndicator;
	}

	public String getActionComment() {
		return actionComment;
	}

	public void setActionComment(String actionComment) {
		this.actionComment = actionComment;
	}

	/**
	 * Appends a comment on a new line; a null or blank comment is ignored.
	 */
	public void addActionComment(String comment) {
		if (comment == null || comment.trim().length() == 0) {
			return;
		}
		actionComment = actionComment == null ? comment : actionComment + "\n" + comment;
	}

	public String getRemailIndicator() {
		return remailIndicator;
	}

	public void setRemailIndicator(String remailIndicator) {
		this.remailIndicator = remailIndicator;
	}

	public ComMailingTriggerType getComMailingTriggerType() {
		return comMailingTriggerType;
	}

	public void setComMailingTriggerType(ComMailingTriggerType comMailingTriggerType) {
		this.comMailingTriggerType = comMailingTriggerType;
	}

	public BigDecimal getWorkflowCaseId() {
		return workflowCaseId;
	}

	public void setWorkflowCaseId(BigDecimal workflowCaseId) {
		this.workflowCaseId = workflowCaseId;
	}

	public Date getIvmCaseClosureDate() {
		return ivmCaseClosureDate;
	}

	public void setIvmCaseClosureDate(Date ivmCaseClosureDate) {
		this.ivmCaseClosureDate = ivmCaseClosureDate;
	}

	public String getIvmCaseNumber() {
		return ivmCaseNumber;
	}

	public void setIvmCaseNumber(String ivmCaseNumber) {
		this.ivmCaseNumber = ivmCaseNumber;
	}

	public Boolean getSentToIVM() {
		return sentToIVM;
	}

	public void setSentToIVM(Boolean sentToIVM) {
		this.sentToIVM = sentToIVM;
	}

	public String getBarcode() {
		return barcode;
	}

	public void setBarcode(String barcode) {
		this.barcode = barcode;
	}

	public String getLogXML() {
		return logXML;
	}

	public void setLogXML(String logXML) {
		this.logXML = logXML;
	}

	public BigDecimal getAacExtractNumber() {
		return aacExtractNumber;
	}

	public void setAacExtractNumber(BigDecimal aacExtractNumber) {
		this.aacExtractNumber = aacExtractNumber;
	}

	public Date getMailingDate() {
		return mailingDate;
	}

	public void setMailingDate(Date mailingDate) {
		this.mailingDate = mailingDate;
	}

	public Date getIpnDate() {
		return ipnDate;
	}

	public void setIpnDate(Date ipnDate) {
		this.ipnDate = ipnDate;
	}

	public List<MailingStatusLink> getMailingStatusLinks() {
		return mailingStatusLinks;
	}

	public void setMailingStatusLinks(List<MailingStatusLink> mailingStatusLinks) {
		this.mailingStatusLinks = mailingStatusLinks;
	}

	/**
	 * Adds the status as the entry's latest mailing status.
	 */
	public void addMailingStatus(ComMailingStatusType mailingStatus) {
		mailingStatusLinks.add(new MailingStatusLink(this, mailingStatus));
	}

	/**
	 * The mailing status set last, or null when there is none.
	 */
	public MailingStatusLink getLatestMailingStatus() {
		return mailingStatusLinks == null || mailingStatusLinks.isEmpty() ? null
				: mailingStatusLinks.get(mailingStatusLinks.size() - 1);
	}

	/**
	 * True while the letter waits to be sent to the print vendor, that is when its latest mailing
	 * status is "send to print vendor".
	 */
	public boolean isSendToPLC() {
		MailingStatusLink latest = getLatestMailingStatus();
		return latest != null && latest.getMailingStatus() != null
				&& ComMailingStatusType.SEND_TO_PRINT_VENDOR.getCode().equals(latest.getMailingStatus().getCode());
	}

	public List<HecRejectReason> getHecRejectionReasons() {
		return hecRejectionReasons;
	}

	public void setHecRejectionReasons(List<HecRejectReason> hecRejectionReasons) {
		this.hecRejectionReasons = hecRejectionReasons;
	}

	public void addHecRejectReason(String description) {
		hecRejectionReasons.add(new HecRejectReason(this, description));
	}

	/**
	 * Records an error the print vendor returned for the letter.
	 */
	public void addPVErrorReason(ComAACErrorType errorType, String element) {
		pvErrorReasons.add(new PVErrorReason(this, errorType, element));
	}
}
