package gov.va.med.esr.common.builder.entity;

/**
 * Source of the values for one deployment of an activation.
 */
public interface DeploymentMetaData 
{
}
