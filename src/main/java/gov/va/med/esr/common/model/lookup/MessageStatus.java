/*
 * Names the processing statuses of a message: pending, complete and error, as Code
 * constants "P", "C" and "E".
 */
package gov.va.med.esr.common.model.lookup;

import gov.va.med.fw.model.lookup.AbstractCode;
import gov.va.med.fw.model.lookup.AbstractNamedActiveLookup;

/**
 * The processing status of a message.
 */
public class MessageStatus
    extends AbstractNamedActiveLookup {
  /**
   * Serializable
   */
  private static final long serialVersionUID = -7599701803658429924L;

  /** The message waits for processing or a reply. */
  public static final Code PENDING = new Code("P"); //$NON-NLS-1$

  /** The message was processed. */
  public static final Code COMPLETE = new Code("C"); //$NON-NLS-1$

  /** The message failed. */
  public static final Code ERROR = new Code("E"); //$NON-NLS-1$

  /**
   * The message status code.
   */
  public static class Code
      extends AbstractCode {
    /**
     * Serializable
     */
    private static final long serialVersionUID = 6675435955298359328L;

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
