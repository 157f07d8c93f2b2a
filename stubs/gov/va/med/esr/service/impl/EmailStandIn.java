/*
 * Stand-in for the mail server that e-mail bulletins were sent through: it logs each message it
 * would send and keeps it in a list.
 */
package gov.va.med.esr.service.impl;

import gov.va.med.fw.service.AbstractComponent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.springframework.mail.MailSender;
import org.springframework.mail.SimpleMailMessage;

/**
 * Records the e-mails that would be sent.
 */
public class EmailStandIn extends AbstractComponent implements MailSender {

    private final List<SimpleMailMessage> sentMessages = new CopyOnWriteArrayList<SimpleMailMessage>();

    public void send(SimpleMailMessage message) {
        logger.info("Would send e-mail: " + message);
        sentMessages.add(message);
    }

    public void send(SimpleMailMessage... messages) {
        for (SimpleMailMessage message : messages) {
            send(message);
        }
    }

    /**
     * @return the messages sent so far, oldest first
     */
    public List<SimpleMailMessage> getSentMessages() {
        return sentMessages;
    }
}
