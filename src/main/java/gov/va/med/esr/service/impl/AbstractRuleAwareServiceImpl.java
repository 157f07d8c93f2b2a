/*
 * Gives the rule-aware service implementations one home for the eight services they share, plus a
 * check against saving an entity that has not changed. Each service sits in a private field that
 * only its setter writes and that subclasses read through its getter. No service is checked for
 * null, so a subclass that calls one before its setter has run gets a NullPointerException.
 */
package gov.va.med.esr.service.impl;

import gov.va.med.esr.common.rule.service.InsuranceRuleService;
import gov.va.med.esr.common.rule.service.MergeRuleService;
import gov.va.med.esr.common.rule.service.RuleValidationService;
import gov.va.med.esr.service.CCNServiceLogService;
import gov.va.med.esr.service.CommsEmailBulletinService;
import gov.va.med.esr.service.LookupService;
import gov.va.med.esr.service.PSDelegateService;
import gov.va.med.esr.service.PersonService;
import gov.va.med.fw.model.AbstractEntity;
import gov.va.med.fw.service.AbstractComponent;
import gov.va.med.fw.service.ServiceException;

import org.apache.commons.lang.builder.EqualsBuilder;

/**
 * Base class of services that work with the rule services. It holds the services they share,
 * injected through the setters.
 */
public abstract class AbstractRuleAwareServiceImpl extends AbstractComponent {

	private LookupService lookupService;
	/**
	 * This is gov.va.med.esr.service.PersonService, not the external person service interface that
	 * has the same simple name.
	 */
	private PersonService personService;
	private PSDelegateService psDelegateService;
	private CommsEmailBulletinService bulletinService;
	private CCNServiceLogService ccnServiceLogService;
	private RuleValidationService ruleValidationService;
	private MergeRuleService mergeRuleService;
	private InsuranceRuleService insuranceRuleService;

	/**
	 * Throws a ServiceException when the incoming entity has the same field values as the one on
	 * file, that is, when there is nothing to save.
	 */
	protected void ensureEntityChanged(AbstractEntity incoming, AbstractEntity onFile)
			throws ServiceException {
		// reflectionEquals compares every non-static, non-transient field, superclass fields
		// included, through each value's equals. Any differing field counts as a change, id fields
		// included if the entity has them, while a difference only in a transient field does not.
		// Passing the same object twice, or two nulls, throws. One null and one entity, or objects
		// of unrelated classes, never compare equal, so the method returns without throwing.
		if (EqualsBuilder.reflectionEquals(incoming, onFile)) {
			throw new ServiceException("The entity has not changed");
		}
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

	public PSDelegateService getPsDelegateService() {
		return psDelegateService;
	}

	public void setPsDelegateService(PSDelegateService psDelegateService) {
		this.psDelegateService = psDelegateService;
	}

	public CommsEmailBulletinService getBulletinService() {
		return bulletinService;
	}

	public void setBulletinService(CommsEmailBulletinService bulletinService) {
		this.bulletinService = bulletinService;
	}

	public CCNServiceLogService getCcnServiceLogService() {
		return ccnServiceLogService;
	}

	public void setCcnServiceLogService(CCNServiceLogService ccnServiceLogService) {
		this.ccnServiceLogService = ccnServiceLogService;
	}

	public RuleValidationService getRuleValidationService() {
		return ruleValidationService;
	}

	public void setRuleValidationService(RuleValidationService ruleValidationService) {
		this.ruleValidationService = ruleValidationService;
	}

	public MergeRuleService getMergeRuleService() {
		return mergeRuleService;
	}

	public void setMergeRuleService(MergeRuleService mergeRuleService) {
		this.mergeRuleService = mergeRuleService;
	}

	public InsuranceRuleService getInsuranceRuleService() {
		return insuranceRuleService;
	}

	public void setInsuranceRuleService(InsuranceRuleService insuranceRuleService) {
		this.insuranceRuleService = insuranceRuleService;
	}
}
