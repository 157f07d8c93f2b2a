/*
 * Stand-in for the maker's framework class gov.va.med.fw.hl7.segment.ZPD, written from its callers
 * in this project: the patient segment of a site's HL7 message. It holds the segment's fields as
 * text, as the callers read them.
 */
package gov.va.med.fw.hl7.segment;

public class ZPD {

    private String filipinoVeteranProof;

    /**
     * The code of the proof of Filipino veteran status.
     */
    public String getFilipinoVeteranProof() {
        return filipinoVeteranProof;
    }

    public void setFilipinoVeteranProof(String filipinoVeteranProof) {
        this.filipinoVeteranProof = filipinoVeteranProof;
    }
}
