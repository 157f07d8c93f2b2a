package gov.va.med.esr.service.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import gov.va.med.esr.EsrContext;
import gov.va.med.esr.common.model.comms.DeliveryPreference;
import gov.va.med.esr.common.model.comms.HandBookMailQueue;
import gov.va.med.esr.common.model.party.Address;
import gov.va.med.esr.service.HandBookService;
import gov.va.med.esr.service.external.person.DeliveryPreferenceInfo;

import java.math.BigDecimal;

import org.junit.Test;

/**
 * Person 1's handbook: queued after a preferred facility change, which lets him choose online
 * delivery, and mailed to the address queued with it.
 */
public class HandBookServiceTest {

    private static final BigDecimal PERSON_ID = BigDecimal.ONE;

    private final HandBookService service = EsrContext.bean("handBookService");

    @Test
    public void queuesAHandbookAndSavesTheDeliveryPreference() throws Exception {
        service.triggerHandBookPFInsert(PERSON_ID);
        assertFalse(service.findDeliveryPreferenceEditableStatusByPersonId(PERSON_ID).isEmpty());

        DeliveryPreference preference = new DeliveryPreference();
        preference.setPersonId(PERSON_ID);
        DeliveryPreferenceInfo info = new DeliveryPreferenceInfo();
        info.setDeliveryPreference("online");
        service.buildDeliveryPreference(info, preference);
        service.saveDeliveryPreference(preference);
        assertEquals("2", service.findDeliveryPreferenceByPersonId(PERSON_ID).getDeliveryPreferenceType().getCode());
    }

    @Test
    public void mailsToTheQueuedAddress() throws Exception {
        HandBookMailQueue queue = new HandBookMailQueue();
        queue.setPersonId(PERSON_ID);
        queue.setAddress(new Address());
        assertSame(queue.getAddress(), service.getHandBookMailingAddress(queue));
    }
}
