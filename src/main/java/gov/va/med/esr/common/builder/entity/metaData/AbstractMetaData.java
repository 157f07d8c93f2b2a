package gov.va.med.esr.common.builder.entity.metaData;

/**
 * Base of the metaData wrappers: normalises the raw values they read from their source before
 * the builders see them.
 */
public abstract class AbstractMetaData {

    /**
     * Trims a raw value; an empty value means not present and gives null. The HL7 null value ""
     * is kept, so that the builders clear the field.
     */
    protected String getValue(String value) {
        String trimmed = value == null ? null : value.trim();
        return trimmed == null || trimmed.length() == 0 ? null : trimmed;
    }

    /**
     * Puts a date into the standard HL7 form YYYY[MM[DD]] by dropping its separators, e.g.
     * "1968-05-21" gives "19680521" and "1968-05" gives "196805"; an empty date gives null.
     */
    protected String getStandardDate(String date) {
        String value = getValue(date);
        return value == null ? null : getValue(value.replaceAll("[-/.:\\s]", ""));
    }
}
