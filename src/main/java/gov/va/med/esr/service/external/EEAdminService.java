package gov.va.med.esr.service.external;

import gov.va.med.esr.service.external.person.EESummary;
import gov.va.med.fw.service.ServiceException;

/**
 * Administration of what the external accounts may receive.
 */
public interface EEAdminService {

    /**
     * Applies the settings of the account's request to a summary before it goes out.
     *
     * @param summary the summary built for the request.
     * @param accountName the calling account.
     * @param requestName the name of the request.
     * @throws ServiceException if the settings cannot be applied.
     */
    public void applyRequest(EESummary summary, String accountName, String requestName) throws ServiceException;
}
