package gov.va.med.esr.service;

import gov.va.med.esr.common.model.comms.DeliveryPreference;
import gov.va.med.esr.common.model.comms.HandBookMailQueue;
import gov.va.med.esr.common.model.party.Address;
import gov.va.med.esr.service.external.person.DeliveryPreferenceInfo;
import gov.va.med.fw.service.ServiceException;

import java.math.BigDecimal;
import java.util.List;

/**
 * Provides an interface for services that manage the veteran handbook: its mailings and the
 * person's delivery preference.
 */
public interface HandBookService {

	/**
	 * Gets the person's handbook delivery preference.
	 * @param personId
	 * @throws ServiceException
	 */
	DeliveryPreference findDeliveryPreferenceByPersonId(BigDecimal personId) throws ServiceException;

	/**
	 * Gets the handbook entries of the person that allow the delivery preference to be edited;
	 * empty when it may not be edited.
	 * @param personId
	 * @throws ServiceException
	 */
	List findDeliveryPreferenceEditableStatusByPersonId(BigDecimal personId) throws ServiceException;

	/**
	 * Copies the requested delivery preference onto the delivery preference.
	 * @param info
	 * @param deliveryPreference
	 * @throws ServiceException
	 */
	void buildDeliveryPreference(DeliveryPreferenceInfo info, DeliveryPreference deliveryPreference)
			throws ServiceException;

	/**
	 * Saves the delivery preference.
	 * @param deliveryPreference
	 * @throws ServiceException
	 */
	void saveDeliveryPreference(DeliveryPreference deliveryPreference) throws ServiceException;

	/**
	 * Gets the address a handbook mailing is sent to.
	 * @param mailQueue
	 * @throws ServiceException
	 */
	Address getHandBookMailingAddress(HandBookMailQueue mailQueue) throws ServiceException;

	/**
	 * Queues a handbook for the person after a preferred facility change.
	 * @param personId
	 * @throws ServiceException
	 */
	void triggerHandBookPFInsert(BigDecimal personId) throws ServiceException;
}
