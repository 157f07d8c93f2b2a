package gov.va.med.esr.common.model.ee;

import gov.va.med.fw.model.AbstractKeyedEntity;

/**
 * A Camp Lejeune verification of a person.
 */
public class CampLejeuneVerification extends AbstractKeyedEntity {
  private static final long serialVersionUID = -3201812429836488388L;
}
