/*
 * Names the enrollment statuses that callers check as Code constants "1" to "11". Each status
 * belongs to an enrollment category.
 */
package gov.va.med.esr.common.model.lookup;

import gov.va.med.fw.model.lookup.AbstractCode;
import gov.va.med.fw.model.lookup.AbstractNamedActiveLookup;

/**
 * An enrollment status.
 */
public class EnrollmentStatus
    extends AbstractNamedActiveLookup {
  /**
   * Serializable
   */
  private static final long serialVersionUID = 1203498122173492755L;

  /** Unverified. */
  public static final Code CODE_UNVERIFIED = new Code("1");

  /** Verified. */
  public static final Code CODE_VERIFIED = new Code("2");

  /** Pending. */
  public static final Code CODE_PENDING = new Code("3");

  /** Pending; eligibility status is unverified. */
  public static final Code CODE_PENDING_ELIGIBILITY_STATUS_IS_UNVERIFIED = new Code("4");

  /** Pending; means test required. */
  public static final Code CODE_PENDING_MEANS_TEST_REQUIRED = new Code("5");

  /** Pending; no eligibility code in VIVA. */
  public static final Code CODE_PENDING_NO_ELIGIBILITY_CODE_IN_VIVA = new Code("6");

  /** Pending; other. */
  public static final Code CODE_PENDING_OTHER = new Code("7");

  /** Pending; purple heart unconfirmed. */
  public static final Code CODE_PENDING_PURPLE_HEART_UNCONFIRMED = new Code("8");

  /** Cancelled/declined. */
  public static final Code CODE_CANCELLED_DECLINED = new Code("9");

  /** Rejected; below enrollment group threshold. */
  public static final Code CODE_REJECTED_BELOW_ENROLLMENT_GROUP_THRESHOLD = new Code("10");

  /** Application closed. */
  public static final Code CODE_CLOSE_APPLICATION = new Code("11");

  /**
   * The enrollment category of this status.
   */
  private EnrollmentCategory enrollmentCategory;

  /**
   * @return the enrollment category of this status
   */
  public EnrollmentCategory getEnrollmentCategory() {
    return enrollmentCategory;
  }

  /**
   * @param enrollmentCategory the enrollment category of this status
   */
  public void setEnrollmentCategory(final EnrollmentCategory enrollmentCategory) {
    this.enrollmentCategory = enrollmentCategory;
  }

  /**
   * The enrollment status code.
   */
  public static class Code
      extends AbstractCode {
    /**
     * Serializable
     */
    private static final long serialVersionUID = 4081585753306364713L;

    /**
     * Constructor enforces that instances must be obtained from
     * {@link #getByCode(String)}.
     */
    private Code(final String code) {
      super(code);
    }

    /**
     * Get by code.
     *
     * @param code the code
     * @return the by code
     */
    public static Code getByCode(final String code) {
      return (Code) getCode(Code.class, code);
    }
  }
}
