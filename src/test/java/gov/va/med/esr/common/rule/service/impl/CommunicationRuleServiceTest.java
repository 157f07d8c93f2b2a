/*
 * Calls each communication rule service flow for stored person 1 and inspects the rule data the
 * flow built. The static ruleData helper from CommsLogServiceTest fetches the CommsInputData last
 * bound to a named parameter bean. The checks cover which object is incoming, which is a pristine
 * copy, and which flags, clock type, year and use case name were passed through. For a letter-send
 * request only validation is checked: a complete request returns an empty result, and a null mail
 * type throws IllegalArgumentException.
 */
package gov.va.med.esr.common.rule.service.impl;

import static gov.va.med.esr.service.impl.CommsLogServiceTest.newEntry;
import static gov.va.med.esr.service.impl.CommsLogServiceTest.ruleData;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import gov.va.med.esr.EsrContext;
import gov.va.med.esr.common.clock.Clock;
import gov.va.med.esr.common.model.CommonEntityKeyFactory;
import gov.va.med.esr.common.model.comms.CommsLogEntry;
import gov.va.med.esr.common.model.comms.HandBookMailQueue;
import gov.va.med.esr.common.model.person.Person;
import gov.va.med.esr.common.rule.data.CommsInputData;
import gov.va.med.esr.common.rule.service.CommunicationRuleService;
import gov.va.med.esr.service.CommsLogService;
import gov.va.med.esr.service.HandBookService;
import gov.va.med.esr.service.LookupService;
import gov.va.med.esr.service.PersonService;
import gov.va.med.esr.service.trigger.LetterTriggerEvent;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/**
 * The communication rule flows of person 1: each builds its data, binds it to its rule parameters
 * (the rule stand-in runs no rules) and saves the entry it read.
 */
public class CommunicationRuleServiceTest {

    private final CommunicationRuleService service = EsrContext.bean("communicationRuleService");

    /**
     * Read through the person service while the test instance is built. A failed lookup surfaces
     * as IllegalStateException during construction, because a field initialiser here cannot throw
     * the checked exception.
     */
    private final Person person = person();

    @Test
    public void triggersLettersWithTheGivenClockAndFlags() throws Exception {
        // The long overload takes an income year, a clock type, a use case name and four booleans.
        // All four booleans are true here and surface as the four flags asserted below.
        service.triggerAutomaticLettersPLC(person, 2024, true, Clock.Type.IP_30_DAY_CLOCK, "Pending", true, true, true);
        CommsInputData data = ruleData("triggerAutomaticLettersRuleParameters");
        assertSame(person, data.getIncomingData());
        assertEquals(person.getIdentifier(), ((Person) data.getPristineData()).getIdentifier());
        // The pristine data is a separate person with the same identifier, not the incoming
        // object.
        assertNotSame(person, data.getPristineData());
        assertEquals(Clock.Type.IP_30_DAY_CLOCK, data.getFiredClockType());
        assertEquals(Integer.valueOf(2024), data.getIncomeYearForCurrentTest());
        assertTrue(data.isReviewOnly() && data.isShouldTriggerOthersIncludingPLC() && data.isCheck30DayClock()
                && data.getTriggerMPNotifications());
        assertEquals("Pending", data.getUseCaseName());

        // This overload's rule data carries AUTO_MAIL as the mail type and the given subject. With
        // its last argument false, neither review-only nor trigger-others is set.
        service.triggerAutomaticLettersPLC(person, Clock.Type.IP_4_DAY_CLOCK, "Clock", "Pending", false);
        data = ruleData("triggerAutomaticLettersRuleParameters");
        assertEquals(LetterTriggerEvent.AUTO_MAIL, data.getMailType());
        assertEquals("Clock", data.getSubject());
        assertFalse(data.isReviewOnly() || data.isShouldTriggerOthersIncludingPLC());
    }

    @Test
    public void managesTheLogAgainstTheStoredEntry() throws Exception {
        CommsLogService logService = EsrContext.bean("commsLogService");
        CommsLogEntry entry = newEntry("742-650");
        // The entry is inserted first so that getCommsLogEntry returns a stored version for the
        // same key.
        logService.insert(entry);
        CommsLogEntry onFile = logService.getCommsLogEntry(entry.getEntityKey());

        service.manageCommunicationsLog(entry, onFile);
        CommsInputData data = ruleData("manageCommunicationsLogRuleParameters");
        // The stored entry is bound as the result object itself, while the pristine entry carries
        // the incoming entry's identifier.
        assertSame(onFile, data.getResultCommsLogEntry());
        assertEquals(entry.getIdentifier(), data.getPristineCommsLogEntry().getIdentifier());
        assertFalse(data.isOverrideRequest());

        // An entry not stored yet is its own pristine copy, cloned.
        CommsLogEntry unsaved = newEntry("742-650");
        service.manageCommunicationsLog(unsaved, onFile);
        assertNotSame(unsaved, ruleData("manageCommunicationsLogRuleParameters").getPristineCommsLogEntry());
    }

    @Test
    public void mailsAnUndeliverableHandbookToTheLetterAddress() throws Exception {
        HandBookService handBookService = EsrContext.bean("handBookService");
        // Queues a handbook for person one; the test then takes the last row of the
        // editable-status list.
        handBookService.triggerHandBookPFInsert(BigDecimal.ONE);
        List queued = handBookService.findDeliveryPreferenceEditableStatusByPersonId(BigDecimal.ONE);
        HandBookMailQueue queue = (HandBookMailQueue) queued.get(queued.size() - 1);

        service.handleUndeliverableHandbook(queue);
        CommsInputData data = ruleData("handleUndeliverableMailRuleParameters");
        assertTrue(data.isProcessingHandbook());
        assertSame(queue, data.getHandbookMailQueue());
        // After the flow, the queue's address line matches the person's address on file.
        assertEquals("100 MAIN ST", queue.getAddress().getLine1());
    }

    @Test
    public void validatesALetterSendRequestWithoutRules() throws Exception {
        // A request with a template looked up by code, a null third argument and an empty list
        // returns an empty collection.
        assertTrue(service.processLetterSendRequest(person,
                EsrContext.<LookupService>bean("lookupService").getComLetterTemplateTypeByCode("742-650"), null,
                LetterTriggerEvent.AUTO_MAIL, Boolean.FALSE, Collections.EMPTY_LIST, "V").isEmpty());
    }

    @Test(expected = IllegalArgumentException.class)
    public void refusesALetterSendRequestWithoutAMailType() throws Exception {
        // Both the template and the mail type are null; the test expects IllegalArgumentException.
        service.processLetterSendRequest(person, null, null, null, Boolean.FALSE, Collections.EMPTY_LIST, "V");
    }

    private static Person person() {
        try {
            return EsrContext.<PersonService>bean("personService").getPerson(
                    CommonEntityKeyFactory.createPersonIdEntityKey(BigDecimal.ONE));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
