package gov.va.med.esr.common.batchprocess;

import gov.va.med.fw.model.AbstractEntity;

/**
 * The SSA's response to the verification of a person's SSN.
 */
public class SSASSNVerificationData extends AbstractEntity {

	private static final long serialVersionUID = 1L;
}
