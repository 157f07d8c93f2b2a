/*
 * Stand-in for the remote web service of the identity management system (MVI/IdM), which keeps
 * the correlations of persons: the identities by which each station knows a person. It knows the
 * persons configured in its map, from a fully qualified identifier (such as an EDIPI) to the ICN.
 */
package gov.va.med.esr.service.impl;

import gov.va.med.ps.model.PatientIdentifier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Answers the correlations of the persons it knows.
 */
public class MviStandIn {

    /**
     * The station whose identity of a person is the ICN.
     */
    public static final String ICN_STATION = "200M";

    private Map<String, String> icnsByIdentifier = new HashMap<String, String>();

    /**
     * The correlations of the person known by the identifier: the identifier itself at the
     * station it names (its third ^ piece) and the ICN at 200M; empty when MVI does not know it.
     */
    public List getCorrelations(String identifier) {
        List correlations = new ArrayList();
        String icn = icnsByIdentifier.get(identifier);
        if (icn != null) {
            String[] pieces = identifier.split("\\^");
            correlations.add(correlation(pieces[0], pieces.length > 2 ? pieces[2] : null));
            correlations.add(correlation(icn, ICN_STATION));
        }
        return correlations;
    }

    public void setIcnsByIdentifier(Map<String, String> icnsByIdentifier) {
        this.icnsByIdentifier = icnsByIdentifier;
    }

    private PatientIdentifier correlation(String identity, String stationNumber) {
        PatientIdentifier correlation = new PatientIdentifier();
        correlation.setIdentity(identity);
        correlation.setStationNumber(stationNumber);
        return correlation;
    }
}
