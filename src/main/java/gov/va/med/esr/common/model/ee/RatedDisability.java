/*
 * Pairs a Disability lookup with a percentage and a service connected flag. ServiceConnectionAward
 * keeps these in its ratedDisabilities set.
 */
package gov.va.med.esr.common.model.ee;

import gov.va.med.esr.common.model.lookup.Disability;
import gov.va.med.fw.model.AbstractKeyedEntity;

/**
 * A rated disability: the disability, its percentage and whether it is service connected.
 */
public class RatedDisability extends AbstractKeyedEntity {
  private static final long serialVersionUID = -4561465212949730733L;
  private Disability disability;
  /**
   * An Integer that is null until set. There is no range check, so any value, even one below 0 or
   * above 100, is kept as given.
   */
  private Integer percentage;
  private Boolean serviceConnected;

  public Disability getDisability() {
    return disability;
  }

  public void setDisability(Disability disability) {
    this.disability = disability;
  }

  public Integer getPercentage() {
    return percentage;
  }

  public void setPercentage(Integer percentage) {
    this.percentage = percentage;
  }

  /**
   * Returns the Boolean wrapper, so the result is null when the flag was never set.
   */
  public Boolean isServiceConnected() {
    return serviceConnected;
  }

  public void setServiceConnected(Boolean serviceConnected) {
    this.serviceConnected = serviceConnected;
  }
}
