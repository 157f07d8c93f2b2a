package gov.va.med.esr.common.model.lookup;

/**
 * The status of a DNS application, one kind of VOA application status.
 */
public class DNSApplicationStatus
    extends VOAApplicationStatus {
  /**
   * Serializable
   */
  private static final long serialVersionUID = 357252328635869332L;
}
