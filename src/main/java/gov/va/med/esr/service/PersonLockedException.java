package gov.va.med.esr.service;

import gov.va.med.fw.service.ServiceException;

/**
 * Thrown when a person's record is locked by another process and cannot be changed now.
 */
public class PersonLockedException extends ServiceException {

	private static final long serialVersionUID = 1L;
}
