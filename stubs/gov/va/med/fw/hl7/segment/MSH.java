/*
 * Stand-in for the maker's framework class gov.va.med.fw.hl7.segment.MSH, written from its callers
 * in this project: the message header segment of an HL7 message. It holds the segment's fields as
 * text, as the callers read them.
 */
package gov.va.med.fw.hl7.segment;

public class MSH {

    private String sendingFacility;

    /**
     * MSH-4, the station number of the facility that sent the message.
     */
    public String getSendingFacility() {
        return sendingFacility;
    }

    public void setSendingFacility(String sendingFacility) {
        this.sendingFacility = sendingFacility;
    }
}
