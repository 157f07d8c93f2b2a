/*
 * Holds the verification state of one eligibility as plain mutable fields with no logic of their
 * own. Callers set the status, its date, the pending reason and the source independently, and each
 * getter returns exactly what was last set, or null before that. No method checks that the fields
 * agree with one another, so keeping a pending reason consistent with the status is up to the
 * callers.
 */
package gov.va.med.esr.common.model.ee;

import gov.va.med.esr.common.infra.ImpreciseDate;
import gov.va.med.esr.common.model.lookup.AACIndicator;
import gov.va.med.esr.common.model.lookup.EligibilityStatus;
import gov.va.med.esr.common.model.lookup.EligibilityStatusPendVerfiReason;
import gov.va.med.esr.common.model.lookup.EligibilityVerificationSource;
import gov.va.med.esr.common.model.lookup.VAFacility;
import gov.va.med.fw.model.AbstractKeyedEntity;

/**
 * How and when a person's eligibility was verified: status and status date, pending
 * verification reason, AAC indicator, and the source, facility and method of verification.
 */
public class EligibilityVerification extends AbstractKeyedEntity {
  private static final long serialVersionUID = 3939688933838861689L;
  private EligibilityStatus eligibilityStatus;
  /**
   * An ImpreciseDate, unlike the java.util.Date used elsewhere in this package.
   * setEligibilityStatus does not touch it, so a caller that changes the status must set this date
   * as well if the two should move together.
   */
  private ImpreciseDate eligibilityStatusDate;
  /**
   * The reason is a lookup value and the explanation below it is free text. The two are stored
   * apart, and neither setter clears or checks the other.
   */
  private EligibilityStatusPendVerfiReason eligStatusPendingVerficationReason;
  private String eligStatusPendingVerfReasonExplain;
  private AACIndicator aacIndicator;
  /**
   * Source and facility are lookup types, while verificationMethod below is a free-text String
   * that nothing here validates.
   */
  private EligibilityVerificationSource verificationSource;
  private VAFacility verificationFacility;
  private String verificationMethod;

  public EligibilityStatus getEligibilityStatus() {
    return eligibilityStatus;
  }

  /**
   * Stores only the status. The status date and the pending reason are left as they were.
   */
  public void setEligibilityStatus(EligibilityStatus eligibilityStatus) {
    this.eligibilityStatus = eligibilityStatus;
  }

  public ImpreciseDate getEligibilityStatusDate() {
    return eligibilityStatusDate;
  }

  public void setEligibilityStatusDate(ImpreciseDate eligibilityStatusDate) {
    this.eligibilityStatusDate = eligibilityStatusDate;
  }

  public EligibilityStatusPendVerfiReason getEligStatusPendingVerficationReason() {
    return eligStatusPendingVerficationReason;
  }

  /**
   * Replacing the reason leaves eligStatusPendingVerfReasonExplain unchanged, so an old
   * explanation stays until it is set again.
   */
  public void setEligStatusPendingVerficationReason(EligibilityStatusPendVerfiReason eligStatusPendingVerficationReason) {
    this.eligStatusPendingVerficationReason = eligStatusPendingVerficationReason;
  }

  public String getEligStatusPendingVerfReasonExplain() {
    return eligStatusPendingVerfReasonExplain;
  }

  public void setEligStatusPendingVerfReasonExplain(String eligStatusPendingVerfReasonExplain) {
    this.eligStatusPendingVerfReasonExplain = eligStatusPendingVerfReasonExplain;
  }

  public AACIndicator getAacIndicator() {
    return aacIndicator;
  }

  public void setAacIndicator(AACIndicator aacIndicator) {
    this.aacIndicator = aacIndicator;
  }

  public EligibilityVerificationSource getVerificationSource() {
    return verificationSource;
  }

  public void setVerificationSource(EligibilityVerificationSource verificationSource) {
    this.verificationSource = verificationSource;
  }

  public VAFacility getVerificationFacility() {
    return verificationFacility;
  }

  public void setVerificationFacility(VAFacility verificationFacility) {
    this.verificationFacility = verificationFacility;
  }

  public String getVerificationMethod() {
    return verificationMethod;
  }

  public void setVerificationMethod(String verificationMethod) {
    this.verificationMethod = verificationMethod;
  }
}
