/*
 * Wraps one military service eligibility response: a HeaderInfo, a list of
 * MilitaryServiceEligibilityForm entries and an ESSErrorForm, each with its own setter and getter
 * and no checks between them.
 */
package gov.va.med.esr.common.ui.form.emis;

import java.util.List;

public class EMISmilitaryServiceEligibilityResponseForm {

	protected HeaderInfo eligibilityHeaderInfo;

	/**
	 * Stays null until setMilitaryServiceEligibility is called. The getter returns this same list,
	 * so edits made through it change this response.
	 */
	protected List<MilitaryServiceEligibilityForm> militaryServiceEligibility;

	protected ESSErrorForm essEligibilityError;

	public List<MilitaryServiceEligibilityForm> getMilitaryServiceEligibility() {
		return militaryServiceEligibility;
	}

	public void setMilitaryServiceEligibility(List<MilitaryServiceEligibilityForm> militaryServiceEligibility) {
		this.militaryServiceEligibility = militaryServiceEligibility;
	}

	public ESSErrorForm getEssEligibilityError() {
		return essEligibilityError;
	}

	public void setEssEligibilityError(ESSErrorForm essEligibilityError) {
		this.essEligibilityError = essEligibilityError;
	}

	public HeaderInfo getEligibilityHeaderInfo() {
		return eligibilityHeaderInfo;
	}

	public void setEligibilityHeaderInfo(HeaderInfo eligibilityHeaderInfo) {
		this.eligibilityHeaderInfo = eligibilityHeaderInfo;
	}

	@Override
	public String toString() {
		// Fields print as name=value pairs; a response with only an error set shows
		// militaryServiceEligibility=null.
		return "EMISmilitaryServiceEligibilityResponseForm [eligibilityHeaderInfo=" + eligibilityHeaderInfo
				+ ", militaryServiceEligibility=" + militaryServiceEligibility + ", essEligibilityError=" + essEligibilityError
				+ "]";
	}
	
}
