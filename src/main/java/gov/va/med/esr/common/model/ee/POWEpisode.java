package gov.va.med.esr.common.model.ee;

import gov.va.med.fw.model.AbstractKeyedEntity;

/**
 * An episode of a prisoner of war.
 */
public class POWEpisode extends AbstractKeyedEntity {
  private static final long serialVersionUID = 2927406701012092406L;
}
