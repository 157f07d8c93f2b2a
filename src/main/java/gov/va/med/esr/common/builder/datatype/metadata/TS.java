package gov.va.med.esr.common.builder.datatype.metadata;

/**
 * HL7 time stamp (TS) read from the text of a field or component: the time, followed by its
 * degree of precision after the delimiter.
 */
public class TS {

    private String dateTime;

    private TS(String dateTime) {
        this.dateTime = dateTime;
    }

    /**
     * @param value the time stamp text, e.g. "19680521" or "19680521&D"
     * @param delimiter the delimiter between the time and its degree of precision
     * @return the time stamp, or null when no time is given
     */
    public static TS create(String value, String delimiter) {
        String dateTime = Components.get(Components.split(value, delimiter), 0);
        return dateTime == null ? null : new TS(dateTime);
    }

    /**
     * @return the time in HL7 form, YYYY[MM[DD[HHMM[SS]]]]
     */
    public String getDateTime() {
        return dateTime;
    }
}
