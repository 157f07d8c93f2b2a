package gov.va.med.esr.common.model.ee;

import gov.va.med.fw.model.AbstractKeyedEntity;

/**
 * A manual override of a person's Veterans Choice eligibility; the indicator is "Y" or "D".
 */
public class ManualOverride extends AbstractKeyedEntity {
  private static final long serialVersionUID = 2860464191869025372L;
  private String overrideInd;

  public String getOverrideInd() {
    return overrideInd;
  }

  public void setOverrideInd(String overrideInd) {
    this.overrideInd = overrideInd;
  }
}
