/*
 * Turns one VADIR service period into the values the episode builder reads. Each getter reads one
 * field of the period and returns null when the period is null. Start and end dates go through
 * getStandardDate, so "1968-05-21" becomes "19680521" and a blank date becomes null. The other
 * values pass through untrimmed. The entity stays null until setEntity supplies one.
 */
package gov.va.med.esr.common.builder.msds;

import gov.va.med.esr.common.builder.entity.MilitaryServiceEpisodeMetaData;
import gov.va.med.esr.common.builder.entity.metaData.AbstractMetaData;
import gov.va.med.esr.common.model.ee.MilitaryServiceEpisode;
import gov.va.med.esr.jms.vadir.outboundResponse.model.militaryHistory.ServicePeriod;

/**
 * Class providing the MetaData values for a MilitaryServiceEpisode
 * from a VADIR servicePeriod
 */
public class MilitaryServiceEpisodeMetaDataFromVADIR extends AbstractMetaData
                                      implements MilitaryServiceEpisodeMetaData {

    /**
     * Set only through setEntity; the constructor leaves it null.
     */
    private MilitaryServiceEpisode militaryServiceEpisode = null;
    private ServicePeriod servicePeriod = null;

    /**
     * Constructor.
     */
    public MilitaryServiceEpisodeMetaDataFromVADIR(ServicePeriod servicePeriod) {
        this.servicePeriod = servicePeriod;
    }

    public MilitaryServiceEpisode getEntity() {
        return militaryServiceEpisode;
    }

    public void setEntity(MilitaryServiceEpisode entity) {
        militaryServiceEpisode = entity;
    }

    public String getDischargeType() {
        return servicePeriod != null ? servicePeriod.getCharacterOfService() : null;
    }

    /**
     * Separators are dropped, so "1968/05" gives "196805"; a date holding only separators, such as
     * "-", gives null.
     */
    public String getEndDate() {
        return servicePeriod != null ? getStandardDate(servicePeriod.getEndDate()) : null;
    }

    public String getServiceBranch() {
        return servicePeriod != null ? servicePeriod.getBranchOfService() : null;
    }

    /**
     * National Guard branches (ANG, ARNG) map to the guard component, as for BIRLS.
     */
    public String getServiceComponent() {
        // getServiceBranch already returns null for a null period, so this guard check cannot fail
        // on a missing period.
        String bos = getServiceBranch();
        // A guard branch overrides whatever the personnel category says, so "ARNG" gives "G" even
        // when a category is present.
        if ("ANG".equals(bos) || "ARNG".equals(bos)) {
            return "G";
        }
        // Other branches, including a null one, fall back to the period's personnel category as it
        // stands.
        return servicePeriod != null ? servicePeriod.getPersonnelCategory() : null;
    }

    /**
     * A VADIR service period supplies no service number.
     */
    public String getServiceNumber() {
        return null;
    }

    public String getStartDate() {
        return servicePeriod != null ? getStandardDate(servicePeriod.getStartDate()) : null;
    }

    /**
     * A VADIR service period supplies no termination reason.
     */
    public String getTerminationReason() {
        return null;
    }

    public String getSeparationReason() {
        return servicePeriod != null ? servicePeriod.getSeparationReason() : null;
    }

    public String getSeparationReasonText() {
        return servicePeriod != null ? servicePeriod.getSeparationReasonText() : null;
    }

    public String getPayPlanCode() {
        return servicePeriod != null ? servicePeriod.getPayPlanCode() : null;
    }
}
