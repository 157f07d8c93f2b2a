package gov.va.med.esr.service.trigger;

import gov.va.med.esr.common.model.person.id.PersonIdEntityKey;
import gov.va.med.esr.common.model.workload.WorkflowCaseInfo;
import gov.va.med.fw.service.trigger.TriggerEvent;

/**
 * A trigger event asking for a workflow case to be opened for a person, as the case info
 * describes.
 */
public class MessageCaseTriggerEvent extends TriggerEvent {

	private static final long serialVersionUID = 1L;

	private PersonIdEntityKey personId;
	private WorkflowCaseInfo workflowCaseInfo;

	/**
	 * The event has no identity of its own; its case info says what it is about.
	 */
	public MessageCaseTriggerEvent() {
		super(null);
	}

	public void setPersonId(PersonIdEntityKey personId) {
		this.personId = personId;
	}

	public WorkflowCaseInfo getWorkflowCaseInfo() {
		return workflowCaseInfo;
	}

	public void setWorkflowCaseInfo(WorkflowCaseInfo workflowCaseInfo) {
		this.workflowCaseInfo = workflowCaseInfo;
	}
}
