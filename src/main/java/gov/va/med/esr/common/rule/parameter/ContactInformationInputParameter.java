/*
 * Adapts one address-related rule input (an address change, a letter mailing, or an external
 * demographics event) into getters and setters that business rules call. Getters read the incoming
 * address and the pristine (before-change) address, which are loaded lazily through the
 * demographic accessor, and the comparison methods check the two field by field. The address
 * setters write through getResultAddress, which picks one result address on first use, creating
 * and attaching a new Address if none is found. The incoming, pristine and result addresses, the
 * address input data and the updated-address set are cached in fields once non-null, so later
 * calls see the first value found. createVeteranAddress, updateVeteranAddress and
 * expireVeteranAddress merge or end-date addresses through the merge rule service.
 */
package gov.va.med.esr.common.rule.parameter;

import gov.va.med.esr.common.infra.ImpreciseDate;
import gov.va.med.esr.common.infra.ImpreciseDateUtils;
import gov.va.med.esr.common.model.CommonEntityKeyFactory;
import gov.va.med.esr.common.model.comms.CommsLogEntry;
import gov.va.med.esr.common.model.lookup.AddressChangeSource;
import gov.va.med.esr.common.model.lookup.AddressType;
import gov.va.med.esr.common.model.lookup.BadAddressReason;
import gov.va.med.esr.common.model.lookup.Country;
import gov.va.med.esr.common.model.lookup.State;
import gov.va.med.esr.common.model.lookup.VAFacility;
import gov.va.med.esr.common.model.party.Address;
import gov.va.med.esr.common.model.person.Association;
import gov.va.med.esr.common.model.person.Person;
import gov.va.med.esr.common.rule.ContactInformationInput;
import gov.va.med.esr.common.rule.data.AddressInputData;
import gov.va.med.esr.common.rule.data.CommsInputData;
import gov.va.med.esr.common.rule.data.ExternalSystemsInputData;
import gov.va.med.esr.common.rule.data.accessor.DemographicAccessor;
import gov.va.med.esr.common.rule.data.accessor.PropertyAccessor;
import gov.va.med.esr.service.external.demographics.DemographicsChangeEvent;
import gov.va.med.esr.service.external.demographics.DemographicsChangeType;
import gov.va.med.fw.model.AbstractKeyedEntity;
import gov.va.med.fw.model.EntityKey;
import gov.va.med.fw.model.EntityKeyFactory;
import gov.va.med.fw.rule.RuleDataAware;
import gov.va.med.fw.rule.RuleException;
import gov.va.med.fw.service.ServiceException;
import gov.va.med.fw.util.StringUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * This class represents contact information 
 * information that has been put together as part of input
 * processing.  Business rules are defined on this object.
 * <p>
 * When adding new methods that get/set data the pattern of
 * looking at the DemographicsChangeEvent object first will
 * have to be retained in most cases.
 */
public class ContactInformationInputParameter extends BaseParameter implements ContactInformationInput {

    private static final long serialVersionUID = 6875166494032709168L;

    /**
     * Veteran address set from the address input data, loaded on first use and kept afterwards; it
     * stays null, and is looked up again, while no AddressInputData is available.
     */
    private Set updatedVeteranAddresses = null;
    /**
     * Filled by whichever of getIncomingAddress or getAddressChangeIncomingAddress runs first, so
     * the other then returns that same address instead of doing its own lookup.
     */
    private Address incomingAddress = null;
    /**
     * Before-change address read from the demographic accessor as PRISTINE; used as the baseline
     * in every comparison.
     */
    private Address pristineAddress = null;
    /**
     * Target of the address setters, chosen once by getResultAddress and reused for all later
     * writes.
     */
    private Address resultAddress = null;
    /**
     * Rule data cast to AddressInputData, cached only when it is that type; otherwise it stays
     * null and each call checks the rule data again.
     */
    private AddressInputData addressInputData = null;


    /**
     * Picks a key in priority order: the demographics event key by change type, then the comms
     * mailing address, then the incoming address's association, then the superclass key, then the
     * pristine address, and last a key built from fixed values when only an incoming address
     * exists.
     */
    public EntityKey getEntityKey() {
        // could be updating multiple types of addresses (addr, email, phone)
        ExternalSystemsInputData esi = getExternalSystemsInputData();
        if (esi != null) {
            DemographicsChangeEvent demographicsChangeEvent = esi.getDemographicsChangeEvent();
            gov.va.med.esr.service.external.person.EntityKey key = demographicsChangeEvent != null ?
                    demographicsChangeEvent.getEntityKey() : null;
            // An event with no key, no change type, or a type other than address, email or phone
            // falls through to the later sources.
            if (key != null && demographicsChangeEvent != null && demographicsChangeEvent.getChangeType() != null) {
                if (demographicsChangeEvent.getChangeType().equals(DemographicsChangeType.ADDRESS_CHANGE)) {
                    return CommonEntityKeyFactory.createAddressEntityKey(key.getKey());
                } else if (demographicsChangeEvent.getChangeType().equals(DemographicsChangeType.EMAIL_CHANGE)) {
                    return CommonEntityKeyFactory.createEmailEntityKey(key.getKey());
                } else if (demographicsChangeEvent.getChangeType().equals(DemographicsChangeType.PHONE_CHANGE)) {
                    return CommonEntityKeyFactory.createPhoneEntityKey(key.getKey());
                }
            }
        }

        // With comms data present the method returns here even when the mailing address is null,
        // so the association and superclass fallbacks are not tried.
        if (getCommsInputData() != null) {
            Address address = getCommsInputData().getMailingAddress();
            return (address != null ? address.getEntityKey() : null);
        }

          // The association comes from the incoming address, so this call may trigger the lazy
          // load of the incoming address.
          if (getAssociation() != null) {
                return (getAssociation() != null ? getAssociation().getEntityKey() : null);
          }

        EntityKey entityKey = super.getEntityKey();
        // The pristine and incoming fallbacks are used only when the superclass gives no key.
        if (entityKey == null) {
            if (getPristineAddress() != null) {
                entityKey = getPristineAddress().getEntityKey();
            } else {
                if (getIncomingAddress() != null) {
                    // incoming-only address: use a placeholder key
                    entityKey = EntityKeyFactory.createEntityKey(Integer.valueOf(123), Integer.valueOf(1), Address.class);
                }
            }
        }
        return entityKey;
    }

    /**
     * Scans the updated veteran addresses for any entry whose type code equals the incoming
     * address's type code, stopping at the first match; entries with no type are skipped. The set
     * must be non-null and the incoming address must have a type, as neither is checked before
     * use.
     */
    public boolean isAddressTypeExisted() {
        boolean found = false;
        Set addresses = getUpdatedVeteranAddresses();
        Address addressFromDb;
        java.util.Iterator iter = addresses.iterator();

        while (iter.hasNext()) {
            addressFromDb = (Address) iter.next();
            if (addressFromDb.getType() == null)
                continue;
            String addressType = addressFromDb.getType().getCode();
            if (getAddressType(getIncomingAddress()).equals(addressType)) {
                found = true;
                break;
            }
        }

        return found;
    }

    /**
     * Return true if the incoming address is of type PERM and has an end date.
     */
    public boolean isAddressDeleted() {
        // True only when an incoming address exists, its type code equals the permanent-address
        // name, and it carries an end date; the incoming address must have a type once it is
        // non-null.
        Address incoming = getIncomingAddress();
        if ((incoming != null)
                && incoming.getType().getCode().equals(AddressType.CODE_PERMANENT_ADDRESS.getName()) &&
                (incomingAddress.getEndDate() != null)) {
            return true;
        }
        return false;
    }

    public Person getPerson() {
        return getIncomingPerson();
    }

    /**
     * Converts the stored ImpreciseDate to a Date through getPreciseDate, which fills missing
     * parts with ImpreciseDateUtils defaults; a missing address or date gives null.
     */
    public Date getAddressStartDate() {
        return (getIncomingAddress() != null ? getPreciseDate(getIncomingAddress().getStartDate()) : null);
    }

    public Date getAddressEndDate() {
        return (getIncomingAddress() != null ? getPreciseDate(getIncomingAddress().getEndDate()) : null);
    }

    public Date getPristineAddressStartDate() {
        return (getPristineAddress() != null ? getPreciseDate(getPristineAddress().getStartDate()) : null);
    }

    public Date getPristineAddressEndDate() {
        return (getPristineAddress() != null ? getPreciseDate(getPristineAddress().getEndDate()) : null);
    }

    /**
     * A null date clears the end date, since getImpreciseDate maps null to null; the first setter
     * call may create the result address.
     */
    public void setAddressEndDate(Date d) {
        getResultAddress().setEndDate(getImpreciseDate(d));
    }

    /**
     * Only the incoming address supplies the association, so this is null whenever there is no
     * incoming address.
     */
    public Association getAssociation() {
        return (getIncomingAddress() != null ? getIncomingAddress().getAssociation() : null);
    }

    public String getAssociationType() {
        // The association must have a type when present, as its code is read without a check.
        return (getAssociation() != null ? getAssociation().getType().getCode() : null);
    }

    /**
     * An empty line one is returned as null, so isEqual against the pristine value treats empty
     * and missing alike; the other text getters below follow the same rule.
     */
    public String getAddressLineOne() {
        Address address = getIncomingAddress();
        return (address != null && StringUtils.isNotEmpty(address.getLine1()) ? address.getLine1() : null);
    }

    public String getPristineAddressLineOne() {
        Address address = getPristineAddress();
        return (address != null && StringUtils.isNotEmpty(address.getLine1()) ? address.getLine1() : null);
    }

        /**
         * Same empty-to-null rule for any address; used by the two-address isAddressChanged and
         * the PO box checks.
         */
        public String getAddressLineOne(Address address) {
        return (address != null && StringUtils.isNotEmpty(address.getLine1()) ? address.getLine1() : null);
    }

    public String getAddressLineTwo() {
        Address address = getIncomingAddress();
        return (address != null && StringUtils.isNotEmpty(address.getLine2()) ? address.getLine2() : null);
    }

    public String getPristineAddressLineTwo() {
        Address address = getPristineAddress();
        return (address != null && StringUtils.isNotEmpty(address.getLine2()) ? address.getLine2() : null);
    }

    public String getAddressLineThree() {
        Address address = getIncomingAddress();
        return (address != null && StringUtils.isNotEmpty(address.getLine3()) ? address.getLine3() : null);
    }

    public String getPristineAddressLineThree() {
        Address address = getPristineAddress();
        return (address != null && StringUtils.isNotEmpty(address.getLine3()) ? address.getLine3() : null);
    }

    public String getCity() {
        Address address = getIncomingAddress();
        return (address != null && StringUtils.isNotEmpty(address.getCity()) ? address.getCity() : null);
    }

    public String getPristineCity() {
        Address address = getPristineAddress();
        return (address != null && StringUtils.isNotEmpty(address.getCity()) ? address.getCity() : null);
    }

      public String getCity(Address address) {
        return (address != null && StringUtils.isNotEmpty(address.getCity()) ? address.getCity() : null);
    }

    public String getCounty() {
        Address address = getIncomingAddress();
        return (address != null && StringUtils.isNotEmpty(address.getCounty()) ? address.getCounty() : null);
    }

    public String getPristineCounty() {
        Address address = getPristineAddress();
        return (address != null && StringUtils.isNotEmpty(address.getCounty()) ? address.getCounty() : null);
    }

    public String getPristineAddressStateCode() {
        Address address = getPristineAddress();
        return (address != null && StringUtils.isNotEmpty(address.getState()) ? address.getState() : null);
    }

    public String getProvince() {
        Address address = getIncomingAddress();
        return (address != null && StringUtils.isNotEmpty(address.getProvince()) ? address.getProvince() : null);
    }

     public String getProvince(Address address) {
        return (address != null && StringUtils.isNotEmpty(address.getProvince()) ? address.getProvince() : null);
    }

    public String getPristineProvince() {
        Address address = getPristineAddress();
        return (address != null && StringUtils.isNotEmpty(address.getProvince()) ? address.getProvince() : null);
    }

    public String getCountry() {
        Address address = getIncomingAddress();
        return (address != null && StringUtils.isNotEmpty(address.getCountry()) ? address.getCountry() : null);
    }

    public String getPristineCountry() {
        Address address = getPristineAddress();
        return (address != null && StringUtils.isNotEmpty(address.getCountry()) ? address.getCountry() : null);
    }

          public String getCountry(Address address) {
        return (address != null && StringUtils.isNotEmpty(address.getCountry()) ? address.getCountry() : null);
    }

    public BadAddressReason getBadAddressReasonText() {
        return (getIncomingAddress() != null ? getIncomingAddress().getBadAddressReason() : null);
    }

    public BadAddressReason getPristineBadAddressReasonText() {
        return (getPristineAddress() != null ? getPristineAddress().getBadAddressReason() : null);
    }

    /**
     * True only when the pristine address had a bad address reason and the incoming address has
     * none; both empty or both set gives false.
     */
    public boolean isBadAddressReasonTextRemoved() {
        BadAddressReason incoming = getBadAddressReasonText();
        BadAddressReason pristine = getPristineBadAddressReasonText();

        if (incoming == null && pristine != null) {
            return true;
        }

        return false;
    }

    /**
     * Reading this may create and attach a result address, because getResultAddress builds one on
     * first use.
     */
    public BadAddressReason getResultBadAddressReasonText() {
        return (getResultAddress() != null ? getResultAddress().getBadAddressReason() : null);
    }

    public AddressChangeSource getSourceOfChange() {
        return (getIncomingAddress() != null ? getIncomingAddress().getChangeSource() : null);
    }

    public AddressChangeSource getPristineSourceOfChange() {
        return (getPristineAddress() != null ? getPristineAddress().getChangeSource() : null);
    }

    public String getPhoneNumber() {
        return (getIncomingAddress() != null ? getIncomingAddress().getPhoneNumber() : null);
    }

    public String getPristinePhoneNumber() {
        return (getPristineAddress() != null ? getPristineAddress().getPhoneNumber() : null);
    }

    /**
     * Like every address setter that writes through getResultAddress, the first call fixes which
     * address receives all later writes.
     */
    public void setAddressLineOne(String line) {
        getResultAddress().setLine1(line);
    }

    public void setAddressLineTwo(String line) {
        getResultAddress().setLine2(line);
    }

    public void setAddressLineThree(String line) {
        getResultAddress().setLine3(line);
    }

    public void setCity(String city) {
        getResultAddress().setCity(city);
    }

    public void setCounty(String county) {
        getResultAddress().setCounty(county);
    }
    
    public void setChangeDate(Date date) {
        getResultAddress().setChangeDate(date);
    }

    public void setProvince(String province) {
        getResultAddress().setProvince(province);
    }

    public void setCountry(String country) {
        getResultAddress().setCountry(country);
    }

    public void setBadAddressReasonText(BadAddressReason text) {
        getResultAddress().setBadAddressReason(text);
    }
    
    public void setSourceOfChange(AddressChangeSource value) {
        getResultAddress().setChangeSource(value);
    }
    
    public void setPhoneNumber(String text) {
        getResultAddress().setPhoneNumber(text);
    }

    /**
     * Compares only the type codes of the incoming and pristine addresses; a missing address gives
     * a null code on that side.
     */
    public boolean isVeteranAddressMatched() {
        String incomingAddresType = getAddressType(getIncomingAddress());
        String currentAddresType = getAddressType(getPristineAddress());
        return isEqual(incomingAddresType, currentAddresType);
    }

    public boolean isAddressDateValid() {
        return true;
    }

    /**
     * tell if the address is active or not
     * @return true or false address is active  
     */
    public boolean isAddressActive() {
        Address incoming = getIncomingAddress();

        // With no incoming address the result is true, so a missing address counts as active.
        return (incoming != null ? incoming.isActive() : true);
    }

    /**
     * 
     * @param type To be compared address type name
     * @return true if the the name is the same as the address type
     */
    public boolean isAddressTypeEqual(String type) {
        // With external systems data present, the address is found on the incoming person by the
        // event's key instead of using the incoming address; if the event is not an address change
        // or has no key, incoming stays null and the result is false.
        String incoming = null;
        ExternalSystemsInputData esi = getExternalSystemsInputData();
        if (esi != null) {
            // The event's change type must be non-null here, because equals is called on it after
            // the key checks pass.
            if (esi.getDemographicsChangeEvent() != null && esi.getDemographicsChangeEvent().getEntityKey() != null &&
                    esi.getDemographicsChangeEvent().getEntityKey().getKey() != null &&
                     esi.getDemographicsChangeEvent().getChangeType().equals(DemographicsChangeType.ADDRESS_CHANGE)) {
                Person person = getIncomingPerson();
                EntityKey key = CommonEntityKeyFactory.createAddressEntityKey(getExternalSystemsInputData().getDemographicsChangeEvent().getEntityKey().getKey().toString());
                if (key != null) {
                    // The incoming person must be non-null; a key that matches no address on the
                    // person gives false.
                    Address address = person.getAddressByEntityKey(key);
                    incoming = (address != null ? getAddressType(address) : null);
                }
            }
        } else {
            // Without external systems data the incoming address's own type code is used.
            incoming = getAddressType(getIncomingAddress());
        }

        return (incoming != null ? isEqual(incoming,type) : false);
    }

    /**
     * checking the address type is one of
     * temp_corresp, permanent, confidential
     */
    public boolean isAddressTypeValid() {
        // Accepts only permanent, confidential and temporary correspondence types, compared
        // against each type's name.
        String incomingAddressType = getAddressType(getIncomingAddress());

        if (!isEqual(incomingAddressType, AddressType.CODE_PERMANENT_ADDRESS.getName()) &&
                !isEqual(incomingAddressType, AddressType.CODE_CONFIDENTIAL_ADDRESS.getName()) &&
                !isEqual(incomingAddressType, AddressType.CODE_TEMPORARY_CORRESPONDENCE_ADDRESS.getName())) {
            return false;
        }
        return true;
    }

    /**
     * compare if incoming update date is after current updated date
     */
    public boolean isAddressAfter() {
        // Compares the change dates of the incoming and pristine addresses; either is null when
        // that address is missing.
        Date incoming = getUpdatedDate(getIncomingAddress());
        Date current = getUpdatedDate(getPristineAddress());

        return isAfter(incoming, current);
    }

    /**
     *compare to see if incoming updated date equals current updated date
     */
    public boolean isAddressUpdateDateEqual() {
        Date incoming = getUpdatedDate(getIncomingAddress());
        Date current = getUpdatedDate(getPristineAddress());

        return isEqual(incoming, current);
    }

    /**
     *always considers the address state valid
     */
    public boolean isAddressStateValid() {
        return true;
    }

    public void setVeteranAddressStateCode(String value) {
       getResultAddress().setState(value);
    }

    public void setVeteranAddressZipCode(String value) {
        getResultAddress().setZipCode(value);
    }
    
     public void setVeteranAddressProvinceCode(String value) {
        getResultAddress().setProvince(value);
    }
 
    public void setVeteranAddressPostalCode(String value) {
        getResultAddress().setPostalCode(value);
    }

    /**
     * Runs only when the updated address set is non-null; the merged address is added to the
     * result person, not to the set.
     */
    public void createVeteranAddress() {
        updateSetOfAddressWithNewAddressInfo(getIncomingAddress(), getUpdatedVeteranAddresses());
    }

    /**
     * End-dates every address in the updated set whose type code matches the incoming address's
     * type code.
     */
    public void expireVeteranAddress() {
        retireCurrentAddress(getIncomingAddress(), getUpdatedVeteranAddresses());
    }

    /**
     * Merges into each same-type address in the set, or adds a new merged address to the result
     * person when none match.
     */
    public void updateVeteranAddress() {
        updateSetOfCurrentAddressWithUpdatedAddressInfo(getIncomingAddress(), getUpdatedVeteranAddresses());
    }

    public Date getVeteranAddressUpdatedDate() {
        return (getPristineAddress() != null ? getPristineAddress().getChangeDate() : null);
    }

    public Date getAddressUpdatedDate() {
        return (getIncomingAddress() != null ? getIncomingAddress().getChangeDate() : null);
    }

    public void setAddressUpdatedDate(Date date) {
        Address address = getResultAddress();
        // getResultAddress can return null when neither comms nor address input data supplies one
        // and the incoming address offers no association or type; this setter then skips the
        // write.
        if (address != null) {
            address.setChangeDate(date);
        }
    }

    public String getAddressStateCode() {
        Address address = getIncomingAddress();
        return (address != null && StringUtils.isNotEmpty(address.getState()) ? address.getState() : null);
    }

    public String getAddressStateCode(Address address) {
        return (address != null && StringUtils.isNotEmpty(address.getState()) ? address.getState() : null);
    }
     /**
      * Unlike the line and city getters, the zip, postal and zip+4 getters return the raw value
      * without mapping an empty string to null.
      */
     public String getAddressZipCode() {
        return (getIncomingAddress() != null ? getIncomingAddress().getZipCode() : null);
    }

    public String getAddressZipCode(Address address) {
        return (address != null ? address.getZipCode() : null);
    }


    public String getPostalCode() {
        return (getIncomingAddress() != null ? getIncomingAddress().getPostalCode() : null);
    }

    public String getPristinePostalCode() {
        return (getPristineAddress() != null ? getPristineAddress().getPostalCode() : null);
    }

    public String getPostalCode(Address address) {
        return (address != null ? address.getPostalCode() : null);
    }

    public AddressType getAddressTypeCode() {
        return (getIncomingAddress() != null ? getIncomingAddress().getType() : null);

    }

    public Date getChangeDate() {
        return (getIncomingAddress() != null ? getIncomingAddress().getChangeDate() : null);
    }

    public VAFacility getChangeSite() {
        return (getIncomingAddress() != null ? getIncomingAddress().getChangeSite() : null);
    }

    public String getZipPlus4() {
        return (getIncomingAddress() != null ? getIncomingAddress().getZipPlus4() : null);
    }

    public String getPristineZipPlus4() {
        return (getPristineAddress() != null ? getPristineAddress().getZipPlus4() : null);
    }

    public String getPristineAddressZipCode() {
        return (getPristineAddress() != null ? getPristineAddress().getZipCode() : null);
    }

    public void setAddressTypeCode(AddressType addressType) {
        getResultAddress().setType(addressType);
    }

    public void setZipPlus4(String value) {
        getResultAddress().setZipPlus4(value);
    }

    /**
     * A null code leaves the result address untouched and never triggers its creation; otherwise
     * the lookup service converts the code to a reason, and a ServiceException is rethrown as a
     * RuleException.
     */
    public void setBadAddressReasonText(BadAddressReason.Code text) throws RuleException {
        try {
            if (text != null) {
                getResultAddress().setBadAddressReason(getLookupService().getBadAddressReasonByCode(text.getName()));
            }
        } catch (ServiceException e) {
            throw new RuleException("Failed to set enrollment priority", e);
        }

    }

    // -- POA Support --
        /**
     * Returns the letter mailing address line one.
     */
    public String getPOAAddressLineOne() {
        // Like the other POA getters, reads the address on the comms log entry and returns null if
        // any link in that chain is missing.
        Address address = getLetterMailingAddress();
        return (address != null ? address.getLine1() : null);
    }

    public String getPOAAddressStateCode() {
        Address address = getLetterMailingAddress();
        return (address != null ? address.getState() : null);
    }

    public String getPOAAddressZipCode() {
        Address address = getLetterMailingAddress();
        return (address != null ? address.getZipCode() : null);
    }
    
    public String getPOAAddressProvince() {
        Address address = getLetterMailingAddress();
        return (address != null ? address.getProvince() : null);
    }

    public String getPOAAddressPostalCode() {
        Address address = getLetterMailingAddress();
        return (address != null ? address.getPostalCode() : null);
    }

    public String getPOACity() {
        Address address = getLetterMailingAddress();
        return (address != null ? address.getCity() : null);
    }

    public String getPOAAddressCountry() {
        Address address = getLetterMailingAddress();
        return (address != null ? address.getCountry() : null);
    }

    /**
     * Logs the updated mailing address, then returns it; the result is null with no comms data.
     */
    public Address getUpdatedLetterAddress() {
        logger.info("Updated Letter Address");
        if (getCommsInputData() != null){ 
            Address add = getCommsInputData().getUpdatedMailingAddress(); 
            if (add != null) {
                logger.info("The updated address: " + add);
            } else {
                logger.info("The updated address is null");
            }
        }
        return (getCommsInputData() != null ? getCommsInputData().getUpdatedMailingAddress() : null);
    }

    // ---------------------------------

    // -- VOA Support --
    public boolean isCurrentConfidentialAddressEqualOriginalLetterAddress() {
        // Both VOA checks delegate to the same comparison, so they return the same value whatever
        // the address type.
        return isCurrentMailingAddressSameAsOriginal();
    }

    public boolean isCurrentTemporaryAddressEqualOriginalLetterAddress() {
        return isCurrentMailingAddressSameAsOriginal();
    }
    // ---------------------------------


    // - get updated date from address
    public Date getUpdatedDate(Address address) {
        // Change date of the given address, or null for a null address.
        return (address != null ? address.getChangeDate() : null);
    }

    /**
     * The addresses argument only gates the work. The incoming data is merged into a fresh
     * Address, and a ServiceException is rethrown unchecked so rule callers need not declare it.
     */
    private void updateSetOfAddressWithNewAddressInfo(Address newAddress, Set addresses) {
        Address address;
        if (addresses != null) {
            try {
                address = getMergeRuleService().mergeAddress(newAddress, new Address());
                getResultPerson().addAddress(address);
            } catch (ServiceException ex) {
                logger.debug("Failed to add/merge a new Address", ex);
                throw new RuntimeException("Failed to add/merge a new Address", ex);
            }
        }
    }

    /**
     * Merges into every same-type address in the set, not just the first, because the loop has no
     * break; isUpdated records whether any merge happened.
     */
    private void updateSetOfCurrentAddressWithUpdatedAddressInfo(Address updatedAddress, Set addresses) {
        if (addresses != null) {
            boolean isUpdated = false;
            java.util.Iterator iter = addresses.iterator();
            while (iter.hasNext()) {
                try {
                    Address currentAddress = (Address) iter.next();
                    if (currentAddress.getType() != null) {
                        // The updated address must have a type, since its code is read here.
                        if (isEqual(currentAddress.getType().getCode(), updatedAddress.getType().getCode())) {
                            getMergeRuleService().mergeAddress(updatedAddress, currentAddress);
                            isUpdated = true;
                            // If the address came from VOA without a country, default the country to USA.
                            if (isMessageFromVOA() && updatedAddress != null && updatedAddress.getCountry() == null
                                    && (AddressType.CODE_PERMANENT_ADDRESS.getCode().equals(getAddressType(updatedAddress))
                                    || AddressType.CODE_CONFIDENTIAL_ADDRESS.getCode().equals(getAddressType(updatedAddress))
                                    || AddressType.CODE_TEMPORARY_CORRESPONDENCE_ADDRESS.getCode().equals(getAddressType(updatedAddress))
                                    )) {
                                // Set after the merge so the merge cannot overwrite it; for
                                // example, a VOA permanent address without a country merged into
                                // the stored permanent address leaves that address with the USA
                                // country code.
                                currentAddress.setCountry(Country.CODE_USA.getCode());
                            }
                        }
                    }
                } catch (ServiceException ex) {
                    logger.debug("Failed to merge an Address", ex);
                    throw new RuntimeException("Failed to merge an Address", ex);
                }
            }

            // No address of that type was found, so a new Address gets the merged data, the same
            // VOA country default, and is added to the result person.
            if (!isUpdated) {
                try {
                    Address currentAddress = new Address();
                    getMergeRuleService().mergeAddress(updatedAddress, currentAddress);
                    if (isMessageFromVOA() && updatedAddress != null && updatedAddress.getCountry() == null
                            && (AddressType.CODE_PERMANENT_ADDRESS.getCode().equals(getAddressType(updatedAddress))
                            || AddressType.CODE_CONFIDENTIAL_ADDRESS.getCode().equals(getAddressType(updatedAddress))
                            || AddressType.CODE_TEMPORARY_CORRESPONDENCE_ADDRESS.getCode().equals(getAddressType(updatedAddress))
                            )) {
                        currentAddress.setCountry(Country.CODE_USA.getCode());
                    }
                    getResultPerson().addAddress(currentAddress);
                } catch (ServiceException ex) {
                    logger.debug("Failed to add/merge an Address", ex);
                    throw new RuntimeException("Failed to add/merge an Address", ex);
                }
            }
        }
    }

    /**
     * Entries that are not Address instances are skipped, and nothing is removed from the set;
     * each matching address is only marked as ended.
     */
    private void retireCurrentAddress(Address newAddress, Set addresses) {
        if (addresses != null) {
            Object obj;
            java.util.Iterator iter = addresses.iterator();

            while (iter.hasNext()) {
                obj = iter.next();
                if (obj instanceof Address) {
                    Address currentAddress = (Address) obj;
                    if (currentAddress.getType() != null && newAddress != null && newAddress.getType() != null) {
                        if (isEqual(currentAddress.getType().getCode(), newAddress.getType().getCode())) {
                            // The end date is the current time wrapped as an ImpreciseDate, and
                            // the change date is copied from the incoming address.
                            currentAddress.setEndDate(getImpreciseDate(Calendar.getInstance().getTime()));
                            currentAddress.setChangeDate(newAddress.getChangeDate());
                        }
                    }
                }
            }
        }
    }

    /**
     * A missing CASS type becomes an empty string, so two addresses without one compare equal. The
     * incoming address must be non-null, as must the pristine address in the next method.
     */
    private String getIncomingCassCertifiedType() {
        return (getIncomingAddress().getCassCertifiedType() != null ? getIncomingAddress().getCassCertifiedType().getCode() : "");
    }

    private String getPristineCassCertifiedType() {
        return (getPristineAddress().getCassCertifiedType() != null ? getPristineAddress().getCassCertifiedType().getCode() : "");
    }

  /**
   * Same mapping for any address, which must be non-null.
   */
  private String getIncomingCassCertifiedType(Address address) {
        return (address.getCassCertifiedType() != null ? address.getCassCertifiedType().getCode() : "");
    }


    /**
     * Null when the address or its type is missing, which callers use to mean no type.
     */
    private String getAddressType(Address address) {
        return ((address != null && address.getType() != null) ? address.getType().getCode() : null);
    }

    /**
     * True when an incoming address exists but no pristine one. Otherwise compares line one, city,
     * state, zip, province, postal code, country and CASS type; lines two and three, county and
     * phone are not compared. For example, addresses differing only in line two give false.
     */
    public boolean isAddressChanged() {
        if (getPristineAddress() == null && getIncomingAddress() != null) {
            return true;
        }
        if (!isEqual(getAddressLineOne(), getPristineAddressLineOne())
                || !isEqual(getCity(), getPristineCity())
                || !isEqual(getAddressStateCode(), getPristineAddressStateCode())
                || !isEqual(getAddressZipCode(), getPristineAddressZipCode())
                || !isEqual(getProvince(), getPristineProvince())
                || !isEqual(getPostalCode(), getPristinePostalCode())
                || !isEqual(getCountry(), getPristineCountry())
                || !isEqual(getIncomingCassCertifiedType(), getPristineCassCertifiedType())) {
            return true;
        }

        // if this is a temp corresp address then must compare dates too
        if (AddressType.CODE_TEMPORARY_CORRESPONDENCE_ADDRESS.getCode().equals(getAddressType(getIncomingAddress()))) {
            if (!isEqual(getAddressStartDate(), getPristineAddressStartDate())
                    || !isEqual(getAddressEndDate(), getPristineAddressEndDate())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Loaded from the demographic accessor as INCOMING; a null result is not cached, so the lookup
     * repeats on each call until one is found.
     */
    private Address getIncomingAddress() {
        if (incomingAddress == null) {
            DemographicAccessor accessor = getDemographicAccessor();
            incomingAddress = (accessor != null ? accessor.getAddress(PropertyAccessor.DataType.INCOMING) : null);
        }
        return incomingAddress;
    }

    /**
     * Loads from the address input data instead of the accessor, but fills the same field, so it
     * returns whatever getIncomingAddress cached first.
     */
    private Address getAddressChangeIncomingAddress() {
        if (incomingAddress == null) {
            incomingAddress = (getAddressInputData() != null ? getAddressInputData().getIncomingAddress() : null);
        }
        return incomingAddress;
    }

    /**
     * Same lazy loading as the incoming address, using the PRISTINE data type.
     */
    private Address getPristineAddress() {
        if (pristineAddress == null) {
            DemographicAccessor accessor = getDemographicAccessor();
            pristineAddress = (accessor != null ? accessor.getAddress(PropertyAccessor.DataType.PRISTINE) : null);
        }
        return pristineAddress;
    }

    public boolean isValidUSAState() {
        return isValidUSAState(getAddressStateCode());
    }

    /**
     * True when the lookup service returns a State for the code; a ServiceException is swallowed
     * and gives false.
     */
    private boolean isValidUSAState(String stateCode) {
        boolean valid = false;
        try {
            State state = getLookupService().getStateByCode(stateCode);
            if (state != null) {
                valid = true;
            }
        }catch (ServiceException e) {
            //hide so valid remains false.
        }
        return valid;
    }

    private Set getUpdatedVeteranAddresses() {
        if ( updatedVeteranAddresses == null ) {
            updatedVeteranAddresses = (getAddressInputData() != null ? getAddressInputData().getUpdatedVeteranAddresses() : null );
        }
        return updatedVeteranAddresses ;        
    }

     /**
      * Same lazy load as getUpdatedVeteranAddresses, filling the same field.
      */
     private Set getIncomingVeteranAddress() {
        if ( updatedVeteranAddresses == null ) {
            updatedVeteranAddresses = (getAddressInputData() != null ? getAddressInputData().getUpdatedVeteranAddresses() : null );
        }
        return updatedVeteranAddresses ;
    }

    private AddressInputData getAddressInputData() {
        if ( addressInputData == null ) {
            RuleDataAware data = getRuleDataAware();
            if ( data instanceof AddressInputData) {
                addressInputData = (AddressInputData) data ;
            }
        }
        return addressInputData ;        
    }

    /**
     * Requires the address input data to be present, as it is dereferenced without a check.
     */
    private Association getOnFileAssociation() {
        return (getAddressInputData().getOnFileAssociation());
    }

    /**
     * Chooses the result address in order: the comms mailing address, the address input data's
     * result address, a new address on the on-file association, the result person's address of the
     * incoming type, or a new address added to that person. If all are unavailable it stays null
     * and the next call tries again.
     */
    private Address getResultAddress() {
        if (resultAddress == null) {
            // Letters. This object has both.
            if (getCommsInputData() != null) {
                resultAddress=  getCommsInputData().getMailingAddress();
                // The comms data is flagged as changed as soon as any setter first asks for the
                // result address, whatever value is then written.
                getCommsInputData().setAddressChanged(true);
            } else {
                resultAddress = (getAddressInputData() != null ? getAddressInputData().getResultAddress() : null);
                // The new address is attached to the on-file association from the address input
                // data and cached, then returned at once without the person-based search.
                if (resultAddress == null && getAssociation() != null) {
                    Address newAddress = new Address();
                    resultAddress = newAddress;
                    getOnFileAssociation().setAddress(newAddress);
                    return newAddress; // no working copy
                }
                if (resultAddress == null && getIncomingAddress() != null && getIncomingAddress().getType() != null) {
                    // still nothing; maybe we can have one of this type
                    resultAddress = Address.getAddressOfType(getResultPerson().getAddresses(), getIncomingAddress().getType().getCode());
                    if (resultAddress == null) {
                        // apparently not, create new one
                        resultAddress = new Address();
                        getResultPerson().addAddress(resultAddress);
                    }
                }
            }
        }

        return resultAddress;
    }

    /**
     * Null stays null; otherwise ImpreciseDateUtils supplies defaults for the parts the imprecise
     * date lacks.
     */
    private Date getPreciseDate(ImpreciseDate date) {
        return (date != null ? ImpreciseDateUtils.getDateWithDefault(date) : null);
    }

    private ImpreciseDate getImpreciseDate(Date date) {
        return (date != null ? new ImpreciseDate(date) : null);
    }

    // The result address is the entity this parameter works on
    protected AbstractKeyedEntity getKeyedEntity() {
        // Calling this may create and attach an address, just as the setters do.
        return getResultAddress();
    }

    // ---------------------------------

    private boolean isCurrentMailingAddressSameAsOriginal() {
        // Note: this check treats a current address without an updated address as the same.
        CommsInputData cid = getCommsInputData();

        // Returns false when there is no comms data, when the current mailing address is null, or
        // whenever an updated address exists, whatever its content.
        if (cid != null) {
            Address current = cid.getMailingAddress();
            Address original = cid.getUpdatedMailingAddress();

            if ((original == null) && (current != null)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Follows comms data, then log entry, then address, giving null at the first missing link.
     */
    private Address getLetterMailingAddress() {
        CommsInputData commsInputData = getCommsInputData();
        CommsLogEntry commsLogEntry = (commsInputData != null ? commsInputData.getCommsLogEntry() : null);
        return (commsLogEntry != null ? commsLogEntry.getAddress() : null);
    }


    /**
     * True when all eleven fields (three lines, state, zip, city, country, county, province,
     * postal code, zip+4) are null or empty; with no incoming address every getter returns null,
     * so the result is true.
     */
    public boolean isIncomingAddressFieldsAllNull() {
        if (StringUtils.isEmpty(getAddressLineOne())
                && StringUtils.isEmpty(getAddressLineTwo())
                && StringUtils.isEmpty(getAddressLineThree())
                && StringUtils.isEmpty(getAddressStateCode())
                && StringUtils.isEmpty(getAddressZipCode())
                && StringUtils.isEmpty(getCity())
                && StringUtils.isEmpty(getCountry())
                && StringUtils.isEmpty(getCounty())
                && StringUtils.isEmpty(getProvince())
                && StringUtils.isEmpty(getPostalCode())
                && StringUtils.isEmpty(getZipPlus4())) {

            return true;
        }

        return false;
    }

    public boolean isVerificationInfoNotNull() {

        // Requires the address input data to be present.
        if (getAddressInputData().getVerificationInfo() != null) {
            return true;
        }
        return false;
    }

    public void setTempAddressFlaginVerificationInfo(boolean tempAddressUpdateMoreRecent) {
        // The verification info must be non-null; isVerificationInfoNotNull can be checked first.
        getAddressInputData().getVerificationInfo().setTempAddressUpdateMoreRecent(tempAddressUpdateMoreRecent);
    }

    /**
     * The updated set must be non-null. The loop has no break, so with several residential entries
     * the last one in iteration order is compared.
     */
    public boolean isResidentialAddressChanged() {
        Set addresses = getUpdatedVeteranAddresses();
        Address residentialAddress = null;        

        // The incoming side comes from the address input data, through the shared incoming-address
        // cache.
        Address incomingResidentialAddress = getAddressChangeIncomingAddress();
        java.util.Iterator iter = addresses.iterator();
        while (iter.hasNext()) {
            Address addressFromDb = (Address) iter.next();
            if (addressFromDb.getType() != null &&
                    AddressType.CODE_RESIDENTIAL_ADDRESS.getCode().equals(addressFromDb.getType().getCode())) {
                residentialAddress = addressFromDb;
            }
        }

        return isAddressChanged(incomingResidentialAddress, residentialAddress);

    }

    /**
     * True when the incoming person has any address of residential type, regardless of the
     * incoming address's own type.
     */
    public boolean isIncomingAddressTypeResidential() {
        boolean isResidentialAddress = false; // Default is False.
        if ( getResidentialAddress( getIncomingPerson())  != null) {
            isResidentialAddress = true;
        }

        return isResidentialAddress;
    }

    /**
     * Compares the same eight fields as the no-argument isAddressChanged but never compares dates.
     * For example, two addresses that differ only in county give false.
     */
    private boolean isAddressChanged(Address incoming, Address result) {
        if (result == null && incoming != null) {
            return true;
        }

        if (!isEqual(getAddressLineOne(incoming), getAddressLineOne(result))
                || !isEqual(getCity(incoming), getCity(result))
                || !isEqual(getAddressStateCode(incoming), getAddressStateCode(result))
                || !isEqual(getAddressZipCode(incoming), getAddressZipCode(result))
                || !isEqual(getProvince(incoming), getProvince(result))
                || !isEqual(getPostalCode(incoming), getPostalCode(result))
                || !isEqual(getCountry(incoming), getCountry(result))
                || !isEqual(getIncomingCassCertifiedType(incoming), getIncomingCassCertifiedType(result))) {
            return true;
        }
       return false;
    }
      
    /**
     * matches() requires the whole of line one to fit the pattern. For example "PO Box 12", "Box
     * 7" and "General Delivery" all match, in any case. An empty or missing line one gives false.
     */
    public boolean isPOGenAddress() {
        boolean isPOorGen = false;
        String spattern =  "(post\\s*(office)?)?\\s*box\\s*[#-]?\\s*(\\d+)?|[\\w\\s]*?p(ost)?\\s*[.-]?\\s*o?\\s*\\.?\\s*b?(ox)?\\.?\\s*(\\d+)?|\\s*number\\s*\\d+|^(\\s*General\\x20+Delivery\\s*)$" ;
        Pattern p = Pattern.compile(spattern, Pattern.CASE_INSENSITIVE);
        // Line one comes from the address input data, or from whichever incoming address was
        // cached first.
        String lineOne = getAddressLineOne(getAddressChangeIncomingAddress());
        if (lineOne != null) {
            Matcher m = p.matcher(lineOne);
            isPOorGen = m.matches();
        }
        return isPOorGen;
    }


    /**
     * True for country USA with any listed state code or name, compared without regard to case, or
     * for country PHL whatever the state. For example, "usa" with "hi" gives true, and "USA" with
     * "NV" gives false.
     */
    public boolean isExceptionArea() {
        boolean isExArea= false;
        String country = getCountry(getAddressChangeIncomingAddress());
        String state = getAddressStateCode(getAddressChangeIncomingAddress());

        if (country != null && country.equalsIgnoreCase("USA") &&
               state != null && (state.equalsIgnoreCase("AK") || state.equalsIgnoreCase("ALASKA")
                    || state.equalsIgnoreCase("HI") || state.equalsIgnoreCase("HAWAII")
                    || state.equalsIgnoreCase("GU") || state.equalsIgnoreCase("GUAM")
                    || state.equalsIgnoreCase("VI") || state.equalsIgnoreCase("VIRGIN ISLAND")
                    || state.equalsIgnoreCase("AS") || state.equalsIgnoreCase("AMERICAN SAMOA")
                    || state.equalsIgnoreCase("MP") || state.equalsIgnoreCase("MARIAN ISLANDS")
                    || state.equalsIgnoreCase("PI")))
             isExArea = true;

        // Applied after the USA check and sets the flag independently of the state.
        if (country != null && country.equalsIgnoreCase("PHL"))
            isExArea = true;

        return isExArea;

    }

    /**
     * Return true if on the person instance the choice status is neither blank nor X.
     */
    public boolean isVeteranChoiceEligible() {
        // The incoming person must be non-null. A blank status and "X" give false; any other
        // value, such as "M", gives true.
        String choiceEligible = getIncomingPerson().getVetChoiceStat();
        if (isEqual(choiceEligible, "")) {
            return false;
        }
        if (isEqual(choiceEligible, "X")) {
            return false;
        }
        return true;
    }

    /**
     * Return true if on the person instance the choice status is M or MWT.
     */
     public boolean isVeteranMileageEligible() {
        boolean isElig = false;
        // True only for the exact statuses M and MWT, and the result is also printed to standard
        // output.
        String choiceEligible = getIncomingPerson().getVetChoiceStat();
        if (isEqual(choiceEligible, "M") || isEqual(choiceEligible, "MWT")){
           isElig = true;
        }
        System.out.println("The Mileage Eligible = " + isElig);
        return isElig;
    }

    /**
     * Check if the veteran residential address is a PO Box or General Delivery address.
     */
    public boolean isResidentialPOGenAddress() {
        boolean isPOorGen = false;
        // Same pattern as isPOGenAddress, applied here to the incoming person's residential
        // address.
        String spattern =  "(post\\s*(office)?)?\\s*box\\s*[#-]?\\s*(\\d+)?|[\\w\\s]*?p(ost)?\\s*[.-]?\\s*o?\\s*\\.?\\s*b?(ox)?\\.?\\s*(\\d+)?|\\s*number\\s*\\d+|^(\\s*General\\x20+Delivery\\s*)$" ;
        Pattern p = Pattern.compile(spattern, Pattern.CASE_INSENSITIVE);
        Address residential = getResidentialAddress( getIncomingPerson());
        // No residential address or an empty line one leaves the result false.
        if (getAddressLineOne(residential) != null) {
            Matcher m = p.matcher(getAddressLineOne(residential));
            isPOorGen = m.matches();
        }
        return isPOorGen;
    }

    /**
     * Check if the veteran residential address is Non-CONUS state/territory.
     */
    public boolean isResidentialExceptionArea() {
        boolean isExArea= false;
        // The same state and country lists as isExceptionArea; with no residential address both
        // values are null and the result is false.
        Address residential = getResidentialAddress( getIncomingPerson());
        String country = getCountry(residential);
        String state = getAddressStateCode(residential);

        if (country != null && country.equalsIgnoreCase("USA") &&
               state != null && (state.equalsIgnoreCase("AK") || state.equalsIgnoreCase("ALASKA")
                    || state.equalsIgnoreCase("HI") || state.equalsIgnoreCase("HAWAII")
                    || state.equalsIgnoreCase("GU") || state.equalsIgnoreCase("GUAM")
                    || state.equalsIgnoreCase("VI") || state.equalsIgnoreCase("VIRGIN ISLAND")
                    || state.equalsIgnoreCase("AS") || state.equalsIgnoreCase("AMERICAN SAMOA")
                    || state.equalsIgnoreCase("MP") || state.equalsIgnoreCase("MARIAN ISLANDS")
                    || state.equalsIgnoreCase("PI")))
             isExArea = true;

        if (country != null && country.equalsIgnoreCase("PHL"))
            isExArea = true;

        return isExArea;

    }

    /**
     * This method returns the residential Address object from person
     * <p>
     * @param Person
     * @return Address
     */
    private  Address getResidentialAddress( Person person){
         // Returns the first residential-type address in the set's iteration order, or null when
         // the set is null or has none; the person must be non-null.
         Set addresses = person.getAddresses();
        Address residentialAddress = null;
        if (addresses != null) {
            java.util.Iterator iter = addresses.iterator();
            Address addressFromDb ;
            while (iter.hasNext()) {
                addressFromDb = (Address) iter.next();
                if (addressFromDb.getType() != null &&
                        AddressType.CODE_RESIDENTIAL_ADDRESS.getCode().equals(addressFromDb.getType().getCode())) {
                                residentialAddress = addressFromDb;
                                break;
                        }
                }
        }
        return residentialAddress;
    }


    public boolean isIncomingResAddressChanged() {
        // An incoming residential address with no pristine one counts as changed, via the first
        // check in isAddressChanged.
        Address incomingResidentialAddress = getResidentialAddress( getIncomingPerson());
        Address pristineResidentialAddress = getResidentialAddress( getPristinePerson());

        return isAddressChanged(incomingResidentialAddress, pristineResidentialAddress);

    }


    /**
     * This method returns the permanent Address object from person
     * <p>
     * @param Person
     * @return Address
     */
    private  Address getPermanentAddress( Person person){
         // Same search as getResidentialAddress but for the permanent type, stopping at the first
         // match.
         Set addresses = person.getAddresses();
        Address permAddress = null;
        if (addresses != null) {
            java.util.Iterator iter = addresses.iterator();
            Address addressFromDb ;
            while (iter.hasNext()) {
                addressFromDb = (Address) iter.next();
                if (addressFromDb.getType() != null &&
                        AddressType.CODE_PERMANENT_ADDRESS.getCode().equals(addressFromDb.getType().getCode())) {
                                permAddress = addressFromDb;
                                break;
                        }
                }
        }
        return permAddress;
    }

     public boolean isPermanentAddressBadAddress(){
         boolean isBadAddress = false;
         // True when the incoming person's first permanent address carries any bad address reason;
         // no permanent address gives false.
         Address permAddr = getPermanentAddress(getIncomingPerson());
         if (permAddr != null && permAddr.getBadAddressReason() != null){
             isBadAddress = true;
         }
     return isBadAddress;
    }

}
