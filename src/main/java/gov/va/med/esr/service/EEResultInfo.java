/*
 * Holds four independent values that are set and read through plain accessors, with no checks on
 * any of them.
 */
package gov.va.med.esr.service;

import java.io.Serializable;
import java.util.Date;

/**
 * The enrollment found for a continuous-enrollment check: its effective date, override flag,
 * enrollment group code and status code.
 */
public class EEResultInfo implements Serializable {

	/**
	 * A fixed serialVersionUID keeps instances serialized earlier readable after compatible
	 * changes to this class.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The getter returns the stored Date itself rather than a copy, so a caller that changes it
	 * also changes this object.
	 */
	private Date effectiveDate;
	/**
	 * The flag is an Integer rather than an int, so null can mean "not set", which stays distinct
	 * from zero.
	 */
	private Integer overrideFlag;
	private String groupCode;
	private String statusCode;

	public Date getEffectiveDate() {
		return effectiveDate;
	}

	public void setEffectiveDate(Date effectiveDate) {
		this.effectiveDate = effectiveDate;
	}

	public Integer getOverrideFlag() {
		return overrideFlag;
	}

	public void setOverrideFlag(Integer overrideFlag) {
		this.overrideFlag = overrideFlag;
	}

	public String getGroupCode() {
		return groupCode;
	}

	public void setGroupCode(String groupCode) {
		this.groupCode = groupCode;
	}

	public String getStatusCode() {
		return statusCode;
	}

	public void setStatusCode(String statusCode) {
		this.statusCode = statusCode;
	}
}
