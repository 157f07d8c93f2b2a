package gov.va.med.esr.service.trigger;

import gov.va.med.fw.service.trigger.TriggerEvent;

import java.io.Serializable;
import java.util.Date;

/**
 * A request for a letter, with the mail type and the workflow and IVM case it belongs to.
 */
public class LetterTriggerEvent extends TriggerEvent {

	private static final long serialVersionUID = 1L;

	/**
	 * How a letter came to be mailed. Its name is the code of the matching
	 * ComMailingTriggerType.
	 */
	public static final class MailType implements Serializable {

		private static final long serialVersionUID = 1L;

		private final String name;

		private MailType(String name) {
			this.name = name;
		}

		public String getName() {
			return name;
		}
	}

	public static final MailType MANUAL_MAIL = new MailType("1");
	public static final MailType REMAIL_MAIL = new MailType("2");
	public static final MailType HISTORIC_MAIL = new MailType("3");
	public static final MailType AUTO_MAIL = new MailType("4");

	private MailType mailType;
	private String workflowCaseId;
	private Date ivmCaseClosureDate;
	private String ivmCaseNumber;

	public LetterTriggerEvent(LetterTriggerIdentity letterType) {
		super(letterType);
	}

	public MailType getMailType() {
		return mailType;
	}

	public void setMailType(MailType mailType) {
		this.mailType = mailType;
	}

	public String getWorkflowCaseId() {
		return workflowCaseId;
	}

	public void setWorkflowCaseId(String workflowCaseId) {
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
}
