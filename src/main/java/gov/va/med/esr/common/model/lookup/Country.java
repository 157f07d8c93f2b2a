/*
 * Names the countries; callers name the USA, code "USA", and ask whether a country string
 * names a US address.
 */
package gov.va.med.esr.common.model.lookup;

import gov.va.med.fw.model.lookup.AbstractCode;
import gov.va.med.fw.model.lookup.AbstractNamedActiveLookup;

/**
 * A country, with its short name.
 */
public class Country
    extends AbstractNamedActiveLookup {
  /**
   * Serializable
   */
  private static final long serialVersionUID = 1818760188485675561L;

  /** The United States of America. */
  public static final Code CODE_USA = new Code("USA");

  /**
   * The short name of this country.
   */
  private String shortName;

  /**
   * @return the short name of this country
   */
  public String getShortName() {
    return shortName;
  }

  /**
   * Whether an address with the given country is a US address: a blank country or the USA
   * code, in any case.
   *
   * @param country the country of an address
   * @return true for a US address
   */
  public static boolean isUSAddress(final String country) {
    return country == null || country.trim().length() == 0
        || CODE_USA.getCode().equalsIgnoreCase(country.trim());
  }

  /**
   * The country code.
   */
  public static class Code
      extends AbstractCode {
    /**
     * Serializable
     */
    private static final long serialVersionUID = 3168031792217764407L;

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
