/*
 * Names the periods of service that callers rank, as Code constants "1" to "10".
 */
package gov.va.med.esr.common.model.lookup;

import gov.va.med.fw.model.lookup.AbstractCode;
import gov.va.med.fw.model.lookup.AbstractNamedActiveLookup;

/**
 * A period of service.
 */
public class ServicePeriod
    extends AbstractNamedActiveLookup {
  /**
   * Serializable
   */
  private static final long serialVersionUID = -5266409557440194694L;

  /** Persian Gulf War. */
  public static final Code CODE_PERSIAN_GULF_WAR = new Code("1"); //$NON-NLS-1$

  /** Vietnam era. */
  public static final Code CODE_VIETNAM_ERA = new Code("2"); //$NON-NLS-1$

  /** Korean. */
  public static final Code CODE_KOREAN = new Code("3"); //$NON-NLS-1$

  /** World War II. */
  public static final Code CODE_WORLD_WAR_II = new Code("4"); //$NON-NLS-1$

  /** Merchant marine. */
  public static final Code CODE_MERCHANT_MARINE = new Code("5"); //$NON-NLS-1$

  /** World War I. */
  public static final Code CODE_WORLD_WAR_I = new Code("6"); //$NON-NLS-1$

  /** Spanish American. */
  public static final Code CODE_SPANISH_AMERICAN = new Code("7"); //$NON-NLS-1$

  /** Post-Vietnam. */
  public static final Code CODE_POST_VIETNAM = new Code("8"); //$NON-NLS-1$

  /** Post-Korean. */
  public static final Code CODE_POST_KOREAN = new Code("9"); //$NON-NLS-1$

  /** Pre-Korean. */
  public static final Code CODE_PRE_KOREAN = new Code("10"); //$NON-NLS-1$

  /**
   * The service period code.
   */
  public static class Code
      extends AbstractCode {
    /**
     * Serializable
     */
    private static final long serialVersionUID = 4524419643085700966L;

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
