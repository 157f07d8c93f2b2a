package gov.va.med.esr.common.builder.comms;

/**
 * Formatter of community care letters: writes the letter record laid out by AbstractLetterFormatter.
 */
public class CCRemoteFormatter extends AbstractLetterFormatter {

  private static IFormatter instance = new CCRemoteFormatter();

  /**
   * @return IFormatter
   */
  public static IFormatter getInstance() {
    return instance;
  }

  private CCRemoteFormatter() {
  }
}
