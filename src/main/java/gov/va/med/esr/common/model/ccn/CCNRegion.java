package gov.va.med.esr.common.model.ccn;

import gov.va.med.fw.model.AbstractKeyedEntity;

/**
 * A CCN region, to which contractors and states are assigned.
 */
public class CCNRegion extends AbstractKeyedEntity {

	private static final long serialVersionUID = 1L;
}
