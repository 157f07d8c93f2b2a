/*
 * Wraps one disabilities response in the same three-part shape as the other response forms here: a
 * HeaderInfo, a list of DisabilityForm records and an ESSErrorForm. The parts are independent
 * fields with no linking logic, so any of them may be null. The list getter returns the stored
 * list itself rather than a copy.
 */
package gov.va.med.esr.common.ui.form.emis;

import java.util.List;

public class EMISdisabilitiesResponseForm {

	protected HeaderInfo disabilityHeaderInfo;

	protected List<DisabilityForm> disabilities;

	protected ESSErrorForm essDisabilityError;

	public List<DisabilityForm> getDisabilities() {
		return disabilities;
	}

	public void setDisabilities(List<DisabilityForm> disabilities) {
		this.disabilities = disabilities;
	}

	public ESSErrorForm getEssDisabilityError() {
		return essDisabilityError;
	}

	public void setEssDisabilityError(ESSErrorForm essDisabilityError) {
		this.essDisabilityError = essDisabilityError;
	}

	public HeaderInfo getDisabilityHeaderInfo() {
		return disabilityHeaderInfo;
	}

	public void setDisabilityHeaderInfo(HeaderInfo disabilityHeaderInfo) {
		this.disabilityHeaderInfo = disabilityHeaderInfo;
	}

	@Override
	public String toString() {
		return "EMISdisabilitiesResponseForm [disabilityHeaderInfo=" + disabilityHeaderInfo + ", disabilities="
				+ disabilities + ", essDisabilityError=" + essDisabilityError + "]";
	}
	
}
