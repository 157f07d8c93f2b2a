/*
 * Read-only view of the string source values for one activation, plus the Activation entity being
 * filled and its nested deployment metadata.
 */
package gov.va.med.esr.common.builder.entity;

import gov.va.med.esr.common.model.ee.Activation;

public interface ActivationMetaData 
{
    Activation getEntity();
    void setEntity(Activation activation);
    String getActivationBeginDate();
    String getActivationEndDate();
    String getDataSource();
    String getSpecialOperation();
    String getTerminationReason();
    String getProjectCode();
    String getNamedContingency();    
    DeploymentMetaData[] getDeployments();
}
