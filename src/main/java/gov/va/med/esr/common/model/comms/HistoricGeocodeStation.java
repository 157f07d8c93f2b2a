package gov.va.med.esr.common.model.comms;

import gov.va.med.fw.model.AbstractKeyedEntity;

/**
 * A geocode station as it was when a CCN transmission was logged.
 */
public class HistoricGeocodeStation extends AbstractKeyedEntity {

	private static final long serialVersionUID = 1L;
}
