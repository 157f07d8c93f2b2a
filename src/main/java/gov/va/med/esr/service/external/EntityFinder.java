package gov.va.med.esr.service.external;

import java.io.Serializable;

/**
 * Tells an external service which entity a request is about.
 */
public interface EntityFinder extends Serializable {

    /**
     * @return the value that identifies the entity (a VPID, an SSN, an EDIPI ...), as the kind of
     *         finder says.
     */
    public String getFinderData();
}
