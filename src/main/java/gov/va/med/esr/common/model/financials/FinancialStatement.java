package gov.va.med.esr.common.model.financials;

import gov.va.med.fw.model.AbstractKeyedEntity;

/**
 * A person's financial statement for an income year.
 */
public class FinancialStatement extends AbstractKeyedEntity {
  private static final long serialVersionUID = -902682705797933288L;
}
