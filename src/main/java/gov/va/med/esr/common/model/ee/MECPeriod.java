package gov.va.med.esr.common.model.ee;

import gov.va.med.fw.model.AbstractKeyedEntity;

import java.util.HashMap;
import java.util.Map;

/**
 * A period of minimum essential coverage: the months of a tax year a person was covered, keyed
 * "1" to "12", and whether all twelve were covered.
 */
public class MECPeriod extends AbstractKeyedEntity {
  private static final long serialVersionUID = -902682705797933288L;
  private Map<String, Boolean> coverageMonths = new HashMap<String, Boolean>();
  private boolean coveredAll12Months;

  public Map<String, Boolean> getCoverageMonths() {
    return coverageMonths;
  }

  public void setCoverageMonths(Map<String, Boolean> coverageMonths) {
    this.coverageMonths = coverageMonths;
  }

  public boolean isCoveredAll12Months() {
    return coveredAll12Months;
  }

  public void setCoveredAll12Months(boolean coveredAll12Months) {
    this.coveredAll12Months = coveredAll12Months;
  }

  /**
   * Whether the month (1 to 12) was covered: all twelve were, or that one was.
   */
  public boolean isCoveredInMonth(int month) {
    return isCoveredAll12Months() || Boolean.TRUE.equals(getCoverageMonths().get(String.valueOf(month)));
  }
}
