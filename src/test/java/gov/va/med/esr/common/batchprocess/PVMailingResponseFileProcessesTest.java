/*
 * Tests three print-vendor response file processes: confirmation, returned by USPS, and error.
 * Each test writes a caret-delimited file into a temporary folder, points the named bean at that
 * folder and calls execute. Results are read back in four ways: through commsLogService, through a
 * JdbcTemplate query on PV_ERROR_REASON, through the Quartz scheduler's triggers, and through the
 * rule input captured by CommsLogServiceTest.ruleData. Each row starts with a comms log entry id,
 * which may be empty, then the VPID and form number, then fields specific to the file type. Rows
 * with an id update that entry. Rows without one are matched by VPID and form.
 */
package gov.va.med.esr.common.batchprocess;

import static gov.va.med.esr.service.impl.CommsLogServiceTest.ruleData;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import gov.va.med.esr.EsrContext;
import gov.va.med.esr.common.model.comms.CommsLogEntry;
import gov.va.med.esr.service.CommsLogService;
import gov.va.med.fw.batchprocess.AbstractDataFileSingleRowIncrementProcess;
import gov.va.med.fw.batchprocess.DataProcessExecutionContext;
import gov.va.med.fw.model.EntityKeyFactory;

import java.math.BigDecimal;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.quartz.Scheduler;
import org.quartz.TriggerKey;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The print vendor's response files on the seeded letters of persons 501 (742-650 sent to the
 * vendor), 502 (742-650 mailed, with its IP clocks) and 503 (742-652 sent to the vendor).
 */
public class PVMailingResponseFileProcessesTest {

    /**
     * Person 501's VPID, used in the confirmation rows with and without an entry id.
     */
    private static final String VPID_501 = "0000005000000501V500501000000";

    private static final String VPID_502 = "0000005000000502V500502000000";

    private static final String VPID_503 = "0000005000000503V500503000000";

    /**
     * A new folder for each test, so each process reads only the single file that test wrote.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final CommsLogService commsLogService = EsrContext.bean("commsLogService");

    @Test
    public void confirmationMarksTheEntryMailedAndCountsEveryRowBeforeItEnds() throws Exception {
        // Row 1 updates entry 501. Entry 599 does not exist, and the third row stops after the
        // form number with no date or address. Both are counted as errors, giving 1 success and 2
        // errors.
        DataProcessExecutionContext context = run("pvMailingResponseConfirmationFileProcess", "CONFIRM_1.txt",
                "501^" + VPID_501 + "^742-650^02152024^501 RIVER RD^^AUSTIN^TX^78701",
                "599^" + VPID_501 + "^742-650^02152024^501 RIVER RD^^AUSTIN^TX^78701",
                "^" + VPID_501 + "^742-650");

        assertCounts(context, 1, 2);
        CommsLogEntry entry = entry(501);
        assertEquals(date("02152024"), entry.getMailingDate());
        // A confirmation sets both the mailing date and the IPN date from the row's MMddyyyy
        // field.
        assertEquals(date("02152024"), entry.getIpnDate());
        assertEquals("11", entry.getLatestMailingStatus().getMailingStatus().getCode());
    }

    @Test
    public void confirmationWithoutIdLogsTheLetterMailedOrReturnedByThePostOffice() throws Exception {
        // Rows with an empty id log a new entry for the person and form. Per the test name, the
        // "-R" suffix on the VPID marks a letter returned by the post office, which gets status
        // "6" instead of "11".
        DataProcessExecutionContext context = run("pvMailingResponseConfirmationFileProcess", "CONFIRM_2.txt",
                "^" + VPID_501 + "^742-653^02152024^501 RIVER RD^^AUSTIN^TX^78701",
                "^" + VPID_501 + "-R^742-654^02152024^9 OTHER ST^^AUSTIN^TX^78701",
                "^" + VPID_503 + "^742-653^" + new SimpleDateFormat("MMddyyyy").format(new Date()) + "^1 ELM ST^^AUSTIN^TX^78701");

        assertCounts(context, 3, 0);
        assertEquals("11", latestStatus(501, "742-653"));
        assertEquals("6", latestStatus(501, "742-654"));
        // mailed today: no IPN date
        assertNull(only(503, "742-653").getIpnDate());
    }

    @Test
    public void returnedByUSPSClearsTheIpnDateCancelsTheClocksAndHandlesUndeliverableMail() throws Exception {
        // Kept in a variable because the entry's log XML must equal this raw row text.
        String row = "502^" + VPID_502 + "^742-650^01112024";
        DataProcessExecutionContext context = run("pvMailingResponseReturnedByUSPSFileProcess", "USPS_1.txt", row,
                "598^" + VPID_502 + "^742-650^01112024");

        assertCounts(context, 1, 1);
        CommsLogEntry entry = entry(502);
        assertEquals(date("01112024"), entry.getMailingDate());
        assertEquals(row, entry.getLogXML());
        assertNull(entry.getIpnDate());
        Scheduler scheduler = EsrContext.bean("scheduler");
        // IP clock triggers are keyed by person id followed by clock name, in IP_CLOCK_GROUP; both
        // must be gone after the return.
        assertNull(scheduler.getTrigger(new TriggerKey("502IP_365_DAY_CLOCK", "IP_CLOCK_GROUP")));
        assertNull(scheduler.getTrigger(new TriggerKey("502IP_326_DAY_CLOCK", "IP_CLOCK_GROUP")));
        // ruleData returns the last input passed to the named rule parameters; a matching
        // identifier shows the undeliverable-mail rules ran for this entry.
        assertEquals(entry.getIdentifier(), ruleData("handleUndeliverableMailRuleParameters").getCommsLogEntry().getIdentifier());
    }

    @Test
    public void errorFileMarksTheEntryAndLogsRowsWithoutIdUnderTheSwappedFormSkippingUnknownVpids() throws Exception {
        // Row 503 updates its entry, and the two id-less rows for person 503 create new entries.
        // The unknown VPID is skipped and counted as the only error, giving 3 successes and 1
        // error.
        DataProcessExecutionContext context = run("pvMailingResponseErrorFileProcess", "ERROR_1.txt",
                "503^" + VPID_503 + "^742-652^ADDRESS LINE 1",
                "^" + VPID_503 + "^742-650^ZIP CODE",
                "^0000009999999999V999999000000^742-650^CITY",
                "^" + VPID_503 + "^742-651^STATE");

        assertCounts(context, 3, 1);
        assertEquals("12", entry(503).getLatestMailingStatus().getMailingStatus().getCode());
        // Each error row is stored as an error type code plus the element text from the file.
        assertEquals(Arrays.asList("A02 ADDRESS LINE 1"), errors(new BigDecimal(503)));
        // Named by source row: the 742-650 row is logged under 742-651 and the 742-651 row under
        // 742-650, as the ZIP CODE and STATE texts show.
        CommsLogEntry from650 = only(503, "742-651");
        CommsLogEntry from651 = only(503, "742-650");
        assertEquals(Arrays.asList("A02 ZIP CODE"), errors(from650.getIdentifier()));
        assertEquals(Arrays.asList("A02 STATE"), errors(from651.getIdentifier()));
        assertEquals("12", from650.getLatestMailingStatus().getMailingStatus().getCode());
        assertEquals("4", from650.getComMailingTriggerType().getCode());
    }

    private DataProcessExecutionContext run(String processName, String fileName, String... rows) throws Exception {
        // Files.write with a list writes each row followed by a line separator, so every row
        // becomes one input line.
        Files.write(folder.getRoot().toPath().resolve(fileName), Arrays.asList(rows));
        // All three beans share AbstractDataFileSingleRowIncrementProcess, so one helper can
        // configure and run any of them.
        AbstractDataFileSingleRowIncrementProcess process = EsrContext.bean(processName);
        process.setInputFileLocation(folder.getRoot().getPath());
        return process.execute(null);
    }

    private static void assertCounts(DataProcessExecutionContext context, int successful, int errors) {
        assertEquals(successful, context.getProcessStatistics().getNumberOfSuccessfulRecords());
        assertEquals(errors, context.getProcessStatistics().getNumberOfErrorRecords());
    }

    private CommsLogEntry entry(int id) throws Exception {
        return commsLogService.getCommsLogEntry(EntityKeyFactory.createEntityKey(new BigDecimal(id), CommsLogEntry.class));
    }

    private CommsLogEntry only(int personId, String form) throws Exception {
        // Fails unless exactly one entry exists for the person and form, so duplicate logging is
        // caught too.
        List entries = commsLogService.findCommsLogEntryByForm(new BigDecimal(personId), form);
        assertEquals(1, entries.size());
        return (CommsLogEntry) entries.get(0);
    }

    private String latestStatus(int personId, String form) throws Exception {
        return only(personId, form).getLatestMailingStatus().getMailingStatus().getCode();
    }

    private static List<String> errors(BigDecimal entryId) {
        // A JdbcTemplate on the shared dataSource; the join turns each error reason of the entry
        // into "CODE ELEMENT" text.
        JdbcTemplate jdbc = new JdbcTemplate(EsrContext.bean("dataSource"));
        return jdbc.queryForList("SELECT T.CODE || ' ' || R.ELEMENT FROM PV_ERROR_REASON R JOIN COM_AAC_ERROR_TYPE T"
                + " ON T.ID = R.COM_AAC_ERROR_TYPE_ID WHERE R.COMMS_LOG_ENTRY_ID = ?", String.class, entryId);
    }

    private static java.util.Date date(String mmddyyyy) throws Exception {
        // Parses to midnight in the default time zone, matching dates parsed from the same
        // MMddyyyy field.
        return new SimpleDateFormat("MMddyyyy").parse(mmddyyyy);
    }
}
