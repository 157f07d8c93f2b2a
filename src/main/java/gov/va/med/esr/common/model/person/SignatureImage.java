package gov.va.med.esr.common.model.person;

/**
 * The image of a person's signature.
 */
public class SignatureImage {
}
