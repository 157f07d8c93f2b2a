package gov.va.med.esr.service.impl;

import gov.va.med.esr.common.model.ee.EESummaryRequest;
import gov.va.med.esr.service.external.EEAdminService;
import gov.va.med.esr.service.external.person.EESummary;
import gov.va.med.fw.persistent.DAOException;
import gov.va.med.fw.persistent.DAOOperations;
import gov.va.med.fw.service.AbstractComponent;
import gov.va.med.fw.service.ServiceException;

import java.util.Date;

/**
 * Implementation of the EEAdminService: each summary handed to an account is recorded, with the
 * request and the VPID of the person, through the generic DAO.
 */
public class EEAdminServiceImpl extends AbstractComponent implements EEAdminService {

	private DAOOperations genericDAO;

	public void applyRequest(EESummary summary, String accountName, String requestName) throws ServiceException {
		EESummaryRequest request = new EESummaryRequest();
		request.setAccountName(accountName);
		request.setRequestName(requestName);
		request.setVpidValue(summary.getVpid());
		request.setCreatedOn(new Date());
		try {
			genericDAO.insertObject(request);
		} catch (DAOException e) {
			throw new ServiceException("Unable to record request " + requestName + " of account " + accountName, e);
		}
	}

	public void setGenericDAO(DAOOperations genericDAO) {
		this.genericDAO = genericDAO;
	}
}
