/*
 * Names the mailing statuses of a letter as Code constants "1" to "13": sending to and
 * sent to the AAC, CMS and the print vendor, mailed, rejected, cancelled, returned and in error.
 */
package gov.va.med.esr.common.model.lookup;

import gov.va.med.fw.model.lookup.AbstractCode;
import gov.va.med.fw.model.lookup.AbstractNamedActiveLookup;

/**
 * The mailing status of a letter.
 */
public class ComMailingStatusType
    extends AbstractNamedActiveLookup {
  /**
   * Serializable
   */
  private static final long serialVersionUID = 1285465710134827856L;

  /** Send to AAC. */
  public static final Code SEND_TO_AAC = new Code("1");

  /** Sent to AAC. */
  public static final Code SENT_TO_AAC = new Code("2");

  /** Mailed by AAC. */
  public static final Code MAILED_BY_AAC = new Code("3");

  /** Rejected at HEC. */
  public static final Code REJECT_AT_HEC = new Code("4");

  /** Cancelled by HEC. */
  public static final Code CANCEL_BY_HEC = new Code("5");

  /** Returned by the post office. */
  public static final Code RETURN_BY_POST_OFFICE = new Code("6");

  /** Send to CMS. */
  public static final Code SEND_TO_CMS = new Code("7");

  /** Sent to CMS. */
  public static final Code SENT_TO_CMS = new Code("8");

  /** Send to the print vendor. */
  public static final Code SEND_TO_PRINT_VENDOR = new Code("9");

  /** Sent to the print vendor. */
  public static final Code SENT_TO_PRINT_VENDOR = new Code("10");

  /** Mailed by the print vendor. */
  public static final Code MAILED_BY_PRINT_VENDOR = new Code("11");

  /** Error reported by the print vendor. */
  public static final Code ERROR_BY_PRINT_VENDOR = new Code("12");

  /** Address rejected by the print vendor. */
  public static final Code REJECTED_ADDRESS_BY_PRINT_VENDOR = new Code("13");

  /**
   * The mailing status code.
   */
  public static class Code
      extends AbstractCode {
    /**
     * Serializable
     */
    private static final long serialVersionUID = 3580251402142512420L;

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
