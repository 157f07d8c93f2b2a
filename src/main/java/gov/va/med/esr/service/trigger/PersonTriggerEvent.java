package gov.va.med.esr.service.trigger;

import gov.va.med.esr.common.model.person.id.PersonEntityKey;
import gov.va.med.esr.service.PersonIdentityTraits;
import gov.va.med.fw.service.trigger.TriggerEvent;

/**
 * A trigger event about a person, such as a notice to VistA that the person's address or
 * eligibility changed.
 */
public class PersonTriggerEvent extends TriggerEvent {

	private static final long serialVersionUID = 1L;

	private PersonIdentityTraits identityTraits;
	private PersonIdentityTraits onFileIdentityTraits;

	public PersonTriggerEvent(CommonTrigger.DestinationType destinationType,
			CommonTrigger.TargetType targetType, CommonTrigger.DispatchType dispatchType,
			PersonTrigger.DataType dataType) {
		super(new PersonTriggerIdentity(destinationType, targetType, dispatchType, dataType));
	}

	/**
	 * Sets the person the event is about; it is part of the event's identity.
	 */
	public void setPersonId(PersonEntityKey personId) {
		((PersonTriggerIdentity) getTriggerIdentity()).setPersonId(personId);
	}

	public void setIdentityTraits(PersonIdentityTraits identityTraits) {
		this.identityTraits = identityTraits;
	}

	/**
	 * The identity traits as they were on file before the change.
	 */
	public void setOnFileIdentityTraits(PersonIdentityTraits onFileIdentityTraits) {
		this.onFileIdentityTraits = onFileIdentityTraits;
	}
}
