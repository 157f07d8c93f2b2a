package gov.va.med.esr.common.model.comms;

import gov.va.med.fw.model.AbstractKeyedEntity;

/**
 * The record of a person's geocode transmitted to the Veterans Choice contractor.
 */
public class GeocodeTransmit extends AbstractKeyedEntity {

	private static final long serialVersionUID = 1L;
}
