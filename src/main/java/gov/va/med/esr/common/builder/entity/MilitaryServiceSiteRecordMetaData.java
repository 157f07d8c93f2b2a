/*
 * Source values for one site record: lookup codes as strings, arrays of child metadata for
 * conflicts, episodes and future discharges, and the record being filled.
 */
package gov.va.med.esr.common.builder.entity;

import gov.va.med.esr.common.model.ee.MilitaryServiceSiteRecord;

public interface MilitaryServiceSiteRecordMetaData 
{
    MilitaryServiceSiteRecord getEntity();
    void setEntity(MilitaryServiceSiteRecord MilitaryServiceSiteRecord);

    ConflictExperienceMetaData[] getConflictExperiences();
    MilitaryServiceEpisodeMetaData[] getMilitaryServiceEpisodes();
    FutureDischargeMetaData [] getFutureDischarges(); 
    
    String getServicePeriod();
    String getFilipinoVeteranProof();
    String getSite();
}
