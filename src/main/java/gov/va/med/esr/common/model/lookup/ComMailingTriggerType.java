/*
 * Names the mailing trigger types that callers name: the automatic trigger, code "4" (the codes
 * "1" to "4" are manual, remail, historic and automatic, as the letter mail types are).
 */
package gov.va.med.esr.common.model.lookup;

import gov.va.med.fw.model.lookup.AbstractCode;
import gov.va.med.fw.model.lookup.AbstractNamedActiveLookup;

/**
 * What triggered the mailing of a letter.
 */
public class ComMailingTriggerType
    extends AbstractNamedActiveLookup {
  /**
   * Serializable
   */
  private static final long serialVersionUID = -4353715608118784946L;

  /** Triggered automatically. */
  public static final Code COM_MAILING_TRIGGER_AUTOMATIC = new Code("4");

  /**
   * The mailing trigger type code.
   */
  public static class Code
      extends AbstractCode {
    /**
     * Serializable
     */
    private static final long serialVersionUID = 1130390992489511095L;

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
