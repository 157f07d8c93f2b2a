package gov.va.med.esr.common.model.person;

import gov.va.med.fw.model.AbstractKeyedEntity;

/**
 * The geocode of a person's residence: the station it falls to and its VISN.
 */
public class Geocode extends AbstractKeyedEntity {

	private static final long serialVersionUID = 1L;

	private GeocodeStation geocodeStation;
	private String newVisn;

	public GeocodeStation getGeocodeStation() {
		return geocodeStation;
	}

	/**
	 * @return the VISN number of the geocode, as text
	 */
	public String getNewVisn() {
		return newVisn;
	}
}
