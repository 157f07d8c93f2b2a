package gov.va.med.esr.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import gov.va.med.esr.EsrContext;
import gov.va.med.esr.common.model.lookup.VCAdminStatusType;
import gov.va.med.esr.common.model.person.Person;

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
        assertEquals(sent, lookupService.getByCode(VCAdminStatusType.class, VCAdminStatusType.CODE_SENT));
        assertEquals(9, lookupService.getAllAddressChangeSources().size());
        assertNull(lookupService.getByCode(VCAdminStatusType.class, " "));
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
