package gov.va.med.esr.common.rule.service.impl;

import gov.va.med.esr.common.model.comms.CommsLogEntry;
import gov.va.med.esr.common.model.comms.MailingStatusLink;
import gov.va.med.esr.common.model.ee.EnrollmentDetermination;
import gov.va.med.esr.common.model.ee.VerificationInfo;
import gov.va.med.esr.common.model.insurance.InsurancePolicy;
import gov.va.med.esr.common.model.lookup.AddressType;
import gov.va.med.esr.common.model.lookup.ComLetterTemplateType;
import gov.va.med.esr.common.model.lookup.ComMailingStatusType;
import gov.va.med.esr.common.model.lookup.Country;
import gov.va.med.esr.common.model.lookup.County;
import gov.va.med.esr.common.model.lookup.PhoneType;
import gov.va.med.esr.common.model.lookup.VAFacility;
import gov.va.med.esr.common.model.lookup.ZipCode;
import gov.va.med.esr.common.model.party.Address;
import gov.va.med.esr.common.model.party.Email;
import gov.va.med.esr.common.model.party.Phone;
import gov.va.med.esr.common.model.person.Association;
import gov.va.med.esr.common.model.person.Person;
import gov.va.med.esr.common.rule.data.AddressInputData;
import gov.va.med.esr.common.rule.service.CommunicationRuleService;
import gov.va.med.esr.common.rule.service.ContactInfoRuleService;
import gov.va.med.esr.common.util.CommonNameHelper;
import gov.va.med.esr.service.CommsLogService;
import gov.va.med.esr.service.DemographicService;
import gov.va.med.esr.service.EligibilityEnrollmentService;
import gov.va.med.esr.service.LookupService;
import gov.va.med.esr.service.trigger.CommonTrigger;
import gov.va.med.esr.service.trigger.FilterSitesPersonTriggerEvent;
import gov.va.med.esr.service.trigger.PersonTrigger;
import gov.va.med.esr.service.trigger.PersonTriggerIdentity;
import gov.va.med.fw.cache.EntityCacheManager;
import gov.va.med.fw.cache.TriggerEventCacheManager;
import gov.va.med.fw.rule.RuleParameters;
import gov.va.med.fw.service.ServiceException;
import gov.va.med.fw.service.trigger.TriggerEvent;
import gov.va.med.fw.service.trigger.TriggerIdentity;
import gov.va.med.fw.service.trigger.TriggerRouter;
import gov.va.med.fw.util.DateUtils;
import gov.va.med.fw.util.StringUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.ObjectUtils;
import org.apache.commons.lang.Validate;

public class ContactInfoRuleServiceImpl extends AbstractRuleValidationServiceAwareImpl implements
        ContactInfoRuleService {

    private static final long serialVersionUID = 7538907746205849651L;

    /**
     * Name of the rule parameters used for address processing from messages.
     */
    private String addressRuleParameters = null;

    private String contactInfoRuleParameters = null;

    private EntityCacheManager cacheManager;

    /**
     * The trigger router.
     */
    private TriggerRouter triggerRouter = null;

    /**
     * The trigger event cache manager.
     */
    private TriggerEventCacheManager triggerEventCacheManager;

    /**
     * Rule parameters for handbook.
     */
    private String handBookEventRuleParameters = null;

    /**
     * LookupService component.
     */
    private LookupService lookupService = null;

    /**
     * Communication Log service name.
     */
    private String commsLogServiceName = null;

    /**
     * Eligibility and enrollment service name.
     */
    private String eligibilityEnrollmentServiceName = null;

    /**
     * Demographic service name.
     */
    private String demographicServiceName = null;

    /**
     * The communication rule service.
     */
    private CommunicationRuleService communicationRuleService = null;

    /**
     * @return - the lookup service
     */
    public LookupService getLookupService() {
        return lookupService;
    }

    /**
     * @param lookupService - the lookup service
     */
    public void setLookupService(LookupService lookupService) {
        this.lookupService = lookupService;
    }

    /**
     * @see gov.va.med.esr.common.rule.service.ContactInfoRuleService#processAddresses(java.util.Set,
     *      gov.va.med.esr.common.model.person.Person, gov.va.med.esr.common.model.lookup.VAFacility)
     */
    public void processAddresses(Set incoming, Person onFile, VAFacility sendingFacility)
            throws ServiceException {
        Validate.notNull(incoming, "An incoming set of addresses must not be null");
        for (Iterator i = incoming.iterator(); i.hasNext();) {
            Object obj = i.next();
            if (obj instanceof Address) {
                if (logger.isDebugEnabled()) {
                    logger.debug("ContactInfoRuleService processAddresses : incoming" + incoming
                            + " onfile: " + onFile);
                }
                doProcessAddress((Address) obj, onFile,
                        getRuleParameters(getAddressRuleParameters()), sendingFacility, false, null);
            }
        }
    }
    
    /**
     * Same as the three-argument form, but it passes the verification info on to the rule flow.
     */
    public void processAddresses(Set incoming, Person onFile, VAFacility sendingFacility, VerificationInfo veriInfo)
            throws ServiceException {
        Validate.notNull(incoming, "An incoming set of addresses must not be null");
        for (Iterator i = incoming.iterator(); i.hasNext();) {
            Object obj = i.next();
            if (obj instanceof Address) {
                if (logger.isDebugEnabled()) {
                    logger.debug("ContactInfoRuleService processAddresses : incoming" + incoming
                            + " onfile: " + onFile);
                }
                doProcessAddress((Address) obj, onFile,
                        getRuleParameters(getAddressRuleParameters()), sendingFacility, false, veriInfo);
            }
        }
    }

    /**
     * @see gov.va.med.esr.common.rule.service.ContactInfoRuleService#manageElectronicAddresses(java.util.Set,
     *      gov.va.med.esr.common.model.person.Person)
     */
    public void manageElectronicAddresses(Set emails, Person onFile) throws ServiceException {
        // The UI caller stamps changes with the transaction date and always notifies on an address
        // change.
        processElectronicAddresses(emails, onFile, null, "UI");
    }

    /**
     * @see gov.va.med.esr.common.rule.service.ContactInfoRuleService#processElectronicAddresses(java.util.Set,
     *      gov.va.med.esr.common.model.person.Person, gov.va.med.esr.common.model.lookup.VAFacility)
     */
    public void processElectronicAddresses(Set emails, Person onFile, VAFacility sendingFacility)
            throws ServiceException {
        // This method is called by messages, so we will call overloaded method with caller
        // being null
        processElectronicAddresses(emails, onFile, sendingFacility, null);
    }

    /**
     * Process all of the emails.
     * 
     * @param emails the emails
     * @param onFile the existing stored person
     * @param sendingFacility the sending facility code
     * @param caller equals "UI" or null if caller is created from Agent
     * @throws ServiceException
     */
    private void processElectronicAddresses(Set emails, Person onFile, VAFacility sendingFacility,
            String caller) throws ServiceException {
        Validate.notNull(emails, "An incoming set of electronic addresses is null");
        boolean shouldNotifyVista = false;
        Map updatedKeysAndSitesMap = new HashMap();

        // Retrieve pristine person record from cache manager.
        // This will be the ESR copy. We need to compare it
        // with the incoming data to see if there are any newer
        // records
        Person pristinePerson = getPristinePerson(onFile);

        // Loop through the emails and process
        Iterator iter = emails.iterator();

        // An empty incoming set clears all emails on file. VistA is notified only if the pristine
        // record had emails, so clearing an already empty list sends nothing.
        if (emails.isEmpty()) {
            onFile.removeAllEmails();
            if (pristinePerson.getEmails() != null && !pristinePerson.getEmails().isEmpty()) {
                shouldNotifyVista = true;
                // Only the first changed entity is recorded, keyed to its site. Later changes
                // still set the notify flag but add nothing to the map.
                if (updatedKeysAndSitesMap.isEmpty()) {
                    // When emails are removed, the key is the pristine person itself rather than
                    // an email.
                    updatedKeysAndSitesMap.put(pristinePerson, sendingFacility);
                }
            }

            // Incoming emails list is not empty
        } else {

            // Create working set of emails
            Set working = new HashSet();

            while (iter.hasNext()) {

                Email incoming = (Email) iter.next();
                // A matched email is taken off the person and re-added from the working set below.
                // An unmatched email starts from a blank Email that the merge fills in.
                Email found = (Email) findMatchingElement(incoming, onFile.getEmails());
                if (found != null) {
                    onFile.removeEmail(found);
                } else {
                    found = new Email();
                }
                // Notification is considered only when the address text differs. A
                // change-date-only difference is merged but does not notify.
                if (!StringUtils.equals(incoming.getAddress(), found.getAddress())) {

                    // Changes from the UI are stamped with the transaction date
                    if (StringUtils.equals("UI", caller)) {
                        incoming.setChangeDate(getTransactionDate());
                        shouldNotifyVista = true;
                        if (updatedKeysAndSitesMap.isEmpty()) {
                            updatedKeysAndSitesMap.put(found, null);
                        }

                        // Changes from messages notify VistA only when they are newer
                    } else if (incoming.getChangeDate() != null) {
                        if (found.getChangeDate() == null
                                || incoming.getChangeDate().after(found.getChangeDate())) {
                            shouldNotifyVista = true;
                            if (updatedKeysAndSitesMap.isEmpty()) {
                                updatedKeysAndSitesMap.put(found, sendingFacility);
                            }
                        }
                    }
                }

                // Merge the incoming email into the matching one
                getMergeRuleService().mergeEmail(incoming, found);

                working.add(found);
            }

            // The emails are rebuilt only from the working set. This replaces the whole collection
            // on the person.
            onFile.removeAllEmails();
            Iterator iterWorking = working.iterator();
            while (iterWorking.hasNext()) {
                Email updated = (Email) iterWorking.next();
                onFile.addEmail(updated);
            }
        }

        if (shouldNotifyVista) {
            notifyVistaForContactInfo(onFile, updatedKeysAndSitesMap);
        }
    }

    /**
     * Notify VistA
     * 
     * @param person
     * @param updatedKeysAndSitesMap 
     * @return the stored trigger event, or null if a matching one is already cached
     */
    private FilterSitesPersonTriggerEvent notifyVistaForContactInfo(Person person, Map updatedKeysAndSitesMap) {

        FilterSitesPersonTriggerEvent triggerEvent = new FilterSitesPersonTriggerEvent(
                CommonTrigger.DestinationType.MESSAGING, CommonTrigger.TargetType.VISTA,
                CommonTrigger.DispatchType.NOTIFY, PersonTrigger.DataType.ADDRESS, updatedKeysAndSitesMap);
        triggerEvent.setPersonId(person.getPersonEntityKey());
        triggerEvent.setIdentityTraits(person.getIdentityTraits());
       
        triggerEvent.setEntityKeysAndSites(updatedKeysAndSitesMap);

        // check to see whether there is already a trigger on cache with the same PID
        boolean hasAddressTriggerEvent = false;
        // This de-duplication means at most one matching address trigger is queued per person in
        // the cache. The caller gets null when one already exists.
        if (this.triggerEventCacheManager.getTriggerEvents() != null) {
            for (Iterator iter = this.triggerEventCacheManager.getTriggerEvents().iterator(); iter
                    .hasNext();) {
                TriggerEvent currentEvent = (TriggerEvent) iter.next();

                TriggerIdentity identity = currentEvent.getTriggerIdentity();
                if (identity instanceof PersonTriggerIdentity
                        && ((PersonTriggerIdentity) identity)
                                .matchTriggerCriteria((PersonTriggerIdentity) triggerEvent
                                        .getTriggerIdentity())) {
                    hasAddressTriggerEvent = true;
                    break;
                }

            }

        }

        if (!hasAddressTriggerEvent) {
            Set triggerEvents = new HashSet();
            triggerEvents.add(triggerEvent);
            triggerEventCacheManager.storeTriggerEvents(triggerEvents);
            // The returned event is the cached instance, so flags set on it afterward still take
            // effect.
            return triggerEvent;
        }
        return null;
    }

    /**
     * @see gov.va.med.esr.common.rule.service.ContactInfoRuleService#managePhones(java.util.Set,
     *      gov.va.med.esr.common.model.person.Person, boolean)
     */
    public void managePhones(Set phones, Person onFile, boolean fromAddNewPerson) throws ServiceException {
        // In this case, null for sending facility and "UI" for caller
        processPhones(phones, onFile, null, "UI", fromAddNewPerson, null);
        
    }
    
    /**
    * @see gov.va.med.esr.common.rule.service.ContactInfoRuleService#managePhones(java.util.Set,
    *      gov.va.med.esr.common.model.person.Person)
    */
   public void managePhones(Set phones, Person onFile) throws ServiceException {
       // In this case, null for sending facility and "UI" for caller
       processPhones(phones, onFile, null, "UI", false, null);
   }

    /**
     * @see gov.va.med.esr.common.rule.service.ContactInfoRuleService#processPhones(gov.va.med.esr.common.model.person.Person,
     *      gov.va.med.esr.common.model.person.Person, gov.va.med.esr.common.model.lookup.VAFacility)
     */
    public void processPhones(Person incoming, Person onFile, VAFacility sendingFacility)
            throws ServiceException {
        // Message path: sending facility set, no caller, and the incoming person is kept for the
        // ESR correlation check.
        processPhones(incoming.getPhones(), onFile, sendingFacility, null, false, incoming);

    }

    /**
     * process phones
     * 
     * @param phones
     * @param onFile
     * @param sendingFacility
     * @param caller
     * @param fromAddNewPerson
     * @param incomingPerson
     * @throws ServiceException
     */
    private void processPhones(Set phones, Person onFile, VAFacility sendingFacility,
            String caller, boolean fromAddNewPerson, Person incomingPerson) throws ServiceException {
        Validate.notNull(phones, "An incoming set of phones is null");
        // "triggerZ05" marks that a VistA contact-info notification is needed.
        boolean triggerZ05 = false;

        // Get home phone before processing to detect a change
        Phone oldHomePhone = onFile.getHomePhone();

        Map updatedKeysAndSitesMap = new HashMap();

        // Retrieve pristine person record from cache manager.
        // This will be the copy in ESR. We need to compare it
        // to the incoming data to see if there are any newer
        // records
        Person pristinePerson = getPristinePerson(onFile);
        // Loop through the phones and process
        Iterator iter = phones.iterator();
        // An empty incoming set clears all phones on file. A notification is sent only if the
        // pristine record had phones.
        if (phones.isEmpty()) {
            // there are no phones and they should be removed for person
            onFile.removeAllPhones();
            if ((pristinePerson.getPhones() != null) && !pristinePerson.getPhones().isEmpty()) {
                triggerZ05 = true;
                if (updatedKeysAndSitesMap.isEmpty()) {
                    updatedKeysAndSitesMap.put(pristinePerson, sendingFacility);
                }
            }

            // Incoming phones list is not empty.
        } else {

            Set working = new HashSet();

            String phoneCode = PhoneType.CODE_HOME.getCode();
            Phone pristinePhone = null;

            while (iter.hasNext()) {

                Phone incoming = (Phone) iter.next();
                // The first match against on-file phones is taken off the person. On the message
                // path it is replaced by the lookup below and is not added back.
                Phone found = (Phone) findMatchingElement(incoming, onFile.getPhones());
                if (found != null) {
                    onFile.removePhone(found);
                } else {
                    found = new Phone();
                }
                // Unchanged phone is kept as is
                if (StringUtils.equals(incoming.getPhoneNumber(), found.getPhoneNumber())
                        && (incoming.getType().equals(found.getType()))) {
                    working.add(found);
                    continue;
                }

                // UI changes are always stamped, merged and kept, and they always trigger.
                if (StringUtils.equals("UI", caller)) {
                    // Changes from the UI are stamped with the transaction date
                    incoming.setChangeDate(getTransactionDate());
                    triggerZ05 = true;
                    // Merge the incoming phone into the matching one
                    getMergeRuleService().mergePhone(incoming, found);
                    working.add(found);

                    if (updatedKeysAndSitesMap.isEmpty()) {
                        updatedKeysAndSitesMap.put(found, sendingFacility);
                    }
                    continue;
                }
                
                // For messages, compare with the most recent pristine phone of the same type
                phoneCode = incoming.getType().getCode();
                pristinePhone = getMostRecentPhone(pristinePerson, phoneCode);

                found = (Phone) findMatchingElement(pristinePhone, onFile.getPhones());
                if (found != null) {
                    onFile.removePhone(found);
                } else {
                    found = new Phone();
                }
                // A message phone wins only when it has a change date that is newer than the
                // match, or when the match has no date. The phone number must be non-null here.
                if (incoming.getChangeDate() != null) {
                    if (found.getChangeDate() == null
                            || incoming.getChangeDate().after(found.getChangeDate())) {
                        triggerZ05 = true;
                        // Merge the incoming phone into the matching one
                        getMergeRuleService().mergePhone(incoming, found);
                        
                        //adding non-empty phone number to working list
                        if (!(incoming.getPhoneNumber().equals(""))) {
                            working.add(found);
                        }
                        if (updatedKeysAndSitesMap.isEmpty()) {
                            updatedKeysAndSitesMap.put(found, sendingFacility);
                        }
                        continue;
                    }
                }
                // An older or undated message phone leaves the match as it was. The match is kept
                // only when it has a number, so a blank placeholder is dropped.
                if (found.getPhoneNumber() != null) {
                    working.add(found);
                }

            }

            // For messages, on-file phones that match any pristine phone are kept even when absent
            // from the incoming set. The UI set is taken as complete.
            if (!StringUtils.equals("UI", caller)) {
                working = processRemainingPhones(pristinePerson.getPhones(), onFile, working);
            }

            onFile.removeAllPhones();
            Iterator iterWorking = working.iterator();
            while (iterWorking.hasNext()) {
                Phone updated = (Phone) iterWorking.next();
                // Phones without a number are never added back to the person.
                if (updated.getPhoneNumber() != null) {
                    onFile.addPhone(updated);
                }
            }

        }

        // The home phone after processing, compared with the one captured before.
        Phone newHomePhone = onFile.getHomePhone();
        if (triggerZ05) {
            FilterSitesPersonTriggerEvent evt = notifyVistaForContactInfo(onFile, updatedKeysAndSitesMap);
            // Sets the identity update flags only when the event was newly stored, the call is not
            // from add-new-person, and the home phone was added, removed, or changed to a different
            // number.
            if (!fromAddNewPerson && // If not from add new person
                    (evt != null) && // If a trigger event was stored
                    ((oldHomePhone == null && newHomePhone != null) || // Or if home phone added
                    (oldHomePhone != null && newHomePhone == null) || // Or if home phone removed
                    (oldHomePhone != null && newHomePhone != null && // Or if both home phones exist
                    !StringUtils.equals(oldHomePhone.getPhoneNumber(), newHomePhone.getPhoneNumber()))) // and
                // the numbers differ
            ) {
                // The identity address/phone update flag is set unless the sender is the MHV
                // facility.
                if (((sendingFacility == null) || (!VAFacility.CODE_MHV.getCode().equals(
                        sendingFacility.getCode())))) { // Skip when sent by MHV
                    ((PersonTriggerIdentity) evt.getTriggerIdentity())
                            .setIdMAddressPhoneUpdate(true);
                }
                // No IdM address/phone update when an ESR correlation was added
                if (incomingPerson != null && incomingPerson.isEsrCorrelationAdded()) {
                    ((PersonTriggerIdentity) evt.getTriggerIdentity())
                            .setIdMAddressPhoneUpdate(false);
                }
                // For callers other than the UI, keep the on-file identity traits in the trigger
                if (!StringUtils.equals("UI", caller) && (pristinePerson != null)) {
                    evt.setOnFileIdentityTraits(pristinePerson.getIdentityTraits());
                }
            }
            
        }
    }

    /**
     * @see gov.va.med.esr.common.rule.service.ContactInfoRuleService#manageAddress(gov.va.med.esr.common.model.party.Address,
     *      gov.va.med.esr.common.model.person.Person)
     */
    public void manageAddress(Address incoming, Person onFile) throws ServiceException {
        // In this case, null for sending facility
        doProcessAddress(incoming, onFile, getRuleParameters(getContactInfoRuleParameters()), null,
                false, null);
    }

    /**
     * @see gov.va.med.esr.common.rule.service.ContactInfoRuleService#manageHandBookForBadAddressText(java.util.Set,
     *      gov.va.med.esr.common.model.person.Person)
     */
    public void manageHandBookForBadAddressText(Set incoming, Person onFile)
            throws ServiceException {
        Validate.notNull(incoming, "An incoming set of addresses must not be null");
        for (Iterator i = incoming.iterator(); i.hasNext();) {
            Object obj = i.next();
            if (obj instanceof Address) {
                manageHandBookForBadAddressText((Address) obj, onFile);
            }
        }

    }

    /**
     * @see gov.va.med.esr.common.rule.service.ContactInfoRuleService#manageHandBookForBadAddressText(gov.va.med.esr.common.model.party.Address,
     *      gov.va.med.esr.common.model.person.Person)
     */
    public void manageHandBookForBadAddressText(Address incoming, Person onFile)
            throws ServiceException {
        if (logger.isDebugEnabled()) {
            logger.debug("ContactInfoRuleService manageHandbookBadAddress : incoming" + incoming
                    + " onfile: " + onFile);
        }
        doProcessHandBookForBadAddressTxt(incoming, onFile,
                getRuleParameters(getHandBookEventRuleParameters()), null);
    }

    /**
     * @see gov.va.med.esr.common.rule.service.ContactInfoRuleService#manageAddresses(java.util.Set,
     *      gov.va.med.esr.common.model.person.Person, boolean)
     */
    public void manageAddresses(Set incoming, Person onFile, boolean fromAddNewPerson) throws ServiceException {
        Validate.notNull(incoming, "An incoming set of addresses must not be null");
        RuleParameters parameters = getRuleParameters(getContactInfoRuleParameters());
        for (Iterator i = incoming.iterator(); i.hasNext();) {
            Object obj = i.next();
            if (obj instanceof Address) {
                // The add-new-person path uses the contact info rule parameters fetched once
                // before the loop, with no sending facility.
                if (fromAddNewPerson) {
                    // In this case, null for sending facility
                    doProcessAddress((Address) obj, onFile, parameters, null, fromAddNewPerson, null);
                } else {
                    manageAddress((Address) obj, onFile);
                }
                // Only the first Address in the set is treated as coming from add-new-person.
                // Every later address goes through manageAddress, which passes fromAddNewPerson as
                // false.
                fromAddNewPerson = false;
            }
        }
    }

    /**
     * @see gov.va.med.esr.common.rule.service.ContactInfoRuleService#manageAddresses(java.util.Set,
     *      gov.va.med.esr.common.model.person.Person)
     */
    public void manageAddresses(Set incoming, Person onFile) throws ServiceException {
        Validate.notNull(incoming, "An incoming set of addresses must not be null");
        for (Iterator i = incoming.iterator(); i.hasNext();) {
            Object obj = i.next();
            if (obj instanceof Address) {
                manageAddress((Address) obj, onFile);
            }
        }
    }

    /**
     * @see gov.va.med.esr.common.rule.service.ContactInfoRuleService#manageAssociationAddress(gov.va.med.esr.common.model.person.Association,
     *      gov.va.med.esr.common.model.person.Person)
     */
    public void manageAssociationAddress(Association incoming, Person onFile)
            throws ServiceException {
        // The matching association must exist on file. A missing match fails validation in
        // doProcessAddress.
        Validate.notNull(onFile, "A person on file must not be null");
        Validate.notNull(incoming, "An incoming association must not be null");

        Address incomingAddress = incoming.getAddress();
        Association onFileAssociation = (Association) findMatchingElement(incoming, onFile
                .getAssociations());

        doProcessAddress(incomingAddress, onFileAssociation,
                getRuleParameters(getContactInfoRuleParameters()));
    }

    /**
     * @see gov.va.med.esr.common.rule.service.ContactInfoRuleService#manageAssociationAddresses(java.util.Set,
     *      gov.va.med.esr.common.model.person.Person)
     */
    public void manageAssociationAddresses(Set associations, Person onFile)
            throws ServiceException {
        Validate.notNull(associations, "The incoming associations must not be null");

        for (Iterator i = associations.iterator(); i.hasNext();) {
            Object association = i.next();
            Validate.isTrue(association instanceof Association, "An invalid association type");
            manageAssociationAddress((Association) association, onFile);
        }
    }

    /**
     * @see gov.va.med.esr.common.rule.service.ContactInfoRuleService#manageInsuranceAddresses(java.util.Set,
     *      gov.va.med.esr.common.model.person.Person)
     */
    public void manageInsuranceAddresses(Set policies, Person onFile) throws ServiceException {
        Validate.notNull(policies, "The incoming insurance policies must not be null");

        for (Iterator i = policies.iterator(); i.hasNext();) {
            Object policy = i.next();
            Validate.isTrue(policy instanceof InsurancePolicy, "An invalid insurance type");
            manageInsuranceAddress((InsurancePolicy) policy, onFile);
        }
    }

    /**
     * @see gov.va.med.esr.common.rule.service.ContactInfoRuleService#manageInsuranceAddress(gov.va.med.esr.common.model.insurance.InsurancePolicy,
     *      gov.va.med.esr.common.model.person.Person)
     */
    public void manageInsuranceAddress(InsurancePolicy incoming, Person onFile)
            throws ServiceException {
        Validate.notNull(onFile, "A person on file must not be null");
        Validate.notNull(incoming, "An incoming insurance policy must not be null");
        InsurancePolicy onFilePolicy = (InsurancePolicy) findMatchingElement(incoming, onFile
                .getInsurances());

        // Merge the incoming insurance address into the policy on file
        getMergeRuleService().mergeInsuranceAddress(incoming.getAddress(), onFilePolicy);
    }

    /**
     * Process address with specific parameters
     * 
     * @param incoming The incoming address
     * @param onFile The existing stored person
     * @param parameters The service specific rule parameters
     * @param sendingFacility the sending facility code
     * @param fromAddNewPerson whether the address comes from adding a new person
     * @param veriInfo the verification info
     * @throws ServiceException
     */
    private void doProcessAddress(Address incoming, Person onFile, RuleParameters parameters,
            VAFacility sendingFacility, boolean fromAddNewPerson, VerificationInfo veriInfo) throws ServiceException {

        Validate.notNull(incoming, "An incoming address must not be null ");
        Validate.notNull(onFile, "A person on file must not be null");

        // Retrieve pristine person record from cache manager.
        // This will be the ESR copy. We need to compare it
        // with the incoming data to see if there are any newer
        // records
        Person pristine = getPristinePerson(onFile);

        // Skip an inactive temporary address when none is on file
        if (incoming != null && incoming.getType() != null && !incoming.isActive()) {
            AddressType type = incoming.getType();

            if (AddressType.CODE_TEMPORARY_CORRESPONDENCE_ADDRESS.getCode().equals(type.getCode())) {
                Address onFileTempAddress = pristine.getTemporaryCorrespondenceAddress();

                if (onFileTempAddress == null) {
                    logger.debug("Inactive temporary address without onfile address, so not uploading ");
                    return;
                }
            }
        }

        // Derive the county from the zip code when it is missing
        if (incoming != null && incoming.getCounty() == null) {
            ZipCode zipCodeObject = null;
            String incomingZipCode;
            if ((incomingZipCode = incoming.getZipCode()) != null) {
                try {
                    zipCodeObject = lookupService.getPartialZipCodeByCode(incomingZipCode);
                } catch (Exception e) {
                    throw new RuntimeException(incomingZipCode, e);
                }
                if (zipCodeObject != null) {
                    County countyObject = zipCodeObject.getCounty();
                    if (countyObject != null) {
                        incoming.setCounty(countyObject.getName());
                    }
                }
            }
        }
        // Default the country to USA when the zip code is known
        if (incoming != null
                && (incoming.getCountry() == null || incoming.getCountry().isEmpty())) {
            ZipCode zipCodeFromLookup = lookupService.getZipCodeByCode(incoming.getZipCode());
            if (zipCodeFromLookup != null) {
                incoming.setCountry(Country.CODE_USA.getName());
            }
            else {
                if (incoming.getType().getCode().equals(AddressType.CODE_PERMANENT_ADDRESS.getCode())) {
                    logger.warn("Zip Code: "
                            + CommonNameHelper.encode(incoming.getZipCode())
                            + " is invalid and Country Code is Empty for person address: "
                            + onFile.getPersonEntityKey().getKeyValueAsString());
                }
            }
        }

        // The rule flow works on the incoming address, the person being updated, the pristine copy
        // and the verification info. The pristine copy is read from the cache before any change is
        // made.
        AddressInputData addressData = new AddressInputData(incoming, onFile, pristine,
                sendingFacility, veriInfo);
        addressData.setFromAddNewPerson(fromAddNewPerson);
        invokeRuleFlow(parameters, addressData);
        // Trigger automatic letters when the letter address changed and a letter was rejected
        Address addressToMail = ((DemographicService) getComponent(getDemographicServiceName()))
                .getLetterAddress(onFile);

        // Pending-application letters are triggered only when all of these hold: a letter address
        // exists, the call is not from add-new-person, the incoming address is the same type as
        // the letter address, it differs from the pristine address, and a 650 or 651 letter was
        // rejected or returned.
        try {
            if (addressToMail != null && !fromAddNewPerson
                    && (addressData.getIncomingAddress().getType().getCode()
                            .equals(addressToMail.getType().getCode()))
                    && (isAddressChange(addressData))
                    && (hasPendLetterRejectStatus(onFile))) {
                getCommunicationRuleService().triggerAutomaticLettersPLC(onFile, null, false, null,
                        "MANAGE_PENDING_APPLICATION", false, false, false);
            }
        } catch (ServiceException e) {
            // A failure here is rethrown as a comms log update failure, wrapping the cause.
            throw new ServiceException("Failed to update comms log", e);
        }
    }

    /**
     * Compares line 1, city, state, zip, province, postal code and country of the incoming address
     * against the pristine address, ignoring case. Returns true when any of them differ.
     */
    private boolean isAddressChange(AddressInputData addressData) {

        // Retrieve the recently stored pristine address
        Address pristineAddr = addressData.getPristineAddress();
        // Retrieve the incoming address
        Address incomingAddr = addressData.getIncomingAddress();

        // With no pristine address of this type, any incoming address counts as a change. The
        // pristine fields below are read only after this check.
        if (pristineAddr == null && incomingAddr != null) {
            return true;
        }

        // Empty strings are turned into null on both sides so that a blank field and a missing
        // field compare as equal. For example, line1 "" against a null line1 counts as unchanged.
        String incomingAddrLineOne = StringUtils.isNotEmpty(incomingAddr.getLine1()) ? incomingAddr
                .getLine1() : null;
        String incomingAddrCity = StringUtils.isNotEmpty(incomingAddr.getCity()) ? incomingAddr
                .getCity() : null;
        String incomingState = StringUtils.isNotEmpty(incomingAddr.getState()) ? incomingAddr
                .getState() : null;
        String incomingZipCode = StringUtils.isNotEmpty(incomingAddr.getZipCode()) ? incomingAddr
                .getZipCode() : null;
        String incomingProvince = StringUtils.isNotEmpty(incomingAddr.getProvince()) ? incomingAddr
                .getProvince() : null;
        String incomingPostalCode = StringUtils.isNotEmpty(incomingAddr.getPostalCode()) ? incomingAddr
                .getPostalCode()
                : null;
        String incomingCountry = StringUtils.isNotEmpty(incomingAddr.getCountry()) ? incomingAddr
                .getCountry()
                : null;

        String pristineAddrLineOne = StringUtils.isNotEmpty(pristineAddr.getLine1()) ? pristineAddr
                .getLine1()
                : null;
        String pristineAddrCity = StringUtils.isNotEmpty(pristineAddr.getCity()) ? pristineAddr
                .getCity()
                : null;
        String pristineState = StringUtils.isNotEmpty(pristineAddr.getState()) ? pristineAddr
                .getState()
                : null;
        String pristineZipCode = StringUtils.isNotEmpty(pristineAddr.getZipCode()) ? pristineAddr
                .getZipCode()
                : null;
        String pristineProvince = StringUtils.isNotEmpty(pristineAddr.getProvince()) ? pristineAddr
                .getProvince()
                : null;
        String pristinePostalCode = StringUtils.isNotEmpty(pristineAddr.getPostalCode()) ? pristineAddr
                .getPostalCode()
                : null;
        String pristineCountry = StringUtils.isNotEmpty(pristineAddr.getCountry()) ? pristineAddr
                .getCountry()
                : null;

        // The state and zip tests are joined by a non-short-circuit "|" under a double negation,
        // so this term holds only when both state and zip code match. Both comparisons are always
        // evaluated. The whole condition is true only when every compared field matches, which
        // means no change.
        if (isEqual(incomingAddrLineOne, pristineAddrLineOne)
                && isEqual(incomingAddrCity, pristineAddrCity)
                && !(!isEqual(incomingState, pristineState) | !isEqual(incomingZipCode,
                        pristineZipCode))
                && isEqual(incomingProvince, pristineProvince)
                && isEqual(incomingPostalCode, pristinePostalCode)
                && isEqual(incomingCountry, pristineCountry)) {

            return false;
        }
        return true;
    }

    /**
     * Compares two strings ignoring case; two nulls are equal.
     * 
     * @param arg1
     * @param arg2
     * @return whether the values are equal
     */
    public boolean isEqual(Object arg1, Object arg2) {

        boolean compare = false;

        if (arg1 != null && arg2 != null) {
            compare = ((String) arg1).equalsIgnoreCase((String) arg2);
        } else {
            compare = ObjectUtils.equals(arg1, arg2);
        }

        if (logger.isDebugEnabled()) {
            logger.debug(" Arg1: " + ((arg1 != null) ? arg1.toString() : null) + " Arg2: "
                    + ((arg2 != null) ? arg2.toString() : null));
            logger.debug(" Returned value: " + compare);

        }

        return compare;
    }

    /**
     * Process handbook for bad addressText with specific parameters
     * 
     * @param incoming The incoming address
     * @param onFile The existing stored person
     * @param parameters The service specific rule parameters
     * @param sendingFacility the sending facility code
     * @throws ServiceException
     */
    private void doProcessHandBookForBadAddressTxt(Address incoming, Person onFile,
            RuleParameters parameters, VAFacility sendingFacility) throws ServiceException {
        Validate.notNull(incoming, "An incoming address must not be null ");
        Validate.notNull(onFile, "A person on file must not be null");

        // Retrieve pristine person record from cache manager.
        // This will be the ESR copy. We need to compare it
        // with the incoming data to see if there are any newer
        // records
        Person pristine = getPristinePerson(onFile);
        // The handbook flow runs its rules only and does not trigger letters.
        AddressInputData addressData = new AddressInputData(incoming, onFile, pristine,
                sendingFacility);
        invokeRuleFlow(parameters, addressData);
    }

    /**
     * Process address with specific parameters
     * 
     * @param incoming The incoming address
     * @param onFileAssociation The existing stored association
     * @param parameters The service specific rule parameters
     * @throws ServiceException
     */
    private void doProcessAddress(Address incoming, Association onFileAssociation,
            RuleParameters parameters) throws ServiceException {

        Validate.notNull(incoming, "An incoming address must not be null ");
        Validate.notNull(onFileAssociation, "An association on file must not be null");

        AddressInputData addressData = new AddressInputData(incoming, onFileAssociation);
        invokeRuleFlow(parameters, addressData);
    }

    /**
     * @see org.springframework.beans.factory.InitializingBean#afterPropertiesSet()
     */
    public void afterPropertiesSet() throws Exception {
        super.afterPropertiesSet();
    }

    /**
     * 
     * @return UI default entry point for address rule parameters
     */
    public String getAddressRuleParameters() {
        return addressRuleParameters;
    }

    /**
     * 
     * @param addressRuleParameters UI default entry point for address rule parameters
     */
    public void setAddressRuleParameters(String addressRuleParameters) {
        this.addressRuleParameters = addressRuleParameters;
    }

    /**
     * 
     * @return UI default entry point for contact information rule parameters
     */
    public String getContactInfoRuleParameters() {
        return contactInfoRuleParameters;
    }

    /**
     * 
     * @param contactInfoRuleParameters UI default entry point for contact information rule
     *            parameters
     */
    public void setContactInfoRuleParameters(String contactInfoRuleParameters) {
        this.contactInfoRuleParameters = contactInfoRuleParameters;
    }

    /**
     * Get a reference to a <code>TriggerRouter</code>.
     * 
     * @return TriggerRouter
     */
    public TriggerRouter getTriggerRouter() {
        return triggerRouter;
    }

    /**
     * Register a <code>TriggerRouter</code> for use when sending trigger events.
     * 
     * @param triggerRouter the <code>TriggerRouter</code>
     */
    public void setTriggerRouter(TriggerRouter triggerRouter) {
        this.triggerRouter = triggerRouter;
    }

    /**
     * @return the trigger event cache manager
     */
    public TriggerEventCacheManager getTriggerEventCacheManager() {
        return triggerEventCacheManager;
    }

    /**
     * @param triggerEventCacheManager the trigger event cache manager
     */
    public void setTriggerEventCacheManager(TriggerEventCacheManager triggerEventCacheManager) {
        this.triggerEventCacheManager = triggerEventCacheManager;
    }

    public EntityCacheManager getCacheManager() {
        return cacheManager;
    }

    public void setCacheManager(EntityCacheManager cacheManager) {
        this.cacheManager = cacheManager;
    }

    /**
     * @return - handbook event rule parameters
     */
    public String getHandBookEventRuleParameters() {
        return handBookEventRuleParameters;
    }

    /**
     * @param handBookEventRuleParameters - handbook event rule parameters
     */
    public void setHandBookEventRuleParameters(String handBookEventRuleParameters) {
        this.handBookEventRuleParameters = handBookEventRuleParameters;
    }

    /**
     * Moves every on-file phone that matches a pristine phone from the person into the working
     * set.
     * 
     * @param pristinePhones
     * @param onFile
     * @param working
     * @return Set
     */
    private Set processRemainingPhones(Set pristinePhones, Person onFile, Set working) {
        // Requires the pristine phone set to be non-null.
        Validate.notNull(pristinePhones, "set of phones stored in pristinePhones is null");

        for (Iterator iter = pristinePhones.iterator(); iter.hasNext();) {
            Phone pristinePhone = (Phone) iter.next();

            Phone found = (Phone) findMatchingElement(pristinePhone, onFile.getPhones());
            if (found != null) {
                onFile.removePhone(found);
                working.add(found);
            }
        }

        return working;
    }

    /**
     * This method gets the most recent phone based on the phone type from DB phones
     * 
     * @param pristinePerson
     * @param phoneCode
     * @return phone
     */
    private Phone getMostRecentPhone(Person pristinePerson, String phoneCode) {

        Set pristinePhones = pristinePerson.getPhones();

        Iterator iter = pristinePhones.iterator();

        // The starting blank Phone has no date, so the first dated match always replaces it. If
        // none match, the blank Phone is returned.
        Phone mostRecentPhone = new Phone();

        while (iter.hasNext()) {
            Phone pristinePhone = (Phone) iter.next();
            if (pristinePhone.getType().getCode().equals(phoneCode)
                    && pristinePhone.getChangeDate() != null) {
                if ((mostRecentPhone.getChangeDate() == null)
                        || (pristinePhone.getChangeDate().after(mostRecentPhone.getChangeDate()))) {
                    mostRecentPhone = pristinePhone;
                }
            }

        }

        return mostRecentPhone;

    }

    /**
     * Checks whether the person has a 650 or 651 letter whose latest mailing status is a
     * rejection, considering the most recent close or cancel/decline enrollment.
     * 
     * @param person
     */
    public boolean hasPendLetterRejectStatus(Person person) throws ServiceException {

        try {

            List logs = ((CommsLogService) getComponent(getCommsLogServiceName()))
                    .findLogEntriesByPersonId(person.getPersonEntityKey().getKeyValue());
            EnrollmentDetermination clsAppEE = null;
            EnrollmentDetermination cancelDeclineEE = null;
            EnrollmentDetermination tempEE = null;

            clsAppEE = ((EligibilityEnrollmentService) getComponent(getEligibilityEnrollmentServiceName()))
                    .getMostRecentCloseApplication(person.getEntityKey());

            cancelDeclineEE = ((EligibilityEnrollmentService) getComponent(getEligibilityEnrollmentServiceName()))
                    .getMostRecentCancelDeclineED(person.getEntityKey());

            // The later of the most recent close and cancel/decline enrollments; null when neither
            // applies.
            tempEE = ((EligibilityEnrollmentService) getComponent(getEligibilityEnrollmentServiceName()))
                    .getLatestEnrollmentForCloseOrCancelDecline(clsAppEE, cancelDeclineEE);

            if (logs != null) {
                for (Iterator iter = logs.iterator(); iter.hasNext();) {
                    CommsLogEntry log = (CommsLogEntry) iter.next();
                    if ((ComLetterTemplateType.FORM_NUMBER_650.getCode())
                            .equals(log.getFormNumber())
                            || (ComLetterTemplateType.FORM_NUMBER_651.getCode())
                                    .equals(log.getFormNumber())) {
                        MailingStatusLink msl = log.getLatestMailingStatus();
                        // A missing mailing status gives a null code, which isApplicableStatus
                        // never accepts.
                        String mslCode = msl != null && msl.getMailingStatus() != null ? msl
                                .getMailingStatus()
                                .getCode() : null;

                        // Without such an enrollment, any 650 or 651 letter with a rejected or
                        // returned status qualifies.
                        if (tempEE == null) {
                            if (mslCode != null && isApplicableStatus(mslCode)) {
                                return true;
                            }
                        } else {
                            if (tempEE.getEffectiveDate() != null && log != null
                                    && log.getCreatedOn() != null) {
                                // A letter created on a later day qualifies. A letter on the same
                                // day qualifies only if it was created after the enrollment was
                                // last modified. Letters or enrollments without dates are skipped.
                                if (DateUtils.isAfter(log.getCreatedOn(), tempEE
                                        .getEffectiveDate())) {
                                    // Letter created after the enrollment effective date
                                    if (isApplicableStatus(mslCode)) {
                                        return true;
                                    }
                                } else { // Same day: letter must be created after the enrollment was modified
                                    if (DateUtils.isSameDay(log.getCreatedOn(), tempEE
                                            .getEffectiveDate())) {
                                        if (DateUtils.isAfter(log.getCreatedOn(), tempEE
                                                .getModifiedOn())) {
                                            if (isApplicableStatus(mslCode)) {
                                                return true;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return false;
            } else {
                return false;
            }
        } catch (ServiceException e) {
            // Service failures from the lookups are rethrown wrapped.
            throw new ServiceException("Failed to trigger", e);
        }
    }

    /**
     * Checks if mail status is a rejected or returned status.
     * 
     * @param mslCode
     * @return
     */
    private boolean isApplicableStatus(String mslCode) {
        boolean isApplicable = false;
        if (ComMailingStatusType.REJECTED_ADDRESS_BY_PRINT_VENDOR.getCode().equals(mslCode)
                || ComMailingStatusType.RETURN_BY_POST_OFFICE.getCode().equals(mslCode)
                || ComMailingStatusType.REJECT_AT_HEC.getCode().equals(mslCode)) {
            isApplicable = true;
        }
        return isApplicable;
    }

    public String getCommsLogServiceName() {
        return commsLogServiceName;
    }

    public void setCommsLogServiceName(String commsLogServiceName) {
        this.commsLogServiceName = commsLogServiceName;
    }

    public String getDemographicServiceName() {
        return demographicServiceName;
    }

    public void setDemographicServiceName(String demographicServiceName) {
        this.demographicServiceName = demographicServiceName;
    }

    public CommunicationRuleService getCommunicationRuleService() {
        return communicationRuleService;
    }

    public void setCommunicationRuleService(
            CommunicationRuleService communicationRuleService) {
        this.communicationRuleService = communicationRuleService;
    }

    public String getEligibilityEnrollmentServiceName() {
        return eligibilityEnrollmentServiceName;
    }

    public void setEligibilityEnrollmentServiceName(
            String eligibilityEnrollmentServiceName) {
        this.eligibilityEnrollmentServiceName = eligibilityEnrollmentServiceName;
    }
}
