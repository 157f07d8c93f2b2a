package gov.va.med.esr.service.trigger;

import gov.va.med.esr.common.model.person.id.PersonEntityKey;
import gov.va.med.fw.service.trigger.TriggerIdentity;

import org.apache.commons.lang.ObjectUtils;

/**
 * Identity of a person trigger event: its destination, target, dispatch and data type, and the
 * person it is about.
 */
public class PersonTriggerIdentity extends TriggerIdentity {

	private static final long serialVersionUID = 1L;

	private final CommonTrigger.DestinationType destinationType;
	private final CommonTrigger.TargetType targetType;
	private final CommonTrigger.DispatchType dispatchType;
	private final PersonTrigger.DataType dataType;
	private PersonEntityKey personId;
	private boolean idMAddressPhoneUpdate;

	public PersonTriggerIdentity(CommonTrigger.DestinationType destinationType,
			CommonTrigger.TargetType targetType, CommonTrigger.DispatchType dispatchType,
			PersonTrigger.DataType dataType) {
		this.destinationType = destinationType;
		this.targetType = targetType;
		this.dispatchType = dispatchType;
		this.dataType = dataType;
	}

	public void setPersonId(PersonEntityKey personId) {
		this.personId = personId;
	}

	/**
	 * Whether the address/phone change is also to be sent to the identity management system.
	 */
	public void setIdMAddressPhoneUpdate(boolean idMAddressPhoneUpdate) {
		this.idMAddressPhoneUpdate = idMAddressPhoneUpdate;
	}

	/**
	 * True when the other identity has the same destination, target, dispatch and data type and
	 * is about the same person.
	 */
	public boolean matchTriggerCriteria(PersonTriggerIdentity other) {
		return other != null && destinationType == other.destinationType
				&& targetType == other.targetType && dispatchType == other.dispatchType
				&& dataType == other.dataType && ObjectUtils.equals(personId, other.personId);
	}
}
