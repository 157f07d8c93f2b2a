package gov.va.med.esr.service;

import gov.va.med.esr.service.trigger.BulletinTrigger;
import gov.va.med.fw.service.ServiceException;

import java.util.Map;

/**
 * Provides an interface for services that send e-mail bulletins.
 */
public interface CommsEmailBulletinService {

	/**
	 * Sends the bulletin to its configured recipients, filled with the data.
	 * @param type the bulletin
	 * @param data values to fill in, by name
	 * @param attachments attachments by name, or null
	 * @throws ServiceException
	 */
	void sendEmailBulletin(BulletinTrigger.DataType type, Map data, Map attachments)
			throws ServiceException;

	/**
	 * Sends the bulletin to one e-mail address.
	 * @param type the bulletin
	 * @param emailAddress
	 * @throws ServiceException
	 */
	void sendEmailBulletin(BulletinTrigger.DataType type, String emailAddress) throws ServiceException;

	/**
	 * Sends the bulletin, filled with the data, to the given addresses.
	 * @param type the bulletin
	 * @param data values to fill in, by name
	 * @param toList the e-mail addresses
	 * @throws ServiceException
	 */
	void sendEmailBulletinTo(BulletinTrigger.DataType type, Map data, String[] toList)
			throws ServiceException;
}
