package gov.va.med.esr.common.model.ee;

import gov.va.med.fw.model.AbstractKeyedEntity;

/**
 * A person's Medicaid eligibility factor.
 */
public class MedicaidFactor extends AbstractKeyedEntity {
  private static final long serialVersionUID = -3135033390986995645L;
}
