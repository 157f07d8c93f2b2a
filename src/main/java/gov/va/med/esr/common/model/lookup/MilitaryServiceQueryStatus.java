/*
 * Names the seven states of a military service data query as Code constants "1" to "7". They run
 * from a new record pending submission, through queried, data received, rejected, and received but
 * not uploaded, to not queried for lack of an EDIPI. Code.getByCode maps a stored string back to
 * one of the constants.
 */
package gov.va.med.esr.common.model.lookup;

import gov.va.med.fw.model.lookup.AbstractCode;
import gov.va.med.fw.model.lookup.AbstractNamedActiveLookup;

/**
 * ESR Load Lookup Data Use ESR Load Source Codes tab.
 */
public class MilitaryServiceQueryStatus
    extends AbstractNamedActiveLookup {
  /**
   * Serializable
   */
  private static final long serialVersionUID = 3339503345273144000L;

  /** Code table item New Record, pending submission. */
  public static final Code NEW_RECORD_PENDING_SUBMISSION = new Code("1"); //$NON-NLS-1$

  /** Code table item Queried, Pending Response. */
  public static final Code QUERIED_PENDING_RESPONSE = new Code("2"); //$NON-NLS-1$

  /** Code table item Queried, no data received. */
  public static final Code QUERIED_NO_DATA_RECEIVED = new Code("3"); //$NON-NLS-1$

  /** Code table item Military Service Data received. */
  public static final Code MILITARY_SERVICE_DATA_RECEIVED = new Code("4"); //$NON-NLS-1$

  /** Code table item Military Service Data rejected. */
  public static final Code MILITARY_SERVICE_DATA_REJECTED = new Code("5"); //$NON-NLS-1$

  /** Code table item Military Service data received but not uploaded. */
  public static final Code MILITARY_SERVICE_DATA_RECEIVED_BUT_NOT_UPLOADED = new Code("6"); //$NON-NLS-1$

  /** Code table item Not Queried - No EDIPI. */
  public static final Code NOT_QUERIED_NO_EDIPI = new Code("7"); //$NON-NLS-1$

  /**
   * The military service query status code.
   */
  public static class Code
      extends AbstractCode {
    /**
     * Serializable.
     */
    private static final long serialVersionUID = 3263553626359013223L;

    /**
     * Constructor enforces that instances must be obtained from
     * {@link #getByCode(String)}.
     */
    private Code(final String code) {
      // Private, so only the constants in the enclosing class create instances.
      super(code);
    }

    /**
     * Get by code.
     *
     * @param code the code
     * @return the by code
     */
    public static Code getByCode(final String code) {
      // Passes this nested class together with the string to the inherited getCode and casts the
      // result. Other lookups also use values like "1", each through its own Code class.
      return (Code) getCode(Code.class, code);
    }
  }
}
