package gov.va.med.esr.common.model.messaging;

import gov.va.med.esr.common.model.lookup.EmisResStatType;
import gov.va.med.fw.model.AbstractKeyedEntity;

import java.math.BigDecimal;

/**
 * The log of one military service data request for a person, with the response status of each of
 * its four parts: disabilities, deployments, retirement and eligibility.
 */
public class MsdsMessageLogEntry extends AbstractKeyedEntity {

	private static final long serialVersionUID = 1L;

	private BigDecimal personId;
	/** The control identifier of the message, by which its response is matched. */
	private BigDecimal controlIdentifier;
	/** The person's EDIPI, filled in from the person when the entry is read. */
	private String edipi;
	private EmisResStatType disbltyStatus;
	private EmisResStatType deployStatus;
	private EmisResStatType retirementStatus;
	private EmisResStatType elgbtyStatus;

	public BigDecimal getPersonId() {
		return personId;
	}

	public void setPersonId(BigDecimal personId) {
		this.personId = personId;
	}

	public BigDecimal getControlIdentifier() {
		return controlIdentifier;
	}

	public void setControlIdentifier(BigDecimal controlIdentifier) {
		this.controlIdentifier = controlIdentifier;
	}

	public String getEdipi() {
		return edipi;
	}

	public void setEdipi(String edipi) {
		this.edipi = edipi;
	}

	public EmisResStatType getDisbltyStatus() {
		return disbltyStatus;
	}

	public void setDisbltyStatus(EmisResStatType disbltyStatus) {
		this.disbltyStatus = disbltyStatus;
	}

	public EmisResStatType getDeployStatus() {
		return deployStatus;
	}

	public void setDeployStatus(EmisResStatType deployStatus) {
		this.deployStatus = deployStatus;
	}

	public EmisResStatType getRetirementStatus() {
		return retirementStatus;
	}

	public void setRetirementStatus(EmisResStatType retirementStatus) {
		this.retirementStatus = retirementStatus;
	}

	public EmisResStatType getElgbtyStatus() {
		return elgbtyStatus;
	}

	public void setElgbtyStatus(EmisResStatType elgbtyStatus) {
		this.elgbtyStatus = elgbtyStatus;
	}
}
