package gov.va.med.esr.common.model.ee;

import gov.va.med.fw.model.AbstractKeyedEntity;

/**
 * The factor that makes a person ineligible.
 */
public class IneligibilityFactor extends AbstractKeyedEntity {
  private static final long serialVersionUID = 89525688246722032L;
}
