package gov.va.med.esr.common.model.ee;

import gov.va.med.fw.model.AbstractKeyedEntity;

/**
 * A clinical determination made for a person.
 */
public abstract class ClinicalDetermination extends AbstractKeyedEntity {
  private static final long serialVersionUID = -2058548808377941245L;
}
