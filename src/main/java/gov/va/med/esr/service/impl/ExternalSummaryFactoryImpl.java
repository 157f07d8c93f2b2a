package gov.va.med.esr.service.impl;

import gov.va.med.esr.common.model.comms.DeliveryPreference;
import gov.va.med.esr.common.model.ee.EnrollmentDetermination;
import gov.va.med.esr.common.model.ee.MECPeriod;
import gov.va.med.esr.common.model.financials.IVMTransaction;
import gov.va.med.esr.common.model.financials.IncomeTest;
import gov.va.med.esr.common.model.insurance.InsurancePolicy;
import gov.va.med.esr.common.model.person.Person;
import gov.va.med.esr.common.persistent.person.MECPeriodDAO;
import gov.va.med.esr.service.PersonHelperService;
import gov.va.med.esr.service.external.ExternalHandBookFactory;
import gov.va.med.esr.service.external.ExternalSummaryFactory;
import gov.va.med.esr.service.external.HandBookInfo;
import gov.va.med.esr.service.external.HandBookRequestInfo;
import gov.va.med.esr.service.external.person.DeliveryPreferenceInfo;
import gov.va.med.esr.service.external.person.EESummary;
import gov.va.med.esr.service.external.person.EnrollmentDeterminationInfo;
import gov.va.med.esr.service.external.person.IVMSummary;
import gov.va.med.esr.service.external.person.MSSummary;
import gov.va.med.fw.model.EntityKeyFactory;
import gov.va.med.fw.model.lookup.AbstractLookup;
import gov.va.med.fw.model.lookup.AbstractNamedLookup;
import gov.va.med.fw.persistent.DAOException;
import gov.va.med.fw.persistent.DAOOperations;
import gov.va.med.fw.service.AbstractComponent;
import gov.va.med.fw.service.ServiceException;
import gov.va.med.fw.util.DateUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Builds what the external person service hands out: the summaries of a person, read through the
 * person helper, the MEC period DAO and the generic DAO, the IVM transactions, kept through the
 * generic DAO, and the handbook data and delivery preference information.
 */
public class ExternalSummaryFactoryImpl extends AbstractComponent implements ExternalSummaryFactory,
		ExternalHandBookFactory {

	private static final String INCOME_TESTS_RECORDED_AFTER_QUERY = "ivmQuery_GetIncomeTestsRecordedAfter";
	private static final String LETTER_CANDIDATES_QUERY = "ivmQuery_GetLetterCandidates";
	private static final String MEC_DATE_FORMAT = "yyyyMMdd";

	private PersonHelperService personHelperService;

	private MECPeriodDAO mecPeriodDAO;

	private DAOOperations genericDAO;

	/**
	 * The enrollment determination status with the codes of the eligibility status and the primary
	 * eligibility, and the means test status of the income year's income test (the latest income
	 * year's when none is given). The request name does not change what the summary holds.
	 */
	public EESummary buildEESummary(Person person, Integer incomeYear, String requestName) throws ServiceException {
		EESummary summary = buildEDStatus(person);
		summary.getEnrollmentDeterminationInfo().setEligibilityStatus(
				getCode(personHelperService.getEligibilityStatus(person)));
		summary.getEnrollmentDeterminationInfo().setPrimaryEligibility(
				personHelperService.getPrimaryEligibilityCode(person));
		Integer year = incomeYear == null && !person.getIncomeTests().isEmpty()
				? (Integer) Collections.max(person.getIncomeTests().keySet()) : incomeYear;
		IncomeTest incomeTest = (IncomeTest) person.getIncomeTests().get(year);
		if (incomeTest != null) {
			summary.setIncomeYear(year);
			summary.setMeansTestStatus(getCode(incomeTest.getStatus()));
		}
		return summary;
	}

	public void buildEESummaryHistory(Person person, EESummary summary, String category, Date startDate,
			Date endDate) throws ServiceException {
		requirePerson(person);
		summary.setVpid(person.getVPIDValue());
		EnrollmentDeterminationInfo info = summary.getEnrollmentDeterminationInfo();
		switch (category) {
		case "ENROLLMENT":
			setEnrollment(info, person);
			break;
		case "ELIGIBILITY":
			info.setEligibilityStatus(getCode(personHelperService.getEligibilityStatus(person)));
			break;
		case "PRIMARYELIGIBILITY":
			info.setPrimaryEligibility(personHelperService.getPrimaryEligibilityCode(person));
			break;
		case "DISABILITY":
			summary.setServiceConnectedPercentage(person.getServiceConnectionAward() == null ? null
					: person.getServiceConnectionAward().getServiceConnectedPercentage());
			break;
		case "INSURANCE":
			List companies = new ArrayList();
			for (Iterator i = person.getInsurances().iterator(); i.hasNext();) {
				companies.add(((InsurancePolicy) i.next()).getCompanyName());
			}
			summary.setInsuranceCompanies(companies);
			break;
		case "ACA_MEC":
			summary.setMecCoverage(isMecCovered(person, startDate == null ? endDate : startDate,
					endDate == null ? startDate : endDate));
			break;
		default:
			throw new ServiceException("Unknown summary category " + category);
		}
	}

	/**
	 * The VPID and the enrollment status code and effective date of the current enrollment.
	 */
	public EESummary buildEDStatus(Person person) throws ServiceException {
		requirePerson(person);
		EESummary summary = new EESummary();
		summary.setVpid(person.getVPIDValue());
		EnrollmentDeterminationInfo info = new EnrollmentDeterminationInfo();
		setEnrollment(info, person);
		summary.setEnrollmentDeterminationInfo(info);
		return summary;
	}

	public MSSummary buildMSSummary(Person person) throws ServiceException {
		requirePerson(person);
		MSSummary summary = new MSSummary();
		summary.setServicePeriod(getCode(personHelperService.getCurrentServicePeriod(person.getMilitaryService())));
		return summary;
	}

	/**
	 * Each current income test recorded after the last poll is sent to IVM as a candidate.
	 */
	public IVMSummary buildIVMCandidates(Date lastPolled) throws ServiceException {
		IVMSummary summary = new IVMSummary();
		try {
			List incomeTests = genericDAO.findByNamedQueryAndNamedParam(INCOME_TESTS_RECORDED_AFTER_QUERY,
					"lastPolled", lastPolled);
			for (Iterator i = incomeTests.iterator(); i.hasNext();) {
				Object[] incomeTest = (Object[]) i.next();
				IVMTransaction transaction = new IVMTransaction();
				transaction.setPersonId((BigDecimal) incomeTest[0]);
				transaction.setVpidValue((String) incomeTest[1]);
				transaction.setIncomeYear((Integer) incomeTest[2]);
				summary.getTransactions().add(insert(transaction, IVMTransaction.STATUS_SENT));
			}
		} catch (DAOException e) {
			throw new ServiceException("Unable to send the IVM candidates recorded after " + lastPolled, e);
		}
		return summary;
	}

	/**
	 * The income tests processed at IVM's request for which a letter is to be sent.
	 */
	public IVMSummary buildIvmLetterCandidates() throws ServiceException {
		IVMSummary summary = new IVMSummary();
		try {
			summary.getTransactions().addAll(genericDAO.findByNamedQueryAndNamedParam(LETTER_CANDIDATES_QUERY,
					"status", IVMTransaction.STATUS_PROCESSED));
		} catch (DAOException e) {
			throw new ServiceException("Unable to find the IVM letter candidates", e);
		}
		return summary;
	}

	/**
	 * The transaction is accepted when IVM reports no error text, otherwise in error with it.
	 * @throws ServiceException when there is no such transaction
	 */
	public IVMSummary updateIvmStatus(BigDecimal transactionId, String status) throws ServiceException {
		try {
			IVMTransaction transaction = (IVMTransaction) genericDAO.getByKey(
					EntityKeyFactory.createEntityKey(transactionId, IVMTransaction.class));
			if (transaction == null) {
				throw new ServiceException("No IVM transaction " + transactionId);
			}
			transaction.setStatus(status == null ? IVMTransaction.STATUS_ACCEPTED : IVMTransaction.STATUS_ERROR);
			transaction.setErrorText(status);
			genericDAO.saveObject(transaction);
			IVMSummary summary = new IVMSummary();
			summary.getTransactions().add(transaction);
			return summary;
		} catch (DAOException e) {
			throw new ServiceException("Unable to update IVM transaction " + transactionId, e);
		}
	}

	/**
	 * When the IVM information is to be sent, the person's income test of the year is processed:
	 * a transaction records it, with whether an IVM letter is to be sent. Otherwise nothing is
	 * processed and the summary is empty.
	 * @throws ServiceException when the person has no income test of the year
	 */
	public IVMSummary processIVMIncomeTest(Person person, Integer incomeYear, Boolean sendIVMInfo,
			Boolean ivmLetterInfo) throws ServiceException {
		requirePerson(person);
		if (!person.getIncomeTests().containsKey(incomeYear)) {
			throw new ServiceException("Person " + person.getVPIDValue() + " has no income test of " + incomeYear);
		}
		IVMSummary summary = new IVMSummary();
		if (Boolean.TRUE.equals(sendIVMInfo)) {
			IVMTransaction transaction = new IVMTransaction();
			transaction.setPersonId(person.getPersonEntityKey().getKeyValue());
			transaction.setVpidValue(person.getVPIDValue());
			transaction.setIncomeYear(incomeYear);
			transaction.setSendLetter(Boolean.valueOf(Boolean.TRUE.equals(ivmLetterInfo)));
			try {
				summary.getTransactions().add(insert(transaction, IVMTransaction.STATUS_PROCESSED));
			} catch (DAOException e) {
				throw new ServiceException("Unable to process the IVM income test of " + person.getVPIDValue(), e);
			}
		}
		return summary;
	}

	/**
	 * The names of the person's enrollment status, eligibility status, current period of service
	 * and latest means test status, those he has.
	 */
	public List buildHandBookInfo(Person person, HandBookRequestInfo requestInfo) throws ServiceException {
		requirePerson(person);
		IncomeTest incomeTest = personHelperService.getLatestIncomeTest(person);
		List items = new ArrayList();
		addHandBookInfo(items, "ENROLLMENT_STATUS", personHelperService.getEnrollmentStatus(person));
		addHandBookInfo(items, "ELIGIBILITY_STATUS", personHelperService.getEligibilityStatus(person));
		addHandBookInfo(items, "SERVICE_PERIOD",
				personHelperService.getCurrentServicePeriod(person.getMilitaryService()));
		addHandBookInfo(items, "MEANS_TEST_STATUS", incomeTest == null ? null : incomeTest.getStatus());
		return items;
	}

	/**
	 * The handbook information, each item as its data string.
	 */
	public List buildHBDataString(Person person, HandBookRequestInfo requestInfo) throws ServiceException {
		List dataStrings = new ArrayList();
		for (Iterator i = buildHandBookInfo(person, requestInfo).iterator(); i.hasNext();) {
			dataStrings.add(i.next().toString());
		}
		return dataStrings;
	}

	/**
	 * The name of the preference's type (MAIL or ONLINE), none without a preference.
	 */
	public EESummary buildDeliveryPreferenceInfo(DeliveryPreference deliveryPreference) {
		DeliveryPreferenceInfo info = new DeliveryPreferenceInfo();
		if (deliveryPreference != null && deliveryPreference.getDeliveryPreferenceType() != null) {
			info.setDeliveryPreference(deliveryPreference.getDeliveryPreferenceType().getName());
		}
		EESummary summary = new EESummary();
		summary.setDeliveryPreferenceInfo(info);
		return summary;
	}

	/**
	 * Whether the person's MEC period recorded by the end covers every month from the start to the
	 * end.
	 */
	private Boolean isMecCovered(Person person, Date start, Date end) throws ServiceException {
		List periods;
		try {
			periods = mecPeriodDAO.getMECPeriodByDate(person.getPersonEntityKey().getKeyValue(),
					DateUtils.format(end, MEC_DATE_FORMAT));
		} catch (DAOException e) {
			throw new ServiceException("Unable to get the MEC periods of " + person.getVPIDValue(), e);
		}
		if (periods.isEmpty()) {
			return Boolean.FALSE;
		}
		MECPeriod period = (MECPeriod) periods.get(0);
		Calendar month = Calendar.getInstance();
		month.setTime(start);
		month.set(Calendar.DAY_OF_MONTH, 1);
		boolean covered = true;
		while (covered && !month.getTime().after(end)) {
			covered = period.isCoveredInMonth(month.get(Calendar.MONTH) + 1);
			month.add(Calendar.MONTH, 1);
		}
		return Boolean.valueOf(covered);
	}

	private IVMTransaction insert(IVMTransaction transaction, String status) throws DAOException {
		transaction.setStatus(status);
		transaction.setCreatedOn(new Date());
		genericDAO.insertObject(transaction);
		return transaction;
	}

	/**
	 * The enrollment status code and effective date of the person's current enrollment, none
	 * without one.
	 */
	private void setEnrollment(EnrollmentDeterminationInfo info, Person person) {
		EnrollmentDetermination enrollment = personHelperService.getEnrollmentDetermination(person);
		info.setEnrollmentStatus(enrollment == null ? null : getCode(enrollment.getEnrollmentStatus()));
		info.setEffectiveDate(enrollment == null ? null : enrollment.getEffectiveDate());
	}

	private void addHandBookInfo(List items, String name, AbstractNamedLookup value) {
		if (value != null) {
			items.add(new HandBookInfo(name, value.getName()));
		}
	}

	private String getCode(AbstractLookup lookup) {
		return lookup == null ? null : lookup.getCode();
	}

	/**
	 * @throws ServiceException when no person was found
	 */
	private void requirePerson(Person person) throws ServiceException {
		if (person == null) {
			throw new ServiceException("No person was found");
		}
	}

	public void setPersonHelperService(PersonHelperService personHelperService) {
		this.personHelperService = personHelperService;
	}

	public void setMecPeriodDAO(MECPeriodDAO mecPeriodDAO) {
		this.mecPeriodDAO = mecPeriodDAO;
	}

	public void setGenericDAO(DAOOperations genericDAO) {
		this.genericDAO = genericDAO;
	}
}
