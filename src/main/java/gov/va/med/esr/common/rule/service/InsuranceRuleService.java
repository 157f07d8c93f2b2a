package gov.va.med.esr.common.rule.service;

import gov.va.med.esr.common.model.lookup.VAFacility;
import gov.va.med.esr.common.model.person.Person;
import gov.va.med.fw.service.ServiceException;
import gov.va.med.fw.validation.ValidationMessages;

import java.io.Serializable;
import java.util.Set;

/**
 * Service interface for the business rules that apply to a person's insurance policies.
 */
public interface InsuranceRuleService extends Serializable {

	/**
	 * Applies the insurance rules to the policies received for the person and puts the result on
	 * the person.
	 * 
	 * @param policies the incoming InsurancePolicy objects
	 * @param person the person on file
	 * @param facility the facility the policies were received from
	 * @return the validation messages of the rules
	 * @throws ServiceException
	 */
	ValidationMessages manageInsurancePolicies(Set policies, Person person, VAFacility facility)
			throws ServiceException;
}
