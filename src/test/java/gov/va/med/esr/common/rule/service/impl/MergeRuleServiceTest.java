package gov.va.med.esr.common.rule.service.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import gov.va.med.esr.EsrContext;
import gov.va.med.esr.common.model.ee.CancelDecline;
import gov.va.med.esr.common.model.party.Phone;
import gov.va.med.esr.common.model.person.Person;
import gov.va.med.esr.common.rule.service.MergeRuleService;
import gov.va.med.fw.service.ServiceException;

import java.math.BigDecimal;

import org.junit.Test;

/**
 * Merges: field copies that keep the on-file identity, set overlays by identifier, and a merge
 * into a property the person does not keep.
 */
public class MergeRuleServiceTest {

    private final MergeRuleService service = EsrContext.bean("mergeRuleService");

    @Test
    public void aMergeCopiesTheFieldsButKeepsTheIdentity() throws Exception {
        Phone onFile = phone(5, "2175550100");
        onFile.setVersion(Integer.valueOf(3));
        assertSame(onFile, service.mergePhone(phone(6, "2175550199"), onFile));
        assertEquals("2175550199", onFile.getPhoneNumber());
        assertEquals(new BigDecimal(5), onFile.getIdentifier());
        assertEquals(Integer.valueOf(3), onFile.getVersion());
    }

    @Test
    public void setsAreOverlaidByIdentifier() throws Exception {
        Person onFile = new Person();
        Phone kept = phone(1, "1");
        onFile.addPhone(kept);
        onFile.addPhone(phone(2, "2"));
        Person incoming = new Person();
        incoming.addPhone(phone(1, "11"));
        incoming.addPhone(phone(0, "3"));
        service.mergePhone(incoming, onFile);
        assertEquals(2, onFile.getPhones().size());
        assertTrue(onFile.getPhones().contains(kept));
        assertEquals("11", kept.getPhoneNumber());
    }

    @Test
    public void aPropertyThePersonDoesNotKeepCannotBeMerged() throws Exception {
        try {
            service.mergeCancelDecline(new CancelDecline(), new Person());
            fail();
        } catch (ServiceException e) {
            assertTrue(e.getMessage().endsWith("keeps no cancelDecline"));
        }
        assertNull(service.mergeEligibilityVerification(null, new Person()));
    }

    private Phone phone(int id, String number) {
        Phone phone = new Phone();
        phone.setIdentifier(id == 0 ? null : new BigDecimal(id));
        phone.setPhoneNumber(number);
        return phone;
    }
}
