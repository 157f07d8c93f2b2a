/*
 * Stand-in for the maker's framework class gov.va.med.fw.hl7.segment.ZSP, written from its callers
 * in this project: the service period segment of a site's HL7 message. It holds the segment's
 * fields as text, as the callers read them.
 */
package gov.va.med.fw.hl7.segment;

public class ZSP {

    private String servicePeriod;

    /**
     * The code of the person's service period.
     */
    public String getServicePeriod() {
        return servicePeriod;
    }

    public void setServicePeriod(String servicePeriod) {
        this.servicePeriod = servicePeriod;
    }
}
