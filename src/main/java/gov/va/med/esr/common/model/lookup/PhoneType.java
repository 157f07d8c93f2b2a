/*
 * Names the phone types that callers check, as Code constants "1" to "5".
 */
package gov.va.med.esr.common.model.lookup;

import gov.va.med.fw.model.lookup.AbstractCode;
import gov.va.med.fw.model.lookup.AbstractNamedActiveLookup;

/**
 * The type of a phone number.
 */
public class PhoneType
    extends AbstractNamedActiveLookup {
  /**
   * Serializable
   */
  private static final long serialVersionUID = -149976557243551511L;

  /** Home phone. */
  public static final Code CODE_HOME = new Code("1"); //$NON-NLS-1$

  /** Business phone. */
  public static final Code CODE_BUSINESS = new Code("2"); //$NON-NLS-1$

  /** Mobile phone. */
  public static final Code CODE_MOBILE = new Code("3"); //$NON-NLS-1$

  /** Fax. */
  public static final Code CODE_FAX = new Code("4"); //$NON-NLS-1$

  /** Temporary phone. */
  public static final Code CODE_TEMPORARY = new Code("5"); //$NON-NLS-1$

  /**
   * The phone type code.
   */
  public static class Code
      extends AbstractCode {
    /**
     * Serializable
     */
    private static final long serialVersionUID = -911433021973108049L;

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
