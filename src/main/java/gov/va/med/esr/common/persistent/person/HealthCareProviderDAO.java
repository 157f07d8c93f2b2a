package gov.va.med.esr.common.persistent.person;

import gov.va.med.esr.common.model.person.HealthCareProvider;
import gov.va.med.fw.persistent.DAOException;
import gov.va.med.fw.persistent.DAOOperations;

/**
 * Data access to the health care providers.
 */
public interface HealthCareProviderDAO extends DAOOperations {

	/**
	 * Finds a provider by its practitioner id (IEN and station).
	 * @param practitionerId the practitioner id
	 * @return {@link HealthCareProvider}, or null
	 * @throws DAOException
	 */
	public HealthCareProvider findByPractitionerID(String practitionerId) throws DAOException;
}
