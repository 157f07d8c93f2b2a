package gov.va.med.esr.service.impl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import gov.va.med.esr.EsrContext;
import gov.va.med.esr.service.CommsEmailBulletinService;
import gov.va.med.esr.service.trigger.BulletinTrigger;
import gov.va.med.fw.service.ServiceException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.springframework.mail.SimpleMailMessage;

/**
 * Bulletins go out as e-mails, recorded by the mail stand-in: to the configured recipients or to
 * the given address, with their data one line a name.
 */
public class CommsEmailBulletinServiceTest {

    private final CommsEmailBulletinService service = EsrContext.bean("commsEmailBulletinService");

    private final List<SimpleMailMessage> sent = EsrContext.<EmailStandIn>bean("emailStandIn").getSentMessages();

    @Test
    public void sendsToTheConfiguredRecipients() throws Exception {
        Map<String, String> data = new HashMap<String, String>();
        data.put("NumberOfFiles", "1");
        data.put("CompletedDateTime", "today");
        service.sendEmailBulletin(BulletinTrigger.DataType.CLOSED_LETTER_PROCESSING, data, null);
        SimpleMailMessage message = sent.get(sent.size() - 1);
        assertArrayEquals(new String[] { "letter-processing@esr.example" }, message.getTo());
        assertEquals("Bulletin CLOSED_LETTER_PROCESSING", message.getSubject());
        assertEquals("CompletedDateTime: today\nNumberOfFiles: 1\n", message.getText());
    }

    @Test
    public void sendsToTheGivenAddress() throws Exception {
        service.sendEmailBulletin(BulletinTrigger.DataType.DELIVERY_PREFERENCE_CHANGE_MAIL_TO_ONLINE, "vet@mail.example");
        assertArrayEquals(new String[] { "vet@mail.example" }, sent.get(sent.size() - 1).getTo());
    }

    @Test(expected = ServiceException.class)
    public void refusesABulletinWithoutRecipients() throws Exception {
        service.sendEmailBulletin(BulletinTrigger.DataType.VOA_NOTIFY_VET_NEED_MORE_INFO, new HashMap<String, String>(), null);
    }
}
