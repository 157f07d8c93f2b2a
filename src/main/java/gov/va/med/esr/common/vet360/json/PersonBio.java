/*
 * Turns domain Address, Phone and Email objects into JSON-ready bio beans held in one inner Bio,
 * and supplies static helpers used by those beans: ISO 8601 date formatting and parsing, mapping
 * remote status strings to MessageStatus codes, and looking up a SiteOfChange for a source system
 * name. A caller builds a PersonBio, whose constructor creates the Bio, then calls the add
 * methods. Each add wraps the domain object in its bio bean, appends it to a list that is created
 * on first use, and copies that bean's audit fields onto the Bio. The bio field is the only shared
 * state, and every delegating method depends on it being non-null.
 */
package gov.va.med.esr.common.vet360.json;

import com.fasterxml.jackson.annotation.JsonIgnore;

import gov.va.med.esr.common.infra.ImpreciseDate;
import gov.va.med.esr.common.model.lookup.MessageStatus;
import gov.va.med.esr.common.model.lookup.SiteOfChange;
import gov.va.med.esr.common.model.party.Address;
import gov.va.med.esr.common.model.party.Email;
import gov.va.med.esr.common.model.party.Phone;
import gov.va.med.esr.service.LookupService;
import gov.va.med.esr.service.UnknownLookupCodeException;
import gov.va.med.esr.service.UnknownLookupTypeException;
import gov.va.med.fw.service.ServiceException;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;
import java.util.TimeZone;

import javax.xml.bind.DatatypeConverter;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.json.JSONObject;

/**
 * The Class PersonBio.
 */
public class PersonBio {

  /** The Constant logger. */
  private static final Logger logger = LogManager.getLogger(PersonBio.class);

  /** The bio. */
  protected Bio bio;

  /**
   * The Enum Status.
   *
   */
  public static enum Status {
    
    /** The error. */
    ERROR, 
    
    /** The rejected. */
    REJECTED, 
    
    /** The received. */
    RECEIVED,
    
    /** The received retry. */
    RECEIVED_RETRY,
    
    /** The received error queue. */
    RECEIVED_ERROR_QUEUE,
    
    /** The received dead letter queue. */
    RECEIVED_DEAD_LETTER_QUEUE,
    
    /** The completed failure. */
    COMPLETED_FAILURE, 
    
    /** The completed success. */
    COMPLETED_SUCCESS, 
    
    /** The completed no changes detected. */
    COMPLETED_NO_CHANGES_DETECTED, 
    
    /** The completed noop. */
    COMPLETED_NOOP;
    
    }
  /**
   * The Enum SourceSystem.
   *
   */
  public static enum SourceSystem {
    /** The vhaes. */
    VHAES, 
    /** The corp. */
    CORP, 
    /** The vets gov. */
    VETSGOV, 
    /** The vet360. */
    VET360, VET360_BSM
    }

  /**
   * The Enum EntityType.
   *
   */
  public static enum EntityType {
    
    /** The Address. */
    Address, 
    
    /** The Email. */
    Email, 
    
    /** The Phone. */
    Phone;
    }

  /**
   * Instantiates a new person bio.
   */
  public PersonBio() {

    // Bio is an inner (non-static) class, so it is created here against this instance; having it
    // ready lets the add and set methods delegate without a null check.
    Bio bio = new Bio();
    this.setBio(bio);
  }

  /**
   * Gets the bio.
   *
   * @return the bio
   */
  public Bio getBio() {
    return bio;
  }

  /**
   * Sets the bio.
   *
   * @param bio the new bio
   */
  public void setBio(Bio bio) {
    this.bio = bio;
  }

  /**
   * Adds the address.
   *
   * @param addr the addr
   * @throws Exception the exception
   */
  public void addAddress(Address addr) throws Exception {
    // Delegates to the current Bio; if setBio(null) was called earlier, this and the other
    // delegating methods throw NullPointerException.
    bio.addAddress(addr);
  }

  /**
   * Adds the phone.
   *
   * @param phone the phone
   */
  public void addPhone(Phone phone) {
    bio.addPhone(phone);
  }

  /**
   * Adds the email.
   *
   * @param email the email
   */
  public void addEmail(Email email) {
    bio.addEmail(email);
  }

  // ----- Getters & Setters -----

  /**
   * Sets the addresses.
   *
   * @param newAddresses the new addresses
   */
  public void setAddresses(ArrayList<AddressBio> newAddresses) {
    // Replaces the whole list with the caller's list rather than copying it, so a later addAddress
    // appends to that same list object.
    bio.setAddresses(newAddresses);
  }

  /**
   * Sets the phones.
   *
   * @param newPhones the new phones
   */
  public void setPhones(ArrayList<PhoneBio> newPhones) {
    bio.setTelephones(newPhones);
  }

  /**
   * Sets the emails.
   *
   * @param newEmails the new emails
   */
  public void setEmails(ArrayList<EmailBio> newEmails) {
    bio.setEmails(newEmails);
  }

  // ----- End Getters & Setters

  /**
   * Checks the bio and its address, telephone and email lists.
   *
   * @return true, if there is no bio or none of its three lists is set
   */
  @JsonIgnore
  public boolean isEmpty() {
    // Returns true when the bio is null or all three lists are null; a non-null but empty list
    // still counts as set. Because the add methods create each list lazily, a PersonBio that had
    // only phones added returns false. @JsonIgnore keeps this out of Jackson output.
    if (getBio() == null || (getBio().getAddresses() == null && getBio().getTelephones() == null
        && getBio().getEmails() == null)) {
      return true;
    }
    return false;
  }

  /**
   * Parses an ISO 8601 date-time string.
   *
   * @param iso8601String the ISO 8601 string
   * @return the date, or null if the string is null
   */
  public static Date getAsDate(String iso8601String) {
    Date date = null;
    if (iso8601String != null) {
      // DatatypeConverter.parseDateTime expects the xsd:dateTime lexical form and throws
      // IllegalArgumentException on text it cannot parse, so only null input is turned into a null
      // result here.
      Calendar c = DatatypeConverter.parseDateTime(iso8601String);
      if (c != null) {
        date = c.getTime();
      }
    }
    return date;
  }

  /**
   * The Class Bio.
   *
   */
  public class Bio extends BioBase {

    /** The addresses. */
    ArrayList<AddressBio> addresses = null;

    /** The telephones. */
    ArrayList<PhoneBio> telephones = null;

    /** The emails. */
    ArrayList<EmailBio> emails = null;

    // ----- Getters & Setters -----

    /**
     * Gets the addresses.
     *
     * @return the addresses
     */
    public ArrayList<AddressBio> getAddresses() {
      return addresses;
    }

    /**
     * Sets the addresses.
     *
     * @param addresses the new addresses
     */
    public void setAddresses(ArrayList<AddressBio> addresses) {
      this.addresses = addresses;
    }

    /**
     * Gets the telephones.
     *
     * @return the telephones
     */
    public ArrayList<PhoneBio> getTelephones() {
      return telephones;
    }

    /**
     * Sets the telephones.
     *
     * @param telephones the new telephones
     */
    public void setTelephones(ArrayList<PhoneBio> telephones) {
      this.telephones = telephones;
    }

    /**
     * Gets the emails.
     *
     * @return the emails
     */
    public ArrayList<EmailBio> getEmails() {
      return emails;
    }

    /**
     * Sets the emails.
     *
     * @param emails the new emails
     */
    public void setEmails(ArrayList<EmailBio> emails) {
      this.emails = emails;
    }

    /**
     * Adds the address.
     *
     * @param address the address
     * @throws Exception the exception
     */
    public void addAddress(Address address) throws Exception {
      // The list is created only on the first add, so a Bio that never received an address keeps a
      // null list, which isEmpty relies on.
      if (this.addresses == null) {
        addresses = new ArrayList<AddressBio>();
      }
      // The AddressBio is built before anything is appended, so if its constructor throws, the
      // list gets no entry; only the lazily created empty list may remain.
      AddressBio addrBio = new AddressBio(address);
      addresses.add(addrBio);
      // Each add overwrites these five Bio-level audit fields, so the Bio always carries the
      // values of the most recently added entity of any kind. updateDate and txAuditId are not
      // copied.
      this.setCreateDate(addrBio.getCreateDate());
      this.setOriginatingSourceSystem(addrBio.getOriginatingSourceSystem());
      this.setSourceDate(addrBio.getSourceDate());
      this.setSourceSystem(addrBio.getSourceSystem());
      this.setSourceSystemUser(addrBio.getSourceSystemUser());
    }

    /**
     * Adds the phone.
     *
     * @param phone the phone
     */
    public void addPhone(Phone phone) {
      // Same lazy creation as addresses, keeping telephones null until the first phone is added.
      if (this.telephones == null) {
        telephones = new ArrayList<PhoneBio>();
      }
      PhoneBio phoneBio = new PhoneBio(phone);
      telephones.add(phoneBio);
      this.setCreateDate(phoneBio.getCreateDate());
      this.setOriginatingSourceSystem(phoneBio.getOriginatingSourceSystem());
      this.setSourceDate(phoneBio.getSourceDate());
      this.setSourceSystem(phoneBio.getSourceSystem());
      this.setSourceSystemUser(phoneBio.getSourceSystemUser());
    }

    /**
     * Adds the email.
     *
     * @param email the email
     */
    public void addEmail(Email email) {
      // Same lazy creation for emails; the following lines copy the audit fields the same way as
      // addAddress and addPhone.
      if (this.emails == null) {
        emails = new ArrayList<EmailBio>();
      }
      EmailBio emailBio = new EmailBio(email);
      emails.add(emailBio);
      this.setCreateDate(emailBio.getCreateDate());
      this.setOriginatingSourceSystem(emailBio.getOriginatingSourceSystem());
      this.setSourceDate(emailBio.getSourceDate());
      this.setSourceSystem(emailBio.getSourceSystem());
      this.setSourceSystemUser(emailBio.getSourceSystemUser());
    }
  }


  /**
   * Gets the ISO 8601 date string.
   *
   * @param date the date
   * @return the ISO 8601 date string
   */
  public static String getISO8601DateString(Date date) {
    // A null date yields null, which callers store as an absent field.
    String iso8601Date = null;
    // UTC
    if (date != null) {
      // A new SimpleDateFormat is made on every call because SimpleDateFormat is not thread-safe.
      // Forcing UTC makes the literal Z correct; for example, the epoch instant formats as
      // 1970-01-01T00:00:00Z.
      TimeZone tz = TimeZone.getTimeZone("UTC");
      DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'"); // Quoted
                                                                        // "Z" to
                                                                        // indicate
                                                                        // UTC,
                                                                        // no
                                                                        // timezone
                                                                        // offset
      df.setTimeZone(tz);
      iso8601Date = df.format(date);
    }
    return iso8601Date;
  }

  /**
   * Gets the ISO 8601 date string.
   *
   * @param impreciseDate the imprecise date
   * @return the ISO 8601 date string
   */
  public static String getISO8601DateString(ImpreciseDate impreciseDate) {
    // Null input gives null, the same as a null Date.
    if (impreciseDate == null) {
      return null;
    }
    // if there is a valid date
    if (impreciseDate.getDate() != null) {
      // A complete date takes priority over the separate year, month and day parts.
      return getISO8601DateString(impreciseDate.getDate());
    }

    // else construct one from year, month, and day
    int year = 0;
    int month = 1;
    int day = 1;
    // The year is used only if it is exactly four characters long; otherwise it stays 0 and the
    // method returns null at the end. Integer.parseInt throws NumberFormatException for non-digit
    // text, and the month and day have no length check.
    if (impreciseDate.getYear() != null && impreciseDate.getYear().length() == 4) {
      year = Integer.parseInt(impreciseDate.getYear());
    }
    if (impreciseDate.getMonth() != null) {
      month = Integer.parseInt(impreciseDate.getMonth());
    }
    if (impreciseDate.getDay() != null) {
      day = Integer.parseInt(impreciseDate.getDay());
    }

    // The Calendar is cleared and set in UTC; only year, month and day are set below before
    // the result is formatted in UTC.
    Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
    calendar.clear();
    if (year > 0) {
      // Converts a 1-based month to Calendar's zero-based month; for example "07" parses to 7 and
      // becomes 6, which is July.
      if (month > 0 && month <= 12) {
        month = month - 1; // Calendar months are zero-based; January==0,
                           // December==11
      } else {
        month = 0;
      }
      // A day from 1 to 31 is kept as parsed; any other value is replaced by 1.
      if (day > 0 && day <= 31) {
      } else {
        day = 1;
      }
      calendar.set(year, month, day);
      Date date = calendar.getTime();
      return getISO8601DateString(date);
    }
    // No usable four-character year means no date can be built.
    return null;
  }

  /**
   * Maps a Vet360 status to a message status code.
   *
   * @param statusFromVet360 the status received from Vet360
   * @return the message status code
   * @throws ServiceException 
   */
  public static MessageStatus.Code getMessageStatusCode(String statusFromVet360) throws ServiceException {
    // Objects.equals makes null input safe: it falls through to the final branch, which logs and
    // returns ERROR. Only RECEIVED maps to PENDING, and only COMPLETED_SUCCESS and
    // COMPLETED_NO_CHANGES_DETECTED map to COMPLETE; every other status, including COMPLETED_NOOP
    // and the retry and queue states, maps to ERROR.
    MessageStatus.Code statusCode = null;
    if (Objects.equals(statusFromVet360, Status.RECEIVED.name())) { 
      statusCode = MessageStatus.PENDING;
    } else if (Objects.equals(statusFromVet360, Status.RECEIVED_RETRY.name())) {
        statusCode = MessageStatus.ERROR;
    } else if (Objects.equals(statusFromVet360, Status.RECEIVED_ERROR_QUEUE.name())) {
        statusCode = MessageStatus.ERROR;
    } else if (Objects.equals(statusFromVet360, Status.RECEIVED_DEAD_LETTER_QUEUE.name())) {
        statusCode = MessageStatus.ERROR;
    } else if (Objects.equals(statusFromVet360, Status.COMPLETED_FAILURE.name())) {
        statusCode = MessageStatus.ERROR;
    } else if (Objects.equals(statusFromVet360, Status.COMPLETED_SUCCESS.name())) {
      statusCode = MessageStatus.COMPLETE;
    } else if (Objects.equals(statusFromVet360, Status.COMPLETED_NO_CHANGES_DETECTED.name())) {
      statusCode = MessageStatus.COMPLETE;
    } else if (Objects.equals(statusFromVet360, Status.COMPLETED_NOOP.name())) {
      statusCode = MessageStatus.ERROR;
    } else if (Objects.equals(statusFromVet360, Status.ERROR.name())) {
      statusCode = MessageStatus.ERROR;
    } else {
      statusCode = MessageStatus.ERROR;
      logger.error("Unknown statusFromVet360 received: " + statusFromVet360);
    }
    return statusCode;
  }
  /**
   * Gets the SiteOfChange
   * 
   * @param sourceSystem the source system
   * @param lookupService the lookup service
   * @return the site of change, or null if the source system is not mapped
   * @throws ServiceException 
   */
  public static SiteOfChange getChangeSite(String sourceSystem, LookupService lookupService) throws ServiceException {
    // Only VET360, VET360_BSM and VETSGOV are mapped. Any other name, including VHAES, CORP or
    // null, returns null without calling the lookup service.
    SiteOfChange siteOfChange = null;
    try {
      if (Objects.equals(sourceSystem, SourceSystem.VET360.name())) {
        siteOfChange = (SiteOfChange) lookupService.getByCode(SiteOfChange.class, SiteOfChange.CODE_PERPRF);
      } else if (Objects.equals(sourceSystem, SourceSystem.VET360_BSM.name())) {
        siteOfChange = (SiteOfChange) lookupService.getByCode(SiteOfChange.class, SiteOfChange.CODE_PERPRFX);
      } else if (Objects.equals(sourceSystem, SourceSystem.VETSGOV.name())) {
        siteOfChange = (SiteOfChange) lookupService.getByCode(SiteOfChange.class, SiteOfChange.CODE_SELFSRC);
      }
    } catch (UnknownLookupTypeException e) {
      // Both lookup failures are rethrown as ServiceException carrying only the message; the
      // original exception is not passed as the cause.
      logger.error("UnknownLookupTypeException: {}", e.getMessage());
      throw new ServiceException(e.getMessage());
    } catch (UnknownLookupCodeException e) {
        logger.error("UnknownLookupCodeException: {}", e.getMessage());
        throw new ServiceException(e.getMessage());
    }
    return siteOfChange;
  }
  
  
  /**
   * Builds a sample PersonBio with one placeholder phone from PhoneBio.g_e_tPhone. It replaces the
   * constructor's Bio with a fresh one, and the address and email lists stay null.
   */
  public static PersonBio g_e_tPhones() {
    PersonBio personBio = new PersonBio();
    // The inner Bio needs an enclosing instance, hence the qualified personBio.new syntax.
    Bio bio = personBio.new Bio();
    personBio.setBio(bio);
    // Entities
    ArrayList<PhoneBio> phoneList = new ArrayList<PhoneBio>();
    phoneList.add(PhoneBio.g_e_tPhone());
    bio.setTelephones( phoneList );
    
    return personBio;
  }
  
  
  /**
   * Builds a sample person with placeholder strings, with one address, phone and email taken from
   * the sample builders, and prints its org.json form to standard output.
   */
  public static void main(String[] args) {
    //--- Person
    PersonBio personBio = new PersonBio();
    Bio bio = personBio.new Bio();
    personBio.setBio(bio);
    bio.setOriginatingSourceSystem("originatingSourceSystem");
    bio.setSourceDate("sourceDate");
    bio.setSourceSystem("sourceSystem");
    bio.setSourceSystemUser("sourceSystemUser");
    bio.setTxAuditId("txAuditId");
    bio.setUpdateDate("updateDate");
    bio.setVersionHash("versionHash");
    bio.setVet360Id("vet360Id");

  ArrayList<PersonBio> personBioList = new ArrayList<PersonBio>();
  personBioList.add(personBio);
    
    // Entities
  ArrayList<PhoneBio> phoneList = new ArrayList<PhoneBio>();
  phoneList.add(PhoneBio.g_e_tPhone());
    bio.setTelephones( phoneList );
    
    ArrayList<AddressBio> addressList = new ArrayList<AddressBio>();
    addressList.add(AddressBio.g_e_tAddress());
    bio.setAddresses( addressList);

    ArrayList<EmailBio> emailList = new ArrayList<EmailBio>();
    emailList.add(EmailBio.g_e_tEmail());
    bio.setEmails(emailList);
    
    JSONObject root = new JSONObject();
    root.put("app", "PERSON_ADD");
    // The org.json bean constructor builds the object by reflecting over the public getters, so
    // nested beans and lists are converted recursively.
    JSONObject personBioJO = new JSONObject(personBio);
    root.put("data", personBioJO);
    System.out.println("personBioJO =");
    // toString(4) pretty-prints with four-space indentation.
    System.out.println(personBioJO.toString(4));
  }
 

}
