/*
 * Names the monetary benefit types that callers check as Code constants "1" to "4".
 */
package gov.va.med.esr.common.model.lookup;

import gov.va.med.fw.model.lookup.AbstractCode;
import gov.va.med.fw.model.lookup.AbstractNamedActiveLookup;

/**
 * The type of a monetary benefit.
 */
public class MonetaryBenefitType
    extends AbstractNamedActiveLookup {
  /**
   * Serializable
   */
  private static final long serialVersionUID = 5839882963276632552L;

  /** Aid and attendance. */
  public static final Code CODE_AID_AND_ATTENDANCE = new Code("1"); //$NON-NLS-1$

  /** Housebound. */
  public static final Code CODE_HOUSEBOUND = new Code("2"); //$NON-NLS-1$

  /** VA pension. */
  public static final Code CODE_VA_PENSION = new Code("3"); //$NON-NLS-1$

  /** Disability compensation. */
  public static final Code CODE_DISABILITY_COMPENSATION = new Code("4"); //$NON-NLS-1$

  /**
   * The monetary benefit type code.
   */
  public static class Code
      extends AbstractCode {
    /**
     * Serializable
     */
    private static final long serialVersionUID = 797469529754612290L;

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
