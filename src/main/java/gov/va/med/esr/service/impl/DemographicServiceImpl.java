package gov.va.med.esr.service.impl;

import gov.va.med.esr.common.batchprocess.SSASSNVerificationData;
import gov.va.med.esr.common.infra.ImpreciseDate;
import gov.va.med.esr.common.model.CommonEntityKeyFactory;
import gov.va.med.esr.common.model.comms.CommsLogEntry;
import gov.va.med.esr.common.model.comms.HandBookMailQueue;
import gov.va.med.esr.common.model.financials.IncomeTest;
import gov.va.med.esr.common.model.lookup.ConfidentialAddressCategoryType;
import gov.va.med.esr.common.model.lookup.DeathDataSource;
import gov.va.med.esr.common.model.lookup.SupportingDocType;
import gov.va.med.esr.common.model.lookup.VAFacility;
import gov.va.med.esr.common.model.party.Address;
import gov.va.med.esr.common.model.party.Email;
import gov.va.med.esr.common.model.party.Phone;
import gov.va.med.esr.common.model.person.DeathRecord;
import gov.va.med.esr.common.model.person.Person;
import gov.va.med.esr.common.model.person.SSNVerification;
import gov.va.med.esr.common.model.person.id.PersonEntityKey;
import gov.va.med.esr.common.model.person.id.VPIDEntityKey;
import gov.va.med.esr.common.rule.service.ContactInfoRuleService;
import gov.va.med.esr.common.util.MailingAddressHelper;
import gov.va.med.esr.service.DemographicService;
import gov.va.med.esr.service.IdmServiceVO;
import gov.va.med.esr.service.external.demographics.DemographicsChangeSummary;
import gov.va.med.fw.model.EntityKey;
import gov.va.med.fw.persistent.DAOException;
import gov.va.med.fw.persistent.DAOOperations;
import gov.va.med.fw.service.ServiceException;
import gov.va.med.fw.service.trigger.TriggerEvent;
import gov.va.med.fw.service.trigger.TriggerRouter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * Demographic maintenance: the contact information of persons through the contact-information
 * rule service, the letter address, addresses and the other demographic updates, saved through
 * the person service.
 * <p>
 * No history tables are kept: a change time of an address or of other demographic data is the
 * change date of a stored address, phone or e-mail, and the stored person is the version at any
 * change time, with no earlier version. Insurance and identity-trait changes have no change times.
 */
public class DemographicServiceImpl extends AbstractRuleAwareServiceImpl implements DemographicService {

	private static final long serialVersionUID = 6140522851385532906L;

	private ContactInfoRuleService contactInfoRuleService;

	private DAOOperations dao;

	private TriggerRouter triggerRouter;

	/**
	 * Merges the incoming addresses, phones and e-mails into the person on file.
	 */
	public Person updateDemographicInformation(Person personIn) throws ServiceException {
		Person onFile = getOnFilePerson(personIn);
		getMergeRuleService().mergeDemographic(personIn, onFile);
		return save(onFile);
	}

	/**
	 * Processes the addresses, phones and e-mails a facility sent through the contact-information
	 * rules.
	 */
	public Person processDemographicInformation(VAFacility facility, Person person) throws ServiceException {
		Person onFile = getOnFilePerson(person);
		contactInfoRuleService.processAddresses(person.getAddresses(), onFile, facility);
		contactInfoRuleService.processPhones(person, onFile, facility);
		contactInfoRuleService.processElectronicAddresses(person.getEmails(), onFile, facility);
		return save(onFile);
	}

	/**
	 * Applies the addresses, phones and e-mails entered for the person through the
	 * contact-information rules: the phones and e-mails given replace those on file.
	 */
	public Person updateContactInformation(Person person) throws ServiceException {
		Person onFile = getOnFilePerson(person);
		contactInfoRuleService.manageAddresses(person.getAddresses(), onFile);
		contactInfoRuleService.managePhones(person.getPhones(), onFile);
		contactInfoRuleService.manageElectronicAddresses(person.getEmails(), onFile);
		return save(onFile);
	}

	public void saveAddress(Address addressIn) throws ServiceException {
		try {
			dao.saveObject(addressIn);
		} catch (DAOException e) {
			throw new ServiceException("Unable to save address " + addressIn.getIdentifier(), e);
		}
	}

	public Set getAddressHistoryChangeTimes(EntityKey key) throws ServiceException {
		return getChangeTimes(key, getPerson(key).getAddresses());
	}

	public HistoricalInfo getAddressHistoryByChangeTime(ChangeEvent change) throws ServiceException {
		return getStoredVersion(change);
	}

	public Set getInsuranceHistoryChangeTimes(EntityKey key) throws ServiceException {
		return new TreeSet();
	}

	public HistoricalInfo getInsuranceHistoryByChangeTime(ChangeEvent change) throws ServiceException {
		return getStoredVersion(change);
	}

	public Set getDemographicHistoryChangeTimes(EntityKey key) throws ServiceException {
		Person person = getPerson(key);
		Set changeTimes = getChangeTimes(key, person.getAddresses());
		changeTimes.addAll(getChangeTimes(key, person.getPhones()));
		changeTimes.addAll(getChangeTimes(key, person.getEmails()));
		return changeTimes;
	}

	public HistoricalInfo getDemographicHistoryByChangeTime(ChangeEvent change) throws ServiceException {
		return getStoredVersion(change);
	}

	public Set getIdentityTraitsChangeTimes(EntityKey key) throws ServiceException {
		return new TreeSet();
	}

	public Set getSubmittedIdentityTraitsChangeTimes(EntityKey key) throws ServiceException {
		return new TreeSet();
	}

	public HistoricalInfo getIdentityTraitsHistoryByChangeTime(ChangeEvent event) throws ServiceException {
		return getStoredVersion(event);
	}

	public HistoricalInfo getSubmittedIdentityTraitsHistoryByChangeTime(ChangeEvent event) throws ServiceException {
		return getStoredVersion(event);
	}

	/**
	 * The summary carries no changes that could be applied, so this fails.
	 */
	public void processExternalDemographicsChange(DemographicsChangeSummary changes) throws ServiceException {
		throw new ServiceException("An external demographics change summary carries no changes to apply");
	}

	/**
	 * The income test keeps the time it was last edited as its modification date.
	 */
	public void updateIncomeTestLastEditedDate(IncomeTest incomeTestIn, Date editedDate) throws ServiceException {
		incomeTestIn.setModifiedOn(editedDate);
		try {
			dao.saveObject(incomeTestIn);
		} catch (DAOException e) {
			throw new ServiceException("Unable to save income test " + incomeTestIn.getIdentifier(), e);
		}
	}

	public List getPersonAddresses(PersonEntityKey personKey) throws ServiceException {
		return new ArrayList(getPerson(personKey).getAddresses());
	}

	/**
	 * The temporary correspondence address while it is active and current, otherwise the
	 * permanent address, as a copy that the caller may change freely.
	 */
	public Address getLetterAddress(Person personIn) throws ServiceException {
		Address address = MailingAddressHelper.selectAddressForMailing(personIn.getAddresses());
		return address == null ? null : getMergeRuleService().mergeAddress(address, new Address());
	}

	public Address getUpdatedLetterAddress(CommsLogEntry logEntry) throws ServiceException {
		return getUpdatedLetterAddress(logEntry.getPersonId(), logEntry.getAddress());
	}

	public Address getUpdatedLetterAddress(HandBookMailQueue logEntry) throws ServiceException {
		return getUpdatedLetterAddress(logEntry.getPersonId(), logEntry.getAddress());
	}

	/**
	 * @return the person's letter address when it differs from the one the mail was sent to,
	 *         otherwise null (there is no other address to send the undeliverable mail to)
	 */
	public Address getUndeliverableMailUpdatedLetterAddress(CommsLogEntry logEntry) throws ServiceException {
		Address current = getLetterAddress(getPerson(logEntry.getPersonId()));
		return current != null && !current.equals(logEntry.getAddress()) ? current : null;
	}

	/**
	 * The SSA's response carries no data that could be applied, so this fails.
	 */
	public Person updateSSNVerificationResponse(SSASSNVerificationData ssnVerFromSsa) throws ServiceException {
		throw new ServiceException("An SSA verification response carries no data to apply");
	}

	/**
	 * An SSN verification request carries no data that could be stored, so this fails.
	 */
	public SSNVerification updateRequestSSNVerificationData(SSNVerification mostRecentSsnVerification,
			List tablePackages, String accessedPerson, Object[] trail) throws ServiceException {
		throw new ServiceException("An SSN verification request carries no data to store");
	}

	public Person updateIdentityTraits(Person personIn) throws ServiceException {
		Person onFile = getOnFilePerson(personIn);
		getMergeRuleService().mergeIdentityTraits(personIn, onFile);
		return save(onFile);
	}

	public Person processDeathRecordFromIdm(Person personIn) throws ServiceException {
		Person onFile = getOnFilePerson(personIn);
		onFile.setDeathRecord(personIn.getDeathRecord());
		return save(onFile);
	}

	/**
	 * Records the date of death, the imprecise one when given, otherwise the precise one.
	 */
	public Person processDateOfDeathFromIdm(Person person, ImpreciseDate impreciseDate,
			DeathDataSource deathDataSource, Date dateOfDeath, SupportingDocType sdt) throws ServiceException {
		DeathRecord deathRecord = new DeathRecord();
		deathRecord.setDeathDate(impreciseDate != null ? impreciseDate : new ImpreciseDate(dateOfDeath));
		deathRecord.setDataSource(deathDataSource);
		deathRecord.setSupportingDocType(sdt);
		deathRecord.setDeathReportDate(new Date());
		person.setDeathRecord(deathRecord);
		return processDeathRecordFromIdm(person);
	}

	public Person processDateOfDeathFromIdm(Person person, Date dateOfDeath) throws ServiceException {
		return processDateOfDeathFromIdm(person, null, null, dateOfDeath, null);
	}

	public void sendDodUpdate(TriggerEvent triggerEvent) throws ServiceException {
		triggerRouter.triggerEventAfterTransactionCommits(triggerEvent);
	}

	public ConfidentialAddressCategoryType getConfidentialAddressCategoryTypesByCode(String code)
			throws ServiceException {
		return (ConfidentialAddressCategoryType) getLookupService().getByCode(ConfidentialAddressCategoryType.class, code);
	}

	/**
	 * No categories are kept with confidential addresses, so the list is empty.
	 */
	public List getConfAddrCategories(Person personIn) {
		return Collections.EMPTY_LIST;
	}

	/**
	 * No stop-communication details are kept apart from the person, so the person is saved as
	 * given.
	 */
	public Person updateStopCommunications(Person personIn) throws ServiceException {
		return save(personIn);
	}

	public Person updateManualOverride(Person personIn) throws ServiceException {
		Person onFile = getOnFilePerson(personIn);
		getMergeRuleService().mergeManualOverride(personIn, onFile);
		return save(onFile);
	}

	/**
	 * Saves the person; the identity data exchanged with the identity management service stays
	 * there, so the VPID key is returned as given.
	 */
	public VPIDEntityKey updatePerson(IdmServiceVO idmServiceVO, VPIDEntityKey vpidEntKey, Person person)
			throws ServiceException {
		save(person);
		return vpidEntKey;
	}

	public ContactInfoRuleService getContactInfoRuleService() {
		return contactInfoRuleService;
	}

	public void setContactInfoRuleService(ContactInfoRuleService contactInfoRuleService) {
		this.contactInfoRuleService = contactInfoRuleService;
	}

	public DAOOperations getDao() {
		return dao;
	}

	public void setDao(DAOOperations dao) {
		this.dao = dao;
	}

	public TriggerRouter getTriggerRouter() {
		return triggerRouter;
	}

	public void setTriggerRouter(TriggerRouter triggerRouter) {
		this.triggerRouter = triggerRouter;
	}

	/**
	 * The person's current letter address, or the given one when that is still the letter address.
	 */
	private Address getUpdatedLetterAddress(BigDecimal personId, Address existing) throws ServiceException {
		Address current = getLetterAddress(getPerson(personId));
		return current != null && current.equals(existing) ? existing : current;
	}

	/**
	 * The change dates of the entities (addresses, phones or e-mails), as change events of the key.
	 */
	private Set getChangeTimes(EntityKey key, Collection entities) {
		Set changeTimes = new TreeSet();
		for (Iterator i = entities.iterator(); i.hasNext();) {
			Object entity = i.next();
			Date changeDate = entity instanceof Address ? ((Address) entity).getChangeDate()
					: entity instanceof Phone ? ((Phone) entity).getChangeDate() : ((Email) entity).getChangeDate();
			if (changeDate != null) {
				changeTimes.add(new ChangeEvent(changeDate, key));
			}
		}
		return changeTimes;
	}

	private HistoricalInfo getStoredVersion(ChangeEvent change) throws ServiceException {
		return new HistoricalInfo(change, getPerson(change.getEntityKey()), null);
	}

	private Person getOnFilePerson(Person person) throws ServiceException {
		return getPerson(person.getPersonEntityKey());
	}

	private Person getPerson(BigDecimal personId) throws ServiceException {
		return getPerson(CommonEntityKeyFactory.createPersonIdEntityKey(personId));
	}

	/**
	 * @throws ServiceException when no person has the key
	 */
	private Person getPerson(EntityKey key) throws ServiceException {
		Person person = key == null ? null : getPersonService().getPerson(
				CommonEntityKeyFactory.createPersonIdEntityKey(key.getKeyValueAsString()));
		if (person == null) {
			throw new ServiceException("No person has the key " + key);
		}
		return person;
	}

	private Person save(Person person) throws ServiceException {
		getPersonService().save(person);
		return person;
	}
}
