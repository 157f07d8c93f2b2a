/*
 * Names the CCN transmission types that callers name: initial and solicited, as Code
 * constants "IN" and "SO". Other types, such as "MA", are stored rows only.
 */
package gov.va.med.esr.common.model.lookup;

import gov.va.med.fw.model.lookup.AbstractCode;
import gov.va.med.fw.model.lookup.AbstractNamedActiveLookup;

/**
 * The type of a CCN transmission.
 */
public class CCNTransmissionType
    extends AbstractNamedActiveLookup {
  /**
   * Serializable
   */
  private static final long serialVersionUID = 47891295005990790L;

  /** Initial transmission. */
  public static final Code INITIAL_TRANSMISSION = new Code("IN");

  /** Solicited transmission. */
  public static final Code SOLICITED_TRANSMISSION = new Code("SO");

  /**
   * The CCN transmission type code.
   */
  public static class Code
      extends AbstractCode {
    /**
     * Serializable
     */
    private static final long serialVersionUID = 2965807666450722126L;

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
