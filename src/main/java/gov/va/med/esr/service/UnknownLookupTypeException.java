package gov.va.med.esr.service;

import gov.va.med.fw.service.ServiceException;

/**
 * Thrown when no lookup DAO is registered for a lookup type.
 */
public class UnknownLookupTypeException extends ServiceException {

	private static final long serialVersionUID = 1L;

	/**
	 * @param message what failed
	 * @param lookupType the lookup type that has no DAO, or null
	 */
	public UnknownLookupTypeException(String message, Class lookupType) {
		super(message + ": " + (lookupType == null ? null : lookupType.getName()));
	}
}
