package gov.va.med.esr.common.model.financials;

/**
 * Financial information of a dependent.
 */
public class DependentFinancials extends FinancialInformation {
  private static final long serialVersionUID = 2860464191869025372L;
}
