/*
 * String-valued source fields for one future discharge, plus the entity slot that
 * FutureDischargeBuilder reads to reuse or create its FutureDischarge.
 */
package gov.va.med.esr.common.builder.entity;

import gov.va.med.esr.common.model.ee.fdd.FutureDischarge;

public interface FutureDischargeMetaData 
{
    FutureDischarge getEntity();
    void setEntity(FutureDischarge futureDischarge);
    
    String getDischargeType();
    String getEndDate();
    String getServiceBranch();
    String getServiceNumber();
    String getStartDate();
    String getFutureDischargeDate();
}
