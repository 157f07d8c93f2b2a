package gov.va.med.esr.service.external.person;

import java.io.Serializable;

/**
 * The military service summary of a person, as handed to external systems: the code of his
 * current period of service.
 */
public class MSSummary implements Serializable {

    private static final long serialVersionUID = -1987125473609121764L;

    private String servicePeriod;

    public String getServicePeriod() {
        return servicePeriod;
    }

    public void setServicePeriod(String servicePeriod) {
        this.servicePeriod = servicePeriod;
    }
}
