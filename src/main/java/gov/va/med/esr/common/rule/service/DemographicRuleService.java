package gov.va.med.esr.common.rule.service;

import gov.va.med.esr.common.batchprocess.SSASSNVerificationData;
import gov.va.med.esr.common.infra.ImpreciseDate;
import gov.va.med.esr.common.model.ee.VerificationInfo;
import gov.va.med.esr.common.model.lookup.DeathDataSource;
import gov.va.med.esr.common.model.lookup.SupportingDocType;
import gov.va.med.esr.common.model.lookup.VAFacility;
import gov.va.med.esr.common.model.person.Person;
import gov.va.med.esr.common.model.person.Relation;
import gov.va.med.esr.common.model.person.SSN;
import gov.va.med.fw.service.ServiceException;

import java.io.Serializable;
import java.util.Date;
import java.util.Set;

/**
 * Interface for defining methods that are related to the use cases
 * Manage Demographic Data.
 * NOTE:  Since this interface is used as part of a Service Tier facade that must be 
 * remotable, all of the methods must throw the remote exception <CODE>ServiceException</CODE>.
 * This exception acts as a wrapper for all other exception that may arise during the execution
 * of a service (i.e., messaging, EJB, DAO,...).
 * 
 */
public interface DemographicRuleService extends Serializable {
	
	/**
	 * Manages demographic information based on incoming person and on-file
	 * person data.
	 * 
	 * @param incomingPerson
	 * @param onFilePerson
	 * @return updated on-file <CODE>Person</CODE>.  If no update of data occurred, the same onFilePerson 
	 *         returned
	 * @throws ServiceException
	 */
	public Person manageDemographicInfo(Person incomingPerson, Person onFilePerson) throws ServiceException;
	
	/**
	 * Manages demographic information based on incoming person and on-file
	 * person data.
	 * 
	 * @param vaFacility
	 * @param incomingPerson
	 * @param onFilePerson
	 * @param isEnrollmentEvent
	 * @param sourceName
	 * @throws ServiceException
	 */
	public void processDemographicInfo(VAFacility vaFacility, Person incomingPerson, Person onFilePerson, boolean isEnrollmentEvent, String sourceName) throws ServiceException;
	
	/**
	 * Differs from the overload taking String sourceName only in the type of the last parameter. A
	 * literal null there can only match the String version, because a boolean cannot be null.
	 */
	public void processDemographicInfo(VAFacility vaFacility, Person incomingPerson,
			Person onFilePerson, boolean isEnrollmentEvent, boolean skipDemographicTraits)
			throws ServiceException;
	
	/**
	 * Processes demographic data from an IDM Enrollment or demographic change message.
	 * The IDM data is used to update the on file demographic info.
	 * 
	 * @param vaFacility the facility
	 * @param demographicData the incoming IDM data
	 * @param currentOnFileData the on file data
	 * @param info the verification info
	 * @throws ServiceException error occurred
	 */
	public void processDemographicInfo(VAFacility vaFacility, Person demographicData, Person currentOnFileData, VerificationInfo info) throws ServiceException;
	
	/**
	 * Processes IDM SSN change message by updating demographic data with the IDM SSN change data.
	 * 
	 * @param demographicData the SSN information from IDM
	 * @param onFileData the on file data
	 * @throws ServiceException error occurred
	 */
	public void processSocialSecurityInfo(SSN demographicData, Person onFileData) throws ServiceException;
	
	/**
	 * Manages identity traits that may need updating as a result of receiving an incoming person
	 * from a demographic trait change event.
	 * 
	 * @param incomingPerson the person from an identity trait change event
	 * @param onFilePerson the on file person
	 * @throws ServiceException error occurred
	 */
	public void manageIdentityTraits(Person incomingPerson, Person onFilePerson)throws ServiceException;
	
	/**
	 * Processes a set of IDM SSN change messages by updating demographic data with the IDM SSN change 
	 * data for each one.
	 * 
	 * @param demographicDataSet a Set of SSN information from IDM
	 * @param onFileData the on file data
	 * @throws ServiceException error occurred
	 */
	public void processSocialSecurityInfo(Set demographicDataSet, Person onFileData) throws ServiceException;
	
	/**
	 * Processes a set of identity changes completed in an external system.
	 * 
	 * @param externalIdentityChanges a set of identity changes completed in an external system
	 * @param onFileData the on file data
	 * @throws ServiceException ex
	 */
	public void processExternalDemographicChanges(Set externalIdentityChanges, Person onFileData)
		throws ServiceException;

	/**
	 * Processes the SSN verification response, and updates the person.
	 *
	 * @param incomingDemoData - the incoming SSN verification data.
	 * @param person - the on file person object.
	 * @param demoData - the SSN verification data.
	 * @param relationOfDeceased - the relation.
	 * @throws ServiceException
	 */
	public void processSSNVerificationResponse(final SSASSNVerificationData incomingDemoData, Person person, SSASSNVerificationData demoData, Relation relationOfDeceased)
			throws ServiceException;

	/**
	 * Utility method to add a death record from IDM allowing the client to specify
	 * the death data and source.
	 *
	 * @param person the person
	 * @param deathDate the death date
	 * @param deathSource the death data source
	 * @param deathDateDate the death date as a date
	 * @param docType the supporting document type
	 * @throws ServiceException
	 */
	public void attachDeathRecordFromIdm(Person person, ImpreciseDate deathDate, DeathDataSource deathSource, Date deathDateDate, SupportingDocType docType) throws ServiceException;
	
	/**
	 * Utility method to add a death record from IDM allowing the client to specify
	 * the death data.
	 *
	 * @param person the person
	 * @param deathDate the death date
	 * @throws ServiceException
	 */
	public void attachDeathRecordFromIdm(Person person, Date deathDate) throws ServiceException;
}
