package gov.va.med.esr.common.infra;

import java.util.Calendar;
import java.util.Date;

/**
 * Conversions between {@link ImpreciseDate} and Date.
 */
public class ImpreciseDateUtils {

	/**
	 * @return the day of the date, without its time; null for null
	 */
	public static ImpreciseDate createImpreciseDateWithoutTime(Date date) {
		if (date == null) {
			return null;
		}
		return new ImpreciseDate(new ImpreciseDate(date).getyyyyMMddFormat());
	}

	/**
	 * @return the date, with a missing month taken as January and a missing day as the first;
	 *         null for null or an empty date
	 */
	public static Date getDateWithDefault(ImpreciseDate date) {
		if (date == null || date.getYear() == null) {
			return null;
		}
		if (date.getDate() != null) {
			return date.getDate();
		}
		Calendar calendar = Calendar.getInstance();
		calendar.clear();
		calendar.set(Integer.parseInt(date.getYear()),
				date.getMonth() == null ? Calendar.JANUARY : Integer.parseInt(date.getMonth()) - 1, 1);
		return calendar.getTime();
	}
}
