/*
 * Names the reasons an address is marked bad. Its nested Code type lets callers hand a
 * reason code around without turning it into text first.
 */
package gov.va.med.esr.common.model.lookup;

import gov.va.med.fw.model.lookup.AbstractCode;
import gov.va.med.fw.model.lookup.AbstractNamedActiveLookup;

/**
 * The reason an address is marked bad.
 */
public class BadAddressReason
    extends AbstractNamedActiveLookup {
  /**
   * Serializable
   */
  private static final long serialVersionUID = -3693077682162005428L;

  /**
   * The bad address reason code.
   */
  public static class Code
      extends AbstractCode {
    /**
     * Serializable
     */
    private static final long serialVersionUID = -3546672387625661729L;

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
