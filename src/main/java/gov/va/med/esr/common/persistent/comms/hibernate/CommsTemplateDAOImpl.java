/*
 * Looks up letter templates by form number through one named query run by the inherited generic
 * Hibernate DAO.
 */
package gov.va.med.esr.common.persistent.comms.hibernate;

import gov.va.med.esr.common.persistent.comms.CommsTemplateDAO;
import gov.va.med.fw.persistent.DAOException;
import gov.va.med.fw.persistent.hibernate.GenericDAOImpl;

import java.util.List;

/**
 * Hibernate access to the letter templates.
 */
public class CommsTemplateDAOImpl extends GenericDAOImpl implements CommsTemplateDAO {

	private static final String FIND_BY_FORM_NUMBER = "commsTemplateQuery_findByFormNumber";

	public List findTemplateListByFormNumber(String formNumber) throws DAOException {
		// Binds the form number, such as "742-650", to the query's formNumber parameter and
		// returns the query's list as is.
		return findByNamedQueryAndNamedParam(FIND_BY_FORM_NUMBER, "formNumber", formNumber);
	}
}
