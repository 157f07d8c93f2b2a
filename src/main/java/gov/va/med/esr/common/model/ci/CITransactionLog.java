package gov.va.med.esr.common.model.ci;

import gov.va.med.fw.model.AbstractKeyedEntity;

/**
 * One entry of the contact-information transaction log: a change to a person's contact information exchanged with the contact-information system.
 */
public class CITransactionLog extends AbstractKeyedEntity {

	private static final long serialVersionUID = 1L;
}
