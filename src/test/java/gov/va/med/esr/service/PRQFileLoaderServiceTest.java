/*
 * Writes PRQ files into the loader's folder, loads them by name and checks the CCN service log
 * with SQL through the generic DAO. For a known ICN the test expects a solicited entry for person
 * 301, filled from the person's seeded data, and a second load must not add a second such entry.
 * An unknown ICN must end the load with an error and add no rows.
 */
package gov.va.med.esr.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import gov.va.med.esr.EsrContext;
import gov.va.med.esr.service.impl.PRQFileLoaderServiceImpl;
import gov.va.med.fw.persistent.DAOOperations;
import gov.va.med.fw.service.ServiceException;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * Loads PRQ files from the configured folder through the loader bean.
 */
public class PRQFileLoaderServiceTest {

    private final PRQFileLoaderServiceImpl service = EsrContext.bean("prqFileLoaderService");

    private final DAOOperations dao = EsrContext.bean("genericDAO");

    @Test
    public void logsASolicitedTransmissionForEachIcn() throws Exception {
        service.loadPRQFile(write("ok.prq", "0000003000000301V300301000000^ABC\n"), "ABC");
        List row = dao.executeSQLQuery("select s.FIRST_NAME, s.CELL_PHONE, s.RESIDENTIAL_ADDRESS_H_ID, s.MAILING_ADDRESS_H_ID,"
                + " s.TRANSMISSION_STTYPE_ID, s.NOT_ENROLLED_ES from CCN_SERVICE_LOG s where s.PERSON_ID = 301 and s.TRANSMISSION_TYPE_ID = 2"
                + " and s.COMMENTS = 'Updated CC Eligibility and Demographic Information'");
        // The expected row carries the seeded first name, the cell phone and the residential and
        // mailing address ids, plus a status id and the flag N.
        assertEquals("[MARY, (207) 555-0301, 301, 302, 2000590, N]", Arrays.toString((Object[]) row.get(0)));
        // a second request updates the entry not yet sent
        service.loadPRQFile("ok.prq", "ABC");
        // Exactly one row with this status and type exists after both loads.
        assertEquals(1, dao.executeSQLQuery("select 1 from CCN_SERVICE_LOG where PERSON_ID = 301 and TRANSMISSION_STTYPE_ID = 2000590"
                + " and TRANSMISSION_TYPE_ID = 2").size());
    }

    @Test
    public void anUnknownIcnStopsTheFile() throws Exception {
        int entries = count();
        try {
            service.loadPRQFile(write("unknown.prq", "0000009999999999V999999000000^X\n"), "ABC");
            fail();
        } catch (ServiceException expected) {
            // The error message is expected to say the ICN was not found.
            assertTrue(expected.getMessage().contains("not found"));
        }
        // The log's row count is unchanged, so nothing from the failed file was kept.
        assertEquals(entries, count());
    }

    private String write(String name, String content) throws Exception {
        File file = new File(service.getPrqFileDirectory(), name);
        // Creates the folder if it is missing and overwrites any file of the same name. It returns
        // the bare name, which is what loadPRQFile takes.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), content.getBytes());
        return name;
    }

    /**
     * The count comes back as a Number, since its exact type depends on the JDBC driver.
     */
    private int count() throws Exception {
        return ((Number) dao.executeSQLQuery("select count(*) from CCN_SERVICE_LOG").get(0)).intValue();
    }
}
