package gov.va.med.esr.common.builder.comms;

/**
 * Formatter of IVM letters printed at the CMS: writes the letter record laid out by AbstractLetterFormatter.
 */
public class CmsRemoteFormatter extends AbstractLetterFormatter {

  private static IFormatter instance = new CmsRemoteFormatter();

  /**
   * @return IFormatter
   */
  public static IFormatter getInstance() {
    return instance;
  }

  private CmsRemoteFormatter() {
  }
}
