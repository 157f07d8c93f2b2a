package gov.va.med.esr.common.model.ee;

import gov.va.med.esr.common.model.lookup.EligibilityFactor;
import gov.va.med.esr.common.model.lookup.EligibilityType;
import gov.va.med.fw.model.AbstractKeyedEntity;

/**
 * An eligibility of a person: its type, or the factor of an other eligibility.
 */
public class Eligibility extends AbstractKeyedEntity {
  private static final long serialVersionUID = 2852900219129911850L;
  private EligibilityType type;
  private EligibilityFactor factor;

  public EligibilityType getType() {
    return type;
  }

  public void setType(EligibilityType type) {
    this.type = type;
  }

  public EligibilityFactor getFactor() {
    return factor;
  }

  public void setFactor(EligibilityFactor factor) {
    this.factor = factor;
  }
}
