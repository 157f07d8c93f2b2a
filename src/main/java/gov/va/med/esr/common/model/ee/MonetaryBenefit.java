/*
 * One monetary benefit, identified only by its MonetaryBenefitType lookup, which is null until
 * set. MonetaryBenefitAward gathers these in a set.
 */
package gov.va.med.esr.common.model.ee;

import gov.va.med.esr.common.model.lookup.MonetaryBenefitType;
import gov.va.med.fw.model.AbstractKeyedEntity;

/**
 * A monetary benefit of a given type.
 */
public class MonetaryBenefit extends AbstractKeyedEntity {
  private static final long serialVersionUID = -3887484041428207117L;
  private MonetaryBenefitType type;

  public MonetaryBenefitType getType() {
    return type;
  }

  public void setType(MonetaryBenefitType type) {
    this.type = type;
  }
}
