package gov.va.med.esr.service;

import gov.va.med.esr.common.clock.Clock;
import gov.va.med.esr.common.model.cases.WorkflowCase;
import gov.va.med.esr.common.model.lookup.FunctionalGroup;
import gov.va.med.esr.common.model.lookup.WkfCaseType;
import gov.va.med.esr.common.model.lookup.WkfIssueType;
import gov.va.med.esr.common.model.person.Person;
import gov.va.med.esr.common.model.person.id.PersonEntityKey;
import gov.va.med.esr.common.model.workload.WorkflowCaseInfo;
import gov.va.med.fw.model.EntityKey;
import gov.va.med.fw.security.UserPrincipal;
import gov.va.med.fw.service.ServiceException;
import gov.va.med.fw.service.pagination.PaginatedSearchService;

import java.util.List;

/**
 * Provides an interface for services that manage workflow cases (work items). search takes a
 * WorkflowSearchCriteria.
 */
public interface WorkflowService extends PaginatedSearchService {

	/**
	 * Gets the person's open work item of the given type; when there is none and create is
	 * true, a new unsaved one.
	 * @throws ServiceException
	 */
	WorkflowCase getWorkItem(Person person, WkfCaseType wkfCaseType, boolean create) throws ServiceException;

	/**
	 * Gets all of the person's open work items of the given type.
	 * @throws ServiceException
	 */
	List<WorkflowCase> getOpenWorkItemLst(Person person, WkfCaseType wkfCaseType) throws ServiceException;

	/**
	 * Gets the person's most recently created work item.
	 * @throws ServiceException
	 */
	WorkflowCase getMostRecentWorkflowItem(Person person) throws ServiceException;

	/**
	 * Saves a new work item, closing the open ones it duplicates.
	 * @throws ServiceException
	 */
	WorkflowCase create(WorkflowCase workflowCase) throws ServiceException;

	/**
	 * Creates and saves a new work item for the person.
	 * @throws ServiceException
	 */
	void autoCreateCase(Person person, FunctionalGroup groupType, WkfCaseType wkfCaseType, WkfIssueType wkfIssueType, String errorMessage) throws ServiceException;

	/**
	 * Creates and saves a new work item from the case info.
	 * @throws ServiceException
	 */
	void autoCreateCase(WorkflowCaseInfo workflowCaseInfo) throws ServiceException;

	/**
	 * Saves the changes to a work item; it must differ from the one on file.
	 * @throws ServiceException
	 */
	WorkflowCase updateWorkItem(WorkflowCase workflowCase) throws ServiceException;

	/**
	 * Saves a work item.
	 * @throws ServiceException
	 */
	WorkflowCase update(WorkflowCase workflowCase) throws ServiceException;

	/**
	 * Closes the work items with the given ids.
	 * @throws ServiceException
	 */
	void close(List caseIds) throws ServiceException;

	/**
	 * Closes a work item.
	 * @throws ServiceException
	 */
	void close(WorkflowCase wfCase) throws ServiceException;

	/**
	 * Assigns work items to a user, or unassigns them when no user is given.
	 * @throws ServiceException
	 */
	void assign(List caseIds, UserPrincipal assignedBy, UserPrincipal assinedTo) throws ServiceException;

	/**
	 * Assigns work items to a user, or unassigns them when no user is given.
	 * @throws ServiceException
	 */
	void assign(List caseIds, UserPrincipal assignedBy, UserPrincipal assinedTo, FunctionalGroup toGroup) throws ServiceException;

	/**
	 * Loads a work item with its person's identity traits.
	 * @throws ServiceException
	 */
	WorkflowCase find(EntityKey entityKey) throws ServiceException;

	/**
	 * Counts the person's open work items.
	 * @throws ServiceException
	 */
	int getOpenCasesCount(PersonEntityKey personEntityKey) throws ServiceException;

	/**
	 * Creates the work items that a fired clock calls for.
	 * @throws ServiceException
	 */
	void processWorkflowEvent(Person person, Clock.Type type) throws ServiceException;

	/**
	 * Counts the open work items of a user and of the user's functional group.
	 * @throws ServiceException
	 */
	WorkItemsSummary getWorkItemsSummaryForUser(UserPrincipal user) throws ServiceException;
}
