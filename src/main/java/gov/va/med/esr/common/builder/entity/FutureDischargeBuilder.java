/*
 * Turns string values from FutureDischargeMetaData into a FutureDischarge entity. build reuses the
 * entity held by the metadata or creates one, then transfer fills the branch, dates, service
 * number and source type. shouldKeep then drops the result when no branch was resolved. Lookup
 * fields go through the injected branch and source type builders.
 */
package gov.va.med.esr.common.builder.entity;

import gov.va.med.esr.common.model.ee.fdd.FutureDischarge;
import gov.va.med.esr.common.model.lookup.FutureDischargeSourceType;
import gov.va.med.esr.common.model.lookup.ServiceBranch;
import gov.va.med.fw.util.builder.Builder;
import gov.va.med.fw.util.builder.BuilderException;

public class FutureDischargeBuilder 
extends EntityBuilder 
{
	private static final long serialVersionUID = -4142081899633215646L;
	private Builder branchBuilder;
    private Builder futureDischargeSourceTypeBuilder;

    public Builder getBranchBuilder() 
    {
        return branchBuilder;
    }

    public void setBranchBuilder(Builder branchBuilder) 
    {
        this.branchBuilder = branchBuilder;
    }

    public Builder getFutureDischargeSourceTypeBuilder() 
    {
        return futureDischargeSourceTypeBuilder;
    }

    public void setFutureDischargeSourceTypeBuilder(Builder futureDischargeSourceTypeBuilder) 
    {
        this.futureDischargeSourceTypeBuilder = futureDischargeSourceTypeBuilder;
    }

    public FutureDischarge build(FutureDischargeMetaData metaData)
    throws BuilderException
    {
        FutureDischarge input = metaData.getEntity();
        // A null entity means a new record; otherwise the caller's object is overwritten field by
        // field.
        FutureDischarge output = ( (input == null) ? new FutureDischarge() : input );

        transfer(output, metaData);
        // Returns null rather than a record without a branch; MilitaryServiceBuilder treats null
        // as nothing to add.
        return ( (shouldKeep(output)) ? output : null );
    }
    
    private ServiceBranch buildBranch(ServiceBranch input, String code)
    throws BuilderException
    {
    	// A code that shouldDelete accepts clears the branch to null, which then makes shouldKeep
    	// reject the whole record.
    	return ((super.shouldDelete(code)) ? null : (ServiceBranch)super.build(branchBuilder, input, code));
    }
    
    private FutureDischargeSourceType buildFutureDischargeSourceType(FutureDischargeSourceType input, String code) throws BuilderException
    {
    	return ((super.shouldDelete(code)) ? null : (FutureDischargeSourceType)super.build(futureDischargeSourceTypeBuilder, input, code));
    }
    
    private boolean shouldKeep(FutureDischarge obj)
    {
    	return (obj.getServiceBranch() != null) ;
    }

    private void transfer(FutureDischarge input, FutureDischargeMetaData metaData)
    throws BuilderException
    {
    	input.setServiceBranch(buildBranch(input.getServiceBranch(),metaData.getServiceBranch()));
    	input.setServiceEntryDate(super.build(input.getServiceEntryDate(),metaData.getStartDate()));
    	input.setFutureDischargeDate(super.build(input.getFutureDischargeDate(),metaData.getFutureDischargeDate()));
    	input.setMilitaryServiceNumber(super.build(input.getMilitaryServiceNumber(),metaData.getServiceNumber()));
    	// The source type is always built from the EMIS code name, whatever the metadata holds.
    	input.setFutureDischargeSourceType(buildFutureDischargeSourceType(input.getFutureDischargeSourceType(), FutureDischargeSourceType.CODE_EMIS.getName()));
    }
}
