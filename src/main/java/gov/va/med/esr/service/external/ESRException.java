package gov.va.med.esr.service.external;

/**
 * Business exception of the external services: thrown to the external caller when a request
 * cannot be served.
 */
public class ESRException extends Exception {

    private static final long serialVersionUID = -3170364815206543311L;

    public ESRException(String message) {
        super(message);
    }

    public ESRException(String message, Throwable cause) {
        super(message, cause);
    }
}
