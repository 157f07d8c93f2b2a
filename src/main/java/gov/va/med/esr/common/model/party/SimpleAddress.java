package gov.va.med.esr.common.model.party;

import gov.va.med.esr.common.model.lookup.AddressType;
import gov.va.med.esr.common.model.lookup.CassCertifiedType;
import gov.va.med.esr.common.model.lookup.Country;
import gov.va.med.fw.model.AbstractKeyedEntity;
import gov.va.med.fw.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.builder.ToStringBuilder;

public class SimpleAddress extends AbstractKeyedEntity implements Comparable {
	private static final long serialVersionUID = -657131108996597435L;
	private AddressType type;
	// UPPERCASE 
	private String internalLine1;
	// UPPERCASE 
	private String internalLine2;
	// UPPERCASE 
	private String internalLine3;
	// UPPERCASE 
	private String internalCity;
	// UPPERCASE 
	private String internalCounty;
	// UPPERCASE 
	private String internalState;
	// UPPERCASE 
	private String internalProvince;
	// UPPERCASE 
	private String internalZipCode;
	/** zipplus4 */
	// UPPERCASE 
	private String internalZipPlus4;
	/** postalCode (foreign) */
	// UPPERCASE 
	private String internalPostalCode;
	private String internalCountry;
	private Country countryObject;
	/** Identifies whether the address has been certified */
	private CassCertifiedType cassCertifiedType;
	/** A stamp designating the date the address was certified */
	private Date cassCertifiedDate;
	
	
	public boolean isUSAddress() {
		return Country.isUSAddress(internalCountry);
	}
	/**
	 * An address whose only content is the type or the CASS fields still counts as empty.
	 */
	public boolean isEmpty() {
		return StringUtils.isBlank(getLine1())
				&& StringUtils.isBlank(getLine2())
				&& StringUtils.isBlank(getLine3())
				&& StringUtils.isBlank(getCity())
				&& StringUtils.isBlank(getCounty())
				&& StringUtils.isBlank(getState())
				&& StringUtils.isBlank(getProvince())
				&& StringUtils.isBlank(getZipCode())
				&& StringUtils.isBlank(getZipPlus4())
				&& StringUtils.isBlank(getPostalCode())
				&& StringUtils.isBlank(getCountry());
	}
	public boolean isResidential() {
		// Matches on the type code, so any AddressType instance with the same code qualifies; a
		// null type is never residential.
		return ((type != null) && (AddressType.CODE_RESIDENTIAL_ADDRESS.getCode().equals(type.getCode())));
	}
	public boolean isPermanent() {
		return ((type != null) && (AddressType.CODE_PERMANENT_ADDRESS.getCode().equals(type.getCode())));
	}
	public boolean isTemporary() {
		return ((type != null) && (AddressType.CODE_TEMPORARY_CORRESPONDENCE_ADDRESS.getCode().equals(type.getCode())));
	}
	public boolean isConfidential() {
		return ((type != null) && (AddressType.CODE_CONFIDENTIAL_ADDRESS.getCode().equals(type.getCode())));
	}
	public boolean equals(Object object) {
		if (!(object instanceof SimpleAddress)) {
			return false;
		}
		// Equality means compareTo returns 0, so it covers only the fields in COMPARE_LIST; type,
		// zip plus 4, the country object and the CASS fields are ignored.
		return (this.compareTo(object) == 0);
	}
	
	
	/** Compares the address fields named in COMPARE_LIST, in that order */
	public int compareTo(Object object) {
		SimpleAddress otherAddress = (SimpleAddress) object;
		
		try {
			for(int i = 0; i < COMPARE_LIST.size(); i++) {
				String property = (String)COMPARE_LIST.get(i);
				// The properties are read through their internal getters, so comparison uses the
				// stored text rather than the escaped, uppercased getter output.
				String thisValue = (String)PropertyUtils.getProperty(this, property);
				String otherValue = (String)PropertyUtils.getProperty(otherAddress, property);
				// An empty or null value sorts before any non-empty one, and null and "" count as
				// equal, so two addresses that differ only in that respect compare as 0.
				if(!StringUtils.isEmpty(thisValue)) {
					// if left nonempty & right is empty, return that left is greater
					if(StringUtils.isEmpty(otherValue)) {
						return 1;
					}
					int comparisonValue = thisValue.compareTo(otherValue);
					if(comparisonValue != 0) {
						return comparisonValue;
					}
				} else {
					// if left is empty & right is nonempty, return that right is greater
					if(!StringUtils.isEmpty(otherValue)) {
						return -1;
					}
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		// if all are the same or both empty, then return 0
		return 0;
	}
	/**
	 * The order here is the sort order: country first, then state and city. A field left out of
	 * this list is ignored by both compareTo and equals.
	 */
	private static ArrayList COMPARE_LIST = new ArrayList();
	static {
		COMPARE_LIST.add("internalCountry");
		COMPARE_LIST.add("internalState");
		COMPARE_LIST.add("internalCity");
		COMPARE_LIST.add("internalProvince");
		COMPARE_LIST.add("internalLine1");
		COMPARE_LIST.add("internalLine2");
		COMPARE_LIST.add("internalLine3");
		COMPARE_LIST.add("internalCounty");
		COMPARE_LIST.add("internalZipCode");
		COMPARE_LIST.add("internalPostalCode");
	}
	

	public AddressType getType() {
		return type;
	}
	public void setType(AddressType addressType) {
		this.type = addressType;
	}
	public String getLine1() {
		// escapeXml turns "&" into "&amp;"; removing "amp;" leaves a bare "&", so "A & B" reads
		// back as "A & B" while "<", ">" and quotes stay escaped. The value is uppercased before
		// escaping, so the entity is matched as "amp;".
		String trueString = internalLine1 != null ? StringEscapeUtils.escapeXml(internalLine1.toUpperCase()) : null;
		return StringUtils.replace(trueString, "amp;", "");
	}
	public void setLine1(String line1) {
		// Values are stored uppercase, so comparisons and XML output do not depend on the caller's
		// case.
		if (line1 != null) 
			line1 = line1.toUpperCase();		
		this.internalLine1 = line1;
	}
	public String getLine2() {
		String trueString = internalLine2 != null ? StringEscapeUtils.escapeXml(internalLine2.toUpperCase()) : null;
		return StringUtils.replace(trueString, "amp;", "");
	}
	public void setLine2(String line2) {
		if (line2 != null) 
			line2 = line2.toUpperCase();
		this.internalLine2 = line2;
	}
	public String getLine3() {
		String trueString = internalLine3 != null ? StringEscapeUtils.escapeXml(internalLine3.toUpperCase())  : null;
		return StringUtils.replace(trueString, "amp;", "");
	}
	public void setLine3(String line3) {
		if (line3 != null) 
			line3 = line3.toUpperCase();
		this.internalLine3 = line3;
	}
	public String getCity() {
		String trueString = internalCity != null ? StringEscapeUtils.escapeXml(internalCity.toUpperCase()): null;
		return StringUtils.replace(trueString, "amp;", "");
	}
	public void setCity(String city) {
		if (city != null) 
			city = city.toUpperCase();
		this.internalCity = city;
	}

	public String getCountry() {
		// The country is escaped but "amp;" is not removed, so an "&" comes back as "&amp;".
		return internalCountry != null ? StringEscapeUtils.escapeXml(internalCountry.toUpperCase()) : null;
	}
	public void setCountry(String country) {
		// The country is stored as given, not uppercased. isUSAddress reads this raw value, while
		// getFormattedAddress tests the uppercased getter value.
		this.internalCountry = country;
	}

	public Country getCountryObject() {
		return countryObject;
	}
	public void setCountryObject(Country countryObject) {
		this.countryObject = countryObject;
	}
	public String getCounty() {
		String trueString = internalCounty != null ? StringEscapeUtils.escapeXml(internalCounty.toUpperCase()) : null;
		return StringUtils.replace(trueString, "amp;", "");
	}

	public void setCounty(String county) {
		if (county != null) 
			county = county.toUpperCase();
		this.internalCounty = county;
	}
	public String getPostalCode() {
		return internalPostalCode != null ? StringEscapeUtils.escapeXml(internalPostalCode.toUpperCase()) : null;
	}
	public void setPostalCode(String postalCode) {
		if (postalCode != null) 
			postalCode = postalCode.toUpperCase();
		this.internalPostalCode = postalCode;
	}
	public String getProvince() {
		// Unlike the other line getters, the province is not XML-escaped, so only a literal "AMP;"
		// in the stored text is stripped.
		String trueString = internalProvince != null ? internalProvince.toUpperCase() : null;
		return StringUtils.replace(trueString, "AMP;", "");	
	}
	public void setProvince(String province) {
		if (province != null) 
			province = province.toUpperCase();
		this.internalProvince = province;
	}
	
	public String getState() {
		String trueString = internalState != null ? StringEscapeUtils.escapeXml(internalState.toUpperCase()) : null;
		return StringUtils.replace(trueString, "amp;", "");
	}
	public void setState(String state) {
		if (state != null) 
			state = state.toUpperCase();
		this.internalState = state;
	}
	public String getZipCode() {
		return internalZipCode != null ? StringEscapeUtils.escapeXml(internalZipCode.toUpperCase()) : null;
	}
	public void setZipCode(String zipCode) {
		if (zipCode != null) 
			zipCode = zipCode.toUpperCase();
		this.internalZipCode = zipCode;
	}
	public String getZipPlus4() {
		return internalZipPlus4 != null ? StringEscapeUtils.escapeXml(internalZipPlus4.toUpperCase()) : null;
	}
	public void setZipPlus4(String zipPlus4) {
		if (zipPlus4 != null) 
			zipPlus4 = zipPlus4.toUpperCase();
		this.internalZipPlus4 = zipPlus4;
	}
	
	/** returns the address in format suitable for mailing.  
	 * It takes into account whether the country is US or not, and
	 * ignores empty fields.
	 */
	public String getFormattedAddress() {
		// we need to omit blank fields and obey US vs non-US rules
		StringBuffer resultBuffer = new StringBuffer();
		
		appendAddressPieceOnNewLine(resultBuffer, getLine1());
		appendAddressPieceOnNewLine(resultBuffer, getLine2());
		appendAddressPieceOnNewLine(resultBuffer, getLine3());

		// compute the state/province and code/postalcode pieces
		String stateProvince = null;
		String zipPostalCode = null;
		// US addresses use the state and the ZIP code; other addresses use the province and the
		// postal code.
		if(Country.isUSAddress(getCountry())) {
			stateProvince = getState();
			zipPostalCode = getZipCode();
			// Zip plus 4 is added only when the five-digit ZIP is present, giving "12345-6789"; a
			// lone plus-4 value is dropped.
			if(StringUtils.isNotEmpty(zipPostalCode) && StringUtils.isNotEmpty(getZipPlus4())) {
				zipPostalCode = zipPostalCode + "-" + getZipPlus4();
			}
		} else {
			stateProvince = getProvince();
			zipPostalCode = getPostalCode();
		}
		
		// append city, state/province, and zip/postalcode to this line.  If present, separate with ", "
		StringBuffer citySegmentBuffer = new StringBuffer();
		// The buffer is still empty here, so this only appends the city when it is non-empty.
		appendAddressPieceOnNewLine(citySegmentBuffer, getCity());
		// For example, city "SPRINGFIELD", state "IL" and ZIP "62701" give "SPRINGFIELD, IL
		// 62701"; without a city the line starts at the state.
		if((citySegmentBuffer.length() > 0) && (StringUtils.isNotEmpty(stateProvince) || 
		    StringUtils.isNotEmpty(zipPostalCode))) {
			citySegmentBuffer.append(", ");
		}
		
		if(StringUtils.isNotEmpty(stateProvince)) {
			citySegmentBuffer.append(stateProvince);
			if(StringUtils.isNotEmpty(zipPostalCode)) {
				citySegmentBuffer.append(" ");
			}
		}
		if(StringUtils.isNotEmpty(zipPostalCode)) {
			citySegmentBuffer.append(zipPostalCode);
		}
		// An entirely empty city line is skipped, so no blank line is produced.
		appendAddressPieceOnNewLine(resultBuffer, citySegmentBuffer.toString());
		
		
		
		// show country if a country object is given
		if(getCountryObject() != null) {
			appendAddressPieceOnNewLine(resultBuffer, getCountryObject().getShortName());
		}
		return resultBuffer.toString();
	}
	public void appendAddressPieceOnNewLine(StringBuffer buffer, String piece) {
		// Empty pieces are skipped, and a newline goes only between pieces, never first or last. A
		// null buffer with a non-empty piece throws NullPointerException on the append.
		if(StringUtils.isEmpty(piece)) return;
		if(buffer != null && (buffer.length() > 0)) {
			buffer.append("\n");
		}
		buffer.append(piece);
	}
	/**
	 * getter for the internalLine1 field
	 */
	public String getInternalLine1() {
		return internalLine1;
	}
	/**
	 * setter for the internalLine1 field
	 */
	private void setInternalLine1(String internalLine1) {
		this.internalLine1 = internalLine1;
	}
	/**
	 * getter for the internalLine2 field
	 */
	public String getInternalLine2() {
		return internalLine2;
	}
	/**
	 * setter for the internalLine2 field
	 */
	private void setInternalLine2(String internalLine2) {
		this.internalLine2 = internalLine2;
	}
	/**
	 * getter for the internalLine3 field
	 */
	public String getInternalLine3() {
		return internalLine3;
	}
	/**
	 * setter for the internalLine3 field
	 */
	private void setInternalLine3(String internalLine3) {
		this.internalLine3 = internalLine3;
	}
	/**
	 * getter for the internalCity field
	 */
	public String getInternalCity() {
		return internalCity;
	}
	/**
	 * setter for the internalCity field
	 */
	private void setInternalCity(String internalCity) {
		if (internalCity != null)
		{
			// keep only letters and whitespace
			String citynew = internalCity.replaceAll("[^a-zA-Z\\s]+","");
			citynew = citynew.trim();
			internalCity = citynew;
		}
		this.internalCity = internalCity;
	}
	/**
	 * getter for the internalCounty field
	 */
	public String getInternalCounty() {
		return internalCounty;
	}
	/**
	 * setter for the internalCounty field
	 */
	private void setInternalCounty(String internalCounty) {
		this.internalCounty = internalCounty;
	}
	/**
	 * getter for the internalState field
	 */
	public String getInternalState() {
		return internalState;
	}
	/**
	 * setter for the internalState field
	 */
	private void setInternalState(String internalState) {
		this.internalState = internalState;
	}
	/**
	 * getter for the internalZipCode field
	 */
	public String getInternalZipCode() {
		return internalZipCode;
	}
	/**
	 * setter for the internalZipCode field
	 */
	private void setInternalZipCode(String internalZipCode) {
		this.internalZipCode = internalZipCode;
	}
	/**
	 * getter for the internalZipPlus4 field
	 */
	public String getInternalZipPlus4() {
		return internalZipPlus4;
	}
	/**
	 * setter for the internalZipPlus4 field
	 */
	private void setInternalZipPlus4(String internalZipPlus4) {
		this.internalZipPlus4 = internalZipPlus4;
	}
	/**
	 * getter for the internalProvince field
	 */
	public String getInternalProvince() {
		return internalProvince;
	}
	/**
	 * setter for the internalProvince field
	 */
	private void setInternalProvince(String internalProvince) {
		this.internalProvince = internalProvince;
	}
	/**
	 * getter for the internalCountry field
	 */
	public String getInternalCountry() {
		return internalCountry;
	}
	/**
	 * setter for the internalCountry field
	 */
	private void setInternalCountry(String internalCountry) {
		this.internalCountry = internalCountry;
	}
	/**
	 * getter for the internalPostalCode field
	 */
	public String getInternalPostalCode() {
		return internalPostalCode;
	}
	/**
	 * setter for the internalPostalCode field
	 */
	private void setInternalPostalCode(String internalPostalCode) {
		this.internalPostalCode = internalPostalCode;
	}
	public CassCertifiedType getCassCertifiedType() {
		return cassCertifiedType;
	}
	public void setCassCertifiedType(CassCertifiedType cassCertifiedType) {
		this.cassCertifiedType = cassCertifiedType;
	}
	public Date getCassCertifiedDate() {
		return cassCertifiedDate;
	}
	public void setCassCertifiedDate(Date cassCertifiedDate) {
		this.cassCertifiedDate = cassCertifiedDate;
	}
	
	protected void buildToString(ToStringBuilder builder) {
		// Raw stored values are logged here, not the escaped getter output.
		super.buildToString(builder);
		builder.append("addressType", type);
		builder.append("line1", internalLine1);
		builder.append("line2", internalLine2);
		builder.append("line3", internalLine3);
		builder.append("city", internalCity);
		builder.append("state", internalState);
		builder.append("province", internalProvince);
		builder.append("postalCode", internalPostalCode);
		builder.append("zipCode", internalZipCode);
		builder.append("zipPlus4", internalZipPlus4);
		builder.append("county", internalCounty);
		builder.append("country", internalCountry);
		builder.append("cassCertifiedType", cassCertifiedType);
		builder.append("cassCertifiedDate", cassCertifiedDate);
	}
}
