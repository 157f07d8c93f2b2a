package gov.va.med.esr.common.model.ccn;

import gov.va.med.fw.model.AbstractKeyedEntity;

import java.util.HashSet;
import java.util.Set;

/**
 * A CCN contractor: its code, whether it is active, and its links to the CCN regions it serves.
 */
public class CCNContractor extends AbstractKeyedEntity {

	private static final long serialVersionUID = 1L;

	private String ccnCode;
	private Boolean isActive;
	private Set<CCNContractorRegion> ccnContractorRegion = new HashSet<CCNContractorRegion>();

	public String getCcnCode() {
		return ccnCode;
	}

	public void setCcnCode(String ccnCode) {
		this.ccnCode = ccnCode;
	}

	public Boolean getIsActive() {
		return isActive;
	}

	public void setIsActive(Boolean isActive) {
		this.isActive = isActive;
	}

	/**
	 * The contractor's region links; never null.
	 */
	public Set<CCNContractorRegion> getCcnContractorRegion() {
		return ccnContractorRegion;
	}

	public void setCcnContractorRegion(Set<CCNContractorRegion> ccnContractorRegion) {
		this.ccnContractorRegion = ccnContractorRegion == null ? new HashSet<CCNContractorRegion>() : ccnContractorRegion;
	}
}
