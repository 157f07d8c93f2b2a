/*
 * Stand-in for the identity management exception gov.va.med.person.idmgmt.exceptions.DataAccessException,
 * written from its callers: an unchecked failure to reach data, caught by some DAOs.
 */
package gov.va.med.person.idmgmt.exceptions;

public class DataAccessException extends RuntimeException {

    private static final long serialVersionUID = 1L;
}
