/*
 * Searches through the report PS delegate with criteria built by the criteria helper. One test
 * finds seeded person 201 by SSN and again by legal name, and gets empty results for an unmatched
 * name or SSN. The other inserts eleven PERSON_TRAITS rows that share one family name and expects
 * the search to throw MaxRecordsExceededException.
 */
package gov.va.med.esr.service.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import gov.va.med.esr.EsrContext;
import gov.va.med.esr.common.model.lookup.NameType;
import gov.va.med.esr.common.model.person.Name;
import gov.va.med.esr.common.model.person.SSN;
import gov.va.med.esr.service.LookupService;
import gov.va.med.esr.service.PSDelegateService;
import gov.va.med.esr.service.PersonIdentityTraits;
import gov.va.med.fw.persistent.MaxRecordsExceededException;

import java.util.Set;

import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The report PS delegate searches the person traits table through its generic DAO and answers
 * with the identity traits of the VPIDs found. Seeded person 201 is Jane A Doe, SSN 201201201.
 */
public class ReportPSDelegateServiceTest {

    private final PSDelegateService delegate = EsrContext.bean("reportPSDelegateService");

    private final LookupService lookups = EsrContext.bean("lookupService");

    @Test
    public void findsTheTraitsBySsnOrName() throws Exception {
        Set found = delegate.attendedSearch(criteria("201201201", null, null), false);
        assertEquals(1, found.size());
        PersonIdentityTraits jane = (PersonIdentityTraits) found.iterator().next();
        assertEquals("0000002010000201V201201000000 JANE", jane.getVpid().getVPID() + " " + jane.getLegalName().getGivenName());
        // Lower-case "jane" and "doe" still find her, so the name match does not depend on case.
        Set byName = delegate.attendedSearch(criteria(null, "jane", "doe"), false);
        assertEquals(jane.getVpid().getVPID(), ((PersonIdentityTraits) byName.iterator().next()).getVpid().getVPID());
        // A family name containing an apostrophe gives an empty set, not an error.
        assertTrue(delegate.attendedSearch(criteria(null, "Jane", "O'Doe"), false).isEmpty());
        assertTrue(delegate.attendedSearch(criteria("999999999", null, null), false).isEmpty());
    }

    @Test(expected = MaxRecordsExceededException.class)
    public void moreThanTenMatchesAreTooMany() throws Exception {
        JdbcTemplate jdbc = new JdbcTemplate(EsrContext.bean("dataSource"));
        // MERGE INTO ... KEY is an upsert keyed on PERSON_TRAITS_ID, so ids 9000 to 9010 with
        // VPIDs VPID0 to VPID10 are updated rather than duplicated if the rows already exist.
        for (int i = 0; i < 11; i++) {
            jdbc.update("MERGE INTO PERSON_TRAITS (PERSON_TRAITS_ID, VPID_VALUE, FAMILY_NAME) KEY (PERSON_TRAITS_ID) VALUES (?, ?, 'MANY')",
                    9000 + i, "VPID" + i);
        }
        // Eleven rows named MANY are one more than the ten the test name allows, so the search
        // must throw rather than return them.
        delegate.attendedSearch(criteria(null, null, "Many"), false);
    }

    /**
     * Sets the SSN only when ssnText is given, but always adds a legal name, even one with both
     * parts null as in the SSN searches. The name type is looked up by the LEGAL_NAME code through
     * the lookup service.
     */
    private PersonIdentityTraits criteria(String ssnText, String givenName, String familyName) throws Exception {
        PersonIdentityTraits criteria = new PersonIdentityTraits();
        if (ssnText != null) {
            SSN ssn = new SSN();
            ssn.setSsnText(ssnText);
            criteria.setSsn(ssn);
        }
        Name name = new Name();
        name.setType(lookups.getNameTypeByCode(NameType.LEGAL_NAME.getCode()));
        name.setGivenName(givenName);
        name.setFamilyName(familyName);
        criteria.addName(name);
        return criteria;
    }
}
