package gov.va.med.esr.common.ui.form.emis;

/**
 * Form (JavaBean) to carry HeaderInfo data from the web layer to the server and back again.
 * 
 */
public class HeaderInfo {

	/**
	 * All three fields start as null. No setter checks its argument, so null or empty values pass
	 * through unchanged.
	 */
	private String essResponseCode;
	private String transactionId;
	private String sourceSystemName;

	
	/**
	 * JavaBean convention requires this public no-arg constructor. The fields are filled
	 * afterwards through the setters.
	 */
	public HeaderInfo() {
		// default no-arg constructor
	}

	/**
	 * @return the essResponseCode
	 */
	public String getEssResponseCode() {
		return essResponseCode;
	}

	/**
	 * @param essResponseCode the essResponseCode to set
	 */
	public void setEssResponseCode(String essResponseCode) {
		this.essResponseCode = essResponseCode;
	}

	/**
	 * @return the transactionId
	 */
	public String getTransactionId() {
		return transactionId;
	}

	/**
	 * @param transactionId the transactionId to set
	 */
	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}

	/**
	 * @return the sourceSystemName
	 */
	public String getSourceSystemName() {
		return sourceSystemName;
	}

	/**
	 * @param sourceSystemName the sourceSystemName to set
	 */
	public void setSourceSystemName(String sourceSystemName) {
		this.sourceSystemName = sourceSystemName;
	}

	
	@Override
	public String toString() {
		// Null fields print as the word null, so a missing value and the literal string "null"
		// look the same in logs.
		StringBuilder builder = new StringBuilder();
		builder.append("HeaderInfo [");
		builder.append("essResponseCode=");
		builder.append(this.essResponseCode);
		builder.append(", transactionId=");
		builder.append(this.transactionId);
		builder.append(", sourceSystemName=");
		builder.append(this.sourceSystemName);
		builder.append("]");
		return builder.toString();
	}
}
