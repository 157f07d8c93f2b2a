package gov.va.med.esr.common.rule.service;

import gov.va.med.esr.common.model.ee.Activation;
import gov.va.med.esr.common.model.ee.Application;
import gov.va.med.esr.common.model.ee.CampLejeuneVerification;
import gov.va.med.esr.common.model.ee.CampLejeuneVerificationMethod;
import gov.va.med.esr.common.model.ee.CancelDecline;
import gov.va.med.esr.common.model.ee.CatastrophicDisability;
import gov.va.med.esr.common.model.ee.CombatEpisode;
import gov.va.med.esr.common.model.ee.CombatService;
import gov.va.med.esr.common.model.ee.ConflictExperience;
import gov.va.med.esr.common.model.ee.Deployment;
import gov.va.med.esr.common.model.ee.EGTProcessStatistic;
import gov.va.med.esr.common.model.ee.EGTSetting;
import gov.va.med.esr.common.model.ee.EGTSiteStatistic;
import gov.va.med.esr.common.model.ee.Eligibility;
import gov.va.med.esr.common.model.ee.EligibilityVerification;
import gov.va.med.esr.common.model.ee.EnrollmentDetermination;
import gov.va.med.esr.common.model.ee.EnrollmentOverride;
import gov.va.med.esr.common.model.ee.FeeBasis;
import gov.va.med.esr.common.model.ee.HealthBenefitProfile;
import gov.va.med.esr.common.model.ee.IncompetenceRuling;
import gov.va.med.esr.common.model.ee.IneligibilityFactor;
import gov.va.med.esr.common.model.ee.MedalOfHonor;
import gov.va.med.esr.common.model.ee.MedicaidFactor;
import gov.va.med.esr.common.model.ee.MilitaryServiceEpisode;
import gov.va.med.esr.common.model.ee.MilitaryServiceSiteRecord;
import gov.va.med.esr.common.model.ee.MilitarySexualTrauma;
import gov.va.med.esr.common.model.ee.MonetaryBenefit;
import gov.va.med.esr.common.model.ee.MonetaryBenefitAward;
import gov.va.med.esr.common.model.ee.NoseThroatRadium;
import gov.va.med.esr.common.model.ee.POWEpisode;
import gov.va.med.esr.common.model.ee.PrisonerOfWar;
import gov.va.med.esr.common.model.ee.PurpleHeart;
import gov.va.med.esr.common.model.ee.ReceivedEligibility;
import gov.va.med.esr.common.model.ee.ReceivedEnrollment;
import gov.va.med.esr.common.model.ee.SHAD;
import gov.va.med.esr.common.model.ee.ServiceConnectionAward;
import gov.va.med.esr.common.model.ee.SpecialFactor;
import gov.va.med.esr.common.model.financials.BeneficiaryTravel;
import gov.va.med.esr.common.model.financials.DependentFinancials;
import gov.va.med.esr.common.model.financials.FinancialInformation;
import gov.va.med.esr.common.model.financials.FinancialStatement;
import gov.va.med.esr.common.model.financials.Hardship;
import gov.va.med.esr.common.model.financials.IncomeTest;
import gov.va.med.esr.common.model.financials.IncomeTestStatus;
import gov.va.med.esr.common.model.financials.PatientVisitSummary;
import gov.va.med.esr.common.model.financials.SpouseFinancials;
import gov.va.med.esr.common.model.insurance.InsurancePolicy;
import gov.va.med.esr.common.model.party.Address;
import gov.va.med.esr.common.model.party.Email;
import gov.va.med.esr.common.model.party.Phone;
import gov.va.med.esr.common.model.person.Association;
import gov.va.med.esr.common.model.person.DeathRecord;
import gov.va.med.esr.common.model.person.Dependent;
import gov.va.med.esr.common.model.person.EmergencyResponseIndicator;
import gov.va.med.esr.common.model.person.Employment;
import gov.va.med.esr.common.model.person.HealthCareProvider;
import gov.va.med.esr.common.model.person.PatientProviderAssignmentLite;
import gov.va.med.esr.common.model.person.Person;
import gov.va.med.esr.common.model.person.PersonTraits;
import gov.va.med.esr.common.model.person.Relation;
import gov.va.med.esr.common.model.person.SignatureImage;
import gov.va.med.esr.common.model.person.Spouse;
import gov.va.med.esr.common.model.report.ReportParameterSet;
import gov.va.med.esr.common.model.report.ReportSchedule;
import gov.va.med.esr.common.model.report.ReportSetup;
import gov.va.med.esr.common.model.security.ESRUserPrincipalImpl;
import gov.va.med.fw.conversion.CopyServiceException;
import gov.va.med.fw.service.ServiceException;

import java.io.Serializable;
import java.util.Set;

/**
 * Service interface for encapsulating field merging business-logic. Copies
 * selected fields from source object into the target object replacing as needed
 * any content of the target object. Fields which remain with the target object
 * are dependent upon the usage this merging.
 * 
 */
public interface MergeRuleService extends Serializable {
	
	//TODO: determine and comment for each method what fields remain with target.
	/**
	 * Merge the source person employment list into the target
	 * 
	 * @param target
	 *            =Person
	 * @param source
	 *            =Person
	 * @throws ServiceException
	 */
	void mergeEmployment(Person target, Person source) throws ServiceException;

	/**
	 * Merge the source employment record known and present fields into the
	 * target employment
	 * 
	 * @param target
	 *            =Employment
	 * @param source
	 *            =Employment
	 * @return employment target with source fields merged
	 * @throws ServiceException
	 */
	Employment mergeEmployment(Employment target, Employment source) throws ServiceException;

	/**
	 * Merge the source person phone list into the target
	 * 
	 * @param target
	 *            =Person
	 * @param source
	 *            =Person
	 * @throws ServiceException
	 */
	void mergePhone(Person target, Person source) throws ServiceException;

	/**
	 * Merge the source person email list into the target
	 * 
	 * @param target
	 *            =Person
	 * @param source
	 *            =Person
	 * @throws ServiceException
	 */
	void mergeEmail(Person target, Person source) throws ServiceException;

	/**
	 * Merge the source monetary benefit known and present fields into the
	 * target monetary benefit
	 * 
	 * @param target
	 *            =MonetaryBenefit
	 * @param source
	 *            =MonetaryBenefit
	 * @return target with source fields merged
	 * @throws ServiceException
	 */
	MonetaryBenefit mergeMonetaryBenefit(MonetaryBenefit target, MonetaryBenefit source)
			throws ServiceException;

	/**
	 * Merge Ineligibility Factor into the target. If the ineligiblity factor
	 * type is MILITARY SERVICE
	 * 
	 * @param target
	 *            =IneligibilityFactor
	 * @param source
	 *            =Person
	 * @return target with source fields merged
	 * @throws ServiceException
	 */
	IneligibilityFactor mergeIneligibilityFactor(IneligibilityFactor target, Person source)
			throws ServiceException;

	/**
	 * Merge the source eligibility verification known and present fields into
	 * the target
	 * 
	 * @param target
	 *            =EligibilityVerification
	 * @param source
	 *            =EligibilityVerification
	 * @return target with source fields merged
	 * @throws ServiceException
	 */
	EligibilityVerification mergeEligibilityVerification(EligibilityVerification target,
			EligibilityVerification source) throws ServiceException;

	/**
	 * Merge the eligibility verification of the source person into the target.
	 * 
	 * @param target
	 *            =EligibilityVerification
	 * @param source
	 *            =Person
	 * @return target with source fields merged
	 * @throws ServiceException
	 */
	public EligibilityVerification mergeEligibilityVerification(EligibilityVerification target,
			Person source) throws ServiceException;

	/**
	 * Merge the source Medicaid factor into the target
	 * 
	 * @param target
	 *            =MedicaidFactor
	 * @param source
	 *            =MedicaidFactor
	 * @return target with source fields merged
	 * @throws ServiceException
	 */
	MedicaidFactor mergeMedicaidFactor(MedicaidFactor target, MedicaidFactor source)
			throws ServiceException;

	/**
	 * Merge the source cancel decline into the target.
	 * 
	 * @param target
	 *            =CancelDecline
	 * @param source
	 *            =CancelDecline
	 * @return target with source fields merged
	 * @throws ServiceException
	 */
	CancelDecline mergeCancelDecline(CancelDecline target, CancelDecline source)
			throws ServiceException;

	/**
	 * Merge the source current cancel decline into the target
	 * 
	 * @param target
	 *            =CancelDecline
	 * @param source
	 *            =Person
	 * @return target with source fields merged
	 * @throws ServiceException
	 */
	CancelDecline mergeCancelDecline(CancelDecline target, Person source) throws ServiceException;

	/**
	 * Merge the source application into the target
	 * 
	 * @param target
	 *            =Application
	 * @param source
	 *            =Application
	 * @return target with source fields merged
	 * @throws ServiceException
	 */
	Application mergeApplication(Application target, Application source) throws ServiceException;

	/**
	 * Merge source monetary benefit award into the target
	 * 
	 * @param target
	 *            =MonetaryBenefitAward
	 * @param source
	 *            =MonetaryBenefitAward
	 * @return target with source fields merged
	 * @throws ServiceException
	 */
	MonetaryBenefitAward mergeMonetaryBenefitAward(MonetaryBenefitAward target,
			MonetaryBenefitAward source) throws ServiceException;

	/**
	 * Merge currency awards into the existing set.
	 * 
	 * @param target
	 *            =MonetaryBenefitAward
	 * @param source
	 *            =Person
	 * @return target with source fields merged
	 * @throws ServiceException
	 */
	MonetaryBenefitAward mergeMonetaryBenefitAward(MonetaryBenefitAward target, Person source)
			throws ServiceException;

	/**
	 * Merge source service connection award into the target
	 * 
	 * @param target
	 *            =ServiceConnectionAward
	 * @param source
	 *            =ServiceConnectionAward
	 * @return target with source fields merged
	 * @throws ServiceException
	 */
	ServiceConnectionAward mergeServiceConnectionAward(ServiceConnectionAward target,
			ServiceConnectionAward source) throws ServiceException;

	/**
	 * Merge source service awards into the target set.
	 * 
	 * @param target
	 *            =ServiceConnectionAward
	 * @param source
	 *            =Person
	 * @return target with source fields merged
	 * @throws ServiceException
	 */
	ServiceConnectionAward mergeServiceConnectionAward(ServiceConnectionAward target, Person source)
			throws ServiceException;

	/**
	 * Merge source incompetence ruling into the target
	 * 
	 * @param target
	 *            =IncompetenceRuling
	 * @param source
	 *            =IncompetenceRuling
	 * @return target with source fields merged
	 * @throws ServiceException
	 */
	IncompetenceRuling mergeIncompetenceRuling(IncompetenceRuling target, IncompetenceRuling source)
			throws ServiceException;

	/**
	 * Merge source current incompetence ruling into the target set.
	 * 
	 * @param target
	 *            =IncompetenceRuling
	 * @param source
	 *            =Person
	 * @return target with source fields merged
	 * @throws ServiceException
	 */
	IncompetenceRuling mergeIncompetenceRuling(IncompetenceRuling target, Person source)
			throws ServiceException;

	/**
	 * Merge source policy to target by looking for an address with matching key
	 * and replacing it with the source address
	 * 
	 * @param source
	 *            =Address
	 * @param target
	 *            =InsurancePolicy
	 * @return target with source fields merged
	 * @throws ServiceException
	 */
	InsurancePolicy mergeInsuranceAddress(Address source, InsurancePolicy target)
			throws ServiceException;

	/**
	 * Merge source insurance policy into the target
	 * 
	 * @param target
	 *            =InsurancePolicy
	 * @param souce
	 *            =InsurancePolicy
	 * @return target with source fields merged
	 * @throws ServiceException
	 */
	InsurancePolicy mergeInsurancePolicy(InsurancePolicy target, InsurancePolicy souce)
			throws ServiceException;

	/**
	 * Merge source active insurance policy sets into the target set. Intended
	 * for overlay usage.
	 * 
	 * @param target
	 *            =InsurancePolicy
	 * @param souce
	 *            =Person
	 * @return target with source fields merged
	 * @throws ServiceException
	 */
	InsurancePolicy mergeInsurancePolicy(InsurancePolicy target, Person souce)
			throws ServiceException;

	/**
	 * Merge the matching association of the source person into the target.
	 * 
	 * @param target
	 *            =Association
	 * @param source
	 *            =Person
	 * @return target with source fields merged
	 * @throws ServiceException
	 */
	Association mergeAssociation(Association target, Person source) throws ServiceException;

	/**
	 * Merge source association into the target
	 * 
	 * @param target
	 *            =Association
	 * @param source
	 *            =Association
	 * @return target with source fields merged
	 * @throws ServiceException
	 */
	Association mergeAssociation(Association target, Association source) throws ServiceException;

	/**
	 * Merge source address into the target
	 * 
	 * @param target
	 *            =Address
	 * @param source
	 *            =Address
	 * @return target with source fields merged
	 * @throws ServiceException
	 */
	Address mergeAddress(Address target, Address source) throws ServiceException;

	/**
	 * Merge source phone into the target
	 * 
	 * @param target
	 *            =Phone
	 * @param source
	 *            =Phone
	 * @return target with source fields merged
	 * @throws ServiceException
	 */
	Phone mergePhone(Phone target, Phone source) throws ServiceException;

	/**
	 * Merge source phone set into target phone set. Treated as a pure overlay.
	 * 
	 * @param target
	 *            =Phone
	 * @param source
	 *            =Person
	 * @return target with source fields merged
	 * @throws ServiceException
	 */
	Phone mergePhone(Phone target, Person source) throws ServiceException;

	/**
	 * Merge source person email set into target person email set. Treated as a
	 * pure overlay.
	 * 
	 * @param target
	 *            =Email
	 * @param source
	 *            =Person
	 * @return target with source fields merged
	 * @throws ServiceException
	 */
	Email mergeEmail(Email target, Person source) throws ServiceException;

	/**
	 * Merge source email into the target
	 * 
	 * @param target
	 *            =Email
	 * @param source
	 *            =Email
	 * @return target with source fields merged
	 * @throws ServiceException
	 */
	Email mergeEmail(Email target, Email source) throws ServiceException;

	/**
	 * Merge source military service without any deletions
	 * 
	 * @param target
	 *            =Person
	 * @param source
	 *            =Person
	 * @throws ServiceException
	 */
	void mergeMilitaryServiceNoDeletes(Person target, Person source) throws ServiceException;

	/**
	 * Merge Site record without any Deletions - does a Person traits merge as
	 * well
	 * 
	 * @param target
	 * @param source
	 */
	void mergeMilitaryServiceSiteRecord(MilitaryServiceSiteRecord target,
			MilitaryServiceSiteRecord source);

	/**
	 * Merge Site record with forward deployed eligibility criteria
	 * 
	 * @param target
	 * @param source
	 */
	void mergeMilitaryServiceSiteRecordWithFdd(MilitaryServiceSiteRecord target,
			MilitaryServiceSiteRecord source);

	/**
	 * Merge the source military service episode into the target
	 * 
	 * @param target
	 *            =MilitaryServiceEpisode
	 * @param source
	 *            =MilitaryServiceEpisode
	 * @return target with source fields merged
	 * @throws ServiceException
	 */
	MilitaryServiceEpisode mergeMilitaryServiceEpisode(MilitaryServiceEpisode target,
			MilitaryServiceEpisode source) throws ServiceException;

	/**
	 * Merge the source MSE to target MSE for data that HEC passes in that is
	 * used to create an initiating MIL message.
	 * 
	 * @param target
	 * @param source
	 * @param siteRecord
	 */
	public void mergeSeedingMilitaryServiceEpisode(MilitaryServiceEpisode target,
			MilitaryServiceEpisode source, MilitaryServiceSiteRecord siteRecord);

	/**
	 * Merge the source combat episode known and present fields into the target
	 * combat episode
	 * 
	 * @param target
	 *            =CombatEpisode
	 * @param source
	 *            =CombatEpisode
	 * @return target with source fields merged
	 */
	CombatEpisode mergeCombatEpisode(CombatEpisode target, CombatEpisode source);

	/**
	 * Merge the combat service source field values with target field values.
	 * Field values present on source are overlaid on the target.
	 * 
	 * @param target
	 *            =CombatService
	 * @param source
	 *            =CombatService
	 * @return merged object
	 */
	CombatService mergeCombatService(CombatService target, CombatService source);

	/**
	 * Merge the source conflict experience known and present fields into the
	 * target conflict experience.
	 * 
	 * @param target
	 *            =ConflictExperience
	 * @param source
	 *            =ConflictExperience
	 * @return target with source fields merged
	 * @throws ServiceException
	 */
	ConflictExperience mergeConflictExperience(ConflictExperience target, ConflictExperience source)
			throws ServiceException;

	/**
	 * Merge the purple heart history known and present fields into the target
	 * 
	 * @param target
	 *            =PurpleHeart
	 * @param source
	 *            =PurpleHeart
	 * @return target with source fields merged
	 * @throws ServiceException
	 */
	PurpleHeart mergePurpleHeart(PurpleHeart target, PurpleHeart source) throws ServiceException;

	/**
	 * Merge the medal of honor history known and present fields into the target
	 * 
	 * @param target
	 *            =MedalOfHonor
	 * @param source
	 *            =MedalOfHonor
	 * @return target with source fields merged
	 * @throws ServiceException
	 */
	MedalOfHonor mergeMedalOfHonor(MedalOfHonor target, MedalOfHonor source) throws ServiceException;

	/**
	 * Merge the source special factor known and present fields into the target
	 * 
	 * @param target
	 *            =SpecialFactor
	 * @param source
	 *            =SpecialFactor
	 * @return target with source fields merged
	 * @throws ServiceException
	 */
	SpecialFactor mergeSpecialFactor(SpecialFactor target, SpecialFactor source)
			throws ServiceException;

	/**
	 * Merge source special factor into the target special factors in the
	 * current state.
	 * 
	 * @param target
	 *            =SpecialFactor
	 * @param source
	 *            =Person
	 * @return target with source fields merged
	 * @throws ServiceException
	 */
	SpecialFactor mergeSpecialFactor(SpecialFactor target, Person source) throws ServiceException;

	/**
	 * Merge source special factor into the target
	 * 
	 * @param target
	 *            =Person
	 * @param source
	 *            =Person
	 * @throws ServiceException
	 */
	void mergeSpecialFactor(Person target, Person source) throws ServiceException;

	/**
	 * Merge the source catastrophic disability known and present fields into
	 * the target catastrophic disability
	 * 
	 * @param target
	 *            =CatastrophicDisability
	 * @param source
	 *            =CatastrophicDisability
	 * @return target with source fields merged
	 * @throws ServiceException
	 */
	CatastrophicDisability mergeCatastrophicDisability(CatastrophicDisability target,
			CatastrophicDisability source) throws ServiceException;

	/**
	 * Merge the military sexual trauma source field values with target field
	 * values. Field values present on source are overlaid on the target.
	 * 
	 * @param source
	 * @param target
	 * @return
	 * @throws ServiceException
	 */
	MilitarySexualTrauma mergeMilitarySexualTrauma(MilitarySexualTrauma target,
			MilitarySexualTrauma source) throws ServiceException;

	/**
	 * Merge the source Nose/Throat Radium Treatment record into the target
	 * 
	 * @param target
	 *            =NoseThroatRadium
	 * @param source
	 *            =NoseThroatRadium
	 * @return target with source fields merged
	 * @throws ServiceException
	 */
	NoseThroatRadium mergeNoseThroatRadium(NoseThroatRadium target, NoseThroatRadium source)
			throws ServiceException;

	/**
	 * Merge the source catastrophic disability known and present fields into
	 * the target catastrophic disability
	 * 
	 * @param target
	 *            =CatastrophicDisability
	 * @param source
	 *            =CatastrophicDisability
	 * @param compareTypeFlag
	 *            - Compare the descriptor type when merging CD records
	 * @return target with source fields merged
	 * @throws ServiceException
	 */
	CatastrophicDisability mergeCatastrophicDisability(CatastrophicDisability target,
			CatastrophicDisability source, boolean compareTypeFlag) throws ServiceException;

	/**
	 * Merges the CD Descriptors between the source CD and the target CD for
	 * Confirmed CD's.
	 * 
	 * @param target
	 *            =CatastrophicDisability
	 * @param source
	 *            =CatastrophicDisability
	 * @param compareTypeFlag
	 *            - Compare the descriptor type when merging CD records
	 * @return target with source fields merged
	 * @throws ServiceException
	 */
	CatastrophicDisability mergeCatastrophicDisabilityCDDescriptorsOnly(
			CatastrophicDisability target, CatastrophicDisability source, boolean compareTypeFlag)
			throws ServiceException;

	/**
	 * Merge the source demographic personal fields onto the target. Valid for
	 * source which contain Veterans, and Dependents. Will not replace any
	 * existing key fields in the target.
	 * 
	 * Known field copy exclusions - Employment information: occupation,
	 * employer - Phones Merging - Emails Merging
	 * 
	 * @param target
	 * @param source
	 * @return
	 * @throws ServiceException
	 */
	Person mergeDemographic(Person target, Person source) throws ServiceException;

	/**
	 * Merge the source identity trait, identity record and veteran status
	 * records into the target
	 * 
	 * @param source
	 *            person with identity data
	 * @param target
	 *            person for data merging
	 * @return target person with source merged
	 */
	Person mergeIdentityTraits(Person source, Person target) throws ServiceException;

	/**
	 * Merge the source death into the target.
	 * 
	 * @param target
	 * @param source
	 * @return
	 * @throws ServiceException
	 */
	DeathRecord mergeDeathRecord(DeathRecord target, DeathRecord source) throws ServiceException;

	/**
	 * Merge source financial statement into the target statement.
	 * 
	 * @param source
	 *            financial statement
	 * @param target
	 *            FinancialStatement
	 * @return target FinancialStatement with fields updated from source fields.
	 * @throws ServiceException
	 */
	FinancialStatement mergeFinancialStatement(FinancialStatement source, FinancialStatement target)
			throws ServiceException;

	/**
	 * Merge source financial statement into the target statement.
	 * 
	 * @param source
	 *            financial statement
	 * @param target
	 *            FinancialStatement
	 * @param mergeFlag
	 * @return target FinancialStatement with fields updated from source fields.
	 * @throws ServiceException
	 */
	FinancialStatement mergeFinancialStatement(FinancialStatement source,
			FinancialStatement target, boolean mergeFlag) throws ServiceException;

	/**
	 * Copy the source financial information as the target
	 * 
	 * @param target
	 *            FinancialInformation
	 * @return the updated, now target, FinancialInformation
	 */
	FinancialInformation mergeFinancialInformation(FinancialInformation financialInfo,
			FinancialInformation target) throws ServiceException;

	/**
	 * Merge the source full income test including status and status dates into
	 * the target
	 * 
	 * @param source
	 *            IncomeTest
	 * @param target
	 *            IncomeTest
	 * @throws ServiceException
	 */
	void mergeFullIncomeTest(IncomeTest source, IncomeTest target) throws ServiceException;

	/**
	 * Merge the source income test fields into the target income test
	 * 
	 * @param target
	 *            IncomeTest
	 * @param source
	 *            IncomeTest
	 * @return the updated, now modified target, IncomeTest
	 * @throws ServiceException
	 */
	IncomeTest mergeIncomeTest(IncomeTest target, IncomeTest source) throws ServiceException;

	/**
	 * Merge the income test status information from the source into the target
	 * 
	 * @param target
	 * @param source
	 * @throws CopyServiceException
	 */
	void mergeIncomeTestStatus(IncomeTestStatus target, IncomeTestStatus source)
			throws CopyServiceException;

	/**
	 * Merge source spouse financials into the target spouse financials
	 * 
	 * @param target
	 * @param source
	 * @return the updated, now modified target, SpouseFinancials
	 * @throws ServiceException
	 */
	SpouseFinancials mergeSpouseFinancials(SpouseFinancials target, SpouseFinancials source)
			throws ServiceException;

	/**
	 * Merge source dependent financials into the target dependent financials
	 * 
	 * @param target
	 * @param source
	 * @return the updated, now modified target, DependentFinancials
	 * @throws ServiceException
	 */
	DependentFinancials mergeDependentFinancials(DependentFinancials target, DependentFinancials source)
			throws ServiceException;

	/**
	 * Merge source spouse information with target information. Field values
	 * present in source populated into target.
	 * 
	 * @param source
	 * @param target
	 * @return
	 * @throws ServiceException
	 */
	Spouse mergeSpouse(Spouse source, Spouse target) throws ServiceException;

	/**
	 * Merge source dependent information with target information. Field values
	 * present in source populated into target.
	 * 
	 * @param source
	 * @param target
	 * @return
	 * @throws ServiceException
	 */
	Dependent mergeDependent(Dependent source, Dependent target) throws ServiceException;

	/**
	 * Merge deployment
	 * 
	 * @param source
	 *            deployment
	 * @param target
	 *            deployment
	 * @return the updated, now modified target deployment
	 * @throws ServiceException
	 */
	Deployment mergeDeployment(Deployment source, Deployment target) throws ServiceException;

	/**
	 * Merge Activation
	 * 
	 * @param source
	 *            activation
	 * @param target
	 *            activation
	 * @return the updated, now modified target activation
	 * @throws ServiceException
	 */
	Activation mergeActivation(Activation source, Activation target) throws ServiceException;

	/**
	 * Merge ssn by hand
	 * 
	 * @param relationSource
	 *            relatoin
	 * @param relationTarget
	 *            relation
	 * @throws ServiceException
	 */
	void mergeSSN(Relation relationSource, Relation relationTarget) throws ServiceException;

	/**
	 * Merge PatientVisitSummary by hand
	 * 
	 * @param patientVisitSummarySource
	 *            patient visit summary
	 * @param patientVisitSummaryTarget
	 *            patient visit summary
	 * @return the updated, now modified patientVisitSummaryTarget
	 * @throws ServiceException
	 */
	PatientVisitSummary mergePatientVisitSummary(PatientVisitSummary patientVisitSummarySource,
			PatientVisitSummary patientVisitSummaryTarget) throws ServiceException;

	/**
	 * Merge BeneficiaryTravel by hand
	 * 
	 * @param beneficiaryTravelSource
	 *            beneficiary travel
	 * @param beneficiaryTravelTarget
	 *            beneficiary travel
	 * @return the updated, now modified beneficiaryTravelTarget
	 * @throws ServiceException
	 */
	BeneficiaryTravel mergeBeneficiaryTravel(BeneficiaryTravel beneficiaryTravelSource,
			BeneficiaryTravel beneficiaryTravelTarget) throws ServiceException;

	/**
	 * Merge FeeBasis by hand
	 * 
	 * @param feeBasisSource
	 *            fee basis
	 * @param feeBasisTarget
	 *            fee basis
	 * @return the updated, now modified feeBasisTarget
	 * @throws ServiceException
	 */
	FeeBasis mergeFeeBasis(FeeBasis feeBasisSource, FeeBasis feeBasisTarget)
			throws ServiceException;

	/**
	 * Merge Hardship by hand
	 * 
	 * @param hardshipSource
	 *            hardship
	 * @param hardshipTarget
	 *            hardship
	 * @return the updated, now modified hardshipTarget
	 * @throws ServiceException
	 */
	Hardship mergeHardship(Hardship hardshipSource, Hardship hardshipTarget)
			throws ServiceException;

	/**
	 * Copy non-null fields only from ReceivedEnrollment in case of HEC to ESR
	 * MIL message update.
	 * 
	 * @param target
	 * @param source
	 * @return the updated target ReceivedEnrollment
	 * @throws ServiceException
	 */
	public ReceivedEnrollment mergeReceivedEnrollment(ReceivedEnrollment target,
			ReceivedEnrollment source) throws ServiceException;

	/**
	 * Copy non-null fields only from ReceivedEligibility in case of HEC to ESR
	 * MIL message update.
	 * 
	 * @param target
	 * @param source
	 * @return the updated target ReceivedEligibility
	 * @throws ServiceException
	 */
	public ReceivedEligibility mergeReceivedEligibility(ReceivedEligibility target,
			ReceivedEligibility source) throws ServiceException;
	
	/**
	 * Merge EnrollmentOverride from HEC to ESR
	 * @param target enrollment override
	 * @param source enrollment override
	 * @return updated target EnrollmentOverride
	 * @throws ServiceException
	 */
	public EnrollmentOverride mergeEnrollmentOverride(EnrollmentOverride target, EnrollmentOverride source)
			throws ServiceException;

	/**
	 * Merge EnrollmentDetermination from HEC to ESR
	 * @param target Enrollement Determination
	 * @param source Enrollement Determination
	 * @return updated target EnrollmentDetermination
	 * @throws ServiceException
	 */
	public EnrollmentDetermination mergeEnrollmentDetermination(EnrollmentDetermination target, EnrollmentDetermination source)
			throws ServiceException;
	
	
	/**
	 * Merge Eligibility from HEC to ESR
	 * @param target eligibility
	 * @param source eligibility
	 * @return updated target eligibility.
	 * @throws ServiceException
	 */
	public Eligibility mergeEligibility(Eligibility target, Eligibility source)
			throws ServiceException;
	

	/**
	 * Merge Prisoner of War underlying octype merges
	 * 
	 * @param target
	 * @param source
	 * @return the updated target POWrecord
	 * @throws ServiceException
	 */
	public PrisonerOfWar mergePrisonerOfWar(PrisonerOfWar target, PrisonerOfWar source)
			throws ServiceException;

	/**
	 * Merge Prisoner of War specifically for the POW container onto the person
	 * 
	 * @param target
	 * @param source
	 * @return the updated target POWrecord
	 * @throws ServiceException
	 */
	public PrisonerOfWar mergePrisonerOfWar(PrisonerOfWar target, Person source)
			throws ServiceException;

	/**
	 * Merge POW Episodes
	 * 
	 * @param target
	 * @param source
	 * @return the updated POW Episode Target
	 * @throws ServiceException
	 */
	POWEpisode mergePOWEpisode(POWEpisode target, POWEpisode source) throws ServiceException;

	/**
	 * Merge Electronic Signature Image
	 * 
	 * @param target
	 * @param source
	 * @return the updated target signature
	 * @throws ServiceException
	 */
	SignatureImage mergeSignatureImage(SignatureImage target, SignatureImage source)
			throws ServiceException;

	/**
	 * Merge electronic signature image onto a person record, used by reloads
	 * 
	 * @param target
	 * @param source
	 * @return updated target
	 * @throws ServiceException
	 */
	SignatureImage mergeSignatureImage(SignatureImage target, Person source)
			throws ServiceException;

	/**
	 * Merge source registry info to target.
	 * 
	 * @param target
	 * @param source
	 * @return
	 * @throws ServiceException
	 */
	PurpleHeart mergeRegistry(PurpleHeart target, PurpleHeart source) throws ServiceException;

	/**
	 * Merge source registry info into target with option of overlay of pre-existing
	 * values.
	 * 
	 * @param target
	 * @param source
	 * @param overlayFlag
	 *            indicates whether to overlay pre-existing values
	 * @return
	 * @throws ServiceException
	 */
	PurpleHeart mergeRegistry(PurpleHeart target, PurpleHeart source, boolean overlayFlag)
			throws ServiceException;

	/**
	 * Merge source registry info to target.
	 * 
	 * @param target
	 * @param source
	 * @return
	 * @throws ServiceException
	 */
	PrisonerOfWar mergeRegistry(PrisonerOfWar target, PrisonerOfWar source) throws ServiceException;

	/**
	 * Merge source registry info into target with option of overlay of pre-existing
	 * values.
	 * 
	 * @param target
	 * @param source
	 * @param overlayFlag
	 *            indicates whether to overlay pre-existing values
	 * @return
	 * @throws ServiceException
	 */
	PrisonerOfWar mergeRegistry(PrisonerOfWar target, PrisonerOfWar source, boolean overlayFlag)
			throws ServiceException;

	/**
	 * Merge source registry info to target.
	 * 
	 * @param target
	 * @param source
	 * @return
	 * @throws ServiceException
	 */
	SHAD mergeRegistry(SHAD target, SHAD source) throws ServiceException;

	/**
	 * Merge source registry info into target with option of overlay of pre-existing
	 * values.
	 * 
	 * @param target
	 * @param source
	 * @param overlayFlag
	 *            indicates whether to overlay pre-existing values
	 * @return
	 * @throws ServiceException
	 */
	SHAD mergeRegistry(SHAD target, SHAD source, boolean overlayFlag) throws ServiceException;

	/**
	 * Merge Person (target, source) is used by process update message (HEC MPI
	 * XML)
	 * 
	 * @param target
	 * @param source
	 * @param familyMemberUpdateFl
	 *            To indicate when people association persons (family members)
	 *            are being updated
	 * @return
	 * @throws ServiceException
	 */
	Person mergePerson(Person target, Person source, boolean familyMemberUpdateFl)
			throws ServiceException;

	/**
	 * Replace the entire set of emergency response indicators in the person
	 * with the set from emergency response indicator source set.
	 * 
	 * @param target
	 * @param source
	 * @throws ServiceException
	 */
	void mergeEmergencyResponseIndicator(Person target, Person source) throws ServiceException;

	/**
	 * Merge the source emergency response indicator into the target
	 * (intersection). Effective from date is set to today on the target object.
	 * This field will be used by HEC update to generate MDX XML.
	 * 
	 * @param target
	 * @param source
	 * @return
	 * @throws ServiceException
	 */
	EmergencyResponseIndicator mergeEmergencyResponseIndicator(EmergencyResponseIndicator target,
			EmergencyResponseIndicator source) throws ServiceException;

	/**
	 * Merge EGT Setting.
	 * 
	 * @param target
	 * @param source
	 * @return
	 * @throws ServiceException
	 */
	EGTSetting mergeEGTSetting(EGTSetting target, EGTSetting source) throws ServiceException;

	/**
	 * Merge EGT Process Statistic.
	 * 
	 * @param target
	 * @param source
	 * @return
	 * @throws ServiceException
	 */
	EGTProcessStatistic mergeEGTProcessStatistic(EGTProcessStatistic target,
			EGTProcessStatistic source) throws ServiceException;

	/**
	 * Merge EGT Integration Site Statistic.
	 * 
	 * @param target
	 * @param source
	 * @return
	 * @throws ServiceException
	 */
	EGTSiteStatistic mergeEGTSiteStatistic(EGTSiteStatistic target, EGTSiteStatistic source)
			throws ServiceException;

	/**
	 * Merge source set into target set ignoring duplicate values per the entity
	 * equivalence rules. Set order not preserved.
	 * 
	 * @param target
	 * @param source
	 * @return
	 * @throws ServiceException
	 */
	public Set mergeSets(Set target, Set source) throws ServiceException;

	/**
	 * Merge source set into target set removing duplicate values per the entity
	 * equivalence rules. Set order not preserved. This method to support user
	 * interface when expectation is that the resultant set contain new items.
	 * 
	 * @param target
	 * @param source
	 * @param uiMigrate
	 *            boolean indicator for run from presentation layer
	 * @return
	 * @throws ServiceException
	 */
	public Set mergeSets(Set target, Set source, boolean uiMigrate) throws ServiceException;

	/**
	 * Get the MatchRule Service supporting the merge, used for field level
	 * licensed matching by data tier
	 * 
	 * @TODO - In generalized approach, define consumers of match as field rule
	 *       service
	 * @return MatchRuleService
	 */
	public MatchRuleService getMatchRuleService();

	/**
	 * Merge Report Setup
	 * 
	 * Strategy for merging is essentially an overlay but is qualified by
	 * certain conditions (that involve 3 fields in the ReportSetup).
	 * 
	 * 
	 * @param target
	 * @param source
	 * @throws ServiceException
	 */
	public void mergeReportSetup(ReportSetup target, ReportSetup source) throws ServiceException;

	/**
	 * Merge ReportParameterSet
	 * 
	 * Strategy is essentially an overlay
	 * 
	 * @param target
	 * @param source
	 * @throws ServiceException
	 */
	public void mergeReportParameterSet(ReportParameterSet target, ReportParameterSet source)
			throws ServiceException;

	/**
	 * Merge ReportSchedule
	 * 
	 * Strategy is essentially an overlay
	 * 
	 * @param target
	 * @param source
	 * @throws ServiceException
	 */
	public void mergeReportSchedule(ReportSchedule target, ReportSchedule source)
			throws ServiceException;

	/**
	 * Merge Received Eligibility for Non null Fields
	 * 
	 * @param target
	 * @param source
	 * @throws ServiceException
	 */
	void mergeReceivedEligibility(Person target, Person source) throws ServiceException;

	/**
	 * To Merge UserProfile/UserAccount
	 * 
	 * @param target
	 * @param source
	 * @throws ServiceException
	 */
	void mergeUserAccount(ESRUserPrincipalImpl target, ESRUserPrincipalImpl source)
			throws ServiceException;

	/**
	 * Merge an existing user profile and account with input user profile and
	 * account This method is responsible for only copying fields that are
	 * modifiable in the UI, such as from the profile modal. Fields that it does
	 * not copy: - w1153UserNbr - copied in service layer via
	 * mergeUserAccount(target, source) - authdnInd - service layer -
	 * lastLoginTimestamp - not relevant when user is changing profile
	 * information - passwdExpireDate - service layer - registrationTimestamp -
	 * service layer - securityAdminInd - service layer - userAuthoritiesCount -
	 * service layer - matchedAccountFlag - service layer
	 * 
	 * @param target
	 * @param source
	 * @throws ServiceException
	 */
	void mergeUserProfile(ESRUserPrincipalImpl target, ESRUserPrincipalImpl source)
			throws ServiceException;

	/**
	 * Merge source set into target set ignoring duplicate values per the SHAD
	 * Qualifiers rules. Set order not preserved.
	 * 
	 * @param target
	 * @param source
	 * @return
	 * @throws ServiceException
	 */
	public SHAD mergeSHAD(SHAD target, Person source) throws ServiceException;

	/**
	 * This method is used to merge the Employment information from source
	 * spouse to target spouse.
	 * 
	 * @param target
	 * @param source
	 * @throws ServiceException
	 */
	void mergeSpouseEmployment(Spouse target, Spouse source) throws ServiceException;

	/**
	 * This method is used to merge Address information from source spouse to
	 * target spouse.
	 * 
	 * @param target
	 * @param source
	 * @throws ServiceException
	 */
	void mergeSpouseAddress(Spouse target, Spouse source) throws ServiceException;

	/**
	 * This method is used to merge Home Phone information from source spouse to
	 * target spouse.
	 * 
	 * @param target
	 * @param source
	 * @throws ServiceException
	 */
	void mergeSpouseHomePhone(Spouse target, Spouse source) throws ServiceException;

	/**
	 * Merge Rated Disabilities
	 * 
	 * @param target
	 * @param source
	 * @return
	 * @throws ServiceException
	 */
	public Set mergeRatedDisabilities(Set target, Set source) throws ServiceException;

	/**
	 * Merge Rated Disabilities to Non duplicate values
	 * 
	 * @param target
	 * @param source
	 * @return
	 * @throws ServiceException
	 */
	public Set mergeRatedDisabilitiesFromHL7(Set target, Set source) throws ServiceException;

	/**
	 * Merge Incoming MSE to HEC MSE
	 * 
	 * @param source
	 * @param target
	 */
	public void mergeIncomingMSEToHEC(MilitaryServiceSiteRecord source,
			MilitaryServiceSiteRecord target);

	/**
	 * Merge a healthcare provider
	 * 
	 * @param target
	 *            the target provider
	 * @param source
	 *            the source provider
	 * @throws ServiceException
	 */
	public void mergeHealthCareProvider(HealthCareProvider target, HealthCareProvider source)
			throws ServiceException;

	/**
	 * Merge a PatientProviderAssignment
	 * 
	 * @param target
	 *            the target assignment
	 * @param source
	 *            the source assignment
	 * @throws ServiceException
	 */
	public void mergeProviderAssignment(PatientProviderAssignmentLite target,
			PatientProviderAssignmentLite source) throws ServiceException;

	/**
	 * Merge the source Camp Lejeune Verification object into the target
	 * object.
	 * 
	 * @param target
	 * @param source
	 * @throws ServiceException
	 */
	public void mergeCampLejeuneVerification(CampLejeuneVerification target,
			CampLejeuneVerification source) throws ServiceException;

	/**
	 * Merge the different versions of the Camp Lejeune Verification Method
	 * 
	 * @param target
	 * @param source
	 * @throws ServiceException
	 */
	public void mergeCLVerificationMethod(CampLejeuneVerificationMethod target,
			CampLejeuneVerificationMethod source) throws ServiceException;

	/**
	 * Merge the Veterans financial data
	 * 
	 * @param target
	 * @param source
	 * @throws ServiceException
	 */
	public void mergeFinancialData(Person target, Person source) throws ServiceException;

	/**
	 * Merge person traits
	 * Field value defaulting taking place. 
	 * 
	 * @param target
	 * @param source
	 * @throws ServiceException
	 */
	public void mergePersonTraits(PersonTraits target, PersonTraits source) throws ServiceException;
	
	/**
	 * Merge Client profile child records
	 * 
	 * @param target
	 * @param source
	 * @return
	 * @throws ServiceException
	 */
	public HealthBenefitProfile mergeHealthBenefitProfile(HealthBenefitProfile target, HealthBenefitProfile source) throws ServiceException;

	/**
	 * Does not copy copy/id/history/client key fields 
	 * 
	 * @param target
	 * @param source
	 * @throws ServiceException
	 */
	public void mergeManualOverride(Person target, Person source) throws ServiceException;
	
	/**
	 * Merges fields for a HealthBenefitProfile matching Override. 
	 * 
	 * @param target
	 * @param source
	 * @return
	 * @throws ServiceException
	 */
	public HealthBenefitProfile mergeOverrideHealthBenefitProfile(HealthBenefitProfile target, HealthBenefitProfile source) throws ServiceException;
}
