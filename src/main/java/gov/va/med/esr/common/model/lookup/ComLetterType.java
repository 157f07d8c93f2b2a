/*
 * Names the letter types that callers check: enrollment, IVM, handbook, community care and
 * SSN, as Code constants "E", "I", "H", "C" and "S".
 */
package gov.va.med.esr.common.model.lookup;

import gov.va.med.fw.model.lookup.AbstractCode;
import gov.va.med.fw.model.lookup.AbstractNamedActiveLookup;

/**
 * The type of a communication letter.
 */
public class ComLetterType
    extends AbstractNamedActiveLookup {
  /**
   * Serializable
   */
  private static final long serialVersionUID = 1056246993061842367L;

  /** Enrollment letter. */
  public static final Code CODE_ENROLLMENT = new Code("E");

  /** IVM letter. */
  public static final Code CODE_IVM = new Code("I");

  /** Handbook. */
  public static final Code CODE_HANDBOOK = new Code("H");

  /** Community care letter. */
  public static final Code CODE_COMMUNITY_CARE = new Code("C");

  /** SSN letter. */
  public static final Code CODE_SSN = new Code("S");

  /**
   * The letter type code.
   */
  public static class Code
      extends AbstractCode {
    /**
     * Serializable
     */
    private static final long serialVersionUID = -2922070283227384708L;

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
