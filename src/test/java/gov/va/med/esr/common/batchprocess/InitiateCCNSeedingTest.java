/*
 * Runs the initiateCCNSeeding bean and checks its effect on CCN_SERVICE_LOG with raw SQL through
 * genericDAO. The first test does a full execute. It then checks that every person in
 * VCELIGIBILITY has a seeding row, and that a second run leaves person 301's row count unchanged.
 * The second test calls processData directly with its own context and two records: an empty record
 * and one with a negative identifier. It expects one success, one error and one new row.
 */
package gov.va.med.esr.common.batchprocess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import gov.va.med.esr.EsrContext;
import gov.va.med.esr.common.model.ccn.CCNServiceData;
import gov.va.med.esr.service.LookupService;
import gov.va.med.fw.batchprocess.DataProcessExecutionContext;
import gov.va.med.fw.batchprocess.ProcessStatistics;
import gov.va.med.fw.persistent.DAOOperations;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;

import org.junit.Test;

/**
 * Seeds the persons with a VC eligibility to CCN through the process bean.
 */
public class InitiateCCNSeedingTest {

    /**
     * Counts person 301's rows of transmission type id 1. The count is taken before and after a
     * run to tell whether rows were updated or inserted.
     */
    private static final String SEEDING_ROWS_OF_301 = "select count(*) from CCN_SERVICE_LOG where PERSON_ID = 301 and TRANSMISSION_TYPE_ID = 1";

    private final InitiateCCNSeeding process = EsrContext.bean("initiateCCNSeeding");

    private final DAOOperations dao = EsrContext.bean("genericDAO");

    @Test
    public void savesASeedingEntryForEachVcEligiblePerson() throws Exception {
        DataProcessExecutionContext context = process.execute(null);
        ProcessStatistics statistics = context.getProcessStatistics();
        // Only a lower bound on successes; the exact number depends on how many eligible persons
        // the data holds.
        assertTrue(statistics.getNumberOfSuccessfulRecords() >= 2);
        assertEquals(0, statistics.getNumberOfErrorRecords());
        // Anti-join counting VC-eligible persons with no type 1 row; zero means every one of them
        // was seeded.
        assertEquals(0, count("select count(*) from VCELIGIBILITY v where not exists (select 1 from CCN_SERVICE_LOG s"
                + " where s.PERSON_ID = v.PERSON_ID and s.TRANSMISSION_TYPE_ID = 1)"));
        // a second run updates the entries it made instead of adding others
        int rows = count(SEEDING_ROWS_OF_301);
        process.execute(null);
        assertEquals(rows, count(SEEDING_ROWS_OF_301));
    }

    @Test
    public void reseedsANegativeIdentifierAsANewRowAndCountsAFailingRecord() throws Exception {
        LookupService lookups = EsrContext.bean("lookupService");
        CCNServiceData reseed = new CCNServiceData();
        // With a negative identifier the record is saved as a new row; the rows + 1 check below
        // confirms an insert rather than an update.
        reseed.setIdentifier(new BigDecimal(-1));
        reseed.setPerson(new BigDecimal(301));
        reseed.setTransmissionType(lookups.getCCNTransmissionTypeByCode("IN"));
        reseed.setTransmissionStatusType(lookups.getCCNTransmissionStatusTypeByCode("4"));
        reseed.setTransmissionDate(new Date());
        int rows = count(SEEDING_ROWS_OF_301);

        // processData is called without execute, so the test must supply the context and the
        // ProcessStatistics it counts into.
        DataProcessExecutionContext context = new DataProcessExecutionContext();
        context.setProcessStatistics(new ProcessStatistics());
        // The blank CCNServiceData has no person or types; the assertions expect it to be the one
        // failure, recorded once in the exception data, while the reseed record succeeds.
        process.processData(context, Arrays.asList(new CCNServiceData(), reseed));

        assertEquals(1, context.getProcessStatistics().getNumberOfSuccessfulRecords());
        assertEquals(1, context.getProcessStatistics().getNumberOfErrorRecords());
        assertEquals(1, context.getExceptionData().size());
        assertEquals(rows + 1, count(SEEDING_ROWS_OF_301));
    }

    private int count(String sql) throws Exception {
        // Reads the single value of a count query as a Number, because the driver's numeric type
        // is not fixed.
        return ((Number) dao.executeSQLQuery(sql).get(0)).intValue();
    }
}
