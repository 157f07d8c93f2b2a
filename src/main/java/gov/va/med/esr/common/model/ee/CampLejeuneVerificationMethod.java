package gov.va.med.esr.common.model.ee;

import gov.va.med.fw.model.AbstractKeyedEntity;

/**
 * A method by which Camp Lejeune service was verified.
 */
public class CampLejeuneVerificationMethod extends AbstractKeyedEntity {
  private static final long serialVersionUID = -1227029273479499198L;
}
