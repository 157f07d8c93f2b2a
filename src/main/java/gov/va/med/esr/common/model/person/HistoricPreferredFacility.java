package gov.va.med.esr.common.model.person;

import gov.va.med.fw.model.AbstractKeyedEntity;

/**
 * A preferred facility as it was when a CCN transmission was logged.
 */
public class HistoricPreferredFacility extends AbstractKeyedEntity {

	private static final long serialVersionUID = 1L;
}
