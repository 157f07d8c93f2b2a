/*
 * Names the EMIS response statuses that callers name: success and error, as Code constants
 * "S" and "E".
 */
package gov.va.med.esr.common.model.lookup;

import gov.va.med.fw.model.lookup.AbstractCode;
import gov.va.med.fw.model.lookup.AbstractNamedActiveLookup;

/**
 * The status of an EMIS response.
 */
public class EmisResStatType
    extends AbstractNamedActiveLookup {
  /**
   * Serializable
   */
  private static final long serialVersionUID = -718285386593303934L;

  /** Success. */
  public static final Code SUCCESS = new Code("S");

  /** Error. */
  public static final Code ERROR = new Code("E");

  /**
   * The EMIS response status code.
   */
  public static class Code
      extends AbstractCode {
    /**
     * Serializable
     */
    private static final long serialVersionUID = -3296472973605434850L;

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
