package gov.va.med.esr.common.model.ee;

/**
 * A document supporting a Purple Heart.
 */
public class PurpleHeartDocument extends Document {
  private static final long serialVersionUID = -2939401729334222310L;
}
