package gov.va.med.esr.common.model.person;

import gov.va.med.esr.common.model.CommonEntityKeyFactory;
import gov.va.med.esr.common.model.lookup.VAFacility;
import gov.va.med.esr.common.model.person.id.PersonIdEntityKey;
import gov.va.med.esr.common.model.person.id.PersonIdEntityKeyImpl;
import gov.va.med.esr.common.model.person.id.VPIDEntityKey;
import gov.va.med.esr.service.PersonIdentityTraits;
import gov.va.med.fw.model.AbstractKeyedEntity;

import java.util.HashSet;
import java.util.Set;

/**
 * A light view of a person for preferred facility processing: its preferred facilities, its
 * primary care provider assignments and its most recent preferred facility. The identity traits
 * are not stored; the service attaches them.
 */
public class PreferredFacilityPerson extends AbstractKeyedEntity {

	private static final long serialVersionUID = -8018411372263570614L;

	private String vpidValue;
	private VAFacility mostRecentPreferredFacility;
	private Set preferredFacilities = new HashSet();
	private Set providerAssignments = new HashSet();
	private transient PersonIdentityTraits identityTraits;

	/**
	 * @return the person identifier key, or null while the person has no identifier
	 */
	public PersonIdEntityKey getPersonEntityKey() {
		return getIdentifier() == null ? null
				: new PersonIdEntityKeyImpl(getIdentifier(), getVersion());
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

	public VAFacility getMostRecentPreferredFacility() {
		return mostRecentPreferredFacility;
	}

	public void setMostRecentPreferredFacility(VAFacility mostRecentPreferredFacility) {
		this.mostRecentPreferredFacility = mostRecentPreferredFacility;
	}

	public Set getPreferredFacilities() {
		return preferredFacilities;
	}

	public void addPreferredFacility(PreferredFacilityLite preferredFacility) {
		preferredFacilities.add(preferredFacility);
	}

	public void removePreferredFacility(PreferredFacilityLite preferredFacility) {
		preferredFacilities.remove(preferredFacility);
	}

	public Set getProviderAssignments() {
		return providerAssignments;
	}

	public void addProviderAssignment(PatientProviderAssignmentLite assignment) {
		providerAssignments.add(assignment);
	}

	public void removeProviderAssignment(PatientProviderAssignmentLite assignment) {
		providerAssignments.remove(assignment);
	}
}
