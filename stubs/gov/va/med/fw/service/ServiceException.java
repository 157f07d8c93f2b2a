/*
 * Stand-in for the maker's framework class gov.va.med.fw.service.ServiceException: the checked
 * exception that services throw.
 */
package gov.va.med.fw.service;

public class ServiceException extends Exception {

    private static final long serialVersionUID = 1L;

    public ServiceException() {
        super();
    }

    public ServiceException(String message) {
        super(message);
    }

    public ServiceException(Throwable cause) {
        super(cause);
    }

    public ServiceException(String message, Throwable cause) {
        super(message, cause);
    }
}
