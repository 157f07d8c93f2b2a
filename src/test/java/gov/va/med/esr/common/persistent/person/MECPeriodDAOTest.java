/*
 * Queries the MEC periods of stored person 101 through the MEC period DAO in three ways: by entity
 * key, by person id, and by the day a period was recorded. The day is passed as an eight-digit
 * year-month-day string. The latest entry is read first, and its identifier anchors the other
 * checks. A day string in another format makes the DAO throw DAOException.
 */
package gov.va.med.esr.common.persistent.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import gov.va.med.esr.EsrContext;
import gov.va.med.esr.common.model.CommonEntityKeyFactory;
import gov.va.med.esr.common.model.ee.MECPeriod;
import gov.va.med.fw.persistent.DAOException;

import java.math.BigDecimal;
import java.util.List;

import org.junit.Test;

/**
 * The MEC periods of seeded person 101: one, recorded on 2023-01-10, covering January to June.
 */
public class MECPeriodDAOTest {

    private final MECPeriodDAO dao = EsrContext.bean("mecPeriodDAO");

    /**
     * The same person as a BigDecimal, the id form the by-id, by-date and record-window finders
     * take.
     */
    private final BigDecimal person = new BigDecimal("101");

    @Test
    public void findsPeriodsByPersonAndByTheDayTheyWereRecorded() throws Exception {
        MECPeriod period = dao.getLatestMecPeriodEntry(CommonEntityKeyFactory.createPersonIdEntityKey("101"));
        // Coverage months are looked up by a string key and return a Boolean that assertTrue
        // unboxes.
        assertTrue(period.getCoverageMonths().get("6"));
        assertEquals(period.getIdentifier(), ((MECPeriod) dao.getByPersonId(person).get(0)).getIdentifier());
        assertEquals(1, dao.getMECPeriodByDate(person, "20230110").size());
        assertTrue(dao.getMECPeriodByDate(person, "20230109").isEmpty());
        // The window takes a start day and an end day. A window starting the day after the
        // recording finds nothing, so the recording day must fall at or after the start.
        List recorded = dao.getMECRecordsToProcess("20230110", "20230111");
        assertEquals(period.getIdentifier(), ((MECPeriod) recorded.get(0)).getIdentifier());
        assertTrue(dao.getMECRecordsToProcess("20230111", "20230112").isEmpty());
        // A person with no periods gives null, not an exception.
        assertNull(dao.getLatestMecPeriodEntry(CommonEntityKeyFactory.createPersonIdEntityKey("1")));
    }

    @Test(expected = DAOException.class)
    public void aDayIsYearMonthDay() throws Exception {
        dao.getMECPeriodByDate(person, "2023-01-10");
    }
}
