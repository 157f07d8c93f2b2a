package gov.va.med.esr.common.model.comms;

import gov.va.med.fw.model.AbstractKeyedEntity;

/**
 * A person's wait-time record for Veterans Choice eligibility.
 */
public class Waittime extends AbstractKeyedEntity {

	private static final long serialVersionUID = 1L;
}
