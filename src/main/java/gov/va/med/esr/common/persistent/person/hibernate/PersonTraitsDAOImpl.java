/*
 * Looks up a person's traits record by VPID, and an EDIPI string by person id, through Hibernate
 * named queries. Persistence exceptions are wrapped in DAOException. The two lookups share no
 * state beyond the inherited Hibernate template.
 */
package gov.va.med.esr.common.persistent.person.hibernate;

import gov.va.med.esr.common.model.person.PersonTraits;
import gov.va.med.esr.common.persistent.person.PersonTraitsDAO;
import gov.va.med.fw.persistent.DAOException;
import gov.va.med.fw.persistent.hibernate.GenericDAOImpl;

import java.math.BigDecimal;
import java.util.List;

import org.hibernate.HibernateException;
import org.springframework.dao.DataAccessException;
import org.springframework.orm.hibernate5.HibernateTemplate;

/**
 * Implementation for the PersonTraitsDAO
 * 
 */
public class PersonTraitsDAOImpl extends GenericDAOImpl implements PersonTraitsDAO {
	private static final long serialVersionUID = -7763294098172040839L;
	/**
	 * Name of the named query run by getPersonTraitsByVPID; its parameter is bound under
	 * PARAM_VPID.
	 */
	private static final String GET_BY_VPID = "reportPersonTraitsQuery_GetByVPID";
	private static final String PARAM_VPID = "vpid";
	private static final String PARAM_TRAITS = "traits";
	public static final String FIND_EDIPI_Query = "person_traits_query_Edipi";
	public static final String PARAM_PERSON_ID = "personId";

	public PersonTraitsDAOImpl() {
		super();
	}

	@Override
	public PersonTraits getPersonTraitsByVPID(String VPID) throws DAOException {
		try {
			List results = findByNamedQueryAndNamedParam(GET_BY_VPID, PARAM_VPID, VPID);

			// An ambiguous VPID yields null rather than picking a row; for example, two matching
			// rows return null.
			if (results.size() > 1) {
				// there should be one and only one
				return null;
			} else {
				// Zero rows also give null, and exactly one row gives that record.
				PersonTraits personTraits = (results != null && !results.isEmpty() ? (PersonTraits) results
						.get(0) : null);
				return personTraits;
			}
		} catch (HibernateException e) {
			throw new DAOException("Failed to get PersonTraits by VPID: " + VPID, e);
		}
	}
	@Override
	public String findEDIPIByPersonId(BigDecimal personId) throws DAOException {
		try {
			HibernateTemplate tpl = getHibernateTemplate();
			// The name and value arrays are parallel, so the name at each index binds the value at
			// the same index.
			List results = tpl.findByNamedQueryAndNamedParam(FIND_EDIPI_Query,
					new String[] { PARAM_PERSON_ID},
					new Object[] { personId});
			// When several rows match, only the first is used, and it is cast to String.
			return (results.isEmpty() ? null : (String)results.get(0));
		}
		catch (DataAccessException e) {
			throw new DAOException("Failed to load the message log entries", e);
		}

	}

}
