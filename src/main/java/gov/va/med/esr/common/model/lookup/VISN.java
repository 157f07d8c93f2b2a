/*
 * A VISN (Veterans Integrated Service Network). Facilities without a VISN are grouped under
 * CODE_NO_VISN_IDENTIFIER, and getNoVISN gives a VISN carrying that identifier.
 */
package gov.va.med.esr.common.model.lookup;

import java.math.BigDecimal;

import gov.va.med.fw.model.lookup.AbstractNamedActiveLookup;

/**
 * A Veterans Integrated Service Network.
 */
public class VISN
    extends AbstractNamedActiveLookup {
  /**
   * Serializable
   */
  private static final long serialVersionUID = -1873385590218412437L;

  /**
   * Identifier that stands for "no VISN".
   */
  public static final BigDecimal CODE_NO_VISN_IDENTIFIER = new BigDecimal(-1);

  /**
   * @return a new VISN whose identifier is {@link #CODE_NO_VISN_IDENTIFIER}
   */
  public static VISN getNoVISN() {
    VISN visn = new VISN();
    visn.setIdentifier(CODE_NO_VISN_IDENTIFIER);
    visn.setName("No VISN"); //$NON-NLS-1$
    return visn;
  }
}
