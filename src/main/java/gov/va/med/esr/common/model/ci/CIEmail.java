package gov.va.med.esr.common.model.ci;

import gov.va.med.fw.model.AbstractKeyedEntity;

/**
 * An e-mail address carried by a contact-information transaction.
 */
public class CIEmail extends AbstractKeyedEntity {

	private static final long serialVersionUID = 1L;
}
