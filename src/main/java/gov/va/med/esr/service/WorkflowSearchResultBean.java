package gov.va.med.esr.service;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * One row of a workflow case search: the case id, the person id and the short form of the
 * person's VPID.
 */
public class WorkflowSearchResultBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private BigDecimal workflowCaseID;
	private BigDecimal personId;
	private String shortVPID;

	public BigDecimal getWorkflowCaseID() {
		return workflowCaseID;
	}

	public void setWorkflowCaseID(BigDecimal workflowCaseID) {
		this.workflowCaseID = workflowCaseID;
	}

	public BigDecimal getPersonId() {
		return personId;
	}

	public void setPersonId(BigDecimal personId) {
		this.personId = personId;
	}

	public String getShortVPID() {
		return shortVPID;
	}

	public void setShortVPID(String shortVPID) {
		this.shortVPID = shortVPID;
	}
}
