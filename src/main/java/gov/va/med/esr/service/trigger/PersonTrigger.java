package gov.va.med.esr.service.trigger;

/**
 * Trigger kinds for events about a person.
 */
public interface PersonTrigger extends CommonTrigger {

	/**
	 * The part of the person's record an event is about.
	 */
	enum DataType {
		ADDRESS, ELIGIBILITY, IDENTITY_TRAITS
	}
}
