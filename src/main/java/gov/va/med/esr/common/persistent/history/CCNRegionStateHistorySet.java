package gov.va.med.esr.common.persistent.history;

import gov.va.med.esr.common.model.ccn.CCNRegionState;
import gov.va.med.fw.model.AbstractVersionedEntity;

import java.util.HashSet;
import java.util.Set;
import java.util.TreeSet;

/**
 * The CCNRegionStateHistorySet entity acts as an Parent class for a list of CCN Region State Entity type history objects
 * 
 */

public class CCNRegionStateHistorySet extends AbstractVersionedEntity
{
 

    private static final long serialVersionUID = -5759991975473155420L;
    private Set regionStates = null;
    
    
    public Set getRegionStates()
    {
        // Never returns null: an empty HashSet is created on first access, including after a null
        // was passed to the setter.
        if(this.regionStates==null){
        	regionStates = new HashSet();
        }
		return regionStates;
	}
	
	/**
	 * Replaces the whole set; any states added earlier are dropped.
	 */
	public void setRegionStates(TreeSet<CCNRegionState> regionStates)
	{
		this.regionStates = regionStates;
	}
    
	public void addRegionState(CCNRegionState regionState){
		
		this.getRegionStates().add(regionState);
	}
}
