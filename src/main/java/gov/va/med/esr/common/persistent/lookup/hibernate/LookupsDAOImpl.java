package gov.va.med.esr.common.persistent.lookup.hibernate;

import gov.va.med.esr.common.persistent.lookup.LookupsDAO;
import gov.va.med.fw.model.lookup.AbstractLookup;
import gov.va.med.fw.persistent.DAOException;
import gov.va.med.fw.persistent.hibernate.GenericDAOImpl;

import java.util.List;

import org.springframework.dao.DataAccessException;

/**
 * Hibernate implementation of <code>LookupsDAO</code>: one lookup type at a time, named by its
 * mapped class. Data access errors leave as DAOException.
 */
public class LookupsDAOImpl extends GenericDAOImpl implements LookupsDAO {

	public List findAll(Class lookupClass) throws DAOException {
		try {
			return getHibernateTemplate().loadAll(lookupClass);
		} catch (DataAccessException e) {
			throw new DAOException("Unable to load all of " + lookupClass.getName(), e);
		}
	}

	public AbstractLookup getByCode(Class lookupClass, String code) throws DAOException {
		List result = findBy(lookupClass, "code", code);
		return result.isEmpty() ? null : (AbstractLookup) result.get(0);
	}

	public AbstractLookup getByDescription(Class lookupClass, String description) throws DAOException {
		List result = findBy(lookupClass, "description", description);
		return result.size() == 1 ? (AbstractLookup) result.get(0) : null;
	}

	public AbstractLookup getByName(Class lookupClass, String name) throws DAOException {
		List result = findBy(lookupClass, "name", name);
		return result.size() == 1 ? (AbstractLookup) result.get(0) : null;
	}

	/**
	 * The lookups of a type whose property holds the value, the value bound as a parameter.
	 */
	private List findBy(Class lookupClass, String property, String value) throws DAOException {
		try {
			return getHibernateTemplate().findByNamedParam(
					"from " + lookupClass.getName() + " where " + property + " = :value", "value", value);
		} catch (DataAccessException e) {
			throw new DAOException("Unable to find " + lookupClass.getName() + " by " + property + " " + value, e);
		}
	}
}
