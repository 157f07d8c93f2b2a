package gov.va.med.esr.common.persistent.person.hibernate;

import gov.va.med.esr.common.model.person.PreferredFacilityPerson;
import gov.va.med.esr.common.model.person.id.VPIDEntityKey;
import gov.va.med.esr.common.persistent.person.PreferredFacilityDAO;
import gov.va.med.fw.persistent.DAOException;
import gov.va.med.fw.persistent.hibernate.GenericDAOImpl;

import java.util.List;

/**
 * Hibernate implementation of the PreferredFacilityDAO. A child facility is a division of its
 * parent site: its station number begins with the parent's and is longer.
 */
public class PreferredFacilityDAOImpl extends GenericDAOImpl implements PreferredFacilityDAO {

	private static final String GET_BY_VPID = "preferredFacilityPersonQuery_GetByVPID";
	private static final String GET_CHILD_FACILITIES = "vaFacilityQuery_GetChildren";

	public PreferredFacilityPerson getPreferredFacilityPersonByVPID(VPIDEntityKey vpid) throws DAOException {
		List results = findByNamedQueryAndNamedParam(GET_BY_VPID, "vpid", vpid.getVPID());
		return results.isEmpty() ? null : (PreferredFacilityPerson) results.get(0);
	}

	public List getChildVaFacility(List parentIds) throws DAOException {
		return findByNamedQueryAndNamedParam(GET_CHILD_FACILITIES, "parentIds", parentIds);
	}
}
