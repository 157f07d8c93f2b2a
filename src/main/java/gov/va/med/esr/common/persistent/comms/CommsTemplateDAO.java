package gov.va.med.esr.common.persistent.comms;

import gov.va.med.fw.persistent.DAOException;
import gov.va.med.fw.persistent.DAOOperations;

import java.util.List;

/**
 * Data access to the letter templates.
 */
public interface CommsTemplateDAO extends DAOOperations {

	/**
	 * Finds the templates of a form number.
	 * @param formNumber the form number, such as "742-650"
	 * @return {@link List} of {@link gov.va.med.esr.common.model.comms.CommsTemplate}
	 * @throws DAOException
	 */
	public List findTemplateListByFormNumber(String formNumber) throws DAOException;
}
