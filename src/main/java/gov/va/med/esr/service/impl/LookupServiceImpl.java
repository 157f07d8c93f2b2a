package gov.va.med.esr.service.impl;

import gov.va.med.esr.common.model.financials.IncomeThreshold;
import gov.va.med.esr.common.model.lookup.AACIndicator;
import gov.va.med.esr.common.model.lookup.AckType;
import gov.va.med.esr.common.model.lookup.AddressChangeSource;
import gov.va.med.esr.common.model.lookup.AddressType;
import gov.va.med.esr.common.model.lookup.AffectedExtremity;
import gov.va.med.esr.common.model.lookup.AgentOrangeExposureLocation;
import gov.va.med.esr.common.model.lookup.AlliedCountry;
import gov.va.med.esr.common.model.lookup.ApplicationMethod;
import gov.va.med.esr.common.model.lookup.ApplicationStatus;
import gov.va.med.esr.common.model.lookup.AssetType;
import gov.va.med.esr.common.model.lookup.AssociationType;
import gov.va.med.esr.common.model.lookup.AuthenticationLevel;
import gov.va.med.esr.common.model.lookup.BadAddressReason;
import gov.va.med.esr.common.model.lookup.BenefitType;
import gov.va.med.esr.common.model.lookup.CCNContractorLookup;
import gov.va.med.esr.common.model.lookup.CCNTransmissionStatusType;
import gov.va.med.esr.common.model.lookup.CCNTransmissionType;
import gov.va.med.esr.common.model.lookup.CDDeterminationMethod;
import gov.va.med.esr.common.model.lookup.CampLejeuneChangeSource;
import gov.va.med.esr.common.model.lookup.CampLejeuneVerificationType;
import gov.va.med.esr.common.model.lookup.CancelDeclineNotProcessedReason;
import gov.va.med.esr.common.model.lookup.CancelDeclineReason;
import gov.va.med.esr.common.model.lookup.Capability;
import gov.va.med.esr.common.model.lookup.CassCertifiedType;
import gov.va.med.esr.common.model.lookup.CloseApplicationReason;
import gov.va.med.esr.common.model.lookup.CollectionMethod;
import gov.va.med.esr.common.model.lookup.ComAACErrorType;
import gov.va.med.esr.common.model.lookup.ComAACRejectReasonType;
import gov.va.med.esr.common.model.lookup.ComLetterGeneratedType;
import gov.va.med.esr.common.model.lookup.ComLetterTemplateType;
import gov.va.med.esr.common.model.lookup.ComLetterType;
import gov.va.med.esr.common.model.lookup.ComMailingStatusType;
import gov.va.med.esr.common.model.lookup.ComMailingTriggerType;
import gov.va.med.esr.common.model.lookup.CombatPayType;
import gov.va.med.esr.common.model.lookup.CombatServiceSource;
import gov.va.med.esr.common.model.lookup.Condition;
import gov.va.med.esr.common.model.lookup.ConflictLocation;
import gov.va.med.esr.common.model.lookup.Country;
import gov.va.med.esr.common.model.lookup.County;
import gov.va.med.esr.common.model.lookup.DNSApplicationStatus;
import gov.va.med.esr.common.model.lookup.DNSFormType;
import gov.va.med.esr.common.model.lookup.DataChangeSource;
import gov.va.med.esr.common.model.lookup.DataSource;
import gov.va.med.esr.common.model.lookup.DeathDataSource;
import gov.va.med.esr.common.model.lookup.DecorationStatus;
import gov.va.med.esr.common.model.lookup.DeliveryPreferenceSourceOfChange;
import gov.va.med.esr.common.model.lookup.DeliveryPreferenceType;
import gov.va.med.esr.common.model.lookup.DescriptorType;
import gov.va.med.esr.common.model.lookup.Diagnosis;
import gov.va.med.esr.common.model.lookup.Disability;
import gov.va.med.esr.common.model.lookup.DischargeType;
import gov.va.med.esr.common.model.lookup.DocumentType;
import gov.va.med.esr.common.model.lookup.EEServiceField;
import gov.va.med.esr.common.model.lookup.EEServiceGroup;
import gov.va.med.esr.common.model.lookup.EGTSettingType;
import gov.va.med.esr.common.model.lookup.EGTStatus;
import gov.va.med.esr.common.model.lookup.EligibilityDocType;
import gov.va.med.esr.common.model.lookup.EligibilityFactor;
import gov.va.med.esr.common.model.lookup.EligibilityStatus;
import gov.va.med.esr.common.model.lookup.EligibilityStatusPendVerfiReason;
import gov.va.med.esr.common.model.lookup.EligibilityType;
import gov.va.med.esr.common.model.lookup.EligibilityVerificationSource;
import gov.va.med.esr.common.model.lookup.EmailSourceOfChange;
import gov.va.med.esr.common.model.lookup.EmailType;
import gov.va.med.esr.common.model.lookup.EmergencyResponse;
import gov.va.med.esr.common.model.lookup.EmploymentStatus;
import gov.va.med.esr.common.model.lookup.EnrollmentCategory;
import gov.va.med.esr.common.model.lookup.EnrollmentOverrideReason;
import gov.va.med.esr.common.model.lookup.EnrollmentPriorityGroup;
import gov.va.med.esr.common.model.lookup.EnrollmentPrioritySubGroup;
import gov.va.med.esr.common.model.lookup.EnrollmentSource;
import gov.va.med.esr.common.model.lookup.EnrollmentStatus;
import gov.va.med.esr.common.model.lookup.EthnicityType;
import gov.va.med.esr.common.model.lookup.ExpenseType;
import gov.va.med.esr.common.model.lookup.FederalAgency;
import gov.va.med.esr.common.model.lookup.FeeBasisProgram;
import gov.va.med.esr.common.model.lookup.FeeBasisTreatmentType;
import gov.va.med.esr.common.model.lookup.FilipinoVeteranProof;
import gov.va.med.esr.common.model.lookup.FunctionalGroup;
import gov.va.med.esr.common.model.lookup.FutureDischargeSourceType;
import gov.va.med.esr.common.model.lookup.Gender;
import gov.va.med.esr.common.model.lookup.HandBookMailStatusType;
import gov.va.med.esr.common.model.lookup.HandBookRequestStatusType;
import gov.va.med.esr.common.model.lookup.HealthBenefitPlanCategory;
import gov.va.med.esr.common.model.lookup.HealthBenefitPlanType;
import gov.va.med.esr.common.model.lookup.IncomeTestSource;
import gov.va.med.esr.common.model.lookup.IncomeTestType;
import gov.va.med.esr.common.model.lookup.IncomeType;
import gov.va.med.esr.common.model.lookup.Indicator;
import gov.va.med.esr.common.model.lookup.InsurancePlanType;
import gov.va.med.esr.common.model.lookup.InsuranceReportSource;
import gov.va.med.esr.common.model.lookup.InsuredRelationship;
import gov.va.med.esr.common.model.lookup.Language;
import gov.va.med.esr.common.model.lookup.MHDataSource;
import gov.va.med.esr.common.model.lookup.MHDocumentType;
import gov.va.med.esr.common.model.lookup.MaritalStatus;
import gov.va.med.esr.common.model.lookup.MeansTestNotRequiredReason;
import gov.va.med.esr.common.model.lookup.MeansTestStatus;
import gov.va.med.esr.common.model.lookup.MessageStatus;
import gov.va.med.esr.common.model.lookup.MessageType;
import gov.va.med.esr.common.model.lookup.MilitaryServiceQueryStatus;
import gov.va.med.esr.common.model.lookup.MilitarySexualTraumaStatus;
import gov.va.med.esr.common.model.lookup.MonetaryBenefitType;
import gov.va.med.esr.common.model.lookup.MsdsCountry;
import gov.va.med.esr.common.model.lookup.NTRVerificationMethod;
import gov.va.med.esr.common.model.lookup.NameType;
import gov.va.med.esr.common.model.lookup.NamedContingency;
import gov.va.med.esr.common.model.lookup.NarrativeReasonType;
import gov.va.med.esr.common.model.lookup.NcoaDeliveryCode;
import gov.va.med.esr.common.model.lookup.NcoaStatus;
import gov.va.med.esr.common.model.lookup.NcoaZipMatch;
import gov.va.med.esr.common.model.lookup.PayPlanType;
import gov.va.med.esr.common.model.lookup.PensionReasonCode;
import gov.va.med.esr.common.model.lookup.PhoneSourceOfChange;
import gov.va.med.esr.common.model.lookup.PhoneType;
import gov.va.med.esr.common.model.lookup.PrisonerOfWarLocation;
import gov.va.med.esr.common.model.lookup.Procedure;
import gov.va.med.esr.common.model.lookup.PseudoSSNReason;
import gov.va.med.esr.common.model.lookup.Quarter;
import gov.va.med.esr.common.model.lookup.RaceType;
import gov.va.med.esr.common.model.lookup.RadiationExposureMethod;
import gov.va.med.esr.common.model.lookup.RegistryType;
import gov.va.med.esr.common.model.lookup.RejectionRemark;
import gov.va.med.esr.common.model.lookup.Relationship;
import gov.va.med.esr.common.model.lookup.Religion;
import gov.va.med.esr.common.model.lookup.ReportDivision;
import gov.va.med.esr.common.model.lookup.ReportEEDWeeklyType;
import gov.va.med.esr.common.model.lookup.ReportFormat;
import gov.va.med.esr.common.model.lookup.ReportPeriodType;
import gov.va.med.esr.common.model.lookup.ReportSortBy;
import gov.va.med.esr.common.model.lookup.ReportType;
import gov.va.med.esr.common.model.lookup.SSAMessage;
import gov.va.med.esr.common.model.lookup.SSAVerificationStatus;
import gov.va.med.esr.common.model.lookup.SSNChangeSource;
import gov.va.med.esr.common.model.lookup.SSNType;
import gov.va.med.esr.common.model.lookup.SeedStatus;
import gov.va.med.esr.common.model.lookup.SensitivityChangeSource;
import gov.va.med.esr.common.model.lookup.ServiceBranch;
import gov.va.med.esr.common.model.lookup.ServicePeriod;
import gov.va.med.esr.common.model.lookup.SourceDesignation;
import gov.va.med.esr.common.model.lookup.SpecialOperation;
import gov.va.med.esr.common.model.lookup.SpinalCordInjuryType;
import gov.va.med.esr.common.model.lookup.StandardReport;
import gov.va.med.esr.common.model.lookup.State;
import gov.va.med.esr.common.model.lookup.SupportingDocType;
import gov.va.med.esr.common.model.lookup.SystemParameterType;
import gov.va.med.esr.common.model.lookup.SystemParameterUnit;
import gov.va.med.esr.common.model.lookup.TeamPurpose;
import gov.va.med.esr.common.model.lookup.TerminationReason;
import gov.va.med.esr.common.model.lookup.VAFacility;
import gov.va.med.esr.common.model.lookup.VAFacilityType;
import gov.va.med.esr.common.model.lookup.VCAdminStatusType;
import gov.va.med.esr.common.model.lookup.VISN;
import gov.va.med.esr.common.model.lookup.VOAApplicationStatus;
import gov.va.med.esr.common.model.lookup.VOAFormType;
import gov.va.med.esr.common.model.lookup.VceStatusType;
import gov.va.med.esr.common.model.lookup.VeteranIdentifierType;
import gov.va.med.esr.common.model.lookup.WkfCaseActivityType;
import gov.va.med.esr.common.model.lookup.WkfCaseRequestType;
import gov.va.med.esr.common.model.lookup.WkfCaseStatusType;
import gov.va.med.esr.common.model.lookup.WkfCaseType;
import gov.va.med.esr.common.model.lookup.WkfIssueType;
import gov.va.med.esr.common.model.lookup.ZipCode;
import gov.va.med.esr.common.model.lookup.ZipPlus4NoMatchReason;
import gov.va.med.esr.common.model.party.Address;
import gov.va.med.esr.common.persistent.demographic.ConfidentialAddressCategoryTypeDAO;
import gov.va.med.esr.common.persistent.lookup.CountyDAO;
import gov.va.med.esr.common.persistent.lookup.LookupsDAO;
import gov.va.med.esr.common.persistent.lookup.StateDAO;
import gov.va.med.esr.common.persistent.lookup.VAFacilityDAO;
import gov.va.med.esr.common.persistent.lookup.ZipCodeDAO;
import gov.va.med.esr.service.LookupService;
import gov.va.med.esr.service.SystemParameterService;
import gov.va.med.esr.service.UnknownLookupCodeException;
import gov.va.med.esr.service.UnknownLookupTypeException;
import gov.va.med.fw.model.lookup.AbstractCode;
import gov.va.med.fw.model.lookup.AbstractLookup;
import gov.va.med.fw.persistent.DAOException;
import gov.va.med.fw.persistent.DAOOperations;
import gov.va.med.fw.report.ReportExportedType;
import gov.va.med.fw.service.AbstractComponent;
import gov.va.med.fw.service.ServiceException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.Validate;

/**
 * This is an implementation of the LookupService
 */
public class LookupServiceImpl extends AbstractComponent implements LookupService {

    /** 
     * A collection of the data access objects for the lookups using 
     * the lookup class name as the keys in the map.
     */
	@SuppressWarnings("unchecked")
    private Map daoMap;

    /** Generic DAO operations. */
    private DAOOperations genericDAO;

    /**
     * Get the DAO map.
     */
	@SuppressWarnings("unchecked")
    public Map getDaoMap()
    {
        return daoMap;
    }

    /**
     * Set the DAO map.
     */
	@SuppressWarnings("unchecked")
	public void setDaoMap(Map daoMap)
    {
        // Keys must be fully qualified class names, and values must be LookupsDAO instances,
        // because getDAO casts every value it finds.
        this.daoMap = daoMap;
    }
	
    /**
     * Get the DAO operations.
     */
	public DAOOperations getGenericDAO()
	{
		return genericDAO;
	}
	
	/**
	 * Set the DAO operations.
	 */
	public void setGenericDAO(DAOOperations genericDAO)
	{
		// Used by the named-query and raw SQL methods, which bypass daoMap.
		this.genericDAO = genericDAO;
	}
	
	/**
	 * Called after all properties are set. Validates required properties are populated.
	 * @throws Exception Thrown when properties fail validataion.
	 */
	@Override
	public void afterPropertiesSet() throws Exception
	{
		super.afterPropertiesSet();
		// The superclass check runs first, then daoMap is required. genericDAO is not checked
		// here, although the named-query and raw SQL methods depend on it.
		Validate.notNull(daoMap,"Missing required genericDAO map");
	}
	
	/**
	 * Get all objects of the lookup type
	 * @param lookupType the type of lookup to retrieve
	 * @return a list of the lookup entities 
	 * @throws UnknownLookupTypeException
	 */ 
	@SuppressWarnings("unchecked")
	public List findAll(Class lookupType) throws UnknownLookupTypeException
	{
		try
		{
			// The same class both selects the DAO from the map and is passed to that DAO as the
			// type to load.
			return this.getDAO(lookupType).findAll(lookupType);
		}
		catch (DAOException e)
		{
			// DAOException is wrapped in an unchecked exception, so it is absent from the throws
			// clause. Callers that catch only the lookup exceptions will not catch database
			// failures.
			throw new RuntimeException(e);
		}
	}

	/**
	 * Retrieve the lookup by the code value.
	 * @param lookupType the type of lookup to retrieve
	 * @param code the coded value of the lookup
	 * @return the retrieved lookup object
	 * @throws UnknownLookupTypeException 
	 * @throws UnknownLookupCodeException
	 */ 
	public AbstractLookup getByCode(Class lookupType, String code) 
    	throws UnknownLookupTypeException, UnknownLookupCodeException
	{
    	try
		{
    		// Null, empty and all-blank codes return null instead of throwing. Callers must handle
    		// that null separately from UnknownLookupCodeException. The code goes to the DAO
    		// untrimmed, so " A " is searched for with its spaces.
    		if (code==null || code.trim().length()==0)
    		{
    			return null;
    		}
    		
        	AbstractLookup value = this.getDAO(lookupType).getByCode(lookupType,code);
    		
    		if (value==null)
    		{
    			// A non-blank code with no match is an error, not null. Every typed getXxxByCode
    			// method in this class inherits this rule along with the blank-code rule above.
    			throw new UnknownLookupCodeException("Could not find the lookup by code",code,lookupType);
    		}
    		
    		return value;
		}
		catch (DAOException e)
		{
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Retrieve the lookup by the description value.
	 * @param lookupType the type of lookup to retrieve
	 * @param description the description of the unique lookup object
	 * @return the retrieved lookup object
	 * @throws UnknownLookupTypeException 
	 * @throws UnknownLookupCodeException
	 */ 
	public AbstractLookup getByDescription(Class lookupType, String description) 
    	throws UnknownLookupTypeException, UnknownLookupCodeException
	{
    	try
		{
    		// As in getByCode, a blank description returns null and a non-blank one with no match
    		// throws UnknownLookupCodeException.
    		if (description==null || description.trim().length()==0)
    		{
    			return null;
    		}
    		
        	AbstractLookup value = this.getDAO(lookupType).getByDescription(lookupType,description);
    		
    		if (value==null)
    		{
    			throw new UnknownLookupCodeException("Could not find the unique lookup by description",description,lookupType);
    		}
    		
    		return value;
		}
		catch (DAOException e)
		{
			throw new RuntimeException(e);
		}
	}
	
	/** 
	 * Retrieve the lookup by the name value.
	 * @param lookupType the type of lookup to retrieve
	 * @param name the name of the unique lookup value
	 * @return the retrieved lookup object
	 * @throws UnknownLookupTypeException 
	 * @throws UnknownLookupCodeException
	 */ 
	public AbstractLookup getByName(Class lookupType, String name) 
		throws UnknownLookupTypeException, UnknownLookupCodeException
	{
		try
		{
			// As in getByCode, a blank name returns null and a non-blank one with no match throws
			// UnknownLookupCodeException.
			if (name == null || name.trim().length() == 0)
			{
				return null;
			}

			AbstractLookup value = this.getDAO(lookupType).getByName(lookupType,name);

			if (value == null)
			{
				throw new UnknownLookupCodeException("Could not find the unique lookup by name", name, lookupType);
			}

			return value;
		}
		catch (DAOException e)
		{
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Get a genericDAO for a specific lookup type. If the genericDAO is not 
	 * in the map, an UnknownLookupTypeException is thrown.
	 */
	@SuppressWarnings("unchecked")
    protected LookupsDAO getDAO(Class lookupType) throws UnknownLookupTypeException
	{
		LookupsDAO dao = null;
		
		// A null map or a null lookup type does not cause a NullPointerException. It falls through
		// to the UnknownLookupTypeException below, which then carries a null type.
		if (daoMap != null && lookupType != null)
		{
			// Keys are fully qualified names from Class.getName(). For example, Gender.class is
			// looked up as "gov.va.med.esr.common.model.lookup.Gender"; a key stored under the
			// simple name "Gender" is never found. The value is cast to LookupsDAO, so an entry of
			// any other type throws ClassCastException here.
			dao = (LookupsDAO) daoMap.get(lookupType.getName());
		}
		
		if (dao == null)
		{
			// Every lookup method that goes through getDAO fails this way before touching the
			// database when its class has no entry in daoMap.
			throw new UnknownLookupTypeException("Could not find a genericDAO for the lookup type",lookupType);
		}
		
		return dao;
	}
    
    /** Get the lookup by the coded value.
     * @param lookupClass the type of the lookupCode
     * @param code the abstractCode value that is used to identify the unique lookup
     * @return the lookup
     * @throws UnknownLookupTypeException
     * @throws UnknownLookupCodeException 
     */ 
	@SuppressWarnings("unchecked")
    public AbstractLookup getByCode(Class lookupClass, AbstractCode code) throws UnknownLookupTypeException, UnknownLookupCodeException 
    {
        // The name of the code object becomes the code string, so the blank and not-found rules of
        // the String overload apply to it. A null code throws NullPointerException here, before
        // that blank check is reached.
        return this.getByCode(lookupClass, code.getName());
    }
	
	/** Get all of the AAC indicators
	 * @return 		returns a list of AAC indicators
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
	 */
	@SuppressWarnings("unchecked")
    public List getAllAACIndicators() throws UnknownLookupTypeException, UnknownLookupCodeException {
		return this.findAll(AACIndicator.class);
	}

	/** Get the AAC indicator by code
	 * @param code
	 * @return 		returns the AAC indicator code
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
	 */ 
    public AACIndicator getAACIndicatorByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException {
        return (AACIndicator)this.getByCode(AACIndicator.class, code);
    }
    
    /** get all address change sources
	 * @return 		returns a list of address change sources
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
     */
	@SuppressWarnings("unchecked")
    public List getAllAddressChangeSources() throws UnknownLookupTypeException, UnknownLookupCodeException {
		return this.findAll(AddressChangeSource.class);
	}
	
	/** get Address change source by code
	 * @param code
	 * @return 		the address change source code
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
	 */ 
    public AddressChangeSource getAddressChangeSourceByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException {
        return (AddressChangeSource)this.getByCode(AddressChangeSource.class, code);
    }
    
    /** get all phone source changes
	 * @return 		returns a list of all phone source changes
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
     */
	@SuppressWarnings("unchecked")
    public List getAllPhoneSourcesOfChange() throws UnknownLookupTypeException, UnknownLookupCodeException {
		return this.findAll(PhoneSourceOfChange.class);
	}
	
	/** get phone source of change by code
	 * @param code
	 * @return 		returns the phone source of change by code
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
	 */ 
    public PhoneSourceOfChange getPhoneSourceOfChangeByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException {
        return (PhoneSourceOfChange)this.getByCode(PhoneSourceOfChange.class, code);
    }
    
    /** get all email source of changes
	 * @return 		returns a list of all email source of changes
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
     */
	@SuppressWarnings("unchecked")
    public List getAllEmailSourcesOfChange() throws UnknownLookupTypeException, UnknownLookupCodeException {
		return this.findAll(EmailSourceOfChange.class);
	}
	
	/** get email source of changes by code
	 * @param code
	 * @return 		returns the email source of changes by code 
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
	 */ 
    public EmailSourceOfChange getEmailSourceOfChangeByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException {
        return (EmailSourceOfChange)this.getByCode(EmailSourceOfChange.class, code);
    }

    /** get all address types
	 * @return 		returns a list of address types
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
     */
	@SuppressWarnings("unchecked")
    public List getAllAddressTypes() throws UnknownLookupTypeException, UnknownLookupCodeException {
		return this.findAll(AddressType.class);
	}
	
	/** get address type by code
	 * @return 		returns a specific address type by code
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
	 */
	public AddressType getAddressTypeByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException {
        return (AddressType)this.getByCode(AddressType.class, code);
    }
    
    /** get all affected extremities
	 * @return 		returns a list of all affected extremities
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
     */
	@SuppressWarnings("unchecked")
    public List getAllAffectedExtremitys() throws UnknownLookupTypeException, UnknownLookupCodeException {
		return this.findAll(AffectedExtremity.class);
	}
	
	/** get affected extremities by code
	 * @param code
	 * @return 		returns an affected extremity
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
	 */ 
    public AffectedExtremity getAffectedExtremityByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException {
        return (AffectedExtremity)this.getByCode(AffectedExtremity.class, code);
    }
    
    /** get all allied countries
	 * @return 		returns a list of all allied countries
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
     */
	@SuppressWarnings("unchecked")
    public List getAllAlliedCountries() throws UnknownLookupTypeException, UnknownLookupCodeException {
		return this.findAll(AlliedCountry.class);
	}
	
	/** get all allied countries by code
	 * @param code
	 * @return 		returns a specific allied country by code
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
	 */ 
    public AlliedCountry getAlliedCountryByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException {
        return (AlliedCountry)this.getByCode(AlliedCountry.class, code);
    }
	
    /** get all federal agencies
	 * @return 		returns a list of all federal agencies
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
     */
	@SuppressWarnings("unchecked")
    public List getAllFederalAgencies() throws UnknownLookupTypeException, UnknownLookupCodeException {
		return this.findAll(FederalAgency.class);
	}
	
	/** get all federal agencies by code
	 * @param code
	 * @return 		returns a specific federal agencies by code
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
	 */ 
    public FederalAgency getFederalAgencyByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException {
        return (FederalAgency)this.getByCode(FederalAgency.class, code);
    }
    
    /** get all fee basis programs
	 * @return 		returns a list of all fee basis programs
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
     */
	@SuppressWarnings("unchecked")
    public List getAllFeeBasisPrograms() throws UnknownLookupTypeException, UnknownLookupCodeException {
		return this.findAll(FeeBasisProgram.class);
	}
	
	/** get all fee basis programs by code
	 * @param code
	 * @return 		returns a specific fee basis program by code
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
	 */ 
    public FeeBasisProgram getFeeBasisProgramByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException {
        return (FeeBasisProgram)this.getByCode(FeeBasisProgram.class, code);
    }
    
    /** get all fee basis treatment types
	 * @return 		returns a list of all fee basis treatment types
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
     */
	@SuppressWarnings("unchecked")
    public List getAllFeeBasisTreatmentTypes() throws UnknownLookupTypeException, UnknownLookupCodeException {
		return this.findAll(FeeBasisTreatmentType.class);
	}
	
	/** get all fee basis treatment types by code
	 * @param code
	 * @return 		returns a specific fee basis treatment type by code
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
	 */ 
    public FeeBasisTreatmentType getFeeBasisTreatmentTypeByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException {
        return (FeeBasisTreatmentType)this.getByCode(FeeBasisTreatmentType.class, code);
    }
    
    /** get all agent orange exposure locations 
	 * @return 		returns a list of all agent orange exposure locations 
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
     */
	@SuppressWarnings("unchecked")
    public List getAllAgentOrangeExposureLocations() throws UnknownLookupTypeException, UnknownLookupCodeException {
		return this.findAll(AgentOrangeExposureLocation.class);
	}
	
	/** get agent orange exposure location by code
	 * @param code
	 * @return 		returns a specific agent orange exposure location by code
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
	 */ 
    public AgentOrangeExposureLocation getAgentOrangeExposureLocationByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException {
        return (AgentOrangeExposureLocation)this.getByCode(AgentOrangeExposureLocation.class, code);
    }
    
    /** get all asset types
	 * @return 		returns a list of all asset types
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
     */
	@SuppressWarnings("unchecked")
    public List getAllAssetTypes() throws UnknownLookupTypeException, UnknownLookupCodeException {
		return this.findAll(AssetType.class);
	}
	
	/** get asset types by code
	 * @param code
	 * @return 		returns a specific asset type by code
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
	 */ 
    public AssetType getAssetTypeByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException {
        return (AssetType)this.getByCode(AssetType.class, code);
    }
    
    /** get all association types
	 * @return 		returns a list or all association types
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
     */
	@SuppressWarnings("unchecked")
    public List getAllAssociationTypes() throws UnknownLookupTypeException, UnknownLookupCodeException {
		return this.findAll(AssociationType.class);
	}
	
	/** get assocication type by code
	 * @param code
	 * @return 		returns a specific association type by code
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
	 */
    public AssociationType getAssociationTypeByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException {
        return (AssociationType)this.getByCode(AssociationType.class, code);
    }
    
    /** get all cd determination methods
	 * @return 		returns a list of all cd determination methods
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
     */
	@SuppressWarnings("unchecked")
    public List getAllCDDeterminationMethods() throws UnknownLookupTypeException, UnknownLookupCodeException {
		return this.findAll(CDDeterminationMethod.class);
	}
	
	/** get cd determination method by code
	 * @param code
	 * @return 		returns a specific cd determination method
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
	 */
    public CDDeterminationMethod getCdDeterminationMethodByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException {
        return (CDDeterminationMethod)this.getByCode(CDDeterminationMethod.class, code);
    }
    
    /** get all cancel decline reasons not processed reason
	 * @return 		returns a list of all cancel decline reason not processed reasons
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
     */
	@SuppressWarnings("unchecked")
    public List getAllCancelDeclineNotProcessedReasons() throws UnknownLookupTypeException, UnknownLookupCodeException {
		return this.findAll(CancelDeclineNotProcessedReason.class);
	}
	
	/** get cancel decline reason not processed reason by code
	 * @param code
	 * @return 		returns a specific cancel decline reason not processed reason by code 
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
	 */
    public CancelDeclineNotProcessedReason getCancelDeclineNotProcessedReasonByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException {
        return (CancelDeclineNotProcessedReason)this.getByCode(CancelDeclineNotProcessedReason.class, code);
    }
    
    /** get all cancel decline reasons
	 * @return 		returns a list of all cancel decline reasons 
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
     */
	@SuppressWarnings("unchecked")
    public List getAllCancelDeclineReasons() throws UnknownLookupTypeException, UnknownLookupCodeException {
		return this.findAll(CancelDeclineReason.class);
	}
	
	/** get cancel decline reason by code
	 * @param code
	 * @return 		returns a specific cancel decline reason by code
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
	 */
    public CancelDeclineReason getCancelDeclineReasonByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException {
        return (CancelDeclineReason)this.getByCode(CancelDeclineReason.class, code);
    }
    
    /** get all com letter template types
	 * @return 		returns a list of all com letter template types
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
     */
	@SuppressWarnings("unchecked")
    public List getAllComLetterTemplateTypes() throws UnknownLookupTypeException, UnknownLookupCodeException {
		return this.findAll(ComLetterTemplateType.class);
	}
	
	/** get com letter template types by code
	 * @param code
	 * @return 		returns a specific com letter template type by code
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
	 */
    public ComLetterTemplateType getComLetterTemplateTypeByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException {
        return (ComLetterTemplateType)this.getByCode(ComLetterTemplateType.class, code);
    }
	
	/** get all conditions
	 * @return 		returns a list of all conditions
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
     */
	@SuppressWarnings("unchecked")
    public List getAllConditions() throws UnknownLookupTypeException, UnknownLookupCodeException {
		return this.findAll(Condition.class);
	}
	
	/** get condition by code
	 * @param code
	 * @return 		returns a specific conditions by code
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
	 */
    public Condition getConditionByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException {
        return (Condition)this.getByCode(Condition.class, code);
    }
    
    /** get all conlficts
	 * @return 		returns a list of all conflicts
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
     */
	@SuppressWarnings("unchecked")
    public List getAllConflicts() throws UnknownLookupTypeException, UnknownLookupCodeException {
		// The "conflict" methods are backed by ConflictLocation, and both use its daoMap entry.
		return this.findAll(ConflictLocation.class);
	}
	
	/** get conflict by code
	 * @param code
	 * @return 		returns a specific conflict by code
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
	 */
    public ConflictLocation getConflictByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException {
        return (ConflictLocation)this.getByCode(ConflictLocation.class, code);
    }
    
    /** get all countries
	 * @return 		returns a list of all countries
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
     */
	@SuppressWarnings("unchecked")
    public List getAllCountrys() throws UnknownLookupTypeException, UnknownLookupCodeException {
		return this.findAll(Country.class);
	}
	
	/** get country by code
	 * @param code
	 * @return 		returns a specific country by code
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
	 */
    public Country getCountryByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException {
        return (Country)this.getByCode(Country.class, code);
    }
    
    /** 
     * @param 		code
     * @return 		returns the MSDS country by code
     * @throws UnknownLookupTypeException
     * @throws UnknownLookupCodeException
     */
    public MsdsCountry getMsdsCountryByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException {
        return (MsdsCountry)this.getByCode(MsdsCountry.class, code);
    }
    
    /** get all countys
	 * @return 		returns a list of all countys
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
     */
	@SuppressWarnings("unchecked")
    public List getAllCountys() throws UnknownLookupTypeException, UnknownLookupCodeException {
		return this.findAll(County.class);
	}
	
	/** get county by code
	 * @param code
	 * @return 		returns a specific county by code
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
	 */
    public County getCountyByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException {
        return (County)this.getByCode(County.class, code);
    }

    /**
     * @param 		countyName
     * @param 		stateCode
     * @return 		returns a specific county by county name and state code
     * @throws UnknownLookupTypeException
     * @throws UnknownLookupCodeException
     */
    public County getCountyByCountyNameAndStateCode(String countyName, String stateCode) throws UnknownLookupTypeException, UnknownLookupCodeException {
    	try
		{
        	CountyDAO countyDAO = (CountyDAO)this.getDAO(County.class);
        	// Unlike getByCode, there is no blank check and no not-found exception here; whatever
        	// the CountyDAO returns is passed back. The DAO registered for County must be a
        	// CountyDAO, or the cast on the line above throws ClassCastException.
        	return countyDAO.getCountyByCountyNameAndStateCode(countyName, stateCode);
		}
		catch (DAOException e)
		{
			throw new RuntimeException(e);
		}    	
    }

    /**
     * @param 		address
     * @return 		returns a specific county by county name and state, or else by zip code
     * @throws UnknownLookupTypeException
     * @throws UnknownLookupCodeException
     */
    public County getCountyByAddress(Address address) throws UnknownLookupTypeException, UnknownLookupCodeException {
    	// A null address gives a null county, not an exception.
    	if (address == null) {
    		return null;
    	}
    	
    	String stateCode = address.getState();
    	String countyName = address.getCounty();    		
    	String zipCode = address.getZipCode();
    	// A name-and-state match is tried only when both values are present. Otherwise the zip
    	// code is the only route to a county.
    	County county = 
    		(stateCode != null && countyName != null) ? getCountyByCountyNameAndStateCode(countyName,stateCode) : null;
    	
    	// The zip code is used only when the first step found nothing. An unknown non-blank zip
    	// code makes getZipCodeByCode throw UnknownLookupCodeException, which propagates out of
    	// this method. Only a blank zip code yields null here.
    	if (county == null && zipCode != null)
    	{
    		ZipCode zipCodeObj = getZipCodeByCode(zipCode);
    		county = (zipCodeObj == null ? null : zipCodeObj.getCounty());
    	}
    	
    	return county;
    }

    /** get data sources
	 * @return 		returns a list of data sources
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
     */
	@SuppressWarnings("unchecked")
    public List getAllDataSources() throws UnknownLookupTypeException, UnknownLookupCodeException {
		return this.findAll(DataSource.class);
	}
	
	/** get data source by code
	 * @param code
	 * @return 		returns a specific data source by code
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
	 */
    public DataSource getDataSourceByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException {
        return (DataSource)this.getByCode(DataSource.class, code);
    }

    /** get death data source
	 * @return 		returns a list of death data sources
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
     */
	@SuppressWarnings("unchecked")
    public List getAllDeathDataSources() throws UnknownLookupTypeException, UnknownLookupCodeException {
		return this.findAll(DeathDataSource.class);
	}
	
	/** get death data source by code
	 * @param code
	 * @return 		returns a specific death data source by code
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
	 */
    public DeathDataSource getDeathDataSourceByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException {
        return (DeathDataSource)this.getByCode(DeathDataSource.class, code);
    }

    /** get decoration status
	 * @return 		returns a list of decoration statuses
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
     */
	@SuppressWarnings("unchecked")
    public List getAllDecorationStatuss() throws UnknownLookupTypeException, UnknownLookupCodeException {
		return this.findAll(DecorationStatus.class);
	}
	
	/** get decoration status by code
	 * @param code
	 * @return 		returns a specific decoration status by code
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
	 */
    public DecorationStatus getDecorationStatusByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException {
        return (DecorationStatus)this.getByCode(DecorationStatus.class, code);
    }

    /** get all disgnoses
	 * @return 		returns a list of all disgnoses
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
     */
	@SuppressWarnings("unchecked")
    public List getAllDiagnosiss() throws UnknownLookupTypeException, UnknownLookupCodeException {
		return this.findAll(Diagnosis.class);
	}
	
	/** get disgnoses by code
	 * @param code
	 * @return 		returns a specific disgnoses by code
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
	 */
    public Diagnosis getDiagnosisByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException {
        return (Diagnosis)this.getByCode(Diagnosis.class, code);
    }

    /** get all disabilities
	 * @return 		returns a list of all disabilities
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
     */
	@SuppressWarnings("unchecked")
    public List getAllDisabilitys() throws UnknownLookupTypeException, UnknownLookupCodeException {
		return this.findAll(Disability.class);
	}
	
	/** get disabilities by code
	 * @param code
	 * @return 		returns a specific disabilities by code
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
	 */
    public Disability getDisabilityByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException {
        return (Disability)this.getByCode(Disability.class, code);
    }

    /** get all discharge types
	 * @return 		returns a list of all discharge types
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
     */
	@SuppressWarnings("unchecked")
    public List getAllDischargeTypes() throws UnknownLookupTypeException, UnknownLookupCodeException {
		return this.findAll(DischargeType.class);
	}
	
	/** get discharge types by code
	 * @param code
	 * @return 		returns a specific discharge type by code
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
	 */
    public DischargeType getDischargeTypeByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException {
        return (DischargeType)this.getByCode(DischargeType.class, code);
    }

    /**
     * A blank code gives null and an unknown code throws UnknownLookupCodeException. No list
     * method exists for this type.
     */
    public DocumentType getDocumentTypeByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException {
        return (DocumentType)this.getByCode(DocumentType.class, code);
    }

    /** get all egt setting types
	 * @return 		returns a list of egt seting types
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
     */
	@SuppressWarnings("unchecked")
    public List getAllEgtSettingTypes() throws UnknownLookupTypeException, UnknownLookupCodeException {
		return this.findAll(EGTSettingType.class);
	}
	
	/** get egt setting types
	 * @param code
	 * @return 		returns a specific egt setting type by code
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
	 */
    public EGTSettingType getEgtSettingTypeByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException {
        return (EGTSettingType)this.getByCode(EGTSettingType.class, code);
    }

    /** get all email types
	 * @return 		returns a list of email types
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
     */
	@SuppressWarnings("unchecked")
    public List getAllEmailTypes() throws UnknownLookupTypeException, UnknownLookupCodeException {
		return this.findAll(EmailType.class);
	}
	
	/** get email types by code
	 * @param code
	 * @return 		returns a specific email type by code
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
	 */
    public EmailType getEmailTypeByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException {
        return (EmailType)this.getByCode(EmailType.class, code);
    }

    /** get all eligibility statuses
	 * @return 		returns a list of all eligibility statuses
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
     */
	@SuppressWarnings("unchecked")
    public List getAllEligibilityStatuss() throws UnknownLookupTypeException, UnknownLookupCodeException {
		return this.findAll(EligibilityStatus.class);
	}
	
	/** get eligibility statuses
	 * @param code
	 * @return 		returns a specific eligibility status by code
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
	 */
    public EligibilityStatus getEligibilityStatusByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException {
        return (EligibilityStatus)this.getByCode(EligibilityStatus.class, code);
    }

    /** get all eligibility status reasons
	 * @return 		returns a list of all eligibility status reasons
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
     */
	@SuppressWarnings("unchecked")
    public List getAllEligibilityStatusReasons() throws UnknownLookupTypeException, UnknownLookupCodeException {
		// The backing class is EligibilityStatusPendVerfiReason, so the DAO must be registered
		// under that class name.
		return this.findAll(EligibilityStatusPendVerfiReason.class);
	}
	
	/** get eligibility status reasons by code
	 * @param code
	 * @return 		returns a specific eligibility status reason by code 
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
	 */
    public EligibilityStatusPendVerfiReason getEligibilityStatusReasonByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException {
        return (EligibilityStatusPendVerfiReason)this.getByCode(EligibilityStatusPendVerfiReason.class, code);
    }

    /** get all eligibility type
	 * @return 		returns a list of all eligibility type
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
     */
	@SuppressWarnings("unchecked")
    public List getAllEligibilityTypes() throws UnknownLookupTypeException, UnknownLookupCodeException {
		return this.findAll(EligibilityType.class);
	}
	
	/** get all eligibility types by code
	 * @param code
	 * @return 		return a specific eligibility type by code
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
	 */
    public EligibilityType getEligibilityTypeByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException {
        return (EligibilityType)this.getByCode(EligibilityType.class, code);
    }

    /** get eligibility factor by code
     * @param 		code
     * @return 		returns a specific eligibility factor by code
     * @throws UnknownLookupTypeException
     * @throws UnknownLookupCodeException
     */
    public EligibilityFactor getEligibilityFactorByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException {
        return (EligibilityFactor)this.getByCode(EligibilityFactor.class, code);
    }

    /** get all eligibility verification sources
	 * @return 		returns a list of all eligibility verification sources
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
     */
	@SuppressWarnings("unchecked")
    public List getAllEligibilityVerificationSources() throws UnknownLookupTypeException, UnknownLookupCodeException {
		return this.findAll(EligibilityVerificationSource.class);
	}
	
	/** get all eligibility verification sources by code
	 * @param code
	 * @return 		returns a specific eligibility verification source by code
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
	 */
    public EligibilityVerificationSource getEligibilityVerificationSourceByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException {
        return (EligibilityVerificationSource)this.getByCode(EligibilityVerificationSource.class, code);
    }

    /** get all employment statuses
	 * @return 		returns a list of all employment statuses
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
     */
	@SuppressWarnings("unchecked")
    public List getAllEmploymentStatuss() throws UnknownLookupTypeException, UnknownLookupCodeException {
		return this.findAll(EmploymentStatus.class);
	}
	
	/** get employment statuses by code
	 * @param code
	 * @return 		returns a specific employment status by code
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
	 */
    public EmploymentStatus getEmploymentStatusByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException {
        return (EmploymentStatus)this.getByCode(EmploymentStatus.class, code);
    }

    /** get all enrollment categories
	 * @return 		returns a list of all enrollment categories
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
     */
	@SuppressWarnings("unchecked")
    public List getAllEnrollmentCategorys() throws UnknownLookupTypeException, UnknownLookupCodeException {
		return this.findAll(EnrollmentCategory.class);
	}
	
	/** get enrollment categories by code
	 * @param code
	 * @return 		returns a specific enrollment category by code
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
	 */
    public EnrollmentCategory getEnrollmentCategoryByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException {
        return (EnrollmentCategory)this.getByCode(EnrollmentCategory.class, code);
    }

    /** get close application reasons by code
     * @param 		code
     * @return 		returns a specific close application reason by code
     * @throws UnknownLookupTypeException
     * @throws UnknownLookupCodeException
     */
    public CloseApplicationReason getCloseApplicationReasonByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException {
        return (CloseApplicationReason)this.getByCode(CloseApplicationReason.class, code);
    }

    /** get all enrollment override reasons
	 * @return 		returns a list of all enrollement override reasons
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
     */
	@SuppressWarnings("unchecked")
    public List getAllEnrollmentOverrideReasons() throws UnknownLookupTypeException, UnknownLookupCodeException {
		return this.findAll(EnrollmentOverrideReason.class);
	}
	
	/** get enrollment override reasons by code
	 * @param code
	 * @return 		returns a specific enrollment override reason by code
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
	 */
    public EnrollmentOverrideReason getEnrollmentOverrideReasonByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException {
        return (EnrollmentOverrideReason)this.getByCode(EnrollmentOverrideReason.class, code);
    }

    /** get all enrollment priority groups
	 * @return 		returns a list of all enrollment priority groups
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
     */
	@SuppressWarnings("unchecked")
    public List getAllEnrollmentPriorityGroups() throws UnknownLookupTypeException, UnknownLookupCodeException {
		return this.findAll(EnrollmentPriorityGroup.class);
	}
	
	/** get enrollment priority groups by code
	 * @param code
	 * @return 		returns a specific enrollment priority group by code
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
	 */
    public EnrollmentPriorityGroup getEnrollmentPriorityGroupByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException {
        return (EnrollmentPriorityGroup)this.getByCode(EnrollmentPriorityGroup.class, code);
    }

    /** get all enrollment priority sub groups
	 * @return 		returns a list of all enrollment priority sub groups
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
     */ 
	@SuppressWarnings("unchecked")
	public List getAllEnrollmentPrioritySubGroups() throws UnknownLookupTypeException, UnknownLookupCodeException {
		return this.findAll(EnrollmentPrioritySubGroup.class);
	}
	
	/** get all enrollment priority sub groups by code
	 * @param code
	 * @return 		returns a specific enrollment priority sub group by code
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
	 */ 
    public EnrollmentPrioritySubGroup getEnrollmentPrioritySubGroupByCode(String code) 
    	throws UnknownLookupTypeException, UnknownLookupCodeException 
    {
        return (EnrollmentPrioritySubGroup)this.getByCode(EnrollmentPrioritySubGroup.class, code);
    }

    /** get all enrollment sources
	 * @return 		returns a list of all enrollment sources
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
     */
	@SuppressWarnings("unchecked")
    public List getAllEnrollmentSources() throws UnknownLookupTypeException, UnknownLookupCodeException {
		return this.findAll(EnrollmentSource.class);
	}
	
	/** get all enrollment sources by code
	 * @param code
	 * @return 		returns a specific enrollment soruce by code
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
	 */
    public EnrollmentSource getEnrollmentSourceByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException {
        return (EnrollmentSource)this.getByCode(EnrollmentSource.class, code);
    }

    /** get all enrollment statuses
	 * @return 		returns a list of all enrollment statuses
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
     */
	@SuppressWarnings("unchecked")
    public List getAllEnrollmentStatuss() throws UnknownLookupTypeException, UnknownLookupCodeException {
		return this.findAll(EnrollmentStatus.class);
	}
	
	/** get all enrollment statuses by code
	 * @param code
	 * @return 		returns a specific enrollment status by code
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
	 */
    public EnrollmentStatus getEnrollmentStatusByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException {
        return (EnrollmentStatus)this.getByCode(EnrollmentStatus.class, code);
    }

    /** get all expense types
	 * @return 		returns a list of all expense types
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
     */
	@SuppressWarnings("unchecked")
    public List getAllExpenseTypes() throws UnknownLookupTypeException, UnknownLookupCodeException {
		return this.findAll(ExpenseType.class);
	}
	
	/** get all expense types by code
	 * @param code
	 * @return 		returns a specific expense type by code
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
	 */
    public ExpenseType getExpenseTypeByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException {
        return (ExpenseType)this.getByCode(ExpenseType.class, code);
    }

    /** get all filipino veteran proofs
	 * @return 		returns a list of all filipino veteran proofs
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
     */
	@SuppressWarnings("unchecked")
    public List getAllFilipinoVeteranProofs() throws UnknownLookupTypeException, UnknownLookupCodeException {
		return this.findAll(FilipinoVeteranProof.class);
	}
	
	/** get filipino veteran proofs by code
	 * @param code
	 * @return 		returns a specific filipino veteran proof by code
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
	 */
    public FilipinoVeteranProof getFilipinoVeteranProofByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException {
        return (FilipinoVeteranProof)this.getByCode(FilipinoVeteranProof.class, code);
    }

    /** get all genders
	 * @return 		returns a list of all genders
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
     */
	@SuppressWarnings("unchecked")
    public List getAllGenders() throws UnknownLookupTypeException, UnknownLookupCodeException {
		return this.findAll(Gender.class);
	}
	
	/** get gender by code
	 * @param code
	 * @return 		returns a specific gender by code
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
	 */ 
    public Gender getGenderByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException {
        return (Gender)this.getByCode(Gender.class, code);
    }

    /** get all income test sources
	 * @return 		returns a list of all income test sources
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
     */
	@SuppressWarnings("unchecked")
    public List getAllIncomeTestSources() throws UnknownLookupTypeException, UnknownLookupCodeException {
		return this.findAll(IncomeTestSource.class);
	}
	
	/** get inicator by code
	 * @param 		code the indicator code
	 * @return 		returns a specific indicator by code
	 * @throws 		UnknownLookupTypeException 
	 * @throws 		UnknownLookupCodeException 
	 */ 
    public Indicator getIndicatorByCode(Indicator.Code code) 
    	throws UnknownLookupTypeException, UnknownLookupCodeException 
    {
        // The Indicator.Code overload goes through getByCode(Class, AbstractCode), so the code's
        // name is the string searched for.
        return (Indicator)this.getByCode(Indicator.class, code);
    }

    /** get combat pay type by code
	 * @param 		code
	 * @return 		the combat pay type
	 * @throws 		UnknownLookupTypeException
	 * @throws 		UnknownLookupCodeException
     */
    public CombatPayType getCombatPayTypeByCode(CombatPayType.Code code) throws UnknownLookupTypeException, UnknownLookupCodeException {
        // The Code is converted to its name and looked up like a string code. A null Code throws
        // NullPointerException.
        return (CombatPayType)this.getByCode(CombatPayType.class, code);
    }
	
	/** get income test source by code
	 * @param code
	 * @return 		returns a specific income test source by code
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
	 */
    public IncomeTestSource getIncomeTestSourceByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException {
        return (IncomeTestSource)this.getByCode(IncomeTestSource.class, code);
    }

    /** get all income test types
	 * @return 		returns a list of all income test type
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
     */
	@SuppressWarnings("unchecked")
    public List getAllIncomeTestTypes() throws UnknownLookupTypeException, UnknownLookupCodeException {
		return this.findAll(IncomeTestType.class);
	}
	
	/** get income test by code
	 * @param code
	 * @return 		returns a specific income test by code
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
	 */ 
    public IncomeTestType getIncomeTestTypeByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException {
        return (IncomeTestType)this.getByCode(IncomeTestType.class, code);
    }

    /** get all income types
	 * @return 		returns a list of all income type
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
     */
	@SuppressWarnings("unchecked")
    public List getAllIncomeTypes() throws UnknownLookupTypeException, UnknownLookupCodeException {
		return this.findAll(IncomeType.class);
	}
	
	/** get income types by code
	 * @param code
	 * @return 		returns a specific income type by code
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
	 */ 
    public IncomeType getIncomeTypeByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException {
        return (IncomeType)this.getByCode(IncomeType.class, code);
    }

    /** get all insurance plan types
	 * @return 		returns a list of all insurance plan types
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
     */
	@SuppressWarnings("unchecked")
    public List getAllInsurancePlanTypes() throws UnknownLookupTypeException, UnknownLookupCodeException {
		return this.findAll(InsurancePlanType.class);
	}
	
	/** get insurance plan types by code
	 * @param code
	 * @return 		returns a specific insurance plan type by code
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
	 */
    public InsurancePlanType getInsurancePlanTypeByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException {
        return (InsurancePlanType)this.getByCode(InsurancePlanType.class, code);
    }

    /** get all insurance relationships
	 * @return 		returns a list of all insurance relationships
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
     */
	@SuppressWarnings("unchecked")
    public List getAllInsuredRelationships() throws UnknownLookupTypeException, UnknownLookupCodeException {
		return this.findAll(InsuredRelationship.class);
	}
	
	/** get insurance relationship by code
	 * @param code
	 * @return 		returns a specific insurance relationship by code
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
	 */
    public InsuredRelationship getInsuredRelationshipByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException {
        return (InsuredRelationship)this.getByCode(InsuredRelationship.class, code);
    }

    /** get all marital statuses
	 * @return 		returns a list of all marital statuses
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
     */
	@SuppressWarnings("unchecked")
    public List getAllMaritalStatuss() throws UnknownLookupTypeException, UnknownLookupCodeException {
		return this.findAll(MaritalStatus.class);
	}
	
	/** get marital statuses by code
	 * @param code
	 * @return 		returns a specific marital status by code
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
	 */ 
    public MaritalStatus getMaritalStatusByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException {
        return (MaritalStatus)this.getByCode(MaritalStatus.class, code);
    }

    /** get all means test statuses
	 * @return 		returns a list of all means test statuses
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
     */
	@SuppressWarnings({ "unchecked", "deprecation" })
    public List getAllMeansTestStatuss() throws UnknownLookupTypeException, UnknownLookupCodeException {
		return this.findAll(MeansTestStatus.class);
	}
	
	/** get means test statuses by code
	 * @param code
	 * @return 		returns a specific means test status by code
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
	 */ 
    public MeansTestStatus getMeansTestStatusByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException {
        return (MeansTestStatus)this.getByCode(MeansTestStatus.class, code);
    }

    /** get all message statuses
	 * @return 		returns a list of all message statuses
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
     */
	@SuppressWarnings("unchecked")
    public List getAllMessageStatuss() throws UnknownLookupTypeException, UnknownLookupCodeException {
		return this.findAll(MessageStatus.class);
	}
	
	/** get message statuses by code
	 * @param 		code
	 * @return 		returns a specific message status by code
	 * @throws 		UnknownLookupTypeException 
	 * @throws 		UnknownLookupCodeException 
	 */ 
    public MessageStatus getMessageStatusByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException {
        return (MessageStatus)this.getByCode(MessageStatus.class, code);
    }

	/** get message statuses by code
	 * @param 		code
	 * @return 		returns a specific message status by code
	 * @throws 		UnknownLookupTypeException 
	 * @throws 		UnknownLookupCodeException 
	 */ 
    public MessageStatus getMessageStatusByCode(MessageStatus.Code code) 
    	throws UnknownLookupTypeException, UnknownLookupCodeException 
    {
        // This has the same result as the String overload, using the Code's name as the code
        // string.
        return (MessageStatus)this.getByCode(MessageStatus.class, code);
    }

    /** get all message types
	 * @return 		returns a list of all message types
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
     */
	@SuppressWarnings("unchecked")
    public List getAllMessageTypes() throws UnknownLookupTypeException, UnknownLookupCodeException {
		return this.findAll(MessageType.class);
	}
	
	/** get message types by code
	 * @param code
	 * @return 		returns a specific message type by code
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
	 */ 
    public MessageType getMessageTypeByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException {
        return (MessageType)this.getByCode(MessageType.class, code);
    }

    /** get all military sexual trauma statuses
	 * @return 		returns a list of all military sexual trauma statuses
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
     */
	@SuppressWarnings("unchecked")
    public List getAllMilitarySexualTraumaStatuss() throws UnknownLookupTypeException, UnknownLookupCodeException {
		return this.findAll(MilitarySexualTraumaStatus.class);
	}
	
	/** get military sexual trauma statuses by code
	 * @param code
	 * @return 		returns a specific military sexual trauma status by code
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
	 */ 
    public MilitarySexualTraumaStatus getMilitarySexualTraumaStatusByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException {
        return (MilitarySexualTraumaStatus)this.getByCode(MilitarySexualTraumaStatus.class, code);
    }

    /** get all monetary benefit types
	 * @return 		returns a list of all monetary benefit types
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
     */
	@SuppressWarnings("unchecked")
    public List getAllMonetaryBenefitTypes() throws UnknownLookupTypeException, UnknownLookupCodeException {
		return this.findAll(MonetaryBenefitType.class);
	}
	
	/** get monetary benefit types by code
	 * @param code
	 * @return 		returns a specific monetary benefit type by code
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
	 */
    public MonetaryBenefitType getMonetaryBenefitTypeByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException {
        return (MonetaryBenefitType)this.getByCode(MonetaryBenefitType.class, code);
    }

    /** get all name types
	 * @return 		returns a list of all name types
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
     */
	@SuppressWarnings("unchecked")
    public List getAllNameTypes() throws UnknownLookupTypeException, UnknownLookupCodeException {
		return this.findAll(NameType.class);
	}
	
	/** get name types by code
	 * @param 		code
	 * @return 		returns a specific name type by code
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
	 */ 
    public NameType getNameTypeByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException {
        return (NameType)this.getByCode(NameType.class, code);
    }

    /** get all phone types
	 * @return 		returns a list of all phone types
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
     */
	@SuppressWarnings("unchecked")
    public List getAllPhoneTypes() throws UnknownLookupTypeException, UnknownLookupCodeException {
		return this.findAll(PhoneType.class);
	}
	
	/** get phone types by code
	 * @param code
	 * @return 		returns a specific phone type by code 
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
	 */
    public PhoneType getPhoneTypeByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException {
        return (PhoneType)this.getByCode(PhoneType.class, code);
    }

    /** get all prisoner of war locations
	 * @return 		returns a list of all prisoner of war locations
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
     */
	@SuppressWarnings("unchecked")
    public List getAllPrisonerOfWarLocations() throws UnknownLookupTypeException, UnknownLookupCodeException {
		return this.findAll(PrisonerOfWarLocation.class);
	}
	
	/** get prisoner of war locations by code
	 * @param code
	 * @return 		returns a specific prisoner of war location by code
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
	 */
    public PrisonerOfWarLocation getPrisonerOfWarLocationByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException {
        return (PrisonerOfWarLocation)this.getByCode(PrisonerOfWarLocation.class, code);
    }

    /** get all procedures
	 * @return 		returns a list of all procedures
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
     */
	@SuppressWarnings("unchecked")
    public List getAllProcedures() throws UnknownLookupTypeException, UnknownLookupCodeException {
		return this.findAll(Procedure.class);
	}
	
	/** get procedures by code
	 * @param code
	 * @return 		returns a specific procedure by code
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
	 */ 
    public Procedure getProcedureByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException {
        return (Procedure)this.getByCode(Procedure.class, code);
    }

    /** get all egt statuses
	 * @return 		returns a list of all egt statuses
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
     */
	@SuppressWarnings("unchecked")
    public List getAllEGTStatuss() throws UnknownLookupTypeException, UnknownLookupCodeException {
		return this.findAll(EGTStatus.class);
	}
	
	/** get egt statuses by code
	 * @param code
	 * @return 		returns a specific egt status by code
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
	 */ 
    public EGTStatus getEGTStatusByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException {
        return (EGTStatus)this.getByCode(EGTStatus.class, code);
    }

    /** get all radiation exposure methods
	 * @return 		returns a list of all radiation exposure methods
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
     */
	@SuppressWarnings("unchecked")
    public List getAllRadiationExposureMethods() throws UnknownLookupTypeException, UnknownLookupCodeException {
		return this.findAll(RadiationExposureMethod.class);
	}
	
	/** get radiation exposure methods by code 
	 * @param code
	 * @return 	returns a specific radiation exposure method by code
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
	 */
    public RadiationExposureMethod getRadiationExposureMethodByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException {
        return (RadiationExposureMethod)this.getByCode(RadiationExposureMethod.class, code);
    }

    /** get all rejection codes
	 * @return 		returns a list of all rejection codes
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
     */
	@SuppressWarnings("unchecked")
    public List getAllRejectionRemarks() throws UnknownLookupTypeException, UnknownLookupCodeException {
		return this.findAll(RejectionRemark.class);
	}
	
	/** get rejection codes by code
	 * @param code
	 * @return 		returns a specific rejection code by code
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
	 */
    public RejectionRemark getRejectionRemarkByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException {
        return (RejectionRemark)this.getByCode(RejectionRemark.class, code);
    }

    /** get all relationships
	 * @return 		returns a list of all relationships
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
     */
	@SuppressWarnings("unchecked")
    public List getAllRelationships() throws UnknownLookupTypeException, UnknownLookupCodeException {
		return this.findAll(Relationship.class);
	}
	
	/** get relationships by code
	 * @param code
	 * @return 		returns a specific relationship by code
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
	 */ 
    public Relationship getRelationshipByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException {
        return (Relationship)this.getByCode(Relationship.class, code);
    }

    /** get registry type by code
	 * @param code
	 * @return 		returns a specific registry type by code
	 * @throws 	UnknownLookupTypeException
	 * @throws 	UnknownLookupCodeException
	 */
    public RegistryType getRegistryTypeByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException {
        return (RegistryType)this.getByCode(RegistryType.class, code);
    }
    
    /** get all religions
	 * @return 		returns a list of all religions
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
     */
	@SuppressWarnings("unchecked")
    public List getAllReligions() throws UnknownLookupTypeException, UnknownLookupCodeException {
		return this.findAll(Religion.class);
	}
	
	/** get religions by code
	 * @param code
	 * @return 		returns a specific religion by code
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
	 */
    public Religion getReligionByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException {
        return (Religion)this.getByCode(Religion.class, code);
    }

    /** get all service branches
	 * @return 		returns a list of all service branches
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
     */
	@SuppressWarnings("unchecked")
    public List getAllServiceBranchs() throws UnknownLookupTypeException, UnknownLookupCodeException {
		return this.findAll(ServiceBranch.class);
	}
	
	/** get service branches by code
	 * @param code
	 * @return 		returns a specific service branch by code
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
	 */
    public ServiceBranch getServiceBranchByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException {
        return (ServiceBranch)this.getByCode(ServiceBranch.class, code);
    }

    /** get all service periods
	 * @return 		returns a list or all service periods
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
     */
	@SuppressWarnings("unchecked")
    public List getAllServicePeriods() throws UnknownLookupTypeException, UnknownLookupCodeException {
		return this.findAll(ServicePeriod.class);
	}
	
	/** get service periods by code
	 * @param code
	 * @return 		returns a specific service period by code
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
	 */
    public ServicePeriod getServicePeriodByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException {
        return (ServicePeriod)this.getByCode(ServicePeriod.class, code);
    }

    /** get all states
	 * @return 		returns a list of all states
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
     */
	@SuppressWarnings("unchecked")
    public List getAllStates() throws UnknownLookupTypeException, UnknownLookupCodeException {
		return this.findAll(State.class);
	}
	
	/** get states by code
	 * @param 		code
	 * @return 		returns a specific state by code
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
	 */ 
    public State getStateByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException {
        return (State)this.getByCode(State.class, code);
    }

    /**
     * @param 		name
     * @return 		returns a specific state by name
     * @throws UnknownLookupTypeException
     * @throws UnknownLookupCodeException
     */
    public State getStateByName(String name) throws UnknownLookupTypeException, UnknownLookupCodeException {
    	try
		{
    	    StateDAO stateDAO = (StateDAO)this.getDAO(State.class);
    		// There is no blank check and no not-found exception here, unlike getByName. The DAO
    		// registered for State must be a StateDAO.
    		return stateDAO.getStateByName(name);
		}
		catch (DAOException e)
		{
			throw new RuntimeException(e);
		}
    }

    /** get all VA facilities
	 * @return 		returns a list of all va facilities
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
     */
	@SuppressWarnings("unchecked")
    public List getAllVaFacilitys() throws UnknownLookupTypeException, UnknownLookupCodeException {
		return this.findAll(VAFacility.class);
	}
	
	/** get all mfnzeg recipients
	 */
	@SuppressWarnings("unchecked")
	public List getAllMfnzegRecipients() throws ServiceException {
		try
		{
			List result = getGenericDAO().find("vaFacilityQuery_FindAllMfnzegRecipients");
			// A null DAO result is replaced by an empty list, so callers can iterate without
			// checking for null.
			return result == null ? new ArrayList() : result;
		}
		catch (DAOException ex)
		{
			throw new ServiceException("Error loading VAFacility objects from the database.",ex);
    	}
	}
	
	/** get DOD Sharing indicator
	 */
	public boolean getDODSharingInd() throws ServiceException {		
    	// The service is fetched by component name on every call, so a component named
    	// "systemParameterService" must be registered.
    	SystemParameterService systemParameterService = (SystemParameterService)getComponent("systemParameterService");      
	return systemParameterService.getDODSharing();
	}

	/** get all DeathNotification sites
	 */
	@SuppressWarnings("unchecked")
	public List getAllDeathNotificationSites() throws ServiceException {
		List result = null;
		try
		{
	    	// getComponent is called inside the try, but only DAOException is caught. Any other
	    	// failure from it or from the service leaves this method unwrapped.
	    	SystemParameterService systemParameterService = (SystemParameterService)getComponent("systemParameterService");      
    		// The DOD indicator selects which of two named queries is run. Both results go through
    		// the same null-to-empty conversion below.
    		if(systemParameterService.getDODIndicator()) {
    			result = getGenericDAO().find("vaFacilityQuery_FindAllDeathNotificationSites_NCA");
			}
    		else {
    			result = getGenericDAO().find("vaFacilityQuery_FindAllDeathNotificationSites");
    		}
	    	
			return result == null ? new ArrayList() : result;
		}
		catch (DAOException ex)
		{
			throw new ServiceException("Error loading VAFacility objects from the database.",ex);
    	}
	}
	/** get va facalities by code
	 * @param 		code
	 * @return 		returns a specific va facalitiy by code
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
	 */ 
    public VAFacility getVaFacilityByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException {
        return (VAFacility)this.getByCode(VAFacility.class, code);
    }

    /** get VA facility by station number
	 * @param 		stationNum
	 * @return 		returns a specific va facility by station number
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
     */
    public VAFacility getVaFacilityByStationNumber(String stationNum) throws UnknownLookupTypeException, UnknownLookupCodeException 
    {
    	// The station number is used directly as the VAFacility code, so a blank value gives null
    	// and an unknown one throws UnknownLookupCodeException.
    	return this.getVaFacilityByCode(stationNum) ;
    }

    /** get VA facility by identifier (facilityId)
	 * @param 		identifier
	 * @return 		returns a specific VA facility by identifier (facilityId)
	 * @throws 		UnknownLookupTypeException 
	 * @throws 		UnknownLookupCodeException 
     */
    public VAFacility getVAFacilityById(BigDecimal identifier) 
    	throws UnknownLookupTypeException, UnknownLookupCodeException 
    {
    	try
		{
        	VAFacilityDAO vaFacilityDAO = (VAFacilityDAO)this.getDAO(VAFacility.class);
        	// The facility is found by numeric id through VAFacilityDAO, and a missing id is not
        	// turned into UnknownLookupCodeException. The DAO registered for VAFacility must be a
        	// VAFacilityDAO.
        	return vaFacilityDAO.getById(identifier);
		}
		catch (DAOException e)
		{
			throw new RuntimeException(e);
		}    	

    }

    /** get all VA facilty types
	 * @return 		returns a list of all va facility types
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
     */
	@SuppressWarnings("unchecked")
    public List getAllVaFacilityTypes() throws UnknownLookupTypeException, UnknownLookupCodeException {
		return this.findAll(VAFacilityType.class);
	}
	
	/** get VA facility types by code
	 * @param  		code
	 * @return 		returns a specific facility type by code
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
	 */ 
    public VAFacilityType getVaFacilityTypeByCode(String code) 
    	throws UnknownLookupTypeException, UnknownLookupCodeException 
    {
        return (VAFacilityType)this.getByCode(VAFacilityType.class, code);
    }
    
    /** get map of VISNs and their associated VA facilities
     * @return 		map mapping VISNs to facilities
     * @throws 	UnknownLookupTypeException 
     * @throws 	ClassNotFoundException 
     */
    @SuppressWarnings("unchecked")
    public Map getVISNSiteMap() 
    	throws UnknownLookupTypeException, ClassNotFoundException
    {
    	// Builds the map from every facility.
    	List facilities = (List)this.findAll(VAFacility.class);
    	return getVISNSiteMapForFacilities(facilities);    	
    }

    /** get map of VISNs and their associated VA facilities
     * @return 		map mapping VISNs to facilities
     * @throws 	UnknownLookupTypeException 
     * @throws 	ClassNotFoundException 
     */
    @SuppressWarnings("unchecked")
    public Map getParentVISNSiteMap() 
    	throws UnknownLookupTypeException, ClassNotFoundException, ServiceException
    {
    	// Builds the map only from the MFNZEG recipient facilities, so VISNs without such a
    	// recipient map to null.
    	List facilities = (List)this.getAllMfnzegRecipients();
    	return getVISNSiteMapForFacilities(facilities);    	
    }
    
    /** get map of VA facilities orgizined by VISNs
     * @param facilities facilities to map to their respective VISNs
     * @return Map of facilities 
     * @throws 	UnknownLookupTypeException 
     * @throws 	ClassNotFoundException 
     */
    @SuppressWarnings("unchecked")
    public Map getVISNSiteMapForFacilities(List facilities) 
	throws UnknownLookupTypeException, ClassNotFoundException
	{
		// Insertion order is kept, but the final order comes from the VISN list below. This map
		// only groups facilities by VISN id.
		Map facilityByVisn = new LinkedHashMap();

		// Organize facilities into visns
		if(facilities != null)
		{
			Iterator iter = facilities.iterator();
			while (iter.hasNext())
			{
				VAFacility facility = (VAFacility)iter.next();
				
				// Add the facility to the list
				BigDecimal visnId = facility.getVisnId();
				// if visnId is null use the "no VISN" identifier
				if(visnId == null)
				{
					// Facilities with no VISN are grouped under the no-VISN identifier. They reach
					// the result only while VISN.getNoVISN() reports this same identifier, because
					// that is the key read back below.
					visnId = VISN.CODE_NO_VISN_IDENTIFIER;
				}

				List visnFacility = (List) facilityByVisn.get(visnId);
				if (visnFacility == null)
				{
					visnFacility = new ArrayList();
					facilityByVisn.put(visnId,visnFacility);
				}

				if (visnFacility != null)
				{
					visnFacility.add(facility);
				}				
			}
		}
		
		
		
		// Setup remaining visns which do not have any associated facilities
		List visns = (List)this.findAll(VISN.class);
		visns.add(VISN.getNoVISN());
				
		Map facilitySiteMap = new LinkedHashMap();
        Iterator iter = visns.iterator();
		while (iter.hasNext())
		{
			VISN visn = (VISN)iter.next();
			// Each VISN maps to its facility list, or to null when no facility carries its
			// identifier. Facilities whose visnId matches no VISN are left out of the result.
			// Matching uses equals, and BigDecimal equality also compares scale, so 5 and 5.0 are
			// different keys.
			List visnFacilities = (List)facilityByVisn.get(visn.getIdentifier());
			facilitySiteMap.put(visn,visnFacilities);
		}
		return facilitySiteMap;
	}

    /** get all NTR Verification Methods
	 * @return 		returns a list of all ntrverfication methods 
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
     */
	@SuppressWarnings("unchecked")
    public List getAllNTRVerificationMethods() throws UnknownLookupTypeException, UnknownLookupCodeException {
		return this.findAll(NTRVerificationMethod.class);
	}
	
	/** get ntrverification code by code
	 * @param code
	 * @return 		returns a specific ntrverfication code
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
	 */ 
    public NTRVerificationMethod getNTRVerificationMethodByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException {
        return (NTRVerificationMethod)this.getByCode(NTRVerificationMethod.class, code);
    }

    /** get all zip codes
	 * @return 		returns a list of all zip codes
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
     */
	@SuppressWarnings("unchecked")
    public List getAllZipCodes() throws UnknownLookupTypeException, UnknownLookupCodeException {
		return this.findAll(ZipCode.class);
	}
	
	/** get zip codes by code
	 * @param code
	 * @return 		returns a specific zip code by code
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
	 */ 
    public ZipCode getZipCodeByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException {
        return (ZipCode)this.getByCode(ZipCode.class, code);
    }

    /**
     * @param 		code
     * @return 		returns a specific partial zip code by code
     * @throws UnknownLookupTypeException
     */
    public ZipCode getPartialZipCodeByCode(String code) throws UnknownLookupTypeException {
    	try
		{
        	ZipCodeDAO zipCodeDAO = (ZipCodeDAO)this.getDAO(ZipCode.class);
        	// The code goes to the DAO without the blank check getByCode applies, and how partial
        	// matching works is left to ZipCodeDAO. The DAO registered for ZipCode must be a
        	// ZipCodeDAO.
        	return zipCodeDAO.getPartialZipCodeByCode(code);                	
		}
		catch (DAOException e)
		{
			throw new RuntimeException(e);
		}    	
    }

    /**
     * @param 		cityName
     * @param 		stateCode
     * @return 		returns a list of specific zip codes by city and state code
     * @throws UnknownLookupTypeException
    */
   	public List getPartialZipCodeByCityState(String cityName, String stateCode) throws UnknownLookupTypeException {
    	try
		{
    		ZipCodeDAO zipCodeDAO = (ZipCodeDAO)this.getDAO(ZipCode.class);        	
    		// City and state go to the DAO without null or blank checks, and the result is
    		// returned without a null-to-empty conversion.
    		return zipCodeDAO.getPartialZipCodeByCityState(cityName, stateCode);                	
		}
		catch (DAOException e)
		{
			throw new RuntimeException(e);
		}    	
    }

   	/**
     * @param 		cityName
     * @return 		returns a list of specific zip codes by city
     * @throws UnknownLookupTypeException
    */
   	public List getPartialZipCodeByCity(String cityName) throws UnknownLookupTypeException {
        try
		{
            ZipCodeDAO zipCodeDAO = (ZipCodeDAO)this.getDAO(ZipCode.class);                    
            // The city name goes to the DAO without a null or blank check, and the result is
            // returned as is.
            return zipCodeDAO.getPartialZipCodeByCity(cityName);
		}
		catch (DAOException e)
		{
			throw new RuntimeException(e);
		}        
    }

    /**
     * @return 		returns a list of all bad address reasons
     * @throws UnknownLookupTypeException
     * @throws UnknownLookupCodeException
     */
    public List getAllBadAddressReasons() throws UnknownLookupTypeException, UnknownLookupCodeException {
    	return this.findAll(BadAddressReason.class);
    }

    /** get bad address reasons by code
	 * @param code
	 * @return 		returns a specific bad address reason by code
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
	 */
    public BadAddressReason getBadAddressReasonByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException {
        return (BadAddressReason)this.getByCode(BadAddressReason.class, code);
    }

    /**
     * @return 		returns a list of all mean test not required reasons
     * @throws UnknownLookupTypeException
     * @throws UnknownLookupCodeException
     */
    public List getAllMeansTestNotRequiredReasons() throws UnknownLookupTypeException, UnknownLookupCodeException {
    	return this.findAll(MeansTestNotRequiredReason.class);
    }

    /** get for means test not required code
	 * @param code
	 * @return 		returns a specific means test not required code by code
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
	 */
    public MeansTestNotRequiredReason getMeansTestNotRequiredReasonByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException {
        return (MeansTestNotRequiredReason)this.getByCode(MeansTestNotRequiredReason.class, code);
    }

    /**
     * @return 		returns a list of all insurance report sources
     * @throws UnknownLookupTypeException
     * @throws UnknownLookupCodeException
     */
    public List getAllInsuranceReportSources() throws UnknownLookupTypeException, UnknownLookupCodeException {
    	return this.findAll(InsuranceReportSource.class);
    }

    /** get insurance report sources by code
	 * @param code
	 * @return 		returns a specific insurance report source by code
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
	 */
    public InsuranceReportSource getInsuranceReportSourceByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException {
        return (InsuranceReportSource)this.getByCode(InsuranceReportSource.class, code);
    }

    /**
     * @return 		returns a list of all sensitivity change sources
     * @throws UnknownLookupTypeException
     * @throws UnknownLookupCodeException
     */
    public List getAllSensitivityChangeSources() throws UnknownLookupTypeException, UnknownLookupCodeException {
    	return this.findAll(SensitivityChangeSource.class);
    }

    /** get sensitivity change sources by code
	 * @param code
	 * @return 		returns a specific sensitivity change source by code
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
	 */
    public SensitivityChangeSource getSensitivityChangeSourceByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException {
        return (SensitivityChangeSource)this.getByCode(SensitivityChangeSource.class, code);
    }

    /**
     * @return 		returns a list of all ssn types
     * @throws UnknownLookupTypeException
     * @throws UnknownLookupCodeException
     */
    public List getAllSSNTypes() throws UnknownLookupTypeException, UnknownLookupCodeException {
    	return this.findAll(SSNType.class);
    }

    /** get SSN types by code
	 * @param code
	 * @return 		returns a specific ssn type by code
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
	 */
    public SSNType getSSNTypeByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException {
        return (SSNType)this.getByCode(SSNType.class, code);
    }

    /**
     * @return 		returns a list of all ssn change sources
     * @throws UnknownLookupTypeException
     * @throws UnknownLookupCodeException
     */
    public List getAllSSNChangeSources() throws UnknownLookupTypeException, UnknownLookupCodeException {
    	return this.findAll(SSNChangeSource.class);
    }

    /** get ssn change source by code
	 * @param code
	 * @return 		returns a specific ssn change source by code
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
	 */
    public SSNChangeSource getSSNChangeSourceByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException {
        return (SSNChangeSource)this.getByCode(SSNChangeSource.class, code);
    }

    /**
     * @return 		returns a list of all ssa verification statuses
     * @throws UnknownLookupTypeException
     * @throws UnknownLookupCodeException
     */
    public List getAllSSAVerificationStatuss() throws UnknownLookupTypeException, UnknownLookupCodeException {
    	return this.findAll(SSAVerificationStatus.class);
    }

    /** get ssa verification statuses by code
	 * @param code
	 * @return 		returns a specific ssa verification status by code
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
	 */
    public SSAVerificationStatus getSSAVerificationStatusByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException {
        return (SSAVerificationStatus)this.getByCode(SSAVerificationStatus.class, code);
    }

    /**
     * @return 		returns a list of all ssa messages
     * @throws UnknownLookupTypeException
     * @throws UnknownLookupCodeException
     */
    public List getAllSSAMessages() throws UnknownLookupTypeException, UnknownLookupCodeException {
    	return this.findAll(SSAMessage.class);
    }

    /** get ssa messages by code
	 * @param code
	 * @return 		returns a specific ssa messages by code
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
	 */
    public SSAMessage getSSAMessageByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException {
        return (SSAMessage)this.getByCode(SSAMessage.class, code);
    }

    /** get all pseudo ssn reasons
     * @return 		returns a list of all pseudo ssn reasons
     * @throws UnknownLookupTypeException
     * @throws UnknownLookupCodeException
     */
    public List getAllPseudoSSNReasons() throws UnknownLookupTypeException, UnknownLookupCodeException {
    	return this.findAll(PseudoSSNReason.class);
    }
    
    /** get psudeo ssn reasons by code
	 * @param code
	 * @return 		returns a specific pseudo ssn reason by code
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
	 */
    public PseudoSSNReason getPseudoSSNReasonByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException {
        return (PseudoSSNReason)this.getByCode(PseudoSSNReason.class, code);
    }

    /**
     * @return 		returns a list of all ncoa delivery codes
     * @throws UnknownLookupTypeException
     * @throws UnknownLookupCodeException
     */
    public List getAllNcoaDeliveryCodes() throws UnknownLookupTypeException, UnknownLookupCodeException {
    	return this.findAll(NcoaDeliveryCode.class);
    }

    /** get ncoa delivery codes by code
	 * @param code
	 * @return 		returns a specific ncoa delivery code by code
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
	 */
    public NcoaDeliveryCode getNcoaDeliveryCodeByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException {
        return (NcoaDeliveryCode)this.getByCode(NcoaDeliveryCode.class, code);
    }

    /**
     * @return 		returns a list of all ncoa statuses
     * @throws UnknownLookupTypeException
     * @throws UnknownLookupCodeException
     */
    public List getAllNcoaStatuses() throws UnknownLookupTypeException, UnknownLookupCodeException {
    	return this.findAll(NcoaStatus.class);
    }

    /** get ncoa statuses by code
	 * @param code
	 * @return 		returns a specific ncoa status by code
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
	 */
    public NcoaStatus getNcoaStatusByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException {
        return (NcoaStatus)this.getByCode(NcoaStatus.class, code);
    }

    /**
     * @return 		returns a list of all ncoa zip matches
     * @throws UnknownLookupTypeException
     * @throws UnknownLookupCodeException
     */
    public List getAllNcoaZipMatches() throws UnknownLookupTypeException, UnknownLookupCodeException {
    	return this.findAll(NcoaZipMatch.class);
    }

    /** get ncoa zip match by code
	 * @param code
	 * @return 		returns a specific ZipMatch by code
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
	 */
    public NcoaZipMatch getNcoaZipMatchByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException {
        return (NcoaZipMatch)this.getByCode(NcoaZipMatch.class, code);
    }

    /**
     * @return 		returns a list of all zip plus 4 no match reasons
     * @throws UnknownLookupTypeException
     * @throws UnknownLookupCodeException
     */
    public List getAllZipPlus4NoMatchReasons() throws UnknownLookupTypeException, UnknownLookupCodeException {
    	return this.findAll(ZipPlus4NoMatchReason.class);
    }

    /** get nozip plus four match reason by code
	 * @param code
	 * @return 		returns a specific nozip plus four match reason by code
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
	 */
    public ZipPlus4NoMatchReason getZipPlus4NoMatchReasonByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException {
        return (ZipPlus4NoMatchReason)this.getByCode(ZipPlus4NoMatchReason.class, code);
    }
    
    /**
     * Each Com and Wkf lookup below needs its own daoMap entry keyed by its class name, or it
     * throws UnknownLookupTypeException.
     */
    public List getAllComAACErrorTypes() throws UnknownLookupTypeException, UnknownLookupCodeException {
    	return this.findAll(ComAACErrorType.class);
    }

    public ComAACErrorType getComAACErrorTypeByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException {
        return (ComAACErrorType)this.getByCode(ComAACErrorType.class, code);
    }
    
    public List getAllComAACRejectReasonTypes() throws UnknownLookupTypeException, UnknownLookupCodeException {
    	return this.findAll(ComAACRejectReasonType.class);
    }

    public ComAACRejectReasonType getComAACRejectReasonTypeByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException {
        return (ComAACRejectReasonType)this.getByCode(ComAACRejectReasonType.class, code);
    }
    
    public List getAllComLetterGeneratedTypes() throws UnknownLookupTypeException, UnknownLookupCodeException {
    	return this.findAll(ComLetterGeneratedType.class);
    }

    public ComLetterGeneratedType getComLetterGeneratedTypeByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException {
        return (ComLetterGeneratedType)this.getByCode(ComLetterGeneratedType.class, code);
    }
    
    public List getAllComLetterTypes() throws UnknownLookupTypeException, UnknownLookupCodeException {
    	return this.findAll(ComLetterType.class);
    }

    public ComLetterType getComLetterTypeByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException {
        return (ComLetterType)this.getByCode(ComLetterType.class, code);
    }
    
    public List getAllComMailingStatusTypes() throws UnknownLookupTypeException, UnknownLookupCodeException {
    	return this.findAll(ComMailingStatusType.class);
    }

    public List getAllComMailingTriggerTypes() throws UnknownLookupTypeException, UnknownLookupCodeException {
    	return this.findAll(ComMailingTriggerType.class);
    }

    public ComMailingStatusType getComMailingStatusTypeByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException {
        return (ComMailingStatusType)this.getByCode(ComMailingStatusType.class, code);
    }
    
    public ComMailingTriggerType getComMailingTriggerTypeByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException {
        return (ComMailingTriggerType)this.getByCode(ComMailingTriggerType.class, code);
    }
    
    public List getAllWkfCaseActivityTypes() throws UnknownLookupTypeException, UnknownLookupCodeException {
    	return this.findAll(WkfCaseActivityType.class);
    }

    public WkfCaseActivityType getWkfCaseActivityTypeByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException {
        return (WkfCaseActivityType)this.getByCode(WkfCaseActivityType.class, code);
    }
 
    public List getAllWkfCaseRequestTypes() throws UnknownLookupTypeException, UnknownLookupCodeException {
    	return this.findAll(WkfCaseRequestType.class);
    }

    public WkfCaseRequestType getWkfCaseRequestTypeByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException {
        return (WkfCaseRequestType)this.getByCode(WkfCaseRequestType.class, code);
    }
    
    public List getAllWkfCaseStatusTypes() throws UnknownLookupTypeException, UnknownLookupCodeException {
    	return this.findAll(WkfCaseStatusType.class);
    }

    public WkfCaseStatusType getWkfCaseStatusTypeByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException {
        return (WkfCaseStatusType)this.getByCode(WkfCaseStatusType.class, code);
    }

    public List getAllWkfCaseTypes() throws UnknownLookupTypeException, UnknownLookupCodeException {
    	return this.findAll(WkfCaseType.class);
    }

    public WkfCaseType getWkfCaseTypeByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException {
        return (WkfCaseType)this.getByCode(WkfCaseType.class, code);
    }
    
    public List getAllWkfIssueTypes() throws UnknownLookupTypeException, UnknownLookupCodeException {
    	return this.findAll(WkfIssueType.class);
    }

    public WkfIssueType getWkfIssueTypeByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException {
        return (WkfIssueType)this.getByCode(WkfIssueType.class, code);
    }
    
    public List getAllAckTypes() throws UnknownLookupTypeException {
    	return this.findAll(AckType.class);
    }

    public AckType getAckTypeByCode(AckType.Code code) throws UnknownLookupTypeException, UnknownLookupCodeException {
        // A null AckType.Code throws NullPointerException before any lookup.
        return (AckType)this.getByCode(AckType.class, code);
    }
    
	@SuppressWarnings("unchecked")
    public List getGMTThreshold(Integer year, String countyCode) throws ServiceException {
    	// Validate.notNull throws IllegalArgumentException with this message, before any query
    	// runs.
    	Validate.notNull(year, "GMT Year can not be null.");
    	Validate.notNull(countyCode, "County Code can not be null.");
		List result = null;
		try
		{
			String[] paramNames = {"year", "countyCode" };
			Object[] paramValues = {year, countyCode};
			result = getGenericDAO().findByNamedQueryAndNamedParam("gmtThreshold_getByYearAndFipsCode", paramNames, paramValues);

			// Unlike the three-argument overload, the DAO result is returned as is, so a caller
			// can get null as well as an empty list.
			return result;
		}
		catch (DAOException ex)
		{
			throw new ServiceException("Error finding GMT Threshold information from the database.",ex);
    	}
	}
   
	@SuppressWarnings("unchecked")
    public List getGMTThreshold(Integer year, String countyCode, String msaCode) throws ServiceException {
    	Validate.notNull(year, "GMT Year can not be null.");
    	Validate.notNull(countyCode, "County Code can not be null.");
    	Validate.notNull(msaCode, "MSA Code can not be null.");
		List result = null;
		try
		{
			// Names and values are paired by position, so the two arrays must keep the same length
			// and order.
			String[] paramNames = {"year", "countyCode", "msaCode" };
			Object[] paramValues = {year, countyCode, msaCode};
			result = getGenericDAO().findByNamedQueryAndNamedParam("gmtThreshold_getByYearFipsAndMSACode", paramNames, paramValues);

			// When no threshold row matches the exact MSA code, the same query runs again with the
			// default MSA code. If that also finds nothing, the two-argument overload looks up by
			// year and county alone. Each step runs only when the one before it returned null or
			// an empty list.
			if (result == null || result.size() == 0) {
				Object[] defParamValues = {year, countyCode, "9999"};	// Default MSA Code
				result = getGenericDAO().findByNamedQueryAndNamedParam("gmtThreshold_getByYearFipsAndMSACode", paramNames, defParamValues);
				
				if (result == null || result.size() == 0) {
					// The two-argument overload may return null. The final return below turns that
					// into an empty list.
					result = getGMTThreshold(year, countyCode);
				}
			}
		}
		catch (DAOException ex)
		{
			throw new ServiceException("Error finding GMT Threshold information from the database.",ex);
    	}
		// This overload never returns null. An empty list means nothing matched at any of the
		// three levels.
		return result == null ? new ArrayList() : result;
	}

	/**
	 * @param zipCode
	 * @return String - the fipsCode
	 * @throws ServiceException
	 */
	public String getFipsCode(String zipCode) throws ServiceException {
    	// A null zip code throws IllegalArgumentException before the query. An empty string is not
    	// rejected and goes to the query as is.
    	Validate.notNull(zipCode, "ZipCode can not be null.");
		List result = null;
		try
		{
			String[] paramNames = {"code" };
			Object[] paramValues = {zipCode};
			result = getGenericDAO().findByNamedQueryAndNamedParam("zipCodeQuery_getFipsCode", paramNames, paramValues);
		}
		catch (DAOException ex)
		{
			throw new ServiceException("Error finding ZipCode information from the database.",ex);
    	}
		// Only the first row is used, and any further rows are ignored. Null is returned when the
		// zip code has no row; the result is cast to String.
		return (result == null || result.size() == 0) ? null : (String) result.get(0);
	}

	/**
	 * @param zipCode
	 * @return String - the msaCode
	 * @throws ServiceException
	 */
	public String getMsaCode(String zipCode) throws ServiceException {
    	Validate.notNull(zipCode, "ZipCode can not be null.");
		List result = null;
		try
		{
			String[] paramNames = {"code" };
			Object[] paramValues = {zipCode};
			result = getGenericDAO().findByNamedQueryAndNamedParam("msaCodeQuery_GetMsaCodeByZipCode", paramNames, paramValues);
		}
		catch (DAOException ex)
		{
			throw new ServiceException("Error finding MsaCode information from the database.",ex);
    	}
		// Only the first row is used, and any further rows are ignored. Null is returned when the
		// zip code has no row.
		return (result == null || result.size() == 0) ? null : (String) result.get(0);
	}

	public IncomeThreshold getIncomeThreshold(Integer year) throws ServiceException {
    	Validate.notNull(year, "Year can not be null.");
		List result = null;
		try
		{
			// This is the single-parameter form, with one name and one value instead of arrays.
			result = getGenericDAO().findByNamedQueryAndNamedParam("incomeThreshold_getByYear", "year", year);
		}
		catch (DAOException ex)
		{
			throw new ServiceException("Error finding Income Threshold information from the database.",ex);
    	}
		// Only the first row for the year is returned, and null is returned when there is none.
		return (result == null || result.size() == 0) ? null : (IncomeThreshold) result.get(0);
	}

	@SuppressWarnings("unchecked")
    public List getAllIncomeThresholds() throws ServiceException {
		List result = null;
		try
		{
			result = getGenericDAO().find("incomeThreshold_getAll");
		}
		catch (DAOException ex)
		{
			throw new ServiceException("Error loading Income Threshold information from the database.",ex);
    	}
		// A null DAO result becomes an empty list, so this method never returns null.
		return result == null ? new ArrayList() : result;
	}

	/**
     * @return 		returns a list of all system parameter types
     * @throws UnknownLookupTypeException
     * @throws UnknownLookupCodeException
     */
    @SuppressWarnings("unchecked")
	public List getAllSystemParameterTypes() throws UnknownLookupTypeException, UnknownLookupCodeException {
    	return this.findAll(SystemParameterType.class);
    }

    /** get system parameter types by code
	 * @param  		code
	 * @return 		returns a specific system parameter type by code 
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
	 */
    public SystemParameterType getSystemParameterTypeByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException {
        return (SystemParameterType)this.getByCode(SystemParameterType.class, code);
    }

	/**
     * @return 		returns a list of all system parameter units 
     * @throws UnknownLookupTypeException
     * @throws UnknownLookupCodeException
     */
    @SuppressWarnings("unchecked")
	public List getAllSystemParameterUnits() throws UnknownLookupTypeException, UnknownLookupCodeException {
    	return this.findAll(SystemParameterUnit.class);
    }

    /** get system paramter units by code
	 * @param 		code
	 * @return 		returns a specific system parameter unit by code
	 * @throws 	UnknownLookupTypeException 
	 * @throws 	UnknownLookupCodeException 
	 */
    public SystemParameterUnit getSystemParameterUnitByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException {
        return (SystemParameterUnit)this.getByCode(SystemParameterUnit.class, code);
    }

	/**
     * @return 		returns a list of all capabilities
     * @throws UnknownLookupTypeException
     * @throws UnknownLookupCodeException
     */
    @SuppressWarnings("unchecked")
	public List getAllCapabilities() throws UnknownLookupTypeException, UnknownLookupCodeException {
    	return this.findAll(Capability.class);
    }

    /** get capabilities by code
	 * @param  		code
	 * @return 		returns a specific capability by code
	 * @throws 		UnknownLookupTypeException 
	 * @throws 		UnknownLookupCodeException 
	 */
    public Capability getCapabilityByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException {
        // Casting through Object lets this compile whatever the declared relation between
        // Capability and AbstractLookup. At run time the DAO result must still be a Capability, or
        // the cast throws ClassCastException.
        return (Capability)(Object)this.getByCode(Capability.class, code);
    }

	/**
     * @return 		returns a list of all functional groups
     * @throws UnknownLookupTypeException
     * @throws UnknownLookupCodeException
     */
    @SuppressWarnings("unchecked")
	public List getAllFunctionalGroups() throws UnknownLookupTypeException, UnknownLookupCodeException {
    	return this.findAll(FunctionalGroup.class);
    }

    /** get functional groups by code
	 * @param  		code
	 * @return 		returns a specific functional group by code
	 * @throws 		UnknownLookupTypeException 
	 * @throws 		UnknownLookupCodeException 
	 */
    public FunctionalGroup getFunctionalGroupByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException {
        return (FunctionalGroup)this.getByCode(FunctionalGroup.class, code);
    }

	@SuppressWarnings("unchecked")
    public List getAllReportDivisions() throws UnknownLookupTypeException, UnknownLookupCodeException {
		return this.findAll(ReportDivision.class);
	}
	
	@SuppressWarnings("unchecked")
    public List getAllReportExportedTypes() throws UnknownLookupTypeException, UnknownLookupCodeException {
		return this.findAll(ReportExportedType.class);
	}
	
	@SuppressWarnings("unchecked")
    public List getAllReportFormats() throws UnknownLookupTypeException, UnknownLookupCodeException {
		return this.findAll(ReportFormat.class);
	}
	
	@SuppressWarnings("unchecked")
    public List getAllStandardReports() throws UnknownLookupTypeException, UnknownLookupCodeException {
		return this.findAll(StandardReport.class);
	}

	
    /**
     * ReportDivision, ReportSortBy, ReportType and the other report lookups below each need their
     * own daoMap entry.
     */
    public ReportDivision getReportDivisionByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException {
        return (ReportDivision)this.getByCode(ReportDivision.class, code);
    }

    public ReportSortBy getReportSortByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException {
        return (ReportSortBy)this.getByCode(ReportSortBy.class, code);
    }
    
    public ReportExportedType getReportExportedTypeByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException {
        // As with Capability, the cast goes through Object, and the DAO must actually return a
        // ReportExportedType.
        return (ReportExportedType)(Object)this.getByCode(ReportExportedType.class, code);
    }
    
    public ReportFormat getReportFormatByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException {
        return (ReportFormat)this.getByCode(ReportFormat.class, code);
    }
    
    public StandardReport getStandardReportByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException {
        // As with Capability, the cast goes through Object, and the DAO must actually return a
        // StandardReport.
        return (StandardReport)(Object)this.getByCode(StandardReport.class, code);
    }
    
    public ReportType getReportTypeByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException {
        return (ReportType)this.getByCode(ReportType.class, code);
    }

    public ReportPeriodType getReportPeriodTypeByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException {
        return (ReportPeriodType)this.getByCode(ReportPeriodType.class, code);
    }
	
	@SuppressWarnings("unchecked")
    public List getAllReportPeriodTypes() throws UnknownLookupTypeException, UnknownLookupCodeException {
		return this.findAll(ReportPeriodType.class);
	}
	
    public ReportEEDWeeklyType getReportEEDWeeklyTypeByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException {
        return (ReportEEDWeeklyType)this.getByCode(ReportEEDWeeklyType.class, code);
    }
	
	@SuppressWarnings("unchecked")
    public List getAllReportEEDWeeklyTypes() throws UnknownLookupTypeException, UnknownLookupCodeException {
		return this.findAll(ReportEEDWeeklyType.class);
	}
	
    /**
     * @return		Returns the quarter by code.
     * @throws UnknownLookupTypeException
     * @throws UnknownLookupCodeException
     */
	public Quarter getQuarterByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException {
    	return (Quarter)this.getByCode(Quarter.class, code);
	}

	/**
     * @return		Returns the Quarters.
     * @throws UnknownLookupTypeException
     * @throws UnknownLookupCodeException
     */
	@SuppressWarnings("unchecked")
    public List getAllQuarters() throws UnknownLookupTypeException, UnknownLookupCodeException {
		return this.findAll(Quarter.class);
	}
    
	/**
     * @return		Returns the emergency response by code.
     * @throws UnknownLookupTypeException
     * @throws UnknownLookupCodeException
     */
	public EmergencyResponse getEmergencyResponseByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException {
    	return (EmergencyResponse)this.getByCode(EmergencyResponse.class, code);
	}

	/**
     * @return		Returns the Emergency Responses.
     * @throws UnknownLookupTypeException
     * @throws UnknownLookupCodeException
     */
	@SuppressWarnings("unchecked")
	public List getAllEmergencyResponses() throws UnknownLookupTypeException, UnknownLookupCodeException {
		return this.findAll(EmergencyResponse.class);
	}	
    //---------- CCN Lookup ----------------------- 
    
    public CCNTransmissionStatusType getCCNTransmissionStatusTypeByCode(String code) 
    	throws UnknownLookupTypeException, UnknownLookupCodeException 
    {
        return (CCNTransmissionStatusType)this.getByCode(CCNTransmissionStatusType.class, code);
    }
    
    public VCAdminStatusType getVCAdminStatusTypeByCode(String code) 
    	throws UnknownLookupTypeException, UnknownLookupCodeException
    {
        return (VCAdminStatusType)this.getByCode(VCAdminStatusType.class, code);
    }
    
	@SuppressWarnings("unchecked")
    public List getAllCCNTransmissionStatusTypes() throws UnknownLookupTypeException, UnknownLookupCodeException {
		return this.findAll(CCNTransmissionStatusType.class);
	}
    
    public CCNTransmissionType getCCNTransmissionTypeByCode(String code) 
    	throws UnknownLookupTypeException, UnknownLookupCodeException
    {
        return (CCNTransmissionType)this.getByCode(CCNTransmissionType.class, code);
    }
    
	@SuppressWarnings("unchecked")
    public List getAllCCNTransmissionTypes() throws UnknownLookupTypeException, UnknownLookupCodeException {
		return this.findAll(CCNTransmissionType.class);
	}

    /**
     * The method name says CCNContractor, but the lookup class and daoMap key are
     * CCNContractorLookup.
     */
    public CCNContractorLookup getCCNContractorByCode(String code) 
    	throws UnknownLookupTypeException, UnknownLookupCodeException
    {
        return (CCNContractorLookup)this.getByCode(CCNContractorLookup.class, code);
    }

	@SuppressWarnings("unchecked")
    public List getAllCCNContractors() throws UnknownLookupTypeException, UnknownLookupCodeException {
		return this.findAll(CCNContractorLookup.class);
	}

    public BenefitType getBenefitTypeByCode(String code) 
    	throws UnknownLookupTypeException, UnknownLookupCodeException
    {
        return (BenefitType)this.getByCode(BenefitType.class, code);
    }
   
	@SuppressWarnings("unchecked")
	public List getAllBenefitTypes() throws UnknownLookupTypeException, UnknownLookupCodeException 
	{
		return this.findAll(BenefitType.class);
	}
	
	 public EthnicityType getEthnicityTypeByCode(String code) 
		throws UnknownLookupTypeException, UnknownLookupCodeException
	{
		return (EthnicityType)this.getByCode(EthnicityType.class, code);
	}
		
	@SuppressWarnings("unchecked")
	public List getAllEthnicityTypes() throws UnknownLookupTypeException, UnknownLookupCodeException 
	{
		return this.findAll(EthnicityType.class);
	}

	 public RaceType getRaceTypeByCode(String code) 
		throws UnknownLookupTypeException, UnknownLookupCodeException
	{
		return (RaceType)this.getByCode(RaceType.class, code);
	}
		
	@SuppressWarnings("unchecked")
	public List getAllRaceTypes() throws UnknownLookupTypeException, UnknownLookupCodeException 
	{
		return this.findAll(RaceType.class);
	}
	
	public SpinalCordInjuryType getSpinalCordInjuryTypeByCode(String code) 
		throws UnknownLookupTypeException, UnknownLookupCodeException
	{
		return (SpinalCordInjuryType)this.getByCode(SpinalCordInjuryType.class, code);
	}
		
	@SuppressWarnings("unchecked")
	public List getAllSpinalCordInjuryTypes() throws UnknownLookupTypeException, UnknownLookupCodeException 
	{
		return this.findAll(SpinalCordInjuryType.class);
	}
	
	@SuppressWarnings("unchecked")
	public List getAllMHDataSources() throws UnknownLookupTypeException, UnknownLookupCodeException 
	{
		return this.findAll(MHDataSource.class);
	}
	@SuppressWarnings("unchecked")
	public List getAllMHDocumentTypes() throws UnknownLookupTypeException, UnknownLookupCodeException 
	{
		return this.findAll(MHDocumentType.class);
	}

	@SuppressWarnings("unchecked")
	public List getAllMilitaryServiceQueryStatuses() throws UnknownLookupTypeException, UnknownLookupCodeException 
	{
		return this.findAll(MilitaryServiceQueryStatus.class);
	}

	@SuppressWarnings("unchecked")
	public List getAllNamedContingencys() throws UnknownLookupTypeException, UnknownLookupCodeException 
	{
		return this.findAll(NamedContingency.class);
	}

	@SuppressWarnings("unchecked")
	public List getAllSpecialOperations() throws UnknownLookupTypeException, UnknownLookupCodeException 
	{
		return this.findAll(SpecialOperation.class);
	}

	@SuppressWarnings("unchecked")
	public List getAllTerminationReasons() throws UnknownLookupTypeException, UnknownLookupCodeException 
	{
		return this.findAll(TerminationReason.class);
	}
	
	@SuppressWarnings("unchecked")
	public List getAllCombatServiceSources() throws UnknownLookupTypeException, UnknownLookupCodeException 
	{
		return this.findAll(CombatServiceSource.class);
	}
	
	public CombatServiceSource getCombatServiceSourceByCode(String code) 
		throws UnknownLookupTypeException, UnknownLookupCodeException
	{
		return (CombatServiceSource)this.getByCode(CombatServiceSource.class, code);
	}
	
	public MHDataSource getMHDataSourceByCode(String code) 
		throws UnknownLookupTypeException, UnknownLookupCodeException
	{
		return (MHDataSource)this.getByCode(MHDataSource.class, code);
	}

	public MHDocumentType getMHDocumentTypeByCode(String code) 
		throws UnknownLookupTypeException, UnknownLookupCodeException
	{
		return (MHDocumentType)this.getByCode(MHDocumentType.class, code);
	}
	
	public MilitaryServiceQueryStatus getMilitaryServiceQueryStatusByCode(String code) 
		throws UnknownLookupTypeException, UnknownLookupCodeException
	{
		return (MilitaryServiceQueryStatus)this.getByCode(MilitaryServiceQueryStatus.class, code);
	}
	
	public NamedContingency getNamedContingencyByCode(String code) 
		throws UnknownLookupTypeException, UnknownLookupCodeException
	{
		return (NamedContingency)this.getByCode(NamedContingency.class, code);
	}
	
	public SpecialOperation getSpecialOperationByCode(String code) 
		throws UnknownLookupTypeException, UnknownLookupCodeException
	{
		return (SpecialOperation)this.getByCode(SpecialOperation.class, code);
	}
	
	public TerminationReason getTerminationReasonByCode(String code) 
		throws UnknownLookupTypeException, UnknownLookupCodeException
	{
		return (TerminationReason)this.getByCode(TerminationReason.class, code);
	}
	
	public CollectionMethod getCollectionMethodByCode(String code) 
		throws UnknownLookupTypeException, UnknownLookupCodeException
	{
		return (CollectionMethod)this.getByCode(CollectionMethod.class, code);
	}

	@SuppressWarnings("unchecked")
	public List getAllCollectionMethods() throws UnknownLookupTypeException, UnknownLookupCodeException {
		return this.findAll(CollectionMethod.class);
	}
	
	public EEServiceGroup getEEServiceGroupByCode(String code) 
		throws UnknownLookupTypeException, UnknownLookupCodeException 
	{
		return (EEServiceGroup)this.getByCode(EEServiceGroup.class, code);
	}
	
	public EEServiceField getEEServiceFieldByCode(String code) 
		throws UnknownLookupTypeException, UnknownLookupCodeException 
	{
		return (EEServiceField)this.getByCode(EEServiceField.class, code);
	}

    /**
     * The method name says PensionReason, but the lookup class and daoMap key are
     * PensionReasonCode.
     */
    public PensionReasonCode getPensionReasonByCode(String code) 
    	throws UnknownLookupTypeException, UnknownLookupCodeException {
        return (PensionReasonCode)this.getByCode(PensionReasonCode.class, code);
    }
    
    public SeedStatus getSeedStatusByCode(String code) 
    	throws UnknownLookupTypeException, UnknownLookupCodeException {
        return (SeedStatus)this.getByCode(SeedStatus.class, code);
    }

	@SuppressWarnings("unchecked")
	public List getAllSourceDesignations() throws UnknownLookupTypeException, UnknownLookupCodeException {
		return this.findAll(SourceDesignation.class);
	}

	public SourceDesignation getSourceDesignationByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException {
        return (SourceDesignation)this.getByCode(SourceDesignation.class, code);
    }
    
	public TeamPurpose getTeamPurposeByCode(String code) 
		throws UnknownLookupTypeException, UnknownLookupCodeException {
		return (TeamPurpose)this.getByCode(TeamPurpose.class, code);
	}
	
	public ApplicationMethod getApplicationMethodByCode(String code) 
    	throws UnknownLookupTypeException, UnknownLookupCodeException {
        return (ApplicationMethod)this.getByCode(ApplicationMethod.class, code);
    }

	public ApplicationStatus getApplicationStatusByCode(String code) 
    	throws UnknownLookupTypeException, UnknownLookupCodeException {
        return (ApplicationStatus)this.getByCode(ApplicationStatus.class, code);
    }
	
	@SuppressWarnings("unchecked")
	public List getAllHandBookBatchRequestStatus() throws UnknownLookupTypeException, UnknownLookupCodeException 
	{
		// The batch request status list is backed by HandBookRequestStatusType, the same class as
		// getHandBookRequestStatusTypeByCode.
		return this.findAll(HandBookRequestStatusType.class);
	}
	
	public HandBookRequestStatusType getHandBookRequestStatusTypeByCode(String code) 
    	throws UnknownLookupTypeException, UnknownLookupCodeException {
        return (HandBookRequestStatusType)this.getByCode(HandBookRequestStatusType.class, code);
    }
	
	public HandBookMailStatusType getHandBookMailingStatusTypeByCode(String code) 
	throws UnknownLookupTypeException, UnknownLookupCodeException 
	{
		return (HandBookMailStatusType)this.getByCode(HandBookMailStatusType.class, code);
	}

	@SuppressWarnings("unchecked")
	public List getAllDeliveryPreferenceTypes() throws UnknownLookupTypeException, UnknownLookupCodeException 
	{
		return this.findAll(DeliveryPreferenceType.class);
	}
	
	@SuppressWarnings("unchecked")
	public List getAllDeliveryPreferenceSourceOfChangeTypes() throws UnknownLookupTypeException, UnknownLookupCodeException 
	{
		return this.findAll(DeliveryPreferenceSourceOfChange.class);
	}
	
	public DeliveryPreferenceType getDeliveryPreferenceTypeByCode(String code) 
	throws UnknownLookupTypeException, UnknownLookupCodeException 
	{
		return (DeliveryPreferenceType)this.getByCode(DeliveryPreferenceType.class, code);
	}
	
	public DeliveryPreferenceSourceOfChange getDeliveryPreferenceSourceOfChangeByCode(String code) 
	throws UnknownLookupTypeException, UnknownLookupCodeException 
	{
		return (DeliveryPreferenceSourceOfChange)this.getByCode(DeliveryPreferenceSourceOfChange.class, code);
	}
	
	@SuppressWarnings("unchecked")
	public List getAllAuthenticationLevels() throws UnknownLookupTypeException, UnknownLookupCodeException {
		return this.findAll(AuthenticationLevel.class);
	}

	@SuppressWarnings("unchecked")
	public List getAllVOAApplicationStatuses() throws UnknownLookupTypeException, UnknownLookupCodeException {
		// The VOA status list is loaded through the DNSApplicationStatus entry, the same one used
		// by getVOAApplicationStatusByCode.
		return this.findAll(DNSApplicationStatus.class);
	}

	@SuppressWarnings("unchecked")
	public List getAllVOAFormTypes() throws UnknownLookupTypeException, UnknownLookupCodeException {
		// The VOA form list is loaded through the DNSFormType entry, the same one used by
		// getVOAFormTypeByCode.
		return this.findAll(DNSFormType.class);
	}
	
	public AuthenticationLevel getAuthenticationLevelByCode(String code) 
    	throws UnknownLookupTypeException, UnknownLookupCodeException 
    {
        return (AuthenticationLevel)this.getByCode(AuthenticationLevel.class, code);
    }

	public VOAApplicationStatus getVOAApplicationStatusByCode(String code) 
    	throws UnknownLookupTypeException, UnknownLookupCodeException 
    {
        // The lookup and cast use DNSApplicationStatus, so the daoMap entry is keyed by that class
        // name. The return compiles only because DNSApplicationStatus is assignable to
        // VOAApplicationStatus.
        return (DNSApplicationStatus)this.getByCode(DNSApplicationStatus.class, code);
    }

	public VOAFormType getVOAFormTypeByCode(String code) 
    	throws UnknownLookupTypeException, UnknownLookupCodeException 
    {
        // The lookup and cast use DNSFormType, so the daoMap entry is keyed by that class name.
        // The return compiles only because DNSFormType is assignable to VOAFormType.
        return (DNSFormType)this.getByCode(DNSFormType.class, code);
    }

	@SuppressWarnings("unchecked")
	public List getAllEligibilityDocTypes() throws UnknownLookupTypeException, UnknownLookupCodeException {
		return this.findAll(EligibilityDocType.class);
	}

	public EligibilityDocType getEligibilityDocTypeByCode(String code) 
    	throws UnknownLookupTypeException, UnknownLookupCodeException 
    {
        return (EligibilityDocType)this.getByCode(EligibilityDocType.class, code);
    }
	
	@SuppressWarnings("unchecked")
	public List getAllVeteranIdentifierTypes() throws UnknownLookupTypeException, UnknownLookupCodeException {
		return this.findAll(VeteranIdentifierType.class);
	}

	public VeteranIdentifierType getVeteranIdentifierTypeByCode(String code) 
		throws UnknownLookupTypeException, UnknownLookupCodeException 
	{
	    return (VeteranIdentifierType)this.getByCode(VeteranIdentifierType.class, code);
	}
	
	@SuppressWarnings("unchecked")
	public List getAllDataChangeSources() throws UnknownLookupTypeException, UnknownLookupCodeException {
		return this.findAll(DataChangeSource.class);
	}
	
	public DataChangeSource getDataChangeSourceByCode(String code) 
		throws UnknownLookupTypeException, UnknownLookupCodeException 
	{
	    return (DataChangeSource)this.getByCode(DataChangeSource.class, code);
	}
	
	@SuppressWarnings("unchecked")
	public List getAllHealthBenefitPlanTypes() throws UnknownLookupTypeException, UnknownLookupCodeException {
		return this.findAll(HealthBenefitPlanType.class);
	}
	
	public HealthBenefitPlanType getHealthBenefitPlanTypeByCode(String code) 
		throws UnknownLookupTypeException, UnknownLookupCodeException 
	{
	    return (HealthBenefitPlanType)this.getByCode(HealthBenefitPlanType.class, code);
	}
	
	@SuppressWarnings("unchecked")
	public List getAllDescriptorTypes() throws UnknownLookupTypeException, UnknownLookupCodeException {
		return this.findAll(DescriptorType.class);
	}
	
	public DescriptorType getDescriptorTypeByCode(String code) 
		throws UnknownLookupTypeException, UnknownLookupCodeException 
	{
	    return (DescriptorType)this.getByCode(DescriptorType.class, code);
	}	
	
	@SuppressWarnings("unchecked")
	public List getAllLanguages() throws UnknownLookupTypeException, UnknownLookupCodeException {
		return this.findAll(Language.class);
	}
	
	public Language getLanguageByCode(String code) 
		throws UnknownLookupTypeException, UnknownLookupCodeException 
	{
	    return (Language)this.getByCode(Language.class, code);
	}	
	
	@SuppressWarnings("unchecked")
	public List getAllHealthBenefitPlanCategories() throws UnknownLookupTypeException, UnknownLookupCodeException {
		return this.findAll(HealthBenefitPlanCategory.class);
	}
	
	public HealthBenefitPlanCategory getHealthBenefitPlanCategoryByCode(String code) 
		throws UnknownLookupTypeException, UnknownLookupCodeException 
	{
	    return (HealthBenefitPlanCategory)this.getByCode(HealthBenefitPlanCategory.class, code);
	}
	
	public CampLejeuneVerificationType getCampLejeuneVerificationTypeByCode(String code) 
		throws UnknownLookupTypeException, UnknownLookupCodeException 
	{
	    return (CampLejeuneVerificationType)this.getByCode(CampLejeuneVerificationType.class, code);
	}
	
	public CampLejeuneChangeSource getCampLejeuneChangeSourceByCode(String code) 
		throws UnknownLookupTypeException, UnknownLookupCodeException 
	{
	    return (CampLejeuneChangeSource)this.getByCode(CampLejeuneChangeSource.class, code);
	}
	
    /**
     * @return 		returns a list of all confidential address category types
     * @throws UnknownLookupTypeException
     * @throws UnknownLookupCodeException
     */
    @SuppressWarnings("unchecked")
	public List getAllConfAddressCategories() throws UnknownLookupTypeException, UnknownLookupCodeException {
    	try
		{
    	    // The DAO is looked up under the DAO's own class name, not a lookup model class. So
    	    // daoMap must hold an entry keyed by the fully qualified name of
    	    // ConfidentialAddressCategoryTypeDAO. That entry must be both a LookupsDAO and a
    	    // ConfidentialAddressCategoryTypeDAO, or one of the two casts throws
    	    // ClassCastException.
    	    ConfidentialAddressCategoryTypeDAO confidentialAddressCategoryTypeDAO = (ConfidentialAddressCategoryTypeDAO)this.getDAO(ConfidentialAddressCategoryTypeDAO.class);
    	    return confidentialAddressCategoryTypeDAO.getAllConfidentialAddressCategoryTypes();
		}
		catch (DAOException e)
		{
			throw new RuntimeException(e);
		}    	
    }
    
	public FutureDischargeSourceType getFutureDischargeSourceTypeByCode(String code) 
	throws UnknownLookupTypeException, UnknownLookupCodeException 
	{
	    return (FutureDischargeSourceType)this.getByCode(FutureDischargeSourceType.class, code);
	}
	
	@SuppressWarnings("unchecked")
	public List getAllFutureDischargeSourceTypes() throws UnknownLookupTypeException, UnknownLookupCodeException {
		return this.findAll(FutureDischargeSourceType.class);
	}
	
	@SuppressWarnings("unchecked")
	public List getAllCassCertifiedTypes() throws UnknownLookupTypeException, UnknownLookupCodeException {
		return this.findAll(CassCertifiedType.class);
	}
	
	public CassCertifiedType getCassCertifiedTypeByCode(String code) 
	throws UnknownLookupTypeException, UnknownLookupCodeException 
	{
		return (CassCertifiedType)this.getByCode(CassCertifiedType.class, code);
	}
	
	@SuppressWarnings("unchecked")
	public List getAllVceStatusTypes() throws UnknownLookupTypeException, UnknownLookupCodeException {
		return this.findAll(VceStatusType.class);
	}
	
	public List getAllLookupTables() throws UnknownLookupTypeException, UnknownLookupCodeException, DAOException {
		// These raw SQL methods go through genericDAO, not daoMap. They let DAOException reach the
		// caller instead of wrapping it in RuntimeException.
		String queryString = "SELECT table_name FROM ALL_SDS_LOOKUP_TYPE ";
		return genericDAO.executeSQLQuery(queryString);
	}
	
	public List getLookupTableDetailByTableName(String tableName, int pageNumber, int pageSize) throws UnknownLookupTypeException, UnknownLookupCodeException, DAOException {
		// Every column of the table is selected. pageNumber and pageSize are handed to the DAO to
		// limit the rows.
		String queryString = "SELECT * FROM " + sanitizeTableName(tableName);
		return genericDAO.executeSQLQuery(queryString, pageNumber, pageSize);
	}	
	
	public List getLookupColumnDetailByTableName(String tableName) throws UnknownLookupTypeException, UnknownLookupCodeException, DAOException {
		// The cleaned name sits inside a quoted literal, and quotes are stripped from it, so it
		// cannot close the literal. The comparison with table_name is exact, so the name must be
		// in the case the data dictionary stores it. A name with a schema prefix and a dot will
		// not match a table_name value.
		String queryString = "select column_name , data_type  from  ALL_TAB_COLUMNS   WHERE table_name = '"+ sanitizeTableName(tableName) + "' order by COLUMN_ID" ;
		return genericDAO.executeSQLQuery(queryString);
	}	
	
	public BigDecimal getLookupTableRecordCount(String tableName) throws UnknownLookupTypeException, UnknownLookupCodeException, DAOException {
		// The row count is divided by 10000 and truncated, so the result is in whole units of ten
		// thousand rows. For example, 25,000 rows give 2, 10,000 give 1, and 9,999 give 0, so any
		// table under 10,000 rows reports 0.
		String queryString = "select TRUNC(count(*)/10000) from " + sanitizeTableName(tableName); 
		Iterator iter = genericDAO.executeSQLQuery(queryString).iterator();
		// The single value of the first row is cast to BigDecimal. Null is returned only when the
		// query gives back no row.
		BigDecimal lookuptablerecordcnt = (iter.hasNext() ? (BigDecimal)iter.next():null);	
	    
		return lookuptablerecordcnt;
	}			
	
	/**
	 * Table names cannot be bound as query parameters, so only characters
	 * valid in an unquoted SQL identifier are kept.
	 */
	private static String sanitizeTableName(String tableName) {
		// For example, "MY_TABLE" and "SCHEMA.MY_TABLE" come back unchanged, while "MY TABLE;"
		// becomes "MYTABLE". Spaces, quotes, semicolons and dashes are all dropped, so the result
		// can be shorter than the input or even empty. A null name stays null.
		return tableName == null ? null : tableName.replaceAll("[^A-Za-z0-9_$#.]", "");
	}
	
	public List getAllSupportingDocTypes() throws UnknownLookupTypeException, UnknownLookupCodeException {
		return this.findAll(SupportingDocType.class);
	}
	
	public SupportingDocType getSupportingDocTypeByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException {
	    return (SupportingDocType)this.getByCode(SupportingDocType.class, code);
	}

	/**
	 * The method name says PayPlan, but the lookup class and daoMap key are PayPlanType.
	 */
	public PayPlanType getPayPlanByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException {
	    return (PayPlanType)this.getByCode(PayPlanType.class, code);
	}
	
	public NarrativeReasonType getNarrativeReasonByCode(String code) 
	        throws UnknownLookupTypeException, UnknownLookupCodeException {
	    return (NarrativeReasonType) this.getByCode(NarrativeReasonType.class, code);
	        }
	
}
