/*
 * Lists the address change sources as shared Code constants, each created once through the private
 * Code constructor with its short string value. Callers turn a stored string back into one of
 * these constants with Code.getByCode. The VET360 constant holds the value "VT360", so a lookup
 * for it must pass that string, not the name.
 */
package gov.va.med.esr.common.model.lookup;

import gov.va.med.fw.model.lookup.AbstractCode;
import gov.va.med.fw.model.lookup.AbstractNamedActiveLookup;

/**
 * ESR Load Lookup Data Use ESR Load Source Codes tab.
 */
public class AddressChangeSource
    extends AbstractNamedActiveLookup {
  /**
   * Serializable
   */
  private static final long serialVersionUID = -6038264093467296031L;

  /** Code table item HEC. */
  public static final Code CODE_HEC = new Code("HEC"); //$NON-NLS-1$

  /** Code table item National Change of Address. */
  public static final Code CODE_NCOA = new Code("NCOA"); //$NON-NLS-1$

  /** Code table item USPS valid address. */
  public static final Code CODE_USPS = new Code("USPS"); //$NON-NLS-1$

  /** Code table item VAINS. */
  public static final Code CODE_VAINS = new Code("VAINS"); //$NON-NLS-1$

  /** Code table item VAMC Address. */
  public static final Code CODE_VAMC = new Code("VAMC"); //$NON-NLS-1$

  /** Code table item BVA Address. */
  public static final Code CODE_BVA = new Code("BVA"); //$NON-NLS-1$

  /** Code table item HBSC Address. */
  public static final Code CODE_HBSC = new Code("HBSC"); //$NON-NLS-1$

  /** Code table item VA Address. */
  public static final Code CODE_VA = new Code("VA"); //$NON-NLS-1$

  /** Code table item VET360 Address. */
  public static final Code CODE_VET360 = new Code("VT360"); //$NON-NLS-1$

  /**
   * The value used by this code in the ESR Address_Chg_Source_Code column of the Address_Chg_Audit
   * table.
   */
  public static class Code
      extends AbstractCode {
    /**
     * Serializable.
     */
    private static final long serialVersionUID = -5076104555142708112L;

    /**
     * Constructor enforces that instances must be obtained from
     * {@link #getByCode(String)}.
     */
    private Code(final String code) {
      // Private, so the constants declared in the enclosing class are the only Code instances this
      // class creates.
      super(code);
    }

    /**
     * Get by code.
     *
     * @param code the code
     * @return the by code
     */
    public static Code getByCode(final String code) {
      // Passes this nested class along with the string to the inherited getCode and casts the
      // result to Code.
      return (Code) getCode(Code.class, code);
    }
  }

}
