/*
 * Names the functional groups that work cases; callers name E&E and data quality, as Code
 * constants "EE" and "DQ".
 */
package gov.va.med.esr.common.model.lookup;

import gov.va.med.fw.model.lookup.AbstractCode;
import gov.va.med.fw.model.lookup.AbstractNamedActiveLookup;

/**
 * A functional group that works cases.
 */
public class FunctionalGroup
    extends AbstractNamedActiveLookup {
  /**
   * Serializable
   */
  private static final long serialVersionUID = -4045111511335372281L;

  /** Enrollment and eligibility. */
  public static final Code EE = new Code("EE");

  /** Data quality. */
  public static final Code DQ = new Code("DQ");

  /**
   * The functional group code.
   */
  public static class Code
      extends AbstractCode {
    /**
     * Serializable
     */
    private static final long serialVersionUID = 721211063635905928L;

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
