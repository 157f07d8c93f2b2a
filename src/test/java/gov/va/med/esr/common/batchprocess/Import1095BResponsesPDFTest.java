/*
 * Runs the import1095BResponsesPDF batch bean against a temporary folder of PDF files for person
 * 1. It checks three things: the process statistics, which files are left in the folder, and the
 * correspondence read back through correspondenceService by form number. Each file name carries
 * the VPID, a form token and the tax year. The process uses these to attach a file to an existing
 * open 800 form or to a new 800A letter. The second test checks that an empty folder produces no
 * records and no exception data.
 */
package gov.va.med.esr.common.batchprocess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import gov.va.med.esr.EsrContext;
import gov.va.med.esr.common.model.comms.Correspondence;
import gov.va.med.esr.common.model.lookup.ComLetterTemplateType;
import gov.va.med.esr.common.model.lookup.CorrespondenceStatus;
import gov.va.med.esr.service.CorrespondenceService;
import gov.va.med.fw.batchprocess.DataProcessExecutionContext;

import java.io.File;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.xml.bind.DatatypeConverter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Imports a folder of returned PDFs for person 1, who has two seeded 1095-B forms without a
 * document and no letter.
 */
public class Import1095BResponsesPDFTest {

    /**
     * VPID of person 1, placed in the file names so the process can match each file to that
     * person.
     */
    private static final String VPID = "0000001000000001V123456000000";

    /**
     * JUnit creates a new folder before each test and deletes it afterwards, so files written by
     * one test never reach the other.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Shared bean from the context; every test sets its input location before calling execute,
     * because the location is state held on the bean.
     */
    private final Import1095BResponsesPDF process = EsrContext.bean("import1095BResponsesPDF");

    private final CorrespondenceService correspondenceService = EsrContext.bean("correspondenceService");

    @Test
    public void attachesToTheOldestOpenFormOrToANewLetterAndCountsBadFiles() throws Exception {
        // Form file expected to succeed; its bytes are returned so they can be compared with the
        // stored document later.
        byte[] form = write("CMS_" + VPID + "_A_B_1095_2016.pdf", "%PDF-1.4 form");
        // Letter file expected to succeed; with no open letter for the person, it must produce a
        // new 800A correspondence.
        byte[] letter = write("CMS_" + VPID + "_A_B_LTR_2016.pdf", "%PDF-1.4 letter");
        // Known VPID but an unknown form type: one of the three error records.
        write("CMS_" + VPID + "_1095_B_XYZ_2016.pdf", "%PDF unknown form type");
        // Well-formed name with a VPID that matches no person: the second error record.
        write("CMS_0000009999999999V999999000000_A_B_1095_2016.pdf", "%PDF unknown VPID");
        // Name that does not split into six parts: the third error, and the only failed file that
        // stays on disk.
        write("CMS_BAD_1095_2016.pdf", "%PDF name without six parts");
        // Not a listed input, so it counts in neither statistic and is left in place.
        write("notes.txt", "not listed");
        process.setInputFileLocation(folder.getRoot().getPath());

        // Expected totals: two successes from the form and letter files, three errors from the
        // files written just before.
        DataProcessExecutionContext context = process.execute(null);

        assertEquals(2, context.getProcessStatistics().getNumberOfSuccessfulRecords());
        assertEquals(3, context.getProcessStatistics().getNumberOfErrorRecords());
        // Processed and failed files are deleted; a name that does not parse stays, as do others.
        String[] left = folder.getRoot().list();
        // File.list returns names in no set order, so they are sorted before being compared with
        // the fixed string.
        Arrays.sort(left);
        assertEquals("[CMS_BAD_1095_2016.pdf, notes.txt]", Arrays.toString(left));

        // The older of the two seeded forms (id 2) takes the 1095 file; the other keeps none.
        for (Correspondence c : find(ComLetterTemplateType.FORM_NUMBER_800)) {
            if (c.getIdentifier().intValue() == 2) {
                // The stored document is the hex text of the file's bytes, so the expectation is
                // built with printHexBinary, not from the raw bytes.
                assertEquals(DatatypeConverter.printHexBinary(form), c.getCorrespondenceDocument().getDocumentFile());
                assertEquals("1095.pdf", c.getCorrespondenceDocument().getFileName());
                // Attaching a file to an existing form leaves that form's status unset.
                assertNull(c.getStatus());
            } else {
                assertNull(c.getCorrespondenceDocument());
            }
        }
        // No open letter: a new one is made, mailed by CMS, effective January 1 of the tax year.
        List<Correspondence> letters = find(ComLetterTemplateType.FORM_NUMBER_800A);
        assertEquals(1, letters.size());
        Correspondence created = letters.get(0);
        assertEquals(DatatypeConverter.printHexBinary(letter), created.getCorrespondenceDocument().getDocumentFile());
        assertEquals(CorrespondenceStatus.MAILED_BY_CMS.getCode(), created.getStatus().getCode());
        // The effective date comes from the year token "2016" at the end of the letter's file
        // name.
        assertEquals("2016-01-01", new SimpleDateFormat("yyyy-MM-dd").format(created.getEffectiveDate()));
        // The status date is set at run time, so only its presence is checked.
        assertNotNull(created.getStatusDate());
    }

    @Test
    public void emptyFolderCountsNothing() throws Exception {
        process.setInputFileLocation(folder.getRoot().getPath());
        DataProcessExecutionContext context = process.execute(null);
        // The total count covers both successes and errors, so zero here means no file was
        // considered at all.
        assertEquals(0, context.getProcessStatistics().getNumberOfTotalRecords());
        assertTrue(context.getExceptionData().isEmpty());
    }

    private byte[] write(String name, String content) throws Exception {
        // Encoded as US-ASCII so the returned bytes are exactly the bytes written to disk.
        byte[] bytes = content.getBytes("US-ASCII");
        Files.write(new File(folder.getRoot(), name).toPath(), bytes);
        return bytes;
    }

    private List<Correspondence> find(ComLetterTemplateType.Code formNumber) throws Exception {
        // All correspondence of person 1 (BigDecimal.ONE) for the one form number given.
        return correspondenceService.getPersonCorrespondence(BigDecimal.ONE, Collections.singletonList(formNumber));
    }
}
