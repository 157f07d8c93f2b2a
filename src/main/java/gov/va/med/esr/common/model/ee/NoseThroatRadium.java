package gov.va.med.esr.common.model.ee;

/**
 * A nose and throat radium treatment determination.
 */
public class NoseThroatRadium extends ClinicalDetermination {
  private static final long serialVersionUID = 91011150057506380L;
}
