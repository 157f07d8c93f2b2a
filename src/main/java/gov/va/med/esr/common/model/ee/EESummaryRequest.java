package gov.va.med.esr.common.model.ee;

import gov.va.med.fw.model.AbstractKeyedEntity;

/**
 * An eligibility and enrollment summary handed to an external account: the account, its request
 * and the VPID of the person summarised; the creation date says when.
 */
public class EESummaryRequest extends AbstractKeyedEntity {

  private static final long serialVersionUID = -4112830954761128396L;

  private String accountName;
  private String requestName;
  private String vpidValue;

  public String getAccountName() {
    return accountName;
  }

  public void setAccountName(String accountName) {
    this.accountName = accountName;
  }

  public String getRequestName() {
    return requestName;
  }

  public void setRequestName(String requestName) {
    this.requestName = requestName;
  }

  public String getVpidValue() {
    return vpidValue;
  }

  public void setVpidValue(String vpidValue) {
    this.vpidValue = vpidValue;
  }
}
