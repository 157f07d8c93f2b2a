package gov.va.med.esr.common.persistent.comms.hibernate;

import gov.va.med.esr.common.persistent.comms.ActiveaggDAO;
import gov.va.med.fw.persistent.DAOException;
import gov.va.med.fw.persistent.hibernate.GenericDAOImpl;

import java.math.BigDecimal;
import java.util.List;

/**
 * Finds the active Veterans Choice aggregate records of a person through a named query.
 */
public class ActiveaggDAOImpl extends GenericDAOImpl implements ActiveaggDAO {

	private static final String FIND_BY_PERSON_ID = "activeaggQuery_FindByPersonId";

	public List findActiveAggByPersonId(BigDecimal personId) throws DAOException {
		return findByNamedQueryAndNamedParam(FIND_BY_PERSON_ID, "personId", personId);
	}
}
