/*
 * Adapts one VADIR ServicePeriod to the FutureDischargeMetaData interface so that a builder can
 * read discharge fields as strings. Getters read the wrapped period at call time, return null when
 * no period was supplied, and pass dates through the inherited getStandardDate. Unlike the BIRLS
 * adapter, no end date or service number is offered. The entity slot is only stored and returned
 * and has no tie to the period.
 */
package gov.va.med.esr.common.builder.msds;

import gov.va.med.esr.common.builder.entity.FutureDischargeMetaData;
import gov.va.med.esr.common.builder.entity.metaData.AbstractMetaData;
import gov.va.med.esr.common.model.ee.fdd.FutureDischarge;
import gov.va.med.esr.jms.vadir.outboundResponse.model.militaryHistory.ServicePeriod;

/**
 * Class providing the MetaData values for a FutureDischarge
 * from VADIR servicePeriod
 */
public class FutureDischargeMetaDataFromVADIR extends AbstractMetaData 
                                      implements FutureDischargeMetaData {

    /**
     * Target entity for the builder; null until setEntity is called.
     */
    private FutureDischarge futureDischarge = null;
    /**
     * Source of every value but the entity; may be null, which every getter checks before reading
     * it.
     */
    private ServicePeriod servicePeriod = null;
    
    /**
     * Constructor.
     */
    public FutureDischargeMetaDataFromVADIR(ServicePeriod servicePeriod) {
        // A null period is accepted here; each getter then answers null.
        this.servicePeriod = servicePeriod;
    }
    
    /* (non-Javadoc)
     * @see gov.va.med.esr.common.builder.entity.FutureDischargeMetaData#getDischargeType()
     */
    public String getDischargeType() {
        return servicePeriod != null ? servicePeriod.getCharacterOfService() : null;
    }
    
    /* (non-Javadoc)
     * @see gov.va.med.esr.common.builder.entity.FutureDischargeMetaData#getEndDate()
     */
    public String getEndDate() {
        // No end date is read from a VADIR service period, so this always answers null.
        return null;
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
        return servicePeriod != null ? servicePeriod.getBranchOfService() : null;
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
        // The start date is the period's own start date, converted by getStandardDate.
        return servicePeriod != null ? getStandardDate(servicePeriod.getStartDate()) : null;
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
        // The future discharge date is converted the same way as the start date.
        return servicePeriod != null ? getStandardDate(servicePeriod.getFutureDischargeDate()) : null;
    }
}
