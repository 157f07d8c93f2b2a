package gov.va.med.esr.service;

import gov.va.med.esr.common.model.lookup.EmisResStatType;
import gov.va.med.fw.service.pagination.SearchQueryInfo;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Search criteria for the EMIS (MSDS) message log: a day or a date range, a person id and a
 * response status. Criteria left null do not restrict the search.
 */
public class EMISMessageLogCriteria extends SearchQueryInfo {

	private static final long serialVersionUID = 1L;

	private Date date;
	private Date startDate;
	private Date endDate;
	private BigDecimal id;
	private EmisResStatType status;

	/**
	 * A single day; it takes precedence over the start and end dates.
	 */
	public Date getDate() {
		return date;
	}

	public void setDate(Date date) {
		this.date = date;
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
	 * The person id of the log entries.
	 */
	public BigDecimal getId() {
		return id;
	}

	public void setId(BigDecimal id) {
		this.id = id;
	}

	public EmisResStatType getStatus() {
		return status;
	}

	public void setStatus(EmisResStatType status) {
		this.status = status;
	}
}
