package gov.va.med.esr.service;

import gov.va.med.esr.common.model.lookup.CCNTransmissionType;
import gov.va.med.esr.common.model.lookup.VCAdminStatusType;
import gov.va.med.fw.service.pagination.SearchQueryInfo;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Search criteria for CCN service log transmissions. Criteria left null do not restrict the
 * search.
 */
public class CCNServiceLogCriteria extends SearchQueryInfo {

	private static final long serialVersionUID = 1L;

	private String icn;
	private BigDecimal personId;
	private BigDecimal contractor;
	private VCAdminStatusType status;
	private CCNTransmissionType type;
	private Date transmissionDate;
	private Date startDate;
	private Date endDate;
	private boolean ignoreErrors;

	/**
	 * The veteran's ICN (VPID); it may be part of one.
	 */
	public String getIcn() {
		return icn;
	}

	public void setIcn(String icn) {
		this.icn = icn;
	}

	public BigDecimal getPersonId() {
		return personId;
	}

	public void setPersonId(BigDecimal personId) {
		this.personId = personId;
	}

	/**
	 * The identifier of the CCN contractor.
	 */
	public BigDecimal getContractor() {
		return contractor;
	}

	public void setContractor(BigDecimal contractor) {
		this.contractor = contractor;
	}

	public VCAdminStatusType getStatus() {
		return status;
	}

	public void setStatus(VCAdminStatusType status) {
		this.status = status;
	}

	public CCNTransmissionType getType() {
		return type;
	}

	public void setType(CCNTransmissionType type) {
		this.type = type;
	}

	public Date getTransmissionDate() {
		return transmissionDate;
	}

	public void setTransmissionDate(Date transmissionDate) {
		this.transmissionDate = transmissionDate;
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	/**
	 * Whether rows that fail to load are skipped rather than failing the search.
	 */
	public boolean isIgnoreErrors() {
		return ignoreErrors;
	}

	public void setIgnoreErrors(boolean ignoreErrors) {
		this.ignoreErrors = ignoreErrors;
	}
}
