package gov.va.med.esr.service.external.person;

import java.io.Serializable;
import java.util.Date;

/**
 * The eligibility summary of a person, as handed to external systems: the code of the person's
 * enrollment status and the date it took effect.
 */
public class EligibilitySummary implements Serializable {

    private static final long serialVersionUID = 6310598227153064870L;

    private String enrollmentStatus;
    private Date enrollmentEffectiveDate;

    public String getEnrollmentStatus() {
        return enrollmentStatus;
    }

    public void setEnrollmentStatus(String enrollmentStatus) {
        this.enrollmentStatus = enrollmentStatus;
    }

    public Date getEnrollmentEffectiveDate() {
        return enrollmentEffectiveDate;
    }

    public void setEnrollmentEffectiveDate(Date enrollmentEffectiveDate) {
        this.enrollmentEffectiveDate = enrollmentEffectiveDate;
    }
}
