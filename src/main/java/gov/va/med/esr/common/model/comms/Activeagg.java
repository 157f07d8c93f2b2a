package gov.va.med.esr.common.model.comms;

import gov.va.med.fw.model.AbstractKeyedEntity;

/**
 * An active Veterans Choice aggregate record of a person.
 */
public class Activeagg extends AbstractKeyedEntity {

	private static final long serialVersionUID = 1L;
}
