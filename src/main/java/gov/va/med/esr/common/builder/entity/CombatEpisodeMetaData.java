package gov.va.med.esr.common.builder.entity;

import gov.va.med.esr.common.model.ee.CombatEpisode;

/**
 * Source of the values for one combat episode; getEntity returns the record to update, or null
 * for a new one.
 */
public interface CombatEpisodeMetaData 
{
    CombatEpisode getEntity();
    void setEntity(CombatEpisode combatEpisode);
}
