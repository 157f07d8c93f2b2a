package gov.va.med.esr.common.model.financials;

import gov.va.med.fw.model.AbstractKeyedEntity;

/**
 * A beneficiary travel record of a person.
 */
public class BeneficiaryTravel extends AbstractKeyedEntity {
  private static final long serialVersionUID = -3547206032088713073L;
}
