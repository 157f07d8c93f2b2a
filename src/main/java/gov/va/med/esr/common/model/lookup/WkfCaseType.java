/*
 * Names the workflow case types that callers open cases of, as Code constants.
 */
package gov.va.med.esr.common.model.lookup;

import gov.va.med.fw.model.lookup.AbstractCode;
import gov.va.med.fw.model.lookup.AbstractNamedActiveLookup;

/**
 * The type of a workflow case.
 */
public class WkfCaseType
    extends AbstractNamedActiveLookup {
  /**
   * Serializable
   */
  private static final long serialVersionUID = 5759799620369503579L;

  /** Application exception. */
  public static final Code CODE_APPLICATION_EXCEPTION = new Code("AE"); //$NON-NLS-1$

  /** Military service. */
  public static final Code CODE_MILITARY_SERVICE = new Code("MS"); //$NON-NLS-1$

  /** Veterans online application. */
  public static final Code CODE_VETERANS_ONLINE_APPLICATION = new Code("VOA"); //$NON-NLS-1$

  /**
   * The workflow case type code.
   */
  public static class Code
      extends AbstractCode {
    /**
     * Serializable
     */
    private static final long serialVersionUID = 2960121740202339318L;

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
