package gov.va.med.esr.common.model.ee;

import gov.va.med.fw.model.AbstractKeyedEntity;

/**
 * A document kept for a person.
 */
public class Document extends AbstractKeyedEntity {
  private static final long serialVersionUID = -3592287307042158252L;
}
