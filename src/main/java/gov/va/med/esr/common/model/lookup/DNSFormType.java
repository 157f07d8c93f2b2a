package gov.va.med.esr.common.model.lookup;

/**
 * The form type of a DNS application, one kind of VOA form type.
 */
public class DNSFormType
    extends VOAFormType {
  /**
   * Serializable
   */
  private static final long serialVersionUID = -380831145727850879L;
}
