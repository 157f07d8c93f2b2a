package gov.va.med.esr.common.model.ee;

import gov.va.med.fw.model.AbstractKeyedEntity;

/**
 * An override of a person's enrollment.
 */
public class EnrollmentOverride extends AbstractKeyedEntity {
  private static final long serialVersionUID = -3077553740162349787L;
}
