/*
 * Reads and edits a person's enrollment, eligibility, benefit, decoration, SSN and income-test
 * data, turning most string codes into lookup entities through the lookup service before storing
 * them. Setters for eligibility verification and monetary benefits create a missing
 * EligibilityVerification or MonetaryBenefitAward on demand, while the enrollment setters do
 * nothing when the EnrollmentDetermination or status is absent. Income-test selection walks the
 * person's tests from the latest income year through a fixed chain of rules; some rules ask a
 * system parameter service, found by name through getComponent, for a VFA start date. Identity
 * lookups try the person traits DAO first and fall back to the PS delegate service.
 * afterPropertiesSet must run after the setters have injected the collaborators.
 */
package gov.va.med.esr.service.impl;

import gov.va.med.esr.common.infra.ImpreciseDate;
import gov.va.med.esr.common.model.CommonEntityKeyFactory;
import gov.va.med.esr.common.model.ee.ClinicalDetermination;
import gov.va.med.esr.common.model.ee.Decoration;
import gov.va.med.esr.common.model.ee.Eligibility;
import gov.va.med.esr.common.model.ee.EligibilityVerification;
import gov.va.med.esr.common.model.ee.EnrollmentDetermination;
import gov.va.med.esr.common.model.ee.IncompetenceRuling;
import gov.va.med.esr.common.model.ee.MilitaryService;
import gov.va.med.esr.common.model.ee.MilitaryServiceSiteRecord;
import gov.va.med.esr.common.model.ee.MonetaryBenefit;
import gov.va.med.esr.common.model.ee.MonetaryBenefitAward;
import gov.va.med.esr.common.model.ee.PurpleHeart;
import gov.va.med.esr.common.model.ee.RatedDisability;
import gov.va.med.esr.common.model.ee.ServiceConnectionAward;
import gov.va.med.esr.common.model.financials.IncomeTest;
import gov.va.med.esr.common.model.financials.IncomeTestStatus;
import gov.va.med.esr.common.model.financials.PatientVisitSummary;
import gov.va.med.esr.common.model.lookup.AACIndicator;
import gov.va.med.esr.common.model.lookup.CloseApplicationReason;
import gov.va.med.esr.common.model.lookup.DecorationStatus;
import gov.va.med.esr.common.model.lookup.EligibilityFactor;
import gov.va.med.esr.common.model.lookup.EligibilityStatus;
import gov.va.med.esr.common.model.lookup.EligibilityStatusPendVerfiReason;
import gov.va.med.esr.common.model.lookup.EligibilityType;
import gov.va.med.esr.common.model.lookup.EligibilityVerificationSource;
import gov.va.med.esr.common.model.lookup.EnrollmentCategory;
import gov.va.med.esr.common.model.lookup.EnrollmentPriorityGroup;
import gov.va.med.esr.common.model.lookup.EnrollmentPrioritySubGroup;
import gov.va.med.esr.common.model.lookup.EnrollmentStatus;
import gov.va.med.esr.common.model.lookup.IncomeTestType;
import gov.va.med.esr.common.model.lookup.MeansTestStatus;
import gov.va.med.esr.common.model.lookup.MilitaryServiceQueryStatus;
import gov.va.med.esr.common.model.lookup.MonetaryBenefitType;
import gov.va.med.esr.common.model.lookup.SSNType;
import gov.va.med.esr.common.model.lookup.ServicePeriod;
import gov.va.med.esr.common.model.lookup.State;
import gov.va.med.esr.common.model.lookup.VAFacility;
import gov.va.med.esr.common.model.person.Person;
import gov.va.med.esr.common.model.person.PersonTraits;
import gov.va.med.esr.common.model.person.SSN;
import gov.va.med.esr.common.model.person.SSNVerificationDetail;
import gov.va.med.esr.common.model.person.id.VPIDEntityKey;
import gov.va.med.esr.common.persistent.person.PersonTraitsDAO;
import gov.va.med.esr.common.persistent.person.SSNVerificationDetailDAO;
import gov.va.med.esr.service.LookupService;
import gov.va.med.esr.service.PSDelegateService;
import gov.va.med.esr.service.PersonHelperService;
import gov.va.med.esr.service.PersonIdentityTraits;
import gov.va.med.esr.service.SystemParameterService;
import gov.va.med.fw.persistent.DAOException;
import gov.va.med.fw.persistent.DAOOperations;
import gov.va.med.fw.service.AbstractComponent;
import gov.va.med.fw.service.ServiceException;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.Validate;

public class PersonHelperServiceImpl extends AbstractComponent
		implements Serializable, PersonHelperService {

	private static final long serialVersionUID = -4752320913353036219L;

	/**
	 * Resolves every code string in this class into a lookup entity; nearly every getter and
	 * setter that takes a code depends on it, so it is required in afterPropertiesSet.
	 */
	private LookupService lookupService = null;
	/**
	 * Used only by addToSSNVerificationQueue to insert a new SSNVerificationDetail; it is not
	 * checked in afterPropertiesSet, so a missing value surfaces only when that method inserts.
	 */
	private DAOOperations genericDAO;
	private SSNVerificationDetailDAO ssnVerificationDetailDAO;
	private PersonTraitsDAO personTraitsDAO = null;

	/**
	 * Context flags passed to the private income-test walkers; only CONTEXT_EE enables the extra
	 * rule 6 that inspects the means-test IncomeTestStatus.
	 */
	private static final String CONTEXT_EE = "EE";
	private static final String CONTEXT_FINANCIALS = "FINANCIALS";

	/**
	 * Bean name handed to getComponent to fetch the SystemParameterService at call time; it is not
	 * validated, so an unset name shows up as a logged error and a false or null result in the
	 * methods that use it.
	 */
	private String systemParameterServiceName = null;
	
	/**
	 * Source of identity traits and VHIC ids for a VPID; getPersonTraitsByVPID falls back to it
	 * when the traits DAO returns nothing.
	 */
	private PSDelegateService psDelegateService = null;

	/**
	 * @see gov.va.med.fw.service.AbstractComponent#afterPropertiesSet()
	 */
	@Override
	public void afterPropertiesSet() throws Exception {
		super.afterPropertiesSet();

		// Only these three collaborators are enforced at startup; genericDAO,
		// ssnVerificationDetailDAO and systemParameterServiceName can still be null after this
		// check passes.
		Validate.notNull(lookupService, "A lookup service must be configured");
		Validate.notNull(personTraitsDAO, "A PersonTraitsDAO must be configured");
		Validate.notNull(psDelegateService, "Missing required PSDelegateService");
	}

	public DAOOperations getGenericDAO() {
		return this.genericDAO;
	}

	public void setGenericDAO(DAOOperations genericDAO) {
		this.genericDAO = genericDAO;
	}
	
    /**
     * @return the ssnVerificationDetailDAO
     */
    public SSNVerificationDetailDAO getSsnVerificationDetailDAO() {
        return ssnVerificationDetailDAO;
    }

    /**
     * @param ssnVerificationDetailDAO the ssnVerificationDetailDAO to set
     */
    public void setSsnVerificationDetailDAO(
            SSNVerificationDetailDAO ssnVerificationDetailDAO) {
        this.ssnVerificationDetailDAO = ssnVerificationDetailDAO;
    }

	/**
	 * @see gov.va.med.esr.service.PersonHelperService#getEnrollmentStatus(gov.va.med.esr.common.model.person.Person)
	 */
	public EnrollmentStatus getEnrollmentStatus(Person person)
			throws ServiceException {

		Validate.notNull(person, "A person must not be null");

		// Null-safe read: a person without an EnrollmentDetermination yields null rather than an
		// exception, and callers must treat null as "no status yet".
		return (person.getEnrollmentDetermination() != null ? person
				.getEnrollmentDetermination().getEnrollmentStatus() : null);
	}

    /**
     * @see gov.va.med.esr.service.PersonHelperService#getCloseApplicationReason(gov.va.med.esr.common.model.person.Person)
     */
    public CloseApplicationReason getCloseApplicationReason(Person person)
            throws ServiceException {

        Validate.notNull(person, "A person must not be null");

        return (person.getEnrollmentDetermination() != null ? person
                .getEnrollmentDetermination().getCloseApplicationReasontype()
                : null);
    } 
    
	/**
	 * @see gov.va.med.esr.service.PersonHelperService#getEnrollmentCategory(gov.va.med.esr.common.model.person.Person)
	 */
	public EnrollmentCategory getEnrollmentCategory(Person person)
			throws ServiceException {

		Validate.notNull(person, "A person must not be null");

		// getEnrollmentStatus is called twice, once for the null test and once for the read; both
		// return the same object because neither call changes the person.
		return (getEnrollmentStatus(person) != null ? getEnrollmentStatus(
				person).getEnrollmentCategory() : null);
	}

	/**
	 * @see gov.va.med.esr.service.PersonHelperService#getEligStatusPendingVerficationReason(gov.va.med.esr.common.model.person.Person)
	 */
	public EligibilityStatusPendVerfiReason getEligStatusPendingVerficationReason(
			Person person) throws ServiceException {

		Validate.notNull(person, "A person must not be null");

		return (person.getEligibilityVerification() != null ? person
				.getEligibilityVerification()
				.getEligStatusPendingVerficationReason() : null);
	}

	/**
	 * @see gov.va.med.esr.service.PersonHelperService#getEligibilityStatus(gov.va.med.esr.common.model.person.Person)
	 */
	public EligibilityStatus getEligibilityStatus(Person person)
			throws ServiceException {

		Validate.notNull(person, "A person must not be null");

		return (person.getEligibilityVerification() != null ? person
				.getEligibilityVerification().getEligibilityStatus() : null);
	}

	/**
	 * @see gov.va.med.esr.service.PersonHelperService#getPurpleHeartStatus(gov.va.med.esr.common.model.person.Person)
	 */
	public DecorationStatus getPurpleHeartStatus(Person person)
			throws ServiceException {

		Decoration decoration = getPurpleHeart(person);

		// getPurpleHeart already returns only PurpleHeart instances or null, and returns null for
		// a null person, so this method also yields null in those cases instead of failing.
		return (decoration != null && decoration instanceof PurpleHeart ? decoration
				.getStatus() : null);
	}

	/**
	 * @see gov.va.med.esr.service.PersonHelperService#getRatedDisabilities(gov.va.med.esr.common.model.person.Person)
	 */
	public Set getRatedDisabilities(Person person) {

		Validate.notNull(person, "A person must not be null");

		ServiceConnectionAward serviceConnectionAward = person
				.getServiceConnectionAward();

		// An empty HashSet is returned when there is no award, so callers can iterate without a
		// null check; changes to that empty set are not written back to the person.
		return (serviceConnectionAward != null ? serviceConnectionAward
				.getRatedDisabilities() : new HashSet());
	}

	/**
	 * @see gov.va.med.esr.service.PersonHelperService#getAABenefit(gov.va.med.esr.common.model.person.Person)
	 */
	public MonetaryBenefit getAABenefit(Person person) throws ServiceException {

		return this
				.getMonetaryBenefit(
						MonetaryBenefitType.CODE_AID_AND_ATTENDANCE.getName(),
						person);
	}

	/**
	 * @see gov.va.med.esr.service.PersonHelperService#getHouseboundBenefit(gov.va.med.esr.common.model.person.Person)
	 */
	public MonetaryBenefit getHouseboundBenefit(Person person)
			throws ServiceException {

		return this.getMonetaryBenefit(MonetaryBenefitType.CODE_HOUSEBOUND
				.getName(), person);
	}

	/**
	 * @see gov.va.med.esr.service.PersonHelperService#getDisabilityBenefit(gov.va.med.esr.common.model.person.Person)
	 */
	public MonetaryBenefit getDisabilityBenefit(Person person)
			throws ServiceException {

		return this.getMonetaryBenefit(
				MonetaryBenefitType.CODE_DISABILITY_COMPENSATION.getName(),
				person);
	}

	/**
	 * @see gov.va.med.esr.service.PersonHelperService#getVAPensionBenefit(gov.va.med.esr.common.model.person.Person)
	 */
	public MonetaryBenefit getVAPensionBenefit(Person person)
			throws ServiceException {

		return this.getMonetaryBenefit(MonetaryBenefitType.CODE_VA_PENSION
				.getName(), person);
	}

	/**
	 * @see gov.va.med.esr.service.PersonHelperService#getSSN(java.lang.String,
	 *      gov.va.med.esr.common.model.person.Person)
	 */
	public SSN getSSN(String code, Person person) throws ServiceException {

		SSN ssn = null;

		// The code is first resolved to an SSNType so the match below compares the lookup's
		// canonical code; if the lookup yields null the loop is skipped and null is returned.
		SSNType ssnType = this.getLookupService().getSSNTypeByCode(code);

		Set ssns = person.getSsns();

		if (ssns != null && ssnType != null) {
			for (Iterator iter = ssns.iterator(); iter.hasNext();) {
				SSN ssnValue = (SSN) iter.next();

				// Returns the first SSN of that type in the set's iteration order; when a person
				// has two SSNs of one type, which one wins depends on the set implementation.
				if (ssnValue.getType().getCode().equals(ssnType.getCode())) {
					ssn = ssnValue;
					break;
				}
			}
		}
		return ssn;
	}

	/**
	 * @see gov.va.med.esr.service.PersonHelperService#uploadData(gov.va.med.esr.common.model.person.Person,
	 *      gov.va.med.esr.common.model.person.Person)
	 */
	public Person uploadData(Person onSitePerson, Person onFilePerson)
			throws ServiceException {

		Validate.notNull(onSitePerson, "A person from a site must not be null");
		Validate.notNull(onFilePerson, "A person on file must not be null");

		// Runs before the try block, so the service connection award is always copied or cleared;
		// it throws no ServiceException and is not wrapped by the catch below.
		this.mergeServiceConnectionAward(onSitePerson, onFilePerson);

		try {
			// Site data replaces on-file data only when both are present
			MonetaryBenefitAward siteBenefitAward = onSitePerson
					.getMonetaryBenefitAward();
			MonetaryBenefitAward onFileBenefitAward = onFilePerson
					.getMonetaryBenefitAward();
			// Site data replaces on-file data only when both sides hold an award; a site award
			// with no on-file award is not added, and a missing site award leaves the on-file one
			// untouched. The clone keeps the two persons from sharing one award object.
			if (siteBenefitAward != null && onFileBenefitAward != null) {
				onFilePerson.setMonetaryBenefitAward((MonetaryBenefitAward) siteBenefitAward
						.clone());
			}

			IncompetenceRuling siteIncompetence = onSitePerson
					.getIncompetenceRuling();
			IncompetenceRuling onFileIncompetence = onFilePerson
					.getIncompetenceRuling();
			// Same both-present rule as the benefit award: the on-file person gets a clone of the
			// site's incompetence ruling only if it already had one.
			if (siteIncompetence != null && onFileIncompetence != null) {
				onFilePerson.setIncompetenceRuling((IncompetenceRuling) siteIncompetence
						.clone());
			}

			// The on-file person is changed in place and returned; the site person is only read.
			return onFilePerson;
		} catch (Exception e) {
			// Any failure from clone or the setters is wrapped, so callers see a single
			// ServiceException type for the copy step.
			throw new ServiceException("Failed to upload data", e);
		}
	}

	/**
	 * @see gov.va.med.esr.service.PersonHelperService#getPurpleHeart(gov.va.med.esr.common.model.person.Person)
	 */
	public PurpleHeart getPurpleHeart(Person person) {
		PurpleHeart purpleHeart = null;

		// A null person, a null decoration set or a set with no PurpleHeart all give null;
		// otherwise the first PurpleHeart in iteration order is returned.
		if (person != null) {
			Set setOfDecoration = person.getDecorations();
			if (setOfDecoration != null && setOfDecoration.size() > 0) {
				for (Iterator iter = setOfDecoration.iterator(); iter.hasNext();) {
					Decoration decoration = (Decoration) iter.next();
					if (decoration != null
							&& decoration instanceof PurpleHeart) {
						purpleHeart = (PurpleHeart) decoration;
						break;
					}
				}
			}
		}
		return purpleHeart;
	}

	/**
	 * @see gov.va.med.esr.service.PersonHelperService#getClinicalDetermination(java.lang.Class,
	 *      gov.va.med.esr.common.model.person.Person)
	 */
	public ClinicalDetermination getClinicalDetermination(Class classObject,
			Person person) {

		if (person == null)
			return null;

		Set clinicalDeterminations = person.getClinicalDeterminations();
		ClinicalDetermination clinicalDetermination = null;
		if (clinicalDeterminations != null
				&& clinicalDeterminations.size() > 0) {
			for (Iterator iterClinicalDeterminations = clinicalDeterminations
					.iterator(); iterClinicalDeterminations.hasNext();) {
				ClinicalDetermination temp = (ClinicalDetermination) iterClinicalDeterminations
						.next();

				// isAssignableFrom is called on the element's class, so an element matches when
				// its runtime class is classObject itself or a superclass or interface of
				// classObject; passing a supertype of the stored elements does not match subclass
				// instances.
				if (temp != null && temp.getClass().isAssignableFrom(classObject)) {
					clinicalDetermination = temp;
					break;
				}
			}
		}
		return clinicalDetermination;
	}

	/**
	 * @see gov.va.med.esr.service.PersonHelperService#setAACIndicator(java.lang.String,
	 *      gov.va.med.esr.common.model.person.Person)
	 */
	public void setAACIndicator(String code, Person person)
			throws ServiceException {
		Validate.notNull(code, "An AAC Indicator code must not be NULL");
		this.setAACIndicator(this.lookupService.getAACIndicatorByCode(code),
				person);
	}
	
	public void setAACIndicator(AACIndicator code, Person person)
	throws ServiceException {
		Validate.notNull(code, "An AAC Indicator code must not be NULL");

		// Unlike setEnrollmentStatus, this creates the EligibilityVerification when it is missing,
		// so the indicator is never lost for lack of a parent object.
		if (person.getEligibilityVerification() == null) {
			EligibilityVerification eligibilityVerification = new EligibilityVerification();
			person.setEligibilityVerification(eligibilityVerification);
		}

		person
		.getEligibilityVerification()
		.setAacIndicator(code);
	}

	/**
	 * @see gov.va.med.esr.service.PersonHelperService#setEligibilityStatus(java.lang.String, gov.va.med.esr.common.model.person.Person)
	 */
	public void setEligibilityStatus(String code, Person person)
			throws ServiceException {
		EligibilityVerification eligibility = person.getEligibilityVerification();
		if (eligibility == null) {
			eligibility = new EligibilityVerification();
			person.setEligibilityVerification(eligibility);
		}
		// A null code clears the status instead of calling the lookup, so passing null is the way
		// to remove an eligibility status.
		if (code != null) {
			eligibility.setEligibilityStatus(getLookupService().getEligibilityStatusByCode(code));
		} else {
			eligibility.setEligibilityStatus(null);
		}
	}

	/**
	 * @see gov.va.med.esr.service.PersonHelperService#setEligStatusPendingVerficationReason(java.lang.String, gov.va.med.esr.common.model.person.Person)
	 */
	public void setEligStatusPendingVerficationReason(String code, Person person)
			throws ServiceException {
		EligibilityVerification eligibility = person.getEligibilityVerification();
		if (eligibility == null) {
			eligibility = new EligibilityVerification();
			person.setEligibilityVerification(eligibility);
		}
		if (code != null) {
			eligibility.setEligStatusPendingVerficationReason(getLookupService().getEligibilityStatusReasonByCode(code));
		} else {
			eligibility.setEligStatusPendingVerficationReason(null);
		}
	}

	/**
	 * @see gov.va.med.esr.service.PersonHelperService#setEnrollmentStatus(java.lang.String,
	 *      gov.va.med.esr.common.model.person.Person)
	 */
	public void setEnrollmentStatus(String code, Person person)
			throws ServiceException {

		// When the person has no EnrollmentDetermination the call silently does nothing; no
		// determination is created, so callers that need the status stored must create one first.
		if (person.getEnrollmentDetermination() != null)
			person.getEnrollmentDetermination().setEnrollmentStatus(
					this.lookupService.getEnrollmentStatusByCode(code));
	}

	/**
	 * @see gov.va.med.esr.service.PersonHelperService#setEnrollmentStatus(java.lang.String,
	 *      gov.va.med.esr.common.model.ee.EnrollmentDetermination)
	 */
	public void setEnrollmentStatus(String code,
			EnrollmentDetermination enrollment) throws ServiceException {
		// Same rule as the person overload: a null determination is ignored without error, and the
		// code is looked up only when there is a target.
		if (enrollment != null)
			enrollment.setEnrollmentStatus(this.lookupService
					.getEnrollmentStatusByCode(code));
	}

	
	/**
	 * @see gov.va.med.esr.service.PersonHelperService#setCloseApplicationReasonType(java.lang.String,
	 *      gov.va.med.esr.common.model.ee.EnrollmentDetermination)
	 */
	public void setCloseApplicationReasonType(String code,
			EnrollmentDetermination enrollment) throws ServiceException {
		if (enrollment != null)
			enrollment.setCloseApplicationReasontype(this.lookupService
					.getCloseApplicationReasonByCode(code));
	}

	/**
	 * @see gov.va.med.esr.service.PersonHelperService#setInitialEnrollmentPriority(java.lang.String,
	 *      gov.va.med.esr.common.model.ee.EnrollmentDetermination)
	 */
	public void setInitialEnrollmentPriority(String code,
			EnrollmentDetermination enrollmentDetermination)
			throws ServiceException, IllegalArgumentException {
		Validate.notNull(code,
				"An enrollment priority group code must not be NULL");
		Validate.notNull(enrollmentDetermination,
				"An enrollment determination must not be null");
		// The code is validated twice, here and in getEnrollmentPriority; the lookup result,
		// possibly null for an unknown code, is stored as is.
		enrollmentDetermination.setInitialPriorityGroup(this
				.getEnrollmentPriority(code));

	}

	/**
	 * @see gov.va.med.esr.service.PersonHelperService#setInitialEnrollmentPrioritySubGroup(java.lang.String,
	 *      gov.va.med.esr.common.model.ee.EnrollmentDetermination)
	 */
	public void setInitialEnrollmentPrioritySubGroup(String code,
			EnrollmentDetermination enrollmentDetermination)
			throws ServiceException, IllegalArgumentException {
		Validate
				.notNull(code,
						"An enrollment priority sub group code must not be NULL");
		Validate.notNull(enrollmentDetermination,
				"An enrollment determination must not be null");
		enrollmentDetermination.setInitialPrioritySubGroup(this.lookupService
				.getEnrollmentPrioritySubGroupByCode(code));
	}

	/**
	 * @see gov.va.med.esr.service.PersonHelperService#setPurpleHeartStatus(java.lang.String,
	 *      gov.va.med.esr.common.model.person.Person)
	 */
	public void setPurpleHeartStatus(String code, Person person)
			throws ServiceException {

		PurpleHeart purpleHeart = this.getPurpleHeart(person);

		if (purpleHeart != null)
			purpleHeart.setStatus(this.lookupService
					.getDecorationStatusByCode(code));

	}

	/**
	 * @see gov.va.med.esr.service.PersonHelperService#addVAPension(gov.va.med.esr.common.model.person.Person)
	 */
	public MonetaryBenefit addVAPension(Person person) throws ServiceException {

		return this.addMonetaryBenefit(
				MonetaryBenefitType.CODE_VA_PENSION.getName(), person);
	}

	/**
	 * @see gov.va.med.esr.service.PersonHelperService#addAABenefit(gov.va.med.esr.common.model.person.Person)
	 */
	public MonetaryBenefit addAABenefit(Person person) throws ServiceException {

		return this.addMonetaryBenefit(
				MonetaryBenefitType.CODE_AID_AND_ATTENDANCE.getName(), person);
	}

	/**
	 * @see gov.va.med.esr.service.PersonHelperService#removeAABenefit(gov.va.med.esr.common.model.person.Person)
	 */
	public void removeAABenefit(Person person) throws ServiceException {

		this.removeMonetaryBenefit(
				MonetaryBenefitType.CODE_AID_AND_ATTENDANCE.getName(), person);

	}

	/**
	 * @see gov.va.med.esr.service.PersonHelperService#addHouseboundBenefit(gov.va.med.esr.common.model.person.Person)
	 */
	public MonetaryBenefit addHouseboundBenefit(Person person)
			throws ServiceException {

		return this.addMonetaryBenefit(MonetaryBenefitType.CODE_HOUSEBOUND
				.getName(), person);
	}

	/**
	 * @see gov.va.med.esr.service.PersonHelperService#removeHouseboundBenefit(gov.va.med.esr.common.model.person.Person)
	 */
	public void removeHouseboundBenefit(Person person) throws ServiceException {

		this.removeMonetaryBenefit(MonetaryBenefitType.CODE_HOUSEBOUND
				.getName(), person);
	}

	/**
	 * @see gov.va.med.esr.service.PersonHelperService#addVADisability(gov.va.med.esr.common.model.person.Person)
	 */
	public MonetaryBenefit addVADisability(Person person)
			throws ServiceException {

		return this
				.addMonetaryBenefit(
						MonetaryBenefitType.CODE_DISABILITY_COMPENSATION
								.getName(), person);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see gov.va.med.esr.service.PersonHelperService#setVerificationSource(java.lang.String,gov.va.med.esr.common.model.person.Person)
	 */
	public void setVerificationSource(String code, Person person)
			throws ServiceException {

		Validate.notNull(person, "A person must not be null");

		EligibilityVerification eligibilityVerification = person
				.getEligibilityVerification();
		if (eligibilityVerification == null) {
			eligibilityVerification = new EligibilityVerification();
			person.setEligibilityVerification(eligibilityVerification);
		}

		// A null code clears the verification source; a non-null code that the lookup cannot
		// resolve stores whatever the lookup returns for it.
		EligibilityVerificationSource source = (code != null ? this.lookupService
				.getEligibilityVerificationSourceByCode(code)
				: null);

		eligibilityVerification.setVerificationSource(source);
	}

	/**
	 * @see gov.va.med.esr.service.PersonHelperService#setVerificationFacility(java.lang.String,
	 *      gov.va.med.esr.common.model.person.Person)
	 */
	public void setVerificationFacility(String code, Person person)
			throws ServiceException {

		Validate.notNull(code, "A verification facility code must not be NULL");

		// The facility is resolved by its code here, while setFacilityReceivedFrom resolves by
		// station number; the result is passed on to the VAFacility overload, which accepts null.
		VAFacility facility = this.lookupService.getVaFacilityByCode(code);

		this.setVerificationFacility(facility, person);
	}

	/**
	 * @see gov.va.med.esr.service.PersonHelperService#setVerificationFacility(gov.va.med.esr.common.model.lookup.VAFacility,
	 *      gov.va.med.esr.common.model.person.Person)
	 */
	public void setVerificationFacility(VAFacility facility, Person person)
			throws ServiceException {

		Validate.notNull(person, "A person must not be null");

		EligibilityVerification eligibilityVerification = person
				.getEligibilityVerification();
		if (eligibilityVerification == null) {
			eligibilityVerification = new EligibilityVerification();
			person.setEligibilityVerification(eligibilityVerification);
		}

		eligibilityVerification.setVerificationFacility(facility);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see gov.va.med.esr.service.PersonHelperService#setVerificationMethod(java.lang.String,gov.va.med.esr.common.model.person.Person)
	 */
	public void setVerificationMethod(String method, Person person)
			throws ServiceException {

		Validate.notNull(person, "A person must not be null");

		EligibilityVerification eligibilityVerification = person
				.getEligibilityVerification();
		if (eligibilityVerification == null) {
			eligibilityVerification = new EligibilityVerification();
			person.setEligibilityVerification(eligibilityVerification);
		}
		eligibilityVerification.setVerificationMethod(method);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see gov.va.med.esr.service.PersonHelperService#setEligStatusPendingVerfReasonExplain(java.lang.String,
	 *      gov.va.med.esr.common.model.person.Person)
	 */
	public void setEligStatusPendingVerfReasonExplain(
			String eligStatusPendingVerfReasonExplain, Person person)
			throws ServiceException {

		Validate.notNull(person, "A person must not be null");

		EligibilityVerification eligibilityVerification = person
				.getEligibilityVerification();
		if (eligibilityVerification == null) {
			eligibilityVerification = new EligibilityVerification();
			person.setEligibilityVerification(eligibilityVerification);
		}

		eligibilityVerification
				.setEligStatusPendingVerfReasonExplain(eligStatusPendingVerfReasonExplain);
	}

	/**
	 * @see gov.va.med.esr.service.PersonHelperService#setEnrollmentPrioritySubGroup(java.lang.String,
	 *      gov.va.med.esr.common.model.ee.EnrollmentDetermination)
	 */
	public void setEnrollmentPrioritySubGroup(String code,
			EnrollmentDetermination enrollmentDetermination)
			throws ServiceException {

		Validate
				.notNull(code,
						"An enrollment priority sub group code must not be NULL");

		Validate.notNull(enrollmentDetermination,
				"An enrollment determination must not be null");

		// Goes through the private getEnrollmentPrioritySubGroup helper, whereas
		// setInitialEnrollmentPrioritySubGroup calls the lookup service directly; both resolve the
		// same code the same way.
		enrollmentDetermination.setPrioritySubGroup(this
				.getEnrollmentPrioritySubGroup(code));
	}

	/**
	 * @see gov.va.med.esr.service.PersonHelperService#setEnrollmentPriority(java.lang.String,
	 *      gov.va.med.esr.common.model.ee.EnrollmentDetermination)
	 */
	public void setEnrollmentPriority(String code,
			EnrollmentDetermination enrollmentDetermination)
			throws ServiceException {
		Validate.notNull(code,
				"An enrollment priority group code must not be NULL");
		Validate.notNull(enrollmentDetermination,
				"An enrollment determination must not be null");
		enrollmentDetermination.setPriorityGroup(this
				.getEnrollmentPriority(code));
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see gov.va.med.esr.service.PersonHelperService#createEligibility(java.lang.String)
	 */
	public Eligibility createEligibility(String code) throws ServiceException {
		Validate.notNull(code, "An eligibility code must not be NULL");
		Eligibility eligibility = new Eligibility();
		// Builds a new, unattached Eligibility whose type comes from the code; the caller decides
		// where to add it.
		eligibility.setType(lookupService.getEligibilityTypeByCode(code));
		return eligibility;
	}

    /**
     * @see gov.va.med.esr.service.PersonHelperService#createOtherEligibility(java.lang.String)
     */
    public Eligibility createOtherEligibility(String code) throws ServiceException {
            Validate.notNull(code, "An eligibility code must not be NULL");
            Eligibility eligibility = new Eligibility();
            // Uses the generic getByCode lookup with the EligibilityFactor class and sets a factor
            // rather than a type, which is how an "other" eligibility differs from
            // createEligibility.
            eligibility.setFactor((EligibilityFactor)
                            this.getLookupService().getByCode(EligibilityFactor.class, code));
            return eligibility;
    }

	/*
	 * (non-Javadoc)
	 * 
	 * @see gov.va.med.esr.service.PersonHelperService#setEnrollmentCategory(java.lang.String, gov.va.med.esr.common.model.person.Person)
	 */
	public void setEnrollmentCategory(String category, Person person)
			throws ServiceException {
		// The category lives on the EnrollmentStatus object, so both the determination and its
		// status must exist; otherwise the category is dropped without error.
		if (person.getEnrollmentDetermination() != null
				&& person.getEnrollmentDetermination().getEnrollmentStatus() != null)
			person
					.getEnrollmentDetermination()
					.getEnrollmentStatus()
					.setEnrollmentCategory(
							this.lookupService
									.getEnrollmentCategoryByCode(category));
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see gov.va.med.esr.service.PersonHelperService#setEnrollmentCategory(java.lang.String, gov.va.med.esr.common.model.ee.EnrollmentDetermination)
	 */
	public void setEnrollmentCategory(String category,
			EnrollmentDetermination enrollment) throws ServiceException {
		if (enrollment != null && enrollment.getEnrollmentStatus() != null)
			enrollment.getEnrollmentStatus().setEnrollmentCategory(
					this.lookupService.getEnrollmentCategoryByCode(category));
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see gov.va.med.esr.service.PersonHelperService#setEnrollmentSource(java.lang.String, gov.va.med.esr.common.model.ee.EnrollmentDetermination)
	 */
	public void setEnrollmentSource(String source,
			EnrollmentDetermination enrollment) throws ServiceException {

		Validate.notNull(source, "A source must not be null");
		enrollment.setCalculationSource(getLookupService()
				.getEnrollmentSourceByCode(source));
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see gov.va.med.esr.service.PersonHelperService#setFacilityReceivedFrom(java.lang.String,
	 *      gov.va.med.esr.common.model.ee.EnrollmentDetermination)
	 */
	public void setFacilityReceivedFrom(String facility,
			EnrollmentDetermination enrollment) throws ServiceException {

		Validate.notNull(enrollment, "An enrollment must not be null");

		// A null facility clears the received-from facility; a non-null one is looked up by
		// station number, not by facility code.
		if (facility == null) {
			enrollment.setFacilityReceived(null);
		} else {
			enrollment.setFacilityReceived(getLookupService()
					.getVaFacilityByStationNumber(facility));
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see gov.va.med.esr.service.PersonHelperService#getEnrollmentDetermination(gov.va.med.esr.common.model.person.Person)
	 */
	public EnrollmentDetermination getEnrollmentDetermination(Person person) {
		return person.getEnrollmentDetermination();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see gov.va.med.esr.service.PersonHelperService#setRejectionRemark(java.lang.String,
	 *      gov.va.med.esr.common.model.ee.PurpleHeart)
	 */
	public void setRejectionRemark(String remark, PurpleHeart purpleHeart)
			throws ServiceException {

		Validate.notNull(purpleHeart, "A Purple Heart must not be null");

		// The remark code is passed to the lookup without a null check; only the PurpleHeart
		// itself is required.
		purpleHeart.setRejectionRemark(getLookupService()
				.getRejectionRemarkByCode(remark));
	}

	/**
	 * Returns the person's monetary benefit of the given type, creating it
	 * (and the award) when it does not exist yet.
	 */
	protected MonetaryBenefit addMonetaryBenefit(String code, Person person)
			throws ServiceException {

		// Get-or-create: if a benefit of this type already exists it is returned unchanged, so
		// repeated add calls never create duplicates.
		MonetaryBenefit monetaryBenefit = this.getMonetaryBenefit(code, person);

		if (monetaryBenefit == null) {

			MonetaryBenefitAward monetaryBenefitAward = person
					.getMonetaryBenefitAward();
			// The award is created and attached to the person before the benefit is added, so a
			// person without any award ends up with one holding exactly this benefit.
			if (monetaryBenefitAward == null) {
				monetaryBenefitAward = new MonetaryBenefitAward();
				person.setMonetaryBenefitAward(monetaryBenefitAward);
			}

			monetaryBenefit = this.createMonetaryBenefit(code);

			monetaryBenefitAward.addMonetaryBenefit(monetaryBenefit);

		}

		return monetaryBenefit;
	}

	/**
	 * Removes the person's monetary benefit of the given type, if present.
	 */
	protected void removeMonetaryBenefit(String code, Person person)
			throws ServiceException {

		MonetaryBenefit monetaryBenefit = this.getMonetaryBenefit(code, person);

		// A non-null benefit from getMonetaryBenefit implies the person has an award, so
		// getMonetaryBenefitAward here cannot be null.
		if (monetaryBenefit != null)
			person.getMonetaryBenefitAward().removeMonetaryBenefit(
					monetaryBenefit);
	}

	/**
	 * Finds the person's monetary benefit of the given type code.
	 */
	protected MonetaryBenefit getMonetaryBenefit(String type, Person person)
			throws ServiceException {

		Validate.notNull(type, "A type must not be null");
		Validate.notNull(person, "A person must not be null");

		MonetaryBenefit mb = null;

		MonetaryBenefitAward mba = person.getMonetaryBenefitAward();

		// Two early exits return null: a person with no award, and a type code that the lookup
		// service cannot resolve.
		if (mba != null) {
			MonetaryBenefitType mbt = this.lookupService
					.getMonetaryBenefitTypeByCode(type);

			if (mbt != null) {
				Set benefits = mba.getMonetaryBenefits();
				for (Iterator i = benefits.iterator(); i.hasNext();) {
					MonetaryBenefit benefit = (MonetaryBenefit) i.next();

					// Compares the stored benefit's type code to the lookup's code, so the first
					// benefit of that type in set iteration order is returned.
					if (benefit.getType().getCode().equals(mbt.getCode())) {
						mb = benefit;
						break;
					}
				}

			}
		}

		return mb;
	}

	/**
	 * Creates a new monetary benefit of the given type code.
	 */
	protected MonetaryBenefit createMonetaryBenefit(String code)
			throws ServiceException {

		Validate.notNull(code, "A monetary benefit type code must not be null");

		MonetaryBenefit monetaryBenefit = new MonetaryBenefit();

		// The type comes from the lookup; an unknown code yields a benefit whose type is whatever
		// the lookup returns for it.
		monetaryBenefit.setType(this.lookupService
				.getMonetaryBenefitTypeByCode(code));

		return monetaryBenefit;
	}

	protected IncompetenceRuling createIncompetenceRuling() {
		IncompetenceRuling incompetenceRuling = new IncompetenceRuling();
		return incompetenceRuling;
	}

	/**
	 * Copies the service connection award of the source person onto the
	 * destination person, or clears it when the source has none.
	 */
	protected void mergeServiceConnectionAward(Person source,
			Person destination) {

		// The incoming award's scalar fields overwrite the on-file ones; when the destination has
		// no award, a new one is built and attached at the end.
		ServiceConnectionAward incoming = source.getServiceConnectionAward();
		ServiceConnectionAward onFile = destination.getServiceConnectionAward();

		if (incoming != null) {

			if (onFile == null) {
				onFile = new ServiceConnectionAward();
			}

			onFile.setPermanentAndTotal(incoming.isPermanentAndTotal());
			onFile.setServiceConnectedPercentage(incoming
					.getServiceConnectedPercentage());
			onFile.setUnemployable(incoming.isUnemployable());
			// The award date is cloned so the two persons do not share one mutable ImpreciseDate.
			onFile
					.setAwardDate(incoming.getAwardDate() != null ? (ImpreciseDate) incoming
							.getAwardDate().clone()
							: null);

			Set currRatedDisabilities = onFile.getRatedDisabilities();
			Set inRatedDisabilities = incoming.getRatedDisabilities();

			// Rated disabilities are replaced only when the source has at least one; an empty or
			// null incoming set keeps the on-file disabilities as they are.
			if (inRatedDisabilities != null && inRatedDisabilities.size() > 0) {
				currRatedDisabilities.clear();
				for (Iterator iter = inRatedDisabilities.iterator(); iter
						.hasNext();) {
					RatedDisability ratedDisability = (RatedDisability) iter
							.next();
					// Each incoming disability is copied into a fresh RatedDisability with only
					// disability, percentage and service-connected flag, so the on-file award
					// never holds the source's instances.
					RatedDisability newRatedDisability = new RatedDisability();
					newRatedDisability.setDisability(ratedDisability
							.getDisability());
					newRatedDisability.setPercentage(ratedDisability
							.getPercentage());
					newRatedDisability.setServiceConnected(ratedDisability
							.isServiceConnected());
					currRatedDisabilities.add(newRatedDisability);
				}
			}

			// Setting the award again matters for the newly built case, which would otherwise be
			// dropped; when the source has no award the destination's is cleared, unlike
			// uploadData's both-present rule for the other parts.
			destination.setServiceConnectionAward(onFile);
		} else
			destination.setServiceConnectionAward(null);
	}

	public LookupService getLookupService() {
		return lookupService;
	}

	public void setLookupService(LookupService lookupService) {
		this.lookupService = lookupService;
	}

	public PersonTraitsDAO getPersonTraitsDAO() {
		return personTraitsDAO;
	}
	
	public PSDelegateService getPsDelegateService() {	
		return psDelegateService;
	}

	public void setPsDelegateService(PSDelegateService psDelegateService) {
		this.psDelegateService = psDelegateService;
	}

	public void setPersonTraitsDAO(PersonTraitsDAO personTraitsDAO) {
		this.personTraitsDAO = personTraitsDAO;
	}

	/**
	 * Shared by setEnrollmentPrioritySubGroup; rejects a null code before the lookup.
	 */
	private EnrollmentPrioritySubGroup getEnrollmentPrioritySubGroup(
			String code) throws ServiceException {
		Validate.notNull(code,
				"An enrollment priority sub group code must not be NULL");
		return lookupService.getEnrollmentPrioritySubGroupByCode(code);
	}

	/**
	 * Shared by both priority group setters; rejects a null code before the lookup.
	 */
	private EnrollmentPriorityGroup getEnrollmentPriority(String code)
			throws ServiceException {
		Validate.notNull(code,
				"An enrollment priority group code must not be NULL");
		return lookupService.getEnrollmentPriorityGroupByCode(code);
	}

	@Override
	public IncomeTest getCurrentIncomeTest(Person person) {
		// Financials context: the EE-only rule 6 on means-test statuses is skipped.
		return doGetCurrentIncomeTest(person, CONTEXT_FINANCIALS);
		
	}

	@Override
	public IncomeTest getCurrentIncomeTestForEE(Person person) {
		// EE context: adds rule 6, which can select a test whose means-test status is no longer
		// required but whose determined status is copay required.
		return doGetCurrentIncomeTest(person, CONTEXT_EE);
	}
	
	private IncomeTest doGetCurrentIncomeTest(Person person, String context) {
		
		// Completion date cutoff used by rules 3 and 5
		Calendar calendar = Calendar.getInstance();
		// Calendar months are zero-based, so the month argument 10 is the eleventh month; only
		// year, month and day are set, so the hour, minute and second keep the time of the call.
		calendar.set(1999, 10, 5); //Same as Date(99, 10, 5);
		Date incomeTestCompletionDateTest = calendar.getTime(); 
		
		Map incomeTests = person.getIncomeTests();
		// sort income years ascending and walk them from the latest
		List incomeYears = new ArrayList(incomeTests.keySet());
		// A person with no income tests gives null; the map keys are income years and are cast to
		// Integer below, so they must be mutually comparable for the sort.
		if (incomeYears == null || incomeYears.isEmpty()) {
			return null;
		}

		Collections.sort(incomeYears);
		// Walks from the highest income year downward; future-dated tests are skipped, and the
		// first non-future test either matches a rule or ends the search with null.
		int i = incomeYears.size() - 1;
		for (; i >= 0; i--) {
			Integer incomeYear = (Integer) incomeYears.get(i);
			IncomeTest incomeTest = (IncomeTest) incomeTests.get(incomeYear);
			Date effectiveDate = incomeTest.getEffectiveDate();
			
			GregorianCalendar expiryDate = null;
			// With no effective date there is no expiry, so rules 2 and 7 cannot apply and only
			// the status-based rules can select the test.
			if (effectiveDate != null){
				//One year from effective date is expiration date
				expiryDate = new GregorianCalendar();
				expiryDate.setTime(effectiveDate);
				expiryDate.add(Calendar.YEAR, 1);
			}
			Date incomeTestCompleted = incomeTest.getCompletedDate();
			MeansTestStatus meansTestStatus = incomeTest.getStatus();
			BigDecimal gmtThreshold = incomeTest.getGmtThresholdAmount();
			BigDecimal meansTestThreshold = incomeTest.getThresholdA();
			Boolean agreesToPayDeductable = incomeTest
					.getAgreesToPayDeductible();
			Boolean discloseFinancialInformation = incomeTest
					.getDiscloseFinancialInformation();
			// Each iteration takes a fresh current time, so a long walk compares every test
			// against a slightly later instant.
			Date today = new Date();
			// 1. effectiveDate exists and it is in future
			if (effectiveDate != null && effectiveDate.getTime() > today.getTime()) {
				continue;
			}
			// 2. incomeTestCompleted date exists AND (effectiveDate not empty and effectiveDate + 1 year is in future)
			else if (incomeTestCompleted != null && expiryDate != null
					&& expiryDate.getTime().getTime() > today.getTime()) {
				// Rule 2 needs only a completed date and an unexpired effective date; status and
				// deductible answers are not consulted, so a completed test within its year always
				// wins here.
				return incomeTest;
			}
			// 3. status = MT_COPAY_REQUIRED AND income test completed date after 11/05/99 AND agrees to pay deductable = Y
			else if (meansTestStatus != null && MeansTestStatus.MT_STATUS_MT_COPAY_REQUIRED.getName().equals(meansTestStatus.getCode()) 
					&& incomeTestCompleted != null && incomeTestCompleted.after(incomeTestCompletionDateTest)
					&& Boolean.TRUE.equals(agreesToPayDeductable)) {
				return incomeTest;
			} 
			// 4. status is not empty AND status = MEANS_TEST_COPAY_REQUIRED AND agrees to pay deductable = Y and discloses financial info = N
			else if (meansTestStatus != null && MeansTestStatus.MT_STATUS_MT_COPAY_REQUIRED.getName().equals(meansTestStatus.getCode())
					&& Boolean.TRUE.equals(agreesToPayDeductable) && Boolean.FALSE.equals(discloseFinancialInformation)) {
				return incomeTest;
			}
			// 5. status = PND_ADJUDICATION AND GMT_Threshold <= Threshold A AND income test completed date after 11/05/99
			// AND agrees to pay deductable = Y AND discloses financial info = Y
			else if (meansTestStatus != null && MeansTestStatus.MT_STATUS_PENDING_ADJUDICATION.getName().equals(meansTestStatus.getCode())
					&& gmtThreshold != null && meansTestThreshold != null 
					&& gmtThreshold.compareTo(meansTestThreshold) <= 0
					&& incomeTestCompleted != null && incomeTestCompleted.after(incomeTestCompletionDateTest)
					&& Boolean.TRUE.equals(agreesToPayDeductable) && Boolean.TRUE.equals(discloseFinancialInformation)) {
				return incomeTest;
			} 
			// 6. EE only: means test no longer required but determined status is copay required
			if (CONTEXT_EE.equals(context)) {
				// Reads the status entry of the means-test type from the test's status collection;
				// both its status and determined status must be present for the codes to be
				// compared.
				IncomeTestStatus incomeStatus = IncomeTest
						.getIncomeTestStatusOfType(incomeTest
								.getStatuses(),
								IncomeTestType.CODE_MEANS_TEST);
				if (incomeStatus != null
						&& incomeStatus.getStatus() != null
						&& incomeStatus.getDeterminedStatus() != null
						&& MeansTestStatus.MT_STATUS_NO_LONGER_REQUIRED.getName().equals(incomeStatus.getStatus().getCode())
						&& MeansTestStatus.MT_STATUS_MT_COPAY_REQUIRED.getName().equals(incomeStatus.getDeterminedStatus().getCode())) {
					return incomeTest;
				}
			}
			// 7. expired test with a copay or pending status and no agreement to pay deductable
			if (expiryDate != null && expiryDate.getTime().getTime() < today.getTime() && meansTestStatus != null
					&& (MeansTestStatus.MT_STATUS_MT_COPAY_REQUIRED.getName().equals(meansTestStatus.getCode())
					|| MeansTestStatus.MT_STATUS_GMT_COPAY_REQUIRED.getName().equals(meansTestStatus.getCode())
					|| MeansTestStatus.MT_STATUS_PENDING_ADJUDICATION.getName().equals(meansTestStatus.getCode()))
					&& Boolean.FALSE.equals(agreesToPayDeductable)) {
				// Rule 7 uses a strict comparison, so a test whose expiry equals the current
				// instant falls to the VFA check instead.
				return incomeTest;
			} else if (isCurrentByVfaCriteria(incomeTest, expiryDate, 
					meansTestStatus, incomeTestCompleted, effectiveDate)) {
				return incomeTest;
			}
			else {
				// When no rule selects the latest non-future test, the walk stops and returns
				// null; older income years are not examined.
				return null;
			}
		}
		// Reached only when every test is future-dated and skipped by rule 1.
		return null;
	}
	
	/*
	 * Checks whether a non-future means test is current by the VFA start date criteria.
	 */
    private boolean isCurrentByVfaCriteria(IncomeTest incomeTest,
			GregorianCalendar expiryDate, MeansTestStatus meansTestStatus,
			Date incomeTestCompleted, Date effectiveDate) {
		//VFA Start Date
		Date vfaStartDate = null;
		//Get VFA Start Date from Financial System Parameter Service
		try {
			// The parameter service is fetched by bean name at each call; any failure, including
			// an unset name, is logged and leaves the VFA start date null, which makes this check
			// false.
			SystemParameterService systemParameterService = (SystemParameterService) 
			getComponent(getSystemParameterServiceName());
			vfaStartDate = systemParameterService.getVFAStartDate();
		} catch (Exception e) {
			logger.error("error retrieving VFA Start Date from systemParameterService");
		}
		
		//Future Test Indicator
		boolean futureFlag = incomeTest.getFutureTest() != null 
				? incomeTest.getFutureTest() : false;
    	
		if (!futureFlag) {
			//Select the incoming Means Test record when ALL of the following logical conditions hold true:
			//1.	Completed date and VFA Start Date are NOT NULL
			//2.	Status is Copay Exempt, Pending Adjudication, GMT Copay Required, or Copay Required
			//3.	Effective date is NOT NULL and Effective date + 1 year >= VFA Start Date
			if (incomeTestCompleted != null && vfaStartDate != null) {
				boolean mtStatusCriteriaMet = meansTestStatus != null
						&& (MeansTestStatus.MT_STATUS_MT_COPAY_EXEMPT.getName().equals(meansTestStatus.getCode()) 
	                    || MeansTestStatus.MT_STATUS_GMT_COPAY_REQUIRED.getName().equals(meansTestStatus.getCode()) 
	                    || MeansTestStatus.MT_STATUS_PENDING_ADJUDICATION.getName().equals(meansTestStatus.getCode())
	                    || MeansTestStatus.MT_STATUS_MT_COPAY_REQUIRED.getName().equals(meansTestStatus.getCode()));
				GregorianCalendar vfaUmbrellaStartDate = null;
				if (vfaStartDate != null){
					vfaUmbrellaStartDate = new GregorianCalendar();
					vfaUmbrellaStartDate.setTime(vfaStartDate);
					// Subtracting one year from the VFA start turns "effective date + 1 year >=
					// VFA start" into "effective date >= VFA start − 1 year". For example, with a
					// VFA start on day D, a test effective eleven months before D passes and one
					// effective thirteen months before D fails.
					vfaUmbrellaStartDate.add(Calendar.YEAR, -1);
				}
				// All three conditions must hold: an accepted means-test status, a non-null
				// effective date and that date on or after the shifted start.
				if (mtStatusCriteriaMet && effectiveDate != null && vfaUmbrellaStartDate != null
						&& effectiveDate.getTime() >= vfaUmbrellaStartDate.getTime().getTime()) {
					return true;
				}
			}
		}
		return false;
	}

	@Override
	public IncomeTest getLatestIncomeTest(Person person) {
		
		Map incomeTests = person.getIncomeTests();
		//sort ascending; the last year is the latest
		List incomeYears = new ArrayList(incomeTests.keySet());
		if (incomeYears == null || incomeYears.isEmpty()) { 
			return null;
		}

		Collections.sort(incomeYears);
		
		// Picks the test of the highest income year regardless of its dates or status, unlike the
		// current-test selection above.
		return (IncomeTest) incomeTests.get(incomeYears.get(incomeYears.size() - 1));
	}

	@Override
	public State getStateFromCodeOrName(String stateNameOrCode)
			throws ServiceException {

		State state = null;
		try {
			// Tries the value as a state code first; only a ServiceException from that lookup
			// triggers the name lookup, so a code lookup that returns null without throwing is
			// returned as null.
			state = lookupService.getStateByCode(stateNameOrCode);
		} catch (ServiceException e) {
			// Any ServiceException from the name lookup propagates to the caller.
			state = lookupService.getStateByName(stateNameOrCode);
		}

		return state;
	}

	@Override
	public String getICNChecksum(String VPIDValue) {
		if (VPIDValue == null) {
			return null;
		}
		// Expects a value of at least six characters; substring throws
		// StringIndexOutOfBoundsException for shorter input. For "000000ABC000000" the leading
		// zeros are removed to give "ABC000000", then the trailing six to give "ABC".
		StringBuffer ICNCheckSum = new StringBuffer(VPIDValue);
		String paddedZeroes = "000000";
		if (ICNCheckSum.substring(0, 6).equals(paddedZeroes)) {
			ICNCheckSum = ICNCheckSum.delete(0, 6);
		}
		// The trailing check runs on the already shortened buffer, so each end loses at most one
		// block of six zeros.
		if (ICNCheckSum.substring(ICNCheckSum.length() - 6,
				ICNCheckSum.length()).equals(paddedZeroes)) {
			ICNCheckSum = ICNCheckSum.delete(ICNCheckSum.length() - 6,
					ICNCheckSum.length());
		}
		return ICNCheckSum.toString();
	}
	

	/**
	 * @see gov.va.med.esr.service.PersonHelperService#sortLastVisitDateRecentToOld(java.util.Collection)
	 */
	public List sortLastVisitDateRecentToOld(Collection patientVisitSummaries) {
		List sortedPatientVisitSummaries = new ArrayList();
		// A null or empty input gives a new empty list; the input collection is copied and never
		// reordered itself.
		if (patientVisitSummaries != null && !patientVisitSummaries.isEmpty()) {
			sortedPatientVisitSummaries.addAll(patientVisitSummaries);
			Comparator comparator = new Comparator() {
				/**
				 * Compares two PatientVisitSummary objects by lastVisitDate
				 */
				public int compare(Object pObject1, Object pObject2) {
					// Non PatientVisitSummary objects and null dates compare as equal to each
					// other and sort after all dated entries, keeping their relative order under
					// the stable sort.
					Date date1 = ((pObject1 instanceof PatientVisitSummary) ? 
							((PatientVisitSummary)pObject1).getLastVisitDate() : null);
					// Non-PatientVisitSummary objects and missing dates both map to null. For
					// dates Jan 3, Jan 1 and none, the order is Jan 3, Jan 1, then the undated
					// entry, because the negated compareTo puts later dates first.
					Date date2 = ((pObject2 instanceof PatientVisitSummary) ? 
							((PatientVisitSummary)pObject2).getLastVisitDate() : null);
					//sort dates with most recent date being the first element of sortedPatientVisitSummaries 
					return (date1 == null) ? ((date2 == null) ? 0 : 1) : ((date2 == null) ? -1 : -date1.compareTo(date2)); 
				}
			};

			// Collections.sort is a stable merge sort, so entries with equal dates keep their
			// input order.
			Collections.sort(sortedPatientVisitSummaries, comparator);

		}
		return sortedPatientVisitSummaries;
	}

	/* (non-Javadoc)
	 * @see gov.va.med.esr.service.PersonHelperService#getCurrentServicePeriod(gov.va.med.esr.common.model.ee.MilitaryService)
	 */
	public ServicePeriod getCurrentServicePeriod(MilitaryService militaryService) {
        //returned ServicePeriod
        ServicePeriod servicePeriod = null;		
		if (militaryService == null) {
			return null;
		}
		// The HEC site record takes precedence, but only when it carries a period; otherwise the
		// site records decide.
		MilitaryServiceSiteRecord hecSiteRecord = militaryService.getHECMilitaryServiceSiteRecord(); 
		if (hecSiteRecord != null && hecSiteRecord.getServicePeriod() != null) {
			servicePeriod = hecSiteRecord.getServicePeriod();
		} else if (militaryService.getMilitaryServiceSiteRecords() != null && militaryService.getMilitaryServiceSiteRecords().size() == 1) {
			// With exactly one site record, its period is returned even when it is null.
			MilitaryServiceSiteRecord siteRecord = (MilitaryServiceSiteRecord) 
			militaryService.getMilitaryServiceSiteRecords().iterator().next();
			servicePeriod = siteRecord.getServicePeriod();
		} else if (militaryService.getMilitaryServiceSiteRecords() != null && militaryService.getMilitaryServiceSiteRecords().size() > 1) {
			Set siteRecords = militaryService.getMilitaryServiceSiteRecords();
			//Test if all periods of service are same
	        ServicePeriod servicePeriodFromSites = getSameServicePeriod(siteRecords);
			// When every period-bearing record agrees, that period is used; any disagreement falls
			// back to the precedence order in getMostCurrentPOS.
			if (servicePeriodFromSites != null) {
				servicePeriod = servicePeriodFromSites;
			} else {
				//Get most current period of service (specified by EE)
				servicePeriod = getMostCurrentPOS(siteRecords);
			}
		}
		return servicePeriod;
	}

	/**
	 * @param siteRecords
	 * @return most current POS specified by EE
	 */
	private ServicePeriod getMostCurrentPOS(Set siteRecords) {
        List servicePeriods = new ArrayList(); 
    	// Set positions of Periods of Service in order of precedence
        int index = 0;
        // Each period of service gets a slot index; a lower index means higher precedence, so
        // Persian Gulf War outranks all others and Pre-Korean ranks last.
        int persianGulfServicePeriodPos = index++;
        int vietnamServicePeriodPos = index++;
        int koreanServicePeriodPos = index++;
        int worldWarTwoServicePeriodPos = index++;
        int merchantMarineServicePeriodPos = index++;
        int worldWarOneServicePeriodPos = index++;
        int spanishAmericanServicePeriodPos = index++;
        int postVietnamEraServicePeriodPos = index++;
        int postKoreanServicePeriodPos = index++;
        int preKoreanServicePeriodPos = index;
        // Populate List with placeholder values, one per Period of Service
        for (int i=0; i <= index; i++){
        	// Fills index + 1 null placeholders so the first insertions at any slot position are
        	// valid list indexes.
        	servicePeriods.add(i, null);
        }
        // Iterate through each MilitaryServiceSiteRecord and add ServicePeriod 
        // to List at its position of precedence
        for (Iterator iter = siteRecords.iterator(); iter.hasNext();) {
        	MilitaryServiceSiteRecord siteRecord = (MilitaryServiceSiteRecord) iter.next();
        	ServicePeriod currentServicePeriod = siteRecord.getServicePeriod();
			if (currentServicePeriod != null 
					&& ServicePeriod.CODE_PERSIAN_GULF_WAR.getCode().equals(currentServicePeriod.getCode())){
				// add inserts instead of replacing, so the list grows and later entries shift
				// right; a period is always inserted at or before any lower-precedence entry, so
				// the first non-null entry is the highest-precedence period found.
				servicePeriods.add(persianGulfServicePeriodPos, currentServicePeriod);
				continue;
			}
			else if (currentServicePeriod != null 
					&& ServicePeriod.CODE_VIETNAM_ERA.getCode().equals(currentServicePeriod.getCode())){
				servicePeriods.add(vietnamServicePeriodPos, currentServicePeriod);
				continue;
			}
			else if (currentServicePeriod != null 
					&& ServicePeriod.CODE_KOREAN.getCode().equals(currentServicePeriod.getCode())){
				servicePeriods.add(koreanServicePeriodPos, currentServicePeriod);
				continue;
			}
			else if (currentServicePeriod != null 
					&& ServicePeriod.CODE_WORLD_WAR_II.getCode().equals(currentServicePeriod.getCode())){
				servicePeriods.add(worldWarTwoServicePeriodPos, currentServicePeriod);
				continue;
			}
			else if (currentServicePeriod != null 
					&& ServicePeriod.CODE_MERCHANT_MARINE.getCode().equals(currentServicePeriod.getCode())){
				servicePeriods.add(merchantMarineServicePeriodPos, currentServicePeriod);
				continue;
			}
			else if (currentServicePeriod != null 
					&& ServicePeriod.CODE_WORLD_WAR_I.getCode().equals(currentServicePeriod.getCode())){
				servicePeriods.add(worldWarOneServicePeriodPos, currentServicePeriod);
				continue;
			}
			else if (currentServicePeriod != null 
					&& ServicePeriod.CODE_SPANISH_AMERICAN.getCode().equals(currentServicePeriod.getCode())){
				servicePeriods.add(spanishAmericanServicePeriodPos, currentServicePeriod);
				continue;
			}
			else if (currentServicePeriod != null 
					&& ServicePeriod.CODE_POST_VIETNAM.getCode().equals(currentServicePeriod.getCode())){
				servicePeriods.add(postVietnamEraServicePeriodPos, currentServicePeriod);
				continue;
			}
			else if (currentServicePeriod != null 
					&& ServicePeriod.CODE_POST_KOREAN.getCode().equals(currentServicePeriod.getCode())){
				servicePeriods.add(postKoreanServicePeriodPos, currentServicePeriod);
				continue;
			}
			else if (currentServicePeriod != null 
					&& ServicePeriod.CODE_PRE_KOREAN.getCode().equals(currentServicePeriod.getCode())){
				// Records whose period is null or matches none of the listed codes are ignored; if
				// no record matches, the result is null.
				servicePeriods.add(preKoreanServicePeriodPos, currentServicePeriod);
			}
        }
        ServicePeriod servicePeriod = null;
    	// Returns the first non-null entry in list order, which is the winner of the precedence
    	// ordering.
    	for (Iterator iter = servicePeriods.iterator(); iter.hasNext();) {
    		ServicePeriod currentServicePeriod = (ServicePeriod) iter.next();
    		//Return first non null ServicePeriod from list 
    		if (currentServicePeriod != null) {
    			servicePeriod = currentServicePeriod;
    			break;
    		}
    	}
		return servicePeriod;
	}

	/**
	 * Returns the common service period when all site records with a period
	 * share the same one, otherwise null.
	 */
	private ServicePeriod getSameServicePeriod(Set militaryServiceSiteRecords) {
		ServicePeriod servicePeriod = null;
        boolean isSamePOS = true;
        ServicePeriod currentServicePeriod = null;
        ServicePeriod servicePeriodOrig = null;
        for (Iterator iter = militaryServiceSiteRecords.iterator(); iter.hasNext();) {
        	MilitaryServiceSiteRecord siteRecord = (MilitaryServiceSiteRecord) iter.next();
			currentServicePeriod = siteRecord.getServicePeriod();
			// The first non-null period becomes the reference; records without a period neither
			// set it nor break the match.
			if (currentServicePeriod != null && servicePeriodOrig == null){
				servicePeriodOrig = currentServicePeriod;
			}
			else if (currentServicePeriod != null && servicePeriodOrig != null
					&& !currentServicePeriod.getCode().equals(servicePeriodOrig.getCode())){
				// One differing code is enough to stop, and the result is then null.
				isSamePOS = false;
				break;
			}
        }
        if (isSamePOS) {
        	// When all non-null periods agree, the result is the period of the last record
        	// visited, which is null if that record has none; getCurrentServicePeriod then falls
        	// back to getMostCurrentPOS.
        	servicePeriod = currentServicePeriod;
        } 
		return servicePeriod;
	}

	/* (non-Javadoc)
	 * @see gov.va.med.esr.service.PersonHelperService#getPersonTraitsByVPID(java.lang.String)
	 */
	public PersonTraits getPersonTraitsByVPID(String VPID)
			throws ServiceException {
		PersonTraits personTraits = null;
	    try {
			// A DAOException is printed and then treated like "not found", so the identity service
			// fallback below still runs.
			personTraits = personTraitsDAO.getPersonTraitsByVPID(VPID);
		} catch (DAOException e) {
			e.printStackTrace();
		}
		if (personTraits == null) {
			// When the DAO has nothing, traits are built from the PS delegate's identity traits;
			// the new PersonTraits object is returned, not stored.
			VPIDEntityKey vpidKey = CommonEntityKeyFactory.createVPIDEntityKey(VPID);
			PersonIdentityTraits identityTraits = psDelegateService.getIdentityTraits(vpidKey);
			personTraits = new PersonTraits();
			personTraits.setTraits(identityTraits);
		}
		return personTraits;
	}

	/* (non-Javadoc)
	 * @see gov.va.med.esr.service.PersonHelperService#getMSDSQueryStatus(gov.va.med.esr.common.model.person.Person)
	 */
	public MilitaryServiceQueryStatus getMSDSQueryStatus(Person person)
			throws ServiceException {
		Validate.notNull(person, "A person must not be null");
		// Null-safe read: a person with no military service yields null.
		return (person.getMilitaryService() != null ? person
				.getMilitaryService().getMilitaryServiceQueryStatus() : null);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see gov.va.med.esr.service.PersonHelperService#getCurrentOrFutureIncomeTest(gov.va.med.esr.common.model.person.Person,
	 *      gov.va.med.esr.common.model.person.Person)
	 */
	@Override
	public IncomeTest getCurrentOrFutureIncomeTest(Person person,
			Person pristinePerson) {
		// Always uses the financials context, so the EE-only rule 6 is not applied through this
		// entry point.
		return doGetCurrentOrFutureIncomeTest(person,pristinePerson, CONTEXT_FINANCIALS);
	}
	
	private IncomeTest doGetCurrentOrFutureIncomeTest(Person person, Person pristinePerson, String context) {
		
		// Completion date cutoff used by rules 3 and 5
		Calendar calendar = Calendar.getInstance();
		calendar.set(1999, 10, 5); //Same as Date(99, 10, 5);
		Date incomeTestCompletionDateTest = calendar.getTime(); 
		
		Map incomeTests = person.getIncomeTests();
		Map pristineIncomeTests = pristinePerson.getIncomeTests();
		// sort income years ascending and walk them from the latest
		List incomeYears = new ArrayList(incomeTests.keySet());
		if (incomeYears == null || incomeYears.isEmpty()) {
			return null;
		}
		List pristineIncomeYears = new ArrayList(pristineIncomeTests.keySet());
		// A pristine person with no income tests also gives null, so a person's first income test
		// is never returned by this method.
		if (pristineIncomeYears == null || pristineIncomeYears.isEmpty()) {
			return null;
		}

		Collections.sort(incomeYears);
		Collections.sort(pristineIncomeYears);
		
		List incomingIncomeYears = new ArrayList(incomeTests.keySet());
		Collections.sort(incomingIncomeYears);

		// The incoming years are those in the current person's tests but not in the pristine copy.
		// For current years 2020 and 2021 and pristine year 2020, the list becomes [2021].
		incomingIncomeYears.removeAll(pristineIncomeYears);
		if (incomingIncomeYears == null || incomingIncomeYears.isEmpty()) {
			return null;
		}
		else if (incomingIncomeYears.size() != 1){
			// Exactly one new income year is required; zero or several added years give null.
			return null;
		}
		Integer incomingIncomeYear = null;
		IncomeTest incomingIncomeTest = null;
		// With the list holding one element, this loop runs once and records that year and its
		// test.
		for (int i = incomingIncomeYears.size() - 1; i >= 0; i--) {
			incomingIncomeYear = (Integer) incomingIncomeYears.get(i);
			incomingIncomeTest = (IncomeTest) incomeTests.get(incomingIncomeYear);
		} 
		int i = incomeYears.size() - 1;
		for (; i >= 0; i--) {
			Integer incomeYear = (Integer) incomeYears.get(i);
			IncomeTest incomeTest = (IncomeTest) incomeTests.get(incomeYear);
			Date effectiveDate = incomeTest.getEffectiveDate();
			
			GregorianCalendar expiryDate = null;
			if (effectiveDate != null){
				//One year from effective date is expiration date
				expiryDate = new GregorianCalendar();
				expiryDate.setTime(effectiveDate);
				expiryDate.add(Calendar.YEAR, 1);
			}
			Date incomeTestCompleted = incomeTest.getCompletedDate();
			MeansTestStatus meansTestStatus = incomeTest.getStatus();
			BigDecimal gmtThreshold = incomeTest.getGmtThresholdAmount();
			BigDecimal meansTestThreshold = incomeTest.getThresholdA();
			Boolean agreesToPayDeductable = incomeTest
					.getAgreesToPayDeductible();
			Boolean discloseFinancialInformation = incomeTest
					.getDiscloseFinancialInformation();
			Date today = new Date();
			// A future test is selected only when it is the incoming test's year;
			// otherwise future tests are skipped and the current test logic applies.
			// 1. effectiveDate exists and it is in future
			if (effectiveDate != null && effectiveDate.getTime() > today.getTime()) {
				// A future-dated test is selected only when it is the newly added year and is
				// explicitly flagged as future; every other future test is skipped as in the
				// current-test walk.
				if (incomeYear.equals(incomingIncomeYear) 
						&& incomeTest.isFutureTest() != null && incomeTest.isFutureTest()) {
					return incomeTest;
				}
				else {
					continue;
				}
			}
			// 2. incomeTestCompleted date exists AND (effectiveDate not empty and effectiveDate + 1 year is in future)
			else if (incomeTestCompleted != null && expiryDate != null
					&& expiryDate.getTime().getTime() > today.getTime()) {
				return incomeTest;
			}
			// 3. status = MT_COPAY_REQUIRED AND income test completed date after 11/05/99 AND agrees to pay deductable = Y
			else if (meansTestStatus != null && MeansTestStatus.MT_STATUS_MT_COPAY_REQUIRED.getName().equals(meansTestStatus.getCode())
					&& incomeTestCompleted != null && incomeTestCompleted.after(incomeTestCompletionDateTest)
					&& Boolean.TRUE.equals(agreesToPayDeductable)) {
				return incomeTest;
			}
			// 4. status is not empty AND status = MEANS_TEST_COPAY_REQUIRED AND agrees to pay deductable = Y and discloses financial info = N
			else if (meansTestStatus != null && MeansTestStatus.MT_STATUS_MT_COPAY_REQUIRED.getName().equals(meansTestStatus.getCode())
					&& Boolean.TRUE.equals(agreesToPayDeductable) && Boolean.FALSE.equals(discloseFinancialInformation)) {
				return incomeTest;
			}
			// 5. status = PND_ADJUDICATION AND GMT_Threshold <= Threshold A AND income test completed date after 11/05/99
			// AND agrees to pay deductable = Y AND discloses financial info = Y
			else if (meansTestStatus != null && MeansTestStatus.MT_STATUS_PENDING_ADJUDICATION.getName().equals(meansTestStatus.getCode())
					&& gmtThreshold != null && meansTestThreshold != null 
					&& gmtThreshold.compareTo(meansTestThreshold) <= 0
					&& incomeTestCompleted != null && incomeTestCompleted.after(incomeTestCompletionDateTest)
					&& Boolean.TRUE.equals(agreesToPayDeductable) && Boolean.TRUE.equals(discloseFinancialInformation)) {
				return incomeTest;
			}
			// 6. EE only: means test no longer required but determined status is copay required
			if (CONTEXT_EE.equals(context)) {
				IncomeTestStatus incomeStatus = IncomeTest
						.getIncomeTestStatusOfType(incomeTest
								.getStatuses(),
								IncomeTestType.CODE_MEANS_TEST);
				if (incomeStatus != null
						&& incomeStatus.getStatus() != null
						&& incomeStatus.getDeterminedStatus() != null
						&& MeansTestStatus.MT_STATUS_NO_LONGER_REQUIRED.getName().equals(incomeStatus.getStatus().getCode())
						&& MeansTestStatus.MT_STATUS_MT_COPAY_REQUIRED.getName().equals(incomeStatus.getDeterminedStatus().getCode())) {
					return incomeTest;
				}
			}
			// 7. expired test with a copay or pending status and no agreement to pay deductable
			if (expiryDate != null && expiryDate.getTime().getTime() < today.getTime() && meansTestStatus != null
					&& (MeansTestStatus.MT_STATUS_MT_COPAY_REQUIRED.getName().equals(meansTestStatus.getCode())
					|| MeansTestStatus.MT_STATUS_GMT_COPAY_REQUIRED.getName().equals(meansTestStatus.getCode())
					|| MeansTestStatus.MT_STATUS_PENDING_ADJUDICATION.getName().equals(meansTestStatus.getCode()))
					&& Boolean.FALSE.equals(agreesToPayDeductable)) {
				return incomeTest;
			} else if (isCurrentByVfaCriteria(incomeTest, expiryDate, 
					meansTestStatus, incomeTestCompleted, effectiveDate)) {
				return incomeTest;
			}
			else {
				// As in doGetCurrentIncomeTest, the first non-future test that matches no rule
				// ends the walk with null.
				return null;
			}
		}
		return null;
	}

	/* (non-Javadoc)
	 * @see gov.va.med.esr.service.PersonHelperService#addToSSNVerificationQueue(gov.va.med.esr.common.model.person.Person)
	 */
    public void addToSSNVerificationQueue(Person person) throws ServiceException {
        // A person without an entity key cannot be queued and is silently ignored.
        if (person == null
                || person.getEntityKey() == null) {
            return;
        }
        try {
            // The entity key's string form is parsed as a BigDecimal, so a non-numeric key throws
            // NumberFormatException, which is not caught here.
            SSNVerificationDetail detail = getSsnVerificationDetailDAO()
                            .getSSNVerificationDetailByPersonId(new BigDecimal(
                                            person.getEntityKey().getKeyValueAsString()));
            // A detail is inserted only when none exists for this person id, so repeated calls add
            // at most one queue entry.
            if (detail == null) {
                detail = new SSNVerificationDetail();
                detail.setPersonId(new BigDecimal(person.getEntityKey().getKeyValueAsString()));
                getGenericDAO().insertObject(detail);
            }				
        } catch (DAOException dex) {
            // DAO failures from either the lookup or the insert surface as ServiceException.
            throw new ServiceException(dex);
        }
    }

	/**
	 * Builds person traits from the identity traits of the given VPID.
	 */
	public PersonTraits getPersonIDsByVPID(String VPID) throws ServiceException {
		// Unlike getPersonTraitsByVPID, this always asks the PS delegate and never the traits DAO.
		VPIDEntityKey vpidKey = CommonEntityKeyFactory.createVPIDEntityKey(VPID);
		PersonIdentityTraits identityTraits = psDelegateService.getIdentityTraits(vpidKey);
		PersonTraits personTraits = new PersonTraits();
		personTraits.setTraits(identityTraits);
		return personTraits;
	}

	/* (non-Javadoc)
	 * @see gov.va.med.esr.service.PersonHelperService#getVhicIdByVPID(java.lang.String)
	 */ 
	@Override
	public String getVhicIdByVPID(String VPID) throws ServiceException {
		VPIDEntityKey vpidKey = CommonEntityKeyFactory.createVPIDEntityKey(VPID);
		// The VHIC id comes straight from the PS delegate for the VPID key; no local storage is
		// consulted.
		String vhicId = psDelegateService.getVhicId(vpidKey);
		return vhicId;
	}

	public String getSystemParameterServiceName() {
		return systemParameterServiceName;
	}

	public void setSystemParameterServiceName(String systemParameterServiceName) {
		this.systemParameterServiceName = systemParameterServiceName;
	}

	/* (non-Javadoc)
	 * @see gov.va.med.esr.service.PersonHelperService#isNonVeteranPrimaryEligibility(gov.va.med.esr.common.model.person.Person)
	 */
	@Override
	public boolean isNonVeteranPrimaryEligibility(Person incoming) {
		 // Null-safe chain: a null person, determination, primary eligibility or type gives false.
		 EnrollmentDetermination enrollDet = incoming == null? null : incoming.getEnrollmentDetermination();
		 EligibilityType type = enrollDet != null && enrollDet.getPrimaryEligibility() != null? 
				 enrollDet.getPrimaryEligibility().getType() : null;
		String code = type == null ? null : type.getCode();
		boolean isNonVeteran = false;
		if (code != null) {
			isNonVeteran = isNonVeteranEligibilityCode(code);
		}
		return isNonVeteran;
	}
	
	/* (non-Javadoc)
	 * @see gov.va.med.esr.service.PersonHelperService#getPrimaryEligibilityCode(gov.va.med.esr.common.model.person.Person)
	 */
	@Override
	public String getPrimaryEligibilityCode(Person incoming) {
		EnrollmentDetermination enrollDet = incoming == null? null : incoming.getEnrollmentDetermination();
		// Same null-safe chain as isNonVeteranPrimaryEligibility, returning the raw type code or
		// null.
		EligibilityType type = enrollDet != null && enrollDet.getPrimaryEligibility() != null? 
				enrollDet.getPrimaryEligibility().getType() : null;
		String code = type == null ? null : type.getCode();
		return code;
	}

	/* (non-Javadoc)
	 * @see gov.va.med.esr.service.PersonHelperService#isNonVeteranEligibilityCode(java.lang.String)
	 */
	@Override
	public boolean isNonVeteranEligibilityCode(String code) {
		boolean equal = false;
		for ( int i=0; i < EligibilityType.NON_VETERANS.length; i++ ) {
			// Compares each non-veteran type's name to the code; a null code matches nothing and
			// gives false.
			if (EligibilityType.NON_VETERANS[i].getName().equals(code)) {
				equal = true;
				break;
			}
		}
		return equal;
	}

	/* (non-Javadoc)
	 * @see gov.va.med.esr.service.PersonHelperService#isMVIDateOfDeathServiceActive()
	 */
	@Override
	public boolean isMVIDateOfDeathServiceActive() {
		boolean isDodActive = false;
		try {
			// Any failure to get the parameter service or read the indicator is logged and
			// reported as false.
			SystemParameterService systemParameterService = 
				(SystemParameterService) getComponent(getSystemParameterServiceName());
			isDodActive = systemParameterService.getDODIndicator();
		} catch (Exception e) {
			logger.error("error retrieving dod indicator from systemParameterService");
		}
		return isDodActive;
	}
	
	/* (non-Javadoc)
	 * @see gov.va.med.esr.service.PersonHelperService#isManagePendingActive(gov.va.med.esr.common.model.person.Person)
	 */
	@Override
	public boolean isManagePendingActive(Person person) throws ServiceException {
		Validate.notNull(person, "A person must not be null");
		boolean isMPActive = false;
		Date managePendingStartDate = null;
		// Formatting to yyyyMMdd and parsing back drops the time of day, so the comparisons below
		// work on calendar days only.
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
		try {
			SystemParameterService systemParameterService = 
				(SystemParameterService) getComponent(getSystemParameterServiceName());
			// A null release date, a missing service or an unset service name throws into the
			// catch below, and the method returns false.
			managePendingStartDate = dateFormat.parse(dateFormat.format(systemParameterService.getMPReleaseDate()));
			if (person.getEnrollmentDetermination() != null) { 
				Date enrolledDateTS = person.getEnrollmentDetermination().getCreatedOn();
				// A determination without a creation timestamp is treated as created today, which
				// counts as active once the release day has been reached.
				enrolledDateTS = enrolledDateTS == null ? new Date() : enrolledDateTS;
				Date enrolledDate = dateFormat.parse(dateFormat.format(enrolledDateTS));
				// Active when the enrollment day is on or after the release day. For example, with
				// a release on day D, an enrollment created late on day D−1 is not active, and one
				// created at any time on day D is.
				if (enrolledDate.compareTo(managePendingStartDate) == 0 
						|| enrolledDate.compareTo(managePendingStartDate) > 0) {
					isMPActive = true;
				}
			}
			// The application date is checked only if the enrollment date did not already make the
			// person active, and it uses the same on-or-after-the-release-day rule.
			if (!isMPActive && person.getApplication() != null && person.getApplication().getApplicationDate() != null) {
				Date applicationDate = dateFormat.parse(dateFormat.format(person.getApplication().getApplicationDate()));
				if (applicationDate.compareTo(managePendingStartDate) == 0
						||applicationDate.compareTo(managePendingStartDate) > 0 	) {
					isMPActive = true;
				}
			}
		} catch (Exception e) {
			// Parse or service failures log one message and return whatever isMPActive held at
			// that point, which is false unless the enrollment check had already set it.
			logger.error("error retrieving manage pending active date from systemParameterService");
		}
		return isMPActive;
	}
}
