/*
 * Checks the OHI loader with files in its own folder. load() writes caret-delimited lines there,
 * calls loadOHIFile with the file name and a user name, and always deletes the file afterwards.
 * The tests then fetch persons 105 and 106 again through the person service to see what was stored
 * as private insurance. Together they show the field positions, the upper-casing of the city, and
 * the mapping of relationship words to codes. They also show that a load stops at the first record
 * that fails, while earlier records stay saved.
 */
package gov.va.med.esr.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import gov.va.med.esr.EsrContext;
import gov.va.med.esr.common.model.CommonEntityKeyFactory;
import gov.va.med.esr.common.model.insurance.PrivateInsurance;
import gov.va.med.esr.common.model.person.Person;
import gov.va.med.esr.service.impl.OHIFileLoaderServiceImpl;
import gov.va.med.fw.service.ServiceException;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Iterator;

import org.apache.commons.io.FileUtils;
import org.junit.Test;

/**
 * OHI files written to the service's folder for seeded persons 105 and 106.
 */
public class OHIFileLoaderServiceTest {

    private static final String ICN_105 = "0000001050000105V105105000000";
    private static final String ICN_106 = "0000001060000106V106106000000";

    private final OHIFileLoaderServiceImpl service = EsrContext.bean("ohiFileLoaderService");

    @Test
    public void savesEachRecordAsPrivateInsuranceOfThePerson() throws Exception {
        // Both records are for the same person but carry different policy numbers, so they become
        // two insurances. The second record leaves its fax and several other fields empty and
        // gives a shorter, four-digit start value, and it still loads.
        load("ohi-105.txt",
                ICN_105 + "^105^Acme Health^1 Main St^Suite 2^^Albany^NY^12208^5185550100^5185550101^Acme Group^G-1^P-1^20230101^20231231^John Doe^self",
                ICN_105 + "^105^Beta Care^9 Elm St^^^Troy^NY^12180^5185550200^^Beta Group^G-2^P-2^2022^^Jane Doe^spouse");
        Person person = person("105");
        assertEquals(2, person.getInsurances().size());
        PrivateInsurance acme = policy(person, "P-1");
        assertEquals("Acme Health", acme.getCompanyName());
        // The city is stored in upper case, whatever case the file uses.
        assertEquals("ALBANY", acme.getAddress().getCity());
        assertEquals("12208", acme.getAddress().getZipCode());
        assertEquals("5185550100", acme.getBusinessPhone().getPhoneNumber());
        // The business phone and the fax get different phone type codes, taken from their position
        // in the record.
        assertEquals("2", acme.getBusinessPhone().getType().getCode());
        assertEquals("4", acme.getFax().getType().getCode());
        assertEquals("John Doe", acme.getSubscriber().getName());
        // The word self maps to code V, and spouse maps to S in the last assertion.
        assertEquals("V", acme.getSubscriber().getRelationship().getCode());
        assertEquals("20230101", acme.getPolicyEffectiveDate().toString());
        // The report site is set to HEC, and the user name passed to loadOHIFile is recorded as
        // the creator.
        assertEquals("HEC", acme.getReportSite().getCode());
        assertEquals("CCN1", acme.getCreatedBy().getName());
        assertEquals("S", policy(person, "P-2").getSubscriber().getRelationship().getCode());
    }

    @Test
    public void firstFailingRecordStopsTheRest() throws Exception {
        // The second record's relationship word is not one the loader maps. The load fails there:
        // the first record is kept and the third is never applied.
        try {
            load("ohi-106.txt",
                    ICN_106 + "^106^Acme Health^1 Main St^^^Albany^NY^12208^^^^^P-3^20230101^^Ann Roe^other",
                    ICN_106 + "^106^Acme Health^1 Main St^^^Albany^NY^12208^^^^^P-4^20230101^^Ann Roe^cousin",
                    ICN_106 + "^106^Acme Health^1 Main St^^^Albany^NY^12208^^^^^P-5^20230101^^Ann Roe^self");
            fail();
        } catch (ServiceException expected) {
            // The error message names the relationship word that was rejected.
            assertTrue(expected.getMessage().contains("cousin"));
        }
        Person person = person("106");
        assertEquals(1, person.getInsurances().size());
        // Only the policy from the first record is stored, and the word other maps to O.
        assertEquals("O", policy(person, "P-3").getSubscriber().getRelationship().getCode());
    }

    @Test(expected = ServiceException.class)
    public void missingFileIsRejected() throws Exception {
        // Asking for a file name that is not in the OHI folder makes the loader throw.
        service.loadOHIFile("no-such-file.txt", "CCN1");
    }

    /**
     * Writes the lines as UTF-8 and loads them by bare name. The finally block deletes the file
     * even if the load throws, so no file is left behind for another test.
     */
    private void load(String name, String... lines) throws Exception {
        File file = new File(service.getOhiFileDirectory(), name);
        FileUtils.writeLines(file, StandardCharsets.UTF_8.name(), Arrays.asList(lines));
        try {
            service.loadOHIFile(name, "CCN1");
        } finally {
            file.delete();
        }
    }

    /**
     * Fetches the person again so the assertions see what the loader stored.
     */
    private static Person person(String id) throws Exception {
        return ((PersonService) EsrContext.bean("personService")).getPerson(CommonEntityKeyFactory.createPersonIdEntityKey(id));
    }

    /**
     * Finds an insurance by policy number. Every insurance is cast to PrivateInsurance, so any
     * other kind would raise ClassCastException.
     */
    private static PrivateInsurance policy(Person person, String policyNumber) {
        for (Iterator i = person.getInsurances().iterator(); i.hasNext();) {
            PrivateInsurance policy = (PrivateInsurance) i.next();
            if (policyNumber.equals(policy.getPolicyNumber())) {
                return policy;
            }
        }
        // An absent policy fails the test here instead of returning null to the caller.
        throw new AssertionError("No policy " + policyNumber);
    }
}
