package gov.va.med.esr.common.builder.entity;

import gov.va.med.esr.common.model.ee.ConflictExperience;

/**
 * Source of the values for one conflict experience; getEntity returns the record to update, or
 * null for a new one.
 */
public interface ConflictExperienceMetaData 
{
    ConflictExperience getEntity();
    void setEntity(ConflictExperience conflictExperience);

    String getIndicator();
    String getConflictLocation();
    String getStartDate();
    String getEndDate();
}
