package gov.va.med.esr.common.builder.msds;

import gov.va.med.esr.common.builder.entity.ActivationMetaData;
import gov.va.med.esr.common.builder.entity.CombatEpisodeMetaData;
import gov.va.med.esr.common.builder.entity.CombatServiceMetaData;
import gov.va.med.esr.common.builder.entity.ConflictExperienceMetaData;
import gov.va.med.esr.common.builder.entity.FutureDischargeMetaData;
import gov.va.med.esr.common.builder.entity.MilitaryServiceEpisodeMetaData;
import gov.va.med.esr.common.builder.entity.MilitaryServiceMetaData;
import gov.va.med.esr.common.builder.entity.MilitaryServiceSiteRecordMetaData;
import gov.va.med.esr.common.builder.entity.metaData.AbstractMetaData;
import gov.va.med.esr.common.model.ee.MilitaryService;
import gov.va.med.esr.common.model.ee.MilitaryServiceSiteRecord;
import gov.va.med.esr.common.model.lookup.VAFacility;

/**
 * Base of the classes providing the MetaData values for a new MilitaryService from one part of an
 * MSDS response. The service gets one site record, the HEC's, holding the episodes and future
 * discharges of that part. The parts read here carry no activations, combat services or combat
 * episodes, so those collections come out empty.
 */
public abstract class MilitaryServiceMetaDataMSDS extends AbstractMetaData implements MilitaryServiceMetaData {

    /**
     * @return the error code reported for this part of the response, or null
     */
    public abstract String getMetaDataError();

    protected abstract MilitaryServiceEpisodeMetaData[] getMilitaryServiceEpisodes();

    protected abstract FutureDischargeMetaData[] getFutureDischarges();

    /**
     * Always null: an MSDS response always builds a new service.
     */
    public MilitaryService getEntity() {
        return null;
    }

    public String getCombatVeteranEligibilityEndDate() {
        return null;
    }

    public String getDisabilityRetirementStatus() {
        return null;
    }

    public String getDischargeDueToDisability() {
        return null;
    }

    public ActivationMetaData[] getActivations() {
        return null;
    }

    public CombatServiceMetaData[] getCombatServices() {
        return null;
    }

    public CombatEpisodeMetaData[] getCombatEpisodes() {
        return null;
    }

    public MilitaryServiceSiteRecordMetaData getMilitaryServiceSiteRecord() {
        return new SiteRecord(getMilitaryServiceEpisodes(), getFutureDischarges());
    }

    /**
     * The HEC site record of the response part.
     */
    private static class SiteRecord implements MilitaryServiceSiteRecordMetaData {

        private MilitaryServiceSiteRecord entity;
        private MilitaryServiceEpisodeMetaData[] militaryServiceEpisodes;
        private FutureDischargeMetaData[] futureDischarges;

        SiteRecord(MilitaryServiceEpisodeMetaData[] militaryServiceEpisodes,
                FutureDischargeMetaData[] futureDischarges) {
            this.militaryServiceEpisodes = militaryServiceEpisodes;
            this.futureDischarges = futureDischarges;
        }

        public MilitaryServiceSiteRecord getEntity() {
            return entity;
        }

        public void setEntity(MilitaryServiceSiteRecord entity) {
            this.entity = entity;
        }

        public ConflictExperienceMetaData[] getConflictExperiences() {
            return null;
        }

        public MilitaryServiceEpisodeMetaData[] getMilitaryServiceEpisodes() {
            return militaryServiceEpisodes;
        }

        public FutureDischargeMetaData[] getFutureDischarges() {
            return futureDischarges;
        }

        public String getServicePeriod() {
            return null;
        }

        public String getFilipinoVeteranProof() {
            return null;
        }

        public String getSite() {
            return VAFacility.CODE_HEC.getCode();
        }
    }
}
