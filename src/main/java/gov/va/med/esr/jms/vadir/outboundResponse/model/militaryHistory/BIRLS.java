package gov.va.med.esr.jms.vadir.outboundResponse.model.militaryHistory;

import java.util.List;

/**
 * The VBA (BIRLS) part of a military history: the periods of service and the decorations on file
 * at the VBA.
 */
public class BIRLS {

	private List<PeriodOfService> periodsOfService;
	private String purpleHeartInd;
	private String medalOfHonorInd;
	private String errorCode;

	public List<PeriodOfService> getPeriodsOfService() {
		return periodsOfService;
	}

	public void setPeriodsOfService(List<PeriodOfService> periodsOfService) {
		this.periodsOfService = periodsOfService;
	}

	/**
	 * Y, N or blank.
	 */
	public String getPurpleHeartInd() {
		return purpleHeartInd;
	}

	public void setPurpleHeartInd(String purpleHeartInd) {
		this.purpleHeartInd = purpleHeartInd;
	}

	/**
	 * Y, N or blank.
	 */
	public String getMedalOfHonorInd() {
		return medalOfHonorInd;
	}

	public void setMedalOfHonorInd(String medalOfHonorInd) {
		this.medalOfHonorInd = medalOfHonorInd;
	}

	/**
	 * The code of the error reported for this part (06), or null.
	 */
	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}
}
