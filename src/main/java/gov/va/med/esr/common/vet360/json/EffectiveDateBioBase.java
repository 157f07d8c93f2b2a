package gov.va.med.esr.common.vet360.json;

/**
 * Bio records that carry an effective period and a confirmation date besides the common audit
 * and source fields of BioBase; all dates are kept as strings.
 */
public class EffectiveDateBioBase extends BioBase {

	public EffectiveDateBioBase() { }

	public String effectiveStartDate = null;
	public String effectiveEndDate = null;
	public String confirmationDate = null;

	public String getEffectiveStartDate() {
		return effectiveStartDate;
	}

	public void setEffectiveStartDate(String effectiveStartDate) {
		this.effectiveStartDate = effectiveStartDate;
	}

	public String getEffectiveEndDate() {
		return effectiveEndDate;
	}

	public void setEffectiveEndDate(String effectiveEndDate) {
		this.effectiveEndDate = effectiveEndDate;
	}

	public String getConfirmationDate() {
		return confirmationDate;
	}

	public void setConfirmationDate(String confirmationDate) {
		this.confirmationDate = confirmationDate;
	}
}
