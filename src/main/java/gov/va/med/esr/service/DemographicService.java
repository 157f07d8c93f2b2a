package gov.va.med.esr.service;

import gov.va.med.esr.common.batchprocess.SSASSNVerificationData;
import gov.va.med.esr.common.infra.ImpreciseDate;
import gov.va.med.esr.common.model.comms.CommsLogEntry;
import gov.va.med.esr.common.model.comms.HandBookMailQueue;
import gov.va.med.esr.common.model.financials.IncomeTest;
import gov.va.med.esr.common.model.lookup.ConfidentialAddressCategoryType;
import gov.va.med.esr.common.model.lookup.DeathDataSource;
import gov.va.med.esr.common.model.lookup.SupportingDocType;
import gov.va.med.esr.common.model.lookup.VAFacility;
import gov.va.med.esr.common.model.party.Address;
import gov.va.med.esr.common.model.person.Person;
import gov.va.med.esr.common.model.person.SSNVerification;
import gov.va.med.esr.common.model.person.id.PersonEntityKey;
import gov.va.med.esr.common.model.person.id.VPIDEntityKey;
import gov.va.med.esr.service.external.demographics.DemographicsChangeSummary;
import gov.va.med.esr.service.impl.ChangeEvent;
import gov.va.med.esr.service.impl.HistoricalInfo;
import gov.va.med.fw.model.EntityKey;
import gov.va.med.fw.service.ServiceException;
import gov.va.med.fw.service.trigger.TriggerEvent;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * This interface represents operations on demographics
 * units to support demographic maintenance.
 * 
 */
public interface DemographicService extends Serializable{

	/**
	 * Updates the demographic information of the given person.
	 *
	 * @param personIn The person whose demographics need to 
	 *		be updated. 
	 * @return The person instance.
	 * @throws ServiceException Thrown if there is a problem with
	 *		the update of demographic information.
	 */
	public Person updateDemographicInformation(Person personIn) throws ServiceException;
	
	/**
	 * Processes the demographic information of the given person.
	 * 
	 * @param facility The facility.
	 * @param person The person being processed.
	 * @throws ServiceException Thrown if there is a problem with
	 *		the processing of demographic information.
	 */
	public Person processDemographicInformation(VAFacility facility, Person person)  throws ServiceException;

	/**
	 * Updates the contact information of the given person.
	 * 
	 * @param person
	 * @throws ServiceException
	 */
	public Person updateContactInformation(Person person) throws ServiceException;

	
	/**
    * This method is meant to save an address.
    * 
    * @param addressIn The address to save to the database.
    * @throws ServiceException Thrown if there is a problem with saving the data.
    */	
	void saveAddress(Address addressIn) throws ServiceException;
	
	/**
	 * Returns the change times of the address history.
	 * 
	 * @param key The entity key from which change dates are being fetched.
	 * @return The set of change times.
	 * @throws ServiceException Thrown if there is an error fetching the changes.
	 */
	public Set getAddressHistoryChangeTimes(EntityKey key) throws ServiceException;
	
	/**
	 * Given a historical change, this method returns details about the 
	 * address(es) that have been changed as part of the change set.
	 *   
	 * @param change The event to basis the query from.
	 * @return The historical info of the change set.
	 * @throws ServiceException Thrown if there is an error fetching the changes.
	 */
	public HistoricalInfo getAddressHistoryByChangeTime(ChangeEvent change) throws ServiceException;
	
	/**
	 * Returns the change times of the insurance history.
	 * 
	 * @param key The entity key from which change dates are being fetched.
	 * @return The set of change times.
	 * @throws ServiceException Thrown if there is an error fetching the changes.
	 */
	public Set getInsuranceHistoryChangeTimes(EntityKey key) throws ServiceException;
	
	/**
	 * Given a historical change, this method returns details about the 
	 * insurance update(s) that have been changed as part of the change set.
	 *   
	 * @param change The event to basis the query from.
	 * @return The historical info of the change set.
	 * @throws ServiceException Thrown if there is an error fetching the changes.
	 */
	public HistoricalInfo getInsuranceHistoryByChangeTime(ChangeEvent change) throws ServiceException;
	
	/**
	 * Returns the change times of the demographic history.
	 * 
	 * @param key The entity key from which change dates are being fetched.
	 * @return The set of change times.
	 * @throws ServiceException Thrown if there is an error fetching the changes.
	 */
	public Set getDemographicHistoryChangeTimes(EntityKey key) throws ServiceException;

	/**
	 * Given a historical change, this method returns details about the 
	 * demographic change(s) that have occurred to the person record.
	 * 
	 * @param change The event to basis the query from.
	 * @return The historical info of the change set.
	 * @throws ServiceException Thrown if there is an error fetching the changes.
	 */
	public HistoricalInfo getDemographicHistoryByChangeTime(ChangeEvent change) throws ServiceException;	
	
	/**
	 * Returns the change times of the identity traits.
	 * 
	 * @param key The entity key which represents the affected person.
	 * @return The set of change times.
	 * @throws ServiceException Thrown if there is an error fetching the changes.
	 */	
	public Set getIdentityTraitsChangeTimes(EntityKey key) throws ServiceException;
	
	/**
	 * Counterpart of getIdentityTraitsChangeTimes for submitted traits. It pairs with
	 * getSubmittedIdentityTraitsHistoryByChangeTime, which takes the change times found here.
	 */
	public Set getSubmittedIdentityTraitsChangeTimes(EntityKey key) throws ServiceException;
	
	/**
	 * Returns the identity traits history for the given change event.
	 * 
	 * @param event The event which represents the changes.
	 * @return The HistoricalInfo representing the change set. 
	 * @throws ServiceException Thrown if there is an error fetching the changes.
	 */
	public HistoricalInfo getIdentityTraitsHistoryByChangeTime(ChangeEvent event) throws ServiceException;
	
	/**
	 * Returns the submitted identity traits history for the given change event.
	 * 
	 * @param event The event which represents the changes.
	 * @return The HistoricalInfo representing the submitted change set.
	 * @throws ServiceException Thrown if there is an error fetching the changes.
	 */
	public HistoricalInfo getSubmittedIdentityTraitsHistoryByChangeTime(ChangeEvent event) throws ServiceException;
	
	/**
	 * Processes the changes from the external demographic system.
	 * 
	 * @param changes The changes to perform on the demographic system.
	 * @throws ServiceException Thrown if there is an error.
	 */
	public void processExternalDemographicsChange(DemographicsChangeSummary changes) throws ServiceException;
	
	/**
	 * Updates the "lastEditedDate" of the given income test.
	 * 
	 * @param incomeTestIn The income test to update.
	 * @param editedDate The date the editing occurred.
	 * @throws ServiceException Thrown if there is an error updating the record.
	 */
	public void updateIncomeTestLastEditedDate(IncomeTest incomeTestIn, Date editedDate) throws ServiceException;
	
    /**
     * Returns the addresses of the given person.
     *  
     * @param personKey The key of the person to provide the data for.
     * @return The list of addresses.
     * @throws ServiceException Thrown if there is an error fetching the addresses.
     */
    public List getPersonAddresses(PersonEntityKey personKey) throws ServiceException;

	/**
	 * Given a person, this method determines the most applicable letter
	 * address for the person.
	 * 
	 * @param personIn The person to get a suitable letter address for.
	 * @return The suitable or possibly null letter address. 
	 */	
	public Address getLetterAddress(Person personIn) throws ServiceException;
	
	/**
	 * Given a communications log, this method determines the most applicable
	 * letter address for the person.
	 * 
	 * @param logEntry The comms log entry.
	 * @return The address which maybe the same as the existing one on
	 *		the comms log entry.
	 * @throws ServiceException Thrown if there is an error using the log entry.
	 */
	public Address getUpdatedLetterAddress(CommsLogEntry logEntry) throws ServiceException;
	
	/**
	 * Implements the same functionality as the equivalent method to CommsLogEntry. 
	 * @param logEntry HandBookMailQueue object
	 * @return The address which maybe the same as the existing one on
	 *		the comms log entry.
	 * @throws ServiceException Thrown if there is an error using the log entry.
	 */
	public Address getUpdatedLetterAddress(HandBookMailQueue logEntry) throws ServiceException;
		
	/**
	 * Given a comms log entry, this method determines the updated letter
	 * address for undeliverable mail.
	 * 
	 * @param logEntry The comms log entry.
	 * @return The undeliverable mail address. 
	 */		
	public Address getUndeliverableMailUpdatedLetterAddress(CommsLogEntry logEntry) throws ServiceException;
	
    /**
     * This method processes the SSN verification data received from the SSA.
     * 
     * @param ssnVerFromSsa
     * @throws ServiceException
     */
    public Person updateSSNVerificationResponse(SSASSNVerificationData ssnVerFromSsa) throws ServiceException;
    
    /**
     * Updates the request SSN verification data.
     * 
     * @param mostRecentSsnVerification The most recent SSN verification record.
     * @param tablePackages
     * @param accessedPerson
     * @param trail
     * @return The SSN verification record.
     * @throws ServiceException Thrown if a problem is encountered.
     */
    public SSNVerification updateRequestSSNVerificationData(SSNVerification mostRecentSsnVerification, List tablePackages, String accessedPerson, Object [] trail) throws ServiceException;
    
    /**
    * Updates the identity traits of the given person.
    * 
    * @param personIn
    * @throws ServiceException
    */
	public Person updateIdentityTraits(Person personIn) throws ServiceException;
    
    /**
     * Process the Death record for a given person received through IDM.
     * 
     * @param personIn
     * @throws ServiceException
     */
    public Person processDeathRecordFromIdm(Person personIn) throws ServiceException;
    
    /**
     * Process the date of death for the given person.
     * 
     * @param person
     * @param impreciseDate
     * @param deathDataSource
     * @param dateOfDeath
     * @param sdt
     * @throws ServiceException
     */
    public Person processDateOfDeathFromIdm(Person person, ImpreciseDate impreciseDate, 
    		DeathDataSource deathDataSource, Date dateOfDeath, SupportingDocType sdt) throws ServiceException;
    
    /**
     * Process the date of death for the given person.
     * 
     * @param person
     * @param dateOfDeath
     * @throws ServiceException
     */
    public Person processDateOfDeathFromIdm(Person person, Date dateOfDeath) throws ServiceException;
    
    /**
     * Sends the date of death update for the given trigger event.
     * 
     * @param triggerEvent
     * @throws ServiceException
     */
    public void sendDodUpdate(TriggerEvent triggerEvent) throws ServiceException;
    
    /**
     * Returns the confidential address category type for the given code.
     * 
     * @param code The category.
     * @return The conf address category type object.
     * @throws ServiceException Thrown if there is a problem with the process. 
     */
    public ConfidentialAddressCategoryType getConfidentialAddressCategoryTypesByCode(final String code) throws ServiceException;
    
    /**
     * Returns the confidential address categories of the given person.
     * 
     * @param personIn The person to compare against.
     * @return A list of confidential address category types.
     */
    public List getConfAddrCategories(Person personIn);
    
    /**
	 * Updates the stop communications details of the given person.
	 * 
	 * @param personIn
	 * @throws ServiceException
	 */
	public Person updateStopCommunications(Person personIn) throws ServiceException;
	
	/**
	 * Takes and returns a Person, like the other update methods in this interface. Callers should
	 * use the returned instance.
	 */
	public Person updateManualOverride(Person personIn) throws ServiceException;
	
	/**
	 * Takes an IdmServiceVO together with a VPID key and a person, and returns a VPIDEntityKey.
	 * Throws ServiceException if the call fails.
	 */
	public VPIDEntityKey updatePerson(IdmServiceVO idmServiceVO,VPIDEntityKey vpidEntKey,Person person)  throws ServiceException;
    
    
}
