/*
 * Stand-in for the person service class gov.va.med.ps.model.PatientIdentifier, written from its
 * callers: one correlation of a person, an identity at a station (200M holds the ICN).
 */
package gov.va.med.ps.model;

import java.io.Serializable;

public class PatientIdentifier implements Serializable {

    private static final long serialVersionUID = 1L;

    private String identity;

    private String stationNumber;

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public String getStationNumber() {
        return stationNumber;
    }

    public void setStationNumber(String stationNumber) {
        this.stationNumber = stationNumber;
    }
}
