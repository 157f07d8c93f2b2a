/*
 * Maps a state, by its name, to the region it belongs to. Each instance holds one state name and
 * one region reference, and both are null until set.
 */
package gov.va.med.esr.common.model.ccn;

import gov.va.med.fw.model.AbstractKeyedEntity;

/**
 * A state and the CCN region it is assigned to.
 */
public class CCNRegionState extends AbstractKeyedEntity {

	private static final long serialVersionUID = 1L;

	private String stateName;
	private CCNRegion ccnRegion;

	public String getStateName() {
		return stateName;
	}

	public void setStateName(String stateName) {
		this.stateName = stateName;
	}

	public CCNRegion getCcnRegion() {
		return ccnRegion;
	}

	public void setCcnRegion(CCNRegion ccnRegion) {
		this.ccnRegion = ccnRegion;
	}
}
