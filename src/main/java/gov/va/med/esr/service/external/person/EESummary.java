package gov.va.med.esr.service.external.person;

import java.io.Serializable;
import java.util.List;

/**
 * The eligibility and enrollment summary of a person, as handed to external systems: whose it is,
 * the enrollment determination, the means test status of an income year, the service-connected
 * percentage, the insurance companies, whether minimum essential coverage was held over a period,
 * and the delivery preference.
 */
public class EESummary implements Serializable {

    private static final long serialVersionUID = -5493175372204431905L;

    private String vpid;

    private EnrollmentDeterminationInfo enrollmentDeterminationInfo;

    private Integer incomeYear;

    private String meansTestStatus;

    private Integer serviceConnectedPercentage;

    private List insuranceCompanies;

    private Boolean mecCoverage;

    private DeliveryPreferenceInfo deliveryPreferenceInfo;

    public String getVpid() {
        return vpid;
    }

    public void setVpid(String vpid) {
        this.vpid = vpid;
    }

    public EnrollmentDeterminationInfo getEnrollmentDeterminationInfo() {
        return enrollmentDeterminationInfo;
    }

    public void setEnrollmentDeterminationInfo(EnrollmentDeterminationInfo enrollmentDeterminationInfo) {
        this.enrollmentDeterminationInfo = enrollmentDeterminationInfo;
    }

    public Integer getIncomeYear() {
        return incomeYear;
    }

    public void setIncomeYear(Integer incomeYear) {
        this.incomeYear = incomeYear;
    }

    /**
     * @return the code of the means test status of the income year's income test
     */
    public String getMeansTestStatus() {
        return meansTestStatus;
    }

    public void setMeansTestStatus(String meansTestStatus) {
        this.meansTestStatus = meansTestStatus;
    }

    public Integer getServiceConnectedPercentage() {
        return serviceConnectedPercentage;
    }

    public void setServiceConnectedPercentage(Integer serviceConnectedPercentage) {
        this.serviceConnectedPercentage = serviceConnectedPercentage;
    }

    /**
     * @return the names of the companies of the person's insurance policies
     */
    public List getInsuranceCompanies() {
        return insuranceCompanies;
    }

    public void setInsuranceCompanies(List insuranceCompanies) {
        this.insuranceCompanies = insuranceCompanies;
    }

    /**
     * @return whether the person held minimum essential coverage in every month of the period asked
     *         for
     */
    public Boolean getMecCoverage() {
        return mecCoverage;
    }

    public void setMecCoverage(Boolean mecCoverage) {
        this.mecCoverage = mecCoverage;
    }

    public DeliveryPreferenceInfo getDeliveryPreferenceInfo() {
        return deliveryPreferenceInfo;
    }

    public void setDeliveryPreferenceInfo(DeliveryPreferenceInfo deliveryPreferenceInfo) {
        this.deliveryPreferenceInfo = deliveryPreferenceInfo;
    }
}
