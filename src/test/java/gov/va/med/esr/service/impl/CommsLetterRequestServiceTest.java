/*
 * Requests a 742-651 veteran letter for person 91 through the letter request service and checks
 * what was stored through the AAC letter request DAO. The checks cover the request and its log
 * entry, the duplicate check that blocks a second request, the cancellation that frees the unique
 * code, and a remail of another form. A second test checks the list of forms offered for manual
 * mailing. The unique code is the key on which duplicates are detected.
 */
package gov.va.med.esr.service.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import gov.va.med.esr.EsrContext;
import gov.va.med.esr.common.model.CommonEntityKeyFactory;
import gov.va.med.esr.common.model.comms.AacLetterRequest;
import gov.va.med.esr.common.model.comms.CommsTemplate;
import gov.va.med.esr.common.model.comms.CommsLogEntry;
import gov.va.med.esr.common.model.lookup.ComMailingStatusType;
import gov.va.med.esr.common.model.person.Person;
import gov.va.med.esr.common.persistent.comms.AacLetterRequestDAO;
import gov.va.med.esr.common.persistent.comms.PrintRequestDuplicationException;
import gov.va.med.esr.service.CommsLetterRequestService;
import gov.va.med.esr.service.LookupService;
import gov.va.med.esr.service.PersonService;
import gov.va.med.esr.service.trigger.LetterTrigger;
import gov.va.med.esr.service.trigger.LetterTriggerEvent;
import gov.va.med.esr.service.trigger.LetterTriggerIdentity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/**
 * Letter requests of person 91 for a 742-651 veteran letter: logged for the print vendor with the
 * letter address, requested once, found back, and requested again only once cancelled.
 */
public class CommsLetterRequestServiceTest {

    /**
     * Party id of person 91; also used to count the person's letter requests.
     */
    private static final BigDecimal PERSON_ID = new BigDecimal(91);

    /**
     * Dupe-check key expected for this person and form: the person id padded with zeros to 21
     * digits, the form number and V, separated by colons.
     */
    private static final String UNIQUE_CODE = "000000000000000000091:742-651:V";

    private final CommsLetterRequestService service = EsrContext.bean("commsLetterRequestService");

    private final AacLetterRequestDAO requestDAO = EsrContext.bean("aacLetterRequestDAO");

    @Test
    public void requestsALetterOnceUntilItIsCancelled() throws Exception {
        Person person = EsrContext.<PersonService>bean("personService").getPerson(
                CommonEntityKeyFactory.createPersonIdEntityKey(PERSON_ID));
        // The letter identity pairs the 742-651 template type with the veteran letter category.
        LetterTriggerIdentity letter = new LetterTriggerIdentity(EsrContext.<LookupService>bean("lookupService")
                .getComLetterTemplateTypeByCode("742-651"), LetterTrigger.CategoryType.VETERAN_LETTER);

        // A successful request returns a list of two empty lists, which the test treats as no
        // errors.
        List errors = service.requestAacLetter(person, letter, null, LetterTriggerEvent.MANUAL_MAIL, Boolean.FALSE);
        assertEquals(Arrays.asList(Collections.EMPTY_LIST, Collections.EMPTY_LIST), errors);
        AacLetterRequest request = requestDAO.findAacLetterRequestByUniqueCode(UNIQUE_CODE);
        CommsLogEntry entry = request.getCommsLogEntry();
        assertEquals("742-651", request.getCommsTemplateFormNumber());
        // The log entry shows the letter as sent to the print vendor, addressed to the veteran at
        // the seeded first address line, with trigger type 1 and a barcode.
        assertEquals(ComMailingStatusType.SEND_TO_PRINT_VENDOR.getCode(), entry.getLatestMailingStatus().getMailingStatus().getCode());
        assertEquals("Veteran", entry.getRecipient());
        assertEquals("7 PINE CT", entry.getAddress().getLine1());
        assertEquals("1", entry.getComMailingTriggerType().getCode());
        assertNotNull(entry.getBarcode());
        // The request is found again through its log entry id and through the party id, with
        // exactly one request for the person.
        assertEquals(request.getIdentifier(), ((AacLetterRequest) requestDAO.findAacLetterRequestsByLogId(entry.getIdentifier()).get(0)).getIdentifier());
        assertEquals(1, requestDAO.findAacLetterRequestByPartyId(PERSON_ID).size());

        // Repeating the same request returns null and stores nothing new.
        assertNull(service.requestAacLetter(person, letter, null, LetterTriggerEvent.MANUAL_MAIL, Boolean.FALSE));
        assertEquals(1, requestDAO.findAacLetterRequestByPartyId(PERSON_ID).size());
        // Inserting a request with the same dupe-check key straight through the DAO must throw
        // PrintRequestDuplicationException; fail() runs only if the insert succeeds.
        try {
            AacLetterRequest duplicate = new AacLetterRequest();
            duplicate.setCommsPrintRequestDupeCheck(UNIQUE_CODE);
            requestDAO.insert(duplicate);
            fail("A duplicate print request was saved");
        } catch (PrintRequestDuplicationException expected) {
        }

        // Cancelling replaces the request's dupe-check key with the log entry id string. That
        // frees the unique code, so a new request is stored and the person has two.
        assertEquals(Boolean.TRUE, service.cancelLetterRequest(entry));
        assertEquals(entry.getCommsLogIdString(), requestDAO.findAacLetterRequestById(request.getIdentifier()).getCommsPrintRequestDupeCheck());
        assertNotNull(service.requestAacLetter(person, letter, null, LetterTriggerEvent.MANUAL_MAIL, Boolean.FALSE));
        assertEquals(2, requestDAO.findAacLetterRequestByPartyId(PERSON_ID).size());

        // a remail of a letter that has no request yet, and breaks no rule, is requested
        LetterTriggerIdentity remail = new LetterTriggerIdentity(EsrContext.<LookupService>bean("lookupService")
                .getComLetterTemplateTypeByCode("742-650"), LetterTrigger.CategoryType.VETERAN_LETTER);
        // Form 742-650 has no request yet, so the remail call returns the same empty result and
        // stores a request under that form's unique code.
        assertEquals(Arrays.asList(Collections.EMPTY_LIST, Collections.EMPTY_LIST),
                service.requestAacLettermailremail(person, remail, null, LetterTriggerEvent.MANUAL_MAIL, Boolean.FALSE));
        assertNotNull(requestDAO.findAacLetterRequestByUniqueCode("000000000000000000091:742-650:V"));
    }

    @Test
    public void listsTheLettersForManualMailingInTheirFixedOrder() throws Exception {
        // Only the form numbers are collected, so the comparison ignores the other template
        // fields.
        List<String> forms = new ArrayList<String>();
        for (Object template : service.getAvailableLettersForMailing()) {
            forms.add(((CommsTemplate) template).getCommsTemplateFormNumber());
        }
        // The order is fixed rather than sorted: 742-640V comes between 742-640C and 742-640D.
        assertEquals(Arrays.asList("742-290", "742-291", "742-292", "742-293", "742-600C", "742-600D", "742-620A",
                "742-623C", "742-623D", "742-640B", "742-640C", "742-640V", "742-640D", "742-640G", "742-640H",
                "742-640I", "742-640K", "742-650", "742-651", "742-900", "742-901", "742-903"), forms);
    }
}
