package gov.va.med.esr.common.model.ee;

import gov.va.med.esr.common.model.lookup.DecorationStatus;
import gov.va.med.fw.model.AbstractKeyedEntity;

/**
 * A military decoration of a person and the status of its confirmation.
 */
public abstract class Decoration extends AbstractKeyedEntity {
  private static final long serialVersionUID = 188403145934632517L;
  private DecorationStatus status;

  public DecorationStatus getStatus() {
    return status;
  }

  public void setStatus(DecorationStatus status) {
    this.status = status;
  }
}
