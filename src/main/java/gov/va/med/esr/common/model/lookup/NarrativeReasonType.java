/*
 * Names narrative reason codes as three-digit string constants and repeats their values in
 * narrativeReasonCodeList. Each of the seven disability codes is declared next to its enhanced
 * counterpart, for example "082" with "071" and "108" with "106". The other codes, such as "045"
 * for hardship, stand alone. The list holds all twenty values in declaration order and is filled
 * by hand, so a new constant must also be added to it before any check against the list can see
 * it.
 */
package gov.va.med.esr.common.model.lookup;

import edu.emory.mathcs.backport.java.util.Arrays;

import gov.va.med.fw.model.lookup.AbstractCode;
import gov.va.med.fw.model.lookup.AbstractNamedActiveLookup;

import java.util.List;

/**
 * ESR target and ES Load Lookup Data Use ESR Load Source Codes tab.
 */
public class NarrativeReasonType
    extends AbstractNamedActiveLookup {
  /**
   * Serializable
   */
  private static final long serialVersionUID = -7147427207107422189L;
  
  /**
   * Package-private, so only classes in this package can create a NarrativeReasonType directly.
   * The body is empty and sets no fields itself.
   */
  NarrativeReasonType(){
    
  }

  /**
   * The narrative reason code.
   */
  public static class Code
      extends AbstractCode {
    /**
     * Serializable
     */
    private static final long serialVersionUID = 2297169316137040352L;

    /**
     * Constructor enforces that instances must be obtained from
     * {@link #getByCode(String)}.
     */
    private Code(final String code) {
      // Private, so the constants below are the only instances. Their values keep leading zeros,
      // as in "003", because the codes are strings.
      super(code);
    }

    /**
     * Get by code.
     *
     * @param code the code
     * @return the by code
     */
    public static Code getByCode(final String code) {
      // Hands Code.class and the string to the inherited getCode and casts the result. Pass the
      // zero-padded form, for example "003" rather than "3", because that is the value the
      // constant holds.
      return (Code) getCode(Code.class, code);
    }
  }

  /** 082 Disability, aggravation. Enhanced version 071. */
  public static final Code CODE_DISABILITY_AGGRAVATION = new Code("082");

  /** 071 Enhanced version of CODE_DISABILITY_AGGRAVATION. */
  public static final Code CODE_DISABILITY_AGGRAVATION_ENHANCED = new Code("071");

  /** 083 Disability, other. Enhanced version 072. */
  public static final Code CODE_DISABILITY_OTHER = new Code("083");

  /** 072 Enhanced version of CODE_DISABILITY_OTHER. */
  public static final Code CODE_DISABILITY_OTHER_ENHANCED = new Code("072");

  /** 107 Disability, permanent. Enhanced version 105. */
  public static final Code CODE_DISABILITY_PERMANENT = new Code("107");

  /** 105 Enhanced version of CODE_DISABILITY_PERMANENT. */
  public static final Code CODE_DISABILITY_PERMANENT_ENHANCED = new Code("105");

  /** 077 Disability severance pay. Enhanced version 068. */
  public static final Code CODE_DISABILITY_SEVERANCE_PAY = new Code("077");

  /** 068 Enhanced version of CODE_DISABILITY_SEVERANCE_PAY. */
  public static final Code CODE_DISABILITY_SEVERANCE_PAY_ENHANCED = new Code("068");

  /** 076 Disability severance pay, combat related. Enhanced version 065. */
  public static final Code CODE_DISABILITY_SEVERANCE_PAY_COMBAT_RELATED = new Code("076");

  /** 065 Enhanced version of CODE_DISABILITY_SEVERANCE_PAY_COMBAT_RELATED. */
  public static final Code CODE_DISABILITY_SEVERANCE_PAY_COMBAT_RELATED_ENHANCED = new Code("065");

  /** 080 Disability severance pay, non combat. Enhanced version 066. */
  public static final Code CODE_DISABILITY_SEVERANCE_PAY_NON_COMBAT = new Code("080");

  /** 066 Enhanced version of CODE_DISABILITY_SEVERANCE_PAY_NON_COMBAT. */
  public static final Code CODE_DISABILITY_SEVERANCE_PAY_NON_COMBAT_ENHANCED = new Code("066");

  /** 108 Disability, temporary. Enhanced version 106. */
  public static final Code CODE_DISABILITY_TEMPORARY = new Code("108");

  /** 106 Enhanced version of CODE_DISABILITY_TEMPORARY. */
  public static final Code CODE_DISABILITY_TEMPORARY_ENHANCED = new Code("106");

  /** 003 Parenthood or Custody of Minor Children. */
  public static final Code CODE_PARENTHOOD_OR_CUSTODY_OF_MINOR_CHILDREN = new Code("003");

  /** 039 To Attend Civilian School. */
  public static final Code CODE_ATTEND_CIVILIAN_SCHOOL = new Code("039");

  /** 044 Surviving Family Member, sole survivorship. */
  public static final Code CODE_SURVIVING_FAMILY_MEMBER_SOLE_SURVIVORSHIP = new Code("044");

  /** 038 Reduction In Force. */
  public static final Code CODE_REDUCTION_IN_FORCE = new Code("038");

  /** 045 Hardship. */
  public static final Code CODE_HARDSHIP = new Code("045");

  /**
   * 048 Holiday Early Release Program.
   */
  public static final Code CODE_HOLIDAY_EARLY_RELEASE_PROGRAM = new Code("048");

  /**
   * The code values of all narrative reason types above.
   */
  public static List<String> narrativeReasonCodeList = 
      Arrays.asList(new String[]{"082","071","083","072","107",
         "105","077","068","076","065","080",
         "066","108","106","003","039","044","038",
         "045","048"});

}
