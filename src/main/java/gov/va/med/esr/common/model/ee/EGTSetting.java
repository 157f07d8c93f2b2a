package gov.va.med.esr.common.model.ee;

import gov.va.med.fw.model.AbstractKeyedEntity;

/**
 * An enrollment group threshold setting.
 */
public class EGTSetting extends AbstractKeyedEntity {
  private static final long serialVersionUID = 2831571517287665145L;
}
