/*
 * Carries the data of one 1095-B record as plain fields. The name parts, SSN and DOB are strings,
 * the address is a SimpleAddress, and coverage is a MECPeriod. That MECPeriod answers month by
 * month through isCoveredInMonth, where coveredAll12Months counts for every month. errorText sits
 * beside the data. Nothing here validates or formats any value.
 */
package gov.va.med.esr.common.model.ee;

import gov.va.med.esr.common.model.party.SimpleAddress;
import gov.va.med.fw.model.AbstractKeyedEntity;

/**
 * One 1095-B record sent to the IRS: the responsible individual's name, SSN, date of birth,
 * mailing address and coverage period, with the error text when the record could not be built.
 */
public class IRS1095B extends AbstractKeyedEntity {
  private static final long serialVersionUID = -3547206032088713073L;
  /**
   * Because the field names start with two capitals, JavaBeans introspection keeps them as they
   * are. For example, getSSN maps to the property SSN, not sSN.
   */
  private String SSN;
  /**
   * A String, not a date type, so its format is whatever the producer writes. Nothing here parses
   * or checks it.
   */
  private String DOB;
  private String firstName;
  private String middleName;
  private String lastName;
  private String nameSuffix;
  private SimpleAddress address;
  /**
   * Null until setMecPeriod is called. For example, with coveredAll12Months false and
   * coverageMonths {"3": true}, getMecPeriod().isCoveredInMonth(3) is true and isCoveredInMonth(4)
   * is false.
   */
  private MECPeriod mecPeriod;
  /**
   * Free text stored next to the record data. No setter here reads it or clears the other fields.
   */
  private String errorText;

  public String getSSN() {
    return SSN;
  }

  public void setSSN(String SSN) {
    this.SSN = SSN;
  }

  public String getDOB() {
    return DOB;
  }

  public void setDOB(String DOB) {
    this.DOB = DOB;
  }

  public String getFirstName() {
    return firstName;
  }

  public void setFirstName(String firstName) {
    this.firstName = firstName;
  }

  public String getMiddleName() {
    return middleName;
  }

  public void setMiddleName(String middleName) {
    this.middleName = middleName;
  }

  public String getLastName() {
    return lastName;
  }

  public void setLastName(String lastName) {
    this.lastName = lastName;
  }

  public String getNameSuffix() {
    return nameSuffix;
  }

  public void setNameSuffix(String nameSuffix) {
    this.nameSuffix = nameSuffix;
  }

  public SimpleAddress getAddress() {
    return address;
  }

  public void setAddress(SimpleAddress address) {
    this.address = address;
  }

  public MECPeriod getMecPeriod() {
    return mecPeriod;
  }

  public void setMecPeriod(MECPeriod mecPeriod) {
    this.mecPeriod = mecPeriod;
  }

  public String getErrorText() {
    return errorText;
  }

  public void setErrorText(String errorText) {
    this.errorText = errorText;
  }
}
