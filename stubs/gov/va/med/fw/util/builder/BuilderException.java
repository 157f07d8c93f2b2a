/*
 * Stand-in for the maker's framework class gov.va.med.fw.util.builder.BuilderException: the checked
 * exception that builders throw.
 */
package gov.va.med.fw.util.builder;

public class BuilderException extends Exception {

    private static final long serialVersionUID = 1L;

    public BuilderException(String message) {
        super(message);
    }

    public BuilderException(String message, Throwable cause) {
        super(message, cause);
    }
}
