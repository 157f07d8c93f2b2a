package gov.va.med.esr.service.trigger;

/**
 * Kinds shared by all trigger events: where an event goes, to which system, and how it is
 * dispatched.
 */
public interface CommonTrigger {

	/**
	 * The channel an event is sent through.
	 */
	enum DestinationType {
		MESSAGING
	}

	/**
	 * The system an event is meant for.
	 */
	enum TargetType {
		VISTA
	}

	/**
	 * How the target is told about the event.
	 */
	enum DispatchType {
		NOTIFY
	}
}
