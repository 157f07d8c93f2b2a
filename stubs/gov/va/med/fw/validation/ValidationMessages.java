/*
 * Stand-in for the maker's framework class gov.va.med.fw.validation.ValidationMessages, written
 * from its callers: the messages a validation produced.
 */
package gov.va.med.fw.validation;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The ValidationMessage objects of one validation, in the order they were added.
 */
public class ValidationMessages implements Serializable {

    private static final long serialVersionUID = 1L;

    private final List<ValidationMessage> messages = new ArrayList<ValidationMessage>();

    public void add(ValidationMessage message) {
        messages.add(message);
    }

    public Iterator get() {
        return messages.iterator();
    }

    public int getCount() {
        return messages.size();
    }

    public boolean isEmpty() {
        return messages.isEmpty();
    }

    /**
     * The keys of all messages, one a line.
     */
    public String getAllMessageText() {
        StringBuilder text = new StringBuilder();
        for (ValidationMessage message : messages) {
            text.append(message.getKey()).append('\n');
        }
        return text.toString();
    }
}
