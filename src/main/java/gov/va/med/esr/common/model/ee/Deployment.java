package gov.va.med.esr.common.model.ee;

import gov.va.med.fw.model.AbstractKeyedEntity;

/**
 * A deployment of an activation.
 */
public class Deployment extends AbstractKeyedEntity {
  private static final long serialVersionUID = 893673040713350757L;
}
