package gov.va.med.esr.common.model.ee;

/**
 * A Medal of Honor decoration.
 */
public class MedalOfHonor extends Decoration {
  private static final long serialVersionUID = -4437853413680080633L;
}
