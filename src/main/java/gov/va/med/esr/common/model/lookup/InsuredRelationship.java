/*
 * Names how the insured person relates to the veteran: the veteran, a spouse or
 * someone else, as Code constants "V", "S" and "O".
 */
package gov.va.med.esr.common.model.lookup;

import gov.va.med.fw.model.lookup.AbstractCode;
import gov.va.med.fw.model.lookup.AbstractNamedActiveLookup;

/**
 * The relationship of the insured person to the veteran.
 */
public class InsuredRelationship
    extends AbstractNamedActiveLookup {
  /**
   * Serializable
   */
  private static final long serialVersionUID = -8826115154946614717L;

  /** The veteran is the insured. */
  public static final Code CODE_VETERAN = new Code("V"); //$NON-NLS-1$

  /** The spouse of the veteran is the insured. */
  public static final Code CODE_SPOUSE = new Code("S"); //$NON-NLS-1$

  /** Someone else is the insured. */
  public static final Code CODE_OTHER = new Code("O"); //$NON-NLS-1$

  /**
   * The insured relationship code.
   */
  public static class Code
      extends AbstractCode {
    /**
     * Serializable
     */
    private static final long serialVersionUID = -2088780944792023699L;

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
