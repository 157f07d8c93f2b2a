/*
 * Names the means test statuses as Code constants with one-letter codes.
 */
package gov.va.med.esr.common.model.lookup;

import gov.va.med.fw.model.lookup.AbstractCode;
import gov.va.med.fw.model.lookup.AbstractNamedActiveLookup;

/**
 * The status of a means test.
 */
public class MeansTestStatus
    extends AbstractNamedActiveLookup {
  /**
   * Serializable
   */
  private static final long serialVersionUID = 5479293611290937008L;

  /** MT copay exempt. */
  public static final Code MT_STATUS_MT_COPAY_EXEMPT = new Code("A"); //$NON-NLS-1$

  /** MT copay required. */
  public static final Code MT_STATUS_MT_COPAY_REQUIRED = new Code("C"); //$NON-NLS-1$

  /** GMT copay required. */
  public static final Code MT_STATUS_GMT_COPAY_REQUIRED = new Code("G"); //$NON-NLS-1$

  /** No longer required. */
  public static final Code MT_STATUS_NO_LONGER_REQUIRED = new Code("N"); //$NON-NLS-1$

  /** Pending adjudication. */
  public static final Code MT_STATUS_PENDING_ADJUDICATION = new Code("P"); //$NON-NLS-1$

  /**
   * The means test status code.
   */
  public static class Code
      extends AbstractCode {
    /**
     * Serializable
     */
    private static final long serialVersionUID = -4262556644185574472L;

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
