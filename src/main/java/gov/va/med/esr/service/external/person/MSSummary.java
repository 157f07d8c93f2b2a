package gov.va.med.esr.service.external.person;

import java.io.Serializable;

/**
 * The military service summary of a person, as handed to external systems.
 */
public class MSSummary implements Serializable {

    private static final long serialVersionUID = -1987125473609121764L;
}
