package gov.va.med.esr.common.model.ee;

import gov.va.med.fw.model.AbstractKeyedEntity;

/**
 * A ruling on a person's incompetence.
 */
public class IncompetenceRuling extends AbstractKeyedEntity {
  private static final long serialVersionUID = 4091215285847414064L;
}
