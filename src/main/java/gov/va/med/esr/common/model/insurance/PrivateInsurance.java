/*
 * Extends InsurancePolicy with the fields of a private policy: group name and number, policy
 * number, effective and expiration dates, and the subscriber. It adds no logic of its own, so each
 * value is set field by field through its setter.
 */
package gov.va.med.esr.common.model.insurance;

import gov.va.med.esr.common.infra.ImpreciseDate;

/**
 * A private insurance policy: group, policy number, effective and expiration dates and the
 * subscriber.
 */
public class PrivateInsurance extends InsurancePolicy {
  private static final long serialVersionUID = -3275187567904523912L;
  private String groupName;
  private String groupNumber;
  private String policyNumber;
  /**
   * Nothing here checks that the effective date comes before the expiration date.
   */
  private ImpreciseDate policyEffectiveDate;
  private ImpreciseDate policyExpirationDate;
  /**
   * Refers to a separate InsuranceSubscriber object, which holds the subscriber's name and the
   * insured's relationship to that subscriber.
   */
  private InsuranceSubscriber subscriber;

  public String getGroupName() {
    return groupName;
  }

  public void setGroupName(String groupName) {
    this.groupName = groupName;
  }

  public String getGroupNumber() {
    return groupNumber;
  }

  public void setGroupNumber(String groupNumber) {
    this.groupNumber = groupNumber;
  }

  public String getPolicyNumber() {
    return policyNumber;
  }

  public void setPolicyNumber(String policyNumber) {
    this.policyNumber = policyNumber;
  }

  public ImpreciseDate getPolicyEffectiveDate() {
    return policyEffectiveDate;
  }

  public void setPolicyEffectiveDate(ImpreciseDate policyEffectiveDate) {
    this.policyEffectiveDate = policyEffectiveDate;
  }

  public ImpreciseDate getPolicyExpirationDate() {
    return policyExpirationDate;
  }

  public void setPolicyExpirationDate(ImpreciseDate policyExpirationDate) {
    this.policyExpirationDate = policyExpirationDate;
  }

  public InsuranceSubscriber getSubscriber() {
    return subscriber;
  }

  public void setSubscriber(InsuranceSubscriber subscriber) {
    // Stores the reference as given, so if a caller passes the same subscriber object to two
    // policies, both share it.
    this.subscriber = subscriber;
  }
}
