package gov.va.med.esr.service.external.person;

import java.io.Serializable;

/**
 * The eligibility and enrollment summary of a person, as handed to external systems.
 */
public class EESummary implements Serializable {

    private static final long serialVersionUID = -5493175372204431905L;

    private EnrollmentDeterminationInfo enrollmentDeterminationInfo;

    private DeliveryPreferenceInfo deliveryPreferenceInfo;

    public EnrollmentDeterminationInfo getEnrollmentDeterminationInfo() {
        return enrollmentDeterminationInfo;
    }

    public void setEnrollmentDeterminationInfo(EnrollmentDeterminationInfo enrollmentDeterminationInfo) {
        this.enrollmentDeterminationInfo = enrollmentDeterminationInfo;
    }

    public DeliveryPreferenceInfo getDeliveryPreferenceInfo() {
        return deliveryPreferenceInfo;
    }

    public void setDeliveryPreferenceInfo(DeliveryPreferenceInfo deliveryPreferenceInfo) {
        this.deliveryPreferenceInfo = deliveryPreferenceInfo;
    }
}
