package gov.va.med.esr.common.builder.comms;

import gov.va.med.esr.common.model.comms.CommsLogEntry;
import gov.va.med.esr.common.model.comms.CommsTemplate;
import gov.va.med.esr.common.model.person.Person;

import java.math.BigDecimal;
import java.util.Date;

/**
 * The input values of one letter request that the DocumentBuilder and its formatters work on:
 * the transmission data, the template, the comms log entry and the print location.
 */
public class GenerateValues {

  private Person person;
  private String formNumber;
  private BigDecimal aacExtractId;
  private BigDecimal workflowCaseId;
  private ITransmission transmission;
  private CommsTemplate origTemplate;
  private CommsLogEntry commsLog;
  private String printLocationCd;
  private String categoryType;
  private Date ipnDate;

  /**
   * @param person Person the letter is for
   * @param formNumber form number of the letter
   * @param aacExtractId id of the extract the letter goes into, or null
   * @param workflowCaseId id of the workflow case of the letter, or null
   * @param transmission the correspondence data
   */
  public GenerateValues(Person person, String formNumber, BigDecimal aacExtractId,
                        BigDecimal workflowCaseId, ITransmission transmission) {
    this.person = person;
    this.formNumber = formNumber;
    this.aacExtractId = aacExtractId;
    this.workflowCaseId = workflowCaseId;
    this.transmission = transmission;
  }

  public Person getPerson() {
    return person;
  }

  public String getFormNumber() {
    return formNumber;
  }

  public void setFormNumber(String formNumber) {
    this.formNumber = formNumber;
  }

  public BigDecimal getAacExtractId() {
    return aacExtractId;
  }

  public BigDecimal getWorkflowCaseId() {
    return workflowCaseId;
  }

  public ITransmission getTransmission() {
    return transmission;
  }

  public CommsTemplate getOrigTemplate() {
    return origTemplate;
  }

  public void setOrigTemplate(CommsTemplate origTemplate) {
    this.origTemplate = origTemplate;
  }

  public CommsLogEntry getCommsLog() {
    return commsLog;
  }

  public void setCommsLog(CommsLogEntry commsLog) {
    this.commsLog = commsLog;
  }

  /**
   * @return the print location code: "01" AAC, "03" CMS, "04" PLC, "05" CC
   */
  public String getPrintLocationCd() {
    return printLocationCd;
  }

  public void setPrintLocationCd(String printLocationCd) {
    this.printLocationCd = printLocationCd;
  }

  /**
   * @return "V" veteran, "S" spouse or "D" dependent letter
   */
  public String getCategoryType() {
    return categoryType;
  }

  public void setCategoryType(String categoryType) {
    this.categoryType = categoryType;
  }

  public Date getIpnDate() {
    return ipnDate;
  }

  public void setIpnDate(Date ipnDate) {
    this.ipnDate = ipnDate;
  }
}
