package gov.va.med.esr.common.builder.entity;

import gov.va.med.esr.common.model.ee.ConflictExperience;
import gov.va.med.esr.common.model.lookup.ConflictLocation;
import gov.va.med.fw.util.builder.Builder;
import gov.va.med.fw.util.builder.BuilderException;

/**
 * Builds a conflict experience: its location, looked up through conflictLocationBuilder, and its
 * start and end dates.
 */
public class ConflictExperienceBuilder extends EntityBuilder
{
    private Builder conflictLocationBuilder;

    public void setConflictLocationBuilder(Builder conflictLocationBuilder)
    {
        this.conflictLocationBuilder = conflictLocationBuilder;
    }

    /**
     * Reuses the entity carried by the metadata, or makes a new one, then fills it.
     */
    public ConflictExperience build(ConflictExperienceMetaData metaData) throws BuilderException
    {
        ConflictExperience output = (metaData.getEntity() == null) ? new ConflictExperience() : metaData.getEntity();

        output.setConflictLocation((ConflictLocation)super.build(conflictLocationBuilder, output.getConflictLocation(), metaData.getConflictLocation()));
        output.setStartDate(super.build(output.getStartDate(), metaData.getStartDate()));
        output.setEndDate(super.build(output.getEndDate(), metaData.getEndDate()));
        return output;
    }
}
