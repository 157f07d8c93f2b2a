/*
 * Stand-in for the maker's framework class gov.va.med.fw.hl7.segment.ZMH, written from its callers
 * in this project: one military history segment of a site's HL7 message. It holds the segment's
 * fields as text, as the callers read them.
 */
package gov.va.med.fw.hl7.segment;

public class ZMH {

    private String militaryHistoryType;
    private String serviceIndicator;
    private String serviceEntryDateAndServiceSeparationDate;
    private String serviceComponent;
    private String componentDelimiter;
    private String subComponentDelimiter;

    /**
     * The type of history entry: a service episode (SL, SNL, SNNL, MSD), combat (COMB) or a
     * conflict (VIET, GULF, ...).
     */
    public String getMilitaryHistoryType() {
        return militaryHistoryType;
    }

    public void setMilitaryHistoryType(String militaryHistoryType) {
        this.militaryHistoryType = militaryHistoryType;
    }

    /**
     * The service indicator, a CE field: branch^service number^discharge type, or the conflict
     * indicator.
     */
    public String getServiceIndicator() {
        return serviceIndicator;
    }

    public void setServiceIndicator(String serviceIndicator) {
        this.serviceIndicator = serviceIndicator;
    }

    /**
     * The service entry and separation dates, a DR field.
     */
    public String getServiceEntryDateAndServiceSeparationDate() {
        return serviceEntryDateAndServiceSeparationDate;
    }

    public void setServiceEntryDateAndServiceSeparationDate(String serviceEntryDateAndServiceSeparationDate) {
        this.serviceEntryDateAndServiceSeparationDate = serviceEntryDateAndServiceSeparationDate;
    }

    /**
     * The code of the service component.
     */
    public String getServiceComponent() {
        return serviceComponent;
    }

    public void setServiceComponent(String serviceComponent) {
        this.serviceComponent = serviceComponent;
    }

    /**
     * The component delimiter of the message, usually ^.
     */
    public String getComponentDelimiter() {
        return componentDelimiter;
    }

    public void setComponentDelimiter(String componentDelimiter) {
        this.componentDelimiter = componentDelimiter;
    }

    /**
     * The subcomponent delimiter of the message, usually &.
     */
    public String getSubComponentDelimiter() {
        return subComponentDelimiter;
    }

    public void setSubComponentDelimiter(String subComponentDelimiter) {
        this.subComponentDelimiter = subComponentDelimiter;
    }
}
