/*
 * Exercises the contact-information rule service on persons read through the person service and on
 * bare persons built with only an identifier. Phones and e-mails from the UI replace the on-file
 * set, while a phone from a message replaces a stored one only when its change date is newer.
 * Incoming addresses get their county and country filled in from the zip code. A new address for a
 * person with a rejected pending letter leads to letter-trigger rule data, read back with
 * ruleData. An insurance address is copied into the on-file policy with the matching identifier.
 * Notifications are counted through the messaging bean's sent-events list, and transactions are
 * opened and ended by hand through the Spring transaction manager.
 */
package gov.va.med.esr.common.rule.service.impl;

import static gov.va.med.esr.service.impl.CommsLogServiceTest.ruleData;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import gov.va.med.esr.EsrContext;
import gov.va.med.esr.common.model.CommonEntityKeyFactory;
import gov.va.med.esr.common.model.insurance.PrivateInsurance;
import gov.va.med.esr.common.model.lookup.AddressType;
import gov.va.med.esr.common.model.lookup.PhoneType;
import gov.va.med.esr.common.model.party.Address;
import gov.va.med.esr.common.model.party.Email;
import gov.va.med.esr.common.model.party.Phone;
import gov.va.med.esr.common.model.person.Person;
import gov.va.med.esr.common.rule.data.CommsInputData;
import gov.va.med.esr.common.rule.service.ContactInfoRuleService;
import gov.va.med.esr.service.LookupService;
import gov.va.med.esr.service.PersonService;
import gov.va.med.esr.service.trigger.VistaMessagingStandIn;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.DefaultTransactionDefinition;

/**
 * The contact-information rules on persons 1 and 91 as stored (changes are not saved here) and on
 * persons made in the test: phones and e-mails from the UI and from messages, the address input
 * that the rule flow gets, and the letters a new letter address triggers.
 */
public class ContactInfoRuleServiceTest {

    private final ContactInfoRuleService service = EsrContext.bean("contactInfoRuleService");

    private final PersonService personService = EsrContext.bean("personService");

    private final LookupService lookupService = EsrContext.bean("lookupService");

    /**
     * The same list object is read throughout, so tests compare its size before and after and look
     * only at its growth.
     */
    private final List sent = EsrContext.<VistaMessagingStandIn>bean("vistaMessagingStandIn").getSentEvents();

    /**
     * Opens, commits and rolls back transactions so the test can tell when a notification is
     * counted.
     */
    private final PlatformTransactionManager transactions = EsrContext.bean("transactionManager");

    @Test
    public void phonesFromTheUiReplaceThoseOnFileAndNotifyVistaAfterEachCommit() throws Exception {
        // A bare person with a home phone already on file.
        Person onFile = person(501);
        onFile.addPhone(phone(PhoneType.CODE_HOME, "2175550100", null));
        int before = sent.size();
        Phone mobile = phone(PhoneType.CODE_MOBILE, "2175550199", null);
        TransactionStatus transaction = transactions.getTransaction(new DefaultTransactionDefinition());
        // Inside an open transaction the phone set is replaced, but the sent count stays unchanged
        // until the commit.
        service.managePhones(Collections.singleton(mobile), onFile);
        assertEquals(before, sent.size());
        transactions.commit(transaction);
        // After the commit the home phone is gone and only the mobile phone remains, stamped with
        // a change date, and one event has been counted.
        assertEquals(1, onFile.getPhones().size());
        assertEquals("2175550199", onFile.getMobilePhone().getPhoneNumber());
        assertTrue(onFile.getMobilePhone().getChangeDate() != null);
        assertEquals(before + 1, sent.size());

        // A rolled-back change is not sent; the next change on this thread is.
        transaction = transactions.getTransaction(new DefaultTransactionDefinition());
        service.managePhones(Collections.singleton(phone(PhoneType.CODE_MOBILE, "2175550198", null)), onFile);
        transactions.rollback(transaction);
        // No transaction is opened for this call, yet the assertion below counts its event.
        service.managePhones(Collections.singleton(phone(PhoneType.CODE_MOBILE, "2175550197", null)), onFile);
        assertEquals(before + 2, sent.size());
    }

    @Test
    public void aMessagePhoneWinsOnlyWhenNewer() throws Exception {
        Person onFile = personService.getPerson(CommonEntityKeyFactory.createPersonIdEntityKey("1"));
        Person incoming = person(1);
        // A change date at the epoch is older than the stored home phone, so the stored number
        // stays in its formatted form.
        incoming.addPhone(phone(PhoneType.CODE_HOME, "2175550111", new Date(0)));
        service.processPhones(incoming, onFile, null);
        assertEquals("(217) 555-0100", onFile.getHomePhone().getPhoneNumber());

        incoming.removeAllPhones();
        // With the current time as the change date the incoming number wins. The stored phone
        // keeps its identifier, so the value goes into the existing phone rather than replacing
        // it.
        incoming.addPhone(phone(PhoneType.CODE_HOME, "2175550111", new Date()));
        service.processPhones(incoming, onFile, null);
        assertEquals("2175550111", onFile.getHomePhone().getPhoneNumber());
        assertEquals(new BigDecimal(901), onFile.getHomePhone().getIdentifier());
    }

    @Test
    public void emailsFromTheUiReplaceThoseOnFileAndAnEmptySetClearsThem() throws Exception {
        Person onFile = personService.getPerson(CommonEntityKeyFactory.createPersonIdEntityKey("1"));
        Email email = new Email();
        email.setAddress("jq@example.org");
        // The UI set replaces the e-mails on file with the single one given.
        service.manageElectronicAddresses(Collections.singleton(email), onFile);
        assertEquals("jq@example.org", ((Email) onFile.getEmails().iterator().next()).getAddress());
        assertEquals(1, onFile.getEmails().size());
        // An empty set from a message clears every e-mail on file; the third argument is null.
        service.processElectronicAddresses(new HashSet(), onFile, null);
        assertTrue(onFile.getEmails().isEmpty());
    }

    @Test
    public void anIncomingAddressGetsItsCountyAndCountryFromTheZipCode() throws Exception {
        Person onFile = personService.getPerson(CommonEntityKeyFactory.createPersonIdEntityKey("91"));
        Address incoming = address(AddressType.CODE_PERMANENT_ADDRESS, "62701");
        // The last argument is true. County and country are written onto the incoming address
        // object itself.
        service.manageAddresses(Collections.singleton(incoming), onFile, true);
        assertEquals("SANGAMON", incoming.getCounty());
        assertEquals("USA", incoming.getCountry());
    }

    @Test
    public void aNewLetterAddressAfterARejectedPendingLetterTriggersTheLetters() throws Exception {
        Person onFile = personService.getPerson(CommonEntityKeyFactory.createPersonIdEntityKey("91"));
        // Person 91 as stored has a rejected pending letter, and a bare person has none.
        assertTrue(service.hasPendLetterRejectStatus(onFile));
        assertFalse(service.hasPendLetterRejectStatus(person(504)));
        Address incoming = address(AddressType.CODE_TEMPORARY_CORRESPONDENCE_ADDRESS, "62701");
        // Marked active before it is managed; the inactive case is covered in the next test.
        incoming.setActive(true);
        service.manageAddress(incoming, onFile);
        // The flow binds the on-file person itself as incoming data, under the use case name
        // asserted below.
        CommsInputData letters = ruleData("triggerAutomaticLettersRuleParameters");
        assertEquals("MANAGE_PENDING_APPLICATION", letters.getUseCaseName());
        assertSame(onFile, letters.getIncomingData());
    }

    @Test
    public void anInactiveTemporaryAddressWithoutOneOnFileIsSkipped() throws Exception {
        Address incoming = address(AddressType.CODE_TEMPORARY_CORRESPONDENCE_ADDRESS, "62701");
        // Never marked active, and the bare person has no temporary address, so the address is
        // skipped and its county stays null.
        service.processAddresses(Collections.singleton(incoming), person(502), null);
        assertNull(incoming.getCounty());
    }

    @Test
    public void anInsuranceAddressIsMergedIntoThePolicyOnFile() throws Exception {
        Person onFile = person(503);
        PrivateInsurance policy = new PrivateInsurance();
        policy.setIdentifier(new BigDecimal(7));
        // The on-file policy and the incoming one share an identifier, which is how the address
        // finds its target.
        onFile.getInsurances().add(policy);
        PrivateInsurance incoming = new PrivateInsurance();
        incoming.setIdentifier(new BigDecimal(7));
        incoming.setAddress(address(AddressType.CODE_PERMANENT_ADDRESS, "62701"));
        service.manageInsuranceAddresses(Collections.singleton(incoming), onFile);
        assertEquals("62701", policy.getAddress().getZipCode());
        // The values land in a separate address object on the policy, not in the incoming
        // instance.
        assertTrue(policy.getAddress() != incoming.getAddress());
    }

    /**
     * Carries only an identifier, with no stored data behind it.
     */
    private Person person(int id) {
        Person person = new Person();
        person.setIdentifier(new BigDecimal(id));
        return person;
    }

    /**
     * A phone of the type, with the change date that a site sends (null from the UI).
     */
    public static Phone phone(PhoneType.Code type, String number, Date changeDate) throws Exception {
        // The type is looked up through the context on every call, since a static method cannot
        // use the instance lookup field.
        Phone phone = new Phone();
        phone.setType((PhoneType) EsrContext.<LookupService>bean("lookupService").getByCode(PhoneType.class, type));
        phone.setPhoneNumber(number);
        phone.setChangeDate(changeDate);
        return phone;
    }

    /**
     * County and country are left unset; the zip-code test expects the service to fill them in.
     */
    private Address address(AddressType.Code type, String zipCode) throws Exception {
        Address address = new Address();
        address.setType((AddressType) lookupService.getByCode(AddressType.class, type));
        address.setLine1("1 ELM ST");
        address.setCity("SPRINGFIELD");
        address.setState("IL");
        address.setZipCode(zipCode);
        return address;
    }
}
