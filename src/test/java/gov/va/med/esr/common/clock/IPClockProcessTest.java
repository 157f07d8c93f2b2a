/*
 * Checks that IP clock events for person 1 reach the triggerAutomaticLettersRuleParameters rule
 * input, which is read back through CommsLogServiceTest.ruleData. The first test fires a Quartz
 * trigger for the stored job and polls until the rule input carries this trigger's description.
 * The second test calls ipClockProcess.execute directly with a clock data map and a subject. The
 * third expects a NullPointerException for a clock type the process has no operation for.
 */
package gov.va.med.esr.common.clock;

import static gov.va.med.esr.service.impl.CommsLogServiceTest.ruleData;
import static org.junit.Assert.assertEquals;

import gov.va.med.esr.EsrContext;
import gov.va.med.esr.common.model.person.Person;
import gov.va.med.esr.common.rule.data.CommsInputData;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.quartz.JobKey;
import org.quartz.Scheduler;
import org.quartz.Trigger;
import org.quartz.TriggerBuilder;

/**
 * Fired IP clocks of person 1 reach the communications log through the IP clock process: the
 * letter rules get the person and the clock type.
 */
public class IPClockProcessTest {

    /**
     * Name of the rule parameters whose last input ruleData returns.
     */
    private static final String LETTER_RULES = "triggerAutomaticLettersRuleParameters";

    @Test
    public void aFiredTriggerOfTheSeededClockSendsItsPendingLetters() throws Exception {
        Scheduler scheduler = EsrContext.bean("scheduler");
        // A new trigger for the existing job 1IP_4_DAY_CLOCK. Its description becomes the letter
        // subject, which lets the poll tell this firing apart from earlier rule input.
        Trigger trigger = TriggerBuilder.newTrigger().withIdentity("1IP_4_DAY_CLOCK_NOW", "IP_CLOCK_GROUP")
                .withDescription("IP 4-day clock fired by the test").forJob(new JobKey("1IP_4_DAY_CLOCK", "IP_CLOCK_GROUP"))
                .startNow().build();
        scheduler.scheduleJob(trigger);
        // The scheduler must be started for the trigger to fire. The finally block puts it back on
        // standby rather than shutting it down, because the bean is shared.
        scheduler.start();
        try {
            // Polls up to 100 times at 100 ms, about 10 seconds, then falls through to the
            // asserts, which fail if the job never ran.
            for (int i = 0; i < 100 && !isSubject(trigger.getDescription()); i++) {
                Thread.sleep(100);
            }
        } finally {
            scheduler.standby();
        }
        CommsInputData data = ruleData(LETTER_RULES);
        assertEquals(trigger.getDescription(), data.getSubject());
        assertEquals(Clock.Type.IP_4_DAY_CLOCK, data.getFiredClockType());
        assertEquals(BigDecimal.ONE, ((Person) data.getIncomingData()).getIdentifier());
    }

    @Test
    public void theClosingAndReminderClocksReachTheirOperations() throws Exception {
        IPClockProcess process = EsrContext.bean("ipClockProcess");
        // The second argument becomes the subject of the letter rule input.
        process.execute(clock(Clock.Type.IP_365_DAY_CLOCK), "Close the application");
        assertEquals(Clock.Type.IP_365_DAY_CLOCK, ruleData(LETTER_RULES).getFiredClockType());
        assertEquals("Close the application", ruleData(LETTER_RULES).getSubject());
        process.execute(clock(Clock.Type.IP_326_DAY_CLOCK), "Remind");
        assertEquals(Clock.Type.IP_326_DAY_CLOCK, ruleData(LETTER_RULES).getFiredClockType());
    }

    @Test(expected = NullPointerException.class)
    public void anUnknownClockTypeFails() throws Exception {
        // SSN_45_DAY_CLOCK is a valid Clock.Type but not an IP clock, so the process has no
        // operation for it.
        EsrContext.<IPClockProcess>bean("ipClockProcess").execute(clock(Clock.Type.SSN_45_DAY_CLOCK), null);
    }

    private static Map<String, String> clock(Clock.Type type) {
        Map<String, String> data = new HashMap<String, String>();
        // The process reads the person id and clock type as strings under the Clock.Data key
        // names.
        data.put(Clock.Data.PERSON_ID.getName(), "1");
        data.put(Clock.Data.CLOCK_TYPE.getName(), type.getName());
        return data;
    }

    private static boolean isSubject(String subject) {
        CommsInputData data = ruleData(LETTER_RULES);
        // Rule input is null until some rule run has been captured, so null counts as not yet
        // fired.
        return data != null && subject.equals(data.getSubject());
    }
}
