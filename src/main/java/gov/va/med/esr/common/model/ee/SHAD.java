package gov.va.med.esr.common.model.ee;

import gov.va.med.fw.model.AbstractKeyedEntity;

/**
 * A person's shipboard hazard and defense exposure.
 */
public class SHAD extends AbstractKeyedEntity {
  private static final long serialVersionUID = 1662708550932664801L;
}
