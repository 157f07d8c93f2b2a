package gov.va.med.esr.service.impl;

import gov.va.med.esr.common.model.CommonEntityKeyFactory;
import gov.va.med.esr.common.model.comms.DeliveryPreference;
import gov.va.med.esr.common.model.comms.HandBookMailQueue;
import gov.va.med.esr.common.model.lookup.DeliveryPreferenceType;
import gov.va.med.esr.common.model.party.Address;
import gov.va.med.esr.common.persistent.comms.HandBookMailQueueDAO;
import gov.va.med.esr.service.DemographicService;
import gov.va.med.esr.service.HandBookService;
import gov.va.med.esr.service.LookupService;
import gov.va.med.esr.service.PersonService;
import gov.va.med.esr.service.external.person.DeliveryPreferenceInfo;
import gov.va.med.fw.persistent.DAOException;
import gov.va.med.fw.persistent.DAOOperations;
import gov.va.med.fw.service.AbstractComponent;
import gov.va.med.fw.service.ServiceException;

import java.math.BigDecimal;
import java.util.List;

/**
 * Implementation of the HandBookService: handbooks are queued in the handbook mail queue, and a
 * person's delivery preference is read and saved through the generic DAO. A queued handbook goes
 * to the address queued with it, or else to the person's letter address.
 */
public class HandBookServiceImpl extends AbstractComponent implements HandBookService {

	private static final String QUEUE_BY_PERSON_QUERY = "handBookMailQueueQuery_findByPersonId";
	private static final String PREFERENCE_BY_PERSON_QUERY = "deliveryPreferenceQuery_findByPersonId";

	private DAOOperations genericDAO;

	private HandBookMailQueueDAO handBookMailQueueDAO;

	private LookupService lookupService;

	private PersonService personService;

	private String demographicServiceName;

	/**
	 * @return the person's latest delivery preference, or null
	 */
	public DeliveryPreference findDeliveryPreferenceByPersonId(BigDecimal personId) throws ServiceException {
		try {
			List preferences = genericDAO.findByNamedQueryAndNamedParam(PREFERENCE_BY_PERSON_QUERY, "personId", personId);
			return preferences.isEmpty() ? null : (DeliveryPreference) preferences.get(0);
		} catch (DAOException e) {
			throw new ServiceException("Unable to find the delivery preference of person " + personId, e);
		}
	}

	/**
	 * A person may choose how the handbook is delivered once a handbook is queued for him.
	 * 
	 * @return the person's handbook mail queue entries
	 */
	public List findDeliveryPreferenceEditableStatusByPersonId(BigDecimal personId) throws ServiceException {
		try {
			return handBookMailQueueDAO.findByNamedQueryAndNamedParam(QUEUE_BY_PERSON_QUERY, "personId", personId);
		} catch (DAOException e) {
			throw new ServiceException("Unable to find the handbooks of person " + personId, e);
		}
	}

	/**
	 * Sets the preference type named by the info (MAIL or ONLINE); no name leaves it as it is.
	 */
	public void buildDeliveryPreference(DeliveryPreferenceInfo info, DeliveryPreference deliveryPreference)
			throws ServiceException {
		if (info.getDeliveryPreference() != null) {
			deliveryPreference.setDeliveryPreferenceType((DeliveryPreferenceType) lookupService.getByName(
					DeliveryPreferenceType.class, info.getDeliveryPreference().toUpperCase()));
		}
	}

	public void saveDeliveryPreference(DeliveryPreference deliveryPreference) throws ServiceException {
		try {
			genericDAO.saveObject(deliveryPreference);
		} catch (DAOException e) {
			throw new ServiceException("Unable to save the delivery preference of person "
					+ deliveryPreference.getPersonId(), e);
		}
	}

	public Address getHandBookMailingAddress(HandBookMailQueue mailQueue) throws ServiceException {
		if (mailQueue.getAddress() != null) {
			return mailQueue.getAddress();
		}
		return ((DemographicService) getComponent(demographicServiceName)).getLetterAddress(personService
				.getPerson(CommonEntityKeyFactory.createPersonIdEntityKey(mailQueue.getPersonId())));
	}

	/**
	 * Queues a handbook without an address: it is mailed to the person's letter address.
	 */
	public void triggerHandBookPFInsert(BigDecimal personId) throws ServiceException {
		HandBookMailQueue queue = new HandBookMailQueue();
		queue.setPersonId(personId);
		try {
			handBookMailQueueDAO.insertObject(queue);
		} catch (DAOException e) {
			throw new ServiceException("Unable to queue a handbook for person " + personId, e);
		}
	}

	public void setGenericDAO(DAOOperations genericDAO) {
		this.genericDAO = genericDAO;
	}

	public void setHandBookMailQueueDAO(HandBookMailQueueDAO handBookMailQueueDAO) {
		this.handBookMailQueueDAO = handBookMailQueueDAO;
	}

	public void setLookupService(LookupService lookupService) {
		this.lookupService = lookupService;
	}

	public void setPersonService(PersonService personService) {
		this.personService = personService;
	}

	public void setDemographicServiceName(String demographicServiceName) {
		this.demographicServiceName = demographicServiceName;
	}
}
