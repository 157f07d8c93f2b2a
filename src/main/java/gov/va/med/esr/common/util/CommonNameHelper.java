package gov.va.med.esr.common.util;

/**
 * Helpers for names and other free text taken from input.
 */
public class CommonNameHelper {

	/**
	 * Makes a value safe to write to a log: line breaks and tabs become '_', so input cannot
	 * forge log lines.
	 *
	 * @return the encoded text of the value, or null for null
	 */
	public static String encode(Object value) {
		return value == null ? null : value.toString().replaceAll("[\\r\\n\\t]", "_");
	}
}
