package gov.va.med.esr.common.model.lookup;

import gov.va.med.fw.model.lookup.AbstractNamedActiveLookup;

/**
 * The reason a cancel/decline was not processed.
 */
public class CancelDeclineNotProcessedReason
    extends AbstractNamedActiveLookup {
  /**
   * Serializable
   */
  private static final long serialVersionUID = -214204236398921418L;
}
