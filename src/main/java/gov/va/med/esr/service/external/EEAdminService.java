package gov.va.med.esr.service.external;

import gov.va.med.esr.service.external.person.EESummary;
import gov.va.med.fw.service.ServiceException;

/**
 * Administration of the eligibility and enrollment summaries that external accounts request.
 */
public interface EEAdminService {

    /**
     * Records that a summary goes out to an account for its request.
     *
     * @param summary the summary built for the request.
     * @param accountName the calling account.
     * @param requestName the name of the request.
     * @throws ServiceException if it cannot be recorded.
     */
    public void applyRequest(EESummary summary, String accountName, String requestName) throws ServiceException;
}
