package gov.va.med.esr.service.external.person;

/**
 * Finds a person by LNS data (the finder data); the person service does not serve it yet.
 */
public class LNSEntityFinder extends AbstractEntityFinder {

    private static final long serialVersionUID = 7436650196310942383L;
}
