/*
 * Declares the contract for reading coded reference values, plus a few related reference queries.
 * Callers can use the generic methods, which take the lookup's Class with a code, description or
 * name. Alternatively they can use the typed methods, which return a whole set as a raw List or
 * one entry as its concrete lookup type. Lookup misses are declared through
 * UnknownLookupTypeException and UnknownLookupCodeException. The threshold, site map, notification
 * and table inspection methods declare ServiceException, ClassNotFoundException or DAOException
 * instead or as well. The interface declares no fields, so whatever state answers these calls
 * lives in the implementing class.
 */
package gov.va.med.esr.service;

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
import gov.va.med.esr.common.model.lookup.VOAApplicationStatus;
import gov.va.med.esr.common.model.lookup.VOAFormType;
import gov.va.med.esr.common.model.lookup.VeteranIdentifierType;
import gov.va.med.esr.common.model.lookup.WkfCaseActivityType;
import gov.va.med.esr.common.model.lookup.WkfCaseRequestType;
import gov.va.med.esr.common.model.lookup.WkfCaseStatusType;
import gov.va.med.esr.common.model.lookup.WkfCaseType;
import gov.va.med.esr.common.model.lookup.WkfIssueType;
import gov.va.med.esr.common.model.lookup.ZipCode;
import gov.va.med.esr.common.model.lookup.ZipPlus4NoMatchReason;
import gov.va.med.esr.common.model.party.Address;
import gov.va.med.fw.model.lookup.AbstractCode;
import gov.va.med.fw.model.lookup.AbstractLookup;
import gov.va.med.fw.persistent.DAOException;
import gov.va.med.fw.report.ReportExportedType;
import gov.va.med.fw.service.ServiceException;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * Some methods carry explicit public abstract modifiers and others only public, but in an
 * interface both forms are implicitly public and abstract, so the difference has no effect. None
 * of the methods has a default body, so a concrete implementer must supply all of them.
 */
public interface LookupService 
{
	/**
	 * Enumerates a lookup set chosen by its Class object, for example Gender.class. The returned
	 * List is raw, so the compiler does not check element types and callers cast each entry
	 * themselves. It is the one generic method that declares no UnknownLookupCodeException, as it
	 * takes no code that could fail to match.
	 */
	public abstract List findAll(Class lookupClass) throws UnknownLookupTypeException;
	
	/**
	 * Single-entry form of the generic lookup. The result comes back as AbstractLookup and must be
	 * cast to the class that was passed in. It declares one exception for each of its two inputs:
	 * the class and the code string.
	 */
	public abstract AbstractLookup getByCode(Class lookupClass, String code)
		throws UnknownLookupTypeException, UnknownLookupCodeException;

	/**
	 * Same shape as the String getByCode but matches on description text instead of the code. It
	 * declares the same two exceptions, so callers can reuse one catch structure for both.
	 */
	public abstract AbstractLookup getByDescription(
		Class lookupClass, String description) 
		throws UnknownLookupTypeException, UnknownLookupCodeException;

	/**
	 * Third generic lookup key, the name. Its signature is identical in shape to getByDescription,
	 * and both parameters are Strings. A call that confuses the two compiles either way, so only
	 * the method name tells them apart.
	 */
	public abstract AbstractLookup getByName (
	    Class lookupClass, String name) 
	    throws UnknownLookupTypeException, UnknownLookupCodeException;

	/**
	 * Overload of the String getByCode that takes an AbstractCode. Both overloads share the Class
	 * first parameter, so a call with a bare null literal as the code is ambiguous and fails to
	 * compile. Such a call needs a cast to String or AbstractCode to pick one.
	 */
	public AbstractLookup getByCode(Class lookupClass, AbstractCode code)
		throws UnknownLookupTypeException, UnknownLookupCodeException;
	
	/**
	 * Typical typed pair: the getAll method returns a raw List and the by-code method returns the
	 * concrete AACIndicator. A caller that only needs one value can use the by-code method and
	 * skip the cast that list entries require.
	 */
	public List getAllAACIndicators() throws UnknownLookupTypeException, UnknownLookupCodeException;
	public AACIndicator getAACIndicatorByCode(String code)  throws UnknownLookupTypeException, UnknownLookupCodeException;
	
	/**
	 * Starts three parallel pairs for address, phone and email change sources. Each by-code method
	 * returns its own concrete type, so a PhoneSourceOfChange cannot be assigned where an
	 * AddressChangeSource is expected without a compile error.
	 */
	public List getAllAddressChangeSources() throws UnknownLookupTypeException, UnknownLookupCodeException;
    public AddressChangeSource getAddressChangeSourceByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;

    public List getAllPhoneSourcesOfChange() throws UnknownLookupTypeException, UnknownLookupCodeException;
    public PhoneSourceOfChange getPhoneSourceOfChangeByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;

    public List getAllEmailSourcesOfChange() throws UnknownLookupTypeException, UnknownLookupCodeException;
    public EmailSourceOfChange getEmailSourceOfChangeByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;

    public List getAllAckTypes() throws UnknownLookupTypeException, UnknownLookupCodeException;
    /**
     * Takes the nested AckType.Code type instead of a String. Callers therefore need an
     * AckType.Code value before calling, and a plain string code is rejected at compile time.
     */
    public AckType getAckTypeByCode(AckType.Code code) throws UnknownLookupTypeException, UnknownLookupCodeException;


	public List getAllAddressTypes() throws UnknownLookupTypeException, UnknownLookupCodeException;
    public AddressType getAddressTypeByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;

    public List getAllAffectedExtremitys() throws UnknownLookupTypeException, UnknownLookupCodeException;
    public AffectedExtremity getAffectedExtremityByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;

    public List getAllAlliedCountries() throws UnknownLookupTypeException, UnknownLookupCodeException;
    public AlliedCountry getAlliedCountryByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;

    public List getAllFederalAgencies() throws UnknownLookupTypeException, UnknownLookupCodeException;
    public FederalAgency getFederalAgencyByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;

    /**
     * FeeBasisProgram and FeeBasisTreatmentType are separate lookups with separate pairs and
     * unrelated return types. A result from one cannot be stored in a variable of the other.
     */
    public List getAllFeeBasisPrograms() throws UnknownLookupTypeException, UnknownLookupCodeException;
    public FeeBasisProgram getFeeBasisProgramByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;

    public List getAllFeeBasisTreatmentTypes() throws UnknownLookupTypeException, UnknownLookupCodeException;
    public FeeBasisTreatmentType getFeeBasisTreatmentTypeByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;




	/**
	 * Exposure-location lookup returning AgentOrangeExposureLocation by String code, with the same
	 * two declared exceptions as the neighbouring pairs.
	 */
	public List getAllAgentOrangeExposureLocations() throws UnknownLookupTypeException, UnknownLookupCodeException;
    public AgentOrangeExposureLocation getAgentOrangeExposureLocationByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;




	public List getAllAssetTypes() throws UnknownLookupTypeException, UnknownLookupCodeException;
    public AssetType getAssetTypeByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;


	public List getAllAssociationTypes() throws UnknownLookupTypeException, UnknownLookupCodeException;
    public AssociationType getAssociationTypeByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;

	public List getAllCDDeterminationMethods() throws UnknownLookupTypeException, UnknownLookupCodeException;
    /**
     * The method name spells Cd in mixed case, while the returned type is CDDeterminationMethod. A
     * text search for the upper-case prefix in method names will not find this method.
     */
    public CDDeterminationMethod getCdDeterminationMethodByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;

	/**
	 * Kept apart from the CancelDeclineReason pair that follows. The two by-code methods return
	 * unrelated types, so a not-processed reason and a cancel/decline reason are never
	 * interchangeable at compile time.
	 */
	public List getAllCancelDeclineNotProcessedReasons() throws UnknownLookupTypeException, UnknownLookupCodeException;
    public CancelDeclineNotProcessedReason getCancelDeclineNotProcessedReasonByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;

    public List getAllCancelDeclineReasons() throws UnknownLookupTypeException, UnknownLookupCodeException;
    public CancelDeclineReason getCancelDeclineReasonByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;

	/**
	 * Letter template types are declared here, apart from the other ComLetter lookups further
	 * down. Those cover generated types, letter types, and mailing status and trigger types.
	 */
	public List getAllComLetterTemplateTypes() throws UnknownLookupTypeException, UnknownLookupCodeException;
	public ComLetterTemplateType getComLetterTemplateTypeByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;





	public List getAllConditions() throws UnknownLookupTypeException, UnknownLookupCodeException;
    public Condition getConditionByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;




	public List getAllConflicts() throws UnknownLookupTypeException, UnknownLookupCodeException;
    /**
     * Named for conflicts but returns ConflictLocation. When tracing the ConflictLocation type,
     * this method and getAllConflicts are its typed entry points.
     */
    public ConflictLocation getConflictByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;




	public List getAllCountrys() throws UnknownLookupTypeException, UnknownLookupCodeException;
    public Country getCountryByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;
    /**
     * Shares the Country section but returns the separate MsdsCountry type. MsdsCountry has only
     * this by-code method here, so enumerating it goes through the generic findAll with
     * MsdsCountry.class.
     */
    public MsdsCountry getMsdsCountryByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;




	public List getAllCountys() throws UnknownLookupTypeException, UnknownLookupCodeException;
    public County getCountyByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;
    /**
     * Identifies a county by two Strings, a county name and a state code. Because both parameters
     * have the same type, a call with the arguments swapped still compiles, and argument order is
     * the only guard.
     */
    public County getCountyByCountyNameAndStateCode(String countyName, String stateCode) throws UnknownLookupTypeException, UnknownLookupCodeException;
    /**
     * Takes a whole Address from the party model instead of a key string. It declares the same two
     * lookup exceptions as the code-based county method, so callers can share handling between
     * them.
     */
    public County getCountyByAddress(Address address) throws UnknownLookupTypeException, UnknownLookupCodeException;




	public List getAllDataSources() throws UnknownLookupTypeException, UnknownLookupCodeException;
    public DataSource getDataSourceByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;

	/**
	 * DeathDataSource is a separate lookup from DataSource above and from MHDataSource and
	 * DataChangeSource declared later. Each of the four has its own getAll and by-code methods
	 * returning its own type.
	 */
	public List getAllDeathDataSources() throws UnknownLookupTypeException, UnknownLookupCodeException;
	public DeathDataSource getDeathDataSourceByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;


	public List getAllDecorationStatuss() throws UnknownLookupTypeException, UnknownLookupCodeException;
    /**
     * One of the lookups whose by-code method takes a String. An unmatched string is declared to
     * surface as UnknownLookupCodeException, not as a return value the signature marks as
     * optional.
     */
    public DecorationStatus getDecorationStatusByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;




	public List getAllDiagnosiss() throws UnknownLookupTypeException, UnknownLookupCodeException;
    public Diagnosis getDiagnosisByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;




	public List getAllDisabilitys() throws UnknownLookupTypeException, UnknownLookupCodeException;
    /**
     * Disability, like Diagnosis above and Procedure below, returns a distinct concrete type. A
     * code valid in one set is passed to a different method and checked against that method's
     * lookup type.
     */
    public Disability getDisabilityByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;




	public List getAllDischargeTypes() throws UnknownLookupTypeException, UnknownLookupCodeException;
    public DischargeType getDischargeTypeByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;


    public List getAllEgtSettingTypes() throws UnknownLookupTypeException, UnknownLookupCodeException;
	/**
	 * Uses Egt in mixed case in both method names, while the type is EGTSettingType. The related
	 * status pair further down keeps the upper-case EGT spelling, as in getAllEGTStatuss.
	 */
	public EGTSettingType getEgtSettingTypeByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;


	public List getAllEmailTypes() throws UnknownLookupTypeException, UnknownLookupCodeException;
    public EmailType getEmailTypeByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;




	public List getAllEligibilityStatuss() throws UnknownLookupTypeException, UnknownLookupCodeException;
    public EligibilityStatus getEligibilityStatusByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;

	public List getAllEligibilityStatusReasons() throws UnknownLookupTypeException, UnknownLookupCodeException;
    /**
     * Named for status reasons but returns EligibilityStatusPendVerfiReason.
     * getAllEligibilityStatusReasons above is the list side of this same type.
     */
    public EligibilityStatusPendVerfiReason getEligibilityStatusReasonByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;




	public List getAllEligibilityTypes() throws UnknownLookupTypeException, UnknownLookupCodeException;
    public EligibilityType getEligibilityTypeByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;

  	/**
  	 * Only a by-code method is declared for EligibilityFactor. To enumerate its values, a caller
  	 * uses findAll with EligibilityFactor.class, which is declared to throw
  	 * UnknownLookupTypeException for a class it does not handle.
  	 */
  	public EligibilityFactor getEligibilityFactorByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;
	
	
	public List getAllEligibilityVerificationSources() throws UnknownLookupTypeException, UnknownLookupCodeException;
    public EligibilityVerificationSource getEligibilityVerificationSourceByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;




	public List getAllEmploymentStatuss() throws UnknownLookupTypeException, UnknownLookupCodeException;
    public EmploymentStatus getEmploymentStatusByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;




	public List getAllEnrollmentCategorys() throws UnknownLookupTypeException, UnknownLookupCodeException;
    public EnrollmentCategory getEnrollmentCategoryByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;

	/**
	 * Sits in the enrollment category section, but returns CloseApplicationReason and has no typed
	 * list method. The generic findAll is the way to obtain all close-application reasons.
	 */
	public CloseApplicationReason getCloseApplicationReasonByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;




	public List getAllEnrollmentOverrideReasons() throws UnknownLookupTypeException, UnknownLookupCodeException;
	public EnrollmentOverrideReason getEnrollmentOverrideReasonByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;
		



	public List getAllEnrollmentPriorityGroups() throws UnknownLookupTypeException, UnknownLookupCodeException;
    /**
     * Priority groups and priority subgroups are separate lookups.
     * getEnrollmentPrioritySubGroupByCode returns EnrollmentPrioritySubGroup, which is not
     * assignable to EnrollmentPriorityGroup.
     */
    public EnrollmentPriorityGroup getEnrollmentPriorityGroupByCode(String code)  throws UnknownLookupTypeException, UnknownLookupCodeException;

	

	public List getAllEnrollmentPrioritySubGroups() throws UnknownLookupTypeException, UnknownLookupCodeException;
    public EnrollmentPrioritySubGroup getEnrollmentPrioritySubGroupByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;


	public List getAllEnrollmentSources() throws UnknownLookupTypeException, UnknownLookupCodeException;
    public EnrollmentSource getEnrollmentSourceByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;


	public List getAllEnrollmentStatuss() throws UnknownLookupTypeException, UnknownLookupCodeException;
    /**
     * EnrollmentStatus, EnrollmentSource and EnrollmentCategory each have a pair of their own. A
     * code string carries no indication of which of these sets it belongs to, so the chosen method
     * decides.
     */
    public EnrollmentStatus getEnrollmentStatusByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;



    public List getAllExpenseTypes() throws UnknownLookupTypeException, UnknownLookupCodeException;
    public ExpenseType getExpenseTypeByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;


    
    public List getAllFilipinoVeteranProofs() throws UnknownLookupTypeException, UnknownLookupCodeException;
    public FilipinoVeteranProof getFilipinoVeteranProofByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;
    


	public List getAllGenders() throws UnknownLookupTypeException, UnknownLookupCodeException;
    public Gender getGenderByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;

	
    /**
     * List side of the IncomeTestSource pair. The matching by-code method is declared a few lines
     * below, after the Indicator and CombatPayType lookups.
     */
    public List getAllIncomeTestSources() throws UnknownLookupTypeException, UnknownLookupCodeException;

    /**
     * Indicator is reachable through this interface only via its nested Code type; no String-keyed
     * or list method for it appears here. Callers must hold an Indicator.Code value.
     */
    public Indicator getIndicatorByCode(Indicator.Code code) throws UnknownLookupTypeException, UnknownLookupCodeException;

    /**
     * Like the Indicator lookup, this takes the nested CombatPayType.Code. A string read from
     * input has to be turned into that Code type before this method can be called.
     */
    public CombatPayType getCombatPayTypeByCode(CombatPayType.Code code) throws UnknownLookupTypeException, UnknownLookupCodeException;

	/**
	 * By-code side of getAllIncomeTestSources. It is separated from that method by the Indicator
	 * and CombatPayType declarations, which belong to different types.
	 */
	public IncomeTestSource getIncomeTestSourceByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;
    

    public List getAllIncomeTestTypes() throws UnknownLookupTypeException, UnknownLookupCodeException;
    public IncomeTestType getIncomeTestTypeByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;


    public List getAllIncomeTypes() throws UnknownLookupTypeException, UnknownLookupCodeException;
    /**
     * IncomeType is distinct from IncomeTestType above. Both by-code methods take a String, so the
     * compiler cannot catch a code sent to the wrong one.
     */
    public IncomeType getIncomeTypeByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;


	public List getAllInsurancePlanTypes() throws UnknownLookupTypeException, UnknownLookupCodeException;
    public InsurancePlanType getInsurancePlanTypeByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;




	public List getAllInsuredRelationships() throws UnknownLookupTypeException, UnknownLookupCodeException;
    /**
     * InsuredRelationship is separate from the general Relationship pair declared later. Each
     * returns its own type, so the two kinds of relationship are not mixed at compile time.
     */
    public InsuredRelationship getInsuredRelationshipByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;


	public List getAllMaritalStatuss() throws UnknownLookupTypeException, UnknownLookupCodeException;
    public MaritalStatus getMaritalStatusByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;


	public List getAllMeansTestStatuss() throws UnknownLookupTypeException, UnknownLookupCodeException;
    public MeansTestStatus getMeansTestStatusByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;


	public List getAllMessageStatuss() throws UnknownLookupTypeException, UnknownLookupCodeException;
    public MessageStatus getMessageStatusByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;
    /**
     * Overload of the String-keyed MessageStatus lookup that takes MessageStatus.Code. With both
     * overloads present, getMessageStatusByCode(null) is ambiguous and does not compile, so a null
     * argument needs a cast to pick a variant.
     */
    public MessageStatus getMessageStatusByCode(MessageStatus.Code code) throws UnknownLookupTypeException, UnknownLookupCodeException;

	public List getAllMessageTypes() throws UnknownLookupTypeException, UnknownLookupCodeException;
    public MessageType getMessageTypeByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;
    
    
    public List getAllMilitarySexualTraumaStatuss() throws UnknownLookupTypeException, UnknownLookupCodeException;
    /**
     * Returns MilitarySexualTraumaStatus by a String code, with the same two declared exceptions
     * as the other typed by-code methods.
     */
    public MilitarySexualTraumaStatus getMilitarySexualTraumaStatusByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;
    
    


	public List getAllMonetaryBenefitTypes() throws UnknownLookupTypeException, UnknownLookupCodeException;
    public MonetaryBenefitType getMonetaryBenefitTypeByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;


	public List getAllNameTypes() throws UnknownLookupTypeException, UnknownLookupCodeException;
    public NameType getNameTypeByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;


	public List getAllMHDataSources() throws UnknownLookupTypeException, UnknownLookupCodeException;
    /**
     * Mental-health data sources share the DataSource naming but have their own type and pair. A
     * DataSource result cannot stand in for an MHDataSource.
     */
    public MHDataSource getMHDataSourceByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;


	public List getAllPhoneTypes() throws UnknownLookupTypeException, UnknownLookupCodeException;
    public PhoneType getPhoneTypeByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;




	public List getAllPrisonerOfWarLocations() throws UnknownLookupTypeException, UnknownLookupCodeException;
    public PrisonerOfWarLocation getPrisonerOfWarLocationByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;




	public List getAllProcedures() throws UnknownLookupTypeException, UnknownLookupCodeException;
    public Procedure getProcedureByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;




	public List getAllEGTStatuss() throws UnknownLookupTypeException, UnknownLookupCodeException;
    /**
     * Status counterpart to the EGTSettingType pair above. It keeps the upper-case EGT spelling in
     * both method names, unlike getEgtSettingTypeByCode.
     */
    public EGTStatus getEGTStatusByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;


	public List getAllRadiationExposureMethods() throws UnknownLookupTypeException, UnknownLookupCodeException;
	public RadiationExposureMethod getRadiationExposureMethodByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;


	public List getAllRejectionRemarks() throws UnknownLookupTypeException, UnknownLookupCodeException;
    public RejectionRemark getRejectionRemarkByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;




    public List getAllRelationships() throws UnknownLookupTypeException, UnknownLookupCodeException;
    public Relationship getRelationshipByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;

	/**
	 * RegistryType is exposed here only by code. A full list of registry types would come from the
	 * generic findAll with RegistryType.class.
	 */
	public RegistryType getRegistryTypeByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;


	public List getAllReligions() throws UnknownLookupTypeException, UnknownLookupCodeException;
    public Religion getReligionByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;




	public List getAllServiceBranchs() throws UnknownLookupTypeException, UnknownLookupCodeException;
    public ServiceBranch getServiceBranchByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;



	public List getAllServicePeriods() throws UnknownLookupTypeException, UnknownLookupCodeException;
    public ServicePeriod getServicePeriodByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;




	public List getAllStates() throws UnknownLookupTypeException, UnknownLookupCodeException;
    public State getStateByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;
    /**
     * Second State lookup, keyed by name instead of code. The generic getByName with State.class
     * takes the same String input but returns AbstractLookup, so this typed form removes the cast.
     */
    public State getStateByName(String name) throws UnknownLookupTypeException, UnknownLookupCodeException;

	public List getAllVaFacilitys() throws UnknownLookupTypeException, UnknownLookupCodeException;

    /**
     * Declares only ServiceException, written fully qualified even though the same class is
     * imported above. Callers catch that exception, not the lookup exceptions, and the raw List's
     * element type is not stated by the signature.
     */
    public List getAllMfnzegRecipients() throws gov.va.med.fw.service.ServiceException;
    
    /**
     * Shares the exception contract of the method above: a raw List with only ServiceException
     * declared, and no lookup code or type argument.
     */
    public List getAllDeathNotificationSites() throws gov.va.med.fw.service.ServiceException;
    

	public VAFacility getVaFacilityByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;	
	/**
	 * Returns a raw Map with no stated key or value types, so callers cast both. It declares
	 * ClassNotFoundException alongside UnknownLookupTypeException, and callers must handle both.
	 */
	public Map getVISNSiteMap() throws UnknownLookupTypeException, ClassNotFoundException;
    /**
     * Third way to reach a VAFacility, alongside the code-based lookup and the identifier-based
     * one. A station number is passed as a String and matched against a different key than
     * getVaFacilityByCode.
     */
    public VAFacility getVaFacilityByStationNumber(String stationNumber) throws UnknownLookupTypeException, UnknownLookupCodeException;
    /**
     * Keyed by a BigDecimal identifier, not a String. In Java, BigDecimal.equals counts scale, so
     * 5 and 5.0 are unequal; any comparison based on equals inside an implementation would treat
     * them as different ids.
     */
    public VAFacility getVAFacilityById(BigDecimal facilityId) throws UnknownLookupTypeException, UnknownLookupCodeException;




	public List getAllVaFacilityTypes() throws UnknownLookupTypeException, UnknownLookupCodeException;
    public VAFacilityType getVaFacilityTypeByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;




	public List getAllNTRVerificationMethods() throws UnknownLookupTypeException, UnknownLookupCodeException;
    /**
     * Sits between the two NTRVerificationMethod methods but is unrelated to them. Like
     * getVISNSiteMap it returns a raw Map and declares ClassNotFoundException, and it also
     * declares ServiceException.
     */
    public Map getParentVISNSiteMap() throws UnknownLookupTypeException, ClassNotFoundException, ServiceException;
 
    
    public NTRVerificationMethod getNTRVerificationMethodByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;




	public List getAllZipCodes() throws UnknownLookupTypeException, UnknownLookupCodeException;
    /**
     * Full zip code lookup declaring both lookup exceptions. Compare the partial variant below,
     * which declares fewer.
     */
    public ZipCode getZipCodeByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;
    
    
    /**
     * Declares only UnknownLookupTypeException, unlike getZipCodeByCode above, which also declares
     * UnknownLookupCodeException. Callers of this partial form are not made to handle the code
     * exception.
     */
    public ZipCode getPartialZipCodeByCode(String code) throws UnknownLookupTypeException;
    /**
     * Returns a raw List for a city and state pair. Both parameters are Strings in that order, so
     * a call that swaps them still compiles.
     */
    public List getPartialZipCodeByCityState(String city, String state) throws UnknownLookupTypeException;
    //Returns all zipcodes matching the city without regard to state.
    public List getPartialZipCodeByCity(String city) throws UnknownLookupTypeException;




	public List getAllBadAddressReasons() throws UnknownLookupTypeException, UnknownLookupCodeException;
    public BadAddressReason getBadAddressReasonByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;




	public List getAllMeansTestNotRequiredReasons() throws UnknownLookupTypeException, UnknownLookupCodeException;
    /**
     * MeansTestNotRequiredReason is a separate type from MeansTestStatus above. Each has its own
     * pair, so the two sets are never mixed at compile time.
     */
    public MeansTestNotRequiredReason getMeansTestNotRequiredReasonByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;

	public List getAllInsuranceReportSources() throws UnknownLookupTypeException, UnknownLookupCodeException;
    public InsuranceReportSource getInsuranceReportSourceByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;

	public List getAllSensitivityChangeSources() throws UnknownLookupTypeException, UnknownLookupCodeException;
    public SensitivityChangeSource getSensitivityChangeSourceByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;


	/**
	 * Starts a block of SSN-related lookups: SSN types, SSN change sources, SSA verification
	 * statuses, SSA messages and pseudo SSN reasons. Each has a getAll and a by-code method
	 * returning its own type.
	 */
	public List getAllSSNTypes() throws UnknownLookupTypeException, UnknownLookupCodeException;
    public SSNType getSSNTypeByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;

	public List getAllSSNChangeSources() throws UnknownLookupTypeException, UnknownLookupCodeException;
    public SSNChangeSource getSSNChangeSourceByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;

	public List getAllSSAVerificationStatuss() throws UnknownLookupTypeException, UnknownLookupCodeException;
    public SSAVerificationStatus getSSAVerificationStatusByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;

	public List getAllSSAMessages() throws UnknownLookupTypeException, UnknownLookupCodeException;
    public SSAMessage getSSAMessageByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;

	public List getAllPseudoSSNReasons() throws UnknownLookupTypeException, UnknownLookupCodeException;
    public PseudoSSNReason getPseudoSSNReasonByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;
	
	public List getAllNcoaDeliveryCodes() throws UnknownLookupTypeException, UnknownLookupCodeException;
    public NcoaDeliveryCode getNcoaDeliveryCodeByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;


	/**
	 * The NCOA lookups (delivery codes, statuses and zip matches) are three separate pairs with
	 * unrelated return types. A code valid in one set is checked only against the set of the
	 * method called.
	 */
	public List getAllNcoaStatuses() throws UnknownLookupTypeException, UnknownLookupCodeException;
    public NcoaStatus getNcoaStatusByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;


	public List getAllNcoaZipMatches() throws UnknownLookupTypeException, UnknownLookupCodeException;
    public NcoaZipMatch getNcoaZipMatchByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;


	public List getAllZipPlus4NoMatchReasons() throws UnknownLookupTypeException, UnknownLookupCodeException;
    /**
     * ZipPlus4NoMatchReason closes the address-quality block. Like the NCOA pairs, it takes a
     * String code and declares both lookup exceptions.
     */
    public ZipPlus4NoMatchReason getZipPlus4NoMatchReasonByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;
    

	public List getAllComAACErrorTypes() throws UnknownLookupTypeException, UnknownLookupCodeException;
    public ComAACErrorType getComAACErrorTypeByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;


	public List getAllComAACRejectReasonTypes() throws UnknownLookupTypeException, UnknownLookupCodeException;
    /**
     * The AAC error types and the AAC reject reason types are two separate lookups. Each by-code
     * method returns its own type, so an error type cannot be passed where a reject reason is
     * expected.
     */
    public ComAACRejectReasonType getComAACRejectReasonTypeByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;


	public List getAllComLetterGeneratedTypes() throws UnknownLookupTypeException, UnknownLookupCodeException;
    public ComLetterGeneratedType getComLetterGeneratedTypeByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;


	public List getAllComLetterTypes() throws UnknownLookupTypeException, UnknownLookupCodeException;
	public ComLetterType getComLetterTypeByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;


	/**
	 * The mailing status and trigger lists are both declared before their by-code methods. Each
	 * pair is therefore split across these four lines, with status and trigger lines interleaved.
	 */
	public List getAllComMailingStatusTypes() throws UnknownLookupTypeException, UnknownLookupCodeException;
	public List getAllComMailingTriggerTypes() throws UnknownLookupTypeException, UnknownLookupCodeException;
    public ComMailingStatusType getComMailingStatusTypeByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;
    public ComMailingTriggerType getComMailingTriggerTypeByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;



	/**
	 * Starts five Wkf lookups: case activity types, case request types, case status types, case
	 * types and issue types. Each is a getAll and by-code pair returning its own concrete type.
	 */
	public List getAllWkfCaseActivityTypes() throws UnknownLookupTypeException, UnknownLookupCodeException;
    public WkfCaseActivityType getWkfCaseActivityTypeByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;

	public List getAllWkfCaseRequestTypes() throws UnknownLookupTypeException, UnknownLookupCodeException;
    public WkfCaseRequestType getWkfCaseRequestTypeByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;


	public List getAllWkfCaseStatusTypes() throws UnknownLookupTypeException, UnknownLookupCodeException;
    public WkfCaseStatusType getWkfCaseStatusTypeByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;	
        
        
	public List getAllWkfCaseTypes() throws UnknownLookupTypeException, UnknownLookupCodeException;
    public WkfCaseType getWkfCaseTypeByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;	
    
    public List getAllWkfIssueTypes() throws UnknownLookupTypeException, UnknownLookupCodeException;
    public WkfIssueType getWkfIssueTypeByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;	

	/**
	 * Returns a raw List for an income year and a fipsCode String and declares ServiceException,
	 * not the lookup exceptions. The year is a boxed Integer, so an int argument autoboxes and a
	 * null year also compiles.
	 */
	public List getGMTThreshold(Integer incomeYear, String fipsCode) 
		throws ServiceException;
	
	/**
	 * Three-argument overload keyed by msaCode and stateCode. The differing argument count keeps
	 * it distinct from the fipsCode version. Its two String parameters sit side by side, though,
	 * so swapping msaCode and stateCode still compiles.
	 */
	public List getGMTThreshold(Integer incomeYear, String msaCode, String stateCode) 
		throws ServiceException;

	/**
	 * @param countyCode
	 * @return fips code based on county code
	 * @throws ServiceException
	 */
	public String getFipsCode(String countyCode) 
		throws ServiceException;
	
	/**
	 * @param zipCode
	 * @return msa code based on zip code
	 * @throws ServiceException
	 */
	public String getMsaCode(String zipCode) 
		throws ServiceException;
	
	/**
	 * Returns a single IncomeThreshold, a type from the financials model and not the lookup
	 * package, keyed only by a boxed income year. It declares ServiceException as the threshold
	 * list methods do.
	 */
	public IncomeThreshold getIncomeThreshold(Integer incomeYear) 
		throws ServiceException;
	
	/**
	 * Takes no key and returns a raw List. Its entries are not typed by the signature, even though
	 * the single-year method returns IncomeThreshold.
	 */
	public List getAllIncomeThresholds() 
		throws ServiceException;
	
	public List getAllSystemParameterTypes() throws UnknownLookupTypeException, UnknownLookupCodeException;
	public SystemParameterType getSystemParameterTypeByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;
	public List getAllSystemParameterUnits() throws UnknownLookupTypeException, UnknownLookupCodeException;
	/**
	 * SystemParameterType and SystemParameterUnit are separate lookups declared together. Each has
	 * its own pair, so a unit code is resolved only through the unit method.
	 */
	public SystemParameterUnit getSystemParameterUnitByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;

	public List getAllCapabilities() throws UnknownLookupTypeException, UnknownLookupCodeException;
	public Capability getCapabilityByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;

	public List getAllFunctionalGroups() throws UnknownLookupTypeException, UnknownLookupCodeException;
	/**
	 * Capability and FunctionalGroup pairs follow the same String-keyed pattern and declared
	 * exceptions as the other typed lookups.
	 */
	public FunctionalGroup getFunctionalGroupByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;

	
	public List getAllStandardReports() throws UnknownLookupTypeException, UnknownLookupCodeException;
	public StandardReport getStandardReportByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;
	
	/**
	 * ReportType is exposed here only by code, between the standard report and report format
	 * pairs. Enumeration goes through findAll with ReportType.class.
	 */
	public ReportType getReportTypeByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;

	
	public List getAllReportFormats() throws UnknownLookupTypeException, UnknownLookupCodeException;
	public ReportFormat getReportFormatByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;


	public List getAllReportExportedTypes() throws UnknownLookupTypeException, UnknownLookupCodeException;
	/**
	 * ReportExportedType is imported from the gov.va.med.fw.report package, not the esr lookup
	 * package the other report lookups come from. Any change to it crosses into that separate
	 * package.
	 */
	public ReportExportedType getReportExportedTypeByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;
	
	
	public List getAllReportDivisions() throws UnknownLookupTypeException, UnknownLookupCodeException;
	public ReportDivision getReportDivisionByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;
	
	
	/**
	 * Reads as ReportSortBy plus ByCode. It returns a ReportSortBy for a String code, and no typed
	 * list method for ReportSortBy is declared.
	 */
	public ReportSortBy getReportSortByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;
	
	public List getAllReportPeriodTypes() throws UnknownLookupTypeException, UnknownLookupCodeException;
	public ReportPeriodType getReportPeriodTypeByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;
	
	public List getAllReportEEDWeeklyTypes() throws UnknownLookupTypeException, UnknownLookupCodeException;
	/**
	 * ReportEEDWeeklyType has its own pair, separate from ReportPeriodType above. Each returns its
	 * own concrete type for a String code.
	 */
	public ReportEEDWeeklyType getReportEEDWeeklyTypeByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;
	
	
	public List getAllQuarters() throws UnknownLookupTypeException, UnknownLookupCodeException;
	/**
	 * Quarter lookup by String code. The code is resolved only within the Quarter set, with both
	 * lookup exceptions declared as elsewhere.
	 */
	public Quarter getQuarterByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;
	
	
	/**
	 * From here on several pairs declare the by-code method before getAll. Declaration order in an
	 * interface has no effect on callers or implementers.
	 */
	public EmergencyResponse getEmergencyResponseByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;
	public List getAllEmergencyResponses() throws UnknownLookupTypeException, UnknownLookupCodeException;
	
	public EthnicityType getEthnicityTypeByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;
	public List getAllEthnicityTypes() throws UnknownLookupTypeException, UnknownLookupCodeException;
	
	/**
	 * RaceType and EthnicityType are separate lookups with their own pairs. A value from one
	 * cannot be assigned to a variable of the other type.
	 */
	public RaceType getRaceTypeByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;
	public List getAllRaceTypes() throws UnknownLookupTypeException, UnknownLookupCodeException;
	
	
	public SpinalCordInjuryType getSpinalCordInjuryTypeByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;
	public List getAllSpinalCordInjuryTypes() throws UnknownLookupTypeException, UnknownLookupCodeException;
	
	
	public BenefitType getBenefitTypeByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;
	public List getAllBenefitTypes() throws UnknownLookupTypeException, UnknownLookupCodeException;

	
	public CCNTransmissionType getCCNTransmissionTypeByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;
	public List getAllCCNTransmissionTypes() throws UnknownLookupTypeException, UnknownLookupCodeException;
	
	
	/**
	 * VCAdminStatusType is exposed here only by code, between the CCN transmission type and status
	 * pairs, and it has no typed list method.
	 */
	public VCAdminStatusType getVCAdminStatusTypeByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;
	
	public CCNTransmissionStatusType getCCNTransmissionStatusTypeByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;
	/**
	 * CCNTransmissionStatusType is distinct from CCNTransmissionType above, although both are
	 * keyed by a String code and declare the same two exceptions.
	 */
	public List getAllCCNTransmissionStatusTypes() throws UnknownLookupTypeException, UnknownLookupCodeException;
	
	
	public CollectionMethod getCollectionMethodByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;
	public List getAllCollectionMethods() throws UnknownLookupTypeException, UnknownLookupCodeException;
	
	
	public NamedContingency getNamedContingencyByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;
	public List getAllNamedContingencys() throws UnknownLookupTypeException, UnknownLookupCodeException;
	
	
	public MilitaryServiceQueryStatus getMilitaryServiceQueryStatusByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;
	/**
	 * List method for MilitaryServiceQueryStatus, which pairs with the by-code method on the line
	 * above.
	 */
	public List getAllMilitaryServiceQueryStatuses() throws UnknownLookupTypeException, UnknownLookupCodeException;
	
	public SpecialOperation getSpecialOperationByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;
	public List getAllSpecialOperations() throws UnknownLookupTypeException, UnknownLookupCodeException;
	
	
	public TerminationReason getTerminationReasonByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;
	public List getAllTerminationReasons() throws UnknownLookupTypeException, UnknownLookupCodeException;
	
	public MHDocumentType getMHDocumentTypeByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;
	public List getAllMHDocumentTypes() throws UnknownLookupTypeException, UnknownLookupCodeException;
	
	
	public List getAllCombatServiceSources() throws UnknownLookupTypeException, UnknownLookupCodeException;
	public CombatServiceSource getCombatServiceSourceByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;

	/**
	 * EEServiceGroup and EEServiceField, declared together, are each exposed only by code.
	 * Enumerating either goes through findAll with its Class.
	 */
	public EEServiceGroup getEEServiceGroupByCode(String code)  throws UnknownLookupTypeException, UnknownLookupCodeException;
    public EEServiceField getEEServiceFieldByCode(String code)  throws UnknownLookupTypeException, UnknownLookupCodeException;
	
	/**
	 * Named for pension reasons but returns PensionReasonCode. Only this by-code form is declared
	 * for that type.
	 */
	public PensionReasonCode getPensionReasonByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;
	
	
	/**
	 * SeedStatus is available here only by code. Like the other single-method lookups, it declares
	 * both lookup exceptions.
	 */
	public SeedStatus getSeedStatusByCode(String code)  throws UnknownLookupTypeException, UnknownLookupCodeException;
	
	    
    public List getAllSourceDesignations() throws UnknownLookupTypeException, UnknownLookupCodeException;
    public SourceDesignation getSourceDesignationByCode(String code)  throws UnknownLookupTypeException, UnknownLookupCodeException;
    
    
    /**
     * TeamPurpose is available here only by code, so a full list comes from findAll with
     * TeamPurpose.class.
     */
    public TeamPurpose getTeamPurposeByCode(String code)  throws UnknownLookupTypeException, UnknownLookupCodeException;
    
    
    public ApplicationMethod getApplicationMethodByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;
    /**
     * ApplicationMethod and ApplicationStatus are each exposed only by code. They are separate
     * types, so one cannot replace the other at a call site.
     */
    public ApplicationStatus getApplicationStatusByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;

	
	/**
	 * Raw list of handbook batch request statuses. Its element type is not stated by the
	 * signature, and the by-code methods that follow return HandBookRequestStatusType and
	 * HandBookMailStatusType.
	 */
	public List getAllHandBookBatchRequestStatus() throws UnknownLookupTypeException, UnknownLookupCodeException;
    	    
	public HandBookRequestStatusType getHandBookRequestStatusTypeByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;
	/**
	 * The method name says Mailing while the returned type is HandBookMailStatusType. A search for
	 * the type name will not match the method name.
	 */
	public HandBookMailStatusType getHandBookMailingStatusTypeByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;
    
    public List getAllDeliveryPreferenceTypes() throws UnknownLookupTypeException, UnknownLookupCodeException;
    public List getAllDeliveryPreferenceSourceOfChangeTypes() throws UnknownLookupTypeException, UnknownLookupCodeException;
    public DeliveryPreferenceType getDeliveryPreferenceTypeByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;
    /**
     * DeliveryPreferenceType and DeliveryPreferenceSourceOfChange are separate lookups. Both list
     * methods are declared first and both by-code methods after, so each pair is split across
     * these four lines.
     */
    public DeliveryPreferenceSourceOfChange getDeliveryPreferenceSourceOfChangeByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;

	
	
	public List getAllAuthenticationLevels() throws UnknownLookupTypeException, UnknownLookupCodeException;
	public AuthenticationLevel getAuthenticationLevelByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;
	
	
	public List getAllVOAFormTypes() throws UnknownLookupTypeException, UnknownLookupCodeException;
	public VOAFormType getVOAFormTypeByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;
	
	
	public List getAllVOAApplicationStatuses() throws UnknownLookupTypeException, UnknownLookupCodeException;
	/**
	 * VOAApplicationStatus is distinct from VOAFormType above and from the plain ApplicationStatus
	 * lookup earlier. Each is resolved only through its own method.
	 */
	public VOAApplicationStatus getVOAApplicationStatusByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;
	
	
	public List getAllEligibilityDocTypes() throws UnknownLookupTypeException, UnknownLookupCodeException;
	public EligibilityDocType getEligibilityDocTypeByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;
	

	public List getAllVeteranIdentifierTypes() throws UnknownLookupTypeException, UnknownLookupCodeException;
	public VeteranIdentifierType getVeteranIdentifierTypeByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;
	
	
	public List getAllHealthBenefitPlanTypes() throws UnknownLookupTypeException, UnknownLookupCodeException;
	/**
	 * HealthBenefitPlanType is separate from HealthBenefitPlanCategory, whose pair appears further
	 * down after the language lookups.
	 */
	public HealthBenefitPlanType getHealthBenefitPlanTypeByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;

	
	public List getAllDataChangeSources() throws UnknownLookupTypeException, UnknownLookupCodeException;
    public DataChangeSource getDataChangeSourceByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;
    
    /**
     * DescriptorType is available here only by code. A list of descriptor types comes through
     * findAll with DescriptorType.class.
     */
    public DescriptorType getDescriptorTypeByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;
    
    public List getAllLanguages() throws UnknownLookupTypeException, UnknownLookupCodeException;
    public Language getLanguageByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;
    
	public List getAllHealthBenefitPlanCategories() throws UnknownLookupTypeException, UnknownLookupCodeException;
	/**
	 * Category counterpart to the HealthBenefitPlanType pair declared earlier. It returns
	 * HealthBenefitPlanCategory for a String code.
	 */
	public HealthBenefitPlanCategory getHealthBenefitPlanCategoryByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;
	
	/**
	 * Takes no arguments and returns a primitive boolean, so callers get true or false and never
	 * null. It declares ServiceException, not the lookup exceptions.
	 */
	public boolean getDODSharingInd() throws ServiceException;
	
	/**
	 * CampLejeuneVerificationType and CampLejeuneChangeSource, on the next declaration, are each
	 * exposed only by code.
	 */
	public CampLejeuneVerificationType getCampLejeuneVerificationTypeByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;
	
	public CampLejeuneChangeSource getCampLejeuneChangeSourceByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;
	
	
	
	/**
	 * @description The list of Future Discharge source types
	 * @return List of future discharge source types
	 */
	public List getAllFutureDischargeSourceTypes() throws UnknownLookupTypeException, UnknownLookupCodeException;
	
	
	/**
	 * @description Return the future discharge source type object
	 * @param code - FutureDischargeSource code
	 * @return FutureDischargeSourceType object
	 */
	public FutureDischargeSourceType getFutureDischargeSourceTypeByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;
	

	public List getAllCassCertifiedTypes() throws UnknownLookupTypeException, UnknownLookupCodeException;
	/**
	 * CassCertifiedType pair, keyed by a String code with both lookup exceptions declared.
	 */
	public CassCertifiedType getCassCertifiedTypeByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;
	
	/**
	 * Returns a raw List and declares the two lookup exceptions. Its element type is not named
	 * anywhere in this interface.
	 */
	public List getAllVceStatusTypes() throws UnknownLookupTypeException, UnknownLookupCodeException;

	
	/**
	 * Starts four table-inspection methods, each of which also declares DAOException from the
	 * persistence framework. Callers therefore handle a persistence-layer exception in addition to
	 * the two lookup exceptions.
	 */
	public List getAllLookupTables() throws UnknownLookupTypeException, UnknownLookupCodeException, DAOException;
	/**
	 * Takes a table name and two int window arguments, maxRowCount and startRow, and returns a raw
	 * List. Being primitive, neither int can be null; a caller walking a large table passes
	 * successive startRow values.
	 */
	public List getLookupTableDetailByTableName(String tableName, int maxRowCount, int startRow) throws UnknownLookupTypeException, UnknownLookupCodeException, DAOException;
	/**
	 * Column details for the named table come back as a raw List. The table name is the same plain
	 * String key used by the row-detail and record-count methods.
	 */
	public List getLookupColumnDetailByTableName(String tableName) throws UnknownLookupTypeException, UnknownLookupCodeException, DAOException;
	/**
	 * Returns the row count of the named table as a BigDecimal, not an int or long. Callers
	 * comparing it with the int window arguments above must convert it first.
	 */
	public BigDecimal getLookupTableRecordCount(String tableName) throws UnknownLookupTypeException, UnknownLookupCodeException, DAOException;
	
    /**
     * @description Returns the supporting doc type by code.
     * @param code - String
     * @return SupportingDocType
     * @throws UnknownLookupTypeException, UnknownLookupCodeException
     */
	public SupportingDocType getSupportingDocTypeByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;
	
	/**
	 * List side for SupportingDocType, pairing with the by-code method documented just above. The
	 * raw List entries are cast by callers.
	 */
	public List getAllSupportingDocTypes() throws UnknownLookupTypeException, UnknownLookupCodeException;
    
    /**
     * @description Returns the pay plan type by code.
     * @param code - String
     * @return PayPlanType object
     * @throws UnknownLookupTypeException, UnknownLookupCodeException
     */
    public PayPlanType getPayPlanByCode(String code) 
        throws UnknownLookupTypeException, UnknownLookupCodeException;



    /**
     * @description Returns the Narrative reason type by code.
     * @param code - String
     * @return NarrativeReasonType object
     * @throws UnknownLookupTypeException, UnknownLookupCodeException
     */
    public NarrativeReasonType getNarrativeReasonByCode(String code) throws UnknownLookupTypeException, UnknownLookupCodeException;
    
}
