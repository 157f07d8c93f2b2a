package gov.va.med.esr.common.persistent.lookup.hibernate;

import gov.va.med.esr.common.model.lookup.County;
import gov.va.med.esr.common.persistent.lookup.CountyDAO;
import gov.va.med.fw.persistent.DAOException;

import java.util.List;

/**
 * Hibernate implementation of <code>CountyDAO</code>: the generic lookup access and the county
 * search of the named query in lookups.hbm.xml.
 */
public class CountyDAOImpl extends LookupsDAOImpl implements CountyDAO {

	public County getCountyByCountyNameAndStateCode(String countyName, String stateCode) throws DAOException {
		List result = findByNamedQueryAndNamedParam("countyQuery_getByCountyNameAndStateCode", new String[] {
				"countyName", "stateCode" }, new Object[] { countyName, stateCode });
		return result.isEmpty() ? null : (County) result.get(0);
	}
}
