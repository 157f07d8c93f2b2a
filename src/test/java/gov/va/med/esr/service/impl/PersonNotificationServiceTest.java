/*
 * Drives the external person bean's link, Move notification and primary view update against the
 * seeded database, then checks what each left behind. It reads the results back through the person
 * service, the traits DAO, a SITE_IDENTITY query and the events recorded by the
 * vistaMessagingStandIn bean. A second test calls the notification service directly and expects a
 * ServiceException whose message contains a given phrase for each call it cannot carry out. Every
 * collaborator except the external bean is a Spring bean taken from EsrContext, so both tests
 * share one context and one data source.
 */
package gov.va.med.esr.service.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import gov.va.med.esr.EsrContext;
import gov.va.med.esr.common.model.CommonEntityKeyFactory;
import gov.va.med.esr.common.model.person.Person;
import gov.va.med.esr.common.persistent.person.PersonTraitsDAO;
import gov.va.med.esr.service.PersonService;
import gov.va.med.esr.service.external.person.EntityKeyFactory;
import gov.va.med.esr.service.external.person.VPIDEntityFinder;
import gov.va.med.esr.service.external.person.ejb.PersonServiceBean;
import gov.va.med.esr.service.trigger.CommonTrigger;
import gov.va.med.esr.service.trigger.PersonTrigger;
import gov.va.med.esr.service.trigger.PersonTriggerIdentity;
import gov.va.med.esr.service.trigger.VistaMessagingStandIn;
import gov.va.med.fw.service.ServiceException;
import gov.va.med.fw.service.trigger.TriggerEvent;

import java.util.Iterator;

import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The Person Service's link, move and primary view notifications, sent through the external person
 * service (which needs none of its container-filled collaborators for them) and carried out through
 * the person service. Seeded person 202's VPID is to be retired; DFN 7203 at station 500 is person 203's.
 */
public class PersonNotificationServiceTest {

    /**
     * The VPID of seeded person 201, Jane A Doe, whom the report delegate test finds by SSN
     * 201201201.
     */
    private static final String JANE = "0000002010000201V201201000000";

    /**
     * Built with new rather than taken from the context; only link, getPersonNotificationStatus
     * and primaryviewUpdate are called on it.
     */
    private final PersonServiceBean bean = new PersonServiceBean();

    /**
     * Called directly by the refusal test, without going through the external bean.
     */
    private final PersonNotificationServiceImpl service = EsrContext.bean("personNotificationService");

    private final PersonService personService = EsrContext.bean("personService");

    /**
     * Reads SITE_IDENTITY.PERSON_ID by DFN, which shows which person a station identity belongs to
     * after a move or link.
     */
    private final JdbcTemplate jdbc = new JdbcTemplate(EsrContext.bean("dataSource"));

    @Test
    public void linkMoveAndPrimaryViewUpdateReachThePersons() throws Exception {
        // The surviving VPID (299) belongs to no seeded person; linking it with person 202's
        // deprecated VPID should put person 202 under the new VPID.
        String surviving = "0000002990000299V299299000000";
        bean.link(EntityKeyFactory.createVPIDEntityKey(surviving),
                EntityKeyFactory.createDeprecatedVPIDEntityKey("0000002020000202V202202000000"));
        // Person id 202 under the surviving VPID shows that the existing person was moved onto it,
        // not that a new person was created.
        assertEquals("202", personService.getPersonIdByVPID(vpid(surviving)).getKeyValueAsString());
        assertNotNull(((PersonTraitsDAO) EsrContext.bean("personTraitsDAO")).getPersonTraitsByVPID(surviving));
        // The deprecated VPID must no longer resolve to anyone.
        assertNull(personService.getPersonIdByVPID(vpid("0000002020000202V202202000000")));

        VPIDEntityFinder move = new VPIDEntityFinder();
        move.setNotificationType("Move");
        move.setDfn("7203");
        move.setStationName("500");
        move.setFromVpid("0000002030000203V203203000000");
        move.setToVpid("0000002040000204V204204000000");
        // The finder carries a Move of DFN 7203 at station 500 from person 203's VPID to person
        // 204's, so afterwards the SITE_IDENTITY row for that DFN must point at 204.
        bean.getPersonNotificationStatus(move);
        assertEquals(Integer.valueOf(204), jdbc.queryForObject("select PERSON_ID from SITE_IDENTITY where DFN = '7203'", Integer.class));

        bean.primaryviewUpdate(EntityKeyFactory.createVPIDEntityKey(JANE));
        Person jane = personService.getPersonWithoutIdentityTraits(vpid(JANE));
        // The expected trigger is a VistA messaging notify of identity traits, keyed on Jane's
        // person entity key.
        PersonTriggerIdentity expected = new PersonTriggerIdentity(CommonTrigger.DestinationType.MESSAGING,
                CommonTrigger.TargetType.VISTA, CommonTrigger.DispatchType.NOTIFY, PersonTrigger.DataType.IDENTITY_TRAITS);
        expected.setPersonId(jane.getPersonEntityKey());
        // The flag is OR-ed over every recorded event, so one matching event is enough. The cast
        // expects every recorded event to carry a PersonTriggerIdentity.
        boolean sent = false;
        for (Iterator i = ((VistaMessagingStandIn) EsrContext.bean("vistaMessagingStandIn")).getSentEvents().iterator(); i.hasNext();) {
            sent |= expected.matchTriggerCriteria((PersonTriggerIdentity) ((TriggerEvent) i.next()).getTriggerIdentity());
        }
        assertTrue(sent);
    }

    @Test
    public void refusesWhatItCannotCarryOut() throws Exception {
        // Both VPIDs name seeded persons, and the service answers that they must be merged rather
        // than linked.
        assertRefused(() -> service.link(vpid(JANE), vpid("0000002040000204V204204000000")), "must be merged");
        // DFN 7201 at station 500 is person 201's, as the last assertion shows, so a move that
        // names person 204 as its source is refused.
        assertRefused(() -> service.move("7201", "500", vpid("0000002040000204V204204000000"), vpid(JANE)), "no record of VPID");
        // An unknown source VPID is refused before anything else is checked.
        assertRefused(() -> service.move("7201", "500", vpid("0000009999999999V999999000000"), vpid(JANE)), "No person has VPID");
        assertRefused(() -> service.primaryviewUpdate(vpid("0000009999999999V999999000000")), "No person has VPID");
        // Linking two VPIDs that no person has throws nothing, and the query below shows that DFN
        // 7201 stays with person 201.
        service.link(vpid("0000009999999999V999999000001"), vpid("0000009999999999V999999000000"));
        assertEquals(Integer.valueOf(201), jdbc.queryForObject("select PERSON_ID from SITE_IDENTITY where DFN = '7201'", Integer.class));
    }

    /**
     * Lets the lambdas above throw the checked ServiceException, which Runnable cannot.
     */
    private interface Notification {
        void run() throws ServiceException;
    }

    /**
     * The AssertionError from fail() is not a ServiceException, so it escapes the catch and fails
     * the test when no refusal comes. The actual message is passed to assertTrue so that a
     * mismatch shows it.
     */
    private static void assertRefused(Notification notification, String message) {
        try {
            notification.run();
            fail();
        } catch (ServiceException expected) {
            assertTrue(expected.getMessage(), expected.getMessage().contains(message));
        }
    }

    /**
     * Builds the common-model key taken by the person and notification services; calls on the
     * external bean get keys from EntityKeyFactory instead.
     */
    private static gov.va.med.esr.common.model.person.id.VPIDEntityKey vpid(String vpid) {
        return CommonEntityKeyFactory.createVPIDEntityKey(vpid);
    }
}
