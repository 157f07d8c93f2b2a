package gov.va.med.esr.service.external.person;

import java.io.Serializable;
import java.util.Date;

/**
 * The enrollment determination part of an eligibility and enrollment summary: the codes of the
 * enrollment status, the eligibility status and the primary eligibility, and the date the
 * enrollment took effect.
 */
public class EnrollmentDeterminationInfo implements Serializable {

    private static final long serialVersionUID = -7756904155233510212L;

    private String enrollmentStatus;

    private Date effectiveDate;

    private String eligibilityStatus;

    private String primaryEligibility;

    public String getEnrollmentStatus() {
        return enrollmentStatus;
    }

    public void setEnrollmentStatus(String enrollmentStatus) {
        this.enrollmentStatus = enrollmentStatus;
    }

    public Date getEffectiveDate() {
        return effectiveDate;
    }

    public void setEffectiveDate(Date effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public String getEligibilityStatus() {
        return eligibilityStatus;
    }

    public void setEligibilityStatus(String eligibilityStatus) {
        this.eligibilityStatus = eligibilityStatus;
    }

    public String getPrimaryEligibility() {
        return primaryEligibility;
    }

    public void setPrimaryEligibility(String primaryEligibility) {
        this.primaryEligibility = primaryEligibility;
    }
}
