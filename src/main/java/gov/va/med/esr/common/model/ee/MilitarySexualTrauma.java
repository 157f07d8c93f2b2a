package gov.va.med.esr.common.model.ee;

/**
 * A military sexual trauma determination.
 */
public class MilitarySexualTrauma extends ClinicalDetermination {
  private static final long serialVersionUID = 1505432095241380181L;
}
