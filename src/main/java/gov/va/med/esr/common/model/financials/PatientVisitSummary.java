/*
 * Holds only the last visit date of a summary through one getter and setter pair.
 */
package gov.va.med.esr.common.model.financials;

import gov.va.med.fw.model.AbstractKeyedEntity;

import java.util.Date;

/**
 * A summary of a patient's visits to a facility.
 */
public class PatientVisitSummary extends AbstractKeyedEntity {
  private static final long serialVersionUID = 1245931987453152824L;
  private Date lastVisitDate;

  public Date getLastVisitDate() {
    return lastVisitDate;
  }

  public void setLastVisitDate(Date lastVisitDate) {
    // Stores the Date reference without copying it, so later changes to that Date object show
    // here.
    this.lastVisitDate = lastVisitDate;
  }
}
