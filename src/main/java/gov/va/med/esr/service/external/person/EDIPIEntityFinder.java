package gov.va.med.esr.service.external.person;

/**
 * Finds a person by the fully qualified EDIPI identifier (the finder data), through MVI.
 */
public class EDIPIEntityFinder extends AbstractEntityFinder {

    private static final long serialVersionUID = -4950872150931265746L;
}
