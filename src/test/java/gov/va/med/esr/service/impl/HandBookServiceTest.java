package gov.va.med.esr.service.impl;

import static org.junit.Assert.assertSame;

import gov.va.med.esr.EsrContext;
import gov.va.med.esr.common.model.comms.HandBookMailQueue;
import gov.va.med.esr.common.model.party.Address;
import gov.va.med.esr.service.HandBookService;

import java.math.BigDecimal;

import org.junit.Test;

/**
 * A handbook queued with an address is mailed to that address. (One queued without an address goes
 * to the letter address, in CommunicationRuleServiceTest; queueing it and the delivery preference
 * it lets the person choose are in PersonServiceBeanTest.)
 */
public class HandBookServiceTest {

    private static final BigDecimal PERSON_ID = BigDecimal.ONE;

    private final HandBookService service = EsrContext.bean("handBookService");

    @Test
    public void mailsToTheQueuedAddress() throws Exception {
        HandBookMailQueue queue = new HandBookMailQueue();
        queue.setPersonId(PERSON_ID);
        queue.setAddress(new Address());
        assertSame(queue.getAddress(), service.getHandBookMailingAddress(queue));
    }
}
