/*
 * Holds the request data that every person finder shares, as a plain mutable bean with no logic. A
 * caller fills it through the setters and passes it on as an EntityFinder, and whatever reads it
 * sees only what was set. All fields use object types, so each stays null until its setter runs,
 * and null reads as not supplied. Subclasses keep these fields and add the ones for their own kind
 * of request.
 */
package gov.va.med.esr.service.external.person;

import gov.va.med.esr.service.external.EntityFinder;
import gov.va.med.esr.service.external.person.collections.CategoryCollection;

/**
 * Base of the person finders: the identifying value, the calling account and request, and the
 * details that some requests carry.
 */
public abstract class AbstractEntityFinder implements EntityFinder {

    private static final long serialVersionUID = -8206637452713305526L;

    /**
     * The identifying value. Whether it is an SSN, a VPID, an EDIPI or LNS data depends on the
     * subclass, and no format is checked here.
     */
    private String finderData;

    private String accountName;

    private String requestName;

    private Integer incomeYear;

    private CategoryCollection categories;

    /**
     * Boolean rather than boolean, like ivmLetterInfo, so a request can leave it null as well as
     * true or false.
     */
    private Boolean sendIVMInfo;

    private Boolean ivmLetterInfo;

    private DeliveryPreferenceInfo deliveryPreferenceInfo;

    public String getFinderData() {
        return finderData;
    }

    public void setFinderData(String finderData) {
        this.finderData = finderData;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getRequestName() {
        return requestName;
    }

    public void setRequestName(String requestName) {
        this.requestName = requestName;
    }

    public Integer getIncomeYear() {
        return incomeYear;
    }

    public void setIncomeYear(Integer incomeYear) {
        this.incomeYear = incomeYear;
    }

    public CategoryCollection getCategories() {
        return categories;
    }

    public void setCategories(CategoryCollection categories) {
        this.categories = categories;
    }

    public Boolean getSendIVMInfo() {
        return sendIVMInfo;
    }

    public void setSendIVMInfo(Boolean sendIVMInfo) {
        this.sendIVMInfo = sendIVMInfo;
    }

    public Boolean getIVMLetterInfo() {
        return ivmLetterInfo;
    }

    public void setIVMLetterInfo(Boolean ivmLetterInfo) {
        this.ivmLetterInfo = ivmLetterInfo;
    }

    public DeliveryPreferenceInfo getDeliveryPreferenceInfo() {
        return deliveryPreferenceInfo;
    }

    public void setDeliveryPreferenceInfo(DeliveryPreferenceInfo deliveryPreferenceInfo) {
        this.deliveryPreferenceInfo = deliveryPreferenceInfo;
    }
}
