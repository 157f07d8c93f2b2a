package gov.va.med.esr.service.external.person;

/**
 * Finds a person by SSN (the finder data).
 */
public class SSNEntityFinder extends AbstractEntityFinder {

    private static final long serialVersionUID = 2290346312871620418L;
}
