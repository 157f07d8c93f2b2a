package gov.va.med.esr.service.external.person;

import java.io.Serializable;

/**
 * The enrollment determination part of an eligibility and enrollment summary.
 */
public class EnrollmentDeterminationInfo implements Serializable {

    private static final long serialVersionUID = -7756904155233510212L;
}
