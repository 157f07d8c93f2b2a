/*
 * Carries a person's three name parts and veteran indicator as a plain mutable bean. No field is
 * checked or given a default, so each stays null until its setter is called.
 */
package gov.va.med.esr.service.external.person;

import java.io.Serializable;

/**
 * The name of a person and whether the person is a veteran.
 */
public class SimpleEligibilitySummary implements Serializable {

    private static final long serialVersionUID = -1205766318093453740L;

    /**
     * A Boolean, so null stays apart from false: a summary can leave the veteran status unknown
     * instead of saying no.
     */
    private Boolean veteranIndicator;

    private String firstName;

    private String middleName;

    private String lastName;

    public Boolean getVeteranIndicator() {
        return veteranIndicator;
    }

    public void setVeteranIndicator(Boolean veteranIndicator) {
        this.veteranIndicator = veteranIndicator;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }
}
