package gov.va.med.esr.common.model.lookup;

import gov.va.med.fw.model.lookup.AbstractNamedActiveLookup;

/**
 * An AAC indicator of an eligibility verification.
 */
public class AACIndicator
    extends AbstractNamedActiveLookup {
  /**
   * Serializable
   */
  private static final long serialVersionUID = 1889973869389071164L;
}
