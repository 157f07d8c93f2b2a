package gov.va.med.esr.common.util;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.lang.StringUtils;

/**
 * Formatting of the values written to letter files for the print vendor.
 */
public class LetterFormatHelper {

	/**
	 * @return the text, or an empty string for null
	 */
	public static String getString(String text) {
		return text == null ? "" : text;
	}

	/**
	 * @return the text padded on the left with the pad character to the given length; longer text
	 *         is returned as it is, and null is taken as empty
	 */
	public static String padLeft(String text, int length, char pad) {
		return StringUtils.leftPad(getString(text), length, pad);
	}

	/**
	 * @return the date in the letter file form MMddyyyy
	 */
	public static String toAACDate(Date date) {
		return new SimpleDateFormat("MMddyyyy").format(date);
	}

	/**
	 * Bar codes are all capital letters without spaces.
	 *
	 * @return the bar code in that form, or an empty string for null
	 */
	public static String formatBarcode(String barcode) {
		return getString(barcode).replaceAll("\\s", "").toUpperCase();
	}
}
