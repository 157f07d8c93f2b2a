package gov.va.med.esr.jms.vadir.outboundResponse.model.militaryHistory;

/**
 * Military history of a person as returned by the MSDS query: the DoD (VADIR) part and the VBA
 * (BIRLS) part, either of which may be absent.
 */
public class MilitaryHistory {

	private VADIR vadir;
	private BIRLS birls;
	private String returnStatus;
	private boolean activeDutyIndicator;

	public VADIR getVadir() {
		return vadir;
	}

	public void setVadir(VADIR vadir) {
		this.vadir = vadir;
	}

	public BIRLS getBirls() {
		return birls;
	}

	public void setBirls(BIRLS birls) {
		this.birls = birls;
	}

	/**
	 * The return status of the query, mapped to the MSDS received status.
	 */
	public String getReturnStatus() {
		return returnStatus;
	}

	public void setReturnStatus(String returnStatus) {
		this.returnStatus = returnStatus;
	}

	/**
	 * Whether the person is on active duty.
	 */
	public boolean isActiveDutyIndicator() {
		return activeDutyIndicator;
	}

	public void setActiveDutyIndicator(boolean activeDutyIndicator) {
		this.activeDutyIndicator = activeDutyIndicator;
	}
}
