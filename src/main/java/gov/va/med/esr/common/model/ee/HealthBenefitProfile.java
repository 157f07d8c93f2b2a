package gov.va.med.esr.common.model.ee;

import gov.va.med.fw.model.AbstractKeyedEntity;

/**
 * A person's health benefit profile.
 */
public class HealthBenefitProfile extends AbstractKeyedEntity {
  private static final long serialVersionUID = 2644780929281643259L;
}
