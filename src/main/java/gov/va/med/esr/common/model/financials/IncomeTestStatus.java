package gov.va.med.esr.common.model.financials;

import gov.va.med.esr.common.model.lookup.IncomeTestType;
import gov.va.med.esr.common.model.lookup.MeansTestStatus;
import gov.va.med.fw.model.AbstractKeyedEntity;

/**
 * The status of one type of an income test: the status in effect and the status the test
 * determined.
 */
public class IncomeTestStatus extends AbstractKeyedEntity {
  private static final long serialVersionUID = 3939688933838861689L;
  private IncomeTestType type;
  private MeansTestStatus status;
  private MeansTestStatus determinedStatus;

  public IncomeTestType getType() {
    return type;
  }

  public void setType(IncomeTestType type) {
    this.type = type;
  }

  public MeansTestStatus getStatus() {
    return status;
  }

  public void setStatus(MeansTestStatus status) {
    this.status = status;
  }

  public MeansTestStatus getDeterminedStatus() {
    return determinedStatus;
  }

  public void setDeterminedStatus(MeansTestStatus determinedStatus) {
    this.determinedStatus = determinedStatus;
  }
}
