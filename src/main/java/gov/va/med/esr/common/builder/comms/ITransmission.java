package gov.va.med.esr.common.builder.comms;

/**
 * The correspondence data of one letter, as handed to the document formatters.
 */
public interface ITransmission {

  /**
   * @return the form number of the letter
   */
  public String getFormNumber();
}
