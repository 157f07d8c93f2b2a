package gov.va.med.esr.common.persistent.comms;

import gov.va.med.fw.persistent.DAOException;

/**
 * Thrown when a letter print request duplicates one already on file.
 */
public class PrintRequestDuplicationException extends DAOException {

	private static final long serialVersionUID = 1L;

	public PrintRequestDuplicationException(String message, Throwable cause) {
		super(message, cause);
	}
}
