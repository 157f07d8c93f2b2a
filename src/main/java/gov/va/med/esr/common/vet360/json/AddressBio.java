/*
 * Maps a domain Address onto a JSON body with address lines, city, state, zip, country, geocode
 * and county fields, on top of the audit and effective-date fields from the base classes. The
 * Address constructor copies dates through PersonBio.getISO8601DateString and derives the purpose
 * of use from the address type. validate() checks the required fields afterwards, but that
 * constructor sets neither countryName nor txAuditId, so a caller must fill both first.
 * isResidenceAddress and isCorrespondenceAddress test the same two purpose strings that
 * getAddressPurposeOfUse returns, so those literals must change together.
 */
package gov.va.med.esr.common.vet360.json;

import com.fasterxml.jackson.annotation.JsonIgnore;

import gov.va.med.esr.common.model.lookup.AddressType;
import gov.va.med.esr.common.model.party.Address;

import java.util.Objects;

import org.apache.commons.lang.Validate;
import org.apache.log4j.Logger;

public class AddressBio extends EffectiveDateBioBase {

		protected String addressId = null;
		protected String addressLine1 = null;
		protected String addressLine2 = null;
		protected String addressLine3 = null;
		protected String addressPOU;
		protected String addressType;
		protected String badAddressIndicator;
		protected String cityName = null;
		protected String confidenceScore;
		protected String countryCodeFIPS;
		protected String countryCodeISO2;
		protected String countryCodeISO3;
		protected String countryName;
		protected String geocodeDate;
		protected String geocodePrecision;
		protected String intPostalCode;
		protected String latitude;
		protected String longitude;
		protected String provinceName;
		protected String stateCode;
		protected String zipCode4;
		protected String zipCode5;
		/**
		 * Set by the Address constructor only when the source has a county; otherwise it stays
		 * null.
		 */
		protected County county;

		/**
		 * Non-static inner class, so each instance is bound to an enclosing AddressBio; code
		 * outside an instance must create it with address.new County().
		 */
		public class County {
			  protected String countyCode;
			  protected String countyName;

			  public String getCountyCode() {
			    	  return countyCode;
			  }
			  public void setCountyCode(String countyCode) {
			    	  this.countyCode = countyCode;
			  }
			  public String getCountyName() {
			    	  return countyName;
			  }
			  public void setCountyName(String countyName) {
			    	  this.countyName = countyName;
			  }
		  }

		/**
		 * Used only by getAddressPurposeOfUse, which logs the message just before it throws.
		 */
		private static final Logger logger = Logger.getLogger(AddressBio.class);

		public AddressBio() {
			
		}
		
		/**
		 * Both esAddress and its type must be non-null, since both are dereferenced. Any type
		 * other than residential or permanent makes getAddressPurposeOfUse throw, which aborts
		 * construction.
		 */
		public AddressBio(Address esAddress) throws Exception {
			
			//set BioBase values.
			this.setCreateDate(PersonBio.getISO8601DateString(esAddress.getCreatedOn()));
			this.setUpdateDate(PersonBio.getISO8601DateString(esAddress.getModifiedOn()));
			this.setSourceDate(PersonBio.getISO8601DateString(esAddress.getChangeDate()));
			// The modifier and change source are optional; when absent, the matching fields stay
			// null.
			if (esAddress.getModifiedBy() != null) {
				this.setSourceSystemUser(esAddress.getModifiedBy().getName());
			}
			if (esAddress.getChangeSource() != null) {
				this.setOriginatingSourceSystem(esAddress.getChangeSource().getName());
			}
			//set EffectiveDateBioBase values.
			this.setEffectiveStartDate(PersonBio.getISO8601DateString(esAddress.getStartDate()));
			this.setEffectiveEndDate(PersonBio.getISO8601DateString(esAddress.getEndDate()));
			//set AddressBio values
			this.setAddressLine1(esAddress.getInternalLine1());
			this.setAddressLine2(esAddress.getInternalLine2());
			this.setAddressLine3(esAddress.getInternalLine3());
			this.setAddressPOU(getAddressPurposeOfUse(esAddress.getType()));
			this.setCityName(esAddress.getCity());
			// The source country goes into the ISO3 code field, not countryName, which validate()
			// requires separately.
			this.setCountryCodeISO3(esAddress.getCountry());
			this.setZipCode5(esAddress.getZipCode());
			this.setZipCode4(esAddress.getZipPlus4());
			this.setProvinceName(esAddress.getProvince());
			this.setStateCode(esAddress.getState());
			// The reason's name becomes the indicator; with no reason the indicator stays null.
			if (esAddress.getBadAddressReason() != null) {
				this.setBadAddressIndicator(esAddress.getBadAddressReason().getName());
			}
			// Only the county name is copied, so countyCode stays null here.
			if (esAddress.getCounty() != null) {
				County county = new County();
				county.setCountyName(esAddress.getCounty());
				this.setCounty(county);
			}
		}
		
		/**
		 * Validate.notEmpty throws IllegalArgumentException with the given message for a null or
		 * empty string, and the checks run in order, so only the first missing field is reported.
		 * For example, a POU of "MAILING" passes the empty check but fails the purpose check once
		 * the address fields pass.
		 */
		public void validate() {
			Validate.notEmpty(getAddressPOU(), "AddressPOU is required.");
			Validate.notEmpty(getAddressLine1(), "Address Line1 is required.");
			Validate.notEmpty(getZipCode5(), "ZipCode is required.");
			Validate.notEmpty(getCityName(), "City Name is required.");
			Validate.notEmpty(getStateCode(), "State Code is required.");
			Validate.notEmpty(getCountryName(), "Country Name is required.");
			Validate.isTrue(this.isCorrespondenceAddress() || this.isResidenceAddress(), "Incorrect AddressPOU: " + getAddressPOU());
			Validate.notEmpty(getTxAuditId(), "TxAuditId is required.");
		}
		
		/*
		 * Get the address purpose of use for a given address type.
		 */
		@JsonIgnore
		public String getAddressPurposeOfUse(AddressType esAddressType) throws Exception {
			// Compares codes, not lookup objects: a residential code gives "RESIDENCE/CHOICE" and
			// a permanent code gives "CORRESPONDENCE". Any other code is logged at info level and
			// then thrown as a plain Exception with the same message.
			if (esAddressType.getCode().equals(AddressType.CODE_RESIDENTIAL_ADDRESS.getCode())) {
				return "RESIDENCE/CHOICE";
			}
			else if (esAddressType.getCode().equals(AddressType.CODE_PERMANENT_ADDRESS.getCode())) {
				return "CORRESPONDENCE";
			}
			String e = "incorrect address type";
			logger.info(e);
			throw new Exception(e);
		}
		
		/**
		 * JsonIgnore keeps this derived flag out of the JSON. Objects.equals compares content, so
		 * any POU string equal to the literal matches, and a null POU gives false.
		 */
		@JsonIgnore
		public boolean isResidenceAddress() {
			return Objects.equals(this.addressPOU, new String("RESIDENCE/CHOICE"));
		}
		
		/**
		 * Same content comparison as the residence check; a null POU gives false.
		 */
		@JsonIgnore
		public boolean isCorrespondenceAddress() {
			return Objects.equals(this.addressPOU, new String("CORRESPONDENCE"));
		}

		public String getAddressId() {
			return addressId;
		}

		public void setAddressId(String addressId) {
			this.addressId = addressId;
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

		public String getAddressPOU() {
			return addressPOU;
		}

		public void setAddressPOU(String addressPOU) {
			this.addressPOU = addressPOU;
		}

		public String getAddressType() {
			return addressType;
		}

		public void setAddressType(String addressType) {
			this.addressType = addressType;
		}

		public String getBadAddressIndicator() {
			return badAddressIndicator;
		}

		public void setBadAddressIndicator(String badAddressIndicator) {
			this.badAddressIndicator = badAddressIndicator;
		}

		public String getCityName() {
			return cityName;
		}

		public void setCityName(String cityName) {
			this.cityName = cityName;
		}

		public String getConfidenceScore() {
			return confidenceScore;
		}

		public void setConfidenceScore(String confidenceScore) {
			this.confidenceScore = confidenceScore;
		}

		public String getCountryCodeFIPS() {
			return countryCodeFIPS;
		}

		public void setCountryCodeFIPS(String countryCodeFIPS) {
			this.countryCodeFIPS = countryCodeFIPS;
		}

		public String getCountryCodeISO2() {
			return countryCodeISO2;
		}

		public void setCountryCodeISO2(String countryCodeISO2) {
			this.countryCodeISO2 = countryCodeISO2;
		}

		public String getCountryCodeISO3() {
			return countryCodeISO3;
		}

		public void setCountryCodeISO3(String countryCodeISO3) {
			this.countryCodeISO3 = countryCodeISO3;
		}

		public String getCountryName() {
			return countryName;
		}

		public void setCountryName(String countryName) {
			this.countryName = countryName;
		}

		public String getGeocodeDate() {
			return geocodeDate;
		}

		public void setGeocodeDate(String geocodeDate) {
			this.geocodeDate = geocodeDate;
		}

		public String getGeocodePrecision() {
			return geocodePrecision;
		}

		public void setGeocodePrecision(String geocodePrecision) {
			this.geocodePrecision = geocodePrecision;
		}

		public String getIntPostalCode() {
			return intPostalCode;
		}

		public void setIntPostalCode(String intPostalCode) {
			this.intPostalCode = intPostalCode;
		}

		public String getLatitude() {
			return latitude;
		}

		public void setLatitude(String latitude) {
			this.latitude = latitude;
		}

		public String getLongitude() {
			return longitude;
		}

		public void setLongitude(String longitude) {
			this.longitude = longitude;
		}

		public String getProvinceName() {
			return provinceName;
		}

		public void setProvinceName(String provinceName) {
			this.provinceName = provinceName;
		}

		public String getStateCode() {
			return stateCode;
		}

		public void setStateCode(String stateCode) {
			this.stateCode = stateCode;
		}

		public String getZipCode4() {
			return zipCode4;
		}

		public void setZipCode4(String zipCode4) {
			this.zipCode4 = zipCode4;
		}

		public String getZipCode5() {
			return zipCode5;
		}

		public County getCounty() {
			return this.county;
		}
		public void setCounty(County county) {
			this.county = county;
		}

		public void setZipCode5(String zipCode5) {
			this.zipCode5 = zipCode5;
		}

		/**
		 * Builds an instance whose listed fields hold their own names as text, with a county named
		 * "Pinellas" and code "code". addressPOU, addressLine1 and zipCode5 stay null, so
		 * validate() rejects it at the first check.
		 */
		public static AddressBio g_e_tAddress() {
			AddressBio address = new AddressBio();
			address.setOriginatingSourceSystem("originatingSourceSystem");
			address.setSourceDate("sourceDate");
			address.setSourceSystem("sourceSystem");
			address.setSourceSystemUser("sourceSystemUser");
			address.setTxAuditId("txAuditId");
			address.setUpdateDate("updateDate");
			address.setVersionHash("versionHash");
			address.setVet360Id("vet360Id");
			address.setAddressId("addressId");
			address.setCityName("cityName");
			address.setCountryName("countryName");
			address.setStateCode("stateCode");
			// County is an inner class, so this static method needs address.new to bind it to an
			// instance.
			County county = address.new County();
			county.setCountyCode("code");
			county.setCountyName("Pinellas");
			address.setCounty(county);
			return address;
		}
}
