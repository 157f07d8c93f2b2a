package gov.va.med.esr.common.builder.comms;

import gov.va.med.esr.common.model.person.Person;
import gov.va.med.esr.service.PersonHelperService;

import java.math.BigDecimal;

/**
 * The correspondence data of an enrollment letter.
 */
public class EnrollTransmission extends GeneralTransmission {

  private PersonHelperService helperService;

  /**
   * @param veteran Person the letter is for
   * @param workflowCaseId id of the workflow case of the letter, or null
   */
  public EnrollTransmission(Person veteran, BigDecimal workflowCaseId) {
    super(veteran, workflowCaseId);
  }

  public PersonHelperService getHelperService() {
    return helperService;
  }

  public void setHelperService(PersonHelperService helperService) {
    this.helperService = helperService;
  }
}
