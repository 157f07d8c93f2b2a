/*
 * Drives the comms log service against stored data for person 1. newEntry builds an unsaved letter
 * from the first template of a form, and each test inserts it. The service then finds, updates and
 * clears the entry, or passes it to rule flows. Rule-flow input is read back through ruleData from
 * the shared rule-parameters beans, so each read must follow the service call that filled it,
 * before another flow uses the same parameters.
 */
package gov.va.med.esr.service.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import gov.va.med.esr.EsrContext;
import gov.va.med.esr.common.model.CommonEntityKeyFactory;
import gov.va.med.esr.common.model.comms.CommsLogEntry;
import gov.va.med.esr.common.model.comms.CommsTemplate;
import gov.va.med.esr.common.model.lookup.ComMailingStatusType;
import gov.va.med.esr.common.model.party.Address;
import gov.va.med.esr.common.model.person.Name;
import gov.va.med.esr.common.persistent.comms.CommsTemplateDAO;
import gov.va.med.esr.common.rule.data.CommsInputData;
import gov.va.med.esr.service.CommsLogService;
import gov.va.med.esr.service.LookupService;
import gov.va.med.esr.service.PersonService;
import gov.va.med.fw.rule.RuleParameters;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.Test;

/**
 * The communications log of person 1: entries inserted with a barcode, found by id, barcode and
 * person, updated, their IPN date cleared, and mailing responses and undeliverable mail handed to
 * the communication rules.
 */
public class CommsLogServiceTest {

    private static final BigDecimal PERSON_ID = BigDecimal.ONE;

    /**
     * Looked up from the shared context; JUnit makes a new test instance per method, so each test
     * looks it up again.
     */
    private final CommsLogService service = EsrContext.bean("commsLogService");

    @Test
    public void insertsFindsAndUpdatesEntries() throws Exception {
        CommsLogEntry entry = newEntry("742-650");
        service.insert(entry);
        // The barcode that insert assigns starts with E and the last two digits of the current
        // year; substring(2) assumes a four-digit year.
        String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR)).substring(2);
        assertTrue(entry.getBarcode(), entry.getBarcode().startsWith("E" + year));

        // The lookup is given a leading space and lower case, so it passes only if findByBarcode
        // trims and ignores case.
        CommsLogEntry found = service.findByBarcode(" " + entry.getBarcode().toLowerCase());
        assertEquals(entry.getIdentifier(), found.getIdentifier());
        // The address was set as "1 Main St" but reads back upper-cased, so insert upper-cases it;
        // the family name was already upper case.
        assertEquals("PUBLIC", found.getName().getFamilyName());
        assertEquals("1 MAIN ST", found.getAddress().getLine1());
        // Insert sets the PLC flag and the creation time; newEntry sets neither.
        assertTrue(found.isSendToPLC());
        assertNotNull(found.getCreatedOn());

        Date ipnDate = new Date();
        found.setIpnDate(ipnDate);
        // Adding the sent status after the initial send status makes it the latest one, which the
        // read-back checks.
        found.addMailingStatus(lookups().getComMailingStatusTypeByCode(ComMailingStatusType.SENT_TO_PRINT_VENDOR.getCode()));
        service.update(found);

        CommsLogEntry updated = service.getCommsLogEntry(entry.getEntityKey());
        // Compared by getTime, so only the instant has to survive the round trip.
        assertEquals(ipnDate.getTime(), updated.getIpnDate().getTime());
        assertEquals(ComMailingStatusType.SENT_TO_PRINT_VENDOR.getCode(), updated.getLatestMailingStatus().getMailingStatus().getCode());
        // isIpnDateExists takes the entry's id as a string, not its entity key.
        assertTrue(service.isIpnDateExists(entry.getCommsLogIdString()));
        assertEquals(entry.getIdentifier(), ((CommsLogEntry) service.findLogEntriesByPersonId(PERSON_ID).get(0)).getIdentifier());

        // resetIPNClock works on the loaded Person rather than on an entry, and clears the IPN
        // date of this person's entry.
        service.resetIPNClock(EsrContext.<PersonService>bean("personService")
                .getPerson(CommonEntityKeyFactory.createPersonIdEntityKey(PERSON_ID)));
        assertNull(service.getCommsLogEntry(entry.getEntityKey()).getIpnDate());
    }

    @Test
    public void findsEntriesOfAFormNewestFirst() throws Exception {
        CommsLogEntry older = newEntry("742-653");
        // Both entries use the same form; newer is inserted second.
        CommsLogEntry newer = newEntry("742-653");
        service.insert(older);
        service.insert(newer);
        List entries = service.findCommsLogEntryByForm(PERSON_ID, "742-653");
        // Entries of a form come newest first.
        assertEquals(newer.getIdentifier(), ((CommsLogEntry) entries.get(0)).getIdentifier());
        // Entries of this form count as notification letters, so the most recent letter is also
        // the newer one.
        assertEquals(newer.getIdentifier(), service.getMostRecentNotificationLetter(PERSON_ID).getIdentifier());
        // A form with no entries gives null, not an empty list, so callers must check for null.
        assertNull(service.findCommsLogEntryByForm(PERSON_ID, "742-654"));
    }

    @Test
    public void handsMailingResponsesAndUndeliverableMailToTheRules() throws Exception {
        CommsLogEntry entry = newEntry("742-652");
        service.insert(entry);

        // handleMailingResponses runs a rule flow whose input ends up in the
        // processMailResponsesRuleParameters bean.
        service.handleMailingResponses(entry);
        CommsInputData data = ruleData("processMailResponsesRuleParameters");
        // The flow input is the same entry object; the result entry is checked only by identifier.
        assertSame(entry, data.getCommsLogEntry());
        assertEquals(entry.getIdentifier(), data.getResultCommsLogEntry().getIdentifier());
        // Both addresses are the person's stored "100 MAIN ST", not the "1 Main St" the entry was
        // built with.
        assertEquals("100 MAIN ST", data.getMailingAddress().getLine1());
        assertEquals("100 MAIN ST", data.getUpdatedMailingAddress().getLine1());

        // Undeliverable mail takes a list; a one-item list is enough for the entry to reach its
        // own rule parameters.
        service.processUndeliverableMail(Collections.singletonList(entry));
        assertSame(entry, ruleData("handleUndeliverableMailRuleParameters").getCommsLogEntry());
    }

    /**
     * @return the data that the last run of the rule flow of the parameters worked on
     */
    public static CommsInputData ruleData(String ruleParameters) {
        // Returns whatever input the last flow run left on the named bean; the cast fails if the
        // bean holds another kind of data.
        return (CommsInputData) EsrContext.<RuleParameters>bean(ruleParameters).getRuleDataAware();
    }

    /**
     * A letter of the form for person 1, waiting to be sent to the print vendor.
     */
    public static CommsLogEntry newEntry(String formNumber) throws Exception {
        // Takes the first template stored for the form number; a form with no template makes
        // get(0) fail.
        CommsTemplate template = (CommsTemplate) EsrContext.<CommsTemplateDAO>bean("commsTemplateDAO")
                .findTemplateListByFormNumber(formNumber).get(0);
        CommsLogEntry entry = new CommsLogEntry();
        entry.setPersonId(PERSON_ID);
        entry.setRecipient("Veteran");
        entry.setTemplate(template);
        // The letter type is copied from the template rather than chosen separately.
        entry.setLetterType(template.getLetterType());
        Name name = new Name();
        name.setGivenName("JOHN");
        name.setFamilyName("PUBLIC");
        entry.setName(name);
        Address address = new Address();
        address.setLine1("1 Main St");
        address.setCity("Springfield");
        entry.setAddress(address);
        // Starts with the send-to-print-vendor status, which the first test follows with
        // sent-to-print-vendor.
        entry.addMailingStatus(lookups().getComMailingStatusTypeByCode(ComMailingStatusType.SEND_TO_PRINT_VENDOR.getCode()));
        return entry;
    }

    private static LookupService lookups() {
        // Fetched from the context on every call.
        return EsrContext.bean("lookupService");
    }
}
