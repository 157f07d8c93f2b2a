package gov.va.med.esr.common.model.person;

import gov.va.med.esr.common.model.CommonEntityKeyFactory;
import gov.va.med.esr.common.model.comms.DeliveryPreference;
import gov.va.med.esr.common.model.ee.Application;
import gov.va.med.esr.common.model.ee.EligibilityVerification;
import gov.va.med.esr.common.model.ee.EnrollmentDetermination;
import gov.va.med.esr.common.model.ee.IncompetenceRuling;
import gov.va.med.esr.common.model.ee.ManualOverride;
import gov.va.med.esr.common.model.ee.MilitaryService;
import gov.va.med.esr.common.model.ee.MonetaryBenefitAward;
import gov.va.med.esr.common.model.ee.ServiceConnectionAward;
import gov.va.med.esr.common.model.lookup.AddressType;
import gov.va.med.esr.common.model.lookup.EnrollmentStatus;
import gov.va.med.esr.common.model.lookup.PhoneType;
import gov.va.med.esr.common.model.lookup.SSNType;
import gov.va.med.esr.common.model.lookup.VAFacility;
import gov.va.med.esr.common.model.party.Address;
import gov.va.med.esr.common.model.party.Email;
import gov.va.med.esr.common.model.party.Phone;
import gov.va.med.esr.common.model.person.id.PersonIdEntityKey;
import gov.va.med.esr.common.model.person.id.PersonIdEntityKeyImpl;
import gov.va.med.esr.common.model.person.id.VPIDEntityKey;
import gov.va.med.esr.service.PersonIdentityTraits;
import gov.va.med.fw.model.AbstractKeyedEntity;
import gov.va.med.fw.model.EntityKey;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * A person known to the enrollment system, usually a veteran: the VPID and identity traits the
 * Person Service holds, the contact information (addresses, phones, e-mails), the eligibility and
 * enrollment records, awards, income tests by income year, insurances and preferred facilities.
 * Its key is a person identifier key over the BigDecimal identifier.
 */
public class Person extends AbstractKeyedEntity {

	private static final long serialVersionUID = -3216840962011795213L;

	private String vpidValue;
	private PersonIdentityTraits identityTraits;
	private Boolean veteran;
	private String sendingFacility;
	private boolean esrCorrelationAdded;

	private Set ssns = new HashSet();
	private Set addresses = new HashSet();
	private Set phones = new HashSet();
	private Set emails = new HashSet();
	private Set associations = new HashSet();
	private Set insurances = new HashSet();
	private Set decorations = new HashSet();
	private Set clinicalDeterminations = new HashSet();
	private Set preferredFacilities = new HashSet();
	private Set deliveryPreferences = new HashSet();
	private Map internalIncomeTests = new HashMap();

	private VAFacility mostRecentPreferredFacility;
	private EligibilityVerification eligibilityVerification;
	private EnrollmentDetermination enrollmentDetermination;
	private ServiceConnectionAward serviceConnectionAward;
	private MonetaryBenefitAward monetaryBenefitAward;
	private IncompetenceRuling incompetenceRuling;
	private MilitaryService militaryService;
	private DeathRecord deathRecord;
	private Application application;
	private ManualOverride manualOverride;
	private VcEligibility vcEligibility;
	private Geocode geocode;

	/**
	 * @return the person identifier key, or null while the person has no identifier
	 */
	public PersonIdEntityKey getPersonEntityKey() {
		return getIdentifier() == null ? null
				: new PersonIdEntityKeyImpl(getIdentifier(), getVersion());
	}

	/**
	 * @return the same key as {@link #getPersonEntityKey()}
	 */
	public EntityKey getEntityKey() {
		return getPersonEntityKey();
	}

	public String getVPIDValue() {
		return vpidValue;
	}

	public void setVPIDValue(String vpidValue) {
		this.vpidValue = vpidValue;
	}

	public VPIDEntityKey getVPIDEntityKey() {
		return CommonEntityKeyFactory.createVPIDEntityKey(vpidValue);
	}

	public PersonIdentityTraits getIdentityTraits() {
		return identityTraits;
	}

	public void setIdentityTraits(PersonIdentityTraits identityTraits) {
		this.identityTraits = identityTraits;
	}

	/**
	 * @return the legal name from the identity traits, or null
	 */
	public Name getLegalName() {
		return identityTraits == null ? null : identityTraits.getLegalName();
	}

	public Set getSsns() {
		return ssns;
	}

	/**
	 * @return the SSN of the active type, or null
	 */
	public SSN getOfficialSsn() {
		for (Iterator i = ssns.iterator(); i.hasNext();) {
			SSN ssn = (SSN) i.next();
			if (ssn.getType() != null && SSNType.CODE_ACTIVE.getCode().equals(ssn.getType().getCode())) {
				return ssn;
			}
		}
		return null;
	}

	public Boolean getVeteran() {
		return veteran;
	}

	public Boolean isVeteran() {
		return veteran;
	}

	public void setVeteran(Boolean veteran) {
		this.veteran = veteran;
	}

	/**
	 * @return the station number of the site that sent this person's data, for data from a site
	 */
	public String getSendingFacility() {
		return sendingFacility;
	}

	/**
	 * @return true when a correlation to this system was added for the person in this transaction
	 */
	public boolean isEsrCorrelationAdded() {
		return esrCorrelationAdded;
	}

	// ---- addresses

	public Set getAddresses() {
		return addresses;
	}

	public void addAddress(Address address) {
		addresses.add(address);
	}

	/**
	 * @return the address with the given key, or null
	 */
	public Address getAddressByEntityKey(EntityKey key) {
		if (key == null || key.getKeyValue() == null) {
			return null;
		}
		for (Iterator i = addresses.iterator(); i.hasNext();) {
			Address address = (Address) i.next();
			if (address.getIdentifier() != null && key.getKeyValueAsString().equals(address.getIdentifier().toString())) {
				return address;
			}
		}
		return null;
	}

	public Address getResidentialAddress() {
		return Address.getAddressOfType(addresses, AddressType.CODE_RESIDENTIAL_ADDRESS.getCode());
	}

	public Address getTemporaryCorrespondenceAddress() {
		return Address.getAddressOfType(addresses, AddressType.CODE_TEMPORARY_CORRESPONDENCE_ADDRESS.getCode());
	}

	// ---- phones

	public Set getPhones() {
		return phones;
	}

	public void addPhone(Phone phone) {
		phones.add(phone);
	}

	public void removePhone(Phone phone) {
		phones.remove(phone);
	}

	public void removeAllPhones() {
		phones.clear();
	}

	public Phone getHomePhone() {
		return getPhone(PhoneType.CODE_HOME.getCode());
	}

	public Phone getMobilePhone() {
		return getPhone(PhoneType.CODE_MOBILE.getCode());
	}

	public Phone getTemporaryPhone() {
		return getPhone(PhoneType.CODE_TEMPORARY.getCode());
	}

	// ---- e-mails

	public Set getEmails() {
		return emails;
	}

	public void addEmail(Email email) {
		emails.add(email);
	}

	public void removeEmail(Email email) {
		emails.remove(email);
	}

	public void removeAllEmails() {
		emails.clear();
	}

	// ---- other collections

	public Set getAssociations() {
		return associations;
	}

	public Set getInsurances() {
		return insurances;
	}

	public Set getDecorations() {
		return decorations;
	}

	public Set getClinicalDeterminations() {
		return clinicalDeterminations;
	}

	public void addDeliveryPreference(DeliveryPreference deliveryPreference) {
		deliveryPreferences.add(deliveryPreference);
	}

	/**
	 * @return the income tests keyed by their Integer income year
	 */
	public Map getIncomeTests() {
		return internalIncomeTests;
	}

	// ---- preferred facilities

	public Set getPreferredFacilities() {
		return preferredFacilities;
	}

	public void addPreferredFacility(PreferredFacility preferredFacility) {
		preferredFacilities.add(preferredFacility);
	}

	/**
	 * @return the facility of the most recent preferred facility, as last calculated
	 */
	public VAFacility getMostRecentPreferredFacility() {
		return mostRecentPreferredFacility;
	}

	public void setMostRecentPreferredFacility(VAFacility mostRecentPreferredFacility) {
		this.mostRecentPreferredFacility = mostRecentPreferredFacility;
	}

	/**
	 * @return the person's preferred facility: the most recent one
	 */
	public VAFacility getPreferredFacility() {
		return mostRecentPreferredFacility;
	}

	// ---- eligibility and enrollment

	public EligibilityVerification getEligibilityVerification() {
		return eligibilityVerification;
	}

	public void setEligibilityVerification(EligibilityVerification eligibilityVerification) {
		this.eligibilityVerification = eligibilityVerification;
	}

	public EnrollmentDetermination getEnrollmentDetermination() {
		return enrollmentDetermination;
	}

	/**
	 * @return true when the enrollment status is verified
	 */
	public boolean isEnrolled() {
		return enrollmentDetermination != null && enrollmentDetermination.getEnrollmentStatus() != null
				&& EnrollmentStatus.CODE_VERIFIED.getCode().equals(enrollmentDetermination.getEnrollmentStatus().getCode());
	}

	public ServiceConnectionAward getServiceConnectionAward() {
		return serviceConnectionAward;
	}

	public void setServiceConnectionAward(ServiceConnectionAward serviceConnectionAward) {
		this.serviceConnectionAward = serviceConnectionAward;
	}

	public MonetaryBenefitAward getMonetaryBenefitAward() {
		return monetaryBenefitAward;
	}

	public void setMonetaryBenefitAward(MonetaryBenefitAward monetaryBenefitAward) {
		this.monetaryBenefitAward = monetaryBenefitAward;
	}

	public IncompetenceRuling getIncompetenceRuling() {
		return incompetenceRuling;
	}

	public void setIncompetenceRuling(IncompetenceRuling incompetenceRuling) {
		this.incompetenceRuling = incompetenceRuling;
	}

	public MilitaryService getMilitaryService() {
		return militaryService;
	}

	public DeathRecord getDeathRecord() {
		return deathRecord;
	}

	public void setDeathRecord(DeathRecord deathRecord) {
		this.deathRecord = deathRecord;
	}

	public Application getApplication() {
		return application;
	}

	public ManualOverride getManualOverride() {
		return manualOverride;
	}

	public VcEligibility getVcEligibility() {
		return vcEligibility;
	}

	/**
	 * @return the code of the Veterans Choice eligibility status, or "" without one
	 */
	public String getVetChoiceStat() {
		return vcEligibility == null || vcEligibility.getVceStatusType() == null ? ""
				: vcEligibility.getVceStatusType().getCode();
	}

	public Geocode getGeocode() {
		return geocode;
	}

	private Phone getPhone(String typeCode) {
		for (Iterator i = phones.iterator(); i.hasNext();) {
			Phone phone = (Phone) i.next();
			if (phone.getType() != null && typeCode.equals(phone.getType().getCode())) {
				return phone;
			}
		}
		return null;
	}
}
