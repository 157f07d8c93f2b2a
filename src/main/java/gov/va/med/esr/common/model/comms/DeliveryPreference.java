/*
 * Pairs a person, held by numeric identifier and not as a Person object, with a delivery
 * preference type lookup.
 */
package gov.va.med.esr.common.model.comms;

import gov.va.med.esr.common.model.lookup.DeliveryPreferenceType;
import gov.va.med.fw.model.AbstractKeyedEntity;

import java.math.BigDecimal;

/**
 * How a person prefers to receive the handbook: by mail or online.
 */
public class DeliveryPreference extends AbstractKeyedEntity {

	private static final long serialVersionUID = 1L;

	/**
	 * Only the identifier is kept, so a caller that needs the person itself must look it up
	 * separately.
	 */
	private BigDecimal personId;
	private DeliveryPreferenceType deliveryPreferenceType;

	public BigDecimal getPersonId() {
		return personId;
	}

	public void setPersonId(BigDecimal personId) {
		this.personId = personId;
	}

	public DeliveryPreferenceType getDeliveryPreferenceType() {
		return deliveryPreferenceType;
	}

	public void setDeliveryPreferenceType(DeliveryPreferenceType deliveryPreferenceType) {
		this.deliveryPreferenceType = deliveryPreferenceType;
	}
}
