package gov.va.med.esr.common.builder.datatype.metadata;

/**
 * HL7 date/time range (DR) read from the text of a segment field: the start and the end time
 * stamps as components, each with its parts as subcomponents.
 */
public class DR {

    private TS startDateTime;
    private TS endDateTime;

    private DR(TS startDateTime, TS endDateTime) {
        this.startDateTime = startDateTime;
        this.endDateTime = endDateTime;
    }

    /**
     * @param value the field text, e.g. "19680521^19720315"
     * @param componentDelimiter the component delimiter of the message
     * @param subComponentDelimiter the subcomponent delimiter of the message
     * @return the range, or null for a null field
     */
    public static DR create(String value, String componentDelimiter, String subComponentDelimiter) {
        if (value == null) {
            return null;
        }
        String[] components = Components.split(value, componentDelimiter);
        return new DR(TS.create(Components.get(components, 0), subComponentDelimiter),
                TS.create(Components.get(components, 1), subComponentDelimiter));
    }

    public TS getStartDateTime() {
        return startDateTime;
    }

    public TS getEndDateTime() {
        return endDateTime;
    }
}
