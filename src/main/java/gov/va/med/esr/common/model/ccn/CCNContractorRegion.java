/*
 * Join entity that pairs one contractor with one region. The two-argument constructor fills both
 * sides, while the no-argument one leaves them null for the setters to fill.
 */
package gov.va.med.esr.common.model.ccn;

import gov.va.med.fw.model.AbstractKeyedEntity;

/**
 * The link between a CCN contractor and one CCN region it serves.
 */
public class CCNContractorRegion extends AbstractKeyedEntity {

	private static final long serialVersionUID = 1L;

	private CCNContractor ccnContractor;
	private CCNRegion ccnRegion;

	public CCNContractorRegion() {
		super();
	}

	public CCNContractorRegion(CCNContractor ccnContractor, CCNRegion ccnRegion) {
		// Calls the no-argument constructor first so the superclass setup runs before the two
		// links are assigned.
		this();
		this.ccnContractor = ccnContractor;
		this.ccnRegion = ccnRegion;
	}

	public CCNContractor getCcnContractor() {
		return ccnContractor;
	}

	public void setCcnContractor(CCNContractor ccnContractor) {
		this.ccnContractor = ccnContractor;
	}

	public CCNRegion getCcnRegion() {
		return ccnRegion;
	}

	public void setCcnRegion(CCNRegion ccnRegion) {
		this.ccnRegion = ccnRegion;
	}
}
