package gov.va.med.esr.common.builder.lookup;

import gov.va.med.esr.service.LookupService;
import gov.va.med.esr.service.UnknownLookupCodeException;
import gov.va.med.esr.service.UnknownLookupTypeException;
import gov.va.med.fw.service.AbstractComponent;
import gov.va.med.fw.util.builder.Builder;
import gov.va.med.fw.util.builder.BuilderException;

/**
 * Builds a lookup of one type from its code through the lookup service. A blank code gives null;
 * an unknown code fails the build. The entity builders call one such builder a lookup type, by
 * bean name (branchBuilder, dischargeTypeBuilder, servicePeriodBuilder, ...).
 */
public class LookupBuilder extends AbstractComponent implements Builder
{
    private LookupService lookupService = null;
    private Class lookupType = null;

    public void setLookupService(LookupService lookupService)
    {
        this.lookupService = lookupService;
    }

    public void setLookupType(Class lookupType)
    {
        this.lookupType = lookupType;
    }

    /**
     * @param code the code of the lookup, a String
     * @return the lookup, or null for a blank code
     */
    public Object build(Object code) throws BuilderException
    {
        try
        {
            return lookupService.getByCode(lookupType, (String)code);
        }
        catch (UnknownLookupCodeException e)
        {
            throw new BuilderException("Unknown " + lookupType.getName() + " code " + code, e);
        }
        catch (UnknownLookupTypeException e)
        {
            throw new BuilderException("Unknown lookup type " + lookupType.getName(), e);
        }
    }
}
