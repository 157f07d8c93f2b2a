package gov.va.med.esr.common.model.ee;

import gov.va.med.fw.model.AbstractKeyedEntity;

/**
 * A person's prisoner of war status.
 */
public class PrisonerOfWar extends AbstractKeyedEntity {
  private static final long serialVersionUID = 974398741790784956L;
}
