package gov.va.med.esr.common.model.ee;

import gov.va.med.esr.common.model.lookup.VceStatusType;
import gov.va.med.fw.model.AbstractKeyedEntity;

/**
 * A Veterans Choice eligibility as it stood at an earlier time.
 */
public class HistoricVcEligibility extends AbstractKeyedEntity {
  private static final long serialVersionUID = 2748458446004867692L;
  private VceStatusType vceStatusType;

  public VceStatusType getVceStatusType() {
    return vceStatusType;
  }

  public void setVceStatusType(VceStatusType vceStatusType) {
    this.vceStatusType = vceStatusType;
  }
}
