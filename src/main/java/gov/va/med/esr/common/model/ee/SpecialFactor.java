package gov.va.med.esr.common.model.ee;

import gov.va.med.fw.model.AbstractKeyedEntity;

/**
 * A special factor of a person's eligibility.
 */
public class SpecialFactor extends AbstractKeyedEntity {
  private static final long serialVersionUID = 4014196884175134532L;
}
