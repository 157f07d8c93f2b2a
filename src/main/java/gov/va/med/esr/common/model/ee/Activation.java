package gov.va.med.esr.common.model.ee;

import gov.va.med.fw.model.AbstractKeyedEntity;

/**
 * An activation of a reserve or guard member, received from the military service data sharing.
 */
public class Activation extends AbstractKeyedEntity {
  private static final long serialVersionUID = 4326595552799553269L;
}
