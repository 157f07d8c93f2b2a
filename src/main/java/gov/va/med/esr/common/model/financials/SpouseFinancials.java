package gov.va.med.esr.common.model.financials;

/**
 * Financial information of a spouse.
 */
public class SpouseFinancials extends FinancialInformation {
  private static final long serialVersionUID = 2748458446004867692L;
}
