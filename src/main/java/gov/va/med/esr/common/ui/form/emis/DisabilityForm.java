/*
 * Holds one disability record keyed by edipi, with incurred date, rating code, disability percent,
 * permanent or temporary indicator and pay amount, each kept as a string. It is the element type
 * of EMISdisabilitiesResponseForm's disabilities list.
 */
package gov.va.med.esr.common.ui.form.emis;

public class DisabilityForm {

	protected String edipi;
	protected String incurredDate;
	protected String ratingCode;
	/**
	 * Percent and pay amount are text, not numbers. A value set as 30 comes back as the string 30,
	 * and any arithmetic or range check must parse it first.
	 */
	protected String disabilityPercent;
	protected String permanentTemporaryIndicator;
	protected String payAmount;
	
	
	public String getEdipi() {
		return edipi;
	}
	public void setEdipi(String edipi) {
		this.edipi = edipi;
	}
	public String getIncurredDate() {
		return incurredDate;
	}
	public void setIncurredDate(String incurredDate) {
		this.incurredDate = incurredDate;
	}
	public String getRatingCode() {
		return ratingCode;
	}
	public void setRatingCode(String ratingCode) {
		this.ratingCode = ratingCode;
	}
	public String getDisabilityPercent() {
		return disabilityPercent;
	}
	public void setDisabilityPercent(String disabilityPercent) {
		this.disabilityPercent = disabilityPercent;
	}
	public String getPermanentTemporaryIndicator() {
		return permanentTemporaryIndicator;
	}
	public void setPermanentTemporaryIndicator(String permanentTemporaryIndicator) {
		this.permanentTemporaryIndicator = permanentTemporaryIndicator;
	}
	public String getPayAmount() {
		return payAmount;
	}
	public void setPayAmount(String payAmount) {
		this.payAmount = payAmount;
	}
	
	@Override
	public String toString() {
		// Fields that were never set print as null.
		return "DisabilityForm [edipi=" + edipi + ", incurredDate="
				+ incurredDate + ", ratingCode=" + ratingCode
				+ ", disabilityPercent=" + disabilityPercent
				+ ", permanentTemporaryIndicator=" + permanentTemporaryIndicator
				+ ", payAmount=" + payAmount + "]";
	}
}
