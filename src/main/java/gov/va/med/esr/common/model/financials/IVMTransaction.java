package gov.va.med.esr.common.model.financials;

import gov.va.med.fw.model.AbstractKeyedEntity;

import java.math.BigDecimal;

/**
 * A person's income test of one income year as handed to the income verification match (IVM):
 * sent as a candidate or processed at IVM's request, and the status IVM reported for it.
 */
public class IVMTransaction extends AbstractKeyedEntity {

  private static final long serialVersionUID = 6153871340457201945L;

  /** Sent to IVM as a candidate. */
  public static final String STATUS_SENT = "SENT";

  /** Processed at IVM's request. */
  public static final String STATUS_PROCESSED = "PROCESSED";

  /** Accepted by IVM. */
  public static final String STATUS_ACCEPTED = "ACCEPTED";

  /** Rejected by IVM with an error text. */
  public static final String STATUS_ERROR = "ERROR";

  private BigDecimal personId;
  private String vpidValue;
  private Integer incomeYear;
  private String status;
  private String errorText;
  private Boolean sendLetter;

  public BigDecimal getPersonId() {
    return personId;
  }

  public void setPersonId(BigDecimal personId) {
    this.personId = personId;
  }

  public String getVpidValue() {
    return vpidValue;
  }

  public void setVpidValue(String vpidValue) {
    this.vpidValue = vpidValue;
  }

  public Integer getIncomeYear() {
    return incomeYear;
  }

  public void setIncomeYear(Integer incomeYear) {
    this.incomeYear = incomeYear;
  }

  public String getStatus() {
    return status;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public String getErrorText() {
    return errorText;
  }

  public void setErrorText(String errorText) {
    this.errorText = errorText;
  }

  public Boolean getSendLetter() {
    return sendLetter;
  }

  public void setSendLetter(Boolean sendLetter) {
    this.sendLetter = sendLetter;
  }
}
