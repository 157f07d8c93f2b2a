package gov.va.med.esr.service.external.person;

/**
 * Makes the keys that the external person service takes.
 */
public class EntityKeyFactory {

    /**
     * @return the key of the person with the given VPID.
     */
    public static VPIDEntityKey createVPIDEntityKey(String vpid) {
        return new VPIDEntityKey(vpid);
    }

    /**
     * @return the key of a VPID that a link retires.
     */
    public static VPIDEntityKey createDeprecatedVPIDEntityKey(String vpid) {
        return new VPIDEntityKey(vpid);
    }
}
