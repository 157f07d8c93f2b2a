package gov.va.med.esr.common.builder.entity.metaData;

import gov.va.med.esr.common.builder.entity.ConflictExperienceMetaData;
import gov.va.med.esr.common.builder.entity.FutureDischargeMetaData;
import gov.va.med.esr.common.builder.entity.MilitaryServiceEpisodeMetaData;
import gov.va.med.esr.common.builder.entity.MilitaryServiceSiteRecordMetaData;
import gov.va.med.esr.common.model.ee.MilitaryServiceSiteRecord;
import gov.va.med.fw.hl7.segment.MSH;
import gov.va.med.fw.hl7.segment.ZMH;
import gov.va.med.fw.hl7.segment.ZPD;
import gov.va.med.fw.hl7.segment.ZSP;

import java.util.ArrayList;
import java.util.List;

/**
 * Class providing the MetaData values for a MilitarySiteRecord from ZMH HL7
 * segment.
 * 
 */
public class MilitaryServiceSiteRecordMetaDataFromZMH implements MilitaryServiceSiteRecordMetaData {

    private MilitaryServiceSiteRecord entity;
    private ConflictExperienceMetaData[] conflictExperiences;
    private MilitaryServiceEpisodeMetaData[] militaryServiceEpisodes;
    private MSH msh;
    private ZSP zsp;
    private ZPD zpd;
    
    /**
     * Constructor.
     * 
     * @param msh  MSH of the HL7 Message from which this site was requested
     * @param zsp  ZSP of this site
     * @param zpd  ZPD of this site
     * @param zmhs list of ZMHs that are children of this site
     */
    public MilitaryServiceSiteRecordMetaDataFromZMH(MSH msh, ZSP zsp, ZPD zpd, 
            List zmhs) {
        super();
        this.msh = msh;
        this.zpd = zpd;
        this.zsp = zsp;
        // The ZMHs are classified once at construction. The getters then return these arrays
        // without reprocessing the list. A null ZPD passes null here.
        processZMHs(zmhs, zpd == null ? null : zpd.getFilipinoVeteranProof());
    }

    /**
     * Get the MilitarySiteRecord to which this wrapper exposes the metaData.
     * 
     * @return MilitarySiteRecord
     */
    public MilitaryServiceSiteRecord getEntity() {
        return this.entity;
    }

    /**
     * Set the MilitarySiteRecord to which this wrapper exposes the metaData.
     * 
     * @param entity The MilitarySiteRecord
     */
    public void setEntity(MilitaryServiceSiteRecord entity) {
        this.entity = entity;
    }

    /**
     * Get the ConflictExperiences indicating conflict experiences associated with the Site.
     * 
     * @return ConflictExperiences Array containing the ConflictExperiences for this Site
     */
    public ConflictExperienceMetaData[] getConflictExperiences() {
        return this.conflictExperiences;
    }

    /**
     * Get the getMilitaryServiceEpisodes indicating military service episodes associated
     * with the Site.
     * 
     * @return MilitaryServiceEpisodes Array containing the MilitaryServiceEpisodes for this Site
     */
    public MilitaryServiceEpisodeMetaData[] getMilitaryServiceEpisodes() {
        return this.militaryServiceEpisodes;
    }
    
    /**
     * Future discharges are not available from ZMH.
     * 
     * @return always null
     */
    public FutureDischargeMetaData[] getFutureDischarges() {
        return null;
    }

    /**
     * Get the ServicePeriod indicating a service period associated with the Site.
     * 
     * @return ServicePeriod indicating ServicePeriod for this Site
     */
    public String getServicePeriod() {
        return this.zsp == null ? null : this.zsp.getServicePeriod();
    }

    /**
     * Get the FilipinoVeteranProof indicating a filipino veteran proof for this record.
     * 
     * @return String FilipinoVeteranProof for this Site
     */
    public String getFilipinoVeteranProof() {
        return this.zpd == null ? null : this.zpd.getFilipinoVeteranProof();
    }

    /**
     * Get the site, taken from the sending facility of the MSH.
     * 
     * @return String Site for this Site
     */
    public String getSite() {
        return this.msh == null ? null : this.msh.getSendingFacility();
    }
    
    /**
     * Sorts the ZMHs by military history type into conflict experiences and service episodes. Any
     * other type, including null, is dropped. A null or empty list yields two empty arrays, never
     * null.
     */
    private void processZMHs(List zmhs, String filipinoVeteranProof) {
        // The 7 is only an initial capacity; the list still grows past it.
        List conflictExperiences = new ArrayList(7);
        List militaryServiceEpisodes = new ArrayList(zmhs == null ? 0 : zmhs.size());
        
        for (int index = 0; index < (zmhs == null ? 0 : zmhs.size()); index++) {
            // Each element must be a non-null ZMH. Anything else fails here with a cast or
            // null-pointer error.
            ZMH zmh = (ZMH)zmhs.get(index);
            String type = zmh.getMilitaryHistoryType();
            
            // The three code sets do not overlap, so the order of these checks does not change the
            // result. COMB and the conflict codes both become conflict experiences.
            if (isCombatExperience(type)) {
                conflictExperiences.add(new ConflictExperienceMetaDataFromZMH(zmh));
            } else if (isMilitaryServiceEpisode(type)) {
                militaryServiceEpisodes.add(new MilitaryServiceEpisodeMetaDataFromZMH(zmh));
            } else if (isConflictExperience(type)) {
                conflictExperiences.add(new ConflictExperienceMetaDataFromZMH(zmh));
            }
        }
        
        // Passing a typed zero-length array makes toArray return an array of the interface type,
        // so the cast holds.
        this.conflictExperiences = (ConflictExperienceMetaData[])
            conflictExperiences.toArray(new ConflictExperienceMetaData[0]);
        this.militaryServiceEpisodes = (MilitaryServiceEpisodeMetaData[])
            militaryServiceEpisodes.toArray(new MilitaryServiceEpisodeMetaData[0]);
    }
    
    /**
     * The type codes are matched exactly and are case-sensitive. A null type matches none of them.
     */
    private boolean isCombatExperience(String type) {
        return "COMB".equals(type);
    }
    
    private boolean isConflictExperience(String type) {
        return "VIET".equals(type) ||
               "LEBA".equals(type) ||
               "GREN".equals(type) ||
               "PANA".equals(type) ||
               "GULF".equals(type) ||
               "SOMA".equals(type) ||
               "YUGO".equals(type);
    }
    
    private boolean isMilitaryServiceEpisode(String type) {
        return "SL".equals(type) ||
               "SNL".equals(type) ||
               "SNNL".equals(type) ||
               "MSD".equals(type);
    }
    
}
