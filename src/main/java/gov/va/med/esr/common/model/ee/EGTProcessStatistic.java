package gov.va.med.esr.common.model.ee;

import gov.va.med.fw.model.AbstractKeyedEntity;

/**
 * Statistics of an enrollment group threshold process run.
 */
public class EGTProcessStatistic extends AbstractKeyedEntity {
  private static final long serialVersionUID = 1757997042355663345L;
}
