/*
 * Collects a person's military service in four sets of child records plus a few scalar fields. The
 * sets hold site records, activations, combat services and combat episodes. Each set starts empty
 * and changes only in place, through its add method and its removeAll method. There are no setters
 * that swap a set, so each getter returns the live set. getHECMilitaryServiceSiteRecord scans the
 * site records for the one whose site code matches VAFacility.CODE_HEC's code.
 */
package gov.va.med.esr.common.model.ee;

import gov.va.med.esr.common.infra.ImpreciseDate;
import gov.va.med.esr.common.model.lookup.MilitaryServiceQueryStatus;
import gov.va.med.esr.common.model.lookup.VAFacility;
import gov.va.med.fw.model.AbstractKeyedEntity;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * A person's military service: the records reported by each site, the activations, combat
 * services and combat episodes received from the military service data sharing, and the
 * combat veteran and disability details.
 */
public class MilitaryService extends AbstractKeyedEntity {
  private static final long serialVersionUID = -4345920132055133560L;
  /**
   * An ImpreciseDate, like the status dates elsewhere in this package. Nothing here derives it
   * from the combat services or combat episodes.
   */
  private ImpreciseDate combatVeteranEligibilityEndDate;
  /**
   * Boolean wrappers, so each flag can be null as well as true or false.
   */
  private Boolean disabilityRetirementIndicator;
  private Boolean dischargeDueToDisability;
  private MilitaryServiceQueryStatus militaryServiceQueryStatus;
  /**
   * Raw HashSets. getHECMilitaryServiceSiteRecord casts every element of this one to
   * MilitaryServiceSiteRecord, so only such records may be put in it, including through the
   * returned set.
   */
  private Set militaryServiceSiteRecords = new HashSet();
  private Set activations = new HashSet();
  private Set combatServices = new HashSet();
  private Set combatEpisodes = new HashSet();

  public ImpreciseDate getCombatVeteranEligibilityEndDate() {
    return combatVeteranEligibilityEndDate;
  }

  public void setCombatVeteranEligibilityEndDate(ImpreciseDate combatVeteranEligibilityEndDate) {
    this.combatVeteranEligibilityEndDate = combatVeteranEligibilityEndDate;
  }

  public Boolean getDisabilityRetirementIndicator() {
    return disabilityRetirementIndicator;
  }

  public void setDisabilityRetirementIndicator(Boolean disabilityRetirementIndicator) {
    this.disabilityRetirementIndicator = disabilityRetirementIndicator;
  }

  public Boolean getDischargeDueToDisability() {
    return dischargeDueToDisability;
  }

  public void setDischargeDueToDisability(Boolean dischargeDueToDisability) {
    this.dischargeDueToDisability = dischargeDueToDisability;
  }

  public MilitaryServiceQueryStatus getMilitaryServiceQueryStatus() {
    return militaryServiceQueryStatus;
  }

  public void setMilitaryServiceQueryStatus(MilitaryServiceQueryStatus militaryServiceQueryStatus) {
    this.militaryServiceQueryStatus = militaryServiceQueryStatus;
  }

  /**
   * Returns the stored set itself, so adding to or removing from it changes this object directly.
   */
  public Set getMilitaryServiceSiteRecords() {
    return militaryServiceSiteRecords;
  }

  public Set getActivations() {
    return activations;
  }

  public Set getCombatServices() {
    return combatServices;
  }

  public Set getCombatEpisodes() {
    return combatEpisodes;
  }

  /**
   * Backed by a HashSet, so a record equal to one already held is not added a second time.
   * Equality comes from the record's equals method.
   */
  public void addMilitaryServiceSiteRecord(MilitaryServiceSiteRecord siteRecord) {
    this.militaryServiceSiteRecords.add(siteRecord);
  }

  /**
   * Empties the set in place. A set obtained earlier from getMilitaryServiceSiteRecords is the
   * same object and is emptied too.
   */
  public void removeAllMilitaryServiceSiteRecords() {
    this.militaryServiceSiteRecords.clear();
  }

  /**
   * The site record reported by the Health Eligibility Center, or null when there is none.
   */
  public MilitaryServiceSiteRecord getHECMilitaryServiceSiteRecord() {
    // Iteration follows HashSet order. If more than one record carries the HEC code, which one is
    // returned is not fixed.
    for (Iterator i = militaryServiceSiteRecords.iterator(); i.hasNext();) {
      MilitaryServiceSiteRecord siteRecord = (MilitaryServiceSiteRecord) i.next();
      // Records with no site are skipped instead of failing on getCode.
      if (siteRecord.getSite() != null
          && VAFacility.CODE_HEC.getCode().equals(siteRecord.getSite().getCode())) {
        return siteRecord;
      }
    }
    // Reached when the set is empty or no site code matches.
    return null;
  }

  /**
   * The add methods for activations, combat services and combat episodes follow the same pattern:
   * add to the live set, with equal elements kept once.
   */
  public void addActivation(Activation activation) {
    this.activations.add(activation);
  }

  public void removeAllActivations() {
    this.activations.clear();
  }

  public void addCombatService(CombatService combatService) {
    this.combatServices.add(combatService);
  }

  public void removeAllCombatServices() {
    this.combatServices.clear();
  }

  public void addCombatEpisode(CombatEpisode combatEpisode) {
    this.combatEpisodes.add(combatEpisode);
  }

  public void removeAllCombatEpisodes() {
    this.combatEpisodes.clear();
  }
}
