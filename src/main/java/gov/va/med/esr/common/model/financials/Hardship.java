package gov.va.med.esr.common.model.financials;

import gov.va.med.fw.model.AbstractKeyedEntity;

/**
 * A hardship granted on an income test.
 */
public class Hardship extends AbstractKeyedEntity {
  private static final long serialVersionUID = -2045492157620533181L;
}
