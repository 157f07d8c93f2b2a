package gov.va.med.esr.common.persistent.history;

import gov.va.med.esr.common.model.financials.IncomeTest;
import gov.va.med.esr.service.impl.FinancialsChangeEvent;
import gov.va.med.esr.service.impl.HistoricalInfo;
import gov.va.med.fw.model.EntityKey;
import gov.va.med.fw.persistent.DAOException;

import java.io.Serializable;
import java.util.List;
import java.util.Set;

/**
 * History of a person's financials, read one income year at a time.
 */
public interface FinancialsHistoryDAO extends HistoryDAO {

	/**
	 * Gets the times at which the person's financials of the income year changed.
	 * @return Set of {@link FinancialsChangeEvent}
	 * @throws DAOException
	 */
	public Set getHistoryChangeTimes(EntityKey personKey, Integer incomeYear) throws DAOException;

	/**
	 * Gets the financials of the event's income year as they were at the time of the event.
	 * @throws DAOException
	 */
	public HistoricalInfo getHistoryByChangeTime(FinancialsChangeEvent event) throws DAOException;

	/**
	 * Finds the income test that the given test was converted from, or null.
	 * @throws DAOException
	 */
	public IncomeTest findConversionBaseTest(IncomeTest incomeTest) throws DAOException;

	/**
	 * Gets the historical income test statuses of the given history record, for an IVM reversal.
	 * @throws DAOException
	 */
	public List getIncomeTestStatusesForIVMReversal(Serializable key) throws DAOException;
}
