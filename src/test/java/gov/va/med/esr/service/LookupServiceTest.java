/*
 * Reads seeded lookups in two ways: through typed finders and through the generic getByCode, keyed
 * by class. It also checks the two exceptions: one for a code with no row, and one for a class the
 * service has no DAO for.
 */
package gov.va.med.esr.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import gov.va.med.esr.EsrContext;
import gov.va.med.esr.common.model.lookup.VCAdminStatusType;
import gov.va.med.esr.common.model.person.Person;

import java.math.BigDecimal;

import org.junit.Test;

/**
 * Reads seeded lookups through the lookup service bean.
 */
public class LookupServiceTest {

    private final LookupService lookupService = EsrContext.bean("lookupService");

    @Test
    public void findsLookupsByCodeAndAllOfAType() throws Exception {
        VCAdminStatusType sent = lookupService.getVCAdminStatusTypeByCode(VCAdminStatusType.CODE_SENT.getCode());
        assertEquals("SENT", sent.getName());
        // The generic finder takes the code constant itself and returns a value equal to the one
        // from the typed finder.
        assertEquals(sent, lookupService.getByCode(VCAdminStatusType.class, VCAdminStatusType.CODE_SENT));
        // This count matches the seeded address change sources, so adding a seed row changes it.
        assertEquals(9, lookupService.getAllAddressChangeSources().size());
        // A blank code gives null, unlike the unknown code in unknownCodeIsRejected, which throws.
        assertNull(lookupService.getByCode(VCAdminStatusType.class, " "));
    }

    @Test
    public void findsFacilityCountyAndStateThroughTheirDAOs() throws Exception {
        assertEquals("500", lookupService.getVAFacilityById(new BigDecimal(2)).getCode());
        assertEquals("167", lookupService.getCountyByCountyNameAndStateCode("Sangamon", "IL").getCode());
        // A county matches on both name and state code, so the same name under another state finds
        // nothing.
        assertNull(lookupService.getCountyByCountyNameAndStateCode("Sangamon", "TX"));
        assertEquals("IL", lookupService.getStateByName("Illinois").getCode());
        // No procedures are seeded, so the result is an empty collection rather than null.
        assertTrue(lookupService.getAllProcedures().isEmpty());
    }

    @Test(expected = UnknownLookupCodeException.class)
    public void unknownCodeIsRejected() throws Exception {
        lookupService.getVCAdminStatusTypeByCode("99");
    }

    @Test
    public void unmappedTypeIsRejected() throws Exception {
        try {
            lookupService.getByCode(Person.class, "1");
            fail();
        } catch (UnknownLookupTypeException expected) {
            // no DAO in the lookup service's map serves the type
        }
    }
}
