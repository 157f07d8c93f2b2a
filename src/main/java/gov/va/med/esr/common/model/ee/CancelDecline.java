package gov.va.med.esr.common.model.ee;

import gov.va.med.fw.model.AbstractKeyedEntity;

/**
 * A person's cancellation or declining of enrollment.
 */
public class CancelDecline extends AbstractKeyedEntity {
  private static final long serialVersionUID = 2958484626951884921L;
}
