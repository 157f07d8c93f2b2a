package gov.va.med.esr.common.model.ee;

import gov.va.med.fw.model.AbstractKeyedEntity;

/**
 * An enrollment received from a site.
 */
public class ReceivedEnrollment extends AbstractKeyedEntity {
  private static final long serialVersionUID = -2785783102322925493L;
}
