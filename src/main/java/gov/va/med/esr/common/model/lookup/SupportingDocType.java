/*
 * Names the kinds of supporting document or record, most of them about a death, as Code constants
 * with short upper-case string values such as "CR", "DC" and "NCAEF". Code.getByCode maps a stored
 * value back to a constant. The names carry the meaning, while the values are abbreviations, so
 * compare against the constants rather than spelling values out. Names such as
 * CODE_MILITARY_PESRSONNEL_SOURCES must be used exactly as written.
 */
package gov.va.med.esr.common.model.lookup;

import gov.va.med.fw.model.lookup.AbstractCode;
import gov.va.med.fw.model.lookup.AbstractNamedActiveLookup;

/**
 * The SupportingDocType lookup maps the ESR code describing a supporting document or record.
 */
public class SupportingDocType extends AbstractNamedActiveLookup {
  /**
   * Serializable
   */
  private static final long serialVersionUID = -7147427207107422189L;

  /**
   * The supporting document type code.
   */
  public static class Code extends AbstractCode {
    /**
     * Serializable
     */
    private static final long serialVersionUID = -2863330536219785627L;

    /**
     * Constructor enforces that instances must be obtained from {@link #getByCode(String)}.
     */
    private Code(final String code) {
      // Private, so a new document type can only be added as another constant in the enclosing
      // class, which can reach this constructor because Code is nested in it.
      super(code);
    }

    /**
     * Get by code.
     *
     * @param code the code
     * @return the by code
     */
    public static Code getByCode(final String code) {
      // Passes Code.class with the value to the inherited getCode and casts the result. Values run
      // from two letters, as in "CR", to seven, as in "NDUCROD", so callers must pass the whole
      // value. Referencing Code alone does not initialize the enclosing class, whose static fields
      // create the constants.
      return (Code) getCode(Code.class, code);
    }
  }

  /** Supporting Doc Type CODE_CORONER_REPORT. */
  public static final Code CODE_CORONER_REPORT = new Code("CR");

  /** Supporting Doc Type CODE_CLINICAL_SUMMARY_US_GOVT. */
  public static final Code CODE_CLINICAL_SUMMARY_US_GOVT = new Code("CSUSG");

  /** Supporting Doc Type CODE_DEATH_CERTIFICATE. */
  public static final Code CODE_DEATH_CERTIFICATE = new Code("DC");

  /** Supporting Doc Type CODE_DEATH_CERTIFICATE_US_GOVT. */
  public static final Code CODE_DEATH_CERTIFICATE_US_GOVT = new Code("DCUSG");

  /** Supporting Doc Type CODE_EVVE_CERTIFICATION. */
  public static final Code CODE_EVVE_CERTIFICATION = new Code("EC");

  /** Supporting Doc Type CODE_EVVE_FACT_OF_DEATH_QUERY. */
  public static final Code CODE_EVVE_FACT_OF_DEATH_QUERY = new Code("EFDQ");

  /** Supporting Doc Type CODE_NUS_DEATH_CIVILIAN_EMP_OFF_REPORT. */
  public static final Code CODE_NUS_DEATH_CIVILIAN_EMP_OFF_REPORT = new Code("NDCEOR");

  /** Supporting Doc Type CODE_NUS_DEATH_PUBLIC_RECORD_AUTHENTICATED. */
  public static final Code CODE_NUS_DEATH_PUBLIC_RECORD_AUTHENTICATED = new Code("NDPRA");

  /** Supporting Doc Type CODE_NUS_DEATH_US_CONSULAR_ROD. */
  public static final Code CODE_NUS_DEATH_US_CONSULAR_ROD = new Code("NDUCROD");

  /** Supporting Doc Type CODE_NO38_CFR_DOC_OTHER_FED_AGENCY_FINDING. */
  public static final Code CODE_NO38_CFR_DOC_OTHER_FED_AGENCY_FINDING = new Code("NODOFAF");

  /** Supporting Doc Type CODE_NO38_CFR_DOC_AFFIDAVIT_PROVIDED. */
  public static final Code CODE_NO38_CFR_DOC_AFFIDAVIT_PROVIDED = new Code("NODAP");

  /** Supporting Doc Type CODE_NO38_CFR_DOC_OFFICIAL_FINDING. */
  public static final Code CODE_NO38_CFR_DOC_OFFICIAL_FINDING = new Code("NODOF");

  /** Supporting Doc Type CODE_OFFICIAL_REPORT_UNIFORMED_SERVICE. */
  public static final Code CODE_OFFICIAL_REPORT_UNIFORMED_SERVICE = new Code("ORUS");

  /** Supporting Doc Type CODE_SSA_DMF. */
  public static final Code CODE_SSA_DMF = new Code("SDMF");

  /** Supporting Doc Type CODE_STATE_PUBLIC_RECORD_OF_DEATH. */
  public static final Code CODE_STATE_PUBLIC_RECORD_OF_DEATH = new Code("SPROD");

  /** Supporting Doc Type CODE_UNEXPLAINED_ABSENCE38_CFR_CRITERIA_MET. */
  public static final Code CODE_UNEXPLAINED_ABSENCE38_CFR_CRITERIA_MET = new Code("UACCM");

  /** Supporting Doc Type CODE_UNDER_VA_AUSPICES. */
  public static final Code CODE_UNDER_VA_AUSPICES = new Code("UVA");

  /** Supporting Doc Type CODE_BENEFICIARY_SUPPORT_TOOL. */
  public static final Code CODE_BENEFICIARY_SUPPORT_TOOL = new Code("BST");

  /** Supporting Doc Type CODE_VAMC_EHR_INPATIENT_DEATH. */
  public static final Code CODE_VAMC_EHR_INPATIENT_DEATH = new Code("INPTD");

  /** Supporting Doc Type CODE_MILITARY_PESRSONNEL_SOURCES. */
  public static final Code CODE_MILITARY_PESRSONNEL_SOURCES = new Code("MPS");

  /** Supporting Doc Type CODE_NCA_ELECTRONIC_FILE. */
  public static final Code CODE_NCA_ELECTRONIC_FILE = new Code("NCAEF");
}
