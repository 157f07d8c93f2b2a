package gov.va.med.esr.service;

import gov.va.med.esr.common.model.ee.EnrollmentDetermination;
import gov.va.med.esr.service.external.person.EligibilitySummary;
import gov.va.med.esr.service.external.person.VPIDEntityKey;
import gov.va.med.esr.service.impl.ChangeEvent;
import gov.va.med.esr.service.impl.HistoricalInfo;
import gov.va.med.fw.model.EntityKey;
import gov.va.med.fw.service.ServiceException;

/**
 * Provides an interface for services that read a person's eligibility and enrollment and their
 * history.
 */
public interface EligibilityEnrollmentService {

	/**
	 * Gets the eligibility summary of the person with the given VPID.
	 * @param vpid
	 * @throws ServiceException
	 */
	EligibilitySummary getEligibilitySummary(VPIDEntityKey vpid) throws ServiceException;

	/**
	 * Gets the person's eligibility as of the change event.
	 * @param event
	 * @throws ServiceException
	 */
	HistoricalInfo getEligibilityHistoryByChangeTime(ChangeEvent event) throws ServiceException;

	/**
	 * Gets the person's enrollment as of the change event.
	 * @param event
	 * @throws ServiceException
	 */
	HistoricalInfo getEnrollmentHistoryByChangeTime(ChangeEvent event) throws ServiceException;

	/**
	 * Gets the person's most recent enrollment determination whose application was closed.
	 * @param personKey
	 * @throws ServiceException
	 */
	EnrollmentDetermination getMostRecentCloseApplication(EntityKey personKey) throws ServiceException;

	/**
	 * Gets the person's most recent enrollment determination with the status cancelled/declined.
	 * @param personKey
	 * @throws ServiceException
	 */
	EnrollmentDetermination getMostRecentCancelDeclineED(EntityKey personKey) throws ServiceException;

	/**
	 * Gets the later of the two enrollment determinations; null when both are null.
	 * @param closeApplication
	 * @param cancelDecline
	 * @throws ServiceException
	 */
	EnrollmentDetermination getLatestEnrollmentForCloseOrCancelDecline(
			EnrollmentDetermination closeApplication, EnrollmentDetermination cancelDecline)
			throws ServiceException;

	/**
	 * Whether the person has a valid minimum essential coverage (MEC) period for the enrollment.
	 * @param personKey
	 * @param enrollment
	 * @throws ServiceException
	 */
	boolean hasValidEnrollmentMECPeriod(EntityKey personKey, EnrollmentDetermination enrollment)
			throws ServiceException;
}
