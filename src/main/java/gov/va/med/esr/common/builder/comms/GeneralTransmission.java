package gov.va.med.esr.common.builder.comms;

import gov.va.med.esr.common.model.party.Address;
import gov.va.med.esr.common.model.person.Name;
import gov.va.med.esr.common.model.person.Person;
import gov.va.med.esr.common.util.LetterFormatHelper;
import gov.va.med.esr.common.util.MailingAddressHelper;

import java.math.BigDecimal;

/**
 * The correspondence data of a letter to a veteran, read from the veteran's record: name,
 * identifier and mailing address. The mailing address is the temporary correspondence address while
 * it is in effect, otherwise the permanent address. Missing text values are returned as empty strings.
 */
public class GeneralTransmission implements ITransmission {

  private Person veteran;
  private BigDecimal workflowCaseId;
  private String formNumber;

  /**
   * @param veteran Person the letter is for
   * @param workflowCaseId id of the workflow case of the letter, or null
   */
  public GeneralTransmission(Person veteran, BigDecimal workflowCaseId) {
    this.veteran = veteran;
    this.workflowCaseId = workflowCaseId;
  }

  public Person getVeteran() {
    return veteran;
  }

  public BigDecimal getWorkflowCaseId() {
    return workflowCaseId;
  }

  public String getFormNumber() {
    return formNumber;
  }

  public void setFormNumber(String formNumber) {
    this.formNumber = formNumber;
  }

  /**
   * @return the VPID without its suffix: the part before the first "^"
   */
  public String getPersonVPIDShort() {
    String vpid = (veteran.getVPIDEntityKey() != null)
                  ? veteran.getVPIDEntityKey().getKeyValueAsString() : null;
    return (vpid == null) ? "" : vpid.split("\\^")[0];
  }

  public Address getMailingAdress() {
    return MailingAddressHelper.selectAddressForMailing(veteran.getAddresses());
  }

  public String getVeteranLastName() {
    Name name = veteran.getLegalName();
    return LetterFormatHelper.getString(name != null ? name.getFamilyName() : null);
  }

  public String getVeteranFirstName() {
    Name name = veteran.getLegalName();
    return LetterFormatHelper.getString(name != null ? name.getGivenName() : null);
  }

  public String getVeteranSuffix() {
    Name name = veteran.getLegalName();
    return LetterFormatHelper.getString(name != null ? name.getSuffix() : null);
  }

  public String getVeteranAddressLine1() {
    Address address = getMailingAdress();
    return LetterFormatHelper.getString(address != null ? address.getLine1() : null);
  }

  public String getVeteranCity() {
    Address address = getMailingAdress();
    return LetterFormatHelper.getString(address != null ? address.getCity() : null);
  }

  public String getVeteranState() {
    Address address = getMailingAdress();
    return LetterFormatHelper.getString(address != null ? address.getState() : null);
  }

  public String getVeteranCountryCode() {
    Address address = getMailingAdress();
    return LetterFormatHelper.getString(address != null ? address.getCountry() : null);
  }
}
