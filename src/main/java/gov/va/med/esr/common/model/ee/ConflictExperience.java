package gov.va.med.esr.common.model.ee;

import gov.va.med.fw.model.AbstractKeyedEntity;

/**
 * A conflict the veteran served in, as reported by a site.
 */
public class ConflictExperience extends AbstractKeyedEntity {
  private static final long serialVersionUID = -2266413006045466792L;
}
