package gov.va.med.esr.common.persistent.lookup.hibernate;

import gov.va.med.esr.common.model.lookup.ZipCode;
import gov.va.med.esr.common.persistent.lookup.ZipCodeDAO;
import gov.va.med.fw.persistent.DAOException;

import java.util.List;

/**
 * Hibernate implementation of <code>ZipCodeDAO</code>: the generic lookup access and the zip code
 * searches of the named queries in contact.hbm.xml.
 */
public class ZipCodeDAOImpl extends LookupsDAOImpl implements ZipCodeDAO {

	/**
	 * The first zip code, in code order, whose code starts with the given text.
	 */
	public ZipCode getPartialZipCodeByCode(String code) throws DAOException {
		List result = findByNamedQueryAndNamedParam("zipCodeQuery_getPartialByCode", "code", code + "%");
		return result.isEmpty() ? null : (ZipCode) result.get(0);
	}

	public List getPartialZipCodeByCityState(String cityName, String stateCode) throws DAOException {
		return findByNamedQueryAndNamedParam("zipCodeQuery_getByCityState", new String[] { "cityName",
				"stateCode" }, new Object[] { cityName, stateCode });
	}

	public List getPartialZipCodeByCity(String cityName) throws DAOException {
		return findByNamedQueryAndNamedParam("zipCodeQuery_getByCity", "cityName", cityName);
	}
}
