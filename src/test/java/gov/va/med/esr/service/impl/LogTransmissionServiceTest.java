/*
 * Writes MSDS message log entries through the log transmission service, then attaches request,
 * response and per-area payloads. The entries are read back by identifier, control identifier,
 * person and date. logMessage must run first: it returns the stored entry with its identifier,
 * which logMessagePayload needs. Area statuses on the read entry come from the raw payload flags.
 * A later payload call adds to what is stored rather than replacing it.
 */
package gov.va.med.esr.service.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import gov.va.med.esr.EsrContext;
import gov.va.med.esr.common.model.CommonEntityKeyFactory;
import gov.va.med.esr.common.model.messaging.MsdsErrorLogEntry;
import gov.va.med.esr.common.model.messaging.MsdsMessageLogEntry;
import gov.va.med.esr.common.model.messaging.MsdsMessagePayloadEntry;
import gov.va.med.esr.common.model.person.Person;
import gov.va.med.esr.common.model.person.id.PersonEntityKey;
import gov.va.med.esr.common.persistent.messaging.MsdsMessageLogEntryDAO;
import gov.va.med.esr.jms.vadir.outboundResponse.model.militaryHistory.RawMsdsMessagePayLoadData;
import gov.va.med.esr.service.EMISMessageLogCriteria;
import gov.va.med.esr.service.LogTransmissionService;
import gov.va.med.esr.service.MsdsMessagingService;
import gov.va.med.esr.service.PersonService;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.time.DateUtils;

import org.junit.Test;

/**
 * Logs MSDS messages and their payloads through the logTransmissionService bean and reads them back.
 */
public class LogTransmissionServiceTest {

    /**
     * The person whose message count, clock entry and daily search are checked; the first test
     * logs for person 1 instead.
     */
    private static final BigDecimal PERSON_ID = new BigDecimal(201);

    private final LogTransmissionService service = EsrContext.bean("logTransmissionService");

    private final MsdsMessagingService messagingService = EsrContext.bean("msdsMessagingService");

    @Test
    public void logsMessageWithPayloadsAndAreaStatuses() throws Exception {
        // The generated control identifier is wrapped in a BigDecimal so the entry can later be
        // found by it.
        BigDecimal controlId = new BigDecimal(service.generateControlIdentifier());
        MsdsMessageLogEntry entry = new MsdsMessageLogEntry();
        entry.setPersonId(BigDecimal.ONE);
        entry.setControlIdentifier(controlId);
        // The returned entry, not the one passed in, is kept, since it carries the stored
        // identifier.
        entry = service.logMessage(entry);

        RawMsdsMessagePayLoadData raw = new RawMsdsMessagePayLoadData();
        // Only the disability and retirement flags are set; deployment and eligibility stay unset
        // but carry payload text.
        raw.setDisbltyStatus(true);
        raw.setRetirementStatus(true);
        raw.setDeployResponsePayload("<deployment/>");
        raw.setElgbtyRequestPayload("<eligibilityRequest/>");
        service.logMessagePayload(entry, "<request/>", null, raw);
        // A later call adds the response and keeps what is stored.
        service.logMessagePayload(entry, null, "<response/>", null);

        MsdsMessageLogEntry read = service.getMessageLogEntryById(entry.getIdentifier());
        // The EDIPI is never set here; it comes from the stored data of person 1.
        assertEquals("1234567890", read.getEdipi());
        // A flag set true reads as S and an unset one as E, whether or not that area has payload
        // text.
        assertEquals("S", read.getDisbltyStatus().getCode());
        assertEquals("S", read.getRetirementStatus().getCode());
        assertEquals("E", read.getDeployStatus().getCode());
        assertEquals("E", read.getElgbtyStatus().getCode());
        assertEquals(entry.getIdentifier(), service.getMessageLogEntry(controlId).getIdentifier());

        MsdsMessagePayloadEntry payload = messagingService.getMsdsMessagePayloadEntry(read);
        // The request from the first call and the response from the second are both kept in one
        // payload record.
        assertEquals("<request/>", payload.getRequest());
        assertEquals("<response/>", payload.getResponse());
        assertEquals("<deployment/>", payload.getDeployResponsePayload());
        assertEquals("<eligibilityRequest/>", payload.getElgbtyRequestPayload());
        // No disability response payload was given, so it stays null.
        assertNull(payload.getDisbltyResponsePayLoad());
    }

    @Test
    public void entryWithoutKeyGetsNoPayload() throws Exception {
        MsdsMessageLogEntry entry = new MsdsMessageLogEntry();
        // logMessage never ran, so the entry has no identifier; the call returns without an
        // exception.
        service.logMessagePayload(entry, "<request/>", "<response/>", null);
        // An unknown control identifier gives null rather than an exception.
        assertNull(service.getMessageLogEntry(new BigDecimal("-1")));
    }

    @Test
    public void logsErrors() throws Exception {
        MsdsErrorLogEntry error = new MsdsErrorLogEntry();
        service.logMessage(error);
        // logMessage also takes error entries and sets their identifier.
        assertNotNull(error.getIdentifier());
        // Logged again by its key.
        service.logMessage(error);
    }

    @Test
    public void readsAPersonsEntriesClockEntryCompletionsAndEntriesOfADay() throws Exception {
        PersonEntityKey key = CommonEntityKeyFactory.createPersonIdEntityKey(PERSON_ID);
        // Three answered messages, the second with eligibility failed.
        logForPerson(Boolean.TRUE);
        logForPerson(Boolean.FALSE);
        logForPerson(Boolean.TRUE);
        // After those three the count is not complete.
        assertFalse(service.findCountCompletion(key));
        logForPerson(Boolean.TRUE);
        // A fifth message with no payload, so it awaits a response.
        MsdsMessageLogEntry awaitingResponse = logForPerson(null);
        // With four answered and one waiting, the count is complete and the waiting entry is the
        // clock entry.
        assertTrue(service.findCountCompletion(key));
        assertEquals(awaitingResponse.getIdentifier(), service.getClockEntry(key).getIdentifier());

        Person person = EsrContext.<PersonService>bean("personService").getPerson(key);
        List entries = EsrContext.<MsdsMessageLogEntryDAO>bean("msdsMessageLogEntryDAO").find(person);
        // All five messages of person 201 come newest first, so the waiting one leads.
        assertEquals(5, entries.size());
        assertEquals(awaitingResponse.getIdentifier(), ((MsdsMessageLogEntry) entries.get(0)).getIdentifier());

        EMISMessageLogCriteria criteria = new EMISMessageLogCriteria();
        criteria.setId(PERSON_ID);
        // Truncated to midnight so the search covers the whole current day; one day earlier finds
        // none.
        criteria.setDate(DateUtils.truncate(new Date(), Calendar.DATE));
        assertEquals(5, messagingService.search(criteria).size());
        criteria.setDate(DateUtils.addDays(criteria.getDate(), -1));
        assertEquals(0, messagingService.search(criteria).size());
    }

    /**
     * Logs a message of person 201 and, unless the eligibility status is null, its response, in
     * which the other three areas succeeded.
     */
    private MsdsMessageLogEntry logForPerson(Boolean eligibilityStatus) throws Exception {
        MsdsMessageLogEntry entry = new MsdsMessageLogEntry();
        entry.setPersonId(PERSON_ID);
        entry = service.logMessage(entry);
        // A null status skips the payload, leaving the entry without a response.
        if (eligibilityStatus != null) {
            RawMsdsMessagePayLoadData raw = new RawMsdsMessagePayLoadData();
            raw.setDisbltyStatus(true);
            raw.setDeployStatus(true);
            raw.setRetirementStatus(true);
            // Only the eligibility flag varies; the other three areas are always true.
            raw.setElgbtyStatus(eligibilityStatus.booleanValue());
            service.logMessagePayload(entry, "<request/>", "<response/>", raw);
        }
        return entry;
    }
}
