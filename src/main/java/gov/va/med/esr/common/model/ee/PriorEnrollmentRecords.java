/*
 * A flat record of one earlier enrollment, made of four dates and ten string fields.
 * EnrollmentDetermination holds lookup objects, but here status, source, priority and facilities
 * are plain strings. It extends AbstractEntity rather than AbstractKeyedEntity, and it carries its
 * determination's identifier in a String field of its own. There is no logic: each getter returns
 * what was last set, or null.
 */
package gov.va.med.esr.common.model.ee;

import gov.va.med.fw.model.AbstractEntity;

import java.util.Date;

/**
 * An earlier enrollment determination of a person, read from the enrollment history.
 */
public class PriorEnrollmentRecords extends AbstractEntity {
  private static final long serialVersionUID = -2045492157620533181L;
  /**
   * Four separate dates. Nothing checks their order, for example that the start date falls before
   * the end date or that the effective date lies between them.
   */
  private Date enrollmentStartDate;
  private Date enrollmentEndDate;
  private Date enrollmentEffDate;
  private Date enrollmentApplicationDate;
  /**
   * Code values kept as text. No lookup checks them, so any string the source supplies is stored
   * as given.
   */
  private String enrollCategory;
  private String initialPrioritySub;
  private String enrollmentPriority;
  private String enrollmentStatus;
  private String enrollmentSource;
  /**
   * Because the name starts with two capitals, the bean property taken from getEGTType stays
   * EGTType. The same holds for EGTPrioritySub below.
   */
  private String EGTType;
  private String facilityReceived;
  private String preferredFacility;
  private String EGTPrioritySub;
  /**
   * A String, not a numeric key, so it is compared as text wherever it is used.
   */
  private String enrollmentDeterminationID;

  public Date getEnrollmentStartDate() {
    return enrollmentStartDate;
  }

  public void setEnrollmentStartDate(Date enrollmentStartDate) {
    this.enrollmentStartDate = enrollmentStartDate;
  }

  public Date getEnrollmentEndDate() {
    return enrollmentEndDate;
  }

  public void setEnrollmentEndDate(Date enrollmentEndDate) {
    this.enrollmentEndDate = enrollmentEndDate;
  }

  public Date getEnrollmentEffDate() {
    return enrollmentEffDate;
  }

  public void setEnrollmentEffDate(Date enrollmentEffDate) {
    this.enrollmentEffDate = enrollmentEffDate;
  }

  public Date getEnrollmentApplicationDate() {
    return enrollmentApplicationDate;
  }

  public void setEnrollmentApplicationDate(Date enrollmentApplicationDate) {
    this.enrollmentApplicationDate = enrollmentApplicationDate;
  }

  public String getEnrollCategory() {
    return enrollCategory;
  }

  public void setEnrollCategory(String enrollCategory) {
    this.enrollCategory = enrollCategory;
  }

  public String getInitialPrioritySub() {
    return initialPrioritySub;
  }

  public void setInitialPrioritySub(String initialPrioritySub) {
    this.initialPrioritySub = initialPrioritySub;
  }

  public String getEnrollmentPriority() {
    return enrollmentPriority;
  }

  public void setEnrollmentPriority(String enrollmentPriority) {
    this.enrollmentPriority = enrollmentPriority;
  }

  public String getEnrollmentStatus() {
    return enrollmentStatus;
  }

  public void setEnrollmentStatus(String enrollmentStatus) {
    this.enrollmentStatus = enrollmentStatus;
  }

  public String getEnrollmentSource() {
    return enrollmentSource;
  }

  public void setEnrollmentSource(String enrollmentSource) {
    this.enrollmentSource = enrollmentSource;
  }

  public String getEGTType() {
    return EGTType;
  }

  public void setEGTType(String EGTType) {
    this.EGTType = EGTType;
  }

  public String getFacilityReceived() {
    return facilityReceived;
  }

  public void setFacilityReceived(String facilityReceived) {
    this.facilityReceived = facilityReceived;
  }

  public String getPreferredFacility() {
    return preferredFacility;
  }

  public void setPreferredFacility(String preferredFacility) {
    this.preferredFacility = preferredFacility;
  }

  public String getEGTPrioritySub() {
    return EGTPrioritySub;
  }

  public void setEGTPrioritySub(String EGTPrioritySub) {
    this.EGTPrioritySub = EGTPrioritySub;
  }

  public String getEnrollmentDeterminationID() {
    return enrollmentDeterminationID;
  }

  public void setEnrollmentDeterminationID(String enrollmentDeterminationID) {
    this.enrollmentDeterminationID = enrollmentDeterminationID;
  }
}
