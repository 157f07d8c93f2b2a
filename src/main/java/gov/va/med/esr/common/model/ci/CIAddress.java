package gov.va.med.esr.common.model.ci;

import gov.va.med.fw.model.AbstractKeyedEntity;

/**
 * An address carried by a contact-information transaction.
 */
public class CIAddress extends AbstractKeyedEntity {

	private static final long serialVersionUID = 1L;
}
