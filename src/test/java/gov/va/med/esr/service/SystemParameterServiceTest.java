package gov.va.med.esr.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import gov.va.med.esr.EsrContext;

import java.text.SimpleDateFormat;

import org.junit.Test;

/**
 * Reads the seeded system parameters: a switch as text and as a flag, and a date.
 */
public class SystemParameterServiceTest {

    private final SystemParameterService service = EsrContext.bean("systemParameterService");

    @Test
    public void readsSwitchesAndDates() throws Exception {
        assertEquals("Y", service.getCCNEnabled());
        assertFalse(service.getDODIndicator());
        assertEquals("2015-01-01", new SimpleDateFormat("yyyy-MM-dd").format(service.getVFAStartDate()));
    }
}
