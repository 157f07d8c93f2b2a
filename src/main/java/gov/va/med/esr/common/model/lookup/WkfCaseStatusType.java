/*
 * Names the workflow case statuses: new, in process, assigned and closed, as Code
 * constants "1" to "4".
 */
package gov.va.med.esr.common.model.lookup;

import gov.va.med.fw.model.lookup.AbstractCode;
import gov.va.med.fw.model.lookup.AbstractNamedActiveLookup;

/**
 * The status of a workflow case.
 */
public class WkfCaseStatusType
    extends AbstractNamedActiveLookup {
  /**
   * Serializable
   */
  private static final long serialVersionUID = -4891536641847801063L;

  /** New case. */
  public static final Code NEW = new Code("1"); //$NON-NLS-1$

  /** Case in process. */
  public static final Code INPROCESS = new Code("2"); //$NON-NLS-1$

  /** Case assigned. */
  public static final Code ASSIGNED = new Code("3"); //$NON-NLS-1$

  /** Case closed. */
  public static final Code CLOSED = new Code("4"); //$NON-NLS-1$

  /**
   * The workflow case status code.
   */
  public static class Code
      extends AbstractCode {
    /**
     * Serializable
     */
    private static final long serialVersionUID = 1504870567881032188L;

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
