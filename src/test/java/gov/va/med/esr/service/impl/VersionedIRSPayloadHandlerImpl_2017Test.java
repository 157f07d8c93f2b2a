/*
 * Exercises the 2017 IRS payload handler taken from the context. buildRequestDataFile turns a list
 * of IRS1095B records into 1094-B/1095-B transmittal XML and adds the records it fails on to the
 * caller's error list. convertAllEntries and convertSingleEntry read the records back from that
 * XML. The batch, record and address helpers build every input. Each record has first name
 * "Jo#hn", SSN 123456789, DOB 19500101 and coverage in months 1 to 3, so the tests can check how
 * names, addresses, dates and months are cleaned and read back.
 */
package gov.va.med.esr.service.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import gov.va.med.esr.EsrContext;
import gov.va.med.esr.common.model.ee.IRS1095B;
import gov.va.med.esr.common.model.ee.MECPeriod;
import gov.va.med.esr.common.model.messaging.IrsTransmissionLogData;
import gov.va.med.esr.common.model.party.SimpleAddress;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import us.gov.treasury.irs.ext.aca.air.ty17.OtherCompletePersonNameType;

/**
 * Builds 1094-B/1095-B transmittals of a US record, a foreign record and a record without a coverage
 * period, and reads them back.
 */
public class VersionedIRSPayloadHandlerImpl_2017Test {

    private final VersionedIRSPayloadHandlerImpl_2017 handler = EsrContext.bean("versionedIRSPayloadHandler");

    @Test
    public void buildsTheOriginalTransmittalAndReadsItBack() throws Exception {
        List<IRS1095B> errors = new ArrayList<IRS1095B>();
        // With its MEC period nulled, this third record makes the handler hit a
        // NullPointerException. The handler puts that on the record's error text and lists the
        // record as an error instead of failing the whole file.
        IRS1095B noPeriod = record("Doe", address("1 Elm St", "Dover", "DE", null, null));
        noPeriod.setMecPeriod(null);
        IrsTransmissionLogData data = handler.buildRequestDataFile(batch(noPeriod), "O", "2017", null, errors);
        String xml = data.getRequestData();

        assertEquals(Arrays.asList(noPeriod), errors);
        assertTrue(noPeriod.getErrorText().contains("NullPointerException"));
        // Only the US and foreign records are attached, so the failed third record is left out of
        // the count of 2.
        assertTrue(xml.contains("Form1095BAttachedCnt>2<"));
        assertTrue(xml.contains("CorrectedInd>0<"));
        assertFalse(xml.contains("CorrectedRecordRecipientGrp"));
        // Letters, spaces and single hyphens are kept; "#" and "--" go.
        assertTrue(xml.contains("PersonFirstNm>John<"));
        assertTrue(xml.contains("PersonLastNm>SmithJones<"));
        // "12 Main St #4" comes out upper-cased and without the "#".
        assertTrue(xml.contains("AddressLine1Txt>12 MAIN ST 4<"));

        // Reading back turns DOB 19500101 into 1950-01-01, keeps the US state and zip+4, and
        // upper-cases the foreign country to FRANCE.
        List<IRS1095B> all = handler.convertAllEntries(xml);
        assertEquals(2, all.size());
        assertEquals("123456789", all.get(0).getSSN());
        assertEquals("1950-01-01", all.get(0).getDOB());
        assertEquals("IL", all.get(0).getAddress().getState());
        assertEquals("1234", all.get(0).getAddress().getZipPlus4());
        assertEquals("FRANCE", all.get(1).getAddress().getCountry());

        // Entry numbers start at 1 and follow the attached order: 1 is the US record, 2 the
        // foreign one, and 3 gives null because the failed record was never attached.
        IRS1095B first = handler.convertSingleEntry(data, 1);
        assertEquals("SPRINGFIELD", first.getAddress().getCity());
        // Months 1 to 3 were set; month 4 was never set and reads back as FALSE rather than
        // missing.
        assertEquals(Boolean.TRUE, first.getMecPeriod().getCoverageMonths().get("3"));
        assertEquals(Boolean.FALSE, first.getMecPeriod().getCoverageMonths().get("4"));
        assertEquals("75001", handler.convertSingleEntry(data, 2).getAddress().getPostalCode());
        assertNull(handler.convertSingleEntry(data, 3));
        // Null data still yields a record, one without an SSN, rather than null or an exception.
        assertNull(handler.convertSingleEntry(null, 1).getSSN());
    }

    @Test
    public void correctionNamesTheOriginalRecord() throws Exception {
        // Lower-case "c" still gives CorrectedInd 1. The original record id passed here is echoed
        // whole as CorrectedUniqueRecordId, and the recipient TIN is the record's SSN.
        String xml = handler.buildRequestDataFile(batch(), "c", "2017", "1095B-17-00000042|1|",
                new ArrayList<IRS1095B>()).getRequestData();
        assertTrue(xml.contains("CorrectedInd>1<"));
        assertTrue(xml.contains("CorrectedUniqueRecordId>1095B-17-00000042|1|<"));
        assertTrue(xml.contains("CorrectedRecRecipientTIN>123456789<"));
    }

    @Test
    public void badAddressFallsBackToTheIssuer() throws Exception {
        // State ZZ is not accepted, so the record's whole address is replaced; with only this
        // record in the batch, SPRINGFIELD can come only from the issuer's address.
        IRS1095B unknownState = record("Roe", address("5 Oak St", "Nowhere", "ZZ", "99999", "USA"));
        String xml = handler.buildRequestDataFile(new ArrayList<IRS1095B>(Arrays.asList(unknownState)), "O",
                "2017", null, new ArrayList<IRS1095B>()).getRequestData();
        assertEquals("SPRINGFIELD", handler.convertAllEntries(xml).get(0).getAddress().getCity());

        // a zip too short to cut to five characters takes the issuer's zip; the record stays
        List<IRS1095B> errors = new ArrayList<IRS1095B>();
        IRS1095B shortZip = record("Poe", address("7 Elm St", "Dover", "DE", "199", "USA"));
        xml = handler.buildRequestDataFile(new ArrayList<IRS1095B>(Arrays.asList(shortZip)), "O", "2017", null, errors)
                .getRequestData();
        // No error is recorded because only the zip is replaced, while the city DOVER is kept as
        // the read-back shows.
        assertEquals(0, errors.size());
        SimpleAddress read = handler.convertAllEntries(xml).get(0).getAddress();
        assertEquals("DOVER", read.getCity());
        assertEquals("20000", read.getZipCode());
    }

    @Test
    public void stripsRepeatedBadCharactersEscapesAndCuts() throws Exception {
        // The apostrophe and ampersand become XML entities, "---" collapses to one hyphen and "#"
        // is dropped. The 36-character middle name is cut to its first 29 characters.
        OtherCompletePersonNameType name = new OtherCompletePersonNameType();
        name.setPersonFirstNm("O'Neil & Sons");
        name.setPersonLastNm("A---B#C");
        name.setPersonMiddleNm("ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789");
        handler.stripBadCharsAndEscapeXmlChars(name);
        assertEquals("O&apos;Neil &amp; Sons", name.getPersonFirstNm());
        assertEquals("A-BC", name.getPersonLastNm());
        assertEquals("ABCDEFGHIJKLMNOPQRSTUVWXYZ012", name.getPersonMiddleNm());
    }

    /**
     * A US record and a foreign record, followed by the given ones.
     */
    private List<IRS1095B> batch(IRS1095B... more) {
        SimpleAddress us = address("12 Main St #4", "Springfield", "IL", "62701", "USA");
        us.setZipPlus4("1234");
        IRS1095B foreign = record("Martin", address("1 Rue Haute", "Paris", null, null, "France"));
        foreign.getAddress().setPostalCode("75001");
        // Copied into an ArrayList because the list from Arrays.asList is fixed-size and would
        // reject addAll. "Smith--Jones" loses its double hyphen and comes out as SmithJones.
        List<IRS1095B> batch = new ArrayList<IRS1095B>(Arrays.asList(record("Smith--Jones", us), foreign));
        batch.addAll(Arrays.asList(more));
        return batch;
    }

    private IRS1095B record(String lastName, SimpleAddress address) {
        IRS1095B record = new IRS1095B();
        // Every record gets this first name, so each built file shows the "#" removed as "John".
        record.setFirstName("Jo#hn");
        record.setLastName(lastName);
        record.setSSN("123456789");
        record.setDOB("19500101");
        record.setAddress(address);
        MECPeriod period = new MECPeriod();
        // Only months 1 to 3 are covered, which is why month 4 reads back as FALSE.
        for (String month : new String[] { "1", "2", "3" }) {
            period.getCoverageMonths().put(month, Boolean.TRUE);
        }
        record.setMecPeriod(period);
        return record;
    }

    /**
     * Zip+4 and postal code are left unset here; callers set them where a test needs them.
     */
    private SimpleAddress address(String line1, String city, String state, String zip, String country) {
        SimpleAddress address = new SimpleAddress();
        address.setLine1(line1);
        address.setCity(city);
        address.setState(state);
        address.setZipCode(zip);
        address.setCountry(country);
        return address;
    }
}
