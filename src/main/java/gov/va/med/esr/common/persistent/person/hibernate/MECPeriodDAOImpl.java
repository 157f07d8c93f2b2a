package gov.va.med.esr.common.persistent.person.hibernate;

import gov.va.med.esr.common.model.ee.MECPeriod;
import gov.va.med.esr.common.persistent.person.MECPeriodDAO;
import gov.va.med.fw.model.EntityKey;
import gov.va.med.fw.persistent.DAOException;
import gov.va.med.fw.persistent.hibernate.GenericDAOImpl;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Date;
import java.util.List;

/**
 * Hibernate implementation of the MECPeriodDAO: the minimum essential coverage periods of persons,
 * latest first, by the time they were recorded. Dates passed as Strings are days, yyyyMMdd.
 */
public class MECPeriodDAOImpl extends GenericDAOImpl implements MECPeriodDAO {

	private static final String GET_BY_PERSON = "mecPeriodQuery_GetByPerson";
	private static final String GET_BY_PERSON_RECORDED_BEFORE = "mecPeriodQuery_GetByPersonRecordedBefore";
	private static final String GET_RECORDED_BETWEEN = "mecPeriodQuery_GetRecordedBetween";
	private static final String PARAM_PERSON_ID = "personId";

	public List getByPersonId(BigDecimal personId) throws DAOException {
		return findByNamedQueryAndNamedParam(GET_BY_PERSON, PARAM_PERSON_ID, personId);
	}

	/**
	 * The periods recorded from the first day up to, not including, the second.
	 */
	public List getMECRecordsToProcess(String schedFromDate, String schedEndDate) throws DAOException {
		return findByNamedQueryAndNamedParam(GET_RECORDED_BETWEEN, new String[] { "fromDate", "toDate" },
				new Object[] { parse(schedFromDate, 0), parse(schedEndDate, 0) });
	}

	/**
	 * The person's periods recorded by the end of the day.
	 */
	public List getMECPeriodByDate(BigDecimal personId, String date) throws DAOException {
		return findByNamedQueryAndNamedParam(GET_BY_PERSON_RECORDED_BEFORE, new String[] { PARAM_PERSON_ID, "before" },
				new Object[] { personId, parse(date, 1) });
	}

	/**
	 * @return the person's latest period, or null
	 */
	public MECPeriod getLatestMecPeriodEntry(EntityKey personId) throws DAOException {
		List periods = findByNamedQueryAndNamedParam(GET_BY_PERSON, PARAM_PERSON_ID, personId.getKeyValue());
		return periods.isEmpty() ? null : (MECPeriod) periods.get(0);
	}

	/**
	 * @return the start of the day, moved by the days given
	 */
	private Date parse(String day, int days) throws DAOException {
		try {
			return Date.from(LocalDate.parse(day, DateTimeFormatter.BASIC_ISO_DATE).plusDays(days)
					.atStartOfDay(ZoneId.systemDefault()).toInstant());
		} catch (DateTimeParseException e) {
			throw new DAOException("Not a day (yyyyMMdd): " + day, e);
		}
	}
}
