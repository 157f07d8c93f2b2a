package gov.va.med.esr.common.rule.data;

/**
 * Wrapper object passed to the Rules Engine for data that arrives with an event rather than from a
 * site message.
 */
public class EventInputData extends BaseData {

	private static final long serialVersionUID = 4620193164719480513L;
}
