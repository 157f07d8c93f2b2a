package gov.va.med.esr.service.external;

import gov.va.med.esr.common.model.comms.DeliveryPreference;
import gov.va.med.esr.common.model.person.Person;
import gov.va.med.esr.service.external.person.EESummary;
import gov.va.med.fw.service.ServiceException;

import java.util.List;

/**
 * Builds the handbook data and delivery preferences that the external person service hands out. A
 * method given a null person (none was found) throws a ServiceException.
 */
public interface ExternalHandBookFactory {

    /**
     * Builds the handbook information of a person.
     *
     * @param person the person.
     * @param requestInfo the details of the request.
     * @return the handbook information.
     * @throws ServiceException if it cannot be built.
     */
    public List buildHandBookInfo(Person person, HandBookRequestInfo requestInfo) throws ServiceException;

    /**
     * Builds the handbook data strings of a person.
     *
     * @param person the person.
     * @param requestInfo the details of the request.
     * @return the data strings.
     * @throws ServiceException if they cannot be built.
     */
    public List buildHBDataString(Person person, HandBookRequestInfo requestInfo) throws ServiceException;

    /**
     * Builds a summary holding the delivery preference information (never null) of a preference.
     *
     * @param deliveryPreference the preference, or null.
     * @return the summary.
     * @throws ServiceException if it cannot be built.
     */
    public EESummary buildDeliveryPreferenceInfo(DeliveryPreference deliveryPreference) throws ServiceException;
}
