package gov.va.med.esr.common.batchprocess;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * One row of the print vendor's mailing response confirmation file. Its fields, in this order, are
 * the columns of the row: unique id of the communications log entry (empty for letters the vendor
 * mailed without one), VPID (with a "-" suffix when the letter came back from the post office),
 * form number, date mailed (MMddyyyy), and the mailing address: lines 1 and 2, city, state and
 * zip code.
 */
public class PVMailingResponseConfirmationFileData {

	private String uniqueId;
	private String vpid;
	private String formNum;
	private String datemailed;
	private String addressline1;
	private String addressline2;
	private String city;
	private String state;
	private String zip;

	public String getUniqueId() {
		return uniqueId;
	}

	public String getVpid() {
		return vpid;
	}

	public String getFormNum() {
		return formNum;
	}

	public String getDatemailed() {
		return datemailed;
	}

	public String getAddressline1() {
		return addressline1;
	}

	public String getAddressline2() {
		return addressline2;
	}

	public String getCity() {
		return city;
	}

	public String getState() {
		return state;
	}

	public String getZip() {
		return zip;
	}

	/**
	 * Names each required field that is empty: vpid, formNum, datemailed.
	 * @return the messages; empty when the row is complete
	 */
	public List validateData() {
		List messages = new ArrayList();
		checkRequired(messages, vpid, "VPID");
		checkRequired(messages, formNum, "Form Number");
		checkRequired(messages, datemailed, "Date Mailed");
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
		return StringUtils.join(new String[] { uniqueId, vpid, formNum, datemailed, addressline1, addressline2, city, state, zip }, '^');
	}
}
