/*
 * Adds the values of a person notification to the shared finder fields, which still carry the VPID
 * that finds the person. The fields line up with the parameters of the PersonService calls: the
 * surviving and deprecated VPIDs with link, the DFN, station and from and to VPIDs with move, and
 * vpid with primaryviewUpdate. Fields that a notification type does not use stay null.
 */
package gov.va.med.esr.service.external.person;

/**
 * Finds a person by VPID (the finder data). A notification request also carries the type of the
 * notification (PrimaryViewUpdate, Link or Move) and the VPIDs, DFN and station it is about.
 */
public class VPIDEntityFinder extends AbstractEntityFinder {

    private static final long serialVersionUID = -1577268030493306815L;

    /**
     * A free string, not an enum, so an unknown or misspelt type passes through here unchecked.
     */
    private String notificationType;

    /**
     * Kept apart from the inherited finder data, and nothing here keeps the two equal.
     */
    private String vpid;

    private String survivingVpid;

    private String deprecatedVpid;

    private String dfn;

    /**
     * The station of a move; PersonService.move and PersonServiceUtil.createMoveInfo take this
     * value as stationNumber.
     */
    private String stationName;

    private String fromVpid;

    private String toVpid;

    public String getNotificationType() {
        return notificationType;
    }

    public void setNotificationType(String notificationType) {
        this.notificationType = notificationType;
    }

    public String getVpid() {
        return vpid;
    }

    public void setVpid(String vpid) {
        this.vpid = vpid;
    }

    public String getSurvivingVpid() {
        return survivingVpid;
    }

    public void setSurvivingVpid(String survivingVpid) {
        this.survivingVpid = survivingVpid;
    }

    public String getDeprecatedVpid() {
        return deprecatedVpid;
    }

    public void setDeprecatedVpid(String deprecatedVpid) {
        this.deprecatedVpid = deprecatedVpid;
    }

    public String getDfn() {
        return dfn;
    }

    public void setDfn(String dfn) {
        this.dfn = dfn;
    }

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public String getFromVpid() {
        return fromVpid;
    }

    public void setFromVpid(String fromVpid) {
        this.fromVpid = fromVpid;
    }

    public String getToVpid() {
        return toVpid;
    }

    public void setToVpid(String toVpid) {
        this.toVpid = toVpid;
    }
}
