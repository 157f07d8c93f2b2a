/*
 * Manages workflow cases (work items) for a person: it looks them up, creates them, assigns and
 * closes them, searches them and counts them, and it creates cases automatically from clock
 * events. Cases are loaded and saved through the workflow DAO. Every save goes through update or
 * create, which first run updateStatus so that the status, the assignment date and the request
 * source agree with the assignment. Searches by SSN or by full name first collect identity traits
 * from the person service delegate, keyed by VPID. They then narrow the DAO query to the person
 * IDs behind those VPIDs. Loading a single case by key attaches the delegate's identity traits to
 * the case's person.
 */
package gov.va.med.esr.service.impl;

import gov.va.med.esr.common.clock.Clock;
import gov.va.med.esr.common.model.cases.Assignment;
import gov.va.med.esr.common.model.cases.Status;
import gov.va.med.esr.common.model.cases.WorkflowCase;
import gov.va.med.esr.common.model.cases.WorkflowPerson;
import gov.va.med.esr.common.model.lookup.EnrollmentStatus;
import gov.va.med.esr.common.model.lookup.FunctionalGroup;
import gov.va.med.esr.common.model.lookup.MilitaryServiceQueryStatus;
import gov.va.med.esr.common.model.lookup.NameType;
import gov.va.med.esr.common.model.lookup.SSNType;
import gov.va.med.esr.common.model.lookup.VAFacility;
import gov.va.med.esr.common.model.lookup.WkfCaseStatusType;
import gov.va.med.esr.common.model.lookup.WkfCaseType;
import gov.va.med.esr.common.model.lookup.WkfIssueType;
import gov.va.med.esr.common.model.party.Email;
import gov.va.med.esr.common.model.person.Name;
import gov.va.med.esr.common.model.person.Person;
import gov.va.med.esr.common.model.person.SSN;
import gov.va.med.esr.common.model.person.id.PersonEntityKey;
import gov.va.med.esr.common.model.person.id.VPIDEntityKey;
import gov.va.med.esr.common.model.security.ESRUserPrincipalImpl;
import gov.va.med.esr.common.model.workload.WorkflowCaseInfo;
import gov.va.med.esr.common.persistent.person.PersonDAO;
import gov.va.med.esr.common.persistent.workflow.WorkflowDAO;
import gov.va.med.esr.service.CommsEmailBulletinService;
import gov.va.med.esr.service.PersonIdentityTraits;
import gov.va.med.esr.service.WorkItemsSummary;
import gov.va.med.esr.service.WorkflowSearchCriteria;
import gov.va.med.esr.service.WorkflowSearchResultBean;
import gov.va.med.esr.service.WorkflowService;
import gov.va.med.esr.service.trigger.BulletinTrigger;
import gov.va.med.fw.model.EntityKey;
import gov.va.med.fw.model.EntityKeyFactory;
import gov.va.med.fw.persistent.DAOException;
import gov.va.med.fw.security.SecurityContextHelper;
import gov.va.med.fw.security.UserPrincipal;
import gov.va.med.fw.service.ServiceException;
import gov.va.med.fw.service.pagination.SearchQueryInfo;
import gov.va.med.fw.util.DateUtils;
import gov.va.med.fw.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.Validate;

/**    
 * Workflow case (workitem) service. Cases are stored in the database; searches
 * by SSN or name first solicit identity trait (veteran) info from PSIM, and
 * single case lookups merge PSIM identity traits into the loaded case.
 */
public class WorkflowServiceImpl extends AbstractRuleAwareServiceImpl implements WorkflowService {
	private static final long serialVersionUID = -6095296322006464695L;	
	/**
	 * Injected through setWorkflowDAO; every case query, load and save goes through it, so it must
	 * be set before any method runs.
	 */
	private WorkflowDAO workflowDAO;
	/**
	 * Injected through setPersonDAO; the search uses it to translate between VPIDs and person IDs.
	 */
	private PersonDAO personDAO;
	
	/**
	 * Compared case-insensitively with the created-by and modified-by names of an enrollment
	 * determination, to decide whether the veteran's online application produced it.
	 */
	private static final String VOA_EVENT = "VOA event";
	
	/**
	 * Returns the single open case of the given type for the person. It throws ServiceException if
	 * more than one open case matches. If none matches and create is true, it builds a new case
	 * but does not save it, so the caller must pass it to create. If none matches and create is
	 * false, it returns null.
	 */
	@Override
	public WorkflowCase getWorkItem(Person person, 
            						WkfCaseType wkfCaseType, 
            						boolean create) throws ServiceException{
		
		Validate.notNull(person, "Person is required to create workflow case");	
		Validate.notNull(wkfCaseType, "WorkflowCaseType is required to create workflow case");	
		
		WorkflowCase wkfCase = null;
		WorkflowPerson workflowPerson = null;
		WorkflowSearchCriteria workflowSeachCriteria = new WorkflowSearchCriteria();
		workflowSeachCriteria.setPersonId(person.getPersonEntityKey().getKeyValue());
		workflowSeachCriteria.setItemType(wkfCaseType);
		workflowSeachCriteria.setOpenItems(true);
		try {
			    // The criteria restrict the DAO search to open items of this type for this person.
			    List workItems = getWorkflowDAO().find(workflowSeachCriteria);
				if (workItems!= null && workItems.size() > 0) {

					if (workItems.size() == 1) {
						WorkflowSearchResultBean bean = (WorkflowSearchResultBean)workItems.get(0);
						EntityKey entityKey = EntityKeyFactory.createEntityKey(bean.getWorkflowCaseID(), WorkflowCase.class);
			    	    wkfCase = (WorkflowCase)getWorkflowDAO().getByKey(entityKey);
					}
					else if(workItems.size() > 1)
						throw new ServiceException("Multiple Workflow Items found");
				}
				
				if (wkfCase == null && create) {
					// The workflow person shares the person's key value, converted to BigDecimal
					// through its string form, so a key that is not numeric raises
					// NumberFormatException here.
					EntityKey entityKey = EntityKeyFactory.createEntityKey( new BigDecimal(person.getEntityKey().getKeyValueAsString()), WorkflowPerson.class);
					workflowPerson = (WorkflowPerson)getWorkflowDAO().getByKey(entityKey);	
					wkfCase = new WorkflowCase();
					wkfCase.setPerson(workflowPerson);
					// The new case gets a fixed setup: the EE group, the HEC facility as request
					// source, status NEW and an empty assignment. The case type is looked up again
					// by code rather than taken from the argument.
					FunctionalGroup groupType = getLookupService().getFunctionalGroupByCode(FunctionalGroup.EE.getCode());
					wkfCase.setGroupType(groupType);
					wkfCase.setRequestSource(getLookupService().getVaFacilityByCode(VAFacility.CODE_HEC.getCode()));
					WkfCaseType caseType = getLookupService().getWkfCaseTypeByCode(wkfCaseType.getCode());
					wkfCase.setCaseType(caseType);
					Status wkfStatus = new Status();
					WkfCaseStatusType wkfCaseStatusType = getLookupService().getWkfCaseStatusTypeByCode(WkfCaseStatusType.NEW.getName());
					wkfStatus.setStatusValue(wkfCaseStatusType);
					wkfCase.setStatus(wkfStatus);
					Assignment assignment = new Assignment();	
					wkfCase.setAssignment(assignment);
				}
			
		}catch(DAOException  e){
			// The DAO exception is replaced, so its cause does not reach the caller.
			throw new ServiceException("WorkItem search failed");
		}
		return wkfCase;
	}
	
	/**
	 * Loads every open case of the given type for the person, one getByKey call for each search
	 * hit. It returns an empty list when there are none, and it never returns null.
	 */
	@Override
	public List<WorkflowCase> getOpenWorkItemLst(Person person, WkfCaseType wkfCaseType) throws ServiceException {

		Validate.notNull(person, "Person is required to create workflow case");
		Validate.notNull(wkfCaseType,
				"WorkflowCaseType is required to create workflow case");

		ArrayList lst = new ArrayList();
		WorkflowCase wkfCase = null;
		WorkflowPerson workflowPerson = null;
		WorkflowSearchCriteria workflowSeachCriteria = new WorkflowSearchCriteria();
		workflowSeachCriteria.setPersonId(person.getPersonEntityKey().getKeyValue());
		workflowSeachCriteria.setItemType(wkfCaseType);
		workflowSeachCriteria.setOpenItems(true);
		try {
			List workItems = getWorkflowDAO().find(workflowSeachCriteria);

			if ((workItems != null) && (workItems.size() > 0)) {
				for (int i = 0; i < workItems.size(); i++) {
					WorkflowSearchResultBean bean = (WorkflowSearchResultBean) workItems.get(i);
					EntityKey entityKey = EntityKeyFactory.createEntityKey(bean.getWorkflowCaseID(), WorkflowCase.class);
					lst.add((WorkflowCase) getWorkflowDAO().getByKey(entityKey));
				}
			}

		} catch (DAOException e) {
			throw new ServiceException("WorkItem search failed");
		}
		return lst;
	}

	/**
	 * Delegates directly to the DAO and returns whatever it finds for the person's key, which may
	 * be null.
	 */
	@Override
	public WorkflowCase getMostRecentWorkflowItem(Person person) throws ServiceException {
		Validate.notNull(person, "Person is required to create workflow case");	
		
		WorkflowCase wkfCase = null;
		try {
			wkfCase = getWorkflowDAO().getMostRecentlyCreatedWorkflowItem(person.getPersonEntityKey());
		}catch(DAOException  e){
			throw new ServiceException("WorkItem search failed");
		}
		return wkfCase;
	}

	/**
	 * Saves a new case. Before that, it closes each open case that the DAO reports as matching
	 * this one, and each close is saved on its own. updateStatus then adjusts the status and the
	 * assignment date. If a DAOException occurs part way through, closes already done are not
	 * undone by this method.
	 */
	@Override
	public WorkflowCase create(WorkflowCase workflowCase) throws ServiceException {
		try {
			//close duplicate similar open workitems
			List workflowCases = getWorkflowDAO().getMatchingOpenCasesForAWorkItem(workflowCase);
			if (workflowCases != null && workflowCases.size() > 0) {
				Iterator wfCaseItr = workflowCases.iterator();
				while (wfCaseItr.hasNext()) {
					WorkflowCase wfCaseFromDB = (WorkflowCase) wfCaseItr.next();
					// close() only changes cases that report isOpen, so cases that are not open
					// are left alone even when this check lets them through.
					if (WkfCaseStatusType.CLOSED.getName().equals(wfCaseFromDB.getStatus())) {
						continue;
					} else
						close(wfCaseFromDB);
				}
			}
			updateStatus(workflowCase);			
			getWorkflowDAO().update(workflowCase);
		}
		catch(DAOException e) {
			throw new ServiceException("Workflow Case creation failed", e);
		}
		return workflowCase;
	}

	/**
	 * Builds and saves a NEW, unassigned case from caller-supplied lookups. Unlike
	 * createCaseFromInfo it applies no defaults for group or type, and issue type and error
	 * message may be null. Because it goes through create, matching open cases are closed first.
	 */
	@Override
	public void autoCreateCase(Person person, 
							   FunctionalGroup groupType, 
							   WkfCaseType wkfCaseType, 
							   WkfIssueType wkfIssueType, 
							   String errorMessage) throws ServiceException {
		Validate.notNull(person, "Person can not null");	
		Validate.notNull(groupType, "GroupType can not null");
		Validate.notNull(wkfCaseType, "Workload Case Type can not be null");
		// The person key value must be numeric, because it is converted to BigDecimal through its
		// string form.
		EntityKey entityKey = EntityKeyFactory.createEntityKey( new BigDecimal(person.getEntityKey().getKeyValueAsString()), WorkflowPerson.class);
		WorkflowPerson workflowPerson = null;
		try {
				workflowPerson = (WorkflowPerson)getWorkflowDAO().getByKey(entityKey);	
		} catch (DAOException e) {
			throw new ServiceException("Could not retrive Person for key " + person.getEntityKey().getKeyValueAsString());
		}
		WorkflowCase wkfCase = new WorkflowCase();
		wkfCase.setPerson(workflowPerson);
		wkfCase.setGroupType(groupType);
		wkfCase.setCaseType(wkfCaseType);
		wkfCase.setIssueType(wkfIssueType);
		wkfCase.setErrorMessage(errorMessage);
		wkfCase.setRequestSource(getLookupService().getVaFacilityByCode(VAFacility.CODE_HEC.getCode()));
		Status wkfStatus = new Status();
		WkfCaseStatusType wkfCaseStatusType = getLookupService().getWkfCaseStatusTypeByCode(WkfCaseStatusType.NEW.getName());
		wkfStatus.setStatusValue(wkfCaseStatusType);
		wkfCase.setStatus(wkfStatus);
		Assignment assignment = new Assignment();
		wkfCase.setAssignment(assignment);
		create(wkfCase);
	}
	
	/**
	 * Builds a case from the info object, filling in defaults, then saves it through create, which
	 * also closes matching open cases.
	 */
	@Override
	public void autoCreateCase(WorkflowCaseInfo workflowCaseInfo) throws ServiceException{
		WorkflowCase wkfCase = createCaseFromInfo(workflowCaseInfo);
		create(wkfCase);
	}
	
	/**
	 * Creates a new WorkflowCase using the data in the WorkflowCaseInfo
	 * @param workflowCaseInfo
	 * @return The new WorkflowCase
	 */
	private WorkflowCase createCaseFromInfo(WorkflowCaseInfo workflowCaseInfo) throws ServiceException {
		//load the WorkflowPerson entity
		EntityKey entityKey = EntityKeyFactory.createEntityKey( new BigDecimal(workflowCaseInfo.getPersonEntityKey().getKeyValueAsString()), WorkflowPerson.class);
		// Loads the workflow view of the person; if the DAO fails, the key value is named in the
		// ServiceException message.
		WorkflowPerson workflowPerson = null;
		try {
				workflowPerson = (WorkflowPerson)getWorkflowDAO().getByKey(entityKey);	
		} catch (DAOException e) {
			throw new ServiceException("Could not retrive Person for key " + workflowCaseInfo.getPersonEntityKey().getKeyValueAsString());
		}
		//create the WorkflowCase
		WorkflowCase wkfCase = new WorkflowCase();
		wkfCase.setPerson(workflowPerson);
		FunctionalGroup groupType = workflowCaseInfo.getGroupType();
		// When the info has no group, the DQ group is used.
		if(groupType == null){
			groupType = getLookupService().getFunctionalGroupByCode(FunctionalGroup.DQ.getName());
		}
		wkfCase.setGroupType(groupType);
		WkfCaseType caseType = workflowCaseInfo.getCaseType();
		// When the info has no case type, the application-exception type is used. The issue type
		// is copied as is and may be null.
		if(caseType == null){
			caseType = getLookupService().getWkfCaseTypeByCode(WkfCaseType.CODE_APPLICATION_EXCEPTION.getName());
		}
		wkfCase.setCaseType(caseType);
		WkfIssueType issueType = workflowCaseInfo.getIssueType();
		wkfCase.setIssueType(issueType);
		Status wkfStatus = new Status();
		WkfCaseStatusType wkfCaseStatusType = getLookupService().getWkfCaseStatusTypeByCode(WkfCaseStatusType.NEW.getName());
		wkfStatus.setStatusValue(wkfCaseStatusType);
		wkfCase.setStatus(wkfStatus);
		Assignment assignment = new Assignment();
		wkfCase.setAssignment(assignment);
		wkfCase.setErrorMessage(workflowCaseInfo.getErrorMessage());
		//set the requesting source
		if(workflowCaseInfo.getRequestSource() == null){
			wkfCase.setRequestSource(getLookupService().getVaFacilityByCode(VAFacility.CODE_HEC.getCode()));
		}else{
			wkfCase.setRequestSource(workflowCaseInfo.getRequestSource());
		}
		
		return wkfCase;
	}


	/**
	 * Saves edits to an existing case. It loads the stored copy and passes both to
	 * ensureEntityChanged before anything else. If the case is unassigned and the edit changes its
	 * status, the current user becomes both assigner and assignee. For example, an unassigned NEW
	 * case moved to IN PROCESS by a user ends up assigned to that user with today's date.
	 */
	@Override
	public WorkflowCase updateWorkItem(WorkflowCase workflowCase) throws ServiceException{
		// find also merges identity traits, but here the loaded copy is used only for comparison
		// and for its stored status.
		WorkflowCase onFileWorkflowCase = find(workflowCase.getEntityKey());
		ensureEntityChanged(workflowCase, onFileWorkflowCase);
		try {
			// The stored copy is evicted before the incoming instance with the same key is passed
			// to the DAO update.
			getWorkflowDAO().evict(onFileWorkflowCase);
		} catch (DAOException e) {
			throw new ServiceException("Workflow Case update failed", e);
		}
		UserPrincipal currentUser = SecurityContextHelper.getCurrentUser();
		// With no security context the user name is null. Automatic assignment then writes nulls,
		// and updateStatus treats the case as unassigned.
		String userName = currentUser == null ? null : currentUser.getName();
		// Makes sure the incoming case has an Assignment, creating an empty one if needed, so the
		// checks below and in updateStatus never see null.
		Assignment assignment = getAssignment(workflowCase);  
		WkfCaseStatusType onfileStatus = onFileWorkflowCase.getStatus().getStatusValue();  
		WkfCaseStatusType currentStatus = workflowCase.getStatus().getStatusValue();
		if (StringUtils.isEmpty(assignment.getAssignedTo()) && 
				!currentStatus.getCode().equals(onfileStatus.getCode())) {
			assignment.setAssignedBy(userName);
			assignment.setAssignedTo(userName);
			assignment.setAssignmentDate(DateUtils.getCurrentDate());
		}
		
		return update(workflowCase);
	}
	
	/**
	 * Every save goes through here. updateStatus runs first, so a case that has an assignee and
	 * status NEW is saved as ASSIGNED, and an unassigned case has its assignment date cleared.
	 */
	@Override
	public WorkflowCase update(WorkflowCase workflowCase) throws ServiceException{
		try{
			updateStatus(workflowCase);
			getWorkflowDAO().update(workflowCase);
		}
		catch(DAOException e) {
			throw new ServiceException("Workflow Case update failed", e) ;

		}
		return workflowCase;
	}
	
	/**
	 * Closes each listed case that is open; IDs that do not load and cases that are not open are
	 * skipped. The closed status is looked up once for the whole batch. An unassigned case is
	 * given to the current user when one is known; otherwise it stays unassigned, and updateStatus
	 * then clears its assignment date.
	 */
	@Override
	public void close(List caseIds) throws ServiceException {
		WkfCaseStatusType closedStatus = getLookupService().getWkfCaseStatusTypeByCode(WkfCaseStatusType.CLOSED.getName());
		UserPrincipal currentUser = SecurityContextHelper.getCurrentUser();
		String userName = currentUser == null ? null : currentUser.getName();
		// Each ID must be a BigDecimal, because find(List) casts it.
		List cases = find(caseIds);
		for (Iterator i = cases.iterator(); i.hasNext();) {
			WorkflowCase wfCase = (WorkflowCase)i.next();
			if (wfCase.isOpen()) {
				// A missing Status or Assignment is created and attached, so the status change and
				// updateStatus always have objects to work on.
				Status newStatus = wfCase.getStatus();
				if (newStatus == null) {
					newStatus = new Status();
					wfCase.setStatus(newStatus);
				}
				
				newStatus.setStatusValue(closedStatus);
				Assignment assignment = wfCase.getAssignment();
				if (assignment == null) {
					assignment = new Assignment();
					wfCase.setAssignment(assignment);
				}
				if (userName != null && StringUtils.isEmpty(assignment.getAssignedTo())) {
					assignment.setAssignedBy(userName);
					assignment.setAssignedTo(userName);
					assignment.setAssignmentDate(DateUtils.getCurrentDate());
				}				
				// Each case is saved on its own, so a failure leaves the earlier cases in the list
				// already closed.
				update(wfCase);
			}	
		}
	}
	
	/**
	 * Wraps the case's key in a one-element list. The key value must be a BigDecimal, or the cast
	 * throws ClassCastException.
	 */
	@Override
	public void close(WorkflowCase wfCase) throws ServiceException {
		List caseIds = new ArrayList();
		caseIds.add((BigDecimal)wfCase.getEntityKey().getKeyValue());
		close(caseIds);
	}
	
	/**
	 * Assigns without moving the cases to another functional group.
	 */
	@Override
	public void assign(List caseIds, UserPrincipal assignedBy, UserPrincipal assinedTo) throws ServiceException {
		assign(caseIds, assignedBy, assinedTo, null);
	}
	
	/**
	 * Assigns, or unassigns when assinedTo is null, each open case in the list, and moves it to
	 * toGroup when one is given. assignedBy must not be null, because its name is always read.
	 * Cases already assigned to the same user are skipped unchanged.
	 */
	@Override
	public void assign(List caseIds, UserPrincipal assignedBy, UserPrincipal assinedTo, FunctionalGroup toGroup) throws ServiceException {
		List cases = find(caseIds);
		for (Iterator i = cases.iterator(); i.hasNext();) {
			WorkflowCase wfCase = (WorkflowCase)i.next();
			if (wfCase.isOpen()) {
				Assignment currentAssignment = wfCase.getAssignment();
				if (currentAssignment == null) {
					currentAssignment = new Assignment();
					wfCase.setAssignment(currentAssignment);
				}
				// Skipping here also keeps the original assignment date and assigner. Reassigning
				// to null is never skipped.
				if (assinedTo != null && assinedTo.getName().equals(currentAssignment.getAssignedTo()))
					continue;
				
				currentAssignment.setAssignedBy(assignedBy.getName());
				currentAssignment.setAssignedTo(assinedTo == null ? null : assinedTo.getName());
				currentAssignment.setAssignmentDate(DateUtils.getCurrentDate());

				// The status must already be set; only NEW and IN PROCESS cases move to ASSIGNED,
				// and other statuses keep their value.
				Status status = wfCase.getStatus();
				WkfCaseStatusType wkfStatusType = status.getStatusValue();
				if (assinedTo != null) {
					if (WkfCaseStatusType.NEW.getCode().equals(wkfStatusType.getCode()) ||
						WkfCaseStatusType.INPROCESS.getCode().equals(wkfStatusType.getCode())) {
						wkfStatusType = getLookupService().getWkfCaseStatusTypeByCode(WkfCaseStatusType.ASSIGNED.getCode());
						status.setStatusValue(wkfStatusType);
					}					
				} else {
					//need to set the status to NEW
					if (!WkfCaseStatusType.NEW.getCode().equals(wkfStatusType.getCode())) {
						wkfStatusType = getLookupService().getWkfCaseStatusTypeByCode(WkfCaseStatusType.NEW.getCode());
						status.setStatusValue(wkfStatusType);										
					}
				}				
				// The group changes only when toGroup is given and differs from the current one.
				if (toGroup != null && !toGroup.equals(wfCase.getGroupType())) {
					wfCase.setGroupType(toGroup);
				}
				update(wfCase);
			}
		}
	}
	
	/**
	 * All searches use the identity-trait lookup path.
	 */
	@Override
	public List search(SearchQueryInfo searchQueryInfo) throws ServiceException {
		return searchwithPSIM(searchQueryInfo);
	}

	/**
	 * Runs a case search and fills each result's short VPID. The trait lookup happens only when an
	 * SSN is given or when both family and given names are given. If that lookup finds nobody, it
	 * sets zero total entries and the "readAll" search type and returns an empty list without
	 * querying cases. The criteria object is changed in place.
	 */
	public List searchwithPSIM(SearchQueryInfo searchQueryInfo) throws ServiceException {
		List workItems = null;
		
		try {			
				  // The query info must really be a WorkflowSearchCriteria, or this cast fails.
				  WorkflowSearchCriteria searchCriteria = (WorkflowSearchCriteria)searchQueryInfo;
				  List vpids = null;
				  Map identiyTraitsByVPID = null;
				  if (StringUtils.isNotEmpty(searchCriteria.getSsn()) ||
						  (StringUtils.isNotEmpty(searchCriteria.getFamilyName()) && StringUtils.isNotEmpty(searchCriteria.getGivenName())))  {
						// we have SSN / Name - get Veteran List from PSIM search...
						identiyTraitsByVPID = searchPSIM(searchCriteria);
						if (identiyTraitsByVPID != null && identiyTraitsByVPID.size() > 0)
							vpids = new ArrayList(identiyTraitsByVPID.keySet()); 
						else {
							searchQueryInfo.setTotalNumberOfEntries(0);
							searchQueryInfo.setSearchTypePerformed("readAll");
							return new ArrayList();
						}
				  }
				  
				  if (vpids != null && vpids.size() > 0) {
					  // Both the VPIDs and the person IDs that map to them are added to the
					  // criteria; the DAO decides how they are used.
					  searchCriteria.setVpids(vpids);	//populate criteria
				      searchCriteria.setPersonIds(new ArrayList(getPersonDAO().getIdsByVPIDs(vpids).values())); //get the person ids of the matching VPIDs
				  }				
				  				
				  workItems = getWorkflowDAO().find(searchCriteria);
				  List personIds = new ArrayList();
			     // Collects the person ID of every hit, so their VPIDs can be fetched in a single
			     // DAO call.
			     for(int i=0; workItems!= null && i< workItems.size(); i++) {
			    	 WorkflowSearchResultBean wkfBean = (WorkflowSearchResultBean)workItems.get(i);
					 personIds.add(wkfBean.getPersonId());
			     }
				// get the map of VPIDs for the person IDs in search result list view 
				Map  vpidMap = null;
		 		if(personIds!=null && personIds.size() > 0 ){
					vpidMap = personDAO.getVPIDsbyIds(personIds);
				}
				if(vpidMap != null)
			    	 for(int i=0; workItems!= null && i< workItems.size(); i++) {
			    		  WorkflowSearchResultBean wkfBean = (WorkflowSearchResultBean)workItems.get(i);
			    		  BigDecimal personId = wkfBean.getPersonId();
			    		  String vpid = (String) vpidMap.get(personId);
					      if(vpid != null) {
					    		  // Keeps the 17 characters from index 6 up to index 23 of the
					    		  // VPID, so every VPID must be at least 23 characters long. Hits
					    		  // whose person has no VPID are left without a short VPID.
					    		  String shortVpid = vpid.substring(6, 23);
					    		  wkfBean.setShortVPID(shortVpid);
					      }
			    	 }			    	 
		
		}catch(DAOException e) {
			throw new ServiceException("Workflow Search Failed", e);
		}
		return workItems;
	}


	/**
	 * Loads a case by key and, when the case exists, replaces its person's traits with those from
	 * the delegate, looked up by the case's VPID. It returns null for an unknown key, and it keeps
	 * the stored traits when the delegate returns none.
	 */
	@Override
	public WorkflowCase find(EntityKey entityKey) throws ServiceException{
		
		try {
			WorkflowCase wfCase = (WorkflowCase)getWorkflowDAO().getByKey(entityKey);
			if (wfCase != null) {
				VPIDEntityKey vpidEntityKey = wfCase.getVPIDEntityKey();
				PersonIdentityTraits identiyTraits = getPsDelegateService().getIdentityTraits(vpidEntityKey);
				mergeIdentityTraitInfo(wfCase, identiyTraits);				
			}			
			return wfCase;
		} catch (DAOException e) {
			throw new ServiceException("WorkflowCase retrival Failed ", e);
		}
	}
	

	/**
	 * Loads cases by BigDecimal ID without merging identity traits. IDs that do not load are
	 * dropped silently, so the result may be shorter than the input.
	 */
	public List find(List caseIds) throws ServiceException{
		List cases = new ArrayList();
		try {
			for (Iterator i = caseIds.iterator(); i.hasNext();) {
				BigDecimal caseId = (BigDecimal)i.next();
				WorkflowCase wfCase = (WorkflowCase)getWorkflowDAO().getByKey(EntityKeyFactory.createEntityKey(caseId, WorkflowCase.class));
				if (wfCase != null) {
					cases.add(wfCase);
				}
			}
		} catch (DAOException e) {
			throw new ServiceException("WorkflowCase retrival Failed ", e);
		}
		return cases;
	}


	/**
	 * Returns the DAO's count of the person's open cases; a null key fails at once with
	 * IllegalArgumentException.
	 */
	@Override
	public int getOpenCasesCount(PersonEntityKey personEntityKey) throws ServiceException {
		Validate.notNull(personEntityKey, "Person Entity Key is required to get the count");
		
		try {
			return getWorkflowDAO().getOpenCasesCount(personEntityKey);
		} catch (DAOException e) {
			throw new ServiceException("Get Open Cases Count for Veteran Failed", e);
		}
	}


	/**
	 * Periodic check for a Military Service Query still pending a response and
	 * for a VOA-triggered Enrollment Decision that is pending or missing; creates
	 * workitems for these cases.
	 */
	@Override
	public void processWorkflowEvent(Person person, Clock.Type type) throws ServiceException {
		// The person is reloaded from storage by key, and every check and save below uses that
		// stored copy. Only the two named clock types, matched by name, do anything; any other
		// type or null returns without effect.
		Validate.notNull(person, "A veteran must not be null");
		Person onFile = getPersonService().getPerson((PersonEntityKey)person.getEntityKey());
		if (type != null && (Clock.Type.MSQUERY_24_HOUR_CLOCK.getName().equals(type.getName()) ||
			Clock.Type.WF_72_HOUR_CLOCK.getName().equals(type.getName()))) {
			if (onFile.getMilitaryService() != null && onFile.getMilitaryService().getMilitaryServiceQueryStatus() != null) {
				MilitaryServiceQueryStatus status = onFile.getMilitaryService().getMilitaryServiceQueryStatus();
				// Only a query still pending a response creates a case. The query status is then
				// set to no-data-received and saved, so a later event for the same person no
				// longer enters this branch.
				if (MilitaryServiceQueryStatus.QUERIED_PENDING_RESPONSE.getCode().equals(status.getCode())) {	
					// query still pending - create workitem...
					WkfCaseType caseType = getLookupService().getWkfCaseTypeByCode(WkfCaseType.CODE_MILITARY_SERVICE.getCode());
					FunctionalGroup group = getLookupService().getFunctionalGroupByCode(FunctionalGroup.EE.getCode());
					WorkflowCaseInfo info = new WorkflowCaseInfo();
					info.setPersonEntityKey(onFile.getPersonEntityKey());
					info.setErrorMessage("Military Service Query Pending - No Response within 3 Days.");
					info.setGroupType(group);
					info.setCaseType(caseType);
					autoCreateCase(info);
					// now update the Military Service Query Status
					status = getLookupService().getMilitaryServiceQueryStatusByCode(MilitaryServiceQueryStatus.QUERIED_NO_DATA_RECEIVED.getCode());
					onFile.getMilitaryService().setMilitaryServiceQueryStatus(status);
					getPersonService().save(onFile);
				}
			}
			// this check is specifically for Veteran's Online Application
			boolean isEnrollStatusPending = false;
			boolean isTriggeredByVOA = false;
			if (onFile.getEnrollmentDetermination() != null && onFile.getEnrollmentDetermination().getEnrollmentStatus() != null) {
				// now check to see if the enrollment decision status is also Pending
				String statusCd = onFile.getEnrollmentDetermination().getEnrollmentStatus().getCode();
				logger.info("status code for VOA wf item is :" + statusCd);

				// Six pending codes count as pending; any other code, such as a verified status,
				// creates no case here.
				isEnrollStatusPending = EnrollmentStatus.CODE_PENDING.getCode().equals(statusCd) ||
								   EnrollmentStatus.CODE_PENDING_ELIGIBILITY_STATUS_IS_UNVERIFIED.getCode().equals(statusCd) ||
								   EnrollmentStatus.CODE_PENDING_MEANS_TEST_REQUIRED.getCode().equals(statusCd) ||
								   EnrollmentStatus.CODE_PENDING_NO_ELIGIBILITY_CODE_IN_VIVA.getCode().equals(statusCd) ||
								   EnrollmentStatus.CODE_PENDING_OTHER.getCode().equals(statusCd) ||
								   EnrollmentStatus.CODE_PENDING_PURPLE_HEART_UNCONFIRMED.getCode().equals(statusCd);		
				logger.info("Is VOA still in pending state? :" + isEnrollStatusPending);
				// Either the creator or the last modifier being the VOA event is enough. Both must
				// have a created-by and a modified-by with names, since they are read unguarded.
				if (onFile.getEnrollmentDetermination().getCreatedBy().getName().equalsIgnoreCase(VOA_EVENT) ||
					onFile.getEnrollmentDetermination().getModifiedBy().getName().equalsIgnoreCase(VOA_EVENT)){
					isTriggeredByVOA = true;
				}
				// Both conditions are needed: a pending determination made by another source
				// creates no case.
				if (isEnrollStatusPending && isTriggeredByVOA) {
					autoCreateCase(person, 
						   getLookupService().getFunctionalGroupByCode(FunctionalGroup.EE.getCode()), 
						   getLookupService().getWkfCaseTypeByCode(WkfCaseType.CODE_VETERANS_ONLINE_APPLICATION.getCode()), 
						   null, 
						   "VOA Submission with Determined Enrollment Status of PENDING");
					getPersonService().save(onFile);
					
					// Email should be sent to Vet with VOA-triggered pending
					if(onFile.getEmails() !=null && onFile.getEmails().size() > 0){
						// The array is sized to the email count, so each address fills one slot; a
						// null address is passed along as is.
						String[] toList = new String[onFile.getEmails().size()];
						int i=0;
						
						for(Iterator it = onFile.getEmails().iterator();it.hasNext();){
							toList[i] = ((Email)it.next()).getAddress();
							i++;
						}

						try {
								//send the bulletin email to the veteran
								if (getBulletinService() != null) {
									CommsEmailBulletinService emailSrv = getBulletinService();
									// Hashtable rejects null values, so a missing given or family
									// name throws here. The Throwable catch below logs that the
									// same way as a send failure.
									Map bulletinData = new Hashtable();
									bulletinData.put("FirstName", onFile.getLegalName().getGivenName());
									bulletinData.put("LastName", onFile.getLegalName().getFamilyName());	
									emailSrv.sendEmailBulletinTo(BulletinTrigger.DataType.VOA_NOTIFY_VET_NEED_MORE_INFO, bulletinData, toList);
								}
						}
						
						catch (Throwable e) {
								logger.error("VOA need more info email failed " + e.getMessage());
						}
					}
					
				}
			} else {
				// no enrollment decision means an automatic pending workitem if checks initiated by a dateclock event
				autoCreateCase(person, 
							   getLookupService().getFunctionalGroupByCode(FunctionalGroup.EE.getCode()), 
							   getLookupService().getWkfCaseTypeByCode(WkfCaseType.CODE_VETERANS_ONLINE_APPLICATION.getCode()), 
							   null, 
							   "VOA Submission with No Enrollment Determination");
				getPersonService().save(onFile);
			}
		} // end outer-most if check for Clock.Type
		
	}

	/**
	 * Aggregates counts of open workitems (total and overdue) for the given user
	 * and for the assigned and unassigned workitems of the user's functional group.
	 */
	@Override
	public WorkItemsSummary getWorkItemsSummaryForUser(UserPrincipal user) throws ServiceException {
		// Fills six counts by reusing one criteria object and changing it step by step, so the
		// order of the calls matters. The first two counts are filtered only by assignee. The last
		// four use the user's functional group when it has one. The user must be an
		// ESRUserPrincipalImpl, or the cast throws ClassCastException.
		WorkItemsSummary workItemsSummary = new WorkItemsSummary();
		String userName = user.getName();
		FunctionalGroup fg= ((ESRUserPrincipalImpl)user).getFunctionalGroup();
		try {
		 WorkflowSearchCriteria workflowSearchCriteria = new WorkflowSearchCriteria();
		 // calculate workitem count assigned to the user
		 workflowSearchCriteria.setAssignedTo(userName);
		 workflowSearchCriteria.setOpenItems(true);
		 workItemsSummary.setMyCaseCount(getWorkflowDAO().getWorkItemsCount(workflowSearchCriteria));
		 // calculate overdue workitem count for this user
		 workflowSearchCriteria.setOverdueItems(true); // for the user
		 workItemsSummary.setMyOverdueCaseCount(getWorkflowDAO().getWorkItemsCount(workflowSearchCriteria));
		 // calculate the assigned workitem count for the group
		 if(fg!=null)
		 workflowSearchCriteria.setFunctionalGroup(fg);
		 // Clearing the assignee and the overdue flag turns the filter into all assigned open
		 // items.
		 workflowSearchCriteria.setAssignedTo(null);
		 workflowSearchCriteria.setOverdueItems(false);
		 workflowSearchCriteria.setAssignedItems(true);
		 workItemsSummary.setAssignedCaseCount(getWorkflowDAO().getWorkItemsCount(workflowSearchCriteria));
		 // calculate the overdue assigned workitem count for the group
		 workflowSearchCriteria.setOverdueItems(true);
		 workItemsSummary.setAssignedOverdueCaseCount(getWorkflowDAO().getWorkItemsCount(workflowSearchCriteria));
		 // calculate the unassigned workitem count for the group
		 workflowSearchCriteria.setOverdueItems(false);
		 // The assigned flag must be cleared before the unassigned flag is set, or both filters
		 // would apply together.
		 workflowSearchCriteria.setAssignedItems(false);
		 workflowSearchCriteria.setUnassignedItems(true);
		 workItemsSummary.setUnassignedCaseCount(getWorkflowDAO().getWorkItemsCount(workflowSearchCriteria));
		 // calculate overdue unassigned workitem count
		 workflowSearchCriteria.setOverdueItems(true);
		 workItemsSummary.setUnassignedOverdueCaseCount(getWorkflowDAO().getWorkItemsCount(workflowSearchCriteria));
	    
		}catch(Exception e){
			throw new ServiceException("Summary count query failed", e);
		}
		return workItemsSummary;
	}	
	
	
	/****** Private Support Methods *************/
	
	
	private void mergeIdentityTraitInfo(WorkflowCase workflowCase, PersonIdentityTraits identityTraits) {
		// When the delegate returns no traits, the case keeps its person's existing traits.
		if (identityTraits != null) {
			WorkflowPerson person = workflowCase.getPerson();
			person.setPersonTraits(identityTraits);
		}
	}
	
	
	/**
	 * Asks the delegate for identity traits that match the criteria's legal name and active SSN,
	 * and returns them keyed by VPID string. It returns an empty map when no SSN or name is given
	 * or when nothing matches. If two results share a VPID, the later one replaces the earlier
	 * one.
	 */
	private Map searchPSIM(WorkflowSearchCriteria searchCriteria) throws ServiceException {
		String ssn = searchCriteria.getSsn();
		String firstName = searchCriteria.getGivenName();
		String lastName = searchCriteria.getFamilyName();
		Map traitsKeyedByVPID = new HashMap();
		if (StringUtils.isNotEmpty(ssn) || StringUtils.isNotEmpty(firstName) || StringUtils.isNotEmpty(lastName)) {
			PersonIdentityTraits searchCriteriaForTraits = new PersonIdentityTraits();
			// A name part that is blank after trimming becomes null, so a search by family name
			// alone leaves the given name unset.
			if (StringUtils.isNotEmpty(firstName) || StringUtils.isNotEmpty(lastName)) {
				Name legalName = new Name();
				legalName.setFamilyName(StringUtils.trimToNull(searchCriteria.getFamilyName()));			
				legalName.setGivenName(StringUtils.trimToNull(searchCriteria.getGivenName()));			
				legalName.setType(getLookupService().getNameTypeByCode(NameType.LEGAL_NAME.getName()));
				searchCriteriaForTraits.addName(legalName);
			}
			if (StringUtils.isNotEmpty(ssn)) {
				SSN ssnObj = new SSN();
				ssnObj.setType(getLookupService().getSSNTypeByCode(SSNType.CODE_ACTIVE.getName()));
				// The SSN is formatted before it is trimmed; blank input becomes null.
				String ssnTrimmed = StringUtils.trimToNull(SSN.formatSSN(searchCriteria.getSsn()));
				ssnObj.setSsnText(ssnTrimmed);
				searchCriteriaForTraits.setSsn(ssnObj);
			}
				
			Set matchingTraits = getPsDelegateService().attendedSearch(searchCriteriaForTraits, true);
			Iterator itr = matchingTraits != null ? matchingTraits.iterator() : null;
	    	PersonIdentityTraits match = null;
	    	while (itr != null && itr.hasNext()) {
	    		match = (PersonIdentityTraits)itr.next();
	    		traitsKeyedByVPID.put(match.getVpid().getVPID(), match);
	    	}
		}
    	return traitsKeyedByVPID;
	}

	
	/**
	 * Keeps status and assignment consistent before every save. Both the assignment and the status
	 * must be non-null. An assigned case whose status code equals NEW's name becomes ASSIGNED. The
	 * first assignment date is set once and kept on later saves. An unassigned case always has its
	 * date cleared. A missing request source defaults to HEC.
	 */
	private void updateStatus(WorkflowCase wkfCase) throws ServiceException {
		Assignment assignment = wkfCase.getAssignment();
		if (assignment.getAssignedTo() != null) { //asssigned, set status
			Status curStatus = wkfCase.getStatus();
			if (WkfCaseStatusType.NEW.getName().equals(curStatus.getStatusValue().getCode()))
				curStatus.setStatusValue(getLookupService().getWkfCaseStatusTypeByCode(WkfCaseStatusType.ASSIGNED.getName()));	
			
			if (assignment.getAssignmentDate() == null) //initial		
				assignment.setAssignmentDate(DateUtils.getCurrentDate());			
		} else {
			assignment.setAssignmentDate(null);
		}	
		
		if(wkfCase.getRequestSource() == null)
			wkfCase.setRequestSource(getLookupService().getVaFacilityByCode(VAFacility.CODE_HEC.getCode()));
	}

	
	public WorkflowDAO getWorkflowDAO() {
		return workflowDAO;
	}


	public void setWorkflowDAO(WorkflowDAO workflowDAO) {
		this.workflowDAO = workflowDAO;
	}
	
	public PersonDAO getPersonDAO(){
		return personDAO;
	}

	public void setPersonDAO(PersonDAO personDAO){
		this.personDAO = personDAO;
	}	
	
	/**
	 * Returns the case's assignment, creating and attaching an empty one if it has none, so
	 * callers can set fields without a null check.
	 */
	private Assignment getAssignment(WorkflowCase wkfCase) {
		Assignment assignment = wkfCase.getAssignment();  
		if (assignment == null) { //inital state, new
			assignment = new Assignment();
			wkfCase.setAssignment(assignment);
		}
		return assignment;
	}
	
}
