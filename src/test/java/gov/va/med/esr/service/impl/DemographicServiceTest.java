/*
 * Exercises the demographic service on seeded persons 1 and 91. Contact details sent on a bare
 * Person carrying only identifier 91 are merged into the stored person, then read back through the
 * person service. Other tests read the letter address derived from stored addresses, compare a
 * comms log entry's address with it, and read stored change times and history.
 */
package gov.va.med.esr.service.impl;

import static gov.va.med.esr.common.rule.service.impl.ContactInfoRuleServiceTest.phone;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import gov.va.med.esr.EsrContext;
import gov.va.med.esr.common.model.CommonEntityKeyFactory;
import gov.va.med.esr.common.model.comms.CommsLogEntry;
import gov.va.med.esr.common.model.lookup.AddressType;
import gov.va.med.esr.common.model.lookup.PhoneType;
import gov.va.med.esr.common.model.party.Address;
import gov.va.med.esr.common.model.party.Email;
import gov.va.med.esr.common.model.person.Person;
import gov.va.med.esr.common.model.person.id.PersonIdEntityKey;
import gov.va.med.esr.service.DemographicService;
import gov.va.med.esr.service.LookupService;
import gov.va.med.esr.service.PersonService;
import gov.va.med.fw.service.ServiceException;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Iterator;

import org.junit.Test;

/**
 * Reads and updates the seeded addresses, phones and e-mails of persons 1 and 91 through the
 * demographic service.
 */
public class DemographicServiceTest {

    /**
     * Keys are built from the identifier as a string; person91 carries the same identifier as a
     * number.
     */
    private static final PersonIdEntityKey PERSON_1 = CommonEntityKeyFactory.createPersonIdEntityKey("1");

    private static final PersonIdEntityKey PERSON_91 = CommonEntityKeyFactory.createPersonIdEntityKey("91");

    private final DemographicService service = EsrContext.bean("demographicService");

    private final PersonService personService = EsrContext.bean("personService");

    @Test
    public void updatesContactInformationAndAnAddress() throws Exception {
        Person incoming = person91();
        // The change date is passed as null; the stored phone gets one filled in.
        incoming.addPhone(phone(PhoneType.CODE_MOBILE, "(217) 555-0999", null));
        Email email = new Email();
        email.setAddress("mary@example.org");
        incoming.addEmail(email);
        Address temporary = new Address();
        temporary.setType((AddressType) EsrContext.<LookupService>bean("lookupService").getByCode(AddressType.class, AddressType.CODE_TEMPORARY_CORRESPONDENCE_ADDRESS));
        temporary.setLine1("9 ELM ST");
        incoming.addAddress(temporary);
        // The incoming person has no permanent address, yet the stored person still has one
        // afterwards, so address types not sent are kept rather than removed.
        service.updateContactInformation(incoming);

        Person stored = personService.getPerson(PERSON_91);
        // Only the mobile phone sent here is stored.
        assertEquals(1, stored.getPhones().size());
        assertEquals("(217) 555-0999", stored.getMobilePhone().getPhoneNumber());
        assertTrue(stored.getMobilePhone().getChangeDate() != null);
        assertEquals("mary@example.org", ((Email) stored.getEmails().iterator().next()).getAddress());
        // Two addresses: the new temporary one and the kept permanent one.
        assertEquals(2, stored.getAddresses().size());

        Address permanent = Address.getAddressOfType(service.getPersonAddresses(PERSON_91), AddressType.CODE_PERMANENT_ADDRESS.getCode());
        permanent.setLine2("Apt 4");
        service.saveAddress(permanent);
        assertEquals("APT 4", Address.getAddressOfType(personService.getPerson(PERSON_91).getAddresses(),
                AddressType.CODE_PERMANENT_ADDRESS.getCode()).getLine2());
    }

    @Test
    public void aSitesNewerPhoneReplacesThatTypeAndKeepsTheOthers() throws Exception {
        Person entered = person91();
        entered.addPhone(phone(PhoneType.CODE_HOME, "2175550100", null));
        entered.addPhone(phone(PhoneType.CODE_MOBILE, "2175550101", null));
        entered.addPhone(phone(PhoneType.CODE_FAX, "2175550102", null));
        // Three phones of different types are stored first.
        service.updateContactInformation(entered);
        Person sent = person91();
        sent.addPhone(phone(PhoneType.CODE_HOME, "2175550777", new Date()));
        // The second person carries only a dated home phone and is passed with a null first
        // argument. Only the home number changes and the mobile and fax stay, so three phones
        // remain.
        service.processDemographicInformation(null, sent);

        Person stored = personService.getPerson(PERSON_91);
        assertEquals(3, stored.getPhones().size());
        assertEquals("2175550777", stored.getHomePhone().getPhoneNumber());
        assertEquals("2175550101", stored.getMobilePhone().getPhoneNumber());
    }

    @Test
    public void letterAddressIsTheCurrentTemporaryOrElseThePermanentAddress() throws Exception {
        Address letter = service.getLetterAddress(personService.getPerson(PERSON_1));
        assertEquals("100 MAIN ST", letter.getLine1());
        // The letter address has no identifier: it is a new copy, not the stored address itself.
        assertNull("a copy", letter.getIdentifier());
        // For person 91 the seeded addresses give "7 PINE CT".
        assertEquals("7 PINE CT", service.getLetterAddress(personService.getPerson(PERSON_91)).getLine1());
    }

    @Test
    public void updatedLetterAddressKeepsTheMailedAddressWhileItIsCurrent() throws Exception {
        CommsLogEntry entry = new CommsLogEntry();
        entry.setPersonId(new BigDecimal(1));
        entry.setAddress(service.getLetterAddress(personService.getPerson(PERSON_1)));
        // When the entry's address matches the current letter address, the same object comes back,
        // and the undeliverable-mail variant returns null.
        assertSame(entry.getAddress(), service.getUpdatedLetterAddress(entry));
        assertNull(service.getUndeliverableMailUpdatedLetterAddress(entry));

        Address old = new Address();
        old.setLine1("1 OLD RD");
        entry.setAddress(old);
        // An address that no longer matches makes both variants return the current letter address,
        // "100 MAIN ST".
        assertEquals("100 MAIN ST", service.getUpdatedLetterAddress(entry).getLine1());
        assertEquals("100 MAIN ST", service.getUndeliverableMailUpdatedLetterAddress(entry).getLine1());
    }

    @Test
    public void historyHasTheChangeDatesAndTheStoredPerson() throws Exception {
        // Seeded person 1 has two address changes, two demographic changes and no insurance
        // changes.
        assertEquals(2, service.getAddressHistoryChangeTimes(PERSON_1).size());
        assertEquals(2, service.getDemographicHistoryChangeTimes(PERSON_1).size());
        assertTrue(service.getInsuranceHistoryChangeTimes(PERSON_1).isEmpty());
        Iterator times = service.getAddressHistoryChangeTimes(PERSON_1).iterator();
        // A change time taken from the address history is passed to the insurance-history lookup,
        // whose current version is the stored person 1.
        Person version = (Person) service.getInsuranceHistoryByChangeTime((ChangeEvent) times.next()).getCurrentVersion();
        assertEquals(new BigDecimal(1), version.getIdentifier());
    }

    @Test
    public void unknownPersonFails() throws Exception {
        try {
            // No person 999 is stored.
            service.getPersonAddresses(CommonEntityKeyFactory.createPersonIdEntityKey("999"));
            fail();
        } catch (ServiceException e) {
            // The ServiceException message names the identifier that was not found.
            assertTrue(e.getMessage().contains("999"));
        }
    }

    private Person person91() {
        // Only this identifier ties the bare person handed to the services to stored person 91.
        Person person = new Person();
        person.setIdentifier(new BigDecimal(91));
        return person;
    }
}
