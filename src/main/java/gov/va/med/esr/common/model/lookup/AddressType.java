/*
 * Names the address types that callers check: permanent, temporary correspondence,
 * confidential and residential, as Code constants "P", "T", "C" and "R".
 */
package gov.va.med.esr.common.model.lookup;

import gov.va.med.fw.model.lookup.AbstractCode;
import gov.va.med.fw.model.lookup.AbstractNamedActiveLookup;

/**
 * The type of an address.
 */
public class AddressType
    extends AbstractNamedActiveLookup {
  /**
   * Serializable
   */
  private static final long serialVersionUID = 4255426104947323241L;

  /** Permanent address. */
  public static final Code CODE_PERMANENT_ADDRESS = new Code("P");

  /** Temporary correspondence address. */
  public static final Code CODE_TEMPORARY_CORRESPONDENCE_ADDRESS = new Code("T");

  /** Confidential address. */
  public static final Code CODE_CONFIDENTIAL_ADDRESS = new Code("C");

  /** Residential address. */
  public static final Code CODE_RESIDENTIAL_ADDRESS = new Code("R");

  /**
   * The address type code.
   */
  public static class Code
      extends AbstractCode {
    /**
     * Serializable
     */
    private static final long serialVersionUID = 960439082471405223L;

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
