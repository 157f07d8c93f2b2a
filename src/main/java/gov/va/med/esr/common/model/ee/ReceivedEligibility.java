package gov.va.med.esr.common.model.ee;

import gov.va.med.fw.model.AbstractKeyedEntity;

/**
 * An eligibility received from a site.
 */
public class ReceivedEligibility extends AbstractKeyedEntity {
  private static final long serialVersionUID = -2550715614928055955L;
}
