/*
 * Converts a domain Phone into a flat bean of string fields for JSON output. The raw number is
 * reduced to digits and split into area code, local number and extension by InnerPhoneNumber, and
 * the domain phone type code is mapped to one of HOME, MOBILE, WORK, FAX or TEMPORARY. Dates
 * become ISO 8601 UTC strings through PersonBio. validate enforces the required fields and the
 * allowed types using the is-type predicates, and must be called after txAuditId has been set,
 * since the converting constructor never sets it. g_e_tPhone and main produce a placeholder sample
 * for inspecting the JSON shape.
 */
package gov.va.med.esr.common.vet360.json;

import com.fasterxml.jackson.annotation.JsonIgnore;

import gov.va.med.esr.common.model.lookup.PhoneType;
import gov.va.med.esr.common.model.party.Phone;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.apache.commons.lang.Validate;
import org.apache.log4j.Logger;
import org.json.JSONObject;

/**
 * The Class PhoneBio.
 */
public class PhoneBio extends EffectiveDateBioBase {

  /** The area code. */
  protected String areaCode = null;

  /** The connection status code. */
  protected String connectionStatusCode = null;

  /** The country code. */
  protected String countryCode = null;

  /** The international indicator. */
  protected String internationalIndicator = null;

  /** The phone number. */
  protected String phoneNumber = null;

  /** The phone number ext. */
  protected String phoneNumberExt = null;

  /** The phone type. */
  protected String phoneType = null;

  /** The telephone id. */
  protected String telephoneId = null;

  /** The text message capable ind. */
  protected String textMessageCapableInd = null;

  /** The text message permission ind. */
  protected String textMessagePermInd = null;

  /** The tty ind. */
  protected String ttyInd = null;

  /** The voice mail acceptable ind. */
  protected String voiceMailAcceptableInd = null;

  /** The Constant logger. */
  private static final Logger logger = Logger.getLogger(PhoneBio.class);

  /**
   * Instantiates a new phone bio.
   */
  public PhoneBio() {}

  /**
   * Instantiates a new phone bio.
   *
   * @param phone the phone
   */
  public PhoneBio(Phone phone) {
    // The number is parsed first. InnerPhoneNumber is a non-static inner class, so it is created
    // against this instance and shares the class logger.
    InnerPhoneNumber ipn = new InnerPhoneNumber(phone.getPhoneNumber());

    // Null domain dates become null strings through getISO8601DateString.
    this.setCreateDate(PersonBio.getISO8601DateString(phone.getCreatedOn()));
    this.setUpdateDate(PersonBio.getISO8601DateString(phone.getModifiedOn()));
    // The source of change is optional; without it originatingSourceSystem stays null.
    if (phone.getSourceOfChange() != null) {
      this.setOriginatingSourceSystem(phone.getSourceOfChange().getName());
    }
    this.setSourceDate(PersonBio.getISO8601DateString(phone.getChangeDate()));
    // Like the change source, the modifier is optional and its field stays null when absent.
    if (phone.getModifiedBy() != null) {
      this.setSourceSystemUser(phone.getModifiedBy().getName());
    }

    // PhoneBio
    this.setPhoneTypeFromESPhoneType(phone.getType());
    // The area code and local number may be empty strings when the raw number has too few digits,
    // because those are InnerPhoneNumber's defaults.
    this.setAreaCode(ipn.getAreaCode());
    this.setPhoneNumber(ipn.getLocalNumber());
    // The extension is copied only when it is non-empty, so a number without one leaves
    // phoneNumberExt null rather than an empty string.
    if (ipn.getExtension() != null && ipn.getExtension().length() > 0) {
      this.setPhoneNumberExt(ipn.getExtension());
    }

    this.setCreateDate(PersonBio.getISO8601DateString(phone.getCreatedOn()));
    this.setUpdateDate(PersonBio.getISO8601DateString(phone.getModifiedOn()));
    // The effective start date and the source date are both taken from the phone's change date.
    this.setEffectiveStartDate(PersonBio.getISO8601DateString(phone.getChangeDate()));
    this.setSourceDate(PersonBio.getISO8601DateString(phone.getChangeDate()));
    // The international indicator is always the string "false", and no country code is set.
    this.setInternationalIndicator("false");
  }

  /**
   * Validate.notEmpty throws IllegalArgumentException for null or empty strings, so a raw number
   * with fewer than three digits fails on the area code. The type check accepts only FAX, HOME,
   * MOBILE and WORK, so TEMPORARY, which setPhoneTypeFromESPhoneType can produce, fails
   * validation.
   */
  public void validate() {
    Validate.notEmpty(this.getAreaCode(), "Area Code is required.");
    Validate.notEmpty(this.getPhoneNumber(), "Phone Number is required.");
    Validate.notEmpty(this.getPhoneType(), "Phone Type is required.");
    Validate.notEmpty(this.getTxAuditId(), "TxAuditId is required.");
    Validate.isTrue(this.isFaxPhone() || this.isHomePhone() || this.isMobilePhone() || this.isWorkPhone(),
        "Incorrect PhoneType: " + this.getPhoneType());
  }

  /**
   * Gets the area code.
   *
   * @return the area code
   */
  public String getAreaCode() {
    return areaCode;
  }

  /**
   * Sets the area code.
   *
   * @param areaCode the new area code
   */
  public void setAreaCode(String areaCode) {
    this.areaCode = areaCode;
  }

  /**
   * Gets the connection status code.
   *
   * @return the connection status code
   */
  public String getConnectionStatusCode() {
    return connectionStatusCode;
  }

  /**
   * Sets the connection status code.
   *
   * @param connectionStatusCode the new connection status code
   */
  public void setConnectionStatusCode(String connectionStatusCode) {
    this.connectionStatusCode = connectionStatusCode;
  }

  /**
   * Gets the country code.
   *
   * @return the country code
   */
  public String getCountryCode() {
    return countryCode;
  }

  /**
   * Sets the country code.
   *
   * @param countryCode the new country code
   */
  public void setCountryCode(String countryCode) {
    this.countryCode = countryCode;
  }

  /**
   * Gets the international indicator.
   *
   * @return the international indicator
   */
  public String getInternationalIndicator() {
    return internationalIndicator;
  }

  /**
   * Sets the international indicator.
   *
   * @param internationalIndicator the new international indicator
   */
  public void setInternationalIndicator(String internationalIndicator) {
    this.internationalIndicator = internationalIndicator;
  }

  /**
   * Gets the phone number.
   *
   * @return the phone number
   */
  public String getPhoneNumber() {
    return phoneNumber;
  }

  /**
   * Sets the phone number.
   *
   * @param phoneNumber the new phone number
   */
  public void setPhoneNumber(String phoneNumber) {
    this.phoneNumber = phoneNumber;
  }

  /**
   * Gets the phone number ext.
   *
   * @return the phone number ext
   */
  public String getPhoneNumberExt() {
    return phoneNumberExt;
  }

  /**
   * Sets the phone number ext.
   *
   * @param phoneNumberExt the new phone number ext
   */
  public void setPhoneNumberExt(String phoneNumberExt) {
    this.phoneNumberExt = phoneNumberExt;
  }

  /**
   * Gets the phone type.
   *
   * @return the phone type
   */
  public String getPhoneType() {
    return phoneType;
  }

  /**
   * Sets the phone type.
   *
   * @param phoneType the new phone type
   */
  public void setPhoneType(String phoneType) {
    this.phoneType = phoneType;
  }

  /**
   * A null type or an unmatched code leaves phoneType unchanged. The domain business code maps to
   * WORK.
   */
  public void setPhoneTypeFromESPhoneType(PhoneType phoneType) {
    if (phoneType != null) {
      if (phoneType.getCode().equals(PhoneType.CODE_HOME.getCode())) {
        this.phoneType = "HOME";
      } else if (phoneType.getCode().equals(PhoneType.CODE_MOBILE.getCode())) {
        this.phoneType = "MOBILE";
      } else if (phoneType.getCode().equals(PhoneType.CODE_BUSINESS.getCode())) {
        this.phoneType = "WORK";
      } else if (phoneType.getCode().equals(PhoneType.CODE_FAX.getCode())) {
        this.phoneType = "FAX";
      } else if (phoneType.getCode().equals(PhoneType.CODE_TEMPORARY.getCode())) {
        this.phoneType = "TEMPORARY";
      }
    }
  }

  /**
   * Checks if is home phone.
   *
   * @return true, if is home phone
   */
  @JsonIgnore
  public boolean isHomePhone() {
    // Objects.equals compares string contents, so the new String behaves like a literal. A null
    // phoneType makes every is-type predicate return false.
    return Objects.equals(phoneType, new String("HOME"));
  }

  /**
   * Checks if is mobile phone.
   *
   * @return true, if is mobile phone
   */
  @JsonIgnore
  public boolean isMobilePhone() {
    return Objects.equals(phoneType, new String("MOBILE"));
  }

  /**
   * Checks if is work phone.
   *
   * @return true, if is work phone
   */
  @JsonIgnore
  public boolean isWorkPhone() {
    return Objects.equals(phoneType, new String("WORK"));
  }

  /**
   * Checks if is fax phone.
   *
   * @return true, if is fax phone
   */
  @JsonIgnore
  public boolean isFaxPhone() {
    return Objects.equals(phoneType, new String("FAX"));
  }

  /**
   * Checks if is temporary phone.
   *
   * @return true, if is temporary phone
   */
  @JsonIgnore
  public boolean isTemporaryPhone() {
    return Objects.equals(phoneType, new String("TEMPORARY"));
  }

  /**
   * Gets the telephone id.
   *
   * @return the telephone id
   */
  public String getTelephoneId() {
    return telephoneId;
  }

  /**
   * Sets the telephone id.
   *
   * @param telephoneId the new telephone id
   */
  public void setTelephoneId(String telephoneId) {
    this.telephoneId = telephoneId;
  }

  /**
   * Gets the text message capable ind.
   *
   * @return the text message capable ind
   */
  public String getTextMessageCapableInd() {
    return textMessageCapableInd;
  }

  /**
   * Sets the text message capable ind.
   *
   * @param textMessageCapableInd the new text message capable ind
   */
  public void setTextMessageCapableInd(String textMessageCapableInd) {
    this.textMessageCapableInd = textMessageCapableInd;
  }

  /**
   * Gets the text message perm ind.
   *
   * @return the text message perm ind
   */
  public String getTextMessagePermInd() {
    return textMessagePermInd;
  }

  /**
   * Sets the text message perm ind.
   *
   * @param textMessagePermInd the new text message perm ind
   */
  public void setTextMessagePermInd(String textMessagePermInd) {
    this.textMessagePermInd = textMessagePermInd;
  }

  /**
   * Gets the tty ind.
   *
   * @return the tty ind
   */
  public String getTtyInd() {
    return ttyInd;
  }

  /**
   * Sets the tty ind.
   *
   * @param ttyInd the new tty ind
   */
  public void setTtyInd(String ttyInd) {
    this.ttyInd = ttyInd;
  }

  /**
   * Gets the voice mail acceptable ind.
   *
   * @return the voice mail acceptable ind
   */
  public String getVoiceMailAcceptableInd() {
    return voiceMailAcceptableInd;
  }

  /**
   * Sets the voice mail acceptable ind.
   *
   * @param voiceMailAcceptableInd the new voice mail acceptable ind
   */
  public void setVoiceMailAcceptableInd(String voiceMailAcceptableInd) {
    this.voiceMailAcceptableInd = voiceMailAcceptableInd;
  }

  /**
   * The Class InnerPhoneNumber.
   *
   */
  public class InnerPhoneNumber {
    
    /** The area code. */
    protected String areaCode = "";
    
    /** The local number. */
    protected String localNumber = "";
    
    /** The extension. */
    protected String extension = "";

    /**
     * Instantiates a new inner phone number.
     *
     * @param rawPhoneNumber the raw phone number
     */
    public InnerPhoneNumber(String rawPhoneNumber) {
      // Logs the unparsed number at debug level before any checks.
      logger.debug("rawPhoneNumber is: " + rawPhoneNumber);
      // Null input leaves all three parts as empty strings.
      if (rawPhoneNumber == null) {
        return ;
      }
      // Keeps only digit characters, so punctuation and spaces are dropped. For example, "(555)
      // 123-4567 x89" reduces to 555123456789.
      StringBuilder justDigits = new StringBuilder();
      for (int i = 0; i < rawPhoneNumber.length(); i++) {
        Character c = new Character(rawPhoneNumber.charAt(i));
        if (Character.isDigit(c.charValue())) {
          justDigits.append(c);
        }
      }
      // Fewer than three digits leaves every part empty. From three to nine digits, only the area
      // code is filled; for example, 1234567 gives area code 123 and an empty local number.
      if (justDigits.length() >= 3) {

        this.areaCode = justDigits.substring(0, 3);
      }
      if (justDigits.length() >= 10) {
        // The local number is always exactly digits four through ten; for 555123456789 this is
        // 1234567.
        this.localNumber = justDigits.substring(3, 10);
      }

      // Any digits after the tenth become the extension; for 555123456789 this is 89.
      if (justDigits.length() >= 11) {
        this.extension = justDigits.substring(10, justDigits.length());
      }
    }

    /**
     * Gets the area code.
     *
     * @return the area code
     */
    public String getAreaCode() {
      return areaCode;
    }

    /**
     * Sets the area code.
     *
     * @param areaCode the new area code
     */
    public void setAreaCode(String areaCode) {
      this.areaCode = areaCode;
    }

    /**
     * Gets the local number.
     *
     * @return the local number
     */
    public String getLocalNumber() {
      return localNumber;
    }

    /**
     * Sets the local number.
     *
     * @param localNumber the new local number
     */
    public void setLocalNumber(String localNumber) {
      this.localNumber = localNumber;
    }

    /**
     * Gets the extension.
     *
     * @return the extension
     */
    public String getExtension() {
      return extension;
    }

    /**
     * Sets the extension.
     *
     * @param extension the new extension
     */
    public void setExtension(String extension) {
      this.extension = extension;
    }

  }


  /**
   * Builds a sample phone bio with placeholder values.
   *
   * @return the phone bio
   */
  public static PhoneBio g_e_tPhone() {
    // Each field is filled with its own name as placeholder text, bypassing the conversion logic.
    // Because phoneType becomes "phoneType", this sample would fail validate's type check.
    PhoneBio phone = new PhoneBio();

    // PhoneBio
    phone.setAreaCode("areaCode");
    phone.setConfirmationDate("confirmationDate");
    phone.setConnectionStatusCode("connectionStatusCode");
    phone.setCountryCode("countryCode");
    phone.setCreateDate("createDate");
    phone.setEffectiveEndDate("effectiveEndDate");
    phone.setEffectiveStartDate("effectiveStartDate");
    phone.setInternationalIndicator("internationalIndicator");

    phone.setOriginatingSourceSystem("originatingSourceSystem");

    phone.setPhoneNumber("phoneNumber");
    phone.setPhoneNumberExt("phoneNumberExt");
    phone.setPhoneType("phoneType");

    phone.setSourceDate("sourceDate");
    phone.setSourceSystem("sourceSystem");
    phone.setSourceSystemUser("sourceSystemUser");

    phone.setTelephoneId("telephoneId");
    phone.setTextMessageCapableInd("textMessageCapableInd");
    phone.setTextMessagePermInd("textMessagePermInd");

    phone.setTtyInd("ttyInd");
    phone.setTxAuditId("txAuditId");
    phone.setUpdateDate("updateDate");
    phone.setVersionHash("versionHash");

    phone.setVet360Id("vet360Id");
    phone.setVoiceMailAcceptableInd("voiceMailAcceptableInd");
    return phone;
  }


  /**
   * The main method.
   *
   * @param args the arguments
   */
  public static void main(String[] args) {
    // Builds a sample payload with an app label and a data list holding one placeholder phone.
    JSONObject root = new JSONObject();
    root.put("app", "PHONE_ADD");
    // Entities

    Collection<PhoneBio> phoneList = new ArrayList<PhoneBio>();
    phoneList.add(g_e_tPhone() );

    // org.json wraps the collection as a JSON array and converts each PhoneBio through its public
    // getters.
    root.put("data", phoneList);
    // Prints the payload with four-space indentation.
    System.out.println(root.toString(4));
  }

}
