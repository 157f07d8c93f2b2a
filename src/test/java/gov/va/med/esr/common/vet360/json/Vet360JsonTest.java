/*
 * Builds the JSON message types from stored person 1's contact data, serialises them with
 * Jackson's ObjectMapper, reads them back and checks field names and values in the tree. PersonBio
 * collects addresses, phones and e-mails. It also offers static helpers for UTC ISO 8601 dates,
 * for mapping status strings to MessageStatus and for looking up a change site from a source
 * system name. AddressBio and PhoneBio each wrap one model object. AddressBio refuses a temporary
 * correspondence address, and PhoneBio.validate throws IllegalArgumentException naming a missing
 * or wrong field.
 */
package gov.va.med.esr.common.vet360.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import gov.va.med.esr.EsrContext;
import gov.va.med.esr.common.infra.ImpreciseDate;
import gov.va.med.esr.common.model.CommonEntityKeyFactory;
import gov.va.med.esr.common.model.lookup.AddressType;
import gov.va.med.esr.common.model.lookup.MessageStatus;
import gov.va.med.esr.common.model.lookup.PhoneType;
import gov.va.med.esr.common.model.party.Address;
import gov.va.med.esr.common.model.party.Email;
import gov.va.med.esr.common.model.party.Phone;
import gov.va.med.esr.common.model.person.Person;
import gov.va.med.esr.common.model.security.ESRUserPrincipalImpl;
import gov.va.med.esr.service.LookupService;
import gov.va.med.esr.service.PersonService;
import gov.va.med.fw.service.ServiceException;

import java.util.Date;

import org.junit.Test;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * Vet360 messages: a person bio from person 1's permanent address, home phone and e-mail, its
 * JSON, the required fields, the ISO dates and the statuses of sync and acknowledgement messages.
 */
public class Vet360JsonTest {

    private final PersonService personService = EsrContext.bean("personService");

    private final LookupService lookupService = EsrContext.bean("lookupService");

    @Test
    public void personBioMessageSerialisesAndParsesBack() throws Exception {
        Person person = personService.getPerson(CommonEntityKeyFactory.createPersonIdEntityKey("1"));
        Phone phone = person.getHomePhone();
        // A modifying user is set on the phone and the e-mail before they are added, and its name
        // comes out as sourceSystemUser in the JSON.
        phone.setModifiedBy(new ESRUserPrincipalImpl("CLERK"));
        Email email = (Email) person.getEmails().iterator().next();
        email.setModifiedBy(new ESRUserPrincipalImpl("CLERK"));
        PersonBio bio = new PersonBio();
        // A new bio reports empty until something is added.
        assertTrue(bio.isEmpty());
        // Picks the permanent address out of the person's address set by its type code.
        bio.addAddress(Address.getAddressOfType(person.getAddresses(), AddressType.CODE_PERMANENT_ADDRESS.getCode()));
        bio.addPhone(phone);
        bio.addEmail(email);
        assertFalse(bio.isEmpty());
        Vet360PersonBioMessage message = new Vet360PersonBioMessage();
        message.setApp("PERSON_ADD");
        message.setTxAuditId("AUDIT-1");
        message.setData(bio);

        String json = new ObjectMapper().writeValueAsString(message);
        // The bio sits under data.bio in the JSON tree.
        JsonNode data = new ObjectMapper().readTree(json).get("data").get("bio");
        JsonNode address = data.get("addresses").get(0);
        // The permanent address is written with the CORRESPONDENCE purpose, the zip under zipCode5
        // and the county as a nested object.
        assertEquals("CORRESPONDENCE", address.get("addressPOU").asText());
        assertEquals("100 MAIN ST", address.get("addressLine1").asText());
        assertEquals("62701", address.get("zipCode5").asText());
        assertEquals("SANGAMON", address.get("county").get("countyName").asText());
        // The date is rendered in UTC ISO 8601 with a Z suffix.
        assertEquals("2020-01-01T00:00:00Z", address.get("sourceDate").asText());
        JsonNode telephone = data.get("telephones").get(0);
        assertEquals("HOME", telephone.get("phoneType").asText());
        // The stored formatted number is split into a three-digit area code and the remaining
        // seven digits.
        assertEquals("217", telephone.get("areaCode").asText());
        assertEquals("5550100", telephone.get("phoneNumber").asText());
        assertEquals("john.public@example.com", data.get("emails").get(0).get("emailAddressText").asText());
        assertEquals("CLERK", data.get("sourceSystemUser").asText());

        // Parsing the same string back restores the app, the phone type and the address line.
        Vet360PersonBioMessage parsed = Vet360PersonBioMessage.createObjectFromJSON(json);
        assertEquals("PERSON_ADD", parsed.getApp());
        assertEquals("HOME", parsed.getData().getBio().getTelephones().get(0).getPhoneType());
        assertEquals("100 MAIN ST", parsed.getData().getBio().getAddresses().get(0).getAddressLine1());
    }

    @Test
    public void onlyPermanentAndResidentialAddressesMakeAnAddressBio() throws Exception {
        Address temporary = new Address();
        temporary.setType((AddressType) lookupService.getByCode(AddressType.class, AddressType.CODE_TEMPORARY_CORRESPONDENCE_ADDRESS));
        try {
            // A temporary correspondence type makes the constructor throw with exactly this
            // message.
            new AddressBio(temporary);
            fail();
        } catch (Exception e) {
            assertEquals("incorrect address type", e.getMessage());
        }
    }

    @Test
    public void phoneValidationNeedsTheRequiredFieldsAndAKnownType() throws Exception {
        Phone phone = new Phone();
        phone.setType((PhoneType) lookupService.getByCode(PhoneType.class, PhoneType.CODE_MOBILE));
        // The trailing x12 becomes the extension field.
        phone.setPhoneNumber("217-555-0199 x12");
        phone.setModifiedBy(new ESRUserPrincipalImpl("CLERK"));
        PhoneBio bio = new PhoneBio(phone);
        assertEquals("MOBILE", bio.getPhoneType());
        assertEquals("12", bio.getPhoneNumberExt());
        // A bio built from a phone has no audit id until one is set, so validation fails on that.
        assertInvalid(bio, "TxAuditId is required.");
        bio.setTxAuditId("AUDIT-1");
        bio.validate();

        // Two digits are too short to yield an area code.
        phone.setPhoneNumber("21");
        assertInvalid(new PhoneBio(phone), "Area Code is required.");
        phone.setPhoneNumber("2175550199");
        // A type outside the accepted set fails with its code in the message, even when the other
        // fields are valid.
        phone.setType((PhoneType) lookupService.getByCode(PhoneType.class, PhoneType.CODE_TEMPORARY));
        PhoneBio temporary = new PhoneBio(phone);
        temporary.setTxAuditId("AUDIT-1");
        assertInvalid(temporary, "Incorrect PhoneType: TEMPORARY");
    }

    @Test
    public void datesAreIso8601InUtc() {
        // Epoch zero renders as the UTC epoch string and parses back to 0 ms, so no local time
        // zone offset is applied either way.
        assertEquals("1970-01-01T00:00:00Z", PersonBio.getISO8601DateString(new Date(0)));
        assertEquals(0L, PersonBio.getAsDate("1970-01-01T00:00:00Z").getTime());
        // A year-only imprecise date still renders, starting with that year; an empty one renders
        // as null.
        assertTrue(PersonBio.getISO8601DateString(new ImpreciseDate("1950")).startsWith("1950-"));
        assertNull(PersonBio.getISO8601DateString(new ImpreciseDate("")));
        assertNull(PersonBio.getAsDate(null));
    }

    @Test
    public void syncAndAcknowledgementStatusesMapToMessageStatus() throws Exception {
        Vet360SyncMessage sync = Vet360SyncMessage.createObjectFromJSON(
                "{\"app\":\"SYNC\",\"txAuditId\":\"AUDIT-1\",\"data\":{\"dateTime\":\"2020-01-01T00:00:00Z\",\"status\":\"COMPLETED_SUCCESS\"}}");
        assertEquals("AUDIT-1", sync.getTxAuditId());
        // COMPLETED_SUCCESS maps to COMPLETE, and RECEIVED maps to PENDING below.
        assertEquals(MessageStatus.COMPLETE, PersonBio.getMessageStatusCode(sync.getData().getStatus()));
        Vet360AcknowledgementMessage ack = Vet360AcknowledgementMessage.createObjectFromJSON(
                "{\"app\":\"ACK\",\"data\":{\"status\":\"RECEIVED\"},\"ackdata\":{\"httpresponsecode\":\"200\"}}");
        assertEquals(MessageStatus.PENDING, PersonBio.getMessageStatusCode(ack.getData().getStatus()));
        assertEquals("200", ack.getAckdata().getHttpresponsecode());
        // COMPLETED_NOOP and any unknown status both map to ERROR.
        assertEquals(MessageStatus.ERROR, PersonBio.getMessageStatusCode("COMPLETED_NOOP"));
        assertEquals(MessageStatus.ERROR, PersonBio.getMessageStatusCode("SOMETHING_ELSE"));
        try {
            // An unknown top-level property makes parsing throw ServiceException, whose message
            // begins with the Jackson exception class name.
            Vet360AcknowledgementMessage.createObjectFromJSON("{\"unknown\":1}");
            fail();
        } catch (ServiceException e) {
            assertTrue(e.getMessage().startsWith("JsonMappingException"));
        }
    }

    @Test
    public void sourceSystemsMapToSitesOfChange() throws Exception {
        // Source system names map to change-site lookup codes, and an unmapped name returns null.
        assertEquals("PERPRF", PersonBio.getChangeSite("VET360", lookupService).getCode());
        assertEquals("SELFSRC", PersonBio.getChangeSite("VETSGOV", lookupService).getCode());
        assertNull(PersonBio.getChangeSite("CORP", lookupService));
    }

    /**
     * Passes only when validate throws IllegalArgumentException with exactly this message; if
     * validate returns normally, the test fails.
     */
    private void assertInvalid(PhoneBio bio, String message) {
        try {
            bio.validate();
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals(message, e.getMessage());
        }
    }
}
