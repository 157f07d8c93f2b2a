/*
 * A plain mutable holder for nineteen independent text values, each written and read only through
 * its own setter and getter with no checks, trimming or conversion. Any value, including null or
 * an empty string, is kept exactly as given, and the setters may be called in any order. Nothing
 * is derived from one field to another. The only logic is toString, which renders every field in
 * declaration order for logs and messages.
 */
package gov.va.med.esr.common.ui.form.emis;

/**
 * Form (JavaBean) to carry the ESSError part of an eMIS response from the web layer to the server
 * and back again.
 * 
 */
public class ESSErrorForm {

	/**
	 * The fields are protected, so subclasses and classes in this package can read and write them
	 * directly. Because the accessors do no extra work, direct access gives the same result as the
	 * getters and setters.
	 */
	protected String essTransactionID;
	protected String essResponseCode;
	protected String code;
	protected String text;
	protected String essCode;
	protected String essText;
	protected String severity;
	/**
	 * Kept as text; nothing in this class parses the timestamp or checks its format.
	 */
	protected String timestamp;
	protected String serviceName;
	protected String hostName;
	protected String hostIP;
	protected String userId;
	protected String subjectId;
	protected String codePackage;
	protected String serviceDomain;
	protected String businessDomain;
	protected String correlationId;
	protected String sessionId;
	protected String faultTrace;

	/**
	 * A declared public no-arg constructor keeps the bean creatable by reflection even if another
	 * constructor is added later.
	 */
	public ESSErrorForm() {
		// default no-arg constructor
	}

	public String getEssTransactionID() {
		return essTransactionID;
	}

	public void setEssTransactionID(String essTransactionID) {
		this.essTransactionID = essTransactionID;
	}

	public String getEssResponseCode() {
		return essResponseCode;
	}

	public void setEssResponseCode(String essResponseCode) {
		this.essResponseCode = essResponseCode;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getEssCode() {
		return essCode;
	}

	public void setEssCode(String essCode) {
		this.essCode = essCode;
	}

	public String getEssText() {
		return essText;
	}

	public void setEssText(String essText) {
		this.essText = essText;
	}

	public String getSeverity() {
		return severity;
	}

	public void setSeverity(String severity) {
		this.severity = severity;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}

	public String getServiceName() {
		return serviceName;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	public String getHostName() {
		return hostName;
	}

	public void setHostName(String hostName) {
		this.hostName = hostName;
	}

	public String getHostIP() {
		return hostIP;
	}

	public void setHostIP(String hostIP) {
		this.hostIP = hostIP;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getSubjectId() {
		return subjectId;
	}

	public void setSubjectId(String subjectId) {
		this.subjectId = subjectId;
	}

	public String getCodePackage() {
		return codePackage;
	}

	public void setCodePackage(String codePackage) {
		this.codePackage = codePackage;
	}

	public String getServiceDomain() {
		return serviceDomain;
	}

	public void setServiceDomain(String serviceDomain) {
		this.serviceDomain = serviceDomain;
	}

	public String getBusinessDomain() {
		return businessDomain;
	}

	public void setBusinessDomain(String businessDomain) {
		this.businessDomain = businessDomain;
	}

	public String getCorrelationId() {
		return correlationId;
	}

	public void setCorrelationId(String correlationId) {
		this.correlationId = correlationId;
	}

	public String getSessionId() {
		return sessionId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public String getFaultTrace() {
		return faultTrace;
	}

	public void setFaultTrace(String faultTrace) {
		this.faultTrace = faultTrace;
	}

	@Override
	public String toString() {
		// Builds one line of name=value pairs in declaration order. For example, if only code is
		// "X1", the output begins "ESSErrorForm [essTransactionID=null, essResponseCode=null,
		// code=X1, text=null".
		StringBuilder builder = new StringBuilder();
		builder.append("ESSErrorForm [");
		// StringBuilder.append writes "null" for a null field, so in this output an unset field
		// looks the same as one set to the text "null".
		builder.append("essTransactionID=").append(this.essTransactionID);
		builder.append(", essResponseCode=").append(this.essResponseCode);
		builder.append(", code=").append(this.code);
		builder.append(", text=").append(this.text);
		builder.append(", essCode=").append(this.essCode);
		builder.append(", essText=").append(this.essText);
		builder.append(", severity=").append(this.severity);
		builder.append(", timestamp=").append(this.timestamp);
		builder.append(", serviceName=").append(this.serviceName);
		builder.append(", hostName=").append(this.hostName);
		builder.append(", hostIP=").append(this.hostIP);
		builder.append(", userId=").append(this.userId);
		builder.append(", subjectId=").append(this.subjectId);
		builder.append(", codePackage=").append(this.codePackage);
		builder.append(", serviceDomain=").append(this.serviceDomain);
		builder.append(", businessDomain=").append(this.businessDomain);
		builder.append(", correlationId=").append(this.correlationId);
		builder.append(", sessionId=").append(this.sessionId);
		builder.append(", faultTrace=").append(this.faultTrace);
		// The bracket closes the list opened after the class name, so the last pair, faultTrace,
		// has no trailing separator.
		builder.append("]");
		return builder.toString();
	}
}
