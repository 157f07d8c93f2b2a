/*
 * Builds a MilitaryService from MilitaryServiceMetaData, going down one level per nested builder.
 * build reuses or creates the entity, copies three top-level values, then replaces every site
 * record with a single record freshly built from the metadata's site record. That record gets its
 * site, service period and Filipino veteran proof through lookup builders, and its conflict
 * experiences, service episodes and future discharges through the injected child builders. Each
 * child builder is given its metadata with a null entity, so every child is new. Child builders
 * that return null, such as an episode without a branch, are left out of the record's sets.
 */
package gov.va.med.esr.common.builder.entity;

import gov.va.med.esr.common.model.ee.ConflictExperience;
import gov.va.med.esr.common.model.ee.MilitaryService;
import gov.va.med.esr.common.model.ee.MilitaryServiceEpisode;
import gov.va.med.esr.common.model.ee.MilitaryServiceSiteRecord;
import gov.va.med.esr.common.model.ee.fdd.FutureDischarge;
import gov.va.med.esr.common.model.lookup.FilipinoVeteranProof;
import gov.va.med.esr.common.model.lookup.ServicePeriod;
import gov.va.med.fw.util.builder.Builder;
import gov.va.med.fw.util.builder.BuilderException;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class MilitaryServiceBuilder 
extends EntityBuilder
{
    private static final long serialVersionUID = 1331488433797205274L;

    /**
     * Delegates set through the setters before build runs. The conflict experience, episode and
     * future discharge builders turn nested metadata into entities, while the service period and
     * Filipino proof builders resolve lookup codes through the base class.
     */
    private Builder conflictExperienceBuilder;
    private Builder serviceEpisodeBuilder;
    private Builder servicePeriodBuilder;
    private Builder filipinoVeteranProofBuilder;
    private Builder futureDischargeBuilder;
    
    public Builder getConflictExperienceBuilder()
    {
        return conflictExperienceBuilder;
    }
    public void setConflictExperienceBuilder(Builder conflictExperienceBuilder)
    {
        this.conflictExperienceBuilder = conflictExperienceBuilder;
    }

    public Builder getServiceEpisodeBuilder()
    {
        return serviceEpisodeBuilder;
    }
    public void setServiceEpisodeBuilder(Builder serviceEpisodeBuilder)
    {
        this.serviceEpisodeBuilder = serviceEpisodeBuilder;
    }
    
    public Builder getServicePeriodBuilder()
    {
        return servicePeriodBuilder;
    }
    public void setServicePeriodBuilder(Builder servicePeriodBuilder)
    {
        this.servicePeriodBuilder = servicePeriodBuilder;
    }
    
    public Builder getFilipinoVeteranProofBuilder()
    {
        return filipinoVeteranProofBuilder;
    }
    public void setFilipinoVeteranProofBuilder(Builder filipinoVeteranProofBuilder)
    {
        this.filipinoVeteranProofBuilder = filipinoVeteranProofBuilder;
    }
    
    public Builder getFutureDischargeBuilder()
    {
        return futureDischargeBuilder;
    }
    public void setFutureDischargeBuilder(Builder builder)
    {
        this.futureDischargeBuilder = builder;
    }
    
    public MilitaryService build(MilitaryServiceMetaData metaData)
    throws BuilderException
    {
        MilitaryService input = metaData.getEntity();
        // A null entity in the metadata means a new MilitaryService; otherwise the caller's object
        // is updated in place.
        MilitaryService output = ( (input == null) ? new MilitaryService() : input );

        transfer(output, metaData);
        // shouldKeep always returns true, so build never returns null here.
        return ( (shouldKeep(output)) ? output : null );
    }
    
    private ConflictExperience buildConflictExperience(ConflictExperience input, ConflictExperienceMetaData metaData)
    throws BuilderException
    {
        // A missing metadata entry yields null, which the process methods skip.
        if (metaData == null)
            return null;
        // The entity is stored on the metadata because the child builder reads its starting object
        // from getEntity.
        metaData.setEntity(input);
        return (ConflictExperience)conflictExperienceBuilder.build(metaData);
    }
    
    private void buildConflictExperiences(MilitaryServiceSiteRecord input, MilitaryServiceSiteRecordMetaData militaryServiceSiteRecordMetaData)
    throws BuilderException
    {
        ConflictExperienceMetaData[] metaData = militaryServiceSiteRecordMetaData.getConflictExperiences();
        
        Set toAdd = new HashSet();
        
        // A null array counts as zero entries, so the record ends with no conflict experiences.
        for (int index = 0; index < (metaData == null ? 0 : metaData.length); index++)
            processConflictExperience(toAdd, metaData[index]);

        // Conflict Experiences are treated like a value object where the current conflict experiences are all deleted and replaced with the updates.
        input.removeAllConflictExperiences();
        for (Iterator iterator = toAdd.iterator(); iterator.hasNext();)
            input.addConflictExperience((ConflictExperience)iterator.next());
    }

    private FutureDischarge buildFutureDischarge(FutureDischarge input, FutureDischargeMetaData metaData)
    throws BuilderException
    {
        if (metaData == null)
            return null;
        metaData.setEntity(input);
        return (FutureDischarge)futureDischargeBuilder.build(metaData);
    }
    
    private void buildFutureDischarges(MilitaryServiceSiteRecord input, MilitaryServiceSiteRecordMetaData militaryServiceSiteRecordMetaData)
    throws BuilderException
    {
        FutureDischargeMetaData[] metaData = militaryServiceSiteRecordMetaData.getFutureDischarges();
        
        Set toAdd = new HashSet();
        // Iterating a HashSet copy of the current discharges lets removeFutureDischarge change the
        // record's own collection without disturbing the loop. Every existing discharge is removed
        // before the newly built ones are added.
        Set toRemove = new HashSet(input.getFutureDischargeDates());
        for (int index = 0; index < (metaData == null ? 0 : metaData.length); index++)
            processFutureDischarge(toAdd, metaData[index]);

        for (Iterator iterator = toRemove.iterator(); iterator.hasNext();)
            input.removeFutureDischarge((FutureDischarge)iterator.next());
            
        for (Iterator iterator = toAdd.iterator(); iterator.hasNext();)
            input.addFutureDischarge((FutureDischarge)iterator.next());
    }

    private MilitaryServiceEpisode buildServiceEpisode(MilitaryServiceEpisode input, MilitaryServiceEpisodeMetaData metaData)
    throws BuilderException
    {
        if (metaData == null)
            return null;
        metaData.setEntity(input);
        return (MilitaryServiceEpisode)serviceEpisodeBuilder.build(metaData);
    }
    
    private void buildMilitaryServiceEpisodes(MilitaryServiceSiteRecord input, MilitaryServiceSiteRecordMetaData militaryServiceSiteRecordMetaData)
    throws BuilderException
    {
        MilitaryServiceEpisodeMetaData[] metaData = militaryServiceSiteRecordMetaData.getMilitaryServiceEpisodes();
        
        Set toAdd = new HashSet();
        // This uses the same replace-everything pattern as future discharges: old episodes are
        // removed through a copy, then the built ones are added. An episode that its builder drops
        // for having no branch is simply absent.
        Set toRemove = new HashSet(input.getMilitaryServiceEpisodes());
        for (int index = 0; index < (metaData == null ? 0 : metaData.length); index++)
            processServiceEpisode(toAdd, metaData[index]);

        for (Iterator iterator = toRemove.iterator(); iterator.hasNext();)
            input.removeMilitaryServiceEpisode((MilitaryServiceEpisode)iterator.next());
            
        for (Iterator iterator = toAdd.iterator(); iterator.hasNext();)
            input.addMilitaryServiceEpisode((MilitaryServiceEpisode)iterator.next());
    }

    private ServicePeriod buildServicePeriod(ServicePeriod input, String code)
    throws BuilderException
    {
        // A code that shouldDelete accepts clears the service period; otherwise the lookup builder
        // resolves the code against the current value.
        return ((super.shouldDelete(code)) ? null : (ServicePeriod)super.build(servicePeriodBuilder, input, code));
    }
    
    private boolean shouldKeep(MilitaryService obj)
    {
        return true;
    }
    
    private void processConflictExperience(Set toAdd, ConflictExperienceMetaData metaData)
    throws BuilderException
    {
        // This is always null, so the child builder gets no existing entity and each experience is
        // created afresh.
        ConflictExperience existing = null;
        
        ConflictExperience value = buildConflictExperience(existing, metaData);
        if (value != null)
        {
            // The indicator string is converted by the base builder with TRUE as the current
            // value, since value is known to be non-null here. Only a TRUE result keeps the
            // experience, so an indicator that converts to FALSE leaves it out.
            Boolean shouldAdd = super.build(new Boolean(value != null), metaData.getIndicator());
            if (Boolean.TRUE.equals(shouldAdd))
                toAdd.add(value);
        }
    }

    private void processFutureDischarge(Set toAdd, FutureDischargeMetaData metaData)
    throws BuilderException
    {
        // No existing discharge is matched; each metadata entry produces a new FutureDischarge or
        // null.
        FutureDischarge existing = null;
        
        FutureDischarge value = buildFutureDischarge(existing, metaData);
        if (value != null)
            toAdd.add(value);
    }
    
    private void processServiceEpisode(Set toAdd, MilitaryServiceEpisodeMetaData metaData)
    throws BuilderException
    {
        MilitaryServiceEpisode existing = null;
        
        MilitaryServiceEpisode value = buildServiceEpisode(existing, metaData);
        if (value != null)
            toAdd.add(value);
    }
    
    private void transfer(MilitaryService input, MilitaryServiceMetaData metaData)
    throws BuilderException
    {
        // Top-level values are converted by the base builder against the current field values
        // before the site records are rebuilt.
        input.setCombatVeteranEligibilityEndDate(super.build(input.getCombatVeteranEligibilityEndDate(), metaData.getCombatVeteranEligibilityEndDate()));
        input.setDisabilityRetirementIndicator(super.build(input.getDisabilityRetirementIndicator(), metaData.getDisabilityRetirementStatus()));
        input.setDischargeDueToDisability(super.build(input.getDischargeDueToDisability(), metaData.getDischargeDueToDisability()));

        buildMilitaryServiceSiteRecords(input, metaData.getMilitaryServiceSiteRecord());
    }
    
    private void buildMilitaryServiceSiteRecords(MilitaryService input, MilitaryServiceSiteRecordMetaData militaryServiceSiteRecordMetaData)
    throws BuilderException
    {
    	Set toAdd = new HashSet();
    	// When the metadata holds no site record, toAdd stays empty, and the removal below leaves
    	// the service with no site records at all.
    	processMilitaryServiceSiteRecord(toAdd, militaryServiceSiteRecordMetaData);
        // Set are treated like a value object where the current set is discarded and replaced with the new set.
        input.removeAllMilitaryServiceSiteRecords();

        for (Iterator iterator = toAdd.iterator(); iterator.hasNext();)
            input.addMilitaryServiceSiteRecord((MilitaryServiceSiteRecord)iterator.next());

    }
    
    private void processMilitaryServiceSiteRecord(Set toAdd, MilitaryServiceSiteRecordMetaData metaData)
    throws BuilderException
    {
       // With no existing record passed, buildMilitaryServiceSiteRecord always starts from a new
       // MilitaryServiceSiteRecord.
       MilitaryServiceSiteRecord existing = null;
        
        MilitaryServiceSiteRecord value = buildMilitaryServiceSiteRecord(existing, metaData);
        if (value != null)
            toAdd.add(value);
    }
    
    private MilitaryServiceSiteRecord buildMilitaryServiceSiteRecord(MilitaryServiceSiteRecord input, MilitaryServiceSiteRecordMetaData metaData)
    throws BuilderException
    { 
    	if (metaData == null)
    		return null;

    	if (input == null)
    		input = new MilitaryServiceSiteRecord();
    	
    	// Storing the new record on the metadata keeps getEntity in step with the object being
    	// filled.
    	metaData.setEntity(input);
    	
    	// Scalar and lookup fields are set first. The three collection rebuilds that follow each
    	// read their own child metadata from this same site record metadata.
    	input.setSite(build(input.getSite(), metaData.getSite()));
    	input.setServicePeriod(buildServicePeriod(input.getServicePeriod(), metaData.getServicePeriod()));
    	input.setFilipinoVeteranProof(buildFilipinoVeteranProof(input.getFilipinoVeteranProof(), metaData.getFilipinoVeteranProof()));
    	buildConflictExperiences(input,metaData);
    	buildMilitaryServiceEpisodes(input,metaData);
    	buildFutureDischarges(input,metaData);
    	
        return input;
    }
    
    private FilipinoVeteranProof buildFilipinoVeteranProof(FilipinoVeteranProof input, String code)
    throws BuilderException
    {
        return ((super.shouldDelete(code)) ? null : (FilipinoVeteranProof)super.build(filipinoVeteranProofBuilder, input, code));
    }
}
