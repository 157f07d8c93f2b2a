/*
 * Wraps a single case status lookup value. WorkflowCase.isOpen reads that value's code to decide
 * whether a case is closed.
 */
package gov.va.med.esr.common.model.cases;

import gov.va.med.esr.common.model.lookup.WkfCaseStatusType;
import gov.va.med.fw.model.AbstractEntity;

/**
 * The status of a workflow case.
 */
public class Status extends AbstractEntity {
  private static final long serialVersionUID = 1505432095241380181L;
  private WkfCaseStatusType statusValue;

  public WkfCaseStatusType getStatusValue() {
    return statusValue;
  }

  public void setStatusValue(WkfCaseStatusType statusValue) {
    this.statusValue = statusValue;
  }
}
