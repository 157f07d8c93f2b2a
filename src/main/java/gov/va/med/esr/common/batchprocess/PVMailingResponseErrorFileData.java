package gov.va.med.esr.common.batchprocess;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * One row of the print vendor's mailing error file. Its fields, in this order, are the columns of
 * the row: unique id of the communications log entry, VPID, form number and the element found in
 * error.
 */
public class PVMailingResponseErrorFileData {

	private String uniqueId;
	private String vpid;
	private String formNum;
	private String element;

	public String getUniqueId() {
		return uniqueId;
	}

	public String getVpid() {
		return vpid;
	}

	public String getFormNum() {
		return formNum;
	}

	public String getElement() {
		return element;
	}

	/**
	 * Names each required field that is empty: vpid, formNum.
	 * @return the messages; empty when the row is complete
	 */
	public List validateData() {
		List messages = new ArrayList();
		checkRequired(messages, vpid, "VPID");
		checkRequired(messages, formNum, "Form Number");
		return messages;
	}

	private static void checkRequired(List messages, String value, String label) {
		if (value == null || value.trim().length() == 0) {
			messages.add(label + " is required");
		}
	}

	/**
	 * The row as it was read: its fields joined by '^', an empty one for a null field.
	 */
	public String toString() {
		return StringUtils.join(new String[] { uniqueId, vpid, formNum, element }, '^');
	}
}
