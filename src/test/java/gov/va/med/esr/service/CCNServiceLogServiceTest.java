/*
 * Runs the CCN service log service against seeded person 301. A one-row search first records how
 * many solicited entries the person has. The test then saves a new entry and reads it back by id,
 * by person and with the same criteria. The same criteria object is used for all three searches.
 * Each search writes its total and the resolved person id back into it, so the first search must
 * run before the save to give the baseline.
 */
package gov.va.med.esr.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import gov.va.med.esr.EsrContext;
import gov.va.med.esr.common.model.CommonEntityKeyFactory;
import gov.va.med.esr.common.model.ccn.CCNServiceLogEntry;
import gov.va.med.esr.common.model.ccn.CCNServiceSearchData;
import gov.va.med.esr.common.model.lookup.CCNTransmissionType;
import gov.va.med.esr.common.model.person.Person;

import java.util.Date;
import java.util.List;

import org.junit.Test;

/**
 * Logs a CCN transmission for person 301 and finds it by id, by person and by search criteria.
 */
public class CCNServiceLogServiceTest {

    private final CCNServiceLogService service = EsrContext.bean("ccnServiceLogService");

    private final LookupService lookups = EsrContext.bean("lookupService");

    @Test
    public void logsATransmissionAndFindsItByIdPersonAndCriteria() throws Exception {
        PersonService persons = EsrContext.bean("personService");
        Person person = persons.getPersonWithoutIdentityTraits(
                CommonEntityKeyFactory.createVPIDEntityKey("0000003000000301V300301000000"));
        // The same transmission type goes into the criteria and the new entry, so the saved entry
        // falls inside the search.
        CCNTransmissionType solicited = lookups.getCCNTransmissionTypeByCode(CCNTransmissionType.SOLICITED_TRANSMISSION.getCode());
        CCNServiceLogCriteria criteria = new CCNServiceLogCriteria();
        criteria.setIcn("0000003000000301V300301000000");
        criteria.setType(solicited);
        // With a page size of one, each search returns one row, but the total written back into
        // the criteria still counts every match.
        criteria.setNumberPerPage(1);
        service.search(criteria);
        int before = criteria.getTotalNumberOfEntries();

        CCNServiceLogEntry entry = new CCNServiceLogEntry();
        entry.setPerson(person);
        entry.setFirstName("MARY");
        entry.setLastName("CARE");
        entry.setTransmissionType(solicited);
        entry.setTransmissionStatusType(lookups.getCCNTransmissionStatusTypeByCode("4"));
        entry.setTransmissionDate(new Date());
        // Every later lookup uses the identifier that this save fills in on the entry.
        service.saveCCNServiceLogEntry(entry);

        CCNServiceLogEntry found = service.getCCNServiceLogEntryById(entry.getIdentifier());
        // The full name is built as the last name, a comma and a space, then the first name.
        assertEquals("CARE, MARY", found.getFullName());
        assertEquals(person.getIdentifier(), found.getPerson().getIdentifier());
        List byPerson = service.getServiceLogEntriesForPerson(person);
        // The new entry is expected first in the person's list, ahead of any seeded entries.
        assertEquals(entry.getIdentifier(), ((CCNServiceLogEntry) byPerson.get(0)).getIdentifier());

        // person 301's solicited transmissions, newest first, a page of one
        List page = service.search(criteria);
        assertEquals(1, page.size());
        assertEquals(entry.getIdentifier(), ((CCNServiceSearchData) page.get(0)).getIdentifier());
        // The total is exactly one above the baseline, and the search has also filled in the
        // person id from the ICN.
        assertEquals(before + 1, criteria.getTotalNumberOfEntries());
        assertEquals(person.getIdentifier(), criteria.getPersonId());
        // Page two holds the next match, so the seed must already have at least one solicited
        // entry for this ICN, and it must be older than the one just saved.
        criteria.setPageNumber(2);
        CCNServiceSearchData second = (CCNServiceSearchData) service.search(criteria).get(0);
        assertEquals("0000003000000301V300301000000", second.getIcn());
        assertTrue(second.getTransmissionDate().before(found.getTransmissionDate()));
    }
}
