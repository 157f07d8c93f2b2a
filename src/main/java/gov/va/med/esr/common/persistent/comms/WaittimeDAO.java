/*
 * Declares data access for a person's wait-time and VC records. It reads wait times, VC change
 * logs and a determination history by case number. It also runs bulk status updates that take raw
 * Lists, and log updates keyed by file name.
 */
package gov.va.med.esr.common.persistent.comms;

import gov.va.med.esr.common.model.comms.VCDeterminationHistoryForm;
import gov.va.med.fw.persistent.DAOException;
import gov.va.med.fw.persistent.DAOOperations;

import java.math.BigDecimal;
import java.util.List;

public interface WaittimeDAO extends DAOOperations {
	//methods 
	public List findWaittimeByPersonId(BigDecimal personId)throws DAOException;
	public List findVCChangeTimeLog(BigDecimal personId)throws DAOException;
	public List findVCChangeTimeLogByVCEligibility(BigDecimal personId)throws DAOException;
	public VCDeterminationHistoryForm findVCDeterminationHistory(String caseNumber) throws DAOException;
	public void updateVCAdminStatus(List vcAdminList) throws DAOException;
	/**
	 * Takes the List to update together with a process id and a flag marking test persons.
	 */
	public void updateCCNStatus(List ccnList, String processId, boolean isTestPerson) throws DAOException;
	public void updateFileStatus(String xmlFileName, String status) throws DAOException;
	/**
	 * The three received-log updates share file name, status and two custom XPath arguments, and
	 * differ only in the trailing id or error details they record.
	 */
	public void updateRecievedLog(String fileName, String status, String customXpath, String customXpathQuery, String escNoExistIds) throws DAOException;
	public void updatePersonErrorRecievedLog(String fileName, String status, String customXpath, String customXpathQuery, String personErrorText, BigDecimal personId) throws DAOException;
	public void updatePartialSuccessRecievedLog(String fileName, String status, String customXpath, String customXpathQuery, String authErrorPersonIds) throws DAOException;

}
