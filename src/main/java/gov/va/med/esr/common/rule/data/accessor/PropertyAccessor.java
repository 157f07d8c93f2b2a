package gov.va.med.esr.common.rule.data.accessor;

/**
 * Base of the accessors through which rule parameters read one kind of data out of the rule data.
 */
public interface PropertyAccessor {

	/**
	 * Which copy of the data to read: the incoming data or the stored (pristine) data.
	 */
	public static enum DataType {
		INCOMING, PRISTINE
	}
}
