/*
 * Carries the context of one verification message. The message values are strings plus an
 * ImpreciseDate, and three primitive boolean flags travel beside them. It extends AbstractEntity
 * rather than AbstractKeyedEntity. Because the flags are primitive, they start false and can never
 * be null, unlike the Boolean fields elsewhere in this package.
 */
package gov.va.med.esr.common.model.ee;

import gov.va.med.esr.common.infra.ImpreciseDate;
import gov.va.med.fw.model.AbstractEntity;

/**
 * Information that comes with an eligibility verification message: message type and date, the
 * sending site, entitlement code and unsolicited type, and the flags the rules set and read.
 */
public class VerificationInfo extends AbstractEntity {
  private static final long serialVersionUID = -2700537198329658153L;
  /**
   * Message values kept as raw strings. Nothing checks their format or ties them to each other.
   */
  private String messageType;
  private ImpreciseDate msdsMessageDate;
  private String siteNumber;
  private String entitlementCode;
  private String unsolicitedType;
  private String textMessage;
  /**
   * Starts false, so the flag stays off unless setTriggerEnrollmentProcess(true) is called.
   */
  private boolean triggerEnrollmentProcess;
  /**
   * Also false by default. It is read through hasQualifyingMse rather than an is-prefixed getter.
   */
  private boolean qualifyingMse;
  /**
   * False by default, like the other two flags.
   */
  private boolean tempAddressUpdateMoreRecent;

  public String getMessageType() {
    return messageType;
  }

  public void setMessageType(String messageType) {
    this.messageType = messageType;
  }

  public ImpreciseDate getMsdsMessageDate() {
    return msdsMessageDate;
  }

  public void setMsdsMessageDate(ImpreciseDate msdsMessageDate) {
    this.msdsMessageDate = msdsMessageDate;
  }

  public String getSiteNumber() {
    return siteNumber;
  }

  public void setSiteNumber(String siteNumber) {
    this.siteNumber = siteNumber;
  }

  public String getEntitlementCode() {
    return entitlementCode;
  }

  public void setEntitlementCode(String entitlementCode) {
    this.entitlementCode = entitlementCode;
  }

  public String getUnsolicitedType() {
    return unsolicitedType;
  }

  public void setUnsolicitedType(String unsolicitedType) {
    this.unsolicitedType = unsolicitedType;
  }

  public String getTextMessage() {
    return textMessage;
  }

  public void setTextMessage(String textMessage) {
    this.textMessage = textMessage;
  }

  public boolean isTriggerEnrollmentProcess() {
    return triggerEnrollmentProcess;
  }

  public void setTriggerEnrollmentProcess(boolean triggerEnrollmentProcess) {
    this.triggerEnrollmentProcess = triggerEnrollmentProcess;
  }

  public boolean hasQualifyingMse() {
    return qualifyingMse;
  }

  public void setQualifyingMse(boolean qualifyingMse) {
    this.qualifyingMse = qualifyingMse;
  }

  public boolean isTempAddressUpdateMoreRecent() {
    return tempAddressUpdateMoreRecent;
  }

  public void setTempAddressUpdateMoreRecent(boolean tempAddressUpdateMoreRecent) {
    this.tempAddressUpdateMoreRecent = tempAddressUpdateMoreRecent;
  }
}
