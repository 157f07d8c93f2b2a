/*
 * Calls the merge rule service directly on persons built in the test. Phone sets are matched by
 * identifier: an incoming phone with a matching identifier updates the on-file object in place.
 * The on-file set then holds two phones. Merging a property the person does not keep throws
 * ServiceException, and merging a null eligibility verification returns null.
 */
package gov.va.med.esr.common.rule.service.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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
 * Merges: set overlays by identifier, and a merge into a property the person does not keep. (A
 * field copy that keeps the on-file identity is in ContactInfoRuleServiceTest.)
 */
public class MergeRuleServiceTest {

    private final MergeRuleService service = EsrContext.bean("mergeRuleService");

    @Test
    public void setsAreOverlaidByIdentifier() throws Exception {
        Person onFile = new Person();
        Phone kept = phone(1, "1");
        onFile.addPhone(kept);
        onFile.addPhone(phone(2, "2"));
        Person incoming = new Person();
        incoming.addPhone(phone(1, "11"));
        incoming.addPhone(phone(0, "3"));
        // Incoming holds a match for id 1 and one phone with no id; afterwards the set has two
        // entries, and the matched phone is the same object carrying the new number.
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
            // Only the ending of the message is checked.
            assertTrue(e.getMessage().endsWith("keeps no cancelDecline"));
        }
        assertNull(service.mergeEligibilityVerification(null, new Person()));
    }

    private Phone phone(int id, String number) {
        Phone phone = new Phone();
        // An id of 0 leaves the identifier null, giving a phone with nothing to match by.
        phone.setIdentifier(id == 0 ? null : new BigDecimal(id));
        phone.setPhoneNumber(number);
        return phone;
    }
}
