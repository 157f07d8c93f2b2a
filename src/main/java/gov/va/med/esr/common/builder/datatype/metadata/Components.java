package gov.va.med.esr.common.builder.datatype.metadata;

import java.util.regex.Pattern;

/**
 * Splits the text of an HL7 field into its components.
 */
final class Components {

    private Components() {
    }

    /**
     * @return the parts of the value between the delimiters; an empty array for a null value
     */
    static String[] split(String value, String delimiter) {
        if (value == null) {
            return new String[0];
        }
        return delimiter == null ? new String[] { value } : value.split(Pattern.quote(delimiter), -1);
    }

    /**
     * @return the part at the index, or null when it is missing or empty
     */
    static String get(String[] components, int index) {
        return index < components.length && components[index].length() > 0 ? components[index] : null;
    }
}
