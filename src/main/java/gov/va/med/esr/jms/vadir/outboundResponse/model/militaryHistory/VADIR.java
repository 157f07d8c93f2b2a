package gov.va.med.esr.jms.vadir.outboundResponse.model.militaryHistory;

import java.util.List;

/**
 * The DoD (VADIR) part of a military history: the service periods and indicators reported by the
 * DoD.
 */
public class VADIR {

	private List<ServicePeriod> servicePeriods;
	private String oefOifIndicator;
	private String errorCode;

	public List<ServicePeriod> getServicePeriods() {
		return servicePeriods;
	}

	public void setServicePeriods(List<ServicePeriod> servicePeriods) {
		this.servicePeriods = servicePeriods;
	}

	/**
	 * Y when the person served in OEF/OIF, N otherwise.
	 */
	public String getOefOifIndicator() {
		return oefOifIndicator;
	}

	public void setOefOifIndicator(String oefOifIndicator) {
		this.oefOifIndicator = oefOifIndicator;
	}

	/**
	 * The code of the error reported for this part (05), or null.
	 */
	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}
}
