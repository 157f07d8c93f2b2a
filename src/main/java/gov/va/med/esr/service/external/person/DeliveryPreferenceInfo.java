package gov.va.med.esr.service.external.person;

import java.io.Serializable;

/**
 * A person's delivery preference as external systems see it: the preference name (MAIL or
 * ONLINE), the e-mail address and whether the person may change it.
 */
public class DeliveryPreferenceInfo implements Serializable {

    private static final long serialVersionUID = 3369201684736104252L;

    private String deliveryPreference;

    private String emailAddress;

    private Boolean editableFlag;

    public String getDeliveryPreference() {
        return deliveryPreference;
    }

    public void setDeliveryPreference(String deliveryPreference) {
        this.deliveryPreference = deliveryPreference;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public Boolean getEditableFlag() {
        return editableFlag;
    }

    public void setEditableFlag(Boolean editableFlag) {
        this.editableFlag = editableFlag;
    }
}
