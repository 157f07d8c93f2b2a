package gov.va.med.esr.common.builder.entity;

import gov.va.med.esr.common.model.ee.CombatService;

/**
 * Source of the values for one combat service; getEntity returns the record to update, or null
 * for a new one.
 */
public interface CombatServiceMetaData 
{
    CombatService getEntity();
    void setEntity(CombatService combatService);
}
