/*
 * Names the source designations of a preferred facility as Code constants.
 */
package gov.va.med.esr.common.model.lookup;

import gov.va.med.fw.model.lookup.AbstractCode;
import gov.va.med.fw.model.lookup.AbstractNamedActiveLookup;

/**
 * The source designation of a preferred facility.
 */
public class SourceDesignation
    extends AbstractNamedActiveLookup {
  /**
   * Serializable
   */
  private static final long serialVersionUID = 8203267553042558404L;

  /** Designated by VistA. */
  public static final Code CODE_VISTA = new Code("VST"); //$NON-NLS-1$

  /** Designated by this system. */
  public static final Code CODE_ESR = new Code("ESR"); //$NON-NLS-1$

  /** Designated by an active PCP assignment. */
  public static final Code CODE_PCP_ACTIVE = new Code("PCPA"); //$NON-NLS-1$

  /** Designated by an inactive PCP assignment. */
  public static final Code CODE_PCP_INACTIVE = new Code("PCPI"); //$NON-NLS-1$

  /**
   * The source designation code.
   */
  public static class Code
      extends AbstractCode {
    /**
     * Serializable
     */
    private static final long serialVersionUID = 6986968830458825675L;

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
