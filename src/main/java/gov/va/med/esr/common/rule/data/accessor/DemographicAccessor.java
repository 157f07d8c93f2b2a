package gov.va.med.esr.common.rule.data.accessor;

import gov.va.med.esr.common.model.party.Address;

/**
 * Gives the rule parameters the address that a piece of rule data holds.
 */
public interface DemographicAccessor extends PropertyAccessor {

	/**
	 * @param dataType which copy of the address to return
	 * @return the address, or null when the data has none
	 */
	public Address getAddress(PropertyAccessor.DataType dataType);
}
