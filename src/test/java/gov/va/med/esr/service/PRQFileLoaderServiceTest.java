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

import org.junit.Test;

/**
 * Loads PRQ files from the configured folder through the loader bean.
 */
public class PRQFileLoaderServiceTest {

    private final PRQFileLoaderServiceImpl service = EsrContext.bean("prqFileLoaderService");

    private final DAOOperations dao = EsrContext.bean("genericDAO");

    @Test
    public void anUnknownIcnStopsTheFile() throws Exception {
        int entries = count();
        try {
            service.loadPRQFile(write("unknown.prq", "0000009999999999V999999000000^X\n"), "ABC");
            fail();
        } catch (ServiceException expected) {
            assertTrue(expected.getMessage().contains("not found"));
        }
        assertEquals(entries, count());
    }

    private String write(String name, String content) throws Exception {
        File file = new File(service.getPrqFileDirectory(), name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), content.getBytes());
        return name;
    }

    private int count() throws Exception {
        return ((Number) dao.executeSQLQuery("select count(*) from CCN_SERVICE_LOG").get(0)).intValue();
    }
}
