package gov.va.med.esr.service.trigger;

import java.util.Map;

/**
 * A person trigger event sent only to some sites: it maps the keys of the changed entities to the
 * sites that are to hear about them.
 */
public class FilterSitesPersonTriggerEvent extends PersonTriggerEvent {

	private static final long serialVersionUID = 1L;

	private Map entityKeysAndSites;

	public FilterSitesPersonTriggerEvent(CommonTrigger.DestinationType destinationType,
			CommonTrigger.TargetType targetType, CommonTrigger.DispatchType dispatchType,
			PersonTrigger.DataType dataType, Map entityKeysAndSites) {
		super(destinationType, targetType, dispatchType, dataType);
		this.entityKeysAndSites = entityKeysAndSites;
	}

	public void setEntityKeysAndSites(Map entityKeysAndSites) {
		this.entityKeysAndSites = entityKeysAndSites;
	}
}
