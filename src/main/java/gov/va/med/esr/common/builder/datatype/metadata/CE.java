package gov.va.med.esr.common.builder.datatype.metadata;

/**
 * HL7 coded element (CE) read from the text of a segment field: identifier, text and name of
 * coding system, in that order, separated by the component delimiter.
 */
public class CE {

    private String id;
    private String text;
    private String codingSystem;

    private CE(String[] components) {
        id = Components.get(components, 0);
        text = Components.get(components, 1);
        codingSystem = Components.get(components, 2);
    }

    /**
     * @param value the field text, e.g. "1^123456^A"
     * @param componentDelimiter the component delimiter of the message
     * @return the coded element, or null for a null field
     */
    public static CE create(String value, String componentDelimiter) {
        return value == null ? null : new CE(Components.split(value, componentDelimiter));
    }

    public String getID() {
        return id;
    }

    public String getText() {
        return text;
    }

    public String getCodingSystem() {
        return codingSystem;
    }
}
