package gov.va.med.esr.common.infra;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * A date that may be known only in part: a year, a year and month, a full day, or a day with its
 * time. Text forms are yyyy, yyyyMM, yyyyMMdd, yyyyMMddHHmm and yyyyMMddHHmmss. Only a date known
 * at least to the day has a {@link #getDate() Date}; the parts are always available as text.
 */
public class ImpreciseDate implements Serializable, Cloneable {

	private static final long serialVersionUID = 1L;

	private static final String[] FORMATS = { "yyyy", "yyyyMM", "yyyyMMdd", "yyyyMMddHHmm", "yyyyMMddHHmmss" };

	/** The known digits, yyyy to yyyyMMddHHmmss; empty when nothing is known. */
	private String value;

	private Date date;

	/**
	 * A precise date, with its time.
	 */
	public ImpreciseDate(Date date) {
		this.date = date == null ? null : new Date(date.getTime());
		this.value = date == null ? "" : format(date, FORMATS[4]);
	}

	/**
	 * A date from its text form, e.g. "1950" or "19500307"; null or blank text gives an empty date.
	 *
	 * @throws IllegalArgumentException if the text is not one of the forms above
	 */
	public ImpreciseDate(String text) {
		String digits = text == null ? "" : text.trim();
		int precision = -1;
		for (int i = 0; i < FORMATS.length; i++) {
			if (FORMATS[i].length() == digits.length()) {
				precision = i;
			}
		}
		if (digits.length() > 0 && (precision < 0 || !digits.matches("\\d+"))) {
			throw new IllegalArgumentException("Not a date of the form yyyy[MM[dd[HHmm[ss]]]]: " + text);
		}
		this.value = digits;
		if (precision >= 2) {
			try {
				SimpleDateFormat df = new SimpleDateFormat(FORMATS[precision]);
				df.setLenient(false);
				this.date = df.parse(digits);
			} catch (ParseException e) {
				throw new IllegalArgumentException("Not a valid date: " + text, e);
			}
		}
	}

	/**
	 * @return the date when known at least to the day, otherwise null
	 */
	public Date getDate() {
		return date == null ? null : new Date(date.getTime());
	}

	/**
	 * @return the four-digit year, or null
	 */
	public String getYear() {
		return part(0, 4);
	}

	/**
	 * @return the two-digit month, "01" to "12", or null
	 */
	public String getMonth() {
		return part(4, 6);
	}

	/**
	 * @return the two-digit day of the month, or null
	 */
	public String getDay() {
		return part(6, 8);
	}

	/**
	 * @return the known part of the date as yyyy, yyyyMM or yyyyMMdd, without time; null when empty
	 */
	public String getyyyyMMddFormat() {
		return value.length() == 0 ? null : value.substring(0, Math.min(8, value.length()));
	}

	public Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}

	public boolean equals(Object o) {
		return (o instanceof ImpreciseDate) && value.equals(((ImpreciseDate) o).value);
	}

	public int hashCode() {
		return value.hashCode();
	}

	public String toString() {
		return value;
	}

	private String part(int start, int end) {
		return value.length() >= end ? value.substring(start, end) : null;
	}

	private static String format(Date date, String pattern) {
		return new SimpleDateFormat(pattern).format(date);
	}
}
