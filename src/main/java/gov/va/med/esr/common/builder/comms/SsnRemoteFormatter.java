package gov.va.med.esr.common.builder.comms;

/**
 * Formatter of SSN letters printed at the AAC: writes the letter record laid out by AbstractLetterFormatter.
 */
public class SsnRemoteFormatter extends AbstractLetterFormatter {

  private static IFormatter instance = new SsnRemoteFormatter();

  /**
   * @return IFormatter
   */
  public static IFormatter getInstance() {
    return instance;
  }

  private SsnRemoteFormatter() {
  }
}
