/*
 * Names ten CCN transmission status values as Code constants with the numeric strings "1" to "10".
 * It also offers a combined text of a status's code and description. Code.getByCode maps a stored
 * string back to one of the constants.
 */
package gov.va.med.esr.common.model.lookup;

import gov.va.med.fw.model.lookup.AbstractCode;
import gov.va.med.fw.model.lookup.AbstractNamedActiveLookup;

/**
 * The CCNTransmissionStatusType lookup maps the numeric identity value for 
 * the corresponding CCN transmission status values.
 */
public class CCNTransmissionStatusType extends AbstractNamedActiveLookup {

  /**
   * Serialization version; keep it unchanged while the serialized form stays compatible.
   */
  private static final long serialVersionUID = -8172894186260884307L;

  /** Code 1 Send to CCN Contractor. */
  public static final Code SEND_TO_CCN_CONTRACTORS = new Code("1");

  /** Code 2 Sent to CCN Contractor. */
  public static final Code SENT_TO_CCN_CONTRACTORS = new Code("2");

  /** Code 3 Send to VC Contractor (Negative Result). */
  public static final Code SEND_TO_VCCONTRACTOR_NEGATIVE = new Code("3");

  /** Code 4 Send. */
  public static final Code SEND = new Code("4");

  /** Code 5 Sent. */
  public static final Code SENT = new Code("5");

  /** Code 6 DAS Success. */
  public static final Code DAS_SUCCESS = new Code("6");

  /** Code 7 DAS Failed. */
  public static final Code DAS_FAILED = new Code("7");

  /** Code 8 Success. */
  public static final Code SUCCESS = new Code("8");

  /** Code 9 Failed. */
  public static final Code FAILED = new Code("9");

  /** Code 10 Reject. */
  public static final Code REJECT = new Code("10");

  /**
   * The transmission status code.
   */
  public static class Code extends AbstractCode {
    /**
     * Serialization version of the nested code class, separate from the one of the enclosing
     * lookup.
     */
    private static final long serialVersionUID = 4027137734709843127L;

    /**
     * Constructor enforces that instances must be obtained from
     * {@link #getByCode(String)}.
     */
    private Code(final String code) {
      // Private, so a new status can only be added as another constant inside this class.
      super(code);
    }

    /**
     * Get by code.
     *
     * @param code the code
     * @return the by code
     */
    public static Code getByCode(final String code) {
      // Hands Code.class and the string to the inherited getCode and casts the result. The values
      // declared here are the strings "1" to "10".
      return (Code) getCode(Code.class, code);
    }
  }

  /**
   * A getter to return the code and description joined as "code : description"
   */
  public String getCodeDescription() {
    // Joins the inherited code and description with " : ". For example, code 8 with the
    // description Success gives "8 : Success". If either part is null, Java string concatenation
    // shows it as the text "null".
    return getCode() + " : " + getDescription();
  }
}
