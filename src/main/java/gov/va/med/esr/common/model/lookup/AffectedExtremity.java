package gov.va.med.esr.common.model.lookup;

import gov.va.med.fw.model.lookup.AbstractNamedActiveLookup;

/**
 * An extremity affected by a disability.
 */
public class AffectedExtremity
    extends AbstractNamedActiveLookup {
  /**
   * Serializable
   */
  private static final long serialVersionUID = 4144657668595683001L;
}
