/*
 * Stand-in for the rule engine's validation flows (ILOG JRules), which are not part of this build:
 * the validation service that the services call before they save runs no rules and reports no
 * messages, so every validation passes.
 */
package gov.va.med.esr.common.rule.service.impl;

import gov.va.med.esr.common.model.comms.CommsLogEntry;
import gov.va.med.esr.common.model.ee.CombatEpisode;
import gov.va.med.esr.common.model.ee.ConflictExperience;
import gov.va.med.esr.common.model.ee.Document;
import gov.va.med.esr.common.model.ee.EGTSetting;
import gov.va.med.esr.common.model.ee.MilitaryService;
import gov.va.med.esr.common.model.ee.MilitaryServiceEpisode;
import gov.va.med.esr.common.model.ee.POWEpisode;
import gov.va.med.esr.common.model.ee.PurpleHeartDocument;
import gov.va.med.esr.common.model.financials.DependentFinancials;
import gov.va.med.esr.common.model.financials.SpouseFinancials;
import gov.va.med.esr.common.model.insurance.InsurancePolicy;
import gov.va.med.esr.common.model.lookup.ComLetterTemplateType;
import gov.va.med.esr.common.model.person.Association;
import gov.va.med.esr.common.model.person.Person;
import gov.va.med.esr.common.model.registry.Registry;
import gov.va.med.esr.common.rule.service.RuleValidationService;
import gov.va.med.esr.service.trigger.LetterTriggerEvent;
import gov.va.med.fw.service.AbstractComponent;
import gov.va.med.fw.service.ServiceException;
import gov.va.med.fw.validation.ValidationMessages;
import java.util.List;

/**
 * Rule validation without a rule engine: each validation returns an empty set of messages.
 */
public class RuleValidationServiceImpl extends AbstractComponent implements RuleValidationService {

	private static final long serialVersionUID = 5121386190623349875L;

	public ValidationMessages validateDemographic(Person person, boolean abortOnExceptionFl) throws ServiceException {
		return noRules();
	}

	public ValidationMessages validateCombatEpisode(CombatEpisode episode, Person person, Person incomingPerson, boolean throwFlag) throws ServiceException {
		return noRules();
	}

	public ValidationMessages validateConflictExperience(ConflictExperience experience, Person person, Person incomingPerson, boolean throwFlag) throws ServiceException {
		return noRules();
	}

	public ValidationMessages validateMS(MilitaryService msd, Person person, Person incomingPerson, boolean throwLystException, String exceptionCodes) throws ServiceException {
		return noRules();
	}

	public ValidationMessages validateMSE(MilitaryServiceEpisode entity, Person person, Person incomingPerson, boolean throwFlag) throws ServiceException {
		return noRules();
	}

	public ValidationMessages validateVeteranFinancials(java.lang.Integer incomeYearNbr, Person vetInfo, Person person, Person incomingPerson, boolean mustMatchesImcompleteIncome, boolean throwFlag) throws ServiceException {
		return noRules();
	}

	public ValidationMessages validateSpouseFinancials(java.lang.Integer incomeYearNbr, SpouseFinancials spouseFinanceInfo, Person person, Person incomingPerson, boolean mustMatchesImcompleteIncome, boolean throwFlag) throws ServiceException {
		return noRules();
	}

	public ValidationMessages validateDependentFinancials(java.lang.Integer incomeYearNbr,DependentFinancials dependentFinancialInfo, Person person, Person incomingPerson, boolean mustMatchesImcompleteIncome, boolean throwFlag) throws ServiceException {
		return noRules();
	}

	public ValidationMessages validateInsurancePolicy(InsurancePolicy entity, Person person, Person incomingPerson, boolean throwFlag) throws ServiceException {
		return noRules();
	}

	public ValidationMessages validateAssociation(Association entity, Person person, Person incomingPerson, boolean throwFlag) throws ServiceException {
		return noRules();
	}

	public ValidationMessages validateReceivedEnrollment(Person source, Person person, Person incomingPerson, boolean throwFlag) throws ServiceException {
		return noRules();
	}

	public ValidationMessages validateIneligibility(Person incomingPerson, boolean throwFlag) throws ServiceException {
		return noRules();
	}

	public ValidationMessages validatePOW(POWEpisode source, Person incomingPerson, boolean throwflag) throws ServiceException {
		return noRules();
	}

	public ValidationMessages validateLetterMailing(CommsLogEntry entry, Person parent) throws ServiceException {
		return noRules();
	}

	public ValidationMessages validateRegistry(Registry entity, boolean throwflag) throws ServiceException {
		return noRules();
	}

	public ValidationMessages validateRegistryDocument(Registry registry, Document document, boolean throwflag) throws ServiceException {
		return noRules();
	}

	public ValidationMessages validateLetterSendRequest(Person parent, ComLetterTemplateType mergeRequestType, String bodyReplacementTemplate, LetterTriggerEvent.MailType type, Boolean completed, List recipients, String subjectLine, String fileReference) throws ServiceException {
		return noRules();
	}

	public ValidationMessages validateLetterSendRequest(Person parent, ComLetterTemplateType mergeRequestType, CommsLogEntry entry, String bodyReplacementTemplate, LetterTriggerEvent.MailType type, Boolean completed, List recipients, String subjectLine, String fileReference) throws ServiceException {
		return noRules();
	}

	public ValidationMessages validatePurpleHeartDocument(PurpleHeartDocument document, Person person, boolean throwFlag) throws ServiceException {
		return noRules();
	}

	public ValidationMessages validateEgtSetting(EGTSetting script, EGTSetting ui) throws ServiceException {
		return noRules();
	}

	public ValidationMessages validateIdentityTraits(Person person, boolean throwFlag) throws ServiceException {
		return noRules();
	}

	private ValidationMessages noRules() {
		return new ValidationMessages();
	}
}
