package gov.va.med.esr.service.impl;

import gov.va.med.esr.service.CommsEmailBulletinService;
import gov.va.med.esr.service.trigger.BulletinTrigger;
import gov.va.med.fw.service.AbstractComponent;
import gov.va.med.fw.service.ServiceException;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import org.springframework.mail.MailException;
import org.springframework.mail.MailSender;
import org.springframework.mail.SimpleMailMessage;

/**
 * Implementation of the CommsEmailBulletinService: a bulletin is an e-mail whose subject names
 * the bulletin and whose text lists its data, one "name: value" line each in name order, followed
 * by the names of its attachments. Each bulletin goes to the addresses configured for it, or to
 * the addresses given.
 */
public class CommsEmailBulletinServiceImpl extends AbstractComponent implements CommsEmailBulletinService {

	private MailSender mailSender;

	private String from;

	/**
	 * Comma separated e-mail addresses, by bulletin name.
	 */
	private Map recipients;

	public void sendEmailBulletin(BulletinTrigger.DataType type, Map data, Map attachments)
			throws ServiceException {
		String to = (String) recipients.get(type.name());
		if (to == null) {
			throw new ServiceException("No recipients for bulletin " + type);
		}
		send(type, data, attachments, to.split("\\s*,\\s*"));
	}

	public void sendEmailBulletin(BulletinTrigger.DataType type, String emailAddress) throws ServiceException {
		send(type, null, null, new String[] { emailAddress });
	}

	public void sendEmailBulletinTo(BulletinTrigger.DataType type, Map data, String[] toList)
			throws ServiceException {
		send(type, data, null, toList);
	}

	private void send(BulletinTrigger.DataType type, Map data, Map attachments, String[] to)
			throws ServiceException {
		StringBuffer text = new StringBuffer();
		if (data != null) {
			for (Iterator i = new TreeMap(data).entrySet().iterator(); i.hasNext();) {
				Map.Entry entry = (Map.Entry) i.next();
				text.append(entry.getKey()).append(": ").append(entry.getValue()).append("\n");
			}
		}
		if (attachments != null) {
			for (Iterator i = new TreeMap(attachments).keySet().iterator(); i.hasNext();) {
				text.append("Attachment: ").append(i.next()).append("\n");
			}
		}
		SimpleMailMessage message = new SimpleMailMessage();
		message.setFrom(from);
		message.setTo(to);
		message.setSubject("Bulletin " + type.name());
		message.setText(text.toString());
		try {
			mailSender.send(message);
		} catch (MailException e) {
			throw new ServiceException("Unable to send bulletin " + type, e);
		}
	}

	public void setMailSender(MailSender mailSender) {
		this.mailSender = mailSender;
	}

	public void setFrom(String from) {
		this.from = from;
	}

	public void setRecipients(Map recipients) {
		this.recipients = recipients;
	}
}
