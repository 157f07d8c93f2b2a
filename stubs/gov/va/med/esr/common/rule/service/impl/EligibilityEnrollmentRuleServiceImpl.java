/*
 * Stand-in for the rule engine's eligibility and enrollment flows (ILOG JRules), which are not
 * part of this build: each flow of the EligibilityEnrollmentRuleService runs no rules and changes
 * nothing, so the person is left as it is, no clock is started by a rule and no exclusion is met.
 */
package gov.va.med.esr.common.rule.service.impl;

import gov.va.med.esr.common.clock.Clock;
import gov.va.med.esr.common.model.ee.Application;
import gov.va.med.esr.common.model.ee.CancelDecline;
import gov.va.med.esr.common.model.ee.EGTSetting;
import gov.va.med.esr.common.model.ee.EnrollmentDetermination;
import gov.va.med.esr.common.model.ee.ReceivedEnrollment;
import gov.va.med.esr.common.model.ee.VerificationInfo;
import gov.va.med.esr.common.model.lookup.VAFacility;
import gov.va.med.esr.common.model.person.Person;
import gov.va.med.esr.common.rule.service.EligibilityEnrollmentRuleService;
import gov.va.med.fw.service.AbstractComponent;

/**
 * Eligibility and enrollment rules without a rule engine.
 */
public class EligibilityEnrollmentRuleServiceImpl extends AbstractComponent implements EligibilityEnrollmentRuleService {

	private static final long serialVersionUID = -6315004371829552410L;

	public void processCancelDecline(CancelDecline cancelDecline, Person person) {
	}

	public void calculateEE(Person person, boolean calculateForExpire, boolean forceUpdate) {
	}

	public void calculateEE(Person person, boolean isPending, boolean isUpdate, boolean calledByBatch, Clock.Type lastClock, VAFacility vaFacility) {
	}

	public void calculateEEForCleanup(Person person) {
	}

	public void calculateEE(Person person, boolean calculateForExpire, boolean forceUpdate, Clock.Type lastClock, VAFacility vaFacility) {
	}

	public void calculateEEForExpireMTBatchJob(Person person, Integer nthLetterEvent) {
	}

	public Person determineEnrollment(Person person, EGTSetting egtSetting) {
		return person;
	}

	public void manageIneligibility(Person person, Person onFilePerson) {
	}

	public void manageReceivedEligibilities(Person person, Person onFilePerson) {
	}

	public void processIneligibility(Person person, Person entityRepresentation, VAFacility vaFacility, VerificationInfo verificationInfo, boolean isImport) {
	}

	public void processReceivedEligibilities(Person person, Person entityRepresentation, VerificationInfo verificationInfo, boolean isImport) {
	}

	public void processReceivedEnrollment(ReceivedEnrollment receivedEnrollment, Person person) {
	}

	public void processApplication(Application application, Person person) {
	}

	public void manageApplication(Application incomingApplication, Person onFilePerson) {
	}

	public void processOtherEligibililities(Person incomingPerson, Person onFilePerson, EnrollmentDetermination determination) {
	}

	public void processServiceConnectedIndicator(Person onFilePerson) {
	}

	public void processPerson(Person validatedIncomingPerson, Person onFilePerson, boolean calculateForExpire, boolean forceUpdate, String systemOfRecord, Clock.Type activeClock, boolean isBatchCall) {
	}

	public void processPerson(Person incomingPerson, Person onFilePerson, VAFacility vaFacility, VerificationInfo verificationInfo, boolean isparentInTransaction) {
	}

	public void processPerson(Person incomingPerson, Person onFilePerson, boolean forceUpdate, String sourceName, Clock.Type clockName, boolean isTriggeredByBatch) {
	}

	/**
	 * @return false: no rule reports an exclusion
	 */
	public boolean processPersonIPN365Clock(Person person, Person onFilePerson, long lastClockEnd, boolean forceUpdate, boolean keepInSessionOnQuery, long today) {
		if (logger.isInfoEnabled()) {
			logger.info("IPN 365 clock flow for person " + onFilePerson.getIdentifier() + " (" + lastClockEnd + " and " + today + " days): no rules run");
		}
		return false;
	}

	public void processPersonHandBookTrigger(Person incomingPerson, Person onFilePerson, VAFacility vaFacility, VerificationInfo verificationInfo) {
	}

	public void processHandBookTriggers(Person incomingPerson, Person person, VAFacility triggeredFacility, VerificationInfo verificationInfoForTriggeringTheEvent) {
	}

	public void processHealthBenefitProfile(Person incomingPerson, Person onFilePerson) {
	}

	public void manageHealthBenefitProfile(Person incomingPerson, Person onFilePerson) {
	}

	public void calculateEE(Person person, boolean displayLetter, boolean wasPending, boolean calledByBatch, Clock.Type lastClock, VAFacility facility, boolean triggerHandbook, boolean performTraitUpdate) {
	}

	public void calculateEE(Person person, boolean displayLetter, boolean wasPending, boolean calledByBatch, Clock.Type lastClock, VAFacility facility, boolean triggerHandbook, boolean updateIdentity, boolean disableAutoTrigger) {
	}
}
