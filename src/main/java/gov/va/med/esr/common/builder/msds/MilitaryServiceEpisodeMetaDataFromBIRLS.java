package gov.va.med.esr.common.builder.msds;

import gov.va.med.esr.common.builder.entity.MilitaryServiceEpisodeMetaData;
import gov.va.med.esr.common.builder.entity.metaData.AbstractMetaData;
import gov.va.med.esr.common.model.ee.MilitaryServiceEpisode;
import gov.va.med.esr.jms.vadir.outboundResponse.model.militaryHistory.PeriodOfService;

/**
 * Class providing the MetaData values for a MilitaryServiceEpisode
 * from a BIRLS periodOfService
 */
public class MilitaryServiceEpisodeMetaDataFromBIRLS extends AbstractMetaData 
                                      implements MilitaryServiceEpisodeMetaData {

    private MilitaryServiceEpisode militaryServiceEpisode = null;
    private PeriodOfService  periodOfService = null;
    
    /**
     * Constructor.
     */
    public MilitaryServiceEpisodeMetaDataFromBIRLS(PeriodOfService periodOfService) {
        // A null period of service is accepted. Every getter that reads it then returns null.
        this.periodOfService = periodOfService;
    }
    
    /* (non-Javadoc)
     * @see gov.va.med.esr.common.builder.entity.MilitaryServiceEpisodeMetaData#getDischargeType()
     */
    public String getDischargeType() {
        // The character of service is returned raw. Only the dates go through getStandardDate.
        return periodOfService != null ? periodOfService.getCharacterOfService() : null;
    }
    
    /* (non-Javadoc)
     * @see gov.va.med.esr.common.builder.entity.MilitaryServiceEpisodeMetaData#getEndDate()
     */
    public String getEndDate() {
        // The end date is the released-active-duty date, the same source the BIRLS future
        // discharge metadata uses.
        return periodOfService != null ? getStandardDate(periodOfService.getReleasedActiveDutyDate()) : null;
    }

    /* (non-Javadoc)
     * @see gov.va.med.esr.common.builder.entity.MilitaryServiceEpisodeMetaData#getEntity()
     */
    public MilitaryServiceEpisode getEntity() {
        return militaryServiceEpisode;
    }

    /* (non-Javadoc)
     * @see gov.va.med.esr.common.builder.entity.MilitaryServiceEpisodeMetaData#getServiceBranch()
     */
    public String getServiceBranch() {
        return periodOfService != null ? periodOfService.getBranchOfService() : null;
    }
    
    /* (non-Javadoc)
     * @see gov.va.med.esr.common.builder.entity.MilitaryServiceEpisodeMetaData#getServiceComponent()
     */
    public String getServiceComponent() {
        
        // The branch check overrides the personnel category. Only the exact uppercase codes ANG
        // and ARNG match. Any other branch falls through to the personnel category.
        if(periodOfService != null) {
            String bos = getServiceBranch();
            // National Guard branches map to the guard component
            if ("ANG".equals(bos) || "ARNG".equals(bos)){
            	return "G";
            }
        }
        return periodOfService != null ? periodOfService.getPersonnelCategory() : null;
    }

    /* (non-Javadoc)
     * @see gov.va.med.esr.common.builder.entity.MilitaryServiceEpisodeMetaData#getServiceNumber()
     */
    public String getServiceNumber() {
        // A BIRLS period supplies no service number, so this is always null.
        return null;
    }

    /* (non-Javadoc)
     * @see gov.va.med.esr.common.builder.entity.MilitaryServiceEpisodeMetaData#getStartDate()
     */
    public String getStartDate() {
    	return periodOfService != null ? getStandardDate(periodOfService.getEnteredOnDutyDate()) : null;

    }
    /* (non-Javadoc)
     * @see gov.va.med.esr.common.builder.entity.MilitaryServiceEpisodeMetaData#setEntity(gov.va.med.esr.common.model.ee.MilitaryServiceEpisode)
     */
    public void setEntity(MilitaryServiceEpisode entity) {
        militaryServiceEpisode = entity;
        
    }
    
    /* (non-Javadoc)
     * @see gov.va.med.esr.common.builder.entity.MilitaryServiceEpisodeMetaData#getTerminationReason()
     */
    /**
     * Get the TerminationReason of the period of service.
     * @return String The TerminationReason
     */
    public String getTerminationReason() {
        // Unlike the ZMH metadata, the termination reason, separation reason and pay plan values
        // are read from the period of service. They are null only when the period or its field is
        // null.
        return periodOfService != null ? periodOfService.getTerminationReason() : null;
    }
    
    /**
     * Get the SeparationReason of the period of service.
     * @return String The SeparationReason
     */
    public String getSeparationReason() {
        return periodOfService != null ? periodOfService.getSeparationReason() : null;
    }
    
    /**
     * Get the SeparationReasonText of the period of service.
     * @return String The SeparationReasonText
     */
    public String getSeparationReasonText() {
        return periodOfService != null ? periodOfService.getSeparationReasonText() : null;
    }
    
    /**
     * Get the PayPlanCode of the period of service.
     * @return String The PayPlanCode
     */
    public String getPayPlanCode() {
        return periodOfService != null ? periodOfService.getPayPlanCode() : null;
    }
}
