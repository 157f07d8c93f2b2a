package gov.va.med.esr.common.rule.parameter;

import gov.va.med.esr.common.model.ee.VerificationInfo;
import gov.va.med.esr.common.model.person.Person;
import gov.va.med.esr.common.rule.data.AddressInputData;
import gov.va.med.esr.common.rule.data.BaseData;
import gov.va.med.esr.common.rule.data.CommsInputData;
import gov.va.med.esr.common.rule.data.ExternalSystemsInputData;
import gov.va.med.esr.common.rule.data.accessor.DemographicAccessor;
import gov.va.med.esr.common.rule.service.MergeRuleService;
import gov.va.med.esr.service.LookupService;
import gov.va.med.esr.service.PersonHelperService;
import gov.va.med.fw.model.AbstractKeyedEntity;
import gov.va.med.fw.model.EntityKey;
import gov.va.med.fw.rule.RuleDataAware;
import gov.va.med.fw.rule.RuleParameters;

import java.util.Date;

import org.apache.commons.lang.ObjectUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Base of the rule parameter beans. It gives the rules typed access to the rule data of the flow
 * (the incoming, result and pristine persons and the kind of data wrapper) and to the services
 * that the parameters use, which are injected as bean properties.
 */
public abstract class BaseParameter extends RuleParameters {

	private static final long serialVersionUID = -1869254315640093581L;

	protected transient Log logger = LogFactory.getLog(getClass());

	private LookupService lookupService = null;
	private PersonHelperService helperService = null;
	private MergeRuleService mergeRuleService = null;

	public LookupService getLookupService() {
		return lookupService;
	}

	public void setLookupService(LookupService lookupService) {
		this.lookupService = lookupService;
	}

	public PersonHelperService getHelperService() {
		return helperService;
	}

	public void setHelperService(PersonHelperService helperService) {
		this.helperService = helperService;
	}

	public MergeRuleService getMergeRuleService() {
		return mergeRuleService;
	}

	public void setMergeRuleService(MergeRuleService mergeRuleService) {
		this.mergeRuleService = mergeRuleService;
	}

	/**
	 * The key of the incoming data when that is a keyed entity, otherwise null.
	 */
	public EntityKey getEntityKey() {
		Object incoming = getRuleDataAware() != null ? getRuleDataAware().getIncomingData() : null;
		return incoming instanceof AbstractKeyedEntity ? ((AbstractKeyedEntity) incoming).getEntityKey() : null;
	}

	public Person getIncomingPerson() {
		return getRuleDataAware() != null ? asPerson(getRuleDataAware().getIncomingData()) : null;
	}

	public Person getResultPerson() {
		return getRuleDataAware() != null ? asPerson(getRuleDataAware().getResultData()) : null;
	}

	public Person getPristinePerson() {
		return getRuleDataAware() != null ? asPerson(getRuleDataAware().getPristineData()) : null;
	}

	/**
	 * The site data the rules work on: the person as the sending site reported it.
	 */
	public Person getMostRecentSiteData() {
		return getIncomingPerson();
	}

	/**
	 * @return the rule data when it is letter (comms) data, otherwise null
	 */
	public CommsInputData getCommsInputData() {
		RuleDataAware data = getRuleDataAware();
		return data instanceof CommsInputData ? (CommsInputData) data : null;
	}

	/**
	 * @return the rule data when it is a change from an external system, otherwise null
	 */
	public ExternalSystemsInputData getExternalSystemsInputData() {
		RuleDataAware data = getRuleDataAware();
		return data instanceof ExternalSystemsInputData ? (ExternalSystemsInputData) data : null;
	}

	/**
	 * @return the rule data when it gives access to an address, otherwise null
	 */
	public DemographicAccessor getDemographicAccessor() {
		RuleDataAware data = getRuleDataAware();
		return data instanceof DemographicAccessor ? (DemographicAccessor) data : null;
	}

	/**
	 * The AAC verification info that came with the rule data, or null when the data carries none.
	 */
	public VerificationInfo getAacInfo() {
		RuleDataAware data = getRuleDataAware();
		return data instanceof AddressInputData ? ((AddressInputData) data).getVerificationInfo() : null;
	}

	/**
	 * True when the rule data comes from a VOA (online) application.
	 */
	public boolean isMessageFromVOA() {
		RuleDataAware data = getRuleDataAware();
		return data instanceof BaseData && ((BaseData) data).isVOAapplication();
	}

	public Date getCurrentDate() {
		return new Date();
	}

	/**
	 * Null-safe equality; two nulls are equal.
	 */
	protected boolean isEqual(Object arg1, Object arg2) {
		return ObjectUtils.equals(arg1, arg2);
	}

	/**
	 * True when the first date is set and is after the second, or the second is not set.
	 */
	protected boolean isAfter(Date arg1, Date arg2) {
		return arg1 != null && (arg2 == null || arg1.after(arg2));
	}

	private Person asPerson(Object data) {
		return data instanceof Person ? (Person) data : null;
	}
}
