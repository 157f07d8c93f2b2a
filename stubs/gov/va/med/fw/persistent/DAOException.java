/*
 * Stand-in for the maker's framework class gov.va.med.fw.persistent.DAOException: the checked
 * exception that DAOs throw.
 */
package gov.va.med.fw.persistent;

public class DAOException extends Exception {

    private static final long serialVersionUID = 1L;

    public DAOException() {
        super();
    }

    public DAOException(String message) {
        super(message);
    }

    public DAOException(Throwable cause) {
        super(cause);
    }

    public DAOException(String message, Throwable cause) {
        super(message, cause);
    }
}
