/*
 * Holds one reported future discharge as a plain mutable entity: the service branch and service
 * number, the entry date, the planned discharge date and the lookup value for the source that
 * reported it. Each field is read and written through its own getter and setter, with no checks,
 * defaults or derived values, so every field stays null until a caller sets it.
 */
package gov.va.med.esr.common.model.ee.fdd;

import gov.va.med.esr.common.infra.ImpreciseDate;
import gov.va.med.esr.common.model.lookup.FutureDischargeSourceType;
import gov.va.med.esr.common.model.lookup.ServiceBranch;
import gov.va.med.fw.model.AbstractKeyedEntity;

/**
 * A future discharge date reported for a service member: branch, service number, entry date
 * and the planned discharge date, with the source that reported it.
 */
public class FutureDischarge extends AbstractKeyedEntity {
  private static final long serialVersionUID = -1835509877933342695L;
  private ServiceBranch serviceBranch;
  private String militaryServiceNumber;
  /**
   * Both dates are kept as ImpreciseDate rather than java.util.Date, so callers must read and
   * compare them through that type.
   */
  private ImpreciseDate serviceEntryDate;
  /**
   * Nothing here compares this with the entry date or requires it to fall after it.
   */
  private ImpreciseDate futureDischargeDate;
  private FutureDischargeSourceType futureDischargeSourceType;

  public ServiceBranch getServiceBranch() {
    return serviceBranch;
  }

  public void setServiceBranch(ServiceBranch serviceBranch) {
    this.serviceBranch = serviceBranch;
  }

  public String getMilitaryServiceNumber() {
    return militaryServiceNumber;
  }

  public void setMilitaryServiceNumber(String militaryServiceNumber) {
    this.militaryServiceNumber = militaryServiceNumber;
  }

  public ImpreciseDate getServiceEntryDate() {
    return serviceEntryDate;
  }

  public void setServiceEntryDate(ImpreciseDate serviceEntryDate) {
    this.serviceEntryDate = serviceEntryDate;
  }

  public ImpreciseDate getFutureDischargeDate() {
    return futureDischargeDate;
  }

  public void setFutureDischargeDate(ImpreciseDate futureDischargeDate) {
    // Stores the reference as given, and passing null clears the planned date.
    this.futureDischargeDate = futureDischargeDate;
  }

  public FutureDischargeSourceType getFutureDischargeSourceType() {
    return futureDischargeSourceType;
  }

  public void setFutureDischargeSourceType(FutureDischargeSourceType futureDischargeSourceType) {
    this.futureDischargeSourceType = futureDischargeSourceType;
  }
}
