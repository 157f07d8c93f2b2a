package gov.va.med.esr.common.persistent.ccn.hibernate;

/**
 * Unchecked failure of a CCN DAO's own session work, wrapping the Hibernate exception.
 */
public class DataAccessLayerException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public DataAccessLayerException(Throwable cause) {
		super(cause);
	}
}
