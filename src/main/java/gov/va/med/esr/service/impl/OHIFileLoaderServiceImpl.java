/*
 * Imports other-health-insurance records from a flat file into person records. loadOHIFile
 * resolves the file under the injected directory and reads it line by line into OHIFileRecord
 * objects. Each record goes to processOHIRecord, which finds the person by ICN, builds a
 * PrivateInsurance with address, phones and subscriber, runs the insurance rules and saves the
 * person. Records are handled in file order and the first failure stops the rest. personDAO and
 * ohiFileDirectory must be injected before loading.
 */
package gov.va.med.esr.service.impl;

import gov.va.med.esr.common.ccn.OHIFileRecord;
import gov.va.med.esr.common.infra.ImpreciseDate;
import gov.va.med.esr.common.model.insurance.InsuranceSubscriber;
import gov.va.med.esr.common.model.insurance.PrivateInsurance;
import gov.va.med.esr.common.model.lookup.InsuredRelationship;
import gov.va.med.esr.common.model.lookup.PhoneType;
import gov.va.med.esr.common.model.lookup.VAFacility;
import gov.va.med.esr.common.model.party.Address;
import gov.va.med.esr.common.model.party.Phone;
import gov.va.med.esr.common.model.person.Person;
import gov.va.med.esr.common.model.person.id.VPIDEntityKey;
import gov.va.med.esr.common.model.person.id.VPIDEntityKeyImpl;
import gov.va.med.esr.common.model.security.ESRUserPrincipalImpl;
import gov.va.med.esr.common.persistent.person.PersonDAO;
import gov.va.med.esr.service.OHIFileLoaderService;
import gov.va.med.fw.persistent.DAOException;
import gov.va.med.fw.service.ServiceException;
import gov.va.med.fw.validation.ValidationMessages;

import java.io.File;
import java.util.HashSet;
import java.util.Scanner;
import java.util.Set;

import org.apache.commons.lang.Validate;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class OHIFileLoaderServiceImpl extends AbstractRuleAwareServiceImpl implements
		OHIFileLoaderService {

	private PersonDAO personDAO = null;
	private String ohiFileDirectory = null;

	protected Logger logger = LogManager.getLogger(OHIFileLoaderServiceImpl.class);

	@Override
	public void loadOHIFile(String filename, String ccnCode) throws ServiceException {

		// These checks run before any file access; Validate.notNull throws
		// IllegalArgumentException, not ServiceException, when a dependency or the filename is
		// missing.
		Validate.notNull(personDAO, "PersonDAO spring injection failed");
		Validate.notNull(ohiFileDirectory, "OHIFileDirectory spring injection failed");
		Validate.notNull(filename, "OHI Filename is required");

		// filename is taken relative to ohiFileDirectory and joined with "/", so directory "dir"
		// and name "x.txt" give "dir/x.txt".
		filename = ohiFileDirectory + "/" + filename;
		logger.debug("ohiFileDirectory is: " + ohiFileDirectory);
		logger.debug("processing OHI file: " + filename + "...");

		// Check that the file exists
		if (!(new File(filename)).exists()) {
			String errMessage = "file: " + filename + " does not exist";
			logger.error(errMessage);
			throw new ServiceException(errMessage);
		}

		// Load the file and process the records
		Scanner fileScanner = null;
		try {
			// Each line is one record. A ServiceException passes through unchanged, while any
			// other exception is rewrapped keeping only its message.
			fileScanner = getFileScanner(filename);
			while (fileScanner.hasNextLine()) {
				OHIFileRecord ohiRecord = new OHIFileRecord(fileScanner.nextLine());
				processOHIRecord(ohiRecord, ccnCode);
			}
		} catch (ServiceException e) {
			logger.error("got ServiceException: " + e.getMessage(), e);
			throw e;
		} catch (Exception e) {
			logger.error("got Exception: " + e.getMessage(), e);
			throw new ServiceException(e.getMessage());
		} finally {
			if (fileScanner != null) {
				fileScanner.close();
			}
		}
	}

	/**
	 * Builds one new PrivateInsurance from the record and attaches it to the person found by the
	 * record's ICN; an unknown ICN throws before anything is built. Both dates are wrapped in
	 * ImpreciseDate, and ccnCode becomes the policy's creator and modifier.
	 */
	protected void processOHIRecord(OHIFileRecord ohiRecord, String ccnCode) throws DAOException, ServiceException {
		logger.info("============In the beginning of processOHIRecord=============");
		// Get the person
		VPIDEntityKey key = new VPIDEntityKeyImpl(ohiRecord.getIcn());
		Person person = personDAO.getByVPID(key);
		if(person == null) {
			throw new ServiceException("Person ICN: " + ohiRecord.getIcn() + " not found.");
		}
		
		if(logger.isDebugEnabled()) {
			logger.debug("OHI file record:");
			logger.debug(ohiRecord.getPersonId());
		}

		// Insurance
		PrivateInsurance insurance = new PrivateInsurance();
		insurance.setCompanyName(ohiRecord.getCompanyName());
		insurance.setGroupName(ohiRecord.getGroupName());
		insurance.setGroupNumber(ohiRecord.getGroupNumber());
		insurance.setPolicyNumber(ohiRecord.getPolicyNumber());
		insurance.setPolicyEffectiveDate(new ImpreciseDate(ohiRecord.getEffectiveDate()));
		insurance.setPolicyExpirationDate(new ImpreciseDate(ohiRecord.getExpirationDate()));

		ESRUserPrincipalImpl principal = new ESRUserPrincipalImpl(ccnCode);
		insurance.setModifiedBy(principal);
		insurance.setCreatedBy(principal);

		// Address
		logger.debug("doing Address...");
		// The address is marked active and copied field by field from the record without checks.
		Address addr = new Address();
		addr.setActive(true);
		addr.setLine1(ohiRecord.getAddressLine1());
		addr.setLine2(ohiRecord.getAddressLine2());
		addr.setLine3(ohiRecord.getAddressLine3());
		addr.setCity(ohiRecord.getCity());
		addr.setZipCode(ohiRecord.getZipCode());
		addr.setState(ohiRecord.getState());
		insurance.setAddress(addr);

		// Phone - business
		logger.debug("doing Phones...");
		Phone busPhone = new Phone();
		// Phone types are fetched from the lookup service by code name rather than built here.
		busPhone.setType(getLookupService().getPhoneTypeByCode(PhoneType.CODE_BUSINESS.getName()));
		busPhone.setPhoneNumber(ohiRecord.getCarrierPhone());
		insurance.setBusinessPhone(busPhone);

		// Phone - fax
		Phone fax = new Phone();
		fax.setType(getLookupService().getPhoneTypeByCode(PhoneType.CODE_FAX.getName()));
		fax.setPhoneNumber(ohiRecord.getCarrierFax());
		insurance.setFax(fax);

		// Subscriber
		logger.debug("doing Subscriber...");
		InsuranceSubscriber subscriber = new InsuranceSubscriber();
		subscriber.setName(ohiRecord.getPolicyHolderName());

		// InsuredRelationship
		logger.debug("doing InsuredRelationship...");
		// getRelationshipCode picks the lookup entry by relation; its name and description are
		// then overwritten with the relation text exactly as the file gives it.
		InsuredRelationship relationship = getRelationshipCode(ohiRecord);
		relationship.setName(ohiRecord.getPolicyHolderRelation());
		relationship.setDescription(ohiRecord.getPolicyHolderRelation());
		relationship.setActive(true);
		subscriber.setRelationship(relationship);
		insurance.setSubscriber(subscriber);

		// Add the insurance to the person and update it
		logger.debug("adding Insurance...");
		// The HEC facility serves both as the policy's report site and as the facility passed to
		// the rule service.
		insurance.setReportSite(getLookupService().getVaFacilityByCode(VAFacility.CODE_HEC.getCode()));
		
		insurance.setPerson(person);

		// The person's current policies are copied into a new set with the new one added, and the
		// rule service receives that set. Validation messages are only logged, and the person is
		// saved whether or not there are any.
		Set insuranceSet = new HashSet(person.getInsurances());

		insuranceSet.add(insurance);
		ValidationMessages messages = getInsuranceRuleService().manageInsurancePolicies(insuranceSet, person,  getLookupService().getVaFacilityByCode(VAFacility.CODE_HEC.getCode()));
		if (messages != null && messages.getCount() > 0) {
			logger.error("insuranceRuleService.manageInsurancePolicies validation messages:");
			logger.error(messages.getAllMessageText());
		}

		logger.debug("saving person changes...");
		
		getPersonService().save(person);

		logger.info("==============Insurance Data added==============");
	}
	
	/**
	 * Maps the relation text case-insensitively: "self" to the veteran code, and "spouse" and
	 * "other" to their own codes. Any other text throws a ServiceException, which stops the whole
	 * file. A null record returns null.
	 */
	protected InsuredRelationship getRelationshipCode(OHIFileRecord ohiFileRecord) throws ServiceException {

		InsuredRelationship relationship = null;
		if(ohiFileRecord != null) {
			if(ohiFileRecord.getPolicyHolderRelation().equalsIgnoreCase("self")) {
				relationship = getLookupService().getInsuredRelationshipByCode(InsuredRelationship.CODE_VETERAN.getName());
				relationship.setCode(InsuredRelationship.CODE_VETERAN.getCode());
			} else if(ohiFileRecord.getPolicyHolderRelation().equalsIgnoreCase("spouse")) {
				relationship = getLookupService().getInsuredRelationshipByCode(InsuredRelationship.CODE_SPOUSE.getName());
				relationship.setCode(InsuredRelationship.CODE_SPOUSE.getCode());
			} else if(ohiFileRecord.getPolicyHolderRelation().equalsIgnoreCase("other")) {
				relationship = getLookupService().getInsuredRelationshipByCode(InsuredRelationship.CODE_OTHER.getName());
				relationship.setCode(InsuredRelationship.CODE_OTHER.getCode());
			} else {
				throw new ServiceException("Invalid Policy Holder Relation value: " + ohiFileRecord.getPolicyHolderRelation());
			}
		}
		
		return relationship;
	}
	

	/**
	 * Get scanner to the OHI file.
	 */
	protected Scanner getFileScanner(String filename) throws ServiceException {

		// Any exception while opening the file, including a file removed after the caller's check,
		// is reported as a not-found ServiceException.
		try {
			File ohiFile = new File(filename);
			if(!ohiFile.exists()) {
				throw new ServiceException("OHI file not found: " +filename);
			}
			return new Scanner(ohiFile);
		} catch (Exception ex) {
			throw new ServiceException("OHI file not found: " +filename);
		}

	}
	
	/**
	 * @return the personDAO
	 */
	public PersonDAO getPersonDAO() {
		return personDAO;
	}

	/**
	 * @param personDAO the personDAO to set
	 */
	public void setPersonDAO(PersonDAO personDAO) {
		this.personDAO = personDAO;
	}

	/**
	 * @return the ohiFileDirectory
	 */
	public String getOhiFileDirectory() {
		return ohiFileDirectory;
	}

	/**
	 * @param ohiFileDirectory the ohiFileDirectory to set
	 */
	public void setOhiFileDirectory(String ohiFileDirectory) {
		this.ohiFileDirectory = ohiFileDirectory;
	}

}
