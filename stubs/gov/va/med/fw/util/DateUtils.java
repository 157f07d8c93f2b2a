/*
 * Stand-in for the maker's framework class gov.va.med.fw.util.DateUtils: the date helpers of
 * Commons Lang under the framework's name, with the few the callers add.
 */
package gov.va.med.fw.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils extends org.apache.commons.lang.time.DateUtils {

    /**
     * Today, at midnight.
     */
    public static Date getCurrentDate() {
        return truncate(new Date(), Calendar.DATE);
    }

    /**
     * Now.
     */
    public static Date getCurrentDateTime() {
        return new Date();
    }

    /**
     * True when both dates are given and the first is before the second.
     */
    public static boolean isBefore(Date date, Date other) {
        return date != null && other != null && date.before(other);
    }

    /**
     * True when both dates are given and the first is after the second.
     */
    public static boolean isAfter(Date date, Date other) {
        return date != null && other != null && date.after(other);
    }

    /**
     * The date in the given SimpleDateFormat pattern; null for no date.
     */
    public static String format(Date date, String pattern) {
        return date == null ? null : new SimpleDateFormat(pattern).format(date);
    }
}
