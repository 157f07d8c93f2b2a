package gov.va.med.esr.common.model.person;

import gov.va.med.fw.model.AbstractKeyedEntity;

/**
 * A station a residence is geocoded to.
 */
public class GeocodeStation extends AbstractKeyedEntity {

	private static final long serialVersionUID = 1L;
}
