package gov.va.med.esr.common.model.ccn;

import gov.va.med.esr.common.model.lookup.CCNTransmissionStatusType;
import gov.va.med.esr.common.model.lookup.CCNTransmissionType;
import gov.va.med.fw.model.AbstractEntity;

import java.math.BigDecimal;
import java.util.Date;

/**
 * One row of a CCN service log search result: the log entry, the veteran's ICN and name, and the
 * transmission's type, status and date.
 */
public class CCNServiceSearchData extends AbstractEntity {

	private static final long serialVersionUID = 1L;

	private BigDecimal identifier;
	private String icn;
	private String firstName;
	private String lastName;
	private CCNTransmissionType transmissionType;
	private CCNTransmissionStatusType transmissionStatusType;
	private Date transmissionDate;

	/**
	 * @return the id of the service log entry
	 */
	public BigDecimal getIdentifier() {
		return identifier;
	}

	public String getIcn() {
		return icn;
	}

	public String getFirstName() {
		return firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public CCNTransmissionType getTransmissionType() {
		return transmissionType;
	}

	public CCNTransmissionStatusType getTransmissionStatusType() {
		return transmissionStatusType;
	}

	public Date getTransmissionDate() {
		return transmissionDate;
	}
}
