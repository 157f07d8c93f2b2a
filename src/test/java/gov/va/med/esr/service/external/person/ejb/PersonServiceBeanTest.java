package gov.va.med.esr.service.external.person.ejb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import gov.va.med.esr.EsrContext;
import gov.va.med.esr.common.model.financials.IVMTransaction;
import gov.va.med.esr.service.external.ESRException;
import gov.va.med.esr.service.external.HandBookRequestInfo;
import gov.va.med.esr.service.external.person.AbstractEntityFinder;
import gov.va.med.esr.service.external.person.CategoryInfo;
import gov.va.med.esr.service.external.person.DeliveryPreferenceInfo;
import gov.va.med.esr.service.external.person.EDIPIEntityFinder;
import gov.va.med.esr.service.external.person.EESummary;
import gov.va.med.esr.service.external.person.EligibilitySummary;
import gov.va.med.esr.service.external.person.IVMLastPolledEntityFinder;
import gov.va.med.esr.service.external.person.IVMRecordStatusEntityFinder;
import gov.va.med.esr.service.external.person.LNSEntityFinder;
import gov.va.med.esr.service.external.person.PersonService;
import gov.va.med.esr.service.external.person.SSNEntityFinder;
import gov.va.med.esr.service.external.person.SimpleEligibilitySummary;
import gov.va.med.esr.service.external.person.VPIDEntityFinder;
import gov.va.med.esr.service.external.person.VPIDEntityKey;
import gov.va.med.esr.service.external.person.collections.CategoryCollection;
import gov.va.med.esr.service.impl.EmailStandIn;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.ejb.embeddable.EJBContainer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mail.SimpleMailMessage;

/**
 * The external person service, deployed in an embedded EJB container that creates the bean and
 * runs its interceptor, which fills its collaborators from the tests' context. Seeded person 201
 * (Jane Doe) is a verified veteran, person 101 has an enrollment history and a MEC period covering
 * January to June 2023.
 */
public class PersonServiceBeanTest {

    /**
     * VPID of Jane Doe, person 201, used by most of the tests.
     */
    private static final String JANE = "0000002010000201V201201000000";

    /**
     * A VPID that matches no seeded person, used for the not-found cases.
     */
    private static final String UNKNOWN = "0000009999999999V999999000000";

    /** Loads the tests' context first, for the interceptor to find. */
    private static final JdbcTemplate jdbc = new JdbcTemplate(EsrContext.bean("dataSource"));

    /**
     * Shared by all tests: created in deploy and closed in undeploy.
     */
    private static EJBContainer container;

    /**
     * The service bean as looked up in the container's naming context; every test calls through
     * it.
     */
    private static PersonService bean;

    @BeforeClass
    public static void deploy() throws Exception {
        // the container's own configuration, which it strips of its network listeners when named, less
        // its JMS broker and data grid: so the test opens no fixed port
        Path domain = Path.of("target", "domain.xml");
        // Reads the container's default configuration from the root of the classpath through
        // EJBContainer's class loader and decodes it as UTF-8.
        String xml = new String(EJBContainer.class.getResourceAsStream("/config/domain.xml").readAllBytes(), "UTF-8");
        // A single replacement inserts a disabled jms-service element in front of the data grid
        // element and adds enabled="false" to that element. If the tag is not found, nothing is
        // changed.
        Files.writeString(domain, xml.replace("<hazelcast-config-specific-configuration>",
                "<jms-service type=\"DISABLED\"/><hazelcast-config-specific-configuration enabled=\"false\">"));
        // The module is the directory target/classes, so the tests need compiled classes. The
        // configuration property points the container at the edited copy.
        container = EJBContainer.createEJBContainer(Map.of(EJBContainer.MODULES, new File("target/classes"),
                "org.glassfish.ejb.embedded.glassfish.configuration.file", domain.toString()));
        // The portable global name joins the module name, here classes from the directory name,
        // with the bean name.
        bean = (PersonService) container.getContext().lookup("java:global/classes/PersonServiceBean");
    }

    @AfterClass
    public static void undeploy() {
        container.close();
    }

    @Test
    public void summarisesAPersonForExternalCallers() throws Exception {
        // Jane's enrollment status is code 2, effective 1 May 2022.
        EligibilitySummary eligibility = bean.getEligibilitySummary(new VPIDEntityKey(JANE));
        assertEquals("2", eligibility.getEnrollmentStatus());
        assertEquals(Timestamp.valueOf("2022-05-01 00:00:00"), eligibility.getEnrollmentEffectiveDate());
        // The simple summary is keyed by SSN; for an unknown SSN it returns null rather than
        // throwing.
        SimpleEligibilitySummary simple = bean.getSimpleEligibilitySummary("201201201");
        assertEquals("JANE A DOE true", simple.getFirstName() + " " + simple.getMiddleName() + " "
                + simple.getLastName() + " " + simple.getVeteranIndicator());
        assertNull(bean.getSimpleEligibilitySummary("999999999"));

        VPIDEntityFinder finder = finder(new VPIDEntityFinder(), JANE);
        // The helper set the account to VOA; it is changed to HEC so the count below can check
        // that the request was logged under that account with Jane's VPID.
        finder.setAccountName("HEC");
        EESummary summary = bean.getEESummary(finder);
        assertEquals(JANE, summary.getVpid());
        // The four values are joined into one string so a single assertion shows them all:
        // enrollment 2, eligibility V, income year 2022 and means test C.
        assertEquals("2 V 2022 C", summary.getEnrollmentDeterminationInfo().getEnrollmentStatus() + " "
                + summary.getEnrollmentDeterminationInfo().getEligibilityStatus() + " " + summary.getIncomeYear()
                + " " + summary.getMeansTestStatus());
        assertEquals(Integer.valueOf(1), jdbc.queryForObject(
                "select count(*) from EE_SUMMARY_REQUEST where ACCOUNT_NAME = 'HEC' and VPID_VALUE = ?", Integer.class, JANE));

        assertEquals(Timestamp.valueOf("2022-05-01 00:00:00"),
                bean.getEDStatus(finder(new VPIDEntityFinder(), JANE)).getEnrollmentDeterminationInfo().getEffectiveDate());
        assertEquals("2", bean.getMSSummary(finder(new VPIDEntityFinder(), JANE)).getServicePeriod());
        // The handbook data comes back as name=value strings in a fixed order; the handbook itself
        // is expected to have four entries.
        List dataStrings = bean.getHBDataString(finder(new VPIDEntityFinder(), JANE), new HandBookRequestInfo());
        assertEquals("[ENROLLMENT_STATUS=VERIFIED, ELIGIBILITY_STATUS=VERIFIED, SERVICE_PERIOD=VIETNAM ERA, "
                + "MEANS_TEST_STATUS=MT COPAY REQUIRED]", dataStrings.toString());
        assertEquals(4, bean.getHandBook(finder(new VPIDEntityFinder(), JANE), new HandBookRequestInfo()).size());
    }

    @Test
    public void findsThePersonByVpidSsnOrEdipiThroughMvi() throws Exception {
        // Both the SSN finder and the EDIPI finder resolve to Jane's VPID; the EDIPI finder data
        // is the identifier followed by caret-separated parts.
        assertEquals(JANE, bean.getEESummary(finder(new SSNEntityFinder(), "201201201")).getVpid());
        assertEquals(JANE, bean.getEESummary(finder(new EDIPIEntityFinder(), "2012012010^NI^200DOD^USDOD")).getVpid());
        // Each failure is matched on a fragment of the ESRException message: no MVI record, an
        // LNSEntityFinder that is refused, and an unknown VPID or SSN.
        assertFails(finder(new EDIPIEntityFinder(), "9999999999^NI^200DOD^USDOD"), "No Record Found from MVI");
        assertFails(finder(new LNSEntityFinder(), "DOE"), "not yet implemented");
        assertFails(finder(new VPIDEntityFinder(), UNKNOWN), "No person was found");
        assertFails(finder(new SSNEntityFinder(), "999999999"), "No person was found");
        try {
            // For an unknown VPID, getEligibilitySummary throws ESRException instead of returning
            // null as the simple summary does.
            bean.getEligibilitySummary(new VPIDEntityKey(UNKNOWN));
            fail();
        } catch (ESRException expected) {
        }
    }

    @Test
    public void readsTheSummaryAsOfTheDatesOfService() throws Exception {
        // Person 101 has the enrollment history and the MEC period that this test reads.
        VPIDEntityFinder finder = finder(new VPIDEntityFinder(), "0000001010000101V101101000000");
        // Pairs of category name and date: ALL as of 1 June 2021, and a MEC window from 1 February
        // to 31 May 2023 that lies inside the January to June period. The expected results are
        // enrollment status 9, no insurance companies and coverage TRUE.
        finder.setCategories(categories("ALL", "2021-06-01", "ACA_MEC_START", "2023-02-01", "ACA_MEC_END", "2023-05-31"));
        EESummary summary = bean.getEESummaryHistory(finder);
        assertEquals("9", summary.getEnrollmentDeterminationInfo().getEnrollmentStatus());
        assertTrue(summary.getInsuranceCompanies().isEmpty());
        assertEquals(Boolean.TRUE, summary.getMecCoverage());

        // A window from 1 May to 31 July 2023 runs past the end of June, so coverage is FALSE.
        finder.setCategories(categories("ACA_MEC_START", "2023-05-01", "ACA_MEC_END", "2023-07-31"));
        assertEquals(Boolean.FALSE, bean.getEESummaryHistory(finder).getMecCoverage());
        // An end date before the start date, and a start date in the future, are each rejected
        // with their own message.
        finder.setCategories(categories("ACA_MEC_START", "2023-05-01", "ACA_MEC_END", "2023-04-30"));
        assertHistoryFails(finder, "End Date Before Start Date");
        finder.setCategories(categories("ACA_MEC_START", "2999-05-01"));
        assertHistoryFails(finder, "Cannot Be In The Future");
    }

    @Test
    public void readsAndChangesTheDeliveryPreferenceOfThoseWithAQueuedHandbook() throws Exception {
        // Jane starts with MAIL, and her preference is editable.
        DeliveryPreferenceInfo mail = bean.getDeliveryPreference(finder(new VPIDEntityFinder(), JANE)).getDeliveryPreferenceInfo();
        assertEquals("MAIL true", mail.getDeliveryPreference() + " " + mail.getEditableFlag());
        assertEquals("ONLINE", change(JANE, "jane@example.org").getDeliveryPreference());
        List sent = ((EmailStandIn) EsrContext.bean("emailStandIn")).getSentMessages();
        SimpleMailMessage bulletin = (SimpleMailMessage) sent.get(sent.size() - 1);
        assertEquals("jane@example.org Bulletin DELIVERY_PREFERENCE_CHANGE_MAIL_TO_ONLINE", bulletin.getTo()[0] + " " + bulletin.getSubject());

        // Person 203 changes to ONLINE without giving an e-mail address.
        assertEquals("ONLINE", change("0000002030000203V203203000000", null).getDeliveryPreference());
        // For person 204 the update returns null, and afterwards the preference is unset and not
        // editable.
        VPIDEntityFinder notQueued = finder(new VPIDEntityFinder(), "0000002040000204V204204000000");
        notQueued.setDeliveryPreferenceInfo(new DeliveryPreferenceInfo());
        assertNull(bean.updateDeliveryPreference(notQueued));
        DeliveryPreferenceInfo none = bean.getDeliveryPreference(notQueued).getDeliveryPreferenceInfo();
        assertEquals("null false", none.getDeliveryPreference() + " " + none.getEditableFlag());
    }

    /**
     * Asks for the lowercase value online with an optional address, saves it, and reads the stored
     * preference back through the same finder.
     */
    private DeliveryPreferenceInfo change(String vpid, String emailAddress) throws ESRException {
        VPIDEntityFinder finder = finder(new VPIDEntityFinder(), vpid);
        finder.setDeliveryPreferenceInfo(new DeliveryPreferenceInfo());
        finder.getDeliveryPreferenceInfo().setDeliveryPreference("online");
        finder.getDeliveryPreferenceInfo().setEmailAddress(emailAddress);
        bean.updateDeliveryPreference(finder);
        return bean.getDeliveryPreference(finder).getDeliveryPreferenceInfo();
    }

    @Test
    public void sendsIncomeTestsToIvmAndRecordsWhatItReports() throws Exception {
        // Transactions polled since 1 January 2023 are scanned, and the last one with Jane's VPID
        // is kept. If none matches, sent stays null and the next assertion throws a
        // NullPointerException.
        IVMLastPolledEntityFinder poll = new IVMLastPolledEntityFinder();
        poll.setLastPolledDateTimeStamp(Timestamp.valueOf("2023-01-01 00:00:00"));
        IVMTransaction sent = null;
        for (Object candidate : bean.retrieveIVMCandidates(poll).getTransactions()) {
            sent = JANE.equals(((IVMTransaction) candidate).getVpidValue()) ? (IVMTransaction) candidate : sent;
        }
        assertEquals("2022 SENT", sent.getIncomeYear() + " " + sent.getStatus());
        // With error text the transaction becomes ERROR and keeps the text; with null text it
        // becomes ACCEPTED.
        IVMTransaction rejected = status(sent, "no match");
        assertEquals("ERROR no match", rejected.getStatus() + " " + rejected.getErrorText());
        assertEquals(IVMTransaction.STATUS_ACCEPTED, status(sent, null).getStatus());

        VPIDEntityFinder finder = finder(new VPIDEntityFinder(), JANE);
        finder.setIncomeYear(2022);
        // Without the send flag the 2022 income test gives no transaction. With the send and
        // letter flags set it gives one PROCESSED transaction, which then appears among the letter
        // candidates.
        assertTrue(bean.processIVMIncomeTest(finder).getTransactions().isEmpty());
        finder.setSendIVMInfo(Boolean.TRUE);
        finder.setIVMLetterInfo(Boolean.TRUE);
        IVMTransaction processed = (IVMTransaction) bean.processIVMIncomeTest(finder).getTransactions().get(0);
        assertEquals(IVMTransaction.STATUS_PROCESSED, processed.getStatus());
        assertTrue(ids(bean.retrieveIVMLetterCandidates().getTransactions()).contains(processed.getIdentifier()));

        // A year with no income test and an unknown transaction id both fail with messages that
        // name the value.
        finder.setIncomeYear(1990);
        try {
            bean.processIVMIncomeTest(finder);
            fail();
        } catch (ESRException expected) {
            assertTrue(expected.getMessage().contains("no income test of 1990"));
        }
        IVMRecordStatusEntityFinder unknown = new IVMRecordStatusEntityFinder();
        unknown.setTransactionId("999999");
        try {
            bean.updateIVMStatus(unknown);
            fail();
        } catch (ESRException expected) {
            assertTrue(expected.getMessage().contains("No IVM transaction 999999"));
        }
    }

    /**
     * Sends a status update for the given transaction id and returns the first transaction of the
     * response.
     */
    private IVMTransaction status(IVMTransaction transaction, String errorText) throws ESRException {
        IVMRecordStatusEntityFinder finder = new IVMRecordStatusEntityFinder();
        finder.setTransactionId(transaction.getIdentifier().toString());
        finder.setErrorText(errorText);
        return (IVMTransaction) bean.updateIVMStatus(finder).getTransactions().get(0);
    }

    /**
     * Collects the identifiers so the contains check compares by id rather than by object.
     */
    private static List ids(List transactions) {
        List ids = new ArrayList();
        for (Object transaction : transactions) {
            ids.add(((IVMTransaction) transaction).getIdentifier());
        }
        return ids;
    }

    /**
     * Passes only if getEESummary throws an ESRException whose message holds the fragment; the
     * message is used as the assertion text, so a mismatch shows it.
     */
    private void assertFails(AbstractEntityFinder finder, String message) {
        try {
            bean.getEESummary(finder);
            fail();
        } catch (ESRException expected) {
            assertTrue(expected.getMessage(), expected.getMessage().contains(message));
        }
    }

    /**
     * Does the same as assertFails for getEESummaryHistory.
     */
    private void assertHistoryFails(AbstractEntityFinder finder, String message) {
        try {
            bean.getEESummaryHistory(finder);
            fail();
        } catch (ESRException expected) {
            assertTrue(expected.getMessage(), expected.getMessage().contains(message));
        }
    }

    /**
     * Sets the lookup data and the default account VOA and request EE, then returns the same
     * finder typed as passed in, so callers keep the specific finder type.
     */
    private static <T extends AbstractEntityFinder> T finder(T finder, String data) {
        finder.setFinderData(data);
        finder.setAccountName("VOA");
        finder.setRequestName("EE");
        return finder;
    }

    /**
     * Reads the arguments as name and date pairs: the four strings "ACA_MEC_START", "2023-05-01",
     * "ACA_MEC_END", "2023-07-31" give two categories. An odd trailing name is dropped by the
     * integer division.
     */
    private static CategoryCollection categories(String... namesAndDays) {
        CategoryInfo[] categories = new CategoryInfo[namesAndDays.length / 2];
        for (int i = 0; i < categories.length; i++) {
            categories[i] = new CategoryInfo();
            categories[i].setCategoryName(namesAndDays[2 * i]);
            // The day is parsed as a timestamp at local midnight and turned into a plain Date.
            categories[i].setDateOfService(new Date(Timestamp.valueOf(namesAndDays[2 * i + 1] + " 00:00:00").getTime()));
        }
        CategoryCollection collection = new CategoryCollection();
        collection.setCategory(categories);
        return collection;
    }
}
