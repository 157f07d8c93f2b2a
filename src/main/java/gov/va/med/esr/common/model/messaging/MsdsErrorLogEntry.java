package gov.va.med.esr.common.model.messaging;

import gov.va.med.fw.model.AbstractKeyedEntity;

/**
 * An error logged while exchanging military service data messages.
 */
public class MsdsErrorLogEntry extends AbstractKeyedEntity {

	private static final long serialVersionUID = 1L;
}
