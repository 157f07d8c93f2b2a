package gov.va.med.esr.service.trigger;

/**
 * Trigger kinds for e-mail bulletins.
 */
public interface BulletinTrigger extends CommonTrigger {

	/**
	 * The bulletin to send.
	 */
	enum DataType {
		PENDING_LETTER_PROCESSING,
		CLOSED_LETTER_PROCESSING,
		REMINDER_LETTER_PROCESSING,
		VOA_NOTIFY_VET_NEED_MORE_INFO,
		DELIVERY_PREFERENCE_CHANGE_MAIL_TO_ONLINE,
		DELIVERY_PREFERENCE_CHANGE_ONLINE_TO_MAIL
	}
}
