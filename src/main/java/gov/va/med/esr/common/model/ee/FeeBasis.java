package gov.va.med.esr.common.model.ee;

import gov.va.med.fw.model.AbstractKeyedEntity;

/**
 * A fee basis authorization of a person.
 */
public class FeeBasis extends AbstractKeyedEntity {
  private static final long serialVersionUID = -3295882868234305525L;
}
