/*
 * Adapts one BIRLS PeriodOfService to the FutureDischargeMetaData interface so that a builder can
 * read discharge fields as strings. Each getter reads the wrapped period at call time and returns
 * null when no period was supplied, with dates passed through the inherited getStandardDate before
 * they are returned. The entity slot is separate from the period: setEntity stores whatever target
 * the caller supplies and getEntity hands it back unchanged.
 */
package gov.va.med.esr.common.builder.msds;

import gov.va.med.esr.common.builder.entity.FutureDischargeMetaData;
import gov.va.med.esr.common.builder.entity.metaData.AbstractMetaData;
import gov.va.med.esr.common.model.ee.fdd.FutureDischarge;
import gov.va.med.esr.jms.vadir.outboundResponse.model.militaryHistory.PeriodOfService;

/**
 * Class providing the MetaData values for a FutureDischarge
 * from a BIRLS periodOfService
 */
public class FutureDischargeMetaDataFromBIRLS extends AbstractMetaData 
                                      implements FutureDischargeMetaData {

    /**
     * Target entity for the builder; stays null until setEntity is called and is never derived
     * from the period.
     */
    private FutureDischarge futureDischarge = null;
    /**
     * Source of every value but the entity; may be null, which every getter checks before reading
     * it.
     */
    private PeriodOfService periodOfService = null;
    
    /**
     * Constructor.
     */
    public FutureDischargeMetaDataFromBIRLS(PeriodOfService periodOfService) {
        // A null period is accepted here, so each getter then answers null instead of failing.
        this.periodOfService = periodOfService;
    }
    
    /* (non-Javadoc)
     * @see gov.va.med.esr.common.builder.entity.FutureDischargeMetaData#getDischargeType()
     */
    public String getDischargeType() {
        return periodOfService != null ? periodOfService.getCharacterOfService() : null;
    }
    
    /* (non-Javadoc)
     * @see gov.va.med.esr.common.builder.entity.FutureDischargeMetaData#getEndDate()
     */
    public String getEndDate() {
        // The end date comes from the released-active-duty date, not from the future discharge
        // date.
        return periodOfService != null ? getStandardDate(periodOfService.getReleasedActiveDutyDate()) : null;
    }

    /* (non-Javadoc)
     * @see gov.va.med.esr.common.builder.entity.FutureDischargeMetaData#getEntity()
     */
    public FutureDischarge getEntity() {
        return futureDischarge;
    }

    /* (non-Javadoc)
     * @see gov.va.med.esr.common.builder.entity.FutureDischargeMetaData#getServiceBranch()
     */
    public String getServiceBranch() {
        return periodOfService != null ? periodOfService.getBranchOfService() : null;
    }

    /* (non-Javadoc)
     * @see gov.va.med.esr.common.builder.entity.FutureDischargeMetaData#getServiceNumber()
     */
    public String getServiceNumber() {
        // A service number is not read from the period, so this always answers null.
        return null;
    }

    /* (non-Javadoc)
     * @see gov.va.med.esr.common.builder.entity.FutureDischargeMetaData#getStartDate()
     */
    public String getStartDate() {
    	// The start date is the entered-on-duty date, put through the same date conversion as the
    	// end date.
    	return periodOfService != null ? getStandardDate(periodOfService.getEnteredOnDutyDate()) : null;
    }

    /* (non-Javadoc)
     * @see gov.va.med.esr.common.builder.entity.FutureDischargeMetaData#setEntity(gov.va.med.esr.common.model.ee.fdd.FutureDischarge)
     */
    public void setEntity(FutureDischarge entity) {
        futureDischarge = entity;
        
    }

    /* (non-Javadoc)
     * @see gov.va.med.esr.common.builder.entity.FutureDischargeMetaData#getFutureDischargeDate()
     */
    public String getFutureDischargeDate() {
        // Kept apart from getEndDate: this is the future discharge date, converted the same way.
        return periodOfService != null ? getStandardDate(periodOfService.getFutureDischargeDate()) : null;
    }
}
