package gov.va.med.esr.common.util;

import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.Date;

/**
 * Date calculations in the default time zone.
 */
public class CommonDateUtils {

	/**
	 * @return the number of calendar days from the first date to the second, negative when the
	 *         second is earlier; the times of day are ignored
	 */
	public static long getDays(Date from, Date to) {
		ZoneId zone = ZoneId.systemDefault();
		return ChronoUnit.DAYS.between(from.toInstant().atZone(zone).toLocalDate(),
				to.toInstant().atZone(zone).toLocalDate());
	}
}
