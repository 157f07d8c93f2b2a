/*
 * Runs the PLC mail extract over seeded letter requests, then checks the output file, the
 * statistics, the transmission log, the bulletins sent and the requests' mailing statuses. It then
 * reruns with nothing left to send and once more with a failing query. The output writer points at
 * a temporary folder, and its ToCMS subfolder receives the finished file. The steps run in one
 * test because each later run depends on the state the earlier one leaves.
 */
package gov.va.med.esr.common.batchprocess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import gov.va.med.esr.EsrContext;
import gov.va.med.esr.common.model.comms.AacLetterRequest;
import gov.va.med.esr.common.model.comms.CommsLogEntry;
import gov.va.med.esr.common.model.lookup.ComMailingStatusType;
import gov.va.med.esr.common.persistent.comms.AacLetterRequestDAO;
import gov.va.med.esr.service.impl.EmailStandIn;

import java.io.File;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.sql.DataSource;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mail.SimpleMailMessage;

/**
 * Runs the extract over the seeded print requests of person 1: a pending (650), a closed (652) and
 * a notification (653) letter to send, and a cancelled 651 letter, which is skipped.
 */
public class GeneratePLCMailExtractTest {

    /**
     * The caret-separated person segment expected on every extract line; the VPID comes first.
     */
    private static final String PERSON_1 = "0000001000000001V123456000000^PUBLIC^JOHN^Q^^100 MAIN ST^^^SPRINGFIELD^IL^USA^62701^^SANGAMON^^";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final GeneratePLCMailExtract process = EsrContext.bean("generatePLCMailExtract");

    private final AacLetterRequestDAO requestDAO = EsrContext.bean("aacLetterRequestDAO");

    @Test
    public void sendsEachLetterOnceInAFileMovedToCMS() throws Exception {
        // Created before the run so the finished file has a folder to be moved into.
        File toCms = folder.newFolder("ToCMS");
        process.getOutputFileWriter().setFileLocation(folder.getRoot().getPath() + File.separator);
        List<SimpleMailMessage> mails = EsrContext.<EmailStandIn>bean("emailStandIn").getSentMessages();
        // The sent-message list belongs to the shared context, so the count is taken first and
        // only the growth is checked.
        int mailsBefore = mails.size();

        process.execute("2");

        PLCExportStatistics stats = process.origStats;
        // Pending is checked only as at least one, while the closed and notification counts must
        // be exact.
        assertTrue(stats.getNumberSentPending() >= 1);
        assertEquals(1, stats.getNumberSentClosed());
        assertEquals(1, stats.getNumberSentNotify());
        assertEquals(1, stats.getCountPerFormTableClosed().get("742-652"));
        assertEquals(1, stats.getCountPerFormTableNotify().get("742-653"));
        File[] files = toCms.listFiles();
        assertEquals(1, files.length);
        String text = new String(Files.readAllBytes(files[0].toPath()), "UTF-8");
        String today = new SimpleDateFormat("MMddyyyy").format(new Date());
        // Each line holds the form, today's date as MMddyyyy, the request id and the person
        // segment, then trailing fields: one empty for 650, one date for 652, two dates for 653.
        assertTrue(text, text.contains("742-650^" + today + "^402^" + PERSON_1 + "^\n"));
        assertTrue(text, text.contains("742-652^" + today + "^403^" + PERSON_1 + "01152024^\n"));
        assertTrue(text, text.contains("742-653^" + today + "^404^" + PERSON_1 + "01152024^01152025\n"));
        // one transmission log row a form number, the closed and the reminder letters' included
        for (String form : new String[] { "742-652", "742-653" }) {
            // Exactly one log row per form number must be tied to this file's name.
            assertEquals(form, 1, new JdbcTemplate(EsrContext.<DataSource>bean("dataSource")).queryForObject(
                    "select count(*) from COMMS_TRANS_BY_FORM_NUMBER f join COMMS_TRANS_LOG l on l.COMMS_TRANS_LOG_ID = f.COMMS_TRANS_LOG_ID"
                            + " where l.FILE_NAME = ? and f.FORM_NUMBER = ?", Integer.class, files[0].getName(), form).intValue());
        }
        // Three bulletins go out on the first run.
        assertEquals(mailsBefore + 3, mails.size());

        // The sent request's dupe check holds its own id, and its log entry keeps the extract line
        // it was sent as.
        AacLetterRequest sent = requestDAO.findAacLetterRequestById(new BigDecimal(413));
        assertEquals("413", sent.getCommsPrintRequestDupeCheck());
        assertStatus(ComMailingStatusType.SENT_TO_PRINT_VENDOR, sent.getCommsLogEntry());
        assertTrue(sent.getCommsLogEntry().getLogXML().startsWith("742-653^"));
        // The cancelled request keeps the dupe check 405 and the cancelled status, so the extract
        // did not touch it.
        AacLetterRequest cancelled = requestDAO.findAacLetterRequestById(new BigDecimal(414));
        assertEquals("405", cancelled.getCommsPrintRequestDupeCheck());
        assertStatus(ComMailingStatusType.CANCEL_BY_HEC, cancelled.getCommsLogEntry());

        // Nothing is left to send: the empty file is deleted and no bulletin goes out.
        process.execute(null);
        assertEquals(0, process.origStats.getNumberSentPending());
        // ToCMS still holds one file, and the root holds only ToCMS, so the empty output of this
        // run was removed.
        assertEquals(1, toCms.listFiles().length);
        assertEquals(1, folder.getRoot().listFiles().length);
        assertEquals(mailsBefore + 3, mails.size());

        // A query that fails, as on a database error, fails the run.
        String queryName = process.getQueryDetail().getQuery().getQueryName();
        // An unknown query name makes the query fail; the finally block restores the name because
        // the bean is shared through the context.
        process.getQueryDetail().getQuery().setQueryName("plcMailExtractQuery_unknown");
        try {
            assertEquals(1, process.execute(null).getExceptionData().size());
        } finally {
            process.getQueryDetail().getQuery().setQueryName(queryName);
        }
    }

    /**
     * Compares codes of the entry's latest mailing status, not the objects.
     */
    private void assertStatus(ComMailingStatusType.Code status, CommsLogEntry entry) {
        assertEquals(status.getCode(), entry.getLatestMailingStatus().getMailingStatus().getCode());
    }
}
