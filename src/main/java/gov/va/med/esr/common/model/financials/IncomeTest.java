package gov.va.med.esr.common.model.financials;

import gov.va.med.esr.common.model.lookup.IncomeTestType;
import gov.va.med.esr.common.model.lookup.MeansTestStatus;
import gov.va.med.fw.model.AbstractKeyedEntity;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * A person's income test for one income year: effective and completed dates, thresholds, the
 * patient's agreements, whether it is a future test, and the statuses of its test types.
 */
public class IncomeTest extends AbstractKeyedEntity {
  private static final long serialVersionUID = 2852900219129911850L;
  private Date effectiveDate;
  private Date completedDate;
  private BigDecimal gmtThresholdAmount;
  private BigDecimal thresholdA;
  private Boolean agreesToPayDeductible;
  private Boolean discloseFinancialInformation;
  private Boolean futureTest;
  private Set internalStatuses = new HashSet();

  public Date getEffectiveDate() {
    return effectiveDate;
  }

  public void setEffectiveDate(Date effectiveDate) {
    this.effectiveDate = effectiveDate;
  }

  public Date getCompletedDate() {
    return completedDate;
  }

  public void setCompletedDate(Date completedDate) {
    this.completedDate = completedDate;
  }

  public BigDecimal getGmtThresholdAmount() {
    return gmtThresholdAmount;
  }

  public void setGmtThresholdAmount(BigDecimal gmtThresholdAmount) {
    this.gmtThresholdAmount = gmtThresholdAmount;
  }

  public BigDecimal getThresholdA() {
    return thresholdA;
  }

  public void setThresholdA(BigDecimal thresholdA) {
    this.thresholdA = thresholdA;
  }

  public Boolean getAgreesToPayDeductible() {
    return agreesToPayDeductible;
  }

  public void setAgreesToPayDeductible(Boolean agreesToPayDeductible) {
    this.agreesToPayDeductible = agreesToPayDeductible;
  }

  public Boolean getDiscloseFinancialInformation() {
    return discloseFinancialInformation;
  }

  public void setDiscloseFinancialInformation(Boolean discloseFinancialInformation) {
    this.discloseFinancialInformation = discloseFinancialInformation;
  }

  public Boolean getFutureTest() {
    return futureTest;
  }

  public Boolean isFutureTest() {
    return futureTest;
  }

  public void setFutureTest(Boolean futureTest) {
    this.futureTest = futureTest;
  }

  public Set getStatuses() {
    return internalStatuses;
  }

  /**
   * The means test status of this test, or null when it has no means test status.
   */
  public MeansTestStatus getStatus() {
    IncomeTestStatus status = getIncomeTestStatusOfType(internalStatuses, IncomeTestType.CODE_MEANS_TEST);
    return status == null ? null : status.getStatus();
  }

  /**
   * The status in the given set whose test type has the given code, or null when there is none.
   */
  public static IncomeTestStatus getIncomeTestStatusOfType(Set statuses, IncomeTestType.Code type) {
    if (statuses == null || type == null) {
      return null;
    }
    for (Iterator i = statuses.iterator(); i.hasNext();) {
      IncomeTestStatus status = (IncomeTestStatus) i.next();
      if (status.getType() != null && type.getCode().equals(status.getType().getCode())) {
        return status;
      }
    }
    return null;
  }
}
