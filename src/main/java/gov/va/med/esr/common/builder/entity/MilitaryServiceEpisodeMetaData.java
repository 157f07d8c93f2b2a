/*
 * Source strings for one military service episode, plus the entity slot that
 * MilitaryServiceBuilder sets and MilitaryServiceEpisodeBuilder reads to decide whether to create
 * a new episode.
 */
package gov.va.med.esr.common.builder.entity;

import gov.va.med.esr.common.model.ee.MilitaryServiceEpisode;

public interface MilitaryServiceEpisodeMetaData 
{
    MilitaryServiceEpisode getEntity();
    void setEntity(MilitaryServiceEpisode MilitaryServiceEpisode);
    
    String getDischargeType();
    String getEndDate();
    String getServiceBranch();
    String getServiceNumber();
    String getStartDate();
    String getServiceComponent();
    String getTerminationReason();
    String getSeparationReason();
    String getSeparationReasonText();
    String getPayPlanCode();
}
