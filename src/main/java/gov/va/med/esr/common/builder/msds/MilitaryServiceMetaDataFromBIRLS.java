/*
 * Reads the BIRLS section of a military history result and splits its periods of service into
 * episodes and future discharges; the base class puts both into the HEC site record. A missing
 * wrapper, a result that is not a MilitaryHistory, or an absent section leaves birls null. That
 * gives a null error code and two empty arrays. Each array call walks the periods again and makes
 * new metadata objects.
 */
package gov.va.med.esr.common.builder.msds;

import gov.va.med.esr.common.builder.entity.FutureDischargeMetaData;
import gov.va.med.esr.common.builder.entity.MilitaryServiceEpisodeMetaData;
import gov.va.med.esr.jms.vadir.outboundResponse.VadirServiceResponseWrapper;
import gov.va.med.esr.jms.vadir.outboundResponse.model.militaryHistory.BIRLS;
import gov.va.med.esr.jms.vadir.outboundResponse.model.militaryHistory.MilitaryHistory;
import gov.va.med.esr.jms.vadir.outboundResponse.model.militaryHistory.PeriodOfService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Class providing the MetaData values for a MilitaryService
 * from the BIRLS part of a military history response. A period of service with a future
 * discharge date gives a future discharge, any other one a service episode.
 */
public class MilitaryServiceMetaDataFromBIRLS extends MilitaryServiceMetaDataMSDS {

    private BIRLS birls = null;

    /**
     * Constructor.
     */
    public MilitaryServiceMetaDataFromBIRLS(VadirServiceResponseWrapper wrapper) {
        Object result = wrapper != null ? wrapper.getResult() : null;
        // instanceof is false for a null result, so no separate null check is needed before the
        // cast.
        this.birls = result instanceof MilitaryHistory ? ((MilitaryHistory) result).getBirls() : null;
    }

    public String getMetaDataError() {
        // The code is trimmed by getValue, so a blank error code counts as no error.
        return birls != null ? getValue(birls.getErrorCode()) : null;
    }

    protected MilitaryServiceEpisodeMetaData[] getMilitaryServiceEpisodes() {
        List episodes = new ArrayList();
        for (Iterator i = getPeriodsOfService().iterator(); i.hasNext();) {
            PeriodOfService period = (PeriodOfService) i.next();
            // The date is normalised before the test, so a blank or separator-only value such as
            // "-" counts as absent and the period becomes an episode.
            if (getStandardDate(period.getFutureDischargeDate()) == null) {
                episodes.add(new MilitaryServiceEpisodeMetaDataFromBIRLS(period));
            }
        }
        return (MilitaryServiceEpisodeMetaData[]) episodes.toArray(new MilitaryServiceEpisodeMetaData[0]);
    }

    protected FutureDischargeMetaData[] getFutureDischarges() {
        List discharges = new ArrayList();
        for (Iterator i = getPeriodsOfService().iterator(); i.hasNext();) {
            PeriodOfService period = (PeriodOfService) i.next();
            // This is the exact opposite of the episode test, so each period ends up in one array
            // only.
            if (getStandardDate(period.getFutureDischargeDate()) != null) {
                discharges.add(new FutureDischargeMetaDataFromBIRLS(period));
            }
        }
        return (FutureDischargeMetaData[]) discharges.toArray(new FutureDischargeMetaData[0]);
    }

    private List getPeriodsOfService() {
        // An empty list stands in for a missing section or list, so both loops run zero times
        // instead of failing.
        return birls != null && birls.getPeriodsOfService() != null ? birls.getPeriodsOfService() : new ArrayList();
    }
}
