/*
 * Stand-in for the rule engine's insurance flow (ILOG JRules), which is not part of this build: no
 * insurance rules run, so the received policies are put on the person as they are.
 */
package gov.va.med.esr.common.rule.service.impl;

import gov.va.med.esr.common.model.insurance.InsurancePolicy;
import gov.va.med.esr.common.model.lookup.VAFacility;
import gov.va.med.esr.common.model.person.Person;
import gov.va.med.esr.common.rule.service.InsuranceRuleService;
import gov.va.med.fw.service.AbstractComponent;
import gov.va.med.fw.validation.ValidationMessages;

import java.util.Iterator;
import java.util.Set;

/**
 * Insurance rules without a rule engine: there are no messages.
 */
public class InsuranceRuleServiceImpl extends AbstractComponent implements InsuranceRuleService {

	private static final long serialVersionUID = 1L;

	public ValidationMessages manageInsurancePolicies(Set policies, Person person, VAFacility facility) {
		for (Iterator i = policies.iterator(); i.hasNext();) {
			InsurancePolicy policy = (InsurancePolicy) i.next();
			policy.setPerson(person);
			person.getInsurances().add(policy);
		}
		return new ValidationMessages();
	}
}
