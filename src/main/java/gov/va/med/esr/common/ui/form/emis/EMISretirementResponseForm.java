/*
 * Wraps one retirement response: a HeaderInfo, a list of RetirementForm records and an
 * ESSErrorForm, stored and returned as given. The three fields are independent, so whether the
 * response carries records, an error or both depends only on which setters the caller invoked.
 */
package gov.va.med.esr.common.ui.form.emis;

import java.util.List;

public class EMISretirementResponseForm {

	protected HeaderInfo retirementHeaderInfo;

	protected List<RetirementForm> retirement;

	protected ESSErrorForm essRetirementError;

	public List<RetirementForm> getRetirement() {
		return retirement;
	}

	public void setRetirement(List<RetirementForm> retirement) {
		this.retirement = retirement;
	}

	public ESSErrorForm getEssRetirementError() {
		return essRetirementError;
	}

	public void setEssRetirementError(ESSErrorForm essRetirementError) {
		this.essRetirementError = essRetirementError;
	}

	public HeaderInfo getRetirementHeaderInfo() {
		return retirementHeaderInfo;
	}

	public void setRetirementHeaderInfo(HeaderInfo retirementHeaderInfo) {
		this.retirementHeaderInfo = retirementHeaderInfo;
	}

	@Override
	public String toString() {
		return "EMISretirementResponseForm [retirementHeaderInfo=" + retirementHeaderInfo + ", retirement=" + retirement
				+ ", essRetirementError=" + essRetirementError + "]";
	}
	
}
