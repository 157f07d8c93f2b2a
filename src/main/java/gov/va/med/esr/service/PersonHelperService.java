package gov.va.med.esr.service;

import gov.va.med.esr.common.model.ee.ClinicalDetermination;
import gov.va.med.esr.common.model.ee.Eligibility;
import gov.va.med.esr.common.model.ee.EnrollmentDetermination;
import gov.va.med.esr.common.model.ee.MilitaryService;
import gov.va.med.esr.common.model.ee.MonetaryBenefit;
import gov.va.med.esr.common.model.ee.PurpleHeart;
import gov.va.med.esr.common.model.financials.IncomeTest;
import gov.va.med.esr.common.model.lookup.AACIndicator;
import gov.va.med.esr.common.model.lookup.CloseApplicationReason;
import gov.va.med.esr.common.model.lookup.DecorationStatus;
import gov.va.med.esr.common.model.lookup.EligibilityStatus;
import gov.va.med.esr.common.model.lookup.EligibilityStatusPendVerfiReason;
import gov.va.med.esr.common.model.lookup.EnrollmentCategory;
import gov.va.med.esr.common.model.lookup.EnrollmentStatus;
import gov.va.med.esr.common.model.lookup.MilitaryServiceQueryStatus;
import gov.va.med.esr.common.model.lookup.ServicePeriod;
import gov.va.med.esr.common.model.lookup.State;
import gov.va.med.esr.common.model.lookup.VAFacility;
import gov.va.med.esr.common.model.person.Person;
import gov.va.med.esr.common.model.person.PersonTraits;
import gov.va.med.esr.common.model.person.SSN;
import gov.va.med.fw.service.ServiceException;

import java.util.Collection;
import java.util.List;
import java.util.Set;

/**
 * Helper operations that read and set the parts of a person's record: enrollment, eligibility,
 * benefits, income tests and identity traits.
 */
public interface PersonHelperService {

	/**
	 * The enrollment status of the person's current enrollment determination.
	 */
	EnrollmentStatus getEnrollmentStatus(Person person) throws ServiceException;

	/**
	 * The reason the person's application was closed.
	 */
	CloseApplicationReason getCloseApplicationReason(Person person) throws ServiceException;

	/**
	 * The enrollment category of the person's current enrollment determination.
	 */
	EnrollmentCategory getEnrollmentCategory(Person person) throws ServiceException;

	/**
	 * The reason the person's eligibility verification is pending.
	 */
	EligibilityStatusPendVerfiReason getEligStatusPendingVerficationReason(Person person) throws ServiceException;

	/**
	 * The status of the person's eligibility verification.
	 */
	EligibilityStatus getEligibilityStatus(Person person) throws ServiceException;

	/**
	 * The status of the person's Purple Heart.
	 */
	DecorationStatus getPurpleHeartStatus(Person person) throws ServiceException;

	/**
	 * The rated disabilities of the person's service connection award.
	 */
	Set getRatedDisabilities(Person person);

	/**
	 * The person's Aid and Attendance benefit.
	 */
	MonetaryBenefit getAABenefit(Person person) throws ServiceException;

	/**
	 * The person's housebound benefit.
	 */
	MonetaryBenefit getHouseboundBenefit(Person person) throws ServiceException;

	/**
	 * The person's VA disability benefit.
	 */
	MonetaryBenefit getDisabilityBenefit(Person person) throws ServiceException;

	/**
	 * The person's VA pension benefit.
	 */
	MonetaryBenefit getVAPensionBenefit(Person person) throws ServiceException;

	/**
	 * The person's SSN of the given SSN type code.
	 */
	SSN getSSN(String code, Person person) throws ServiceException;

	/**
	 * Copies the data received from a site onto the person on file and returns the result.
	 */
	Person uploadData(Person onSitePerson, Person onFilePerson) throws ServiceException;

	/**
	 * The person's Purple Heart decoration.
	 */
	PurpleHeart getPurpleHeart(Person person);

	/**
	 * The person's clinical determination of the given class.
	 */
	ClinicalDetermination getClinicalDetermination(Class classObject, Person person);

	/**
	 * Sets the person's AAC indicator.
	 */
	void setAACIndicator(String code, Person person) throws ServiceException;

	/**
	 * Sets the person's AAC indicator.
	 */
	void setAACIndicator(AACIndicator code, Person person) throws ServiceException;

	/**
	 * Sets the status of the person's eligibility verification from its code.
	 */
	void setEligibilityStatus(String code, Person person) throws ServiceException;

	/**
	 * Sets the reason the person's eligibility verification is pending from its code.
	 */
	void setEligStatusPendingVerficationReason(String code, Person person) throws ServiceException;

	/**
	 * Sets the enrollment status from its code.
	 */
	void setEnrollmentStatus(String code, Person person) throws ServiceException;

	/**
	 * Sets the enrollment status from its code.
	 */
	void setEnrollmentStatus(String code, EnrollmentDetermination enrollment) throws ServiceException;

	/**
	 * Sets the reason the application was closed from its code.
	 */
	void setCloseApplicationReasonType(String code, EnrollmentDetermination enrollment) throws ServiceException;

	/**
	 * Sets the initial enrollment priority group from its code.
	 */
	void setInitialEnrollmentPriority(String code, EnrollmentDetermination enrollmentDetermination) throws ServiceException, IllegalArgumentException;

	/**
	 * Sets the initial enrollment priority subgroup from its code.
	 */
	void setInitialEnrollmentPrioritySubGroup(String code, EnrollmentDetermination enrollmentDetermination) throws ServiceException, IllegalArgumentException;

	/**
	 * Sets the status of the person's Purple Heart from its code.
	 */
	void setPurpleHeartStatus(String code, Person person) throws ServiceException;

	/**
	 * Adds a VA pension benefit to the person and returns it.
	 */
	MonetaryBenefit addVAPension(Person person) throws ServiceException;

	/**
	 * Adds an Aid and Attendance benefit to the person and returns it.
	 */
	MonetaryBenefit addAABenefit(Person person) throws ServiceException;

	/**
	 * Removes the person's Aid and Attendance benefit.
	 */
	void removeAABenefit(Person person) throws ServiceException;

	/**
	 * Adds a housebound benefit to the person and returns it.
	 */
	MonetaryBenefit addHouseboundBenefit(Person person) throws ServiceException;

	/**
	 * Removes the person's housebound benefit.
	 */
	void removeHouseboundBenefit(Person person) throws ServiceException;

	/**
	 * Adds a VA disability benefit to the person and returns it.
	 */
	MonetaryBenefit addVADisability(Person person) throws ServiceException;

	/**
	 * Sets the source of the person's eligibility verification from its code.
	 */
	void setVerificationSource(String code, Person person) throws ServiceException;

	/**
	 * Sets the facility that verified the person's eligibility.
	 */
	void setVerificationFacility(String code, Person person) throws ServiceException;

	/**
	 * Sets the facility that verified the person's eligibility.
	 */
	void setVerificationFacility(VAFacility facility, Person person) throws ServiceException;

	/**
	 * Sets the method of the person's eligibility verification.
	 */
	void setVerificationMethod(String method, Person person) throws ServiceException;

	/**
	 * Sets the explanation of why the eligibility verification is pending.
	 */
	void setEligStatusPendingVerfReasonExplain(String eligStatusPendingVerfReasonExplain, Person person) throws ServiceException;

	/**
	 * Sets the enrollment priority subgroup from its code.
	 */
	void setEnrollmentPrioritySubGroup(String code, EnrollmentDetermination enrollmentDetermination) throws ServiceException;

	/**
	 * Sets the enrollment priority group from its code.
	 */
	void setEnrollmentPriority(String code, EnrollmentDetermination enrollmentDetermination) throws ServiceException;

	/**
	 * A new eligibility of the given eligibility type code.
	 */
	Eligibility createEligibility(String code) throws ServiceException;

	/**
	 * A new other eligibility of the given eligibility type code.
	 */
	Eligibility createOtherEligibility(String code) throws ServiceException;

	/**
	 * Sets the enrollment category from its code.
	 */
	void setEnrollmentCategory(String category, Person person) throws ServiceException;

	/**
	 * Sets the enrollment category from its code.
	 */
	void setEnrollmentCategory(String category, EnrollmentDetermination enrollment) throws ServiceException;

	/**
	 * Sets the source of the enrollment from its code.
	 */
	void setEnrollmentSource(String source, EnrollmentDetermination enrollment) throws ServiceException;

	/**
	 * Sets the facility the enrollment was received from.
	 */
	void setFacilityReceivedFrom(String facility, EnrollmentDetermination enrollment) throws ServiceException;

	/**
	 * The person's enrollment determination.
	 */
	EnrollmentDetermination getEnrollmentDetermination(Person person);

	/**
	 * Sets the rejection remark of the Purple Heart from its code.
	 */
	void setRejectionRemark(String remark, PurpleHeart purpleHeart) throws ServiceException;

	/**
	 * The person's income test of the current income year.
	 */
	IncomeTest getCurrentIncomeTest(Person person);

	/**
	 * The person's income test that counts for eligibility and enrollment.
	 */
	IncomeTest getCurrentIncomeTestForEE(Person person);

	/**
	 * The person's most recent income test.
	 */
	IncomeTest getLatestIncomeTest(Person person);

	/**
	 * The state whose code or name is given.
	 */
	State getStateFromCodeOrName(String stateNameOrCode) throws ServiceException;

	/**
	 * The checksum part of an ICN, computed from the VPID value.
	 */
	String getICNChecksum(String VPIDValue);

	/**
	 * The patient visit summaries sorted by last visit date, most recent first.
	 */
	List sortLastVisitDateRecentToOld(Collection patientVisitSummaries);

	/**
	 * The current service period of the military service.
	 */
	ServicePeriod getCurrentServicePeriod(MilitaryService militaryService);

	/**
	 * The person traits stored for the VPID, or taken from the Person Service.
	 */
	PersonTraits getPersonTraitsByVPID(String VPID) throws ServiceException;

	/**
	 * The status of the person's military service data query.
	 */
	MilitaryServiceQueryStatus getMSDSQueryStatus(Person person) throws ServiceException;

	/**
	 * The person's current income test, or the future one that applies.
	 */
	IncomeTest getCurrentOrFutureIncomeTest(Person person, Person pristinePerson);

	/**
	 * Queues the person's SSN for verification by SSA.
	 */
	void addToSSNVerificationQueue(Person person) throws ServiceException;

	/**
	 * Builds person traits from the identity traits of the given VPID.
	 */
	PersonTraits getPersonIDsByVPID(String VPID) throws ServiceException;

	/**
	 * The VHIC id of the person with the given VPID.
	 */
	String getVhicIdByVPID(String VPID) throws ServiceException;

	/**
	 * Whether the person's primary eligibility is a non-veteran one.
	 */
	boolean isNonVeteranPrimaryEligibility(Person incoming);

	/**
	 * The code of the person's primary eligibility.
	 */
	String getPrimaryEligibilityCode(Person incoming);

	/**
	 * Whether the eligibility code is a non-veteran one.
	 */
	boolean isNonVeteranEligibilityCode(String code);

	/**
	 * Whether the date of death service of MVI is switched on.
	 */
	boolean isMVIDateOfDeathServiceActive();

	/**
	 * Whether the manage-pending rules apply to the person.
	 */
	boolean isManagePendingActive(Person person) throws ServiceException;
}
