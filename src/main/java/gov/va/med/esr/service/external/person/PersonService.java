package gov.va.med.esr.service.external.person;

import gov.va.med.esr.service.external.ESRException;
import gov.va.med.esr.service.external.EntityFinder;
import gov.va.med.esr.service.external.HandBookRequestInfo;

import java.util.List;

/**
 * The person service that external systems call: person events from the identity management
 * system, eligibility and enrollment summaries, delivery preferences, handbooks and IVM requests.
 */
public interface PersonService {

    /**
     * Publishes that a deprecated VPID was linked to a surviving one.
     */
    public void link(VPIDEntityKey survivingVPID, VPIDEntityKey deprecatedVPID) throws ESRException;

    /**
     * Publishes that a patient record (DFN at a station) moved from one VPID to another.
     */
    public void move(String dfn, String stationNumber, VPIDEntityKey fromVpid, VPIDEntityKey toVpid)
            throws ESRException;

    /**
     * Publishes that the primary view of a person was updated.
     */
    public void primaryviewUpdate(VPIDEntityKey vpid) throws ESRException;

    /**
     * @return the eligibility summary of the person with the given VPID.
     */
    public EligibilitySummary getEligibilitySummary(VPIDEntityKey vpid) throws ESRException;

    /**
     * @return the name and veteran indicator of the one person with the given SSN, null if none.
     */
    public SimpleEligibilitySummary getSimpleEligibilitySummary(String ssn) throws ESRException;

    /**
     * @return the eligibility and enrollment summary of the person found.
     */
    public EESummary getEESummary(EntityFinder finder) throws ESRException;

    /**
     * @return the eligibility and enrollment summary of the person found, as of the dates of
     *         service of the finder's categories.
     */
    public EESummary getEESummaryHistory(EntityFinder finder) throws ESRException;

    /**
     * @return the enrollment determination status of the person found.
     */
    public EESummary getEDStatus(EntityFinder finder) throws ESRException;

    /**
     * Publishes the notification (PrimaryViewUpdate, Link or Move) that a VPID finder carries.
     */
    public EESummary getPersonNotificationStatus(EntityFinder finder) throws ESRException;

    /**
     * @return the delivery preference of the person found.
     */
    public EESummary getDeliveryPreference(EntityFinder finder) throws ESRException;

    /**
     * Updates the delivery preference of the person found, if it may be changed.
     *
     * @return an empty summary, or null if the preference may not be changed.
     */
    public EESummary updateDeliveryPreference(EntityFinder finder) throws ESRException;

    /**
     * @return the military service summary of the person found.
     */
    public MSSummary getMSSummary(EntityFinder finder) throws ESRException;

    /**
     * @return the handbook information of the person found.
     */
    public List getHandBook(EntityFinder finder, HandBookRequestInfo hbReqInfo) throws ESRException;

    /**
     * @return the handbook data strings of the person found.
     */
    public List getHBDataString(EntityFinder finder, HandBookRequestInfo hbReqInfo) throws ESRException;

    /**
     * @return the IVM candidates changed since the last poll of an IVM last-polled finder.
     */
    public IVMSummary retrieveIVMCandidates(EntityFinder finder) throws ESRException;

    /**
     * @return the candidates for IVM letters.
     */
    public IVMSummary retrieveIVMLetterCandidates() throws ESRException;

    /**
     * Records the status of an IVM transaction that an IVM record status finder reports.
     */
    public IVMSummary updateIVMStatus(EntityFinder finder) throws ESRException;

    /**
     * Processes the IVM income test of the person found for the finder's income year.
     */
    public IVMSummary processIVMIncomeTest(EntityFinder finder) throws ESRException;
}
