/*
 * Bean for a work item about one person, holding lookup values for its group, case type, issue and
 * requesting facility, plus separate Status and Assignment objects. Most members are plain
 * accessors. The two derived methods read through nested objects and treat missing pieces
 * leniently: isOpen counts a case as open unless a closed code is actually present, and
 * getVPIDEntityKey asks the WorkflowPerson to build the key from its stored VPID text.
 */
package gov.va.med.esr.common.model.cases;

import gov.va.med.esr.common.model.lookup.FunctionalGroup;
import gov.va.med.esr.common.model.lookup.VAFacility;
import gov.va.med.esr.common.model.lookup.WkfCaseStatusType;
import gov.va.med.esr.common.model.lookup.WkfCaseType;
import gov.va.med.esr.common.model.lookup.WkfIssueType;
import gov.va.med.esr.common.model.person.id.VPIDEntityKey;
import gov.va.med.fw.model.AbstractKeyedEntity;

/**
 * A workflow case (work item) about a person: its group, type, issue, status, assignment, the
 * facility that requested it and the error that raised it.
 */
public class WorkflowCase extends AbstractKeyedEntity {
  private static final long serialVersionUID = -2058548808377941245L;
  private WorkflowPerson person;
  private FunctionalGroup groupType;
  private WkfCaseType caseType;
  private WkfIssueType issueType;
  private Status status;
  private Assignment assignment;
  private VAFacility requestSource;
  private String errorMessage;

  public WorkflowPerson getPerson() {
    return person;
  }

  public void setPerson(WorkflowPerson person) {
    this.person = person;
  }

  public FunctionalGroup getGroupType() {
    return groupType;
  }

  public void setGroupType(FunctionalGroup groupType) {
    this.groupType = groupType;
  }

  public WkfCaseType getCaseType() {
    return caseType;
  }

  public void setCaseType(WkfCaseType caseType) {
    this.caseType = caseType;
  }

  public WkfIssueType getIssueType() {
    return issueType;
  }

  public void setIssueType(WkfIssueType issueType) {
    this.issueType = issueType;
  }

  public Status getStatus() {
    return status;
  }

  public void setStatus(Status status) {
    this.status = status;
  }

  public Assignment getAssignment() {
    return assignment;
  }

  public void setAssignment(Assignment assignment) {
    this.assignment = assignment;
  }

  public VAFacility getRequestSource() {
    return requestSource;
  }

  public void setRequestSource(VAFacility requestSource) {
    this.requestSource = requestSource;
  }

  public String getErrorMessage() {
    return errorMessage;
  }

  public void setErrorMessage(String errorMessage) {
    this.errorMessage = errorMessage;
  }

  /**
   * True unless the case status is closed.
   */
  public boolean isOpen() {
    // Any missing link counts as open: no Status, a Status with no value, or a value whose code is
    // null or differs from CLOSED's code. Codes are compared rather than object identity, so a
    // separately loaded lookup with the closed code still counts as closed.
    return status == null || status.getStatusValue() == null
        || !WkfCaseStatusType.CLOSED.getCode().equals(status.getStatusValue().getCode());
  }

  /**
   * The VPID key of the case's person, or null when the case has no person.
   */
  public VPIDEntityKey getVPIDEntityKey() {
    // The key is built fresh on each call from the person's current VPID text, so a person whose
    // VPID is null also gives null here.
    return person == null ? null : person.getVPIDEntityKey();
  }
}
