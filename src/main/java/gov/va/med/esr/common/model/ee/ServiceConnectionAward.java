/*
 * Holds one service connection award: a combined percentage, an award date, two Boolean flags, and
 * a set of rated disabilities. The set starts empty and has no add or remove method here. Callers
 * change it through getRatedDisabilities, which returns the set itself.
 */
package gov.va.med.esr.common.model.ee;

import gov.va.med.esr.common.infra.ImpreciseDate;
import gov.va.med.fw.model.AbstractKeyedEntity;

import java.util.HashSet;
import java.util.Set;

/**
 * A service connection award: the combined percentage, the award date, whether the
 * disability is permanent and total or unemployable, and the rated disabilities.
 */
public class ServiceConnectionAward extends AbstractKeyedEntity {
  private static final long serialVersionUID = 3665668536179084934L;
  /**
   * Stored as given. Nothing derives it from the percentages of the rated disabilities or checks
   * it against them.
   */
  private Integer serviceConnectedPercentage;
  private ImpreciseDate awardDate;
  /**
   * Boolean wrappers, so each of permanentAndTotal and unemployable can be null, true or false.
   */
  private Boolean permanentAndTotal;
  private Boolean unemployable;
  /**
   * Meant to hold RatedDisability entries. Equal entries are kept once because it is a HashSet.
   */
  private Set ratedDisabilities = new HashSet();

  public Integer getServiceConnectedPercentage() {
    return serviceConnectedPercentage;
  }

  public void setServiceConnectedPercentage(Integer serviceConnectedPercentage) {
    this.serviceConnectedPercentage = serviceConnectedPercentage;
  }

  public ImpreciseDate getAwardDate() {
    return awardDate;
  }

  public void setAwardDate(ImpreciseDate awardDate) {
    this.awardDate = awardDate;
  }

  public Boolean isPermanentAndTotal() {
    return permanentAndTotal;
  }

  public void setPermanentAndTotal(Boolean permanentAndTotal) {
    this.permanentAndTotal = permanentAndTotal;
  }

  public Boolean isUnemployable() {
    return unemployable;
  }

  public void setUnemployable(Boolean unemployable) {
    this.unemployable = unemployable;
  }

  public Set getRatedDisabilities() {
    return ratedDisabilities;
  }
}
