package gov.va.med.esr.service;

import gov.va.med.fw.service.ServiceException;

/**
 * Thrown when no lookup of a type holds the given code (or description, or name).
 */
public class UnknownLookupCodeException extends ServiceException {

	private static final long serialVersionUID = 1L;

	/**
	 * @param message what failed
	 * @param code the value that was not found
	 * @param lookupType the lookup type that was searched
	 */
	public UnknownLookupCodeException(String message, String code, Class lookupType) {
		super(message + ": " + code + " (" + (lookupType == null ? null : lookupType.getName()) + ")");
	}
}
