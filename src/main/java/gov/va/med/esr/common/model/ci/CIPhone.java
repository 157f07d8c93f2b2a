package gov.va.med.esr.common.model.ci;

import gov.va.med.fw.model.AbstractKeyedEntity;

/**
 * A phone number carried by a contact-information transaction.
 */
public class CIPhone extends AbstractKeyedEntity {

	private static final long serialVersionUID = 1L;
}
