/*
 * Holds only the date a person applied for enrollment; the key and the other entity behaviour come
 * from AbstractKeyedEntity.
 */
package gov.va.med.esr.common.model.ee;

import gov.va.med.fw.model.AbstractKeyedEntity;

import java.util.Date;

/**
 * A person's application for enrollment.
 */
public class Application extends AbstractKeyedEntity {
  private static final long serialVersionUID = -2044516229997304863L;
  private Date applicationDate;

  public Date getApplicationDate() {
    return applicationDate;
  }

  public void setApplicationDate(Date applicationDate) {
    this.applicationDate = applicationDate;
  }
}
