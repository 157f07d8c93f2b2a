package gov.va.med.esr.service;

import gov.va.med.fw.service.pagination.SearchQueryInfo;

/**
 * Search criteria for persons.
 */
public class PersonSearchQueryInfo extends SearchQueryInfo {

	private static final long serialVersionUID = 1L;

	private String unformattedSsn;

	/**
	 * The SSN as digits only, without dashes.
	 */
	public String getUnformattedSsn() {
		return unformattedSsn;
	}

	public void setUnformattedSsn(String unformattedSsn) {
		this.unformattedSsn = unformattedSsn;
	}
}
