package gov.va.med.esr.common.model.comms;

import gov.va.med.fw.model.AbstractEntity;

/**
 * What is known of a letter that came back undeliverable, found by its barcode.
 */
public class UndeliverableMailInfo extends AbstractEntity {

	private static final long serialVersionUID = 1L;
}
