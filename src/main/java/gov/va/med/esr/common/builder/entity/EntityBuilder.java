package gov.va.med.esr.common.builder.entity;

import gov.va.med.esr.common.infra.ImpreciseDate;
import gov.va.med.esr.common.model.lookup.VAFacility;
import gov.va.med.esr.service.LookupService;
import gov.va.med.fw.service.AbstractComponent;
import gov.va.med.fw.util.builder.Builder;
import gov.va.med.fw.util.builder.BuilderException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Base of the entity builders. A builder is called through the Builder interface and hands the
 * input to its own public build method for that kind of input. The helpers turn the string values
 * of a metaData into field values: a null value leaves the field as it is, and the HL7 null value
 * "" clears it.
 */
public abstract class EntityBuilder extends AbstractComponent implements Builder
{
    /**
     * The HL7 null value: the sender asks for the field to be cleared.
     */
    private static final String HL7_NULL = "\"\"";

    private LookupService lookupService = null;

    public LookupService getLookupService()
    {
        return lookupService;
    }

    public void setLookupService(LookupService lookupService)
    {
        this.lookupService = lookupService;
    }

    /**
     * Calls the public one-argument build method of this builder whose parameter type takes the
     * input.
     */
    public Object build(Object input) throws BuilderException
    {
        Method[] methods = getClass().getMethods();
        for (int index = 0; index < methods.length; index++)
        {
            Method method = methods[index];
            Class[] types = method.getParameterTypes();
            if ("build".equals(method.getName()) && types.length == 1 && !Object.class.equals(types[0])
                    && types[0].isInstance(input))
            {
                try
                {
                    return method.invoke(this, new Object[] { input });
                }
                catch (InvocationTargetException e)
                {
                    if (e.getCause() instanceof BuilderException)
                        throw (BuilderException)e.getCause();
                    throw new BuilderException("Failed to build from " + input, e.getCause());
                }
                catch (IllegalAccessException e)
                {
                    throw new BuilderException("Failed to build from " + input, e);
                }
            }
        }
        throw new BuilderException(getClass().getName() + " cannot build from " + input);
    }

    /**
     * @return true when a built entity is there to keep
     */
    protected boolean shouldKeep(Object entity)
    {
        return entity != null;
    }

    /**
     * @return true when the value is the HL7 null value "", which clears the field
     */
    protected boolean shouldDelete(String value)
    {
        return HL7_NULL.equals(value);
    }

    /**
     * Builds a value (usually a lookup) from a code with the given builder; a null code leaves the
     * input as it is.
     */
    protected Object build(Builder builder, Object input, String code) throws BuilderException
    {
        return (code == null) ? input : (shouldDelete(code) ? null : builder.build(code));
    }

    protected String build(String input, String value)
    {
        return (value == null) ? input : (shouldDelete(value) ? null : value);
    }

    /**
     * Y, 1 and TRUE give true; N, 0 and FALSE give false (any case).
     */
    protected Boolean build(Boolean input, String value) throws BuilderException
    {
        if (value == null)
            return input;
        if (shouldDelete(value))
            return null;
        if ("Y".equalsIgnoreCase(value) || "1".equals(value) || "TRUE".equalsIgnoreCase(value))
            return Boolean.TRUE;
        if ("N".equalsIgnoreCase(value) || "0".equals(value) || "FALSE".equalsIgnoreCase(value))
            return Boolean.FALSE;
        throw new BuilderException("Not an indicator: " + value);
    }

    /**
     * Builds a date from its HL7 form YYYY[MM[DD]]; a time part is ignored.
     */
    protected ImpreciseDate build(ImpreciseDate input, String value) throws BuilderException
    {
        if (value == null)
            return input;
        if (shouldDelete(value))
            return null;
        String digits = value.replaceFirst("^(\\d*).*$", "$1");
        if (digits.length() != 4 && digits.length() != 6 && digits.length() < 8)
            throw new BuilderException("Not an HL7 date: " + value);
        return new ImpreciseDate(digits.substring(0, Math.min(8, digits.length())));
    }

    /**
     * Looks the facility up by its code (the station number of a site).
     */
    protected VAFacility build(VAFacility input, String code) throws BuilderException
    {
        if (code == null)
            return input;
        if (shouldDelete(code))
            return null;
        try
        {
            return getLookupService().getVaFacilityByCode(code);
        }
        catch (Exception e)
        {
            throw new BuilderException("Unknown facility " + code, e);
        }
    }
}
