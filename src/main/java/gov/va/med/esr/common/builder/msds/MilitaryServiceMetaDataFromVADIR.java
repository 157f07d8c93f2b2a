/*
 * Reads the VADIR section of a military history result and splits its service periods between
 * service episodes and future discharges. The base class uses both to build the HEC site record. A
 * period goes to the future discharges only when its future discharge date still has text after
 * getStandardDate; otherwise it becomes an episode. When the wrapper, its MilitaryHistory result
 * or the section is missing, vadir stays null and both arrays come out empty.
 */
package gov.va.med.esr.common.builder.msds;

import gov.va.med.esr.common.builder.entity.FutureDischargeMetaData;
import gov.va.med.esr.common.builder.entity.MilitaryServiceEpisodeMetaData;
import gov.va.med.esr.jms.vadir.outboundResponse.VadirServiceResponseWrapper;
import gov.va.med.esr.jms.vadir.outboundResponse.model.militaryHistory.MilitaryHistory;
import gov.va.med.esr.jms.vadir.outboundResponse.model.militaryHistory.ServicePeriod;
import gov.va.med.esr.jms.vadir.outboundResponse.model.militaryHistory.VADIR;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Class providing the MetaData values for a MilitaryService
 * from the VADIR part of a military history response. A service period with a future discharge
 * date gives a future discharge, any other one a service episode.
 */
public class MilitaryServiceMetaDataFromVADIR extends MilitaryServiceMetaDataMSDS {

    private VADIR vadir = null;

    /**
     * Constructor.
     */
    public MilitaryServiceMetaDataFromVADIR(VadirServiceResponseWrapper wrapper) {
        Object result = wrapper != null ? wrapper.getResult() : null;
        // A null or differently typed result fails the instanceof test and leaves vadir null.
        this.vadir = result instanceof MilitaryHistory ? ((MilitaryHistory) result).getVadir() : null;
    }

    public String getMetaDataError() {
        // getValue trims the code; an empty one gives null, meaning no error.
        return vadir != null ? getValue(vadir.getErrorCode()) : null;
    }

    protected MilitaryServiceEpisodeMetaData[] getMilitaryServiceEpisodes() {
        List episodes = new ArrayList();
        for (Iterator i = getServicePeriods().iterator(); i.hasNext();) {
            ServicePeriod period = (ServicePeriod) i.next();
            // For example, a date of " " or "-" normalises to null, so that period is built as an
            // episode.
            if (getStandardDate(period.getFutureDischargeDate()) == null) {
                episodes.add(new MilitaryServiceEpisodeMetaDataFromVADIR(period));
            }
        }
        return (MilitaryServiceEpisodeMetaData[]) episodes.toArray(new MilitaryServiceEpisodeMetaData[0]);
    }

    protected FutureDischargeMetaData[] getFutureDischarges() {
        List discharges = new ArrayList();
        for (Iterator i = getServicePeriods().iterator(); i.hasNext();) {
            ServicePeriod period = (ServicePeriod) i.next();
            // Each call builds new metadata objects, so repeated calls give arrays of distinct
            // objects.
            if (getStandardDate(period.getFutureDischargeDate()) != null) {
                discharges.add(new FutureDischargeMetaDataFromVADIR(period));
            }
        }
        return (FutureDischargeMetaData[]) discharges.toArray(new FutureDischargeMetaData[0]);
    }

    private List getServicePeriods() {
        // Returning an empty list lets both loops skip a missing section without a null check.
        return vadir != null && vadir.getServicePeriods() != null ? vadir.getServicePeriods() : new ArrayList();
    }
}
