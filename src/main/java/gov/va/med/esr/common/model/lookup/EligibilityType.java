/*
 * Names the eligibility types. NON_VETERANS lists the codes of the eligibility types that
 * are held by people who are not veterans.
 */
package gov.va.med.esr.common.model.lookup;

import gov.va.med.fw.model.lookup.AbstractCode;
import gov.va.med.fw.model.lookup.AbstractNamedActiveLookup;

/**
 * The type of an eligibility.
 */
public class EligibilityType
    extends AbstractNamedActiveLookup {
  /**
   * Serializable
   */
  private static final long serialVersionUID = -3909140443685132806L;

  /**
   * The eligibility types of people who are not veterans: allied veteran, collateral of a
   * veteran, employee, humanitarian emergency, other federal agency, sharing agreement,
   * TRICARE/CHAMPUS and CHAMPVA.
   */
  public static final Code[] NON_VETERANS = {
    new Code("ALLIED"), new Code("COLLATERAL"), new Code("EMPLOYEE"), new Code("HUMANITARIAN"),
    new Code("OTHER_FEDERAL"), new Code("SHARING"), new Code("TRICARE"), new Code("CHAMPVA") };

  /**
   * The eligibility type code.
   */
  public static class Code
      extends AbstractCode {
    /**
     * Serializable
     */
    private static final long serialVersionUID = -4448034742395860203L;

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
