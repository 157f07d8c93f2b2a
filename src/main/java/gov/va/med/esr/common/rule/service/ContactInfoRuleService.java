package gov.va.med.esr.common.rule.service;

import gov.va.med.esr.common.model.ee.VerificationInfo;
import gov.va.med.esr.common.model.insurance.InsurancePolicy;
import gov.va.med.esr.common.model.lookup.VAFacility;
import gov.va.med.esr.common.model.party.Address;
import gov.va.med.esr.common.model.person.Association;
import gov.va.med.esr.common.model.person.Person;
import gov.va.med.fw.service.ServiceException;

import java.io.Serializable;
import java.util.Set;

/**
 * Encapsulates the business rules around managing contact information (addresses, e-mail
 * addresses and phones) of a person, of its associations and of its insurance policies, as it
 * arrives from messages (process methods) or from the UI (manage methods).
 */
public interface ContactInfoRuleService extends Serializable {

	/**
	 * Process the addresses of a person received in a message.
	 * 
	 * @param incoming set of incoming addresses
	 * @param onFile the person on file
	 * @param sendingFacility the site that sent the message
	 * @throws ServiceException
	 */
	public void processAddresses(Set incoming, Person onFile, VAFacility sendingFacility)
			throws ServiceException;

	/**
	 * Process the addresses of a person received in a message, with its verification info.
	 * 
	 * @param incoming set of incoming addresses
	 * @param onFile the person on file
	 * @param sendingFacility the site that sent the message
	 * @param veriInfo the verification info of the message
	 * @throws ServiceException
	 */
	public void processAddresses(Set incoming, Person onFile, VAFacility sendingFacility,
			VerificationInfo veriInfo) throws ServiceException;

	/**
	 * Manage the e-mail addresses of a person changed in the UI.
	 * 
	 * @param emails set of incoming e-mail addresses
	 * @param onFile the person on file
	 * @throws ServiceException
	 */
	public void manageElectronicAddresses(Set emails, Person onFile) throws ServiceException;

	/**
	 * Process the e-mail addresses of a person received in a message.
	 * 
	 * @param emails set of incoming e-mail addresses
	 * @param onFile the person on file
	 * @param sendingFacility the site that sent the message
	 * @throws ServiceException
	 */
	public void processElectronicAddresses(Set emails, Person onFile, VAFacility sendingFacility)
			throws ServiceException;

	/**
	 * Manage the phones of a person changed in the UI.
	 * 
	 * @param phones set of incoming phones
	 * @param onFile the person on file
	 * @param fromAddNewPerson whether the phones come from adding a new person
	 * @throws ServiceException
	 */
	public void managePhones(Set phones, Person onFile, boolean fromAddNewPerson) throws ServiceException;

	/**
	 * Manage the phones of a person changed in the UI.
	 * 
	 * @param phones set of incoming phones
	 * @param onFile the person on file
	 * @throws ServiceException
	 */
	public void managePhones(Set phones, Person onFile) throws ServiceException;

	/**
	 * Process the phones of a person received in a message.
	 * 
	 * @param incoming the incoming person holding the phones
	 * @param onFile the person on file
	 * @param sendingFacility the site that sent the message
	 * @throws ServiceException
	 */
	public void processPhones(Person incoming, Person onFile, VAFacility sendingFacility)
			throws ServiceException;

	/**
	 * Manage one address of a person changed in the UI.
	 * 
	 * @param incoming the incoming address
	 * @param onFile the person on file
	 * @throws ServiceException
	 */
	public void manageAddress(Address incoming, Person onFile) throws ServiceException;

	/**
	 * Run the handbook rules for bad address text on a set of addresses.
	 * 
	 * @param incoming set of incoming addresses
	 * @param onFile the person on file
	 * @throws ServiceException
	 */
	public void manageHandBookForBadAddressText(Set incoming, Person onFile) throws ServiceException;

	/**
	 * Run the handbook rules for bad address text on one address.
	 * 
	 * @param incoming the incoming address
	 * @param onFile the person on file
	 * @throws ServiceException
	 */
	public void manageHandBookForBadAddressText(Address incoming, Person onFile)
			throws ServiceException;

	/**
	 * Manage the addresses of a person changed in the UI.
	 * 
	 * @param incoming set of incoming addresses
	 * @param onFile the person on file
	 * @param fromAddNewPerson whether the addresses come from adding a new person
	 * @throws ServiceException
	 */
	public void manageAddresses(Set incoming, Person onFile, boolean fromAddNewPerson)
			throws ServiceException;

	/**
	 * Manage the addresses of a person changed in the UI.
	 * 
	 * @param incoming set of incoming addresses
	 * @param onFile the person on file
	 * @throws ServiceException
	 */
	public void manageAddresses(Set incoming, Person onFile) throws ServiceException;

	/**
	 * Manage the address of one association of a person.
	 * 
	 * @param incoming the incoming association
	 * @param onFile the person on file
	 * @throws ServiceException
	 */
	public void manageAssociationAddress(Association incoming, Person onFile) throws ServiceException;

	/**
	 * Manage the addresses of a set of associations of a person.
	 * 
	 * @param associations set of incoming associations
	 * @param onFile the person on file
	 * @throws ServiceException
	 */
	public void manageAssociationAddresses(Set associations, Person onFile) throws ServiceException;

	/**
	 * Manage the addresses of a set of insurance policies of a person.
	 * 
	 * @param policies set of incoming insurance policies
	 * @param onFile the person on file
	 * @throws ServiceException
	 */
	public void manageInsuranceAddresses(Set policies, Person onFile) throws ServiceException;

	/**
	 * Manage the address of one insurance policy of a person.
	 * 
	 * @param incoming the incoming insurance policy
	 * @param onFile the person on file
	 * @throws ServiceException
	 */
	public void manageInsuranceAddress(InsurancePolicy incoming, Person onFile)
			throws ServiceException;

	/**
	 * Whether the person has a 650 or 651 letter whose latest mailing status is a rejection.
	 * 
	 * @param person the person
	 * @return true when such a letter exists
	 * @throws ServiceException
	 */
	public boolean hasPendLetterRejectStatus(Person person) throws ServiceException;
}
