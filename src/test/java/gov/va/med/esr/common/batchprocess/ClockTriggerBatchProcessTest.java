/*
 * Drives the clock trigger batch process through the shared application context. Its arguments are
 * days, hours, a VPID, a trigger name and a group. A valid run must move the seeded trigger's
 * start time. Bad arguments must record one exception and move nothing, and an unknown VPID or
 * trigger must record no rows. All the tests share one scheduler and one seeded trigger.
 */
package gov.va.med.esr.common.batchprocess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import gov.va.med.esr.EsrContext;
import gov.va.med.fw.batchprocess.DataProcessExecutionContext;

import java.util.Date;

import org.junit.Test;
import org.quartz.Scheduler;
import org.quartz.TriggerKey;

/**
 * Reschedules the seeded IP clock of person 1 through the process bean.
 */
public class ClockTriggerBatchProcessTest {

    private static final String VPID = "0000001000000001V123456000000";

    /**
     * The trigger name is person id 1 followed by the clock type, the same key layout
     * ScheduledTaskServiceImpl builds.
     */
    private static final TriggerKey KEY = new TriggerKey("1IP_4_DAY_CLOCK", "IP_CLOCK_GROUP");

    private final ClockTriggerBatchProcess process = EsrContext.bean("clockTriggerBatchProcess");

    private final Scheduler scheduler = EsrContext.bean("scheduler");

    @Test
    public void movesTheTriggerToNowPlusDaysAndHours() throws Exception {
        // Arguments "2" and "3" give (2 × 24 + 3) = 51 hours, or 183,600,000 ms after the time
        // taken just before the run.
        long expected = System.currentTimeMillis() + (2 * 24 + 3) * 3600000L;
        DataProcessExecutionContext context = process.execute(new String[] { "2", "3", VPID, "IP_4_DAY_CLOCK", "IP_CLOCK_GROUP" });
        Date start = scheduler.getTrigger(KEY).getStartTime();
        // A one-minute tolerance covers the time the run itself takes.
        assertTrue(Math.abs(start.getTime() - expected) < 60000);
        assertEquals(1, context.getProcessStatistics().getNumberOfSuccessfulRecords());
    }

    @Test
    public void rejectsWrongArgumentsAndMovesNothing() throws Exception {
        // Captured first so a move by any of the rejected calls below would show.
        Date before = scheduler.getTrigger(KEY).getStartTime();
        // Each case breaks one rule: only four arguments, 25 hours, a negative day count, and a
        // plain string instead of a String array.
        assertFailure(new String[] { "2", "3", VPID, "IP_4_DAY_CLOCK" }, "incorrect number of arguments");
        assertFailure(new String[] { "2", "25", VPID, "IP_4_DAY_CLOCK", "IP_CLOCK_GROUP" }, "out of range");
        assertFailure(new String[] { "-1", "3", VPID, "IP_4_DAY_CLOCK", "IP_CLOCK_GROUP" }, "less than zero");
        assertFailure("2", "not String[]");
        assertEquals(before, scheduler.getTrigger(KEY).getStartTime());
    }

    @Test
    public void unknownVpidOrTriggerCountsNothing() throws Exception {
        // This VPID is not seeded, so no record is counted.
        DataProcessExecutionContext context = process.execute(new String[] { "2", "3", "0000009999999999V999999000000", "IP_4_DAY_CLOCK", "IP_CLOCK_GROUP" });
        assertEquals(0, context.getProcessStatistics().getNumberOfTotalRecords());
        // The person exists, but no trigger of this name is scheduled for them.
        context = process.execute(new String[] { "2", "3", VPID, "IP_30_DAY_CLOCK", "IP_CLOCK_GROUP" });
        assertEquals(0, context.getProcessStatistics().getNumberOfTotalRecords());
    }

    /**
     * Each rejected call must leave exactly one exception entry whose text holds the expected
     * message.
     */
    private void assertFailure(Object arguments, String message) {
        DataProcessExecutionContext context = process.execute(arguments);
        assertEquals(1, context.getExceptionData().size());
        assertTrue(context.getExceptionData().get(0).toString().contains(message));
    }
}
