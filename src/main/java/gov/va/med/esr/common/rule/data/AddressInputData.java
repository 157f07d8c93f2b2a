package gov.va.med.esr.common.rule.data;

import gov.va.med.esr.common.model.ee.VerificationInfo;
import gov.va.med.esr.common.model.lookup.VAFacility;
import gov.va.med.esr.common.model.party.Address;
import gov.va.med.esr.common.model.person.Association;
import gov.va.med.esr.common.model.person.Person;
import gov.va.med.esr.common.rule.data.accessor.DemographicAccessor;
import gov.va.med.esr.common.rule.data.accessor.PropertyAccessor;

import java.util.Set;

/**
 * Wrapper object passed to the Rules Engine for one incoming address, either of a person or of an
 * association. For a person, the person on file is both the incoming and the result data and the
 * stored copy is the pristine data; the on-file and stored addresses are those of the incoming
 * address's type.
 */
public class AddressInputData extends BaseData implements DemographicAccessor {

	private static final long serialVersionUID = 2745283150902154677L;

	private Address incomingAddress = null;
	private Association onFileAssociation = null;
	private VerificationInfo verificationInfo = null;

	public AddressInputData(Address incoming, Person onFile, Person pristine,
			VAFacility sendingFacility, VerificationInfo verificationInfo) {
		this(incoming, onFile, pristine, sendingFacility);
		this.verificationInfo = verificationInfo;
	}

	public AddressInputData(Address incoming, Person onFile, Person pristine,
			VAFacility sendingFacility) {
		super(onFile, onFile, pristine);
		this.incomingAddress = incoming;
		setSendingFacility(sendingFacility);
	}

	public AddressInputData(Address incoming, Association onFileAssociation) {
		this.incomingAddress = incoming;
		this.onFileAssociation = onFileAssociation;
	}

	public Address getIncomingAddress() {
		return incomingAddress;
	}

	public Association getOnFileAssociation() {
		return onFileAssociation;
	}

	public VerificationInfo getVerificationInfo() {
		return verificationInfo;
	}

	/**
	 * The on-file address being updated: the association's address, or the on-file person's
	 * address of the incoming type; null when there is none.
	 */
	public Address getResultAddress() {
		if (onFileAssociation != null) {
			return onFileAssociation.getAddress();
		}
		return getAddressOfIncomingType((Person) getResultData());
	}

	/**
	 * The stored person's address of the incoming type; null for an association or when there is
	 * none.
	 */
	public Address getPristineAddress() {
		return getAddressOfIncomingType((Person) getPristineData());
	}

	/**
	 * The addresses of the person on file, which the rules update; null for an association.
	 */
	public Set getUpdatedVeteranAddresses() {
		Person onFile = (Person) getResultData();
		return onFile != null ? onFile.getAddresses() : null;
	}

	/* (non-Javadoc)
	 * @see gov.va.med.esr.common.rule.data.accessor.DemographicAccessor#getAddress(gov.va.med.esr.common.rule.data.accessor.PropertyAccessor.DataType)
	 */
	public Address getAddress(PropertyAccessor.DataType dataType) {
		if (PropertyAccessor.DataType.PRISTINE.equals(dataType)) {
			return getPristineAddress();
		}
		return getIncomingAddress();
	}

	private Address getAddressOfIncomingType(Person person) {
		if (person == null || incomingAddress == null || incomingAddress.getType() == null) {
			return null;
		}
		return Address.getAddressOfType(person.getAddresses(), incomingAddress.getType().getCode());
	}
}
