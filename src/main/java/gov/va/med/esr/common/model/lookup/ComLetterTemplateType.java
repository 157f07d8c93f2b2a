/*
 * Defines the communication letter template form numbers as Code constants, grouped by series such
 * as 600, 601 and 630, followed by further single numbers. Almost every value starts with
 * FORM_NUMBER_PREFIX "742-", then a series number and often a letter, as in "742-600A".
 * FORM_NUMBER_683A is the exception: its value is "683A", with no prefix, so code that adds or
 * strips the prefix must handle it separately. Unlike the other lookups here, the enclosing class
 * extends AbstractNamedLookup, not the active variant. Stored strings are mapped back to constants
 * with Code.getByCode.
 */
package gov.va.med.esr.common.model.lookup;

import gov.va.med.fw.model.lookup.AbstractCode;
import gov.va.med.fw.model.lookup.AbstractNamedLookup;

/**
 * Lookup of communication letter template form numbers.
 */
public class ComLetterTemplateType
    extends AbstractNamedLookup {
  /**
   * Serializable
   */
  private static final long serialVersionUID = 3439497227657528300L;

  /**
   * The form number code of a letter template.
   */
  public static class Code
      extends AbstractCode {
    /**
     * Serializable
     */
    private static final long serialVersionUID = -4540991366895014687L;

    /**
     * Constructor enforces that instances must be obtained from
     * {@link #getByCode(String)}.
     */
    private Code(final String code) {
      // Private, so form numbers can only be added as constants in the enclosing class, which may
      // call this constructor because Code is nested in it. The word ordinals in the constants'
      // comments follow declaration order, not the letter. For example, the fourth 640 entry is
      // 742-640V, and the second 623 entry is 742-623C, since there is no 623B.
      super(code);
    }

    /**
     * Get by code.
     *
     * @param code the code
     * @return the by code
     */
    public static Code getByCode(final String code) {
      // Passes Code.class and the full string to the inherited getCode and casts the result. The
      // prefix is part of the value, so 742-650 and 742-650A are separate constants, and a bare
      // 650 is none of the values declared here. Referencing Code alone does not initialize the
      // enclosing class, and it is that class's static fields that create the constants.
      return (Code) getCode(Code.class, code);
    }
  }

  /** Prefix of 742 form numbers. */
  public static final String FORM_NUMBER_PREFIX = "742-";

  /* 600 series */

  /** First Form Number Code 742-600A. */
  public static final Code FORM_NUMBER_600A = new Code("742-600A");

  /** Second Form Number Code 742-600B. */
  public static final Code FORM_NUMBER_600B = new Code("742-600B");

  /** Third Form Number Code 742-600C. */
  public static final Code FORM_NUMBER_600C = new Code("742-600C");

  /** Fourth Form Number Code 742-600D. */
  public static final Code FORM_NUMBER_600D = new Code("742-600D");

  /* 601 series */

  /** First Form Number Code 742-601A. */
  public static final Code FORM_NUMBER_601A = new Code("742-601A");

  /** Second Form Number Code 742-601B. */
  public static final Code FORM_NUMBER_601B = new Code("742-601B");

  /** Third Form Number Code 742-601C. */
  public static final Code FORM_NUMBER_601C = new Code("742-601C");

  /** Fourth Form Number Code 742-601D. */
  public static final Code FORM_NUMBER_601D = new Code("742-601D");

  /** Fifth Form Number Code 742-601E. */
  public static final Code FORM_NUMBER_601E = new Code("742-601E");

  /** Sixth Form Number Code 742-601F. */
  public static final Code FORM_NUMBER_601F = new Code("742-601F");

  /* 604 series */

  /** First Form Number Code 742-604A. */
  public static final Code FORM_NUMBER_604A = new Code("742-604A");

  /** Second Form Number Code 742-604B. */
  public static final Code FORM_NUMBER_604B = new Code("742-604B");

  /* 607 series */

  /** First Form Number Code 742-607A. */
  public static final Code FORM_NUMBER_607A = new Code("742-607A");

  /** Second Form Number Code 742-607B. */
  public static final Code FORM_NUMBER_607B = new Code("742-607B");

  /* 620 series */

  /** First Form Number Code 742-620A. */
  public static final Code FORM_NUMBER_620A = new Code("742-620A");

  /** Second Form Number Code 742-620B. */
  public static final Code FORM_NUMBER_620B = new Code("742-620B");

  /* 623 series */

  /** First Form Number Code 742-623A. */
  public static final Code FORM_NUMBER_623A = new Code("742-623A");

  /** Second Form Number Code 742-623C. */
  public static final Code FORM_NUMBER_623C = new Code("742-623C");

  /** Third Form Number Code 742-623D. */
  public static final Code FORM_NUMBER_623D = new Code("742-623D");

  /** Fourth Form Number Code 742-623R. */
  public static final Code FORM_NUMBER_623R = new Code("742-623R");

  /* 624 series */

  /** First Form Number Code 742-624A. */
  public static final Code FORM_NUMBER_624A = new Code("742-624A");

  /** Second Form Number Code 742-624B. */
  public static final Code FORM_NUMBER_624B = new Code("742-624B");

  /** Third Form Number Code 742-624C. */
  public static final Code FORM_NUMBER_624C = new Code("742-624C");

  /* 625 series */

  /** First Form Number Code 742-625A. */
  public static final Code FORM_NUMBER_625A = new Code("742-625A");

  /** Second Form Number Code 742-625B. */
  public static final Code FORM_NUMBER_625B = new Code("742-625B");

  /** Third Form Number Code 742-625C. */
  public static final Code FORM_NUMBER_625C = new Code("742-625C");

  /* 630 series */

  /** First Form Number Code 742-630A. */
  public static final Code FORM_NUMBER_630A = new Code("742-630A");

  /** Second Form Number Code 742-630B. */
  public static final Code FORM_NUMBER_630B = new Code("742-630B");

  /** Third Form Number Code 742-630C. */
  public static final Code FORM_NUMBER_630C = new Code("742-630C");

  /** Fourth Form Number Code 742-630D. */
  public static final Code FORM_NUMBER_630D = new Code("742-630D");

  /** Fifth Form Number Code 742-630E. */
  public static final Code FORM_NUMBER_630E = new Code("742-630E");

  /** Sixth Form Number Code 742-630F. */
  public static final Code FORM_NUMBER_630F = new Code("742-630F");

  /** Seventh Form Number Code 742-630G. */
  public static final Code FORM_NUMBER_630G = new Code("742-630G");

  /** Eighth Form Number Code 742-630H. */
  public static final Code FORM_NUMBER_630H = new Code("742-630H");

  /* 640 series */

  /** First Form Number Code 742-640A. */
  public static final Code FORM_NUMBER_640A = new Code("742-640A");

  /** Second Form Number Code 742-640B. */
  public static final Code FORM_NUMBER_640B = new Code("742-640B");

  /** Third Form Number Code 742-640C. */
  public static final Code FORM_NUMBER_640C = new Code("742-640C");

  /** Fourth Form Number Code 742-640V. */
  public static final Code FORM_NUMBER_640V = new Code("742-640V");

  /** Fifth Form Number Code 742-640D. */
  public static final Code FORM_NUMBER_640D = new Code("742-640D");

  /** Sixth Form Number Code 742-640F. */
  public static final Code FORM_NUMBER_640F = new Code("742-640F");

  /** Seventh Form Number Code 742-640G. */
  public static final Code FORM_NUMBER_640G = new Code("742-640G");

  /** Eighth Form Number Code 742-640H. */
  public static final Code FORM_NUMBER_640H = new Code("742-640H");

  /** Ninth Form Number Code 742-640I. */
  public static final Code FORM_NUMBER_640I = new Code("742-640I");

  /** Tenth Form Number Code 742-640K. */
  public static final Code FORM_NUMBER_640K = new Code("742-640K");

  /* 650 series */

  /** First Form Number Code 742-650A. */
  public static final Code FORM_NUMBER_650A = new Code("742-650A");

  /* 680 series */

  /** First Form Number Code 742-680N. */
  public static final Code FORM_NUMBER_680N = new Code("742-680N");

  /* Further form numbers */

  /** Form Number Code 742-290. */
  public static final Code FORM_NUMBER_290 = new Code("742-290");

  /** Form Number Code 742-291. */
  public static final Code FORM_NUMBER_291 = new Code("742-291");

  /** Form Number Code 742-292. */
  public static final Code FORM_NUMBER_292 = new Code("742-292");

  /** Form Number Code 742-293. */
  public static final Code FORM_NUMBER_293 = new Code("742-293");

  /** Form Number Code 742-298. */
  public static final Code FORM_NUMBER_298 = new Code("742-298");

  /** Form Number Code 742-299. */
  public static final Code FORM_NUMBER_299 = new Code("742-299");

  /** Form Number Code 742-400H. */
  public static final Code FORM_NUMBER_400H = new Code("742-400H");

  /** Form Number Code 742-400B. */
  public static final Code FORM_NUMBER_400B = new Code("742-400B");

  /** Form Number Code 742-400F. */
  public static final Code FORM_NUMBER_400F = new Code("742-400F");

  /** Form Number Code 742-400. */
  public static final Code FORM_NUMBER_400 = new Code("742-400");

  /** Form Number Code 742-450. */
  public static final Code FORM_NUMBER_450 = new Code("742-450");

  /** Form Number Code 742-451. */
  public static final Code FORM_NUMBER_451 = new Code("742-451");

  /** Form Number Code 742-452. */
  public static final Code FORM_NUMBER_452 = new Code("742-452");

  /** Form Number Code 742-453. */
  public static final Code FORM_NUMBER_453 = new Code("742-453");

  /** Form Number Code 742-454. */
  public static final Code FORM_NUMBER_454 = new Code("742-454");

  /** Form Number Code 742-455. */
  public static final Code FORM_NUMBER_455 = new Code("742-455");

  /** Form Number Code 683A. */
  public static final Code FORM_NUMBER_683A = new Code("683A");

  /** Form Number Code 742-800. */
  public static final Code FORM_NUMBER_800 = new Code("742-800");

  /** Form Number Code 742-800D. */
  public static final Code FORM_NUMBER_800D = new Code("742-800D");

  /** Form Number Code 742-800A. */
  public static final Code FORM_NUMBER_800A = new Code("742-800A");

  /** Form Number Code 742-650. */
  public static final Code FORM_NUMBER_650 = new Code("742-650");

  /** Form Number Code 742-651. */
  public static final Code FORM_NUMBER_651 = new Code("742-651");

  /** Form Number Code 742-652. */
  public static final Code FORM_NUMBER_652 = new Code("742-652");

  /** Form Number Code 742-652A. */
  public static final Code FORM_NUMBER_652A = new Code("742-652A");

  /** Form Number Code 742-653. */
  public static final Code FORM_NUMBER_653 = new Code("742-653");

  /** Form Number Code 742-654. */
  public static final Code FORM_NUMBER_654 = new Code("742-654");

  /** Form Number Code 742-900. */
  public static final Code FORM_NUMBER_900 = new Code("742-900");

  /** Form Number Code 742-901. */
  public static final Code FORM_NUMBER_901 = new Code("742-901");

  /** Form Number Code 742-903. */
  public static final Code FORM_NUMBER_903 = new Code("742-903");

}
