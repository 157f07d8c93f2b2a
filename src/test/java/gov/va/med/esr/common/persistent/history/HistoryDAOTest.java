/*
 * Reads back the change history of stored person 101 through two history DAOs fetched from the
 * application context. Each test first asks a DAO for its change events and picks one by position.
 * It then passes that event back to get a HistoricalInfo holding the person as of that change and,
 * where one exists, the version before it. Enrollment history is keyed by person only, while
 * financials history is narrowed to one income year. The returned person holds income tests in a
 * map keyed by Integer year.
 */
package gov.va.med.esr.common.persistent.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import gov.va.med.esr.EsrContext;
import gov.va.med.esr.common.model.CommonEntityKeyFactory;
import gov.va.med.esr.common.model.financials.IncomeTest;
import gov.va.med.esr.common.model.person.Person;
import gov.va.med.esr.service.impl.ChangeEvent;
import gov.va.med.esr.service.impl.FinancialsChangeEvent;
import gov.va.med.esr.service.impl.HistoricalInfo;
import gov.va.med.fw.model.EntityKey;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * Enrollment and financials history of seeded person 101.
 */
public class HistoryDAOTest {

    /**
     * Built from the string form of the id, and used by both tests.
     */
    private final EntityKey person = CommonEntityKeyFactory.createPersonIdEntityKey("101");

    @Test
    public void enrollmentChangeTimesAndThePersonAtEach() throws Exception {
        RulesEnrollmentHistoryDAO dao = EsrContext.bean("rulesEnrollmentHistoryDAO");
        // The returned collection is copied into a list so events can be taken by index; the
        // assertions depend on its order, with index 2 the third of four changes.
        List events = new ArrayList(dao.getHistoryChangeTimes(person));
        assertEquals(4, events.size());
        ChangeEvent closed = (ChangeEvent) events.get(2);
        assertEquals(Timestamp.valueOf("2022-01-01 10:00:00"), closed.getTimeStamp());

        // The event returned by the DAO is passed straight back as the lookup key.
        HistoricalInfo info = dao.getHistoryByChangeTime(closed);
        Person asOf = (Person) info.getCurrentVersion();
        assertEquals("11", asOf.getEnrollmentDetermination().getEnrollmentStatus().getCode());
        assertEquals(new BigDecimal("102"), ((IncomeTest) asOf.getIncomeTests().get(Integer.valueOf(2020))).getIdentifier());
        // At this change the person holds a single income test, and no previous version comes with
        // it.
        assertEquals(1, asOf.getIncomeTests().size());
        assertNull(info.getPreviousVersion());
    }

    @Test
    public void financialsOfOneIncomeYearBeforeAndAfterAChange() throws Exception {
        FinancialsHistoryDAO dao = EsrContext.bean("financialsHistoryDAO");
        // The income year is boxed with Integer.valueOf, the same key type used to read
        // getIncomeTests below.
        List events = new ArrayList(dao.getHistoryChangeTimes(person, Integer.valueOf(2020)));
        assertEquals(2, events.size());
        FinancialsChangeEvent second = (FinancialsChangeEvent) events.get(1);
        assertEquals(Timestamp.valueOf("2021-08-01 10:00:00"), second.getTimeStamp());

        // For the second event both versions are filled, holding different income tests and status
        // codes for the same year.
        HistoricalInfo info = dao.getHistoryByChangeTime(second);
        IncomeTest current = (IncomeTest) ((Person) info.getCurrentVersion()).getIncomeTests().get(Integer.valueOf(2020));
        IncomeTest previous = (IncomeTest) ((Person) info.getPreviousVersion()).getIncomeTests().get(Integer.valueOf(2020));
        assertEquals(new BigDecimal("102"), current.getIdentifier());
        assertEquals("A", current.getStatus().getCode());
        assertEquals(new BigDecimal("101"), previous.getIdentifier());
        assertEquals("P", previous.getStatus().getCode());
        // Only the requested year is loaded into the person; another year's key is absent.
        assertFalse(((Person) info.getCurrentVersion()).getIncomeTests().containsKey(Integer.valueOf(2021)));
    }
}
