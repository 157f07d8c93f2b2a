/*
 * Names the sites a change can come from; callers name three of them as Code constants
 * whose codes are their own names.
 */
package gov.va.med.esr.common.model.lookup;

import gov.va.med.fw.model.lookup.AbstractCode;
import gov.va.med.fw.model.lookup.AbstractNamedActiveLookup;

/**
 * The site a change came from.
 */
public class SiteOfChange
    extends AbstractNamedActiveLookup {
  /**
   * Serializable
   */
  private static final long serialVersionUID = 5072614106228609418L;

  /** Changed through Vet360. */
  public static final Code CODE_PERPRF = new Code("PERPRF"); //$NON-NLS-1$

  /** Changed through Vet360 BSM. */
  public static final Code CODE_PERPRFX = new Code("PERPRFX"); //$NON-NLS-1$

  /** Changed by the veteran (self service). */
  public static final Code CODE_SELFSRC = new Code("SELFSRC"); //$NON-NLS-1$

  /**
   * The site of change code.
   */
  public static class Code
      extends AbstractCode {
    /**
     * Serializable
     */
    private static final long serialVersionUID = -6109941401431323130L;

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
