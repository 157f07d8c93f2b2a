package gov.va.med.esr.common.persistent.workflow;

import gov.va.med.esr.common.model.cases.WorkflowCase;
import gov.va.med.esr.common.model.person.id.PersonEntityKey;
import gov.va.med.esr.service.WorkflowSearchCriteria;
import gov.va.med.fw.persistent.DAOException;
import gov.va.med.fw.persistent.DAOOperations;

import java.util.List;

/**
 * Data access to the workflow cases (work items) and their persons.
 */
public interface WorkflowDAO extends DAOOperations {

	/**
	 * Searches the work items.
	 * @param searchCriteria the search criteria
	 * @return {@link List} of {@link gov.va.med.esr.service.WorkflowSearchResultBean}
	 * @throws DAOException
	 */
	public List find(WorkflowSearchCriteria searchCriteria) throws DAOException;

	/**
	 * Counts the work items matching the criteria.
	 * @throws DAOException
	 */
	public int getWorkItemsCount(WorkflowSearchCriteria searchCriteria) throws DAOException;

	/**
	 * Counts the open cases of a person.
	 * @throws DAOException
	 */
	public int getOpenCasesCount(PersonEntityKey personEntityKey) throws DAOException;

	/**
	 * Finds the person's most recently created work item.
	 * @return {@link WorkflowCase}, or null
	 * @throws DAOException
	 */
	public WorkflowCase getMostRecentlyCreatedWorkflowItem(PersonEntityKey personEntityKey) throws DAOException;

	/**
	 * Finds the open cases of the same person and kind as the given work item.
	 * @return {@link List} of {@link WorkflowCase}
	 * @throws DAOException
	 */
	public List getMatchingOpenCasesForAWorkItem(WorkflowCase workflowCase) throws DAOException;

	/**
	 * Updates a workflow case.
	 * @throws DAOException
	 */
	public void update(WorkflowCase workflowCase) throws DAOException;
}
