/*
 * Tests the preferred facility service in two ways. For seeded persons, it feeds PCMM import
 * records built by pcmm() and then reads back preferred facilities, provider assignments, handbook
 * queue rows and events sent through the messaging bean. It also checks that an unknown
 * patient-station pair is rejected. For persons built in memory with add(), it checks the
 * selection rules: which facilities are active, most recent or displayed, which source they came
 * from, and which sites they give. In the first test the second record only works after the first,
 * because it ends the assignment the first one made.
 */
package gov.va.med.esr.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import gov.va.med.esr.EsrContext;
import gov.va.med.esr.common.batchprocess.PCMMImportData;
import gov.va.med.esr.common.model.CommonEntityKeyFactory;
import gov.va.med.esr.common.model.cases.WorkflowCase;
import gov.va.med.esr.common.model.lookup.SourceDesignation;
import gov.va.med.esr.common.model.lookup.VAFacility;
import gov.va.med.esr.common.model.person.HealthCareProvider;
import gov.va.med.esr.common.model.person.PatientProviderAssignmentLite;
import gov.va.med.esr.common.model.person.Person;
import gov.va.med.esr.common.model.person.PreferredFacility;
import gov.va.med.esr.common.model.person.PreferredFacilityLite;
import gov.va.med.esr.common.model.person.PreferredFacilityPerson;
import gov.va.med.esr.common.persistent.person.HealthCareProviderDAO;
import gov.va.med.esr.service.trigger.PersonTriggerEvent;
import gov.va.med.esr.service.trigger.VistaMessagingStandIn;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Preferred facilities of seeded persons 103 (VistA facility 501, known at station 500 by DFN
 * 7103) and 104 (only facility 502, from his primary care assignment there), and of persons made
 * in memory.
 */
public class PreferredFacilityServiceTest {

    private final PreferredFacilityService service = EsrContext.bean("preferredFacilityService");

    private final LookupService lookups = EsrContext.bean("lookupService");

    @Test
    public void pcmmAssignmentReplacesTheVistaFacilityAndItsEndIsRecorded() throws Exception {
        List sentToVista = ((VistaMessagingStandIn) EsrContext.bean("vistaMessagingStandIn")).getSentEvents();
        // The size before the call is the baseline, so only events sent by this record are
        // counted.
        int sent = sentToVista.size();
        // A type A record for DFN 7103 at station 500, assigning practitioner 9103_500GA at
        // facility 500GA, with a start date and no end.
        service.processPCMMData(pcmm("A", "7103", "500", "9103_500GA", "500GA", Timestamp.valueOf("2024-01-01 00:00:00"), null));
        // the new site gets a handbook, and VistA a Z11 for the change of parent site from 501 to 500
        assertEquals(1, handbooksQueued("103"));
        // Exactly one event is sent, and it is a person trigger event.
        assertEquals(sent + 1, sentToVista.size());
        assertTrue(sentToVista.get(sent) instanceof PersonTriggerEvent);
        PreferredFacilityPerson person = service.findPreferredFacilityPerson("7103", "500");
        assertEquals("500GA", person.getMostRecentPreferredFacility().getCode());
        // The person keeps the facility from the seed next to the new one, two in all.
        assertEquals(2, person.getPreferredFacilities().size());
        // The first active facility returned is the new PCP-active one at 500GA. The sites reduce
        // to that one facility.
        PreferredFacilityLite pcp = (PreferredFacilityLite) service.getActivePreferredFacilitiesLite(person.getPreferredFacilities()).iterator().next();
        assertEquals("500GA", pcp.getFacility().getCode());
        assertEquals(SourceDesignation.CODE_PCP_ACTIVE.getCode(), pcp.getSourceDesignation().getCode());
        assertEquals(Collections.singleton(pcp.getFacility()), service.getPreferredFacilityLiteSites(person));
        assertEquals(1, person.getProviderAssignments().size());
        // The practitioner named in the record is saved as a health care provider that can be
        // found by that id.
        assertNotNull(((HealthCareProviderDAO) EsrContext.bean("healthCareProviderDAO")).findByPractitionerID("9103_500GA"));

        // a record ending that assignment updates it and its facility, now inactive
        service.processPCMMData(pcmm("A", "7103", "500", "9103_500GA", "500GA",
                Timestamp.valueOf("2024-01-01 00:00:00"), Timestamp.valueOf("2024-06-30 00:00:00")));
        person = service.findPreferredFacilityPerson("7103", "500");
        // Both counts are unchanged, so the record updated the existing assignment and facility
        // instead of adding new ones.
        assertEquals(1, person.getProviderAssignments().size());
        assertEquals(2, person.getPreferredFacilities().size());
        assertFalse(service.hasActivePreferredFacility(person.getPreferredFacilities()));
        // the VistA facility ended later, on the first record
        assertEquals("501", person.getMostRecentPreferredFacility().getCode());
        assertEquals("501", ((VAFacility) service.getPreferredFacilityLiteSites(person).iterator().next()).getCode());
    }

    @Test
    public void deletingThePersonsLastFacilityOpensAWorkflowCase() throws Exception {
        // A D record for the only assignment of person 104, with no dates.
        service.processPCMMData(pcmm("D", "7104", "502", "9104_502", "502", null, null));
        Person person = ((PersonService) EsrContext.bean("personService")).getPerson(CommonEntityKeyFactory.createPersonIdEntityKey("104"));
        // The facility stays in place, and a workflow case is opened instead of removing it.
        assertEquals(1, person.getPreferredFacilities().size());
        WorkflowCase exception = ((WorkflowService) EsrContext.bean("workflowService")).getMostRecentWorkflowItem(person);
        assertTrue(exception.getErrorMessage().startsWith("PF assignment error"));
        assertEquals("DQ", exception.getGroupType().getCode());
        assertEquals("AE", exception.getCaseType().getCode());
    }

    @Test(expected = gov.va.med.fw.service.ServiceException.class)
    public void personUnknownAtTheStationIsRejected() throws Exception {
        // DFN 7103 is registered at station 500 only, so asking at station 501 finds no person and
        // throws.
        service.findPreferredFacilityPerson("7103", "501");
    }

    @Test
    public void mostRecentActiveAndDisplayedFacilitiesAndTheirSites() throws Exception {
        Person person = new Person();
        // Four open-ended facilities from different sources, assigned in rising order from the
        // CODE_VISTA one to the CODE_ESR one, plus one PCP-inactive facility that has already
        // ended.
        PreferredFacility vista = add(person, "501", SourceDesignation.CODE_VISTA, "2018-01-01", null);
        PreferredFacility pcp = add(person, "500", SourceDesignation.CODE_PCP_ACTIVE, "2019-01-01", null);
        PreferredFacility division = add(person, "500GA", SourceDesignation.CODE_PCP_ACTIVE, "2020-01-01", null);
        PreferredFacility esr = add(person, "502", SourceDesignation.CODE_ESR, "2021-01-01", null);
        add(person, "HEC", SourceDesignation.CODE_PCP_INACTIVE, "2017-01-01", "2017-12-31");

        // The four with no unassignment date count as active, and the ended one does not.
        assertEquals(4, service.getActivePreferredFacilities(person.getPreferredFacilities()).size());
        // Among the active ones, the CODE_ESR facility has the latest assignment and is the most
        // recent.
        assertSame(esr, service.getMostRecentPreferredFacility(person));
        // Only the two PCP-active facilities are displayed, even though others are active.
        assertEquals(new HashSet(Arrays.asList(pcp, division)), new HashSet(service.getDisplayPreferredFacilities(person)));
        assertSame(vista, service.getPreferredFacilityFromVista(person));
        assertSame(esr, service.getPreferredFacilityFromES(person));
        assertTrue(service.hasPCPActiveOrESRPF(person));
        // The sites cover the CODE_ESR and PCP-active facilities. They leave out the CODE_VISTA
        // 501 and the ended HEC.
        assertEquals(codes("502", "500GA", "500"), codes(service.getPreferredFacilitySites(person)));
        // getPFSites gives four entries for the same person, one more than the site set above.
        assertEquals(4, service.getPFSites(person).size());
        // Given the identifier of 500, the service returns 500GA as its child facility.
        assertEquals(Collections.singletonList(division.getFacility()),
                service.getChildVAFacility(Collections.singletonList(pcp.getFacility().getIdentifier())));

        // with none active, the one ended last is the most recent and the only one displayed
        Person ended = new Person();
        add(ended, "501", SourceDesignation.CODE_VISTA, "2018-01-01", "2019-01-01");
        PreferredFacility last = add(ended, "502", SourceDesignation.CODE_PCP_INACTIVE, "2017-01-01", "2020-01-01");
        // This call stores the computed most recent facility on the person, which the next line
        // reads.
        service.setCalculatedMostRecentPreferredFacility(ended);
        // With neither active, the later end date decides, so 502 wins even though 501 was
        // assigned after it.
        assertEquals("502", ended.getMostRecentPreferredFacility().getCode());
        assertEquals(Collections.singletonList(last), service.getDisplayPreferredFacilities(ended));
        assertEquals(codes("502"), codes(service.getPreferredFacilitySites(ended)));
        // Neither an active PCP facility nor a CODE_ESR facility is left.
        assertFalse(service.hasPCPActiveOrESRPF(ended));

        // a facility added by ES starts now, open-ended, and becomes the most recent
        service.addPreferredFacility(vista, ended, SourceDesignation.CODE_ESR.getCode());
        service.setCalculatedMostRecentPreferredFacility(ended);
        // The new open-ended facility now ranks above both ended ones.
        assertEquals("501", ended.getMostRecentPreferredFacility().getCode());
        PreferredFacility added = service.getPreferredFacilityFromES(ended);
        assertNull(added.getUnassignmentDate());
        // Once one facility is active, the ended ones drop out of the display list.
        assertEquals(Collections.singletonList(added), service.getDisplayPreferredFacilities(ended));
    }

    /**
     * Counts the person's handbook queue rows with plain JDBC on the context's data source.
     */
    private static int handbooksQueued(String personId) throws Exception {
        return new JdbcTemplate(EsrContext.bean("dataSource"))
                .queryForObject("select count(*) from HANDBOOK_MAIL_QUEUE where PERSON_ID = ?", Integer.class, personId);
    }

    /**
     * Builds a PCMM import record. The patient key joins the DFN and station with an underscore,
     * for example 7103_500. The same facility is set on both the record and its assignment.
     */
    private PCMMImportData pcmm(String type, String dfn, String station, String practitioner, String facility,
            Date start, Date end) throws Exception {
        VAFacility site = lookups.getVaFacilityByCode(facility);
        HealthCareProvider provider = new HealthCareProvider();
        provider.setPractitionerId(practitioner);
        PatientProviderAssignmentLite assignment = new PatientProviderAssignmentLite();
        assignment.setFacility(site);
        assignment.setPatientId(dfn + "_" + station);
        PCMMImportData data = new PCMMImportData();
        data.setTransactionType(type);
        data.setPatientIEN(dfn);
        data.setPatientSta3n(station);
        data.setPatientIENSta3n(dfn + "_" + station);
        data.setPractitionerIENSta3n(practitioner);
        data.setProvider(provider);
        data.setProviderAssignment(assignment);
        data.setFacility(site);
        data.setAssignmentStartDate(start);
        data.setAssignmentEndDate(end);
        return data;
    }

    /**
     * Adds a facility to an in-memory person with midnight timestamps. A null end date leaves the
     * facility open-ended, and so active.
     */
    private PreferredFacility add(Person person, String facility, SourceDesignation.Code source, String assigned,
            String unassigned) throws Exception {
        PreferredFacility pf = new PreferredFacility();
        pf.setFacility(lookups.getVaFacilityByCode(facility));
        pf.setSourceDesignation(lookups.getSourceDesignationByCode(source.getCode()));
        pf.setAssignmentDate(Timestamp.valueOf(assigned + " 00:00:00"));
        pf.setUnassignmentDate(unassigned == null ? null : Timestamp.valueOf(unassigned + " 00:00:00"));
        person.addPreferredFacility(pf);
        return pf;
    }

    /**
     * Builds the expected set of codes, for comparison with the set that the overload below makes
     * from facilities.
     */
    private static Set codes(String... codes) {
        return new HashSet(Arrays.asList(codes));
    }

    /**
     * Maps a set of facilities to their codes, so the comparison ignores order and object
     * identity.
     */
    private static Set codes(Set facilities) {
        Set codes = new HashSet();
        for (Iterator i = facilities.iterator(); i.hasNext();) {
            codes.add(((VAFacility) i.next()).getCode());
        }
        return codes;
    }
}
