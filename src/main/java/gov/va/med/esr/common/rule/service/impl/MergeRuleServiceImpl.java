/*
 * Copies incoming entity data onto on-file entities by reflection, so each public method only
 * chooses one of four private helpers. merge walks the on-file object's class chain and copies
 * field values one by one. mergeElement finds or creates the matching element of a collection.
 * mergeField and mergeFieldOf reach a property by its Java field name, creating the on-file value
 * when there is none, and mergeSets applies a whole set and drops what the incoming side lacks. No
 * values are compared: the incoming side wins field by field, and the on-file objects passed in
 * are changed in place and handed back.
 */
package gov.va.med.esr.common.rule.service.impl;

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
import gov.va.med.esr.common.rule.service.MatchRuleService;
import gov.va.med.esr.common.rule.service.MergeRuleService;
import gov.va.med.fw.conversion.CopyServiceException;
import gov.va.med.fw.model.AbstractKeyedEntity;
import gov.va.med.fw.service.AbstractComponent;
import gov.va.med.fw.service.ServiceException;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Field merging of the MergeRuleService. Every caller in this code passes the incoming value
 * first and the on-file value that takes it second, and keeps the second; every method here does
 * the same, whatever the interface's parameter names say.
 * <p>
 * An entity is merged by copying onto the on-file entity the value of each of its fields, except
 * the identifier, version and audit fields and the collections (those stay on file and are merged
 * by their own methods, element by element). A value the on-file owner does not hold yet is
 * created. A merge into a property that the owner does not keep fails with a ServiceException.
 */
public class MergeRuleServiceImpl extends AbstractComponent implements MergeRuleService {

	private static final long serialVersionUID = -2883941129337283915L;

	/** The package of the framework base classes, whose fields (identity, version, audit) stay. */
	private static final String FRAMEWORK_PACKAGE = "gov.va.med.fw.";

	private MatchRuleService matchRuleService = null;

	public MatchRuleService getMatchRuleService() {
		return matchRuleService;
	}

	public void setMatchRuleService(MatchRuleService matchRuleService) {
		this.matchRuleService = matchRuleService;
	}

	/**
	 * Pure overlay: each incoming element is merged into the on-file element of its class and
	 * identifier, or into a new one added to the set; on-file elements not matched are removed.
	 */
	public Set mergeSets(Set incoming, Set onFile) throws ServiceException {
		// A null on either side returns the on-file set untouched. A null incoming set therefore
		// leaves every on-file element in place rather than clearing the set.
		if (incoming == null || onFile == null) {
			return onFile;
		}
		// Identity based, so contains below asks whether an element is the very instance
		// mergeElement handed back, whatever equals and hashCode the entities define and however
		// the merge changed their fields.
		Set merged = Collections.newSetFromMap(new IdentityHashMap());
		for (Iterator i = incoming.iterator(); i.hasNext();) {
			// mergeElement returns the on-file instance it merged into, or a new one it has
			// already added to onFile. A null incoming element yields null, which the identity map
			// accepts. Example: incoming {A id 1, B no id}, on file {A' id 1, C id 2}; A goes into
			// A', B into a new N, and merged holds {A', N}.
			merged.add(mergeElement(i.next(), onFile));
		}
		for (Iterator i = onFile.iterator(); i.hasNext();) {
			// Continuing the example, C is not in merged and is dropped, leaving {A', N}. Elements
			// created in the first loop are in merged, so they always survive.
			if (!merged.contains(i.next())) {
				// Removal goes through the iterator, because removing from the set itself while
				// walking it would fail with a ConcurrentModificationException.
				i.remove();
			}
		}
		// The same set instance comes back, changed in place, so any owner holding it sees the
		// result without a setter call.
		return onFile;
	}

	public void mergeEmployment(Person incoming, Person onFile) throws ServiceException {
		// Reads the incoming person's employment field and merges it into the on-file person's. It
		// throws a ServiceException when Person keeps no field of that name, even when the value
		// is null.
		mergeFieldOf(incoming, onFile, "employment");
	}

	public Employment mergeEmployment(Employment incoming, Employment onFile) throws ServiceException {
		return merge(incoming, onFile);
	}

	public void mergePhone(Person incoming, Person onFile) throws ServiceException {
		// Full overlay: phones on file that are absent from the incoming set are removed.
		mergeSets(incoming.getPhones(), onFile.getPhones());
	}

	public void mergeEmail(Person incoming, Person onFile) throws ServiceException {
		mergeSets(incoming.getEmails(), onFile.getEmails());
	}

	public MonetaryBenefit mergeMonetaryBenefit(MonetaryBenefit incoming, MonetaryBenefit onFile) throws ServiceException {
		return merge(incoming, onFile);
	}

	public IneligibilityFactor mergeIneligibilityFactor(IneligibilityFactor incoming, Person onFile) throws ServiceException {
		// Returns the person's own value, created with the incoming object's class when the person
		// had none.
		return (IneligibilityFactor) mergeField(incoming, onFile, "ineligibilityFactor");
	}

	public EligibilityVerification mergeEligibilityVerification(EligibilityVerification incoming, EligibilityVerification onFile) throws ServiceException {
		return merge(incoming, onFile);
	}

	public EligibilityVerification mergeEligibilityVerification(EligibilityVerification incoming, Person onFile) throws ServiceException {
		return (EligibilityVerification) mergeField(incoming, onFile, "eligibilityVerification");
	}

	public MedicaidFactor mergeMedicaidFactor(MedicaidFactor incoming, MedicaidFactor onFile) throws ServiceException {
		return merge(incoming, onFile);
	}

	public CancelDecline mergeCancelDecline(CancelDecline incoming, CancelDecline onFile) throws ServiceException {
		return merge(incoming, onFile);
	}

	public CancelDecline mergeCancelDecline(CancelDecline incoming, Person onFile) throws ServiceException {
		return (CancelDecline) mergeField(incoming, onFile, "cancelDecline");
	}

	public Application mergeApplication(Application incoming, Application onFile) throws ServiceException {
		return merge(incoming, onFile);
	}

	public MonetaryBenefitAward mergeMonetaryBenefitAward(MonetaryBenefitAward incoming, MonetaryBenefitAward onFile) throws ServiceException {
		return merge(incoming, onFile);
	}

	public MonetaryBenefitAward mergeMonetaryBenefitAward(MonetaryBenefitAward incoming, Person onFile) throws ServiceException {
		return (MonetaryBenefitAward) mergeField(incoming, onFile, "monetaryBenefitAward");
	}

	public ServiceConnectionAward mergeServiceConnectionAward(ServiceConnectionAward incoming, ServiceConnectionAward onFile) throws ServiceException {
		return merge(incoming, onFile);
	}

	public ServiceConnectionAward mergeServiceConnectionAward(ServiceConnectionAward incoming, Person onFile) throws ServiceException {
		return (ServiceConnectionAward) mergeField(incoming, onFile, "serviceConnectionAward");
	}

	public IncompetenceRuling mergeIncompetenceRuling(IncompetenceRuling incoming, IncompetenceRuling onFile) throws ServiceException {
		return merge(incoming, onFile);
	}

	public IncompetenceRuling mergeIncompetenceRuling(IncompetenceRuling incoming, Person onFile) throws ServiceException {
		return (IncompetenceRuling) mergeField(incoming, onFile, "incompetenceRuling");
	}

	public InsurancePolicy mergeInsuranceAddress(Address incoming, InsurancePolicy onFile) throws ServiceException {
		// Only the policy's address field takes the incoming values. The policy is returned, not
		// the address.
		mergeField(incoming, onFile, "address");
		return onFile;
	}

	public InsurancePolicy mergeInsurancePolicy(InsurancePolicy incoming, InsurancePolicy onFile) throws ServiceException {
		return merge(incoming, onFile);
	}

	public InsurancePolicy mergeInsurancePolicy(InsurancePolicy incoming, Person onFile) throws ServiceException {
		// Matches by exact class and identifier within the person's insurances, or appends a new
		// policy. Unlike mergeSets, no other policy is removed.
		return (InsurancePolicy) mergeElement(incoming, onFile.getInsurances());
	}

	public Association mergeAssociation(Association incoming, Person onFile) throws ServiceException {
		return (Association) mergeElement(incoming, onFile.getAssociations());
	}

	public Association mergeAssociation(Association incoming, Association onFile) throws ServiceException {
		return merge(incoming, onFile);
	}

	public Address mergeAddress(Address incoming, Address onFile) throws ServiceException {
		return merge(incoming, onFile);
	}

	public Phone mergePhone(Phone incoming, Phone onFile) throws ServiceException {
		return merge(incoming, onFile);
	}

	public Phone mergePhone(Phone incoming, Person onFile) throws ServiceException {
		return (Phone) mergeElement(incoming, onFile.getPhones());
	}

	public Email mergeEmail(Email incoming, Person onFile) throws ServiceException {
		return (Email) mergeElement(incoming, onFile.getEmails());
	}

	public Email mergeEmail(Email incoming, Email onFile) throws ServiceException {
		return merge(incoming, onFile);
	}

	public void mergeMilitaryServiceNoDeletes(Person incoming, Person onFile) throws ServiceException {
		// The field is named militaryService. Merging into a null on-file value creates one with
		// the incoming value's class.
		mergeFieldOf(incoming, onFile, "militaryService");
	}

	public void mergeMilitaryServiceSiteRecord(MilitaryServiceSiteRecord incoming, MilitaryServiceSiteRecord onFile) {
		// merge throws no checked exception, which is why these methods can omit the throws
		// clause.
		merge(incoming, onFile);
	}

	public void mergeMilitaryServiceSiteRecordWithFdd(MilitaryServiceSiteRecord incoming, MilitaryServiceSiteRecord onFile) {
		merge(incoming, onFile);
	}

	public MilitaryServiceEpisode mergeMilitaryServiceEpisode(MilitaryServiceEpisode incoming, MilitaryServiceEpisode onFile) throws ServiceException {
		return merge(incoming, onFile);
	}

	public void mergeSeedingMilitaryServiceEpisode(MilitaryServiceEpisode incoming, MilitaryServiceEpisode onFile, MilitaryServiceSiteRecord siteRecord) {
		merge(incoming, onFile);
	}

	public CombatEpisode mergeCombatEpisode(CombatEpisode incoming, CombatEpisode onFile) {
		return merge(incoming, onFile);
	}

	public CombatService mergeCombatService(CombatService incoming, CombatService onFile) {
		return merge(incoming, onFile);
	}

	public ConflictExperience mergeConflictExperience(ConflictExperience incoming, ConflictExperience onFile) throws ServiceException {
		return merge(incoming, onFile);
	}

	public PurpleHeart mergePurpleHeart(PurpleHeart incoming, PurpleHeart onFile) throws ServiceException {
		return merge(incoming, onFile);
	}

	public MedalOfHonor mergeMedalOfHonor(MedalOfHonor incoming, MedalOfHonor onFile) throws ServiceException {
		return merge(incoming, onFile);
	}

	public SpecialFactor mergeSpecialFactor(SpecialFactor incoming, SpecialFactor onFile) throws ServiceException {
		return merge(incoming, onFile);
	}

	public SpecialFactor mergeSpecialFactor(SpecialFactor incoming, Person onFile) throws ServiceException {
		return (SpecialFactor) mergeField(incoming, onFile, "specialFactor");
	}

	public void mergeSpecialFactor(Person incoming, Person onFile) throws ServiceException {
		mergeFieldOf(incoming, onFile, "specialFactor");
	}

	public CatastrophicDisability mergeCatastrophicDisability(CatastrophicDisability incoming, CatastrophicDisability onFile) throws ServiceException {
		return merge(incoming, onFile);
	}

	public MilitarySexualTrauma mergeMilitarySexualTrauma(MilitarySexualTrauma incoming, MilitarySexualTrauma onFile) throws ServiceException {
		return merge(incoming, onFile);
	}

	public NoseThroatRadium mergeNoseThroatRadium(NoseThroatRadium incoming, NoseThroatRadium onFile) throws ServiceException {
		return merge(incoming, onFile);
	}

	public CatastrophicDisability mergeCatastrophicDisability(CatastrophicDisability incoming, CatastrophicDisability onFile, boolean flag) throws ServiceException {
		return merge(incoming, onFile);
	}

	public CatastrophicDisability mergeCatastrophicDisabilityCDDescriptorsOnly(CatastrophicDisability incoming, CatastrophicDisability onFile, boolean flag) throws ServiceException {
		// Only the cdDescriptors property is merged. When both sides hold a Set there, mergeField
		// turns it into a full set overlay, which drops on-file descriptors the incoming side
		// lacks.
		mergeFieldOf(incoming, onFile, "cdDescriptors");
		return onFile;
	}

	public Person mergeDemographic(Person incoming, Person onFile) throws ServiceException {
		// The three sets are applied one after another, and each drops its own unmatched on-file
		// elements. Every other collection of the person is left as it is.
		mergeSets(incoming.getAddresses(), onFile.getAddresses());
		mergeSets(incoming.getPhones(), onFile.getPhones());
		mergeSets(incoming.getEmails(), onFile.getEmails());
		return onFile;
	}

	public Person mergeIdentityTraits(Person incoming, Person onFile) throws ServiceException {
		// Sets the same object on the on-file person, so afterwards both persons share one
		// identity traits instance.
		onFile.setIdentityTraits(incoming.getIdentityTraits());
		return onFile;
	}

	public DeathRecord mergeDeathRecord(DeathRecord incoming, DeathRecord onFile) throws ServiceException {
		return merge(incoming, onFile);
	}

	public FinancialStatement mergeFinancialStatement(FinancialStatement incoming, FinancialStatement onFile) throws ServiceException {
		return merge(incoming, onFile);
	}

	public FinancialStatement mergeFinancialStatement(FinancialStatement incoming, FinancialStatement onFile, boolean flag) throws ServiceException {
		return merge(incoming, onFile);
	}

	public FinancialInformation mergeFinancialInformation(FinancialInformation incoming, FinancialInformation onFile) throws ServiceException {
		return merge(incoming, onFile);
	}

	public void mergeFullIncomeTest(IncomeTest incoming, IncomeTest onFile) throws ServiceException {
		merge(incoming, onFile);
	}

	public IncomeTest mergeIncomeTest(IncomeTest incoming, IncomeTest onFile) throws ServiceException {
		return merge(incoming, onFile);
	}

	/**
	 * The declared CopyServiceException is never raised here; only unchecked exceptions from the
	 * reflection helpers can leave this method.
	 */
	public void mergeIncomeTestStatus(IncomeTestStatus incoming, IncomeTestStatus onFile) throws CopyServiceException {
		merge(incoming, onFile);
	}

	public SpouseFinancials mergeSpouseFinancials(SpouseFinancials incoming, SpouseFinancials onFile) throws ServiceException {
		return merge(incoming, onFile);
	}

	public DependentFinancials mergeDependentFinancials(DependentFinancials incoming, DependentFinancials onFile) throws ServiceException {
		return merge(incoming, onFile);
	}

	public Spouse mergeSpouse(Spouse incoming, Spouse onFile) throws ServiceException {
		return merge(incoming, onFile);
	}

	public Dependent mergeDependent(Dependent incoming, Dependent onFile) throws ServiceException {
		return merge(incoming, onFile);
	}

	public Deployment mergeDeployment(Deployment incoming, Deployment onFile) throws ServiceException {
		return merge(incoming, onFile);
	}

	public Activation mergeActivation(Activation incoming, Activation onFile) throws ServiceException {
		return merge(incoming, onFile);
	}

	public void mergeSSN(Relation incoming, Relation onFile) throws ServiceException {
		// Works for any two Relation subclasses whose chain declares a field named ssn.
		mergeFieldOf(incoming, onFile, "ssn");
	}

	public PatientVisitSummary mergePatientVisitSummary(PatientVisitSummary incoming, PatientVisitSummary onFile) throws ServiceException {
		return merge(incoming, onFile);
	}

	public BeneficiaryTravel mergeBeneficiaryTravel(BeneficiaryTravel incoming, BeneficiaryTravel onFile) throws ServiceException {
		return merge(incoming, onFile);
	}

	public FeeBasis mergeFeeBasis(FeeBasis incoming, FeeBasis onFile) throws ServiceException {
		return merge(incoming, onFile);
	}

	public Hardship mergeHardship(Hardship incoming, Hardship onFile) throws ServiceException {
		return merge(incoming, onFile);
	}

	public ReceivedEnrollment mergeReceivedEnrollment(ReceivedEnrollment incoming, ReceivedEnrollment onFile) throws ServiceException {
		return merge(incoming, onFile);
	}

	public ReceivedEligibility mergeReceivedEligibility(ReceivedEligibility incoming, ReceivedEligibility onFile) throws ServiceException {
		return merge(incoming, onFile);
	}

	public EnrollmentOverride mergeEnrollmentOverride(EnrollmentOverride incoming, EnrollmentOverride onFile) throws ServiceException {
		return merge(incoming, onFile);
	}

	public EnrollmentDetermination mergeEnrollmentDetermination(EnrollmentDetermination incoming, EnrollmentDetermination onFile) throws ServiceException {
		return merge(incoming, onFile);
	}

	public Eligibility mergeEligibility(Eligibility incoming, Eligibility onFile) throws ServiceException {
		return merge(incoming, onFile);
	}

	public PrisonerOfWar mergePrisonerOfWar(PrisonerOfWar incoming, PrisonerOfWar onFile) throws ServiceException {
		return merge(incoming, onFile);
	}

	public PrisonerOfWar mergePrisonerOfWar(PrisonerOfWar incoming, Person onFile) throws ServiceException {
		return (PrisonerOfWar) mergeField(incoming, onFile, "prisonerOfWar");
	}

	public POWEpisode mergePOWEpisode(POWEpisode incoming, POWEpisode onFile) throws ServiceException {
		return merge(incoming, onFile);
	}

	public SignatureImage mergeSignatureImage(SignatureImage incoming, SignatureImage onFile) throws ServiceException {
		return merge(incoming, onFile);
	}

	public SignatureImage mergeSignatureImage(SignatureImage incoming, Person onFile) throws ServiceException {
		return (SignatureImage) mergeField(incoming, onFile, "signatureImage");
	}

	public PurpleHeart mergeRegistry(PurpleHeart incoming, PurpleHeart onFile) throws ServiceException {
		return merge(incoming, onFile);
	}

	public PurpleHeart mergeRegistry(PurpleHeart incoming, PurpleHeart onFile, boolean flag) throws ServiceException {
		return merge(incoming, onFile);
	}

	public PrisonerOfWar mergeRegistry(PrisonerOfWar incoming, PrisonerOfWar onFile) throws ServiceException {
		return merge(incoming, onFile);
	}

	public PrisonerOfWar mergeRegistry(PrisonerOfWar incoming, PrisonerOfWar onFile, boolean flag) throws ServiceException {
		return merge(incoming, onFile);
	}

	public SHAD mergeRegistry(SHAD incoming, SHAD onFile) throws ServiceException {
		return merge(incoming, onFile);
	}

	public SHAD mergeRegistry(SHAD incoming, SHAD onFile, boolean flag) throws ServiceException {
		return merge(incoming, onFile);
	}

	public Person mergePerson(Person incoming, Person onFile, boolean flag) throws ServiceException {
		// merge copies the scalar fields first and returns onFile. mergeDemographic then applies
		// the address, phone and email sets to that same person, so it must run second.
		return mergeDemographic(incoming, merge(incoming, onFile));
	}

	public void mergeEmergencyResponseIndicator(Person incoming, Person onFile) throws ServiceException {
		mergeFieldOf(incoming, onFile, "emergencyResponseIndicator");
	}

	public EmergencyResponseIndicator mergeEmergencyResponseIndicator(EmergencyResponseIndicator incoming, EmergencyResponseIndicator onFile) throws ServiceException {
		return merge(incoming, onFile);
	}

	public EGTSetting mergeEGTSetting(EGTSetting incoming, EGTSetting onFile) throws ServiceException {
		return merge(incoming, onFile);
	}

	public EGTProcessStatistic mergeEGTProcessStatistic(EGTProcessStatistic incoming, EGTProcessStatistic onFile) throws ServiceException {
		return merge(incoming, onFile);
	}

	public EGTSiteStatistic mergeEGTSiteStatistic(EGTSiteStatistic incoming, EGTSiteStatistic onFile) throws ServiceException {
		return merge(incoming, onFile);
	}

	public Set mergeSets(Set incoming, Set onFile, boolean flag) throws ServiceException {
		// Same full overlay as the two-argument form.
		return mergeSets(incoming, onFile);
	}

	public void mergeReportSetup(ReportSetup incoming, ReportSetup onFile) throws ServiceException {
		merge(incoming, onFile);
	}

	public void mergeReportParameterSet(ReportParameterSet incoming, ReportParameterSet onFile) throws ServiceException {
		merge(incoming, onFile);
	}

	public void mergeReportSchedule(ReportSchedule incoming, ReportSchedule onFile) throws ServiceException {
		merge(incoming, onFile);
	}

	public void mergeReceivedEligibility(Person incoming, Person onFile) throws ServiceException {
		mergeFieldOf(incoming, onFile, "receivedEligibility");
	}

	public void mergeUserAccount(ESRUserPrincipalImpl incoming, ESRUserPrincipalImpl onFile) throws ServiceException {
		merge(incoming, onFile);
	}

	public void mergeUserProfile(ESRUserPrincipalImpl incoming, ESRUserPrincipalImpl onFile) throws ServiceException {
		merge(incoming, onFile);
	}

	public SHAD mergeSHAD(SHAD incoming, Person onFile) throws ServiceException {
		return (SHAD) mergeField(incoming, onFile, "shad");
	}

	public void mergeSpouseEmployment(Spouse incoming, Spouse onFile) throws ServiceException {
		mergeFieldOf(incoming, onFile, "employment");
	}

	public void mergeSpouseAddress(Spouse incoming, Spouse onFile) throws ServiceException {
		mergeFieldOf(incoming, onFile, "address");
	}

	public void mergeSpouseHomePhone(Spouse incoming, Spouse onFile) throws ServiceException {
		mergeFieldOf(incoming, onFile, "homePhone");
	}

	public Set mergeRatedDisabilities(Set incoming, Set onFile) throws ServiceException {
		return mergeSets(incoming, onFile);
	}

	public Set mergeRatedDisabilitiesFromHL7(Set incoming, Set onFile) throws ServiceException {
		return mergeSets(incoming, onFile);
	}

	public void mergeIncomingMSEToHEC(MilitaryServiceSiteRecord incoming, MilitaryServiceSiteRecord onFile) {
		merge(incoming, onFile);
	}

	public void mergeHealthCareProvider(HealthCareProvider incoming, HealthCareProvider onFile) throws ServiceException {
		merge(incoming, onFile);
	}

	public void mergeProviderAssignment(PatientProviderAssignmentLite incoming, PatientProviderAssignmentLite onFile) throws ServiceException {
		merge(incoming, onFile);
	}

	public void mergeCampLejeuneVerification(CampLejeuneVerification incoming, CampLejeuneVerification onFile) throws ServiceException {
		merge(incoming, onFile);
	}

	public void mergeCLVerificationMethod(CampLejeuneVerificationMethod incoming, CampLejeuneVerificationMethod onFile) throws ServiceException {
		merge(incoming, onFile);
	}

	public void mergeFinancialData(Person incoming, Person onFile) throws ServiceException {
		// Walks only the incoming person's keys. On-file income tests under keys that the incoming
		// map lacks are kept, unlike the removal done by mergeSets.
		for (Iterator i = incoming.getIncomeTests().entrySet().iterator(); i.hasNext();) {
			Map.Entry entry = (Map.Entry) i.next();
			Object test = onFile.getIncomeTests().get(entry.getKey());
			// The new test is created as IncomeTest itself. merge walks that class's chain, so
			// fields that only a subclass of the incoming value declares are not copied into it.
			onFile.getIncomeTests().put(entry.getKey(), merge(entry.getValue(), test != null ? test : newInstance(IncomeTest.class)));
		}
	}

	public void mergePersonTraits(PersonTraits incoming, PersonTraits onFile) throws ServiceException {
		merge(incoming, onFile);
	}

	public HealthBenefitProfile mergeHealthBenefitProfile(HealthBenefitProfile incoming, HealthBenefitProfile onFile) throws ServiceException {
		return merge(incoming, onFile);
	}

	public void mergeManualOverride(Person incoming, Person onFile) throws ServiceException {
		mergeFieldOf(incoming, onFile, "manualOverride");
	}

	public HealthBenefitProfile mergeOverrideHealthBenefitProfile(HealthBenefitProfile incoming, HealthBenefitProfile onFile) throws ServiceException {
		return merge(incoming, onFile);
	}

	/**
	 * Copies the fields of the incoming entity onto the on-file one, as the class comment says.
	 *
	 * @return the on-file entity
	 */
	private <T> T merge(Object incoming, T onFile) {
		// A null entity changes nothing. A non-null incoming entity, however, copies its null
		// fields too, which clears the matching on-file values.
		if (incoming == null || onFile == null) {
			return onFile;
		}
		// Starts at the on-file runtime class and climbs. The walk stops at the first framework
		// class, so that class and all of its superclasses contribute no fields.
		for (Class c = onFile.getClass(); c != Object.class && !c.getName().startsWith(FRAMEWORK_PACKAGE); c = c.getSuperclass()) {
			// A class is used only when incoming is also an instance of it. Example: on-file
			// Spouse, incoming a plain Relation; the Spouse fields are skipped and those of
			// Relation and its non-framework superclasses are copied.
			if (!c.isInstance(incoming)) {
				continue;
			}
			// getDeclaredFields returns only this class's own fields, private ones included. Each
			// class in the chain adds its own fields in turn.
			Field[] fields = c.getDeclaredFields();
			for (int i = 0; i < fields.length; i++) {
				Field field = fields[i];
				int modifiers = field.getModifiers();
				// Fields skipped here are static, final, transient or synthetic ones, and those
				// whose declared type is a Collection or a Map. The check uses the declared type,
				// so a field declared as Object that holds a set is still copied.
				if (Modifier.isStatic(modifiers) || Modifier.isFinal(modifiers) || Modifier.isTransient(modifiers)
						|| field.isSynthetic() || Collection.class.isAssignableFrom(field.getType())
						|| Map.class.isAssignableFrom(field.getType())) {
					continue;
				}
				// Makes private fields reachable. The copy then moves the reference itself, so a
				// nested entity such as an address ends up shared by both objects rather than
				// merged field by field.
				field.setAccessible(true);
				set(field, onFile, get(field, incoming));
			}
		}
		return onFile;
	}

	/**
	 * Merges the incoming element into the element of the collection with its class and
	 * identifier, or into a new element added to the collection.
	 *
	 * @return the on-file element, or null for a null incoming element
	 */
	private Object mergeElement(Object incoming, Collection onFile) {
		// A null element adds nothing to the collection.
		if (incoming == null) {
			return null;
		}
		Object found = null;
		// Elements that are not keyed, or that have no identifier yet, skip the search and always
		// get a new element.
		Object id = incoming instanceof AbstractKeyedEntity ? ((AbstractKeyedEntity) incoming).getIdentifier() : null;
		// Stops at the first match, so when two on-file elements share a class and identifier,
		// only the first one met is used.
		for (Iterator i = onFile.iterator(); id != null && found == null && i.hasNext();) {
			Object element = i.next();
			// Exact class equality, not instanceof: a subclass instance with the same identifier
			// does not match and leads to a new element.
			if (element.getClass().equals(incoming.getClass()) && id.equals(((AbstractKeyedEntity) element).getIdentifier())) {
				found = element;
			}
		}
		if (found == null) {
			// Created with the incoming element's no-argument constructor and added empty. Its
			// fields are filled by the merge below, after it is already in the collection.
			found = newInstance(incoming.getClass());
			onFile.add(found);
		}
		return merge(incoming, found);
	}

	/**
	 * Merges the incoming value into the owner's property of the given name, creating the on-file
	 * value when there is none; a null incoming value leaves the property as it is.
	 *
	 * @return the on-file value
	 */
	private Object mergeField(Object incoming, Object owner, String name) throws ServiceException {
		// The lookup runs before the null check, so a property name the owner lacks fails even
		// when nothing would be merged.
		Field field = findField(owner.getClass(), name);
		Object onFile = get(field, owner);
		if (incoming == null) {
			return onFile;
		}
		// A Set property on both sides is overlaid in place through mergeSets instead of having
		// its fields copied.
		if (incoming instanceof Set && onFile instanceof Set) {
			return mergeSets((Set) incoming, (Set) onFile);
		}
		if (onFile == null) {
			// The value gets the incoming object's class, not the field's declared type, and is
			// stored on the owner before the fields are copied into it.
			onFile = newInstance(incoming.getClass());
			set(field, owner, onFile);
		}
		return merge(incoming, onFile);
	}

	/**
	 * Merges the incoming owner's property of the given name into the on-file owner's.
	 */
	private Object mergeFieldOf(Object incoming, Object onFile, String name) throws ServiceException {
		// The name is resolved on each owner's own class, so the two owners may be of different
		// classes as long as both declare the field. A null incoming value leaves the on-file one
		// untouched.
		return mergeField(get(findField(incoming.getClass(), name), incoming), onFile, name);
	}

	private Field findField(Class type, String name) throws ServiceException {
		// Unlike merge, this walk climbs through framework classes up to Object. The first
		// declaration found wins, so a subclass field hides a superclass field of the same name.
		for (Class c = type; c != null; c = c.getSuperclass()) {
			try {
				Field field = c.getDeclaredField(name);
				field.setAccessible(true);
				return field;
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		}
		// For example, a name that no class in the chain declares ends the walk with a message
		// naming the starting class and the missing name.
		throw new ServiceException(type.getName() + " keeps no " + name);
	}

	private Object get(Field field, Object owner) {
		try {
			return field.get(owner);
		} catch (IllegalAccessException e) {
			// Reached only if access is refused despite setAccessible. It is rethrown unchecked,
			// so callers declaring only ServiceException still let it out.
			throw new IllegalStateException(e);
		}
	}

	private void set(Field field, Object owner, Object value) {
		try {
			// A value of the wrong type makes Field.set throw an IllegalArgumentException, which
			// passes through uncaught.
			field.set(owner, value);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	private Object newInstance(Class type) {
		try {
			// The class must have a no-argument constructor, which may be private. A missing one,
			// or an exception thrown inside it, becomes the IllegalStateException below.
			java.lang.reflect.Constructor constructor = type.getDeclaredConstructor();
			constructor.setAccessible(true);
			return constructor.newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Unable to create a " + type.getName(), e);
		}
	}
}
