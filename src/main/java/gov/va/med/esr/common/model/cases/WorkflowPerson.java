package gov.va.med.esr.common.model.cases;

import gov.va.med.esr.common.model.CommonEntityKeyFactory;
import gov.va.med.esr.common.model.person.id.VPIDEntityKey;
import gov.va.med.esr.service.PersonIdentityTraits;
import gov.va.med.fw.model.AbstractKeyedEntity;

/**
 * The person a workflow case is about, with the identity traits read for it.
 */
public class WorkflowPerson extends AbstractKeyedEntity {
  private static final long serialVersionUID = 4024996878547016202L;
  private String vpidValue;
  private PersonIdentityTraits personTraits;

  public String getVpidValue() {
    return vpidValue;
  }

  public void setVpidValue(String vpidValue) {
    this.vpidValue = vpidValue;
  }

  public PersonIdentityTraits getPersonTraits() {
    return personTraits;
  }

  public void setPersonTraits(PersonIdentityTraits personTraits) {
    this.personTraits = personTraits;
  }

  /**
   * The VPID key made from the stored VPID value, or null when there is none.
   */
  public VPIDEntityKey getVPIDEntityKey() {
    return CommonEntityKeyFactory.createVPIDEntityKey(vpidValue);
  }
}
