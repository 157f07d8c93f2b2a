/*
 * Groups a person's monetary benefits in one HashSet that starts empty and changes through add and
 * remove. getMonetaryBenefits returns that set itself.
 */
package gov.va.med.esr.common.model.ee;

import gov.va.med.fw.model.AbstractKeyedEntity;

import java.util.HashSet;
import java.util.Set;

/**
 * The monetary benefits awarded to a person.
 */
public class MonetaryBenefitAward extends AbstractKeyedEntity {
  private static final long serialVersionUID = 1788864700031541026L;
  private Set monetaryBenefits = new HashSet();

  public Set getMonetaryBenefits() {
    return monetaryBenefits;
  }

  /**
   * A benefit equal to one already held is not added again. Removing one that is not held does
   * nothing.
   */
  public void addMonetaryBenefit(MonetaryBenefit monetaryBenefit) {
    this.monetaryBenefits.add(monetaryBenefit);
  }

  public void removeMonetaryBenefit(MonetaryBenefit monetaryBenefit) {
    this.monetaryBenefits.remove(monetaryBenefit);
  }
}
