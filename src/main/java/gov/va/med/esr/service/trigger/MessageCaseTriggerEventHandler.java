/*
 * Passes the case info carried by a MessageCaseTriggerEvent to the workflow service, which creates
 * the case.
 */
package gov.va.med.esr.service.trigger;

import gov.va.med.esr.service.WorkflowService;
import gov.va.med.fw.service.ServiceException;
import gov.va.med.fw.service.trigger.TriggerEvent;
import gov.va.med.fw.service.trigger.TriggerEventHandler;

/**
 * Opens the workflow case that a {@link MessageCaseTriggerEvent} describes.
 */
public class MessageCaseTriggerEventHandler implements TriggerEventHandler {

	private WorkflowService workflowService;

	public void handleTriggerEvent(TriggerEvent triggerEvent) throws ServiceException {
		// The cast throws ClassCastException for any other event type.
		workflowService.autoCreateCase(((MessageCaseTriggerEvent) triggerEvent).getWorkflowCaseInfo());
	}

	public void setWorkflowService(WorkflowService workflowService) {
		this.workflowService = workflowService;
	}
}
