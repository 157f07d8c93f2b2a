/*
 * Adds nothing to the inherited clinical determination except its own type.
 */
package gov.va.med.esr.common.model.ee;

/**
 * A catastrophic disability determination.
 */
public class CatastrophicDisability extends ClinicalDetermination {
  private static final long serialVersionUID = 4024996878547016202L;
}
