/*
 * A VA facility, identified by its station number, which is also its code. Callers name the HEC
 * and MHV facilities as Code constants and group facilities by the VISN id each one carries.
 */
package gov.va.med.esr.common.model.lookup;

import java.math.BigDecimal;

import gov.va.med.fw.model.lookup.AbstractCode;
import gov.va.med.fw.model.lookup.AbstractNamedActiveLookup;

/**
 * A VA facility (site).
 */
public class VAFacility
    extends AbstractNamedActiveLookup {
  /**
   * Serializable
   */
  private static final long serialVersionUID = 3364815129576632291L;

  /** Health Eligibility Center. */
  public static final Code CODE_HEC = new Code("HEC"); //$NON-NLS-1$

  /** My HealtheVet. */
  public static final Code CODE_MHV = new Code("MHV"); //$NON-NLS-1$

  /**
   * Identifier of the VISN the facility belongs to, or null.
   */
  private BigDecimal visnId;

  /**
   * @return the identifier of the VISN of this facility, or null when it has none
   */
  public BigDecimal getVisnId() {
    return visnId;
  }

  /**
   * @return the station number, which is the code of the facility
   */
  public String getStationNumber() {
    return getCode();
  }

  /**
   * The facility code (station number).
   */
  public static class Code
      extends AbstractCode {
    /**
     * Serializable
     */
    private static final long serialVersionUID = -4410316538047839152L;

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
