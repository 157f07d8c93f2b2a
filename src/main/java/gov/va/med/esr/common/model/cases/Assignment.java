/*
 * Holds who a workflow case was assigned to, who assigned it and when, as plain properties with no
 * checks. All three are null until set.
 */
package gov.va.med.esr.common.model.cases;

import gov.va.med.fw.model.AbstractEntity;

import java.util.Date;

/**
 * The assignment of a workflow case: to whom, by whom and when.
 */
public class Assignment extends AbstractEntity {
  private static final long serialVersionUID = 91011150057506380L;
  private String assignedTo;
  private String assignedBy;
  private Date assignmentDate;

  public String getAssignedTo() {
    return assignedTo;
  }

  public void setAssignedTo(String assignedTo) {
    this.assignedTo = assignedTo;
  }

  public String getAssignedBy() {
    return assignedBy;
  }

  public void setAssignedBy(String assignedBy) {
    this.assignedBy = assignedBy;
  }

  public Date getAssignmentDate() {
    return assignmentDate;
  }

  public void setAssignmentDate(Date assignmentDate) {
    // The Date is kept as passed, not copied, so a caller that later changes that Date object
    // changes this assignment too.
    this.assignmentDate = assignmentDate;
  }
}
