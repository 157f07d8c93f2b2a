/*
 * Stand-in for the maker's framework class gov.va.med.fw.conversion.CopyServiceException, written
 * from its callers: copying one entity onto another failed.
 */
package gov.va.med.fw.conversion;

import gov.va.med.fw.service.ServiceException;

/**
 * Thrown when an entity cannot be copied.
 */
public class CopyServiceException extends ServiceException {

    private static final long serialVersionUID = 1L;
}
