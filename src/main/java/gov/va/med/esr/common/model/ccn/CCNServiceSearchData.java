package gov.va.med.esr.common.model.ccn;

import gov.va.med.fw.model.AbstractEntity;

/**
 * One row of a CCN service log search result.
 */
public class CCNServiceSearchData extends AbstractEntity {

	private static final long serialVersionUID = 1L;
}
