package gov.va.med.esr.common.model.ee;

import gov.va.med.fw.model.AbstractKeyedEntity;

/**
 * A period of combat service, received from the military service data sharing.
 */
public class CombatService extends AbstractKeyedEntity {
  private static final long serialVersionUID = 3014458650610167876L;
}
