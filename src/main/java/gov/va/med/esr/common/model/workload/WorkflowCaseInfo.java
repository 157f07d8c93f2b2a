/*
 * Holds the inputs for one automatically created workflow case as a mutable bean: callers fill it
 * through the setters and read it back through the getters, which do no checks or copying, so a
 * field that was never set reads as null.
 */
package gov.va.med.esr.common.model.workload;

import gov.va.med.esr.common.model.lookup.FunctionalGroup;
import gov.va.med.esr.common.model.lookup.VAFacility;
import gov.va.med.esr.common.model.lookup.WkfCaseType;
import gov.va.med.esr.common.model.lookup.WkfIssueType;
import gov.va.med.esr.common.model.person.id.PersonIdEntityKey;
import gov.va.med.fw.model.AbstractEntity;

/**
 * The data from which a workflow case is created automatically: the person, group, case and
 * issue types, the requesting facility and the error message.
 */
public class WorkflowCaseInfo extends AbstractEntity {
  private static final long serialVersionUID = 3665668536179084934L;
  /**
   * Only the person's key is held, not the person; the key type compares by person identifier.
   */
  private PersonIdEntityKey personEntityKey;
  /**
   * Uses the same FunctionalGroup lookup as a user principal's group, the group whose users work
   * the cases.
   */
  private FunctionalGroup groupType;
  private WkfCaseType caseType;
  private WkfIssueType issueType;
  private VAFacility requestSource;
  /**
   * Free text, with no length or null check here.
   */
  private String errorMessage;

  public PersonIdEntityKey getPersonEntityKey() {
    return personEntityKey;
  }

  public void setPersonEntityKey(PersonIdEntityKey personEntityKey) {
    this.personEntityKey = personEntityKey;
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
}
