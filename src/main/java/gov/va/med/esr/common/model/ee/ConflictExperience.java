/*
 * Holds where a veteran served in a conflict and the span of that service as plain properties,
 * with no check that the end falls after the start.
 */
package gov.va.med.esr.common.model.ee;

import gov.va.med.esr.common.infra.ImpreciseDate;
import gov.va.med.esr.common.model.lookup.ConflictLocation;
import gov.va.med.fw.model.AbstractKeyedEntity;

/**
 * A conflict the veteran served in, as reported by a site: where, and from when to when.
 */
public class ConflictExperience extends AbstractKeyedEntity {
  private static final long serialVersionUID = -2266413006045466792L;
  private ConflictLocation conflictLocation;
  /**
   * The start and end are set independently, and either may stay null.
   */
  private ImpreciseDate startDate;
  private ImpreciseDate endDate;

  public ConflictLocation getConflictLocation() {
    return conflictLocation;
  }

  public void setConflictLocation(ConflictLocation conflictLocation) {
    this.conflictLocation = conflictLocation;
  }

  public ImpreciseDate getStartDate() {
    return startDate;
  }

  public void setStartDate(ImpreciseDate startDate) {
    this.startDate = startDate;
  }

  public ImpreciseDate getEndDate() {
    return endDate;
  }

  public void setEndDate(ImpreciseDate endDate) {
    this.endDate = endDate;
  }
}
