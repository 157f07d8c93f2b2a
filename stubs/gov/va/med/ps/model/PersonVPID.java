/*
 * Stand-in for the person service class gov.va.med.ps.model.PersonVPID, written from its callers:
 * the VPID record of a person, which the person DAO returns.
 */
package gov.va.med.ps.model;

import java.io.Serializable;

public class PersonVPID implements Serializable {

    private static final long serialVersionUID = 1L;
}
