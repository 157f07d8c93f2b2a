package gov.va.med.esr.common.model.financials;

import gov.va.med.fw.model.AbstractKeyedEntity;

/**
 * Financial information of a person or a relative for an income year.
 */
public class FinancialInformation extends AbstractKeyedEntity {
  private static final long serialVersionUID = -2044516229997304863L;
}
