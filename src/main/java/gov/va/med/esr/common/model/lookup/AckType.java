/*
 * Names the acknowledgement types. Its nested Code type lets callers pass acknowledgement
 * codes to the lookup service without turning them into text first.
 */
package gov.va.med.esr.common.model.lookup;

import gov.va.med.fw.model.lookup.AbstractCode;
import gov.va.med.fw.model.lookup.AbstractNamedActiveLookup;

/**
 * The type of an acknowledgement.
 */
public class AckType
    extends AbstractNamedActiveLookup {
  /**
   * Serializable
   */
  private static final long serialVersionUID = 3438025465545482834L;

  /**
   * The acknowledgement type code.
   */
  public static class Code
      extends AbstractCode {
    /**
     * Serializable
     */
    private static final long serialVersionUID = -1405260068614913094L;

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
