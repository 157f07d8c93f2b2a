/*
 * Converts MilitaryServiceEpisodeMetaData strings into a MilitaryServiceEpisode. build reuses the
 * metadata's entity or creates one, and transfer copies the discharge type, dates, branch, service
 * number, component, pay plan and narrative reason. shouldKeep then returns null when no branch
 * was resolved. Pay plan and narrative reason are set inside their own try blocks, so a failure
 * there is logged and the rest of the episode is still returned.
 */
package gov.va.med.esr.common.builder.entity;

import gov.va.med.esr.common.model.ee.MilitaryServiceEpisode;
import gov.va.med.esr.common.model.lookup.DischargeType;
import gov.va.med.esr.common.model.lookup.MilitaryServiceComponent;
import gov.va.med.esr.common.model.lookup.NarrativeReasonType;
import gov.va.med.esr.common.model.lookup.PayPlanType;
import gov.va.med.esr.common.model.lookup.ServiceBranch;
import gov.va.med.fw.util.builder.Builder;
import gov.va.med.fw.util.builder.BuilderException;

import org.apache.commons.lang.StringUtils;

public class MilitaryServiceEpisodeBuilder 
extends EntityBuilder 
{
	private static final long serialVersionUID = -4142081899633215646L;
	/**
	 * Lookup builders injected through the setters; each resolves one code field through the base
	 * class.
	 */
	private Builder branchBuilder;
    private Builder dischargeTypeBuilder;
    private Builder militaryServiceComponentBuilder;
    private Builder payPlanBuilder;
    private Builder narrativeReasonBuilder;
    
    public Builder getBranchBuilder() 
    {
        return branchBuilder;
    }

    public void setBranchBuilder(Builder branchBuilder) 
    {
        this.branchBuilder = branchBuilder;
    }
    public Builder getDischargeTypeBuilder() 
    {
        return dischargeTypeBuilder;
    }
    public void setDischargeTypeBuilder(Builder dischargeTypeBuilder) {
        this.dischargeTypeBuilder = dischargeTypeBuilder;
    }

    public Builder getMilitaryServiceComponentBuilder() 
    {
        return militaryServiceComponentBuilder;
    }

    public void setMilitaryServiceComponentBuilder(Builder militaryServiceComponentBuilder) 
    {
        this.militaryServiceComponentBuilder = militaryServiceComponentBuilder;
    }
    public Builder getNarrativeReasonBuilder() 
    {
        return narrativeReasonBuilder;
    }
    public void setNarrativeReasonBuilder(Builder narrativeReasonBuilder) 
    {
        this.narrativeReasonBuilder = narrativeReasonBuilder;
    }
    public Builder getPayPlanBuilder() 
    {
        return payPlanBuilder;
    }
    public void setPayPlanBuilder(Builder payPlanBuilder) 
    {
        this.payPlanBuilder = payPlanBuilder;
    }


    public MilitaryServiceEpisode build(MilitaryServiceEpisodeMetaData metaData)
    throws BuilderException
    {

        MilitaryServiceEpisode input = metaData.getEntity();
        // A null entity means a new episode; otherwise the existing object is changed in place.
        MilitaryServiceEpisode output = ( (input == null) ? new MilitaryServiceEpisode() : input );
        transfer(output, metaData);
        // Returning null drops an episode with no branch; MilitaryServiceBuilder skips null
        // results.
        return ( (shouldKeep(output)) ? output : null );
    }
    
    private ServiceBranch buildBranch(ServiceBranch input, String code)
    throws BuilderException
    {
        // A code that shouldDelete accepts clears the branch, which then makes shouldKeep reject
        // the episode.
        return ((super.shouldDelete(code)) ? null : (ServiceBranch)super.build(branchBuilder, input, code));
    }
    
    private NarrativeReasonType buildNarrativeReasonType(NarrativeReasonType input, String code) throws BuilderException
    {
    	return ((super.shouldDelete(code)) ? null : (NarrativeReasonType)super.build(narrativeReasonBuilder, input, code));
    }

    private PayPlanType buildPayPlanType(PayPlanType input, String code) throws BuilderException
    {
    	return ((super.shouldDelete(code)) ? null : (PayPlanType)super.build(payPlanBuilder, input, code));
    }

    private DischargeType buildDischargeType(DischargeType input, String code) throws BuilderException
    {
    	return ((super.shouldDelete(code)) ? null : (DischargeType)super.build(dischargeTypeBuilder, input, code));
    }

    private boolean shouldKeep(MilitaryServiceEpisode obj)
    {
        return (obj.getServiceBranch() != null) ;
    }

    private void transfer(MilitaryServiceEpisode input, MilitaryServiceEpisodeMetaData metaData)
    throws BuilderException
    {
        input.setDischargeType(buildDischargeType(input.getDischargeType(), metaData.getDischargeType()));
        input.setEndDate(super.build(input.getEndDate(), metaData.getEndDate()));
        input.setServiceBranch(buildBranch(input.getServiceBranch(), metaData.getServiceBranch()));
        input.setServiceNumber(super.build(input.getServiceNumber(), metaData.getServiceNumber()));
        input.setStartDate(super.build(input.getStartDate(), metaData.getStartDate()));
        // Unlike the other lookups, the service component skips the shouldDelete check and always
        // goes through its builder.
        input.setMilitaryServiceComponent((MilitaryServiceComponent)super.build(militaryServiceComponentBuilder, input.getMilitaryServiceComponent(), metaData.getServiceComponent()));
       
        // A failure to resolve the pay plan code is logged and swallowed. The setter is then never
        // called, so the previous pay plan stays and the narrative reason step still runs.
        try
        {
        	input.setPayPlanType(buildPayPlanType(input.getPayPlanType(), metaData.getPayPlanCode()));
        }
        catch (Exception e)
        {
        	logger.error("Exception setting PayPlanType ", e);
        }

        // Only a known narrative reason code is kept; anything else clears the reason and its source.
        try
        {        	 
            // The list check runs before the lookup builder, so unknown codes never reach
            // narrativeReasonBuilder. For a known code, the source is set to the EMIS constant
            // after the type is built.
            String narrativeRsnCd = metaData.getSeparationReason();
            if (StringUtils.isEmpty(narrativeRsnCd) || !NarrativeReasonType.narrativeReasonCodeList.contains(narrativeRsnCd))
            {
                input.setNarrativeReasonType(null);
                input.setNarrativeReasonSource(null);        		
            }
        	else
        	{
				input.setNarrativeReasonType(buildNarrativeReasonType(input.getNarrativeReasonType(), metaData.getSeparationReason()));
				input.setNarrativeReasonSource(MilitaryServiceEpisode.NARRATIVE_REASON_SOURCE_EMIS);
        	}
        }
        catch (Exception e)
        {
        	// If buildNarrativeReasonType throws, neither setter in the else branch runs and the
        	// old type and source stay on the episode.
        	logger.error("Exception setting NarrativeReasonType ", e);
        }
    }

}
