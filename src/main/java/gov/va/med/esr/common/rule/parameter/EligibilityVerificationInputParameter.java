/*
 * Bridges rule-engine calls to a person's eligibility-verification data. Getters read from the
 * incoming person or from the verification info returned by getAacInfo, while setters write to the
 * result person, mostly through the helper service, turning each ServiceException into a
 * RuleException. Four string getters cache their first non-null lookup in a field, and the two
 * accept methods merge incoming data into an on-file person through the merge rule service.
 */
package gov.va.med.esr.common.rule.parameter;

import gov.va.med.esr.common.infra.ImpreciseDate;
import gov.va.med.esr.common.infra.ImpreciseDateUtils;
import gov.va.med.esr.common.model.ee.EligibilityVerification;
import gov.va.med.esr.common.model.ee.VerificationInfo;
import gov.va.med.esr.common.model.lookup.AACIndicator;
import gov.va.med.esr.common.model.lookup.EligibilityStatus;
import gov.va.med.esr.common.model.lookup.EligibilityStatusPendVerfiReason;
import gov.va.med.esr.common.model.lookup.EligibilityVerificationSource;
import gov.va.med.esr.common.model.person.Person;
import gov.va.med.esr.common.rule.EligibilityVerificationInput;
import gov.va.med.esr.common.rule.data.EventInputData;
import gov.va.med.esr.common.rule.service.MergeRuleService;
import gov.va.med.fw.rule.RuleException;
import gov.va.med.fw.service.ServiceException;

import java.util.Date;

import org.apache.commons.lang.Validate;

/**
 * Holds information for verifying eligibility data.
 * 
 */
public class EligibilityVerificationInputParameter extends BaseParameter
		implements EligibilityVerificationInput {

	private static final long serialVersionUID = -5394358886026071563L;
	/**
	 * The cached values start null, meaning not yet looked up; a lookup that yields null leaves
	 * the field null, so the next call looks it up again.
	 */
	private String messageType = null;
	private String aacEntitlementCode = null;
	private String unsolicitedType = null;
	private String queryStatus = null;
	private String siteNumber = null;

	public void setQueryStatus(String indicator) throws RuleException {
		try {
			Person resultPerson = getResultPerson();
			// The indicator goes to the result person and is not stored in queryStatus, so
			// getQueryStatus keeps reading the incoming data or verification info.
			getHelperService().setAACIndicator(indicator, resultPerson);
		}
		catch (ServiceException e) {
			throw new RuleException("Failed to set AAC Indicator", e);
		}

	}

	public String getQueryStatus() {

		if (queryStatus == null) {
			// The source depends on the rule data: for event input data the result is the AAC
			// indicator code on the incoming person, otherwise it is the text message of the
			// verification info.
			if (getRuleDataAware() instanceof EventInputData) {
				queryStatus = getQueryStatus(getIncomingPerson());
			}
			else {
				queryStatus = getAacInfo() != null ?getAacInfo().getTextMessage() : null;
			}
		}
		return queryStatus;
	}

	public String getQueryStatus(Person person) {

		// Each step of the chain is null-checked, so a null person, verification or indicator
		// gives null instead of throwing.
		EligibilityVerification ev = person != null ? person.getEligibilityVerification() : null;
		AACIndicator indicator = ev != null ? ev.getAacIndicator() : null;
		return (indicator != null) ? indicator.getCode() : null;
	}

	public String getEligibilityStatus() throws RuleException {
		return getEligibilityStatus(getIncomingPerson());
	}

	public String getEligibilityStatusPendVerfiReason() throws RuleException {
		return getEligibilityStatusPendVerfiReason(getIncomingPerson());
	}

	public String getEligibilityStatus(Person person) throws RuleException {

		String code = null;
		try {
			// The helper service works out the status for the given person; a null status gives a
			// null code rather than an error.
			EligibilityStatus status = getHelperService().getEligibilityStatus(person);
			code = status != null ? status.getCode() : null;
		}
		catch (ServiceException e) {
			throw new RuleException("Failed to get eligibility status code", e);
		}

		return code;
	}

	public String getEligibilityStatusPendVerfiReason(Person person) throws RuleException {

		String code = null;
		try {
			// Same pattern as getEligibilityStatus, but for the pending-verification reason.
			EligibilityStatusPendVerfiReason status = getHelperService().getEligStatusPendingVerficationReason(person);
			code = status != null ? status.getCode() : null;
		}
		catch (ServiceException e) {
			throw new RuleException("Failed to get eligibility status code", e);
		}

		return code;
	}

	public void setEligibilityVerificationSource(String code) throws RuleException {
		try {
			getHelperService().setVerificationSource(code, getResultPerson());
		}
		catch (ServiceException e) {
			throw new RuleException("Failed to set verification source for code: " + code, e);
		}
	}

	public void setEligibilityVerificationPendReason(String code) throws RuleException {
		try {
			getHelperService().setEligStatusPendingVerficationReason(code, getResultPerson());
		}
		catch (ServiceException e) {
			throw new RuleException("Failed to set verification source for code: " + code, e);
		}
	}

	public void setEligibilityStatus(String status) throws RuleException {

		try {
			getHelperService().setEligibilityStatus(status, getResultPerson());
		}
		catch (ServiceException e) {
			throw new RuleException("Failed to set eligiblity status", e);
		}
	}

	public void setEligibilityStatusDate(ImpreciseDate date) {
		Person resultPerson = this.getResultPerson();
		EligibilityVerification ev = resultPerson.getEligibilityVerification();
		// A verification holder is created and attached when absent, so setting a date never fails
		// on a person without one.
		if (ev == null) {
			ev = new EligibilityVerification();
			resultPerson.setEligibilityVerification(ev);
		}
		resultPerson.getEligibilityVerification().setEligibilityStatusDate(date);
	}

	public void setEligibilityStatusDate(Date date) {
		if (date != null) {
			// A non-null Date is cut to an ImpreciseDate without time and passed to the
			// ImpreciseDate overload.
			ImpreciseDate idate = ImpreciseDateUtils.createImpreciseDateWithoutTime(date);
			this.setEligibilityStatusDate(idate);
		}
		else {
			// The null case is handled inline because calling setEligibilityStatusDate(null) would
			// be ambiguous between the two overloads; it still creates the holder and then clears
			// the date.
			Person resultPerson = getResultPerson();
			EligibilityVerification ev = resultPerson.getEligibilityVerification();
			if (ev == null) {
				ev = new EligibilityVerification();
				resultPerson.setEligibilityVerification(ev);
			}
			resultPerson.getEligibilityVerification().setEligibilityStatusDate(null);
		}
	}

	public String getMessageType() {

		// Read once from the verification info and reused on later calls while non-null.
		if (messageType == null) {
			VerificationInfo info = getAacInfo();
			messageType = info != null ? info.getMessageType() : null;
		}

		return messageType;
	}

	public boolean getTriggerEnrollmentProcess() {

		VerificationInfo info = getAacInfo();
		// False when there is no verification info.
		return info != null ? info.isTriggerEnrollmentProcess() : false;
	}

	public boolean hasQualifyingMse() {

		VerificationInfo info = getAacInfo();
		return info != null ? info.hasQualifyingMse() : false;
	}

	public ImpreciseDate getMsdsMessageDate() {

		VerificationInfo info = getAacInfo();
		// Falls back to the current date without time when there is no verification info or it has
		// no message date, so callers never get null here.
		return info != null && info.getMsdsMessageDate() != null ? info.getMsdsMessageDate()
				: ImpreciseDateUtils.createImpreciseDateWithoutTime(getCurrentDate());
	}

	/**
	 * Updates the trigger enrollment process flag on the verification info
	 * object (if exist).
	 * 
	 * @param flag
	 *            trigger enrollment process flag
	 */
	public void setTriggeredEnrollmentProcess(boolean flag) {

		VerificationInfo info = getAacInfo();
		// Does nothing when there is no verification info.
		if (info != null)
			info.setTriggerEnrollmentProcess(flag);
	}

	public String getAACEntitlementCode() {

		// Cached the same way as messageType.
		if (this.aacEntitlementCode == null) {
			VerificationInfo info = getAacInfo();
			aacEntitlementCode = info != null ? info.getEntitlementCode() : null;
		}

		return this.aacEntitlementCode;
	}

	public String getUnsolicitedType() {
		// Cached the same way as messageType.
		if (this.unsolicitedType == null) {
			VerificationInfo info = getAacInfo();
			this.unsolicitedType = info != null ? info.getUnsolicitedType() : null;
		}

		return this.unsolicitedType;
	}

	public void setEligibilityVerificationFacility(String vaFacility) throws RuleException {

		try {
			getHelperService().setVerificationFacility(vaFacility, getResultPerson());
		}
		catch (ServiceException e) {
			throw new RuleException("Failed to set a verification facility", e);
		}
	}

	public void setEligibilityVerificationMethod(String method) throws RuleException {

		try {
			getHelperService().setVerificationMethod(method, getResultPerson());
		}
		catch (ServiceException e) {
			throw new RuleException("Failed to set eligbility source of verification", e);
		}

	}

	public String getEligibilityVerificationSource() throws RuleException {
		return this.getEligibilityVerificationSource(getIncomingPerson());
	}

	public String getEligibilityVerificationSource(Person person) throws RuleException {

		// Returns the code of the verification source, or null when the person, the verification
		// or the source is missing.
		EligibilityVerification ev = person != null ? person.getEligibilityVerification() : null;
		String code = null;
		if (ev != null) {
			EligibilityVerificationSource evs = ev.getVerificationSource();
			code = evs != null ? evs.getCode() : null;
		}

		return code;
	}

	public ImpreciseDate getEligibilityStatusDate() {
		return getEligibilityStatusDate(getIncomingPerson());
	}

	public ImpreciseDate getEligibilityStatusDate(Person person) {

		EligibilityVerification ev = person != null ? person.getEligibilityVerification() : null;
		// Null when the person or the verification is missing.
		return ev != null ? ev.getEligibilityStatusDate() : null;
	}

	public String getEligibilityVerificationMethod() {
		return getEligibilityVerificationMethod(getIncomingPerson());
	}

	public String getEligibilityVerificationMethod(Person person) {

		EligibilityVerification ev = person != null ? person.getEligibilityVerification() : null;
		// Null when the person or the verification is missing.
		return ev != null ? ev.getVerificationMethod() : null;
	}

	public String getSiteNumber() throws RuleException {

		if (siteNumber == null) {
			// The sending facility of the most recent site data takes priority; only when that
			// gives null is the verification info's site number used, and if both are null the
			// lookup repeats on the next call.
			Person siteData = getMostRecentSiteData();
			siteNumber = siteData != null ? siteData.getSendingFacility() : null;
			
			if (siteNumber == null) {
				VerificationInfo info = getAacInfo();
				siteNumber = info != null ? info.getSiteNumber() : null;
			}
		}

		return siteNumber;
	}

	public void acceptSiteEligibilityData(Person incoming, Person onFile)
			throws RuleException {

		// Both persons are checked before anything is touched; a null argument throws
		// IllegalArgumentException from Validate and no merge runs.
		Validate.notNull(incoming, "An incoming person must not be NULL");
		Validate.notNull(onFile, "An on file person must not be NULL");

		MergeRuleService service = getMergeRuleService();
		try {
			// The veteran flag is copied first, then the service connection award, monetary
			// benefit award and eligibility verification are merged into onFile in that order, so
			// onFile is changed in place step by step.
			onFile.setVeteran(incoming.getVeteran());
			
			service.mergeServiceConnectionAward(incoming.getServiceConnectionAward(), onFile);
			service.mergeMonetaryBenefitAward(incoming.getMonetaryBenefitAward(), onFile);
			service.mergeEligibilityVerification(incoming.getEligibilityVerification(), onFile);
		}
		catch (ServiceException e) {
			throw new RuleException("Failed to accept data from VBA message", e);
		}

	}

	public void acceptEligibilityVerificationData(Person incoming, Person onFile)
			throws RuleException {

		Validate.notNull(incoming, "An incoming person must not be NULL");
		Validate.notNull(onFile, "An on file person must not be NULL");

		// Same as acceptSiteEligibilityData but merges only the eligibility verification, leaving
		// the award data on file untouched.
		MergeRuleService service = getMergeRuleService();
		try {
			onFile.setVeteran(incoming.getVeteran());
			
			service.mergeEligibilityVerification(incoming.getEligibilityVerification(), onFile);
		}
		catch (ServiceException e) {
			throw new RuleException("Failed to accept data from VBA message", e);
		}

	}

}
