/*
 * Stores and queries CCN service log entries, received entries, file transfers, contractors and
 * VCAdmin rows through the injected DAOs, turning DAO failures into ServiceException. The main
 * flow is saveCheckOrUpdate. When the CCN system parameter is "Y", it checks that the person
 * counts as enrolled and then reuses or creates an unsent log entry. It fills that entry from
 * person traits and historic snapshot rows and saves it with the send status. retransmitServiceLog
 * copies an existing entry into a fresh one stamped for sending, and triggerRetransmission
 * delegates to it. Collaborators arrive through setters, except two: the eligibility enrollment
 * service is looked up lazily by bean name, and the system parameter service is fetched by
 * component name on each saveCheckOrUpdate call.
 */
package gov.va.med.esr.service.impl;

import gov.va.med.esr.common.infra.ImpreciseDate;
import gov.va.med.esr.common.model.CommonEntityKeyFactory;
import gov.va.med.esr.common.model.ccn.CCNContractor;
import gov.va.med.esr.common.model.ccn.CCNFileTransfer;
import gov.va.med.esr.common.model.ccn.CCNReceivedServiceLogEntry;
import gov.va.med.esr.common.model.ccn.CCNServiceData;
import gov.va.med.esr.common.model.ccn.CCNServiceLogEntry;
import gov.va.med.esr.common.model.comms.HistoricGeocodeStation;
import gov.va.med.esr.common.model.comms.VCAdmin;
import gov.va.med.esr.common.model.ee.EnrollmentDetermination;
import gov.va.med.esr.common.model.ee.HistoricVcEligibility;
import gov.va.med.esr.common.model.ee.ManualOverride;
import gov.va.med.esr.common.model.lookup.CCNTransmissionStatusType;
import gov.va.med.esr.common.model.lookup.CCNTransmissionType;
import gov.va.med.esr.common.model.lookup.EnrollmentStatus;
import gov.va.med.esr.common.model.lookup.VCAdminStatusType;
import gov.va.med.esr.common.model.lookup.VceStatusType;
import gov.va.med.esr.common.model.party.Address;
import gov.va.med.esr.common.model.party.Email;
import gov.va.med.esr.common.model.party.HistoricAddress;
import gov.va.med.esr.common.model.party.Phone;
import gov.va.med.esr.common.model.person.HistoricPreferredFacility;
import gov.va.med.esr.common.model.person.Person;
import gov.va.med.esr.common.model.person.PersonTraits;
import gov.va.med.esr.common.model.person.PreferredFacility;
import gov.va.med.esr.common.persistent.ccn.CCNServiceLogDAO;
import gov.va.med.esr.common.persistent.person.PersonDAO;
import gov.va.med.esr.common.util.MailingAddressHelper;
import gov.va.med.esr.service.CCNServiceLogCriteria;
import gov.va.med.esr.service.CCNServiceLogService;
import gov.va.med.esr.service.EligibilityEnrollmentService;
import gov.va.med.esr.service.LookupService;
import gov.va.med.esr.service.PersonHelperService;
import gov.va.med.esr.service.PersonService;
import gov.va.med.esr.service.SystemParameterService;
import gov.va.med.fw.model.EntityKey;
import gov.va.med.fw.persistent.DAOException;
import gov.va.med.fw.persistent.DAOOperations;
import gov.va.med.fw.service.AbstractComponent;
import gov.va.med.fw.service.ServiceException;
import gov.va.med.fw.service.pagination.SearchQueryInfo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class CCNServiceLogServiceImpl extends AbstractComponent implements CCNServiceLogService
{
	private static final long serialVersionUID = -626480725553129967L;
	/**
	 * Used only for received log entries and contractors; all other saves and queries go through
	 * ccnServiceLogDAO.
	 */
	private DAOOperations genericDAO;
	private PersonDAO personDAO;
	/**
	 * Finders read this field directly while saves go through the getter, so it must be injected
	 * before any method is called.
	 */
	private CCNServiceLogDAO ccnServiceLogDAO = null;
	private LookupService lookupService = null;
	private PersonService personService = null;
	/**
	 * Bean name resolved on first use by getEligibilityEnrollmentService, not at injection time.
	 */
	private String eligibilityEnrollmentServiceName = null;
	private PersonHelperService helperService = null;
	/**
	 * Stays null until the first getEligibilityEnrollmentService call, which fills and then reuses
	 * it.
	 */
	private EligibilityEnrollmentService eligibilityEnrollmentService = null;
	/**
	 * Component name resolved through getComponent on every saveCheckOrUpdate call.
	 */
	private String systemParameterServiceName = null;
		
	public PersonHelperService getHelperService() {
		return helperService;
	}

	public void setHelperService(PersonHelperService helperService) {
		this.helperService = helperService;
	}

	public LookupService getLookupService() {
		return lookupService;
	}

	public void setLookupService(LookupService lookupService) {
		this.lookupService = lookupService;
	}

	public PersonService getPersonService() {
		return personService;
	}

	public void setPersonService(PersonService personService) {
		this.personService = personService;
	}
	
	public CCNServiceLogDAO getCcnServiceLogDAO() {
		return ccnServiceLogDAO;
	}

	public void setCcnServiceLogDAO(CCNServiceLogDAO cCNServiceLogDAO) {
		ccnServiceLogDAO = cCNServiceLogDAO;
	}

	public PersonDAO getPersonDAO() {
		return personDAO;
	}

	public void setPersonDAO(PersonDAO personDAO) {
		this.personDAO = personDAO;
	}

	/**
	 * The cast requires a CCNServiceLogCriteria, so any other SearchQueryInfo fails with
	 * ClassCastException before the try block. When an ICN is present, it is resolved to a person
	 * id that is written back into the caller's criteria object before the DAO search runs.
	 */
	public List search(SearchQueryInfo criteria) throws ServiceException
	{
		List list = null;
		CCNServiceLogCriteria searchCriteria = (CCNServiceLogCriteria) criteria;
		try 
		{
			if (searchCriteria.getIcn() != null){
				// Convert the ICN into Person Id 
				List vpids = new ArrayList();
				vpids.add(searchCriteria.getIcn());
				if (vpids != null && vpids.size() > 0){
					// The VPID-to-id map's values are copied into a list so the first id can be
					// taken; if nothing matches, the criteria keep whatever person id they already
					// had.
					List personids = new ArrayList(getPersonDAO().getIdsByVPIDs(vpids).values());
					if (personids != null && personids.size() > 0){				
						searchCriteria.setPersonId((BigDecimal) personids.get(0));
					}
				}
			}
			list = ccnServiceLogDAO.find(searchCriteria);
			return list;
		}
		catch (DAOException ex)
		{
			throw new ServiceException("Failed to get the Messages matching the criteria", ex);
		}
	}	

	/**
	 * Takes the same "id,kind" string that retransmitServiceLog parses.
	 */
	public void triggerRetransmission(String msgId) throws ServiceException
	{
		retransmitServiceLog(msgId);
	}
	
	public void saveCCNServiceLogEntry(CCNServiceLogEntry entry) throws ServiceException
	{
		try 
		{
			// Flushing right after the save makes database errors surface inside this try, so they
			// arrive wrapped as ServiceException rather than at a later commit.
			getCcnServiceLogDAO().saveObject(entry);
			getCcnServiceLogDAO().flush();
		} 
		catch (DAOException e) 
		{
			throw new ServiceException("Error saving Log Entry ", e);
		}
	}
	
    /**
     * VCAdmin rows are written through the service log DAO and flushed immediately, like log
     * entries.
     */
    public void saveVCAdmin(VCAdmin entry) throws ServiceException
	{
		try 
		{
			getCcnServiceLogDAO().saveObject(entry);
			getCcnServiceLogDAO().flush();
		} 
		catch (DAOException e) 
		{
			throw new ServiceException("Error saving Log Entry ", e);
		}
	}

	public CCNServiceLogEntry getCCNServiceLogEntryById(BigDecimal id) throws ServiceException
	{
		CCNServiceLogEntry mle = null;
 		try
		{
 			mle = ccnServiceLogDAO.findLogEntry(id); 			
		} catch (DAOException e)
		{
			throw new ServiceException("Failed to get message log entry by id " + id, e);
		}	 	
		return mle;
	}

	public DAOOperations getGenericDAO() {
		return genericDAO;
	}

	public void setGenericDAO(DAOOperations genericDAO) {
		this.genericDAO = genericDAO;
	}
	
	/**
	 * Goes through the generic DAO rather than the service log DAO, with an immediate flush.
	 */
	public void saveCCNReceivedServiceLogEntry(CCNReceivedServiceLogEntry entry) throws ServiceException
	{
		try 
		{
			getGenericDAO().saveObject(entry);
			getGenericDAO().flush();
		} 
		catch (DAOException e) 
		{
			throw new ServiceException("Error saving Received Log Entry ", e);
		}
	}
	
	public void saveCCNContractor(CCNContractor contractor) throws ServiceException
	{
		try 
		{
			getGenericDAO().saveObject(contractor);
			getGenericDAO().flush();
		} 
		catch (DAOException e) 
		{
			throw new ServiceException("Error saving Contractory ", e);
		}
	}
	
	/**
	 * A null person gives an empty list instead of an exception; otherwise the DAO query is keyed
	 * by the person's entity key.
	 */
	public List getServiceLogEntriesForPerson(Person person) throws ServiceException
	{
		List retVal = null;
		
		if (person == null)
		{
			retVal = new ArrayList();
		}
		else
		{			
			try
			{
				retVal = ccnServiceLogDAO.findServiceLogEntriesForPerson(person.getEntityKey());
			}
			catch (DAOException e)
			{
				throw new ServiceException("Failed to get the Messages matching the criteria", e);
			}			
		}
		
		return retVal;
	}
	
	public List getReceivedServiceLogEntriesForPerson(Person person) throws ServiceException
	{
		List retVal = null;
		
		if (person == null)
		{
			retVal = new ArrayList();
		}
		else
		{			
			try
			{
				retVal = ccnServiceLogDAO.findReceivedServiceLogEntriesForPerson(person.getEntityKey());
			}
			catch (DAOException e)
			{
				throw new ServiceException("Failed to get the Messages matching the criteria", e);
			}			
		}
		
		return retVal;
	}
	
	public List getReceivedServiceLogEntriesForContractor(CCNContractor contractor) throws ServiceException
	{
		List retVal = null;
		
		return retVal;
	}
	
	/**
	 * A null type gives an empty list; otherwise the query uses the lookup's identifier, not its
	 * code.
	 */
	public List getServiceLogEntriesForTransmissionStatusType(CCNTransmissionStatusType transmissionStatusType) throws ServiceException
	{
		List retVal = null;
		
		if (transmissionStatusType == null)
		{
			retVal = new ArrayList();
		}
		else
		{			
			try
			{
				retVal = ccnServiceLogDAO.findServiceLogEntriesByTransmissionStatusType(transmissionStatusType.getIdentifier());
			}
			catch (DAOException e)
			{
				throw new ServiceException("Failed to get the Messages matching the criteria", e);
			}			
		}

		return retVal;
	}
	
	public List getServiceLogEntriesForTransmissionType(CCNTransmissionType transmissionType) throws ServiceException
	{
		List retVal = null;
		
		if (transmissionType == null)
		{
			retVal = new ArrayList();
		}
		else
		{			
			try
			{
				retVal = ccnServiceLogDAO.findServiceLogEntriesByTransmissionType(transmissionType.getIdentifier());
			}
			catch (DAOException e)
			{
				throw new ServiceException("Failed to get the Messages matching the criteria", e);
			}			
		}

		return retVal;
	}
	
	/**
	 * The date string is passed to the DAO unchanged, so its format must match what the DAO query
	 * expects.
	 */
	public List getServiceLogEntriesByTransmissionDate(String transmitDate) throws ServiceException
	{
		List retVal = null;
		
		if (transmitDate == null)
		{
			retVal = new ArrayList();
		}
		else
		{			
			try
			{
				retVal = ccnServiceLogDAO.findServiceLogEntriesByTransmissionDate(transmitDate);
			}
			catch (DAOException e)
			{
				throw new ServiceException("Failed to get the Messages matching the criteria", e);
			}			
		}				

		return retVal;
	}
	
	/**
	 * Unlike the single-criterion finders, this has no null guards; each argument, null or not,
	 * goes straight to the DAO.
	 */
	public List getServiceLogEntriesByParameters(String transmitDate, CCNContractor contractor, Person person,
			 CCNTransmissionStatusType transmissionStatusType, CCNTransmissionType transmissionType) throws ServiceException
	{
		try
		{
			return ccnServiceLogDAO.getServiceLogEntriesByParameters(transmitDate, contractor, person, 
					 transmissionStatusType, transmissionType);
		}
		catch (DAOException e)
		{
			throw new ServiceException("Failed to get the Messages matching the criteria", e);
		}
	}
	
	/**
	 * The transfer attached to the entry is only used for its key. The returned object is the one
	 * reloaded by findFileTransferById. A null entry or an entry without a transfer returns null.
	 */
	public CCNFileTransfer getFileTransferByLogEntry(CCNServiceLogEntry entry) throws ServiceException
	{
		CCNFileTransfer retVal = null;
		
		if (entry != null)
		{
			retVal = entry.getFileTransfer();
			
			if (retVal != null)
			{								
				try
				{
					retVal = (CCNFileTransfer)ccnServiceLogDAO.findFileTransferById(retVal.getEntityKey());
				}
				catch (DAOException e)
				{
					throw new ServiceException("Failed to get the Messages matching the criteria", e);
				}				
			}
			
		}

		return retVal;
	}
	
	/**
	 * Both null and empty file names short-circuit to an empty list without touching the DAO.
	 */
	public List getFileTransfersByFileName(String filename) throws ServiceException
	{
		List retVal = null;
		
		if (filename == null || filename.isEmpty())
		{
			retVal = new ArrayList();
		}
		else
		{			
			try
			{
				retVal = ccnServiceLogDAO.findFileTransfersByFilename(filename);
			}
			catch (DAOException e)
			{
				throw new ServiceException("Failed to get the Messages matching the criteria", e);
			}			
		}
		
		return retVal;
	}
	
	/**
	 * svcLogId is "id,kind". For example, "123,ReceivedServiceLog" (matched case-insensitively)
	 * finds the log entry linked to received entry 123, while "123,anything" loads log entry 123
	 * by key. A string without a comma makes svcLog[1] throw, and the catch below wraps that.
	 */
	public void retransmitServiceLog (String svcLogId) throws ServiceException
	{
		try 
		{
			String[] svcLog = svcLogId.split(",");
			LookupService lookupSvc = getLookupService();
			// Both lookups run before the entry is found, so a lookup failure aborts even a valid
			// request.
			CCNTransmissionStatusType stType = lookupSvc.getCCNTransmissionStatusTypeByCode(CCNTransmissionStatusType.SEND.getCode());
			CCNTransmissionType tranType = lookupSvc.getCCNTransmissionTypeByCode("MA");
			CCNServiceLogEntry entry = null;
			if (svcLog[1] != null)
			{
				if (svcLog[1].equalsIgnoreCase("ReceivedServiceLog"))
				{
					entry = this.getCCNServiceLogEntryByReceivedId(new BigDecimal(svcLog[0]));					
				}
				else
				{
					EntityKey key = CommonEntityKeyFactory.createCCNServiceLogEntityKey(svcLog[0]);
					entry = (CCNServiceLogEntry) this.getCcnServiceLogDAO().getByKey(key);
				}									
			}
			
			// The original entry is left untouched; a new row carries the copied data, so each
			// retransmission adds a record.
			CCNServiceLogEntry svcEntry = new CCNServiceLogEntry();
			if (entry == null)
			{
				throw new ServiceException("Cannot Retrieve the Service Log Entry : " + svcLogId);				
			}
			else
			{
				Person person = entry.getPerson();
				// A missing person counts the same as a person who is not enrolled: both refuse
				// retransmission.
				boolean isPersonEnrolled = true;
				if (person == null)
				{
					isPersonEnrolled = false;
				}
				else
				{
					if (!person.isEnrolled())
					{
						isPersonEnrolled = false;
					}
				}
				if (!isPersonEnrolled)
				{					
					throw new ServiceException("Person is not Enrolled for Service Log : " + svcLogId);
				}
				else
				{
					svcEntry.setBirthSex(entry.getBirthSex());
					svcEntry.setEdipi(entry.getEdipi());
					svcEntry.setSsn(entry.getSsn());
					svcEntry.setVisnGeo(entry.getVisnGeo());
					svcEntry.setCellPhone(entry.getCellPhone());
					svcEntry.setHomePhone(entry.getHomePhone());
					svcEntry.setTempPhone(entry.getTempPhone());
					// Fixed comment marking the copy as a retransmission instead of copying the
					// original comment.
					svcEntry.setComment("Retransmitting...");
					svcEntry.setDateOfBirth(entry.getDateOfBirth());
					svcEntry.setDateOfDeath(entry.getDateOfDeath());
					svcEntry.setEmail(entry.getEmail());
					svcEntry.setFirstName(entry.getFirstName());
					svcEntry.setMiddleName(entry.getMiddleName());
					svcEntry.setLastName(entry.getLastName());
					svcEntry.setSuffix(entry.getSuffix());
					
					svcEntry.setGeoStation(entry.getGeoStation());
					svcEntry.setNotEnrESDate(entry.getNotEnrESDate());
					svcEntry.setNotEnrolledES(entry.getNotEnrolledES());	
					svcEntry.setHistoricCCEligibility(entry.getHistoricCCEligibility());
					svcEntry.setHistoricPreferredFacility(entry.getHistoricPreferredFacility());
							
					svcEntry.setResidentialAddress(entry.getResidentialAddress());
					svcEntry.setMailingAddress(entry.getMailingAddress());
					
					svcEntry.setPerson(entry.getPerson());
					// The copy gets the current time, the SEND status and the looked-up
					// transmission type, so it is picked up again as unsent work.
					svcEntry.setTransmissionDate(new Date());
					svcEntry.setTransmissionStatusType(stType);
					svcEntry.setTransmissionType(tranType);
					this.saveCCNServiceLogEntry(svcEntry);
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			throw new ServiceException("Failed to get the CCN Service Log cannot be retransmitted", e);
		}
	}

	/**
	 * Does nothing when the person has no VC eligibility. Otherwise it reuses the first VCAdmin
	 * the DAO returns for the person, or creates one. It then sets the comment as error text and
	 * chooses the admin status from the eligibility status code.
	 */
	public void saveTPATransmission(Person person, String comment) throws ServiceException {
		try 
		{
			if (person.getVcEligibility() != null){

				List vcAdmins = ccnServiceLogDAO.getVCAdmin(person);	
				VCAdmin vcAdmin = null;
				boolean newVCAdmin = false;
				if (vcAdmins.size() > 0)
				{
					vcAdmin = (VCAdmin)vcAdmins.get(0);				
				}
				else{
					newVCAdmin = true;
					vcAdmin = new VCAdmin();				
					vcAdmin.setPerson(person);
				}				
				vcAdmin.setErrorText(comment);

				// Status code "X" selects the negative send status; every other code selects the
				// plain send status.
				if ("X".equals(person.getVcEligibility().getVceStatusType().getCode()))
					vcAdmin.setVcAdminStatusType(lookupService.getVCAdminStatusTypeByCode(VCAdminStatusType.CODE_SEND_NEGATIVE.getCode()));
				else
					vcAdmin.setVcAdminStatusType(lookupService.getVCAdminStatusTypeByCode(VCAdminStatusType.CODE_SEND.getCode()));

				// Only a newly created VCAdmin is passed to saveObject; a reused one is changed in
				// place with no save or flush call here.
				if (newVCAdmin)
				{
					try
					{
						getCcnServiceLogDAO().saveObject(vcAdmin);						
					} 
					catch (DAOException e) 
					{
						throw new ServiceException("Error saving Log Entry ", e);
					}
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			throw new ServiceException("Failure to mark the Veteran to be sent to TPA", e);
		}
	}

	@SuppressWarnings("unchecked")
	public void saveCheckOrUpdate(Person person, String comment, String type) throws ServiceException {
		SystemParameterService systemParameterService = (SystemParameterService) getComponent(getSystemParameterServiceName());
		if (systemParameterService != null && "Y".equalsIgnoreCase(systemParameterService.getCCNEnabled()))
		{
			try 
			{				
				// Pending session changes are flushed first, so the DAO queries below read the
				// person's current state.
				ccnServiceLogDAO.flush();			
				String memberId = null;
			    String ssn = null;
				boolean isNewEntry = false;
				boolean isRejected = false;
				
				// Traits are loaded by VPID and supply EDIPI, SSN, gender, birth date and name
				// parts; if none are found, nothing is saved.
				PersonTraits pTraits = this.getHelperService().getPersonTraitsByVPID(person.getVPIDValue());
				if (pTraits == null){
					throw new ServiceException("Person Traits Missing.. ");
				}
				else{
					memberId = pTraits.getEdipi();
					ssn = pTraits.getSsn();
				}
				
 				EnrollmentDetermination enrollDeter = person.getEnrollmentDetermination();
				boolean isEnrolled = false;
				
				// Verified status means enrolled. The two pending statuses count only when
				// hasValidEnrollmentMECPeriod confirms them. A null determination leaves the
				// person not enrolled unless an override applies below.
				if (enrollDeter != null) {
					String enrollCode = enrollDeter.getEnrollmentStatus().getCode();
					isEnrolled = enrollCode.equals(EnrollmentStatus.CODE_VERIFIED.getCode());
					if (!isEnrolled && (
						enrollCode.equals(EnrollmentStatus.CODE_PENDING_MEANS_TEST_REQUIRED.getCode()) ||
						enrollCode.equals(EnrollmentStatus.CODE_PENDING_PURPLE_HEART_UNCONFIRMED.getCode())
						)){
						isEnrolled = getEligibilityEnrollmentService().hasValidEnrollmentMECPeriod(person.getEntityKey(), enrollDeter);
					}
				}
				
				// A manual override (ind = Y) counts as enrolled unless the veteran is non-eligible.
				// An override to non-eligible (ind = D) counts as enrolled only when triggered by an override.
				ManualOverride override = person.getManualOverride();
				// Overrides can only switch isEnrolled to true, never back to false.
				if (override != null){
					if ("Y".equals(override.getOverrideInd()) &&
						!person.getVcEligibility().getVceStatusType().getCode().equals(VceStatusType.CODE_NON_ELIGIBILITY.getCode())){
						isEnrolled = true;
					}
					// Here comment must be non-null, since contains is called on it whenever an
					// override exists.
					if (comment.contains("Override") && "D".equals(override.getOverrideInd()) &&
							person.getVcEligibility().getVceStatusType().getCode().equals(VceStatusType.CODE_NON_ELIGIBILITY.getCode())){
							isEnrolled = true;
					}
				}
				
				if (!isEnrolled){
					throw new ServiceException("Person is not Enrolled ");
				}
				LookupService lookupSvc = getLookupService();
				CCNTransmissionStatusType stType = lookupSvc.getCCNTransmissionStatusTypeByCode(CCNTransmissionStatusType.SEND.getCode());
				// The transmission type comes from the caller's type code, whereas the status is
				// always SEND.
				CCNTransmissionType tranType = lookupSvc.getCCNTransmissionTypeByCode(type);
				
				// All service log entries that have not been sent
				List<CCNServiceLogEntry> ccSvcLogEntries = ccnServiceLogDAO.getServiceLogEntriesByParametersAllUnsent(person, stType);								
				CCNServiceLogEntry svcEntry = null;
				if (ccSvcLogEntries.size() != 0){ 
					Iterator<CCNServiceLogEntry> entryIter = ccSvcLogEntries.iterator();
					// Keeps the last unsent entry, in DAO order, whose type is not initial
					// transmission. For example, unsent entries [INITIAL, A, B] give B, and
					// [INITIAL] alone leads to a new entry.
					while (entryIter.hasNext()){
						CCNServiceLogEntry svcEntryTmp = entryIter.next();
						if (!svcEntryTmp.getTransmissionType().getCode().equals(CCNTransmissionType.INITIAL_TRANSMISSION.getCode()))
							svcEntry = svcEntryTmp;
					}					
				}
				
				if (svcEntry == null){
					// No reusable unsent entry, so start a new one
					svcEntry = new CCNServiceLogEntry();
					svcEntry.setPerson(person);
					isNewEntry = true;
				}
				else{ 
					// The reused entry is detached from the session before its fields change, so
					// nothing is written until saveCCNServiceLogEntry at the end.
					ccnServiceLogDAO.evict(svcEntry);
				}
				
				// Each field is reset to null or "" before being set conditionally, so a reused
				// entry keeps no stale values from its earlier data.
				svcEntry.setEdipi(null);
				if (memberId != null)
					svcEntry.setEdipi(new BigDecimal(memberId));
				svcEntry.setSsn("");
 				if (ssn != null)
 					svcEntry.setSsn(ssn);
				svcEntry.setBirthSex("");
				if (pTraits.getGender()!=null)
					svcEntry.setBirthSex(pTraits.getGender());	
				
				Phone cellPhone = person.getMobilePhone();
				Phone homePhone = person.getHomePhone();
				// The temporary phone is held here and only used once the mailing address turns
				// out to be temporary.
				Phone tempPhone = person.getTemporaryPhone(); 
				svcEntry.setCellPhone("");
				if ( cellPhone != null)					
					svcEntry.setCellPhone(cellPhone.getPhoneNumber());
				svcEntry.setHomePhone("");
				if (homePhone != null)
					svcEntry.setHomePhone(homePhone.getPhoneNumber());					
				
				svcEntry.setComment(comment);
				svcEntry.setDateOfBirth(null);
				if (pTraits.getBirthDate() != null)
					svcEntry.setDateOfBirth((new ImpreciseDate (pTraits.getBirthDate())).getDate());
				svcEntry.setDateOfDeath(null);
				if ((person.getDeathRecord() != null) && (person.getDeathRecord().getDeathDate() != null) 
						&& (person.getDeathRecord().getDeathDate() != null))
					svcEntry.setDateOfDeath(person.getDeathRecord().getDeathDate().getyyyyMMddFormat());
				svcEntry.setEmail("");
				if (person.getEmails() != null && person.getEmails().size() > 0){
					// Takes the first email in the collection's iteration order.
					Email email = (Email)person.getEmails().toArray()[0];
					svcEntry.setEmail(email.getAddress());
				}
				
				svcEntry.setFirstName("");
				if (pTraits.getGivenName() != null)
					svcEntry.setFirstName(pTraits.getGivenName());
				svcEntry.setMiddleName("");
				if (pTraits.getMiddleName() != null)
					svcEntry.setMiddleName(pTraits.getMiddleName());
				svcEntry.setLastName("");
				if (pTraits.getFamilyName() != null)
					svcEntry.setLastName(pTraits.getFamilyName());
				svcEntry.setSuffix("");
				if (pTraits.getSuffix() != null)
					svcEntry.setSuffix(pTraits.getSuffix());								
				
				svcEntry.setGeoStation(null);
				svcEntry.setVisnGeo(null);
				if (person.getGeocode() != null && person.getGeocode().getGeocodeStation() != null) {					
					// The geocode station is stored as a historic snapshot found by the station
					// key string; the VISN string is parsed to a long and must be numeric.
					HistoricGeocodeStation geoStation = ccnServiceLogDAO.getHistoricGeoStationData(person.getGeocode().getGeocodeStation().getEntityKey().getKeyValueAsString());
					svcEntry.setGeoStation(geoStation);
					if (person.getGeocode().getNewVisn() != null)
						svcEntry.setVisnGeo(Long.parseLong(person.getGeocode().getNewVisn()));
				}
				svcEntry.setHistoricCCEligibility(null);
				// Without VC eligibility the method returns before saving, so a new entry is
				// dropped and changes to a reused, detached entry are not written.
				if (person.getVcEligibility() == null ){
					logger.info("Person does not have a Veterans Choice Eligibility determined");
					return;
				}
				// get details from prior to update
				HistoricVcEligibility historicCCEligibility = ccnServiceLogDAO.getHistoricEligibilityData(person.getVcEligibility().getEntityKey().getKeyValueAsString());

				// Not enrolled in Eligible and Enrolled Status
				String notEnrolledES = "N";
				// When the snapshot status is "X", notEnrolledES becomes "Y" and the snapshot's
				// modified date is recorded. For a reused entry, the method then checks the first
				// sent entry. If that entry's snapshot also had "X", the entry is marked REJECT,
				// and the send status is not applied later.
				if (historicCCEligibility != null && "X".equals(historicCCEligibility.getVceStatusType().getCode())){
					notEnrolledES = "Y";
					svcEntry.setNotEnrESDate(historicCCEligibility.getModifiedOn());
					if (!isNewEntry){
						lookupSvc.getCCNTransmissionStatusTypeByCode(CCNTransmissionStatusType.SEND.getCode());
						List<CCNServiceLogEntry> ccSvcLogEntriesTest = ccnServiceLogDAO.getServiceLogEntriesByParametersAllSent(person);
						if (ccSvcLogEntriesTest.size() > 0){
							CCNServiceLogEntry svcEntryTemp = ccSvcLogEntriesTest.get(0);
							HistoricVcEligibility hElig = svcEntryTemp.getHistoricCCEligibility();
							if (hElig != null && "X".equals(hElig.getVceStatusType().getCode())){
								CCNTransmissionStatusType rejType = lookupSvc.getCCNTransmissionStatusTypeByCode(CCNTransmissionStatusType.REJECT.getCode());
								isRejected = true;
								logger.info("Service Log cannot be deleted :"+svcEntry.getEntityKey().getKeyValueAsString());
								svcEntry.setTransmissionStatusType(rejType);	
							}
						}
					}
				}
				else{
					svcEntry.setNotEnrESDate(null);					
				}
				// The snapshot is stored even when null or not "X"; in that case notEnrolledES
				// stays "N" and the date is cleared.
				svcEntry.setHistoricCCEligibility(historicCCEligibility);
				svcEntry.setNotEnrolledES(notEnrolledES);
				
				svcEntry.setHistoricPreferredFacility(null);				
				// Use the first preferred facility, if any
				if (person.getPreferredFacility() != null && person.getPreferredFacilities() != null && person.getPreferredFacilities().size() > 0){				
						PreferredFacility pref = (PreferredFacility)person.getPreferredFacilities().toArray()[0];		
						HistoricPreferredFacility historicPreferredFacility = ccnServiceLogDAO.getHistoricPrefFacilityData(pref.getEntityKey().getKeyValueAsString());
						svcEntry.setHistoricPreferredFacility(historicPreferredFacility);
				}
						
				svcEntry.setResidentialAddress(null);
				// A residential address is required: without one nothing is saved and only a log
				// line is written, yet the method still returns normally.
				if (person.getResidentialAddress() != null){
					HistoricAddress residentialAddress = ccnServiceLogDAO.getHistoricAddressData(person.getResidentialAddress().getEntityKey().getKeyValueAsString());
					svcEntry.setResidentialAddress(residentialAddress);
	
					// This Address can be a mailing address
					svcEntry.setMailingAddress(null);
					// MailingAddressHelper picks the mailing address from all of the person's
					// addresses, and a historic snapshot of that choice is what is stored.
					Address address = MailingAddressHelper.selectAddressForMailing(person.getAddresses());
					HistoricAddress mailingAddress = ccnServiceLogDAO.getHistoricAddressData(address.getEntityKey().getKeyValueAsString());
					svcEntry.setMailingAddress(mailingAddress);
									
					// temp Phone number needs to be picked either from Address or Phone
					if (mailingAddress.isTemporary()){
						String phoneNumber = tempPhone != null ? tempPhone.getPhoneNumber() : "" ;					
						if (mailingAddress.getAddressPhoneNumber() != null)					
							phoneNumber = mailingAddress.getAddressPhoneNumber();					
						svcEntry.setTempPhone(phoneNumber);
					}	
					else{
						svcEntry.setTempPhone(null);
					}
					svcEntry.setPerson(person);
					// A reused entry keeps its first transmission date; only new entries get the
					// current time.
					if (svcEntry.getTransmissionDate() == null)
						svcEntry.setTransmissionDate(new Date());
					// A rejected entry keeps REJECT; all others are set to SEND so they count as
					// unsent work.
					if (!isRejected)
						svcEntry.setTransmissionStatusType(stType);					
					svcEntry.setTransmissionType(tranType);					
					
					this.saveCCNServiceLogEntry(svcEntry);
				}else{
					logger.info("Failed - CCN Service Log Saved/Updated : Residential Address not found");
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
				throw new ServiceException("Failed to get the CCN Service Log Saved/Updated", e);
			}
		}		
	}

	/**
	 * Unlike the other saves, this one does not flush, so errors may surface later, when the
	 * session flushes.
	 */
	public void save(CCNServiceData data) throws ServiceException {
		try 
		{
			getCcnServiceLogDAO().saveObject(data);
		} 
		catch (DAOException e) 
		{
			throw new ServiceException("Error saving CCNService Log ", e);
		}
		
	}

	public void saveFileTransfer(CCNFileTransfer data) throws ServiceException {
		try 
		{
			getCcnServiceLogDAO().saveObject(data);
			getCcnServiceLogDAO().flush();
		} 
		catch (DAOException e) 
		{
			throw new ServiceException("Error saving CCNService File Transfer ", e);
		}		
	}

	/**
	 * A null entry returns null rather than an empty list; otherwise it lists the received entries
	 * linked to the entry's key.
	 */
	public List<CCNReceivedServiceLogEntry> getReceivedServiceLogEntriesByServiceLogEntry(
			CCNServiceLogEntry messageLogEntry) throws ServiceException	{
		
		List<CCNReceivedServiceLogEntry> retVal = null;
		
		if (messageLogEntry != null) {
			EntityKey logEntryKey = messageLogEntry.getEntityKey();
			try	{
				retVal = ccnServiceLogDAO.findReceivedServiceLogEntriesForLogEntry(logEntryKey);
			} 
			catch (DAOException e) {
				throw new ServiceException("Failed to get the Messages matching the criteria", e);
			}
		}
		
		return retVal;
	}

	/**
	 * A null id returns null without a DAO call.
	 */
	public CCNReceivedServiceLogEntry getReceivedEntry(BigDecimal id) throws ServiceException {

		CCNReceivedServiceLogEntry retVal = null;
		
		if (id != null)
		{							
			try
			{
				retVal = (CCNReceivedServiceLogEntry)ccnServiceLogDAO.findReceivedDataById(id);
			}
			catch (DAOException e)
			{
				throw new ServiceException("Failed to get the Messages matching the criteria", e);
			}				
		}
	
		return retVal;
	}

	/**
	 * Finds the sent log entry that a received entry refers to; a null id returns null.
	 */
	public CCNServiceLogEntry getCCNServiceLogEntryByReceivedId(BigDecimal receivedServiceLogEntryId) throws ServiceException {
		
		CCNServiceLogEntry retVal = null;
		
		if (receivedServiceLogEntryId != null) {
			
			try	{
				retVal = (CCNServiceLogEntry)ccnServiceLogDAO.findByReceivedLogEntry(receivedServiceLogEntryId);
			} 
			catch (DAOException e) {
				throw new ServiceException("Failed to get the Messages matching the criteria", e);
			}
		}
		
		return retVal;
	}

	/**
	 * The flag chooses which named DAO query runs, seeding or daily. Only the first returned value
	 * is used, and "" is returned when the query yields nothing.
	 */
	public String getContractorList(boolean initialSeeding) throws ServiceException {
		
		String retVal = "";
		
		try	{
			
			String query = "GetDailyContractors";
			if (initialSeeding)
				query = "GetSeedingContractors";
			ArrayList<String> values = ccnServiceLogDAO.getContractors(query);
			if (values != null && values.size() > 0){
				retVal = values.get(0);
			}		
		} 
		catch (DAOException e) {
			throw new ServiceException("Failed to get the Messages matching the criteria", e);
		}
		
		return retVal;
	}
	
	public String getSystemParameterServiceName() {
		return systemParameterServiceName;
	}

	public void setSystemParameterServiceName(String systemParameterServiceName) {
		this.systemParameterServiceName = systemParameterServiceName;
	}
	

	/**
	 * The bean is fetched from the application context by the configured name on first call and
	 * cached; the name must be set before enrollment checks in saveCheckOrUpdate need it.
	 */
	public EligibilityEnrollmentService getEligibilityEnrollmentService() {		
		if (this.eligibilityEnrollmentService == null){
			eligibilityEnrollmentService = (EligibilityEnrollmentService) getApplicationContext().getBean(getEligibilityEnrollmentServiceName(), EligibilityEnrollmentService.class);
		}
		return this.eligibilityEnrollmentService;
	}

	public String getEligibilityEnrollmentServiceName() {
		return this.eligibilityEnrollmentServiceName;
	}

	
	public void setEligibilityEnrollmentServiceName(
			String eligibilityEnrollmentServiceName) {
		this.eligibilityEnrollmentServiceName = eligibilityEnrollmentServiceName;
	}
	
}
