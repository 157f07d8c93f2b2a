package gov.va.med.esr.jms.vadir.outboundResponse;

import java.math.BigDecimal;

/**
 * A response of the VADIR service for one person: the result it returned (a MilitaryHistory for a
 * military history query), or the error message when the query failed.
 */
public class VadirServiceResponseWrapper {

	private BigDecimal personId;
	private Object result;
	private String errorMessage;

	/**
	 * The id of the person the query was made for.
	 */
	public BigDecimal getPersonId() {
		return personId;
	}

	public void setPersonId(BigDecimal personId) {
		this.personId = personId;
	}

	public Object getResult() {
		return result;
	}

	public void setResult(Object result) {
		this.result = result;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}
}
