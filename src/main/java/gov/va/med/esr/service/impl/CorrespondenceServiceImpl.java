package gov.va.med.esr.service.impl;

import gov.va.med.esr.common.model.comms.Correspondence;
import gov.va.med.esr.common.model.lookup.ComLetterTemplateType;
import gov.va.med.esr.common.model.lookup.CorrespondenceStatus;
import gov.va.med.esr.service.CorrespondenceService;
import gov.va.med.esr.service.LookupService;
import gov.va.med.fw.persistent.DAOException;
import gov.va.med.fw.persistent.DAOOperations;
import gov.va.med.fw.service.AbstractComponent;
import gov.va.med.fw.service.ServiceException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Implementation of the CorrespondenceService: correspondence is read and saved through the
 * generic DAO, and its statuses come from the lookup service.
 */
public class CorrespondenceServiceImpl extends AbstractComponent implements CorrespondenceService {

	private static final String PERSON_CORRESPONDENCE_QUERY = "correspondenceQuery_getByPersonAndFormNumbers";

	private DAOOperations genericDAO;

	private LookupService lookupService;

	/**
	 * @return the person's correspondence whose form number is one of the given ones
	 */
	public List<Correspondence> getPersonCorrespondence(BigDecimal personId,
			List<ComLetterTemplateType.Code> formNumbers) throws ServiceException {
		List<String> codes = new ArrayList<String>();
		for (ComLetterTemplateType.Code formNumber : formNumbers) {
			codes.add(formNumber.getCode());
		}
		try {
			return genericDAO.findByNamedQueryAndNamedParam(PERSON_CORRESPONDENCE_QUERY,
					new String[] { "personId", "formNumbers" }, new Object[] { personId, codes });
		} catch (DAOException e) {
			throw new ServiceException("Unable to get the correspondence of person " + personId, e);
		}
	}

	/**
	 * Gives the correspondence its form number and saves it as mailed by CMS.
	 */
	public void triggerNewCMSCorrespondence(Correspondence correspondence,
			ComLetterTemplateType.Code formNumber) throws ServiceException {
		correspondence.setFormNumber(formNumber.getCode());
		updateACACorrespondence(correspondence, CorrespondenceStatus.MAILED_BY_CMS, null);
	}

	/**
	 * A new status also moves the status date to now.
	 */
	public void updateACACorrespondence(Correspondence correspondence, CorrespondenceStatus.Code status,
			String errorMessage) throws ServiceException {
		if (status != null) {
			correspondence.setStatus((CorrespondenceStatus) lookupService.getByCode(CorrespondenceStatus.class, status));
			correspondence.setStatusDate(new Date());
		}
		correspondence.setErrorMessage(errorMessage);
		try {
			genericDAO.saveObject(correspondence);
		} catch (DAOException e) {
			throw new ServiceException("Unable to save correspondence " + correspondence.getIdentifier(), e);
		}
	}

	public void setGenericDAO(DAOOperations genericDAO) {
		this.genericDAO = genericDAO;
	}

	public void setLookupService(LookupService lookupService) {
		this.lookupService = lookupService;
	}
}
