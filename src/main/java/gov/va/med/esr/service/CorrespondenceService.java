package gov.va.med.esr.service;

import gov.va.med.esr.common.model.comms.Correspondence;
import gov.va.med.esr.common.model.lookup.ComLetterTemplateType;
import gov.va.med.esr.common.model.lookup.CorrespondenceStatus;
import gov.va.med.fw.service.ServiceException;

import java.math.BigDecimal;
import java.util.List;

/**
 * Provides an interface for services that manage a person's correspondence, such as the ACA
 * (1095-B) letters.
 */
public interface CorrespondenceService {

	/**
	 * Gets the person's correspondence of the given form numbers.
	 * @param personId
	 * @param formNumbers
	 * @throws ServiceException
	 */
	List<Correspondence> getPersonCorrespondence(BigDecimal personId,
			List<ComLetterTemplateType.Code> formNumbers) throws ServiceException;

	/**
	 * Records a new correspondence of the given form, mailed by CMS.
	 * @param correspondence
	 * @param formNumber
	 * @throws ServiceException
	 */
	void triggerNewCMSCorrespondence(Correspondence correspondence,
			ComLetterTemplateType.Code formNumber) throws ServiceException;

	/**
	 * Saves an ACA correspondence with a new status and an error message; a null status keeps
	 * the current one.
	 * @param correspondence
	 * @param status
	 * @param errorMessage
	 * @throws ServiceException
	 */
	void updateACACorrespondence(Correspondence correspondence, CorrespondenceStatus.Code status,
			String errorMessage) throws ServiceException;
}
