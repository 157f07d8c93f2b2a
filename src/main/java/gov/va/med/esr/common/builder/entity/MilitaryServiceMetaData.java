package gov.va.med.esr.common.builder.entity;

import gov.va.med.esr.common.model.ee.MilitaryService;

/**
 * Source of the values for a military service; getEntity returns the service to update, or null
 * for a new one. The site record metaData may be null, which leaves the service without site
 * records.
 */
public interface MilitaryServiceMetaData 
{
    MilitaryService getEntity();

    String getCombatVeteranEligibilityEndDate();
    String getDisabilityRetirementStatus();
    String getDischargeDueToDisability();

    MilitaryServiceSiteRecordMetaData getMilitaryServiceSiteRecord();
}
