/*
 * Drives the workflow service through the life of cases for person 102. Cases are auto-created, a
 * newer case of the same type replaces the open one, then cases are updated, closed, assigned and
 * unassigned, and work items are summarised and searched per user. The first two tests create
 * their own cases and close them before they end. Open-case counts are compared with the count
 * taken at the start, so they hold whatever cases the person already has. The third test expects
 * exactly one case assigned to SEEDED.USER.
 */
package gov.va.med.esr.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import gov.va.med.esr.EsrContext;
import gov.va.med.esr.common.model.CommonEntityKeyFactory;
import gov.va.med.esr.common.model.cases.WorkflowCase;
import gov.va.med.esr.common.model.lookup.FunctionalGroup;
import gov.va.med.esr.common.model.lookup.WkfCaseStatusType;
import gov.va.med.esr.common.model.lookup.WkfCaseType;
import gov.va.med.esr.common.model.person.Person;
import gov.va.med.esr.common.model.person.id.PersonIdEntityKey;
import gov.va.med.esr.common.model.security.ESRUserPrincipalImpl;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/**
 * Workflow cases of seeded person 102, who has an overdue application-exception case assigned to
 * SEEDED.USER.
 */
public class WorkflowServiceTest {

    private final WorkflowService service = EsrContext.bean("workflowService");

    private final LookupService lookups = EsrContext.bean("lookupService");

    /**
     * Person id key of person 102, used both to load the person and for the open-case counts.
     */
    private final PersonIdEntityKey key = CommonEntityKeyFactory.createPersonIdEntityKey("102");

    @Test
    public void createsUpdatesAndClosesCases() throws Exception {
        Person person = ((PersonService) EsrContext.bean("personService")).getPerson(key);
        WkfCaseType military = lookups.getWkfCaseTypeByCode(WkfCaseType.CODE_MILITARY_SERVICE.getCode());
        FunctionalGroup ee = lookups.getFunctionalGroupByCode(FunctionalGroup.EE.getCode());
        // Taken before any case is created, so every later count is relative to the cases the
        // person already had open.
        int open = service.getOpenCasesCount(key);

        // The last argument becomes the case's error message, which is how the test tells the
        // first and second cases apart.
        service.autoCreateCase(person, ee, military, null, "first");
        // The person's most recent work item, which at this point is the case just created.
        WorkflowCase first = service.getMostRecentWorkflowItem(person);
        assertEquals("first", first.getErrorMessage());
        assertEquals(WkfCaseStatusType.NEW.getCode(), first.getStatus().getStatusValue().getCode());
        assertEquals("HEC", first.getRequestSource().getCode());
        assertEquals(open + 1, service.getOpenCasesCount(key));

        // a new case of the same type closes the open one
        service.autoCreateCase(person, ee, military, null, "second");
        // find looks the first case up again by its entity key; the second auto-creation of the
        // same type must have closed it.
        assertFalse(service.find(first.getEntityKey()).isOpen());
        // With false only an open case is returned. After the close below, the same call gives
        // null, while true still finds the closed case.
        WorkflowCase second = service.getWorkItem(person, military, false);
        assertEquals("second", second.getErrorMessage());

        // The status is changed on the loaded case and saved with updateWorkItem. A fresh find
        // confirms it was stored and that no assignment was added.
        second.getStatus().setStatusValue(lookups.getWkfCaseStatusTypeByCode(WkfCaseStatusType.INPROCESS.getCode()));
        service.updateWorkItem(second);
        WorkflowCase updated = service.find(second.getEntityKey());
        assertEquals(WkfCaseStatusType.INPROCESS.getCode(), updated.getStatus().getStatusValue().getCode());
        assertNull(updated.getAssignment());

        // The first case was already closed by the second auto-creation, so closing this one
        // brings the count back to the starting value.
        service.close(updated);
        assertEquals(open, service.getOpenCasesCount(key));
        assertNull(service.getWorkItem(person, military, false));
        assertNotNull(service.getWorkItem(person, military, true));
    }

    @Test
    public void assignsAndUnassignsCases() throws Exception {
        Person person = ((PersonService) EsrContext.bean("personService")).getPerson(key);
        // Uses the online application case type, which is kept apart from the military service
        // type of the other test.
        WkfCaseType voa = lookups.getWkfCaseTypeByCode(WkfCaseType.CODE_VETERANS_ONLINE_APPLICATION.getCode());
        service.autoCreateCase(person, lookups.getFunctionalGroupByCode(FunctionalGroup.EE.getCode()), voa, null, "voa");
        // assign works on a list of case identifiers, so the one id is wrapped in a singleton
        // list.
        List ids = Collections.singletonList(service.getWorkItem(person, voa, false).getIdentifier());
        ESRUserPrincipalImpl lead = new ESRUserPrincipalImpl("LEAD.USER");
        ESRUserPrincipalImpl clerk = new ESRUserPrincipalImpl("CLERK.USER");

        // The four-argument form, called with LEAD.USER and CLERK.USER and the DQ group.
        // Afterwards the case is ASSIGNED to CLERK.USER by LEAD.USER, belongs to DQ and counts as
        // one of the clerk's own cases.
        service.assign(ids, lead, clerk, lookups.getFunctionalGroupByCode(FunctionalGroup.DQ.getCode()));
        WorkflowCase assigned = service.getWorkItem(person, voa, false);
        assertEquals("CLERK.USER", assigned.getAssignment().getAssignedTo());
        assertEquals("LEAD.USER", assigned.getAssignment().getAssignedBy());
        assertEquals(WkfCaseStatusType.ASSIGNED.getCode(), assigned.getStatus().getStatusValue().getCode());
        assertEquals("DQ", assigned.getGroupType().getCode());
        assertEquals(1, service.getWorkItemsSummaryForUser(clerk).getMyCaseCount());

        // assigning to the same user again leaves the case as it is
        service.assign(ids, clerk, clerk);
        assertEquals("LEAD.USER", service.getWorkItem(person, voa, false).getAssignment().getAssignedBy());

        // A null assignee clears assignedTo and sends the status back to NEW, while the assignment
        // object itself remains.
        service.assign(ids, lead, null);
        WorkflowCase unassigned = service.getWorkItem(person, voa, false);
        assertNull(unassigned.getAssignment().getAssignedTo());
        assertEquals(WkfCaseStatusType.NEW.getCode(), unassigned.getStatus().getStatusValue().getCode());
        // Closing the case leaves person 102 with the same open cases as before the test.
        service.close(unassigned);
    }

    @Test
    public void summarisesAndSearchesWorkItems() throws Exception {
        // SEEDED.USER owns one case and it is overdue. The assigned-overdue count is checked only
        // as a lower bound.
        WorkItemsSummary summary = service.getWorkItemsSummaryForUser(new ESRUserPrincipalImpl("SEEDED.USER"));
        assertEquals(1, summary.getMyCaseCount());
        assertEquals(1, summary.getMyOverdueCaseCount());
        assertTrue(summary.getAssignedOverdueCaseCount() >= 1);

        WorkflowSearchCriteria criteria = new WorkflowSearchCriteria();
        criteria.setAssignedTo("SEEDED.USER");
        // The search also stores the total number of matches on the criteria object, which is read
        // back below.
        criteria.setOpenItems(true);
        List found = service.search(criteria);
        assertEquals(1, criteria.getTotalNumberOfEntries());
        WorkflowSearchResultBean row = (WorkflowSearchResultBean) found.get(0);
        // The single match is case 101, together with the short VPID of its person.
        assertEquals(new BigDecimal("101"), row.getWorkflowCaseID());
        assertEquals("1020000102V102102", row.getShortVPID());

        // a search by name asks the Person Service first, which knows no one here
        WorkflowSearchCriteria byName = new WorkflowSearchCriteria();
        byName.setGivenName("JOHN");
        byName.setFamilyName("PUBLIC");
        // Both the empty list and the zero total on the criteria are expected.
        assertTrue(service.search(byName).isEmpty());
        assertEquals(0, byName.getTotalNumberOfEntries());
    }
}
