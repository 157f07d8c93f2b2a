/*
 * Holds one combat pay record as five strings: segment identifier, begin and end dates, pay type
 * code and combat zone country code. Values pass through the setters and getters unchanged, with
 * no parsing or validation.
 */
package gov.va.med.esr.common.ui.form.emis;

public class CombatPayDataForm {

	/**
	 * No constructor is declared, so each field starts null until its setter runs. Because the
	 * fields are protected, subclasses or classes in the same package can also set them directly.
	 */
	protected String combatPaySegmentIdentifier;
	protected String combatPayBeginDate;
	protected String combatPayEndDate;
	protected String combatPayTypeCode;
	protected String combatZoneCountryCode;
	
	
	
	@Override
	public String toString() {
		// Unset fields print as null; for example, a record with no end date yields
		// combatPayEndDate=null in the text.
		return "CombatPayDataForm [combatPaySegmentIdentifier=" + combatPaySegmentIdentifier
				+ ", combatPayBeginDate=" + combatPayBeginDate
				+ ", combatPayEndDate=" + combatPayEndDate
				+ ", combatPayTypeCode=" + combatPayTypeCode
				+ ", combatZoneCountryCode=" + combatZoneCountryCode + "]";
	}
	
	public String getCombatPaySegmentIdentifier() {
		return combatPaySegmentIdentifier;
	}
	public void setCombatPaySegmentIdentifier(String combatPaySegmentIdentifier) {
		this.combatPaySegmentIdentifier = combatPaySegmentIdentifier;
	}
	public String getCombatPayBeginDate() {
		return combatPayBeginDate;
	}
	public void setCombatPayBeginDate(String combatPayBeginDate) {
		this.combatPayBeginDate = combatPayBeginDate;
	}
	public String getCombatPayEndDate() {
		return combatPayEndDate;
	}
	public void setCombatPayEndDate(String combatPayEndDate) {
		this.combatPayEndDate = combatPayEndDate;
	}
	public String getCombatPayTypeCode() {
		return combatPayTypeCode;
	}
	public void setCombatPayTypeCode(String combatPayTypeCode) {
		this.combatPayTypeCode = combatPayTypeCode;
	}
	public String getCombatZoneCountryCode() {
		return combatZoneCountryCode;
	}
	public void setCombatZoneCountryCode(String combatZoneCountryCode) {
		this.combatZoneCountryCode = combatZoneCountryCode;
	}
	
}
