package gov.va.med.esr.common.model.comms;

import java.io.Serializable;

/**
 * The Veterans Choice determination history shown for a case.
 */
public class VCDeterminationHistoryForm implements Serializable {

	private static final long serialVersionUID = 1L;
}
