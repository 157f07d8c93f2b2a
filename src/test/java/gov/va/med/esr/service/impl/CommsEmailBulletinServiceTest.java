package gov.va.med.esr.service.impl;

import gov.va.med.esr.EsrContext;
import gov.va.med.esr.service.CommsEmailBulletinService;
import gov.va.med.esr.service.trigger.BulletinTrigger;
import gov.va.med.fw.service.ServiceException;

import java.util.HashMap;

import org.junit.Test;

/**
 * A bulletin goes to the recipients configured for it; one without any is refused. (Bulletins sent
 * to the configured recipients and to a given address are those of GeneratePLCMailExtractTest and
 * PersonServiceBeanTest.)
 */
public class CommsEmailBulletinServiceTest {

    private final CommsEmailBulletinService service = EsrContext.bean("commsEmailBulletinService");

    @Test(expected = ServiceException.class)
    public void refusesABulletinWithoutRecipients() throws Exception {
        service.sendEmailBulletin(BulletinTrigger.DataType.VOA_NOTIFY_VET_NEED_MORE_INFO, new HashMap<String, String>(), null);
    }
}
