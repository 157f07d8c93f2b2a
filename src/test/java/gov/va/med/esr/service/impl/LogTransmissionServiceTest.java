package gov.va.med.esr.service.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import gov.va.med.esr.EsrContext;
import gov.va.med.esr.common.model.messaging.MsdsErrorLogEntry;
import gov.va.med.esr.common.model.messaging.MsdsMessageLogEntry;
import gov.va.med.esr.common.model.messaging.MsdsMessagePayloadEntry;
import gov.va.med.esr.jms.vadir.outboundResponse.model.militaryHistory.RawMsdsMessagePayLoadData;
import gov.va.med.esr.service.LogTransmissionService;
import gov.va.med.esr.service.MsdsMessagingService;

import java.math.BigDecimal;

import org.junit.Test;

/**
 * Logs MSDS messages and their payloads through the logTransmissionService bean and reads them back.
 */
public class LogTransmissionServiceTest {

    private final LogTransmissionService service = EsrContext.bean("logTransmissionService");

    private final MsdsMessagingService messagingService = EsrContext.bean("msdsMessagingService");

    @Test
    public void logsMessageWithPayloadsAndAreaStatuses() throws Exception {
        BigDecimal controlId = new BigDecimal(service.generateControlIdentifier());
        MsdsMessageLogEntry entry = new MsdsMessageLogEntry();
        entry.setPersonId(BigDecimal.ONE);
        entry.setControlIdentifier(controlId);
        entry = service.logMessage(entry);

        RawMsdsMessagePayLoadData raw = new RawMsdsMessagePayLoadData();
        raw.setDisbltyStatus(true);
        raw.setRetirementStatus(true);
        raw.setDeployResponsePayload("<deployment/>");
        raw.setElgbtyRequestPayload("<eligibilityRequest/>");
        service.logMessagePayload(entry, "<request/>", null, raw);
        // A later call adds the response and keeps what is stored.
        service.logMessagePayload(entry, null, "<response/>", null);

        MsdsMessageLogEntry read = service.getMessageLogEntryById(entry.getIdentifier());
        assertEquals("1234567890", read.getEdipi());
        assertEquals("S", read.getDisbltyStatus().getCode());
        assertEquals("S", read.getRetirementStatus().getCode());
        assertEquals("E", read.getDeployStatus().getCode());
        assertEquals("E", read.getElgbtyStatus().getCode());
        assertEquals(entry.getIdentifier(), service.getMessageLogEntry(controlId).getIdentifier());

        MsdsMessagePayloadEntry payload = messagingService.getMsdsMessagePayloadEntry(read);
        assertEquals("<request/>", payload.getRequest());
        assertEquals("<response/>", payload.getResponse());
        assertEquals("<deployment/>", payload.getDeployResponsePayload());
        assertEquals("<eligibilityRequest/>", payload.getElgbtyRequestPayload());
        assertNull(payload.getDisbltyResponsePayLoad());
    }

    @Test
    public void entryWithoutKeyGetsNoPayload() throws Exception {
        MsdsMessageLogEntry entry = new MsdsMessageLogEntry();
        service.logMessagePayload(entry, "<request/>", "<response/>", null);
        assertNull(service.getMessageLogEntry(new BigDecimal("-1")));
    }

    @Test
    public void logsErrors() throws Exception {
        MsdsErrorLogEntry error = new MsdsErrorLogEntry();
        service.logMessage(error);
        assertNotNull(error.getIdentifier());
        // Logged again by its key.
        service.logMessage(error);
    }
}
