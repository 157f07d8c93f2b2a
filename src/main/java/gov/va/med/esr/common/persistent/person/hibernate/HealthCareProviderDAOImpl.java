/*
 * Finds a health care provider by practitioner id through one named query, returning the first
 * row, or null when nothing matches.
 */
package gov.va.med.esr.common.persistent.person.hibernate;

import gov.va.med.esr.common.model.person.HealthCareProvider;
import gov.va.med.esr.common.persistent.person.HealthCareProviderDAO;
import gov.va.med.fw.persistent.DAOException;
import gov.va.med.fw.persistent.hibernate.GenericDAOImpl;

import java.util.List;

/**
 * Hibernate implementation of the HealthCareProviderDAO.
 */
public class HealthCareProviderDAOImpl extends GenericDAOImpl implements HealthCareProviderDAO {

	private static final String GET_BY_PRACTITIONER_ID = "healthCareProviderQuery_GetByPractitionerId";

	public HealthCareProvider findByPractitionerID(String practitionerId) throws DAOException {
		List results = findByNamedQueryAndNamedParam(GET_BY_PRACTITIONER_ID, "practitionerId", practitionerId);
		// If several providers share the id, which one is returned depends on the query's row
		// order.
		return results.isEmpty() ? null : (HealthCareProvider) results.get(0);
	}
}
