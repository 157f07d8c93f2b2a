package gov.va.med.esr.common.model.lookup;

import gov.va.med.fw.model.lookup.AbstractNamedActiveLookup;

/**
 * The reason an eligibility status is pending verification.
 */
public class EligibilityStatusPendVerfiReason
    extends AbstractNamedActiveLookup {
  /**
   * Serializable
   */
  private static final long serialVersionUID = -3933059683773497530L;
}
