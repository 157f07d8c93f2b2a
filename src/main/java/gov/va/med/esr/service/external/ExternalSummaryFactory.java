package gov.va.med.esr.service.external;

import gov.va.med.esr.common.model.person.Person;
import gov.va.med.esr.service.external.person.EESummary;
import gov.va.med.esr.service.external.person.IVMSummary;
import gov.va.med.esr.service.external.person.MSSummary;
import gov.va.med.fw.service.ServiceException;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Builds the summaries that the external person service hands out. A method given a null person
 * (none was found) throws a ServiceException.
 */
public interface ExternalSummaryFactory {

    /**
     * Builds the eligibility and enrollment summary of a person.
     *
     * @param person the person.
     * @param incomeYear the income year asked for, or null.
     * @param requestName the name of the request.
     * @return the summary.
     * @throws ServiceException if it cannot be built.
     */
    public EESummary buildEESummary(Person person, Integer incomeYear, String requestName) throws ServiceException;

    /**
     * Adds one category of a person's history version to a summary.
     *
     * @param person the person as of the requested time.
     * @param summary the summary to fill.
     * @param category the category (ELIGIBILITY, ENROLLMENT, PRIMARYELIGIBILITY, INSURANCE,
     *            DISABILITY or ACA_MEC).
     * @param startDate the start of the ACA minimum essential coverage period, or null.
     * @param endDate the end of that period, or null.
     * @throws ServiceException if it cannot be built.
     */
    public void buildEESummaryHistory(Person person, EESummary summary, String category, Date startDate,
            Date endDate) throws ServiceException;

    /**
     * Builds a summary of a person's enrollment determination status.
     *
     * @param person the person.
     * @return the summary.
     * @throws ServiceException if it cannot be built.
     */
    public EESummary buildEDStatus(Person person) throws ServiceException;

    /**
     * Builds the military service summary of a person.
     *
     * @param person the person.
     * @return the summary.
     * @throws ServiceException if it cannot be built.
     */
    public MSSummary buildMSSummary(Person person) throws ServiceException;

    /**
     * Builds the IVM candidates changed since the last poll.
     *
     * @param lastPolled when the caller polled last.
     * @return the candidates.
     * @throws ServiceException if they cannot be built.
     */
    public IVMSummary buildIVMCandidates(Date lastPolled) throws ServiceException;

    /**
     * Builds the candidates for IVM letters.
     *
     * @return the candidates.
     * @throws ServiceException if they cannot be built.
     */
    public IVMSummary buildIvmLetterCandidates() throws ServiceException;

    /**
     * Records the status that IVM reports for a transaction.
     *
     * @param transactionId the transaction.
     * @param status the error text reported, or null.
     * @return the result.
     * @throws ServiceException if it cannot be recorded.
     */
    public IVMSummary updateIvmStatus(BigDecimal transactionId, String status) throws ServiceException;

    /**
     * Processes the IVM income test of a person for an income year.
     *
     * @param person the person.
     * @param incomeYear the income year.
     * @param sendIVMInfo whether to send the IVM information.
     * @param ivmLetterInfo whether to send the IVM letter.
     * @return the result.
     * @throws ServiceException if it cannot be processed.
     */
    public IVMSummary processIVMIncomeTest(Person person, Integer incomeYear, Boolean sendIVMInfo,
            Boolean ivmLetterInfo) throws ServiceException;
}
