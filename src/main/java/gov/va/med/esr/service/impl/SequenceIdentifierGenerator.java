package gov.va.med.esr.service.impl;

import gov.va.med.esr.service.UniqueIdentifierGenerator;

import java.io.Serializable;
import java.math.BigDecimal;

import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;

/**
 * Generates unique identifiers from a database sequence, through the incrementer that reads it.
 */
public class SequenceIdentifierGenerator implements UniqueIdentifierGenerator {

	private DataFieldMaxValueIncrementer incrementer;

	public void setIncrementer(DataFieldMaxValueIncrementer incrementer) {
		this.incrementer = incrementer;
	}

	/**
	 * @return the next value of the sequence, a BigDecimal
	 */
	public Serializable generate() {
		return BigDecimal.valueOf(incrementer.nextLongValue());
	}
}
