/*
 * Names three VC administrative statuses, send, sent and send negative, as Code constants "1" to
 * "3". Code.getByCode maps a stored string back to one of them.
 */
package gov.va.med.esr.common.model.lookup;

import gov.va.med.fw.model.lookup.AbstractCode;
import gov.va.med.fw.model.lookup.AbstractNamedActiveLookup;

/**
 * A VCAdminStatusType lookup maps the numeric identity value for the corresponding VC
 * administrative status values.
 * 
 */
public class VCAdminStatusType
extends AbstractNamedActiveLookup {
  /**
   * Serializable
   */
  private static final long serialVersionUID = 433782259930946145L;

  /**
   * Send to VC Contractor.
   */
  public static final Code CODE_SEND = new Code("1");

  /**
   * Sent to VC Contractor.
   */
  public static final Code CODE_SENT = new Code("2");

  /**
   * Send to VC Contractor (negative).
   */
  public static final Code CODE_SEND_NEGATIVE = new Code("3");

  /**
   * The administrative status code.
   */
  public static class Code
  extends AbstractCode {
    /**
     * Serializable
     */
    private static final long serialVersionUID = 5166297596917781764L;

    /**
     * Constructor enforces that instances must be obtained from
     * {@link #getByCode(String)}.
     */
    private Code(final String code) {
      // Private, so these three constants are the only instances this class creates.
      super(code);
    }

    /**
     * Get by code.
     *
     * @param code the code
     * @return the by code
     */
    public static Code getByCode(final String code) {
      // Passes this nested class along with the string to the inherited getCode and casts what it
      // returns to Code.
      return (Code) getCode(Code.class, code);
    }
  }
}
