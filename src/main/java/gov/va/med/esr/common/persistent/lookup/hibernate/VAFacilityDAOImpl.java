package gov.va.med.esr.common.persistent.lookup.hibernate;

import gov.va.med.esr.common.model.lookup.VAFacility;
import gov.va.med.esr.common.persistent.lookup.VAFacilityDAO;
import gov.va.med.fw.persistent.DAOException;

import java.math.BigDecimal;
import java.util.List;

/**
 * Hibernate implementation of <code>VAFacilityDAO</code>: the generic lookup access and the
 * facility search of the named query in lookups.hbm.xml.
 */
public class VAFacilityDAOImpl extends LookupsDAOImpl implements VAFacilityDAO {

	public VAFacility getById(BigDecimal identifier) throws DAOException {
		List result = findByNamedQueryAndNamedParam("vaFacilityQuery_getById", "identifier", identifier);
		return result.isEmpty() ? null : (VAFacility) result.get(0);
	}
}
