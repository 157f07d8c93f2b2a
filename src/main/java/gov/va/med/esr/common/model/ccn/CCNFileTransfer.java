package gov.va.med.esr.common.model.ccn;

import gov.va.med.esr.common.model.lookup.CCNTransmissionStatusType;
import gov.va.med.fw.model.AbstractKeyedEntity;
import gov.va.med.fw.model.EntityKey;

/**
 * One file sent to or received from the CCN contractors, to which service log entries refer.
 */
public class CCNFileTransfer extends AbstractKeyedEntity {

	private static final long serialVersionUID = 1L;

	/** The reference under which DAS acknowledges the file. */
	private String docRef;
	private CCNTransmissionStatusType transmissionStatus;

	public CCNFileTransfer() {
		super();
	}

	public CCNFileTransfer(EntityKey identifier) {
		super(identifier);
	}
}
