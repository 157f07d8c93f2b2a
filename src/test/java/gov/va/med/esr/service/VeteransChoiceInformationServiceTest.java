/*
 * Runs the Veterans Choice service implementation against the test database in three tests. The
 * first reads the records and VC eligibility history of person 302. The second checks the status
 * columns written when persons are marked as sent to the VC and CCN contractors. The third feeds
 * an HTTP acknowledgement, an initial response and a process response for document DOC-301 and
 * checks the contractor response rows they leave. Each expected value is read back with plain SQL
 * through the generic DAO, so the assertions check stored columns rather than the service's own
 * objects.
 */
package gov.va.med.esr.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import gov.va.med.esr.EsrContext;
import gov.va.med.esr.common.model.CommonEntityKeyFactory;
import gov.va.med.esr.common.model.person.Person;
import gov.va.med.esr.common.model.person.VcEligibility;
import gov.va.med.esr.service.impl.ChangeEvent;
import gov.va.med.esr.service.impl.HistoricalInfo;
import gov.va.med.esr.service.impl.VeteransChoiceInformationServiceImpl;
import gov.va.med.fw.persistent.DAOOperations;
import gov.va.med.fw.service.ServiceException;

import java.io.File;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.TreeSet;

import org.junit.Test;

/**
 * Reads the Veterans Choice records and history of person 302, updates VC and CCN statuses, and
 * records the DAS responses to the file DOC-301 that holds the entries 301 (person 301) and 302
 * (person 302).
 */
public class VeteransChoiceInformationServiceTest {

    /**
     * EsrContext.bean takes its return type from this field, so the bean registered under this
     * name must be an instance of the implementation class, or the assignment fails with a
     * ClassCastException.
     */
    private final VeteransChoiceInformationServiceImpl service = EsrContext.bean("veteransChoiceInformationService");

    /**
     * Used by the two helpers at the end, which run raw SQL and return column values.
     */
    private final DAOOperations dao = EsrContext.bean("genericDAO");

    @Test
    public void fetchesTheRecordsAndTheVcDeterminationHistoryOfAPerson() throws Exception {
        PersonService persons = EsrContext.bean("personService");
        // Person 302 is looked up by VPID; each fetch below takes this person, and the history
        // lookup takes its entity key.
        Person person = persons.getPersonWithoutIdentityTraits(
                CommonEntityKeyFactory.createVPIDEntityKey("0000003000000302V300302000000"));
        assertEquals(302, service.fetchGeocodeTransmitRecord(person).getIdentifier().intValue());
        assertEquals(302, service.fetchWaittimeRecord(person).getIdentifier().intValue());
        assertEquals(1, service.fetchAllWaittimeRecords(person).size());
        assertEquals(1, service.fetchAllActiveaggRecords(person).size());
        assertEquals(2, service.fetchVCChangeTimeLog(person).size());

        // The raw TreeSet orders the change events by their natural ordering, so last() picks the
        // latest change; ChangeEvent must be Comparable, or adding them throws a
        // ClassCastException.
        TreeSet changes = new TreeSet(service.getVCDeterminationHistoryChangeTimes(person.getEntityKey()));
        HistoricalInfo info = service.getVCDeterminationHistoryByChangeTime((ChangeEvent) changes.last());
        // The latest change moved the VC eligibility status from code E in the previous version to
        // X in the current one.
        assertEquals("X", ((VcEligibility) info.getCurrentVersion()).getVceStatusType().getCode());
        assertEquals("E", ((VcEligibility) info.getPreviousVersion()).getVceStatusType().getCode());
    }

    @Test
    public void marksPersonsSentToTheVcAndCcnContractors() throws Exception {
        // updateStatus takes the VC admin ids as strings; afterwards row 302 of VCADMIN must carry
        // status type 2000588.
        service.updateStatus(Arrays.asList("302"));
        assertEquals(2000588, number("select VCADMISTATUS_TYPE_ID from VCADMIN where VCADMIN_ID = 302"));
        // This call takes a list of BigDecimal ids, the file transfer id as the text "300" and a
        // flag. Service log row 300 must then carry transmission status 2000591 and point at file
        // transfer 300.
        service.updateCCNStatus(Arrays.asList(new BigDecimal(302)), "300", true);
        assertEquals(2000591, number("select TRANSMISSION_STTYPE_ID from CCN_SERVICE_LOG where CCN_SERVICE_LOG_ID = 300"));
        assertEquals(300, number("select CCN_FILETRANSFER_ID from CCN_SERVICE_LOG where CCN_SERVICE_LOG_ID = 300"));
    }

    @Test
    public void recordsTheDasResponsesAndTheErrorFile() throws Exception {
        // The FAILURE acknowledgement is stored on the file transfer row that is found by its
        // DOC_REF.
        service.processDASHTTPAck("DOC-301", "FAILURE", "20200604");
        assertEquals(2000593, number("select VCADMISTATUS_TYPE_ID from CCN_FILETRANSFER where DOC_REF = 'DOC-301'"));

        // The contractors arrive as one comma-separated string with the prefixes CCN_ and
        // National_, but the rows are matched on the bare codes ABC and XYZ. Two entries times two
        // contractors gives the four rows, all at status 2000592.
        service.processDASInitialResponse("DOC-301", "SUCCESS", "20200604", "CCN_ABC, National_XYZ");
        assertEquals("[2000592, 2000592, 2000592, 2000592]", statuses("('ABC', 'XYZ')"));

        // person 302 failed at ABC; ABC's other entry succeeded
        File errors = new File(service.getIncomingFileDirectory(), "errors-301.txt");
        // mkdirs creates the incoming directory if it is missing, so the write below does not fail
        // on a fresh build.
        errors.getParentFile().mkdirs();
        Files.write(errors.toPath(), "302\n".getBytes());
        // Only the file name is passed, so the file is looked for in the incoming directory.
        // Sorted by service log id, ABC's entry 301 gets 2000594 and entry 302, the person listed
        // in the file, gets 2000595. Both XYZ rows keep 2000592.
        service.processDASProcessResponse("DOC-301", "FAILURE", "20200605", "CCN_ABC", errors.getName());
        assertEquals("[2000594, 2000595]", statuses("('ABC')"));
        assertEquals("[2000592, 2000592]", statuses("('XYZ')"));

        try {
            // fail() is reached only if loadErrorFile returns normally, which would mean a name
            // climbing out with ../ had been accepted.
            service.loadErrorFile("ABC", "DOC-301", "20200605", "2000595", "failed", "../errors-301.txt");
            fail();
        } catch (ServiceException expected) {
            // outside the incoming folder
        }
    }

    private int number(String sql) throws Exception {
        // Returns the first column of the first row as an int, accepting any numeric column type
        // through Number. An empty result throws an IndexOutOfBoundsException rather than failing
        // an assertion.
        return ((Number) dao.executeSQLQuery(sql).get(0)).intValue();
    }

    /** The statuses of the responses of the contractors to DOC-301, by entry. */
    private String statuses(String contractors) throws Exception {
        // The contractor list is pasted into the SQL as a parenthesised literal such as ('ABC',
        // 'XYZ'). Ordering by service log id and then by code keeps the printed list stable: 301
        // ABC, 301 XYZ, 302 ABC, 302 XYZ.
        return dao.executeSQLQuery("select r.VCADMINSTATUS_TYPE_ID from CCN_RECEIVED_SERVICE_LOG r"
                + " join CCN_CONTRACTOR c on c.CCN_CONTRACTOR_ID = r.CCN_CONTRACTOR_ID"
                + " where r.CCN_SERVICE_LOG_ID in (301, 302) and c.CCN_CODE in " + contractors
                + " order by r.CCN_SERVICE_LOG_ID, c.CCN_CODE").toString();
    }
}
