package gov.va.med.esr.common.model.lookup;

import gov.va.med.fw.model.lookup.AbstractNamedActiveLookup;

/**
 * A zip code, with the city, state and county it lies in.
 */
public class ZipCode
    extends AbstractNamedActiveLookup {
  /**
   * Serializable
   */
  private static final long serialVersionUID = 5419236071359350275L;

  /**
   * The city and state of this zip code, by which zip codes are searched.
   */
  private String cityName;
  private String stateCode;

  /**
   * The county of this zip code.
   */
  private County county;

  /**
   * @return the county of this zip code, or null
   */
  public County getCounty() {
    return county;
  }
}
