package gov.va.med.esr.common.builder.comms;

/**
 * Thrown when the data of a letter request is not enough to build the letter.
 */
public class InsufficientDataException extends Exception {

  private static final long serialVersionUID = -2305871962541640571L;

  public InsufficientDataException(String message) {
    super(message);
  }
}
