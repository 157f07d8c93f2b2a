package gov.va.med.esr.common.model.ee;

import gov.va.med.fw.model.AbstractKeyedEntity;

/**
 * Statistics of an enrollment group threshold process run for one site.
 */
public class EGTSiteStatistic extends AbstractKeyedEntity {
  private static final long serialVersionUID = -4294196509445151413L;
}
