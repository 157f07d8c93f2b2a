package gov.va.med.esr.common.model.person;

import gov.va.med.fw.model.AbstractKeyedEntity;

import java.math.BigDecimal;

/**
 * A patient record of a person at a site: the DFN by which the station knows the person.
 */
public class SiteIdentity extends AbstractKeyedEntity {

	private static final long serialVersionUID = -2391864150243076721L;

	private BigDecimal personId;
	private String stationNumber;
	private String dfn;

	public BigDecimal getPersonId() {
		return personId;
	}

	public void setPersonId(BigDecimal personId) {
		this.personId = personId;
	}

	public String getStationNumber() {
		return stationNumber;
	}

	public String getDfn() {
		return dfn;
	}
}
