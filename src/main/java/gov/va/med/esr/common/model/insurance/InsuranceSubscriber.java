/*
 * Holds the subscriber's name as free text and the insured's relationship to that subscriber as a
 * lookup value; it extends AbstractEntity, not AbstractKeyedEntity as the policies do.
 */
package gov.va.med.esr.common.model.insurance;

import gov.va.med.esr.common.model.lookup.InsuredRelationship;
import gov.va.med.fw.model.AbstractEntity;

/**
 * The subscriber of an insurance policy and the insured's relationship to the subscriber.
 */
public class InsuranceSubscriber extends AbstractEntity {
  private static final long serialVersionUID = -4437853413680080633L;
  private String name;
  private InsuredRelationship relationship;

  public String getName() {
    return name;
  }

  public void setName(String name) {
    // Stores the name as given, with no trimming or length check.
    this.name = name;
  }

  public InsuredRelationship getRelationship() {
    return relationship;
  }

  public void setRelationship(InsuredRelationship relationship) {
    this.relationship = relationship;
  }
}
