/*
 * Holds what one site reported about military service. That is the site, the service period, the
 * Filipino veteran proof, and three sets of child records. The episode set keeps a two-way link:
 * adding an episode points it back at this record, and removing one clears that link. Conflict
 * experiences and future discharges are plain sets with no back reference.
 */
package gov.va.med.esr.common.model.ee;

import gov.va.med.esr.common.model.ee.fdd.FutureDischarge;
import gov.va.med.esr.common.model.lookup.FilipinoVeteranProof;
import gov.va.med.esr.common.model.lookup.ServicePeriod;
import gov.va.med.esr.common.model.lookup.VAFacility;
import gov.va.med.fw.model.AbstractKeyedEntity;

import java.util.HashSet;
import java.util.Set;

/**
 * The military service reported by one site: its period of service, Filipino veteran proof,
 * conflict experiences, service episodes and future discharges.
 */
public class MilitaryServiceSiteRecord extends AbstractKeyedEntity {
  private static final long serialVersionUID = 533543872568746062L;
  /**
   * The site whose code MilitaryService.getHECMilitaryServiceSiteRecord compares with
   * VAFacility.CODE_HEC. A record with a null site is never chosen there.
   */
  private VAFacility site;
  private ServicePeriod servicePeriod;
  private FilipinoVeteranProof filipinoVeteranProof;
  private Set conflictExperiences = new HashSet();
  private Set militaryServiceEpisodes = new HashSet();
  /**
   * Despite its name, this set holds FutureDischarge objects, added through addFutureDischarge.
   */
  private Set futureDischargeDates = new HashSet();

  public VAFacility getSite() {
    return site;
  }

  public void setSite(VAFacility site) {
    this.site = site;
  }

  public ServicePeriod getServicePeriod() {
    return servicePeriod;
  }

  public void setServicePeriod(ServicePeriod servicePeriod) {
    this.servicePeriod = servicePeriod;
  }

  public FilipinoVeteranProof getFilipinoVeteranProof() {
    return filipinoVeteranProof;
  }

  public void setFilipinoVeteranProof(FilipinoVeteranProof filipinoVeteranProof) {
    this.filipinoVeteranProof = filipinoVeteranProof;
  }

  /**
   * The three getters return the live sets. Adding an episode directly through
   * getMilitaryServiceEpisodes skips the back link that addMilitaryServiceEpisode sets.
   */
  public Set getConflictExperiences() {
    return conflictExperiences;
  }

  public Set getMilitaryServiceEpisodes() {
    return militaryServiceEpisodes;
  }

  public Set getFutureDischargeDates() {
    return futureDischargeDates;
  }

  public void addConflictExperience(ConflictExperience conflictExperience) {
    this.conflictExperiences.add(conflictExperience);
  }

  public void removeAllConflictExperiences() {
    this.conflictExperiences.clear();
  }

  public void addMilitaryServiceEpisode(MilitaryServiceEpisode episode) {
    // The back reference is set before the add. An episode equal to one already held therefore
    // still points here, even though the set does not grow. Nothing takes the episode out of
    // another record's set.
    episode.setMilitaryServiceSiteRecord(this);
    this.militaryServiceEpisodes.add(episode);
  }

  public void removeMilitaryServiceEpisode(MilitaryServiceEpisode episode) {
    // The link is cleared only when this record holds the episode. For example, with episode E
    // added to record A, calling B.removeMilitaryServiceEpisode(E) leaves E linked to A, and the
    // remove does nothing.
    if (this.militaryServiceEpisodes.contains(episode)) {
      episode.setMilitaryServiceSiteRecord(null);
    }
    this.militaryServiceEpisodes.remove(episode);
  }

  public void addFutureDischarge(FutureDischarge futureDischarge) {
    this.futureDischargeDates.add(futureDischarge);
  }

  /**
   * Does nothing when the discharge is not in the set.
   */
  public void removeFutureDischarge(FutureDischarge futureDischarge) {
    this.futureDischargeDates.remove(futureDischarge);
  }
}
