package gov.va.med.esr.common.persistent.person;

import gov.va.med.esr.common.model.person.SSNVerificationDetail;
import gov.va.med.fw.persistent.DAOException;
import gov.va.med.fw.persistent.DAOOperations;

import java.math.BigDecimal;

/**
 * Data access to the SSN verification queue.
 */
public interface SSNVerificationDetailDAO extends DAOOperations {

	/**
	 * Finds the SSN verification queue entry of a person.
	 * @param personId id of the person
	 * @return {@link SSNVerificationDetail}, or null
	 * @throws DAOException
	 */
	public SSNVerificationDetail getSSNVerificationDetailByPersonId(BigDecimal personId) throws DAOException;
}
