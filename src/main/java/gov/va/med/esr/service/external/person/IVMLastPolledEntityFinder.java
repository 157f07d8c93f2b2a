package gov.va.med.esr.service.external.person;

import java.util.Date;

/**
 * Asks for the IVM candidates changed since the caller's last poll.
 */
public class IVMLastPolledEntityFinder extends AbstractEntityFinder {

    private static final long serialVersionUID = -3046158813429716684L;

    private Date lastPolledDateTimeStamp;

    public Date getLastPolledDateTimeStamp() {
        return lastPolledDateTimeStamp;
    }

    public void setLastPolledDateTimeStamp(Date lastPolledDateTimeStamp) {
        this.lastPolledDateTimeStamp = lastPolledDateTimeStamp;
    }
}
