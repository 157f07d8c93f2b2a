package gov.va.med.esr.common.rule.data;

import gov.va.med.esr.common.model.person.Person;
import gov.va.med.esr.service.external.demographics.DemographicsChangeEvent;

/**
 * Wrapper object passed to the Rules Engine for a demographics change reported by an external
 * system.
 */
public class ExternalSystemsInputData extends BaseData {

	private static final long serialVersionUID = -2468930875104352216L;

	private DemographicsChangeEvent demographicsChangeEvent = null;

	/**
	 * @param incoming the person as the external system sent it
	 * @param result the person on file to update
	 * @param demographicsChangeEvent the change reported
	 */
	public ExternalSystemsInputData(Person incoming, Person result, DemographicsChangeEvent demographicsChangeEvent) {
		super(incoming, result);
		this.demographicsChangeEvent = demographicsChangeEvent;
	}

	public DemographicsChangeEvent getDemographicsChangeEvent() {
		return demographicsChangeEvent;
	}
}
