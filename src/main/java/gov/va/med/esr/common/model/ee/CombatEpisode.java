package gov.va.med.esr.common.model.ee;

import gov.va.med.fw.model.AbstractKeyedEntity;

/**
 * A combat episode (combat pay period), received from the military service data sharing.
 */
public class CombatEpisode extends AbstractKeyedEntity {
  private static final long serialVersionUID = -920875507930090817L;
}
