package gov.va.med.esr.common.model.ee;

import gov.va.med.esr.common.model.lookup.RejectionRemark;

/**
 * A Purple Heart decoration, with the remark given when it is rejected.
 */
public class PurpleHeart extends Decoration {
  private static final long serialVersionUID = -3275187567904523912L;
  private RejectionRemark rejectionRemark;

  public RejectionRemark getRejectionRemark() {
    return rejectionRemark;
  }

  public void setRejectionRemark(RejectionRemark rejectionRemark) {
    this.rejectionRemark = rejectionRemark;
  }
}
