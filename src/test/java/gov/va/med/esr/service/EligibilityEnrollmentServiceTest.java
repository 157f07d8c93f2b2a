/*
 * Checks two enrollment queries for seeded person 101. The first picks between the most recent
 * closed-application determination and the most recent cancel/decline determination. The second
 * checks whether a MEC period covers the month an enrollment took effect. Person 1 stands for
 * someone with no such records, and the queries give null or false for it.
 */
package gov.va.med.esr.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import gov.va.med.esr.EsrContext;
import gov.va.med.esr.common.model.CommonEntityKeyFactory;
import gov.va.med.esr.common.model.ee.EnrollmentDetermination;
import gov.va.med.fw.model.EntityKey;

import java.sql.Timestamp;

import org.junit.Test;

/**
 * Eligibility and enrollment of seeded person 101: four determinations (verified 2020,
 * cancelled/declined 2021, closed application 2022, verified since 2023-03-15) and a MEC period
 * covering January to June. (The eligibility summary and the enrollment as of a time are read
 * through the external person service, in PersonServiceBeanTest.)
 */
public class EligibilityEnrollmentServiceTest {

    private final EligibilityEnrollmentService service = EsrContext.bean("eligibilityEnrollmentService");

    /**
     * Key of seeded person 101, used by both tests.
     */
    private final EntityKey person = CommonEntityKeyFactory.createPersonIdEntityKey("101");

    @Test
    public void picksTheLaterOfClosedApplicationAndCancelDecline() throws Exception {
        EnrollmentDetermination closed = service.getMostRecentCloseApplication(person);
        EnrollmentDetermination cancelled = service.getMostRecentCancelDeclineED(person);
        assertEquals("11", closed.getEnrollmentStatus().getCode());
        assertEquals("9", cancelled.getEnrollmentStatus().getCode());
        // When both are present, the later one is returned. Per the seed the closed application is
        // later, so the very same closed instance comes back.
        assertSame(closed, service.getLatestEnrollmentForCloseOrCancelDecline(closed, cancelled));
        // When there is no closed application, the cancel/decline determination is returned.
        assertSame(cancelled, service.getLatestEnrollmentForCloseOrCancelDecline(null, cancelled));
        // A person with no closed-application determination gets null, not an exception.
        assertNull(service.getMostRecentCloseApplication(CommonEntityKeyFactory.createPersonIdEntityKey("1")));
    }

    @Test
    public void mecPeriodMustCoverTheMonthTheEnrollmentTookEffect() throws Exception {
        EnrollmentDetermination enrollment = new EnrollmentDetermination();
        // An enrollment without an effective date never passes the check.
        assertFalse(service.hasValidEnrollmentMECPeriod(person, enrollment));
        enrollment.setEffectiveDate(Timestamp.valueOf("2023-03-15 00:00:00"));
        // An effective month inside the MEC period passes. A month after the period's last month
        // fails, even on its first day.
        assertTrue(service.hasValidEnrollmentMECPeriod(person, enrollment));
        enrollment.setEffectiveDate(Timestamp.valueOf("2023-07-01 00:00:00"));
        assertFalse(service.hasValidEnrollmentMECPeriod(person, enrollment));
        // The same in-period date fails for a person who has no MEC period.
        assertFalse(service.hasValidEnrollmentMECPeriod(CommonEntityKeyFactory.createPersonIdEntityKey("1"), enrollment));
    }
}
