/*
 * Stand-in for the maker's framework class gov.va.med.fw.validation.ValidationMessage, written
 * from its callers: one message of a validation, known by its key.
 */
package gov.va.med.fw.validation;

import java.io.Serializable;

/**
 * A validation message.
 */
public class ValidationMessage implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String key;

    public ValidationMessage(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
