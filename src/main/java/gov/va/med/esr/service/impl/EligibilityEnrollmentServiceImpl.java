/*
 * Answers enrollment questions about one person: a summary of the current enrollment found by
 * VPID, the history state at a change event, the latest closed and cancelled/declined
 * determinations, and whether a MEC period covers the enrollment. Each lookup passes to one
 * injected collaborator (person service, enrollment history DAO or MEC period DAO) and rewraps any
 * DAOException as a ServiceException that keeps the cause. The setters supply these collaborators
 * before any call, and the class keeps no other state between calls.
 */
package gov.va.med.esr.service.impl;

import gov.va.med.esr.common.model.CommonEntityKeyFactory;
import gov.va.med.esr.common.model.ee.EnrollmentDetermination;
import gov.va.med.esr.common.model.ee.MECPeriod;
import gov.va.med.esr.common.model.person.Person;
import gov.va.med.esr.common.persistent.history.RulesEnrollmentHistoryDAO;
import gov.va.med.esr.common.persistent.person.MECPeriodDAO;
import gov.va.med.esr.service.EligibilityEnrollmentService;
import gov.va.med.esr.service.PersonService;
import gov.va.med.esr.service.external.person.EligibilitySummary;
import gov.va.med.esr.service.external.person.VPIDEntityKey;
import gov.va.med.fw.model.EntityKey;
import gov.va.med.fw.persistent.DAOException;
import gov.va.med.fw.service.AbstractComponent;
import gov.va.med.fw.service.ServiceException;

import java.util.Calendar;

/**
 * Implementation of the EligibilityEnrollmentService. A person's enrollment determinations are
 * kept one row per determination; the history DAO reads them, and the person as of a change
 * event carries both the enrollment and the eligibility (the determination's primary
 * eligibility) of that time.
 */
public class EligibilityEnrollmentServiceImpl extends AbstractComponent implements EligibilityEnrollmentService {

	private RulesEnrollmentHistoryDAO enrollmentHistoryDAO;

	private PersonService personService;

	private MECPeriodDAO mecPeriodDAO;

	/**
	 * @throws ServiceException when no person has the VPID
	 */
	public EligibilitySummary getEligibilitySummary(VPIDEntityKey vpid) throws ServiceException {
		// The external VPID key is turned into the internal entity key the person service expects.
		Person person = personService.getPersonWithoutIdentityTraits(
				CommonEntityKeyFactory.createVPIDEntityKey(vpid.getVPID()));
		if (person == null) {
			throw new ServiceException("No person has VPID " + vpid.getVPID());
		}
		EligibilitySummary summary = new EligibilitySummary();
		EnrollmentDetermination enrollment = person.getEnrollmentDetermination();
		if (enrollment != null) {
			// An enrollment without a status still yields its effective date, with a null status
			// code.
			summary.setEnrollmentStatus(enrollment.getEnrollmentStatus() == null ? null
					: enrollment.getEnrollmentStatus().getCode());
			summary.setEnrollmentEffectiveDate(enrollment.getEffectiveDate());
		}
		// A person with no enrollment determination gets an empty summary rather than an error.
		return summary;
	}

	public HistoricalInfo getEligibilityHistoryByChangeTime(ChangeEvent event) throws ServiceException {
		// Eligibility history is served by the enrollment lookup, so both methods return the same
		// HistoricalInfo for the same event.
		return getEnrollmentHistoryByChangeTime(event);
	}

	public HistoricalInfo getEnrollmentHistoryByChangeTime(ChangeEvent event) throws ServiceException {
		try {
			return enrollmentHistoryDAO.getHistoryByChangeTime(event);
		} catch (DAOException e) {
			throw new ServiceException("Unable to get the enrollment history at " + event.getTimeStamp(), e);
		}
	}

	public EnrollmentDetermination getMostRecentCloseApplication(EntityKey personKey) throws ServiceException {
		try {
			return enrollmentHistoryDAO.getMostRecentCloseApplication(personKey);
		} catch (DAOException e) {
			throw new ServiceException("Unable to get the closed application of person " + personKey, e);
		}
	}

	public EnrollmentDetermination getMostRecentCancelDeclineED(EntityKey personKey) throws ServiceException {
		try {
			return enrollmentHistoryDAO.getMostRecentCancelDeclineED(personKey);
		} catch (DAOException e) {
			throw new ServiceException("Unable to get the cancelled/declined enrollment of person " + personKey, e);
		}
	}

	/**
	 * The later is the one recorded (modified) last.
	 */
	public EnrollmentDetermination getLatestEnrollmentForCloseOrCancelDecline(
			EnrollmentDetermination closeApplication, EnrollmentDetermination cancelDecline) {
		if (closeApplication == null || cancelDecline == null) {
			// If only one is present, that one is returned; if both are null, null is returned.
			return closeApplication == null ? cancelDecline : closeApplication;
		}
		// The comparison is strict, so equal modification times return the closed application.
		return cancelDecline.getModifiedOn().after(closeApplication.getModifiedOn()) ? cancelDecline : closeApplication;
	}

	/**
	 * Valid when the person's latest MEC period covers all twelve months or the month the
	 * enrollment took effect in; an enrollment without an effective date has no valid period.
	 */
	public boolean hasValidEnrollmentMECPeriod(EntityKey personKey, EnrollmentDetermination enrollment)
			throws ServiceException {
		MECPeriod latest;
		try {
			latest = mecPeriodDAO.getLatestMecPeriodEntry(personKey);
		} catch (DAOException e) {
			throw new ServiceException("Unable to get the MEC periods of person " + personKey, e);
		}
		// A missing MEC period or effective date is checked before the Calendar is built, so both
		// cases return false.
		if (latest == null || enrollment.getEffectiveDate() == null) {
			return false;
		}
		Calendar effective = Calendar.getInstance();
		effective.setTime(enrollment.getEffectiveDate());
		// Calendar.MONTH counts from zero, so one is added: an effective date in March gives 2,
		// and month 3 is checked. Only the month is compared, not the year, and the default time
		// zone decides which month a date falls in.
		return latest.isCoveredInMonth(effective.get(Calendar.MONTH) + 1);
	}

	public void setEnrollmentHistoryDAO(RulesEnrollmentHistoryDAO enrollmentHistoryDAO) {
		this.enrollmentHistoryDAO = enrollmentHistoryDAO;
	}

	public void setPersonService(PersonService personService) {
		this.personService = personService;
	}

	public void setMecPeriodDAO(MECPeriodDAO mecPeriodDAO) {
		this.mecPeriodDAO = mecPeriodDAO;
	}
}
