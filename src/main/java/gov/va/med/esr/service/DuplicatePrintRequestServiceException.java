package gov.va.med.esr.service;

import gov.va.med.fw.service.ServiceException;

/**
 * Thrown when a print request for the same letter already exists.
 */
public class DuplicatePrintRequestServiceException extends ServiceException {

	private static final long serialVersionUID = 1L;

	public DuplicatePrintRequestServiceException(String message, Throwable cause) {
		super(message, cause);
	}
}
