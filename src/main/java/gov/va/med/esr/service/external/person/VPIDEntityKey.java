package gov.va.med.esr.service.external.person;

/**
 * The key of a person by its VPID, as external systems pass it.
 */
public class VPIDEntityKey implements EntityKey {

    private static final long serialVersionUID = 2745263148930281537L;

    private final String vpid;

    public VPIDEntityKey(String vpid) {
        this.vpid = vpid;
    }

    public String getVPID() {
        return vpid;
    }

    public String getKey() {
        return vpid;
    }

    public String toString() {
        return vpid;
    }
}
