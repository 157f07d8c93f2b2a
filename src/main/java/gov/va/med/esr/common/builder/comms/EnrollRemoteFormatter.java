package gov.va.med.esr.common.builder.comms;

/**
 * Formatter of enrollment letters printed at the AAC: writes the letter record laid out by AbstractLetterFormatter.
 */
public class EnrollRemoteFormatter extends AbstractLetterFormatter {

  private static IFormatter instance = new EnrollRemoteFormatter();

  /**
   * @return IFormatter
   */
  public static IFormatter getInstance() {
    return instance;
  }

  private EnrollRemoteFormatter() {
  }
}
