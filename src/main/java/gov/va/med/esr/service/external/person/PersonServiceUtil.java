package gov.va.med.esr.service.external.person;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Builds the data of the person events (link, move, primary view update) that the external person
 * service publishes: a map from the name of each value to the value.
 */
public class PersonServiceUtil {

    private PersonServiceUtil() {
    }

    public static Serializable createLinkInfo(VPIDEntityKey deprecatedVPID, VPIDEntityKey survivingVPID) {
        HashMap<String, Serializable> info = new HashMap<String, Serializable>();
        info.put("deprecatedVPID", deprecatedVPID);
        info.put("survivingVPID", survivingVPID);
        return info;
    }

    public static Serializable createMoveInfo(String dfn, String stationNumber, VPIDEntityKey fromVPID,
            VPIDEntityKey toVPID) {
        HashMap<String, Serializable> info = new HashMap<String, Serializable>();
        info.put("dfn", dfn);
        info.put("stationNumber", stationNumber);
        info.put("fromVPID", fromVPID);
        info.put("toVPID", toVPID);
        return info;
    }

    public static Serializable createPrimaryViewInfo(VPIDEntityKey vpid) {
        HashMap<String, Serializable> info = new HashMap<String, Serializable>();
        info.put("vpid", vpid);
        return info;
    }
}
