package gov.va.med.esr.common.model.person;

/**
 * A request to the SSA to verify SSNs.
 */
public class SSNVerification {
}
