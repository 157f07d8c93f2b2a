/*
 * Holds one enrollment determination as independent mutable fields with no behaviour. The current
 * priority group and subgroup sit beside an initial pair of the same types. Setters on one pair
 * never change the other, so the initial values stay as they were set until they are assigned
 * directly. The primary eligibility is an Eligibility from this package, held by reference. That
 * Eligibility carries either a type or a factor.
 */
package gov.va.med.esr.common.model.ee;

import gov.va.med.esr.common.model.lookup.CloseApplicationReason;
import gov.va.med.esr.common.model.lookup.EnrollmentPriorityGroup;
import gov.va.med.esr.common.model.lookup.EnrollmentPrioritySubGroup;
import gov.va.med.esr.common.model.lookup.EnrollmentSource;
import gov.va.med.esr.common.model.lookup.EnrollmentStatus;
import gov.va.med.esr.common.model.lookup.VAFacility;
import gov.va.med.fw.model.AbstractKeyedEntity;

import java.util.Date;

/**
 * The enrollment determination of a person: status, priority groups, effective date, primary
 * eligibility, the facility the application was received at and the source of the calculation.
 */
public class EnrollmentDetermination extends AbstractKeyedEntity {
  private static final long serialVersionUID = 1245931987453152824L;
  private EnrollmentStatus enrollmentStatus;
  /**
   * A mutable java.util.Date. The setter stores the caller's object and the getter returns that
   * same object, so a later change made through either reference is seen here.
   */
  private Date effectiveDate;
  /**
   * Held by reference to an Eligibility entity. Changes made to that object after it is set also
   * show through this determination.
   */
  private Eligibility primaryEligibility;
  /**
   * Current priority group and subgroup. They are set separately, so nothing here keeps the
   * subgroup consistent with the group.
   */
  private EnrollmentPriorityGroup priorityGroup;
  private EnrollmentPrioritySubGroup prioritySubGroup;
  /**
   * Initial priority pair. It uses the same lookup types as the current pair but is separate
   * storage: setPriorityGroup does not fill it, and setInitialPriorityGroup does not change the
   * current group.
   */
  private EnrollmentPriorityGroup initialPriorityGroup;
  private EnrollmentPrioritySubGroup initialPrioritySubGroup;
  /**
   * The lookup value for where the determination was calculated. It is independent of
   * facilityReceived.
   */
  private EnrollmentSource calculationSource;
  private VAFacility facilityReceived;
  /**
   * The field name is kept as it stands because the accessors getCloseApplicationReasontype and
   * setCloseApplicationReasontype are derived from it.
   */
  private CloseApplicationReason closeApplicationReasontype;

  public EnrollmentStatus getEnrollmentStatus() {
    return enrollmentStatus;
  }

  public void setEnrollmentStatus(EnrollmentStatus enrollmentStatus) {
    this.enrollmentStatus = enrollmentStatus;
  }

  public Date getEffectiveDate() {
    return effectiveDate;
  }

  public void setEffectiveDate(Date effectiveDate) {
    this.effectiveDate = effectiveDate;
  }

  public Eligibility getPrimaryEligibility() {
    return primaryEligibility;
  }

  public void setPrimaryEligibility(Eligibility primaryEligibility) {
    this.primaryEligibility = primaryEligibility;
  }

  public EnrollmentPriorityGroup getPriorityGroup() {
    return priorityGroup;
  }

  public void setPriorityGroup(EnrollmentPriorityGroup priorityGroup) {
    this.priorityGroup = priorityGroup;
  }

  public EnrollmentPrioritySubGroup getPrioritySubGroup() {
    return prioritySubGroup;
  }

  public void setPrioritySubGroup(EnrollmentPrioritySubGroup prioritySubGroup) {
    this.prioritySubGroup = prioritySubGroup;
  }

  public EnrollmentPriorityGroup getInitialPriorityGroup() {
    return initialPriorityGroup;
  }

  public void setInitialPriorityGroup(EnrollmentPriorityGroup initialPriorityGroup) {
    this.initialPriorityGroup = initialPriorityGroup;
  }

  public EnrollmentPrioritySubGroup getInitialPrioritySubGroup() {
    return initialPrioritySubGroup;
  }

  public void setInitialPrioritySubGroup(EnrollmentPrioritySubGroup initialPrioritySubGroup) {
    this.initialPrioritySubGroup = initialPrioritySubGroup;
  }

  public EnrollmentSource getCalculationSource() {
    return calculationSource;
  }

  public void setCalculationSource(EnrollmentSource calculationSource) {
    this.calculationSource = calculationSource;
  }

  public VAFacility getFacilityReceived() {
    return facilityReceived;
  }

  public void setFacilityReceived(VAFacility facilityReceived) {
    this.facilityReceived = facilityReceived;
  }

  public CloseApplicationReason getCloseApplicationReasontype() {
    return closeApplicationReasontype;
  }

  public void setCloseApplicationReasontype(CloseApplicationReason closeApplicationReasontype) {
    this.closeApplicationReasontype = closeApplicationReasontype;
  }
}
