/*
 * Carries the criteria of a communications log search as plain properties, whose setters store
 * what they are given without any checks, and it takes its paging from SearchQueryInfo. The person
 * criteria are text. The form is a letter template lookup and the case is a number, so a caller
 * filtering on form must pass the lookup value and not a form number string. The address criteria
 * cover both the domestic shape (state, county, ZIP and ZIP+4) and the foreign one (province and
 * postal code).
 */
package gov.va.med.esr.common.model.comms;

import gov.va.med.esr.common.model.lookup.ComLetterTemplateType;
import gov.va.med.esr.common.model.lookup.State;
import gov.va.med.fw.service.pagination.SearchQueryInfo;

import java.math.BigDecimal;
import java.util.Date;

/**
 * The criteria of a communications log search: barcode, person, form, workflow case, mailing date
 * and mailing address. Criteria left empty are not applied.
 */
public class CommsLogSearchQueryInfo extends SearchQueryInfo {

	private static final long serialVersionUID = 1L;

	private String barcode;
	/**
	 * Kept as plain text, unlike the SSN object a log entry holds, so nothing here formats or
	 * validates it.
	 */
	private String ssn;
	private String givenName;
	private String middleName;
	private String familyName;
	/**
	 * A template type lookup, not the form number string that CommsLogEntry.getFormNumber returns
	 * from the entry's template.
	 */
	private ComLetterTemplateType formNumber;
	/**
	 * A number, so a case identifier typed as text has to be converted by the caller before it is
	 * set.
	 */
	private BigDecimal caseNumber;
	private Date dateMailed;
	private String addressLine1;
	private String addressLine2;
	private String addressLine3;
	private String city;
	/**
	 * The state is a lookup value, while country stays free text.
	 */
	private State state;
	private String county;
	private String province;
	private String postalCode;
	private String zipCode;
	private String zipPlus4;
	private String country;

	public String getBarcode() {
		return barcode;
	}

	public void setBarcode(String barcode) {
		this.barcode = barcode;
	}

	/**
	 * The accessor is named getSSN/setSSN, so under JavaBeans naming the property is SSN and not
	 * ssn. Binding or reflection by property name must use that spelling.
	 */
	public String getSSN() {
		return ssn;
	}

	public void setSSN(String ssn) {
		this.ssn = ssn;
	}

	public String getGivenName() {
		return givenName;
	}

	public void setGivenName(String givenName) {
		this.givenName = givenName;
	}

	public String getMiddleName() {
		return middleName;
	}

	public void setMiddleName(String middleName) {
		this.middleName = middleName;
	}

	public String getFamilyName() {
		return familyName;
	}

	public void setFamilyName(String familyName) {
		this.familyName = familyName;
	}

	public ComLetterTemplateType getFormNumber() {
		return formNumber;
	}

	public void setFormNumber(ComLetterTemplateType formNumber) {
		this.formNumber = formNumber;
	}

	public BigDecimal getCaseNumber() {
		return caseNumber;
	}

	public void setCaseNumber(BigDecimal caseNumber) {
		this.caseNumber = caseNumber;
	}

	public Date getDateMailed() {
		return dateMailed;
	}

	public void setDateMailed(Date dateMailed) {
		this.dateMailed = dateMailed;
	}

	public String getAddressLine1() {
		return addressLine1;
	}

	public void setAddressLine1(String addressLine1) {
		this.addressLine1 = addressLine1;
	}

	public String getAddressLine2() {
		return addressLine2;
	}

	public void setAddressLine2(String addressLine2) {
		this.addressLine2 = addressLine2;
	}

	public String getAddressLine3() {
		return addressLine3;
	}

	public void setAddressLine3(String addressLine3) {
		this.addressLine3 = addressLine3;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public State getState() {
		return state;
	}

	public void setState(State state) {
		this.state = state;
	}

	public String getCounty() {
		return county;
	}

	public void setCounty(String county) {
		this.county = county;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getPostalCode() {
		return postalCode;
	}

	public void setPostalCode(String postalCode) {
		this.postalCode = postalCode;
	}

	public String getZipCode() {
		return zipCode;
	}

	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}

	public String getZipPlus4() {
		return zipPlus4;
	}

	public void setZipPlus4(String zipPlus4) {
		this.zipPlus4 = zipPlus4;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}
}
