package gov.va.med.esr.common.model.person;

import gov.va.med.fw.model.AbstractKeyedEntity;

import java.math.BigDecimal;

/**
 * An entry of the queue of persons whose SSN is to be verified with the SSA.
 */
public class SSNVerificationDetail extends AbstractKeyedEntity {

	private static final long serialVersionUID = -4781036458419204412L;

	private BigDecimal personId;

	public void setPersonId(BigDecimal personId) {
		this.personId = personId;
	}
}
