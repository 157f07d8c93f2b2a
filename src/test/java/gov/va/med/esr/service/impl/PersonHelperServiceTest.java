package gov.va.med.esr.service.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import gov.va.med.esr.EsrContext;
import gov.va.med.esr.common.model.CommonEntityKeyFactory;
import gov.va.med.esr.common.model.ee.MilitaryService;
import gov.va.med.esr.common.model.ee.MilitaryServiceSiteRecord;
import gov.va.med.esr.common.model.financials.IncomeTest;
import gov.va.med.esr.common.model.lookup.EnrollmentCategory;
import gov.va.med.esr.common.model.lookup.ServicePeriod;
import gov.va.med.esr.common.model.lookup.VAFacility;
import gov.va.med.esr.common.model.person.Person;
import gov.va.med.esr.service.LookupService;
import gov.va.med.esr.service.PersonHelperService;
import gov.va.med.esr.service.PersonService;

import java.util.Calendar;
import java.util.Date;

import org.junit.Test;

/**
 * The person helper on seeded person 201 (Jane Doe: verified, eligibility verified, aid and
 * attendance and a VA pension, a confirmed purple heart, Vietnam era service at HEC and Korean at
 * Albany, a 2022 income test), and the rules it answers by on persons made here.
 */
public class PersonHelperServiceTest {

    private static final String JANE = "0000002010000201V201201000000";

    private final PersonHelperService helper = EsrContext.bean("personHelperService");

    private final PersonService personService = EsrContext.bean("personService");

    private final LookupService lookups = EsrContext.bean("lookupService");

    @Test
    public void answersForASeededPerson() throws Exception {
        Person jane = jane();
        assertEquals("2", helper.getEnrollmentStatus(jane).getCode());
        assertEquals("V", helper.getEligibilityStatus(jane).getCode());
        assertNotNull(helper.getAABenefit(jane));
        assertNotNull(helper.getVAPensionBenefit(jane));
        assertNull(helper.getHouseboundBenefit(jane));
        assertEquals("201201201", helper.getSSN("1", jane).getSsnText());
        assertNull(helper.getSSN("2", jane));
        assertEquals("C", helper.getLatestIncomeTest(jane).getStatus().getCode());
        assertEquals("2", helper.getPurpleHeartStatus(jane).getCode());
        assertEquals("2", helper.getCurrentServicePeriod(jane.getMilitaryService()).getCode());
        assertEquals("JANE DOE 2012012010", helper.getPersonTraitsByVPID(JANE).getGivenName() + " "
                + helper.getPersonTraitsByVPID(JANE).getFamilyName() + " " + helper.getPersonTraitsByVPID(JANE).getEdipi());
        assertEquals("201201201 19600202", helper.getPersonIDsByVPID(JANE).getSsn() + " "
                + helper.getPersonIDsByVPID(JANE).getBirthDate());

        EnrollmentCategory category = new EnrollmentCategory();
        jane.getEnrollmentDetermination().getEnrollmentStatus().setEnrollmentCategory(category);
        assertSame(category, helper.getEnrollmentCategory(jane));
    }

    @Test
    public void addsAndRemovesBenefits() throws Exception {
        Person jane = jane();
        helper.addHouseboundBenefit(jane);
        assertSame(helper.getAABenefit(jane), helper.addAABenefit(jane));
        personService.save(jane);
        jane = jane();
        assertEquals(3, jane.getMonetaryBenefitAward().getMonetaryBenefits().size());
        helper.removeHouseboundBenefit(jane);
        personService.save(jane);
        jane = jane();
        assertNull(helper.getHouseboundBenefit(jane));
        assertEquals(2, jane.getMonetaryBenefitAward().getMonetaryBenefits().size());

        Person person = new Person();
        helper.removeAABenefit(person);
        assertEquals("3", helper.addVAPension(person).getType().getCode());
        assertSame(helper.getVAPensionBenefit(person), person.getMonetaryBenefitAward().getMonetaryBenefits().iterator().next());
    }

    @Test
    public void currentServicePeriodPrefersHecThenOneSharedPeriodThenTheEarliestWar() throws Exception {
        assertNull(helper.getCurrentServicePeriod(null));
        assertEquals("3", helper.getCurrentServicePeriod(service("500", "3")).getCode());
        assertEquals("6", helper.getCurrentServicePeriod(service("500", "6", "501", "6")).getCode());
        assertEquals("1", helper.getCurrentServicePeriod(service("500", "9", "501", "1", "502", "3")).getCode());
        assertEquals("4", helper.getCurrentServicePeriod(service("500", "3", "HEC", "4")).getCode());
    }

    @Test
    public void currentIncomeTestSkipsFutureTestsAndStopsAtTheFirstThatIsNotCurrent() throws Exception {
        Person person = new Person();
        assertNull(helper.getLatestIncomeTest(person));
        IncomeTest future = incomeTest(person, 2025, 2, null);
        IncomeTest current = incomeTest(person, 2024, -2, monthsFromNow(-2));
        assertSame(future, helper.getLatestIncomeTest(person));
        assertSame(current, helper.getCurrentIncomeTest(person));
        assertSame(current, helper.getCurrentIncomeTestForEE(person));

        incomeTest(person, 2024, -30, null);
        incomeTest(person, 2023, -2, monthsFromNow(-2));
        assertNull(helper.getCurrentIncomeTest(person));
    }

    private Person jane() throws Exception {
        return personService.getPersonWithoutIdentityTraits(CommonEntityKeyFactory.createVPIDEntityKey(JANE));
    }

    private MilitaryService service(String... sitesAndPeriods) throws Exception {
        MilitaryService service = new MilitaryService();
        for (int i = 0; i < sitesAndPeriods.length; i += 2) {
            MilitaryServiceSiteRecord record = new MilitaryServiceSiteRecord();
            VAFacility site = new VAFacility();
            site.setCode(sitesAndPeriods[i]);
            record.setSite(site);
            record.setServicePeriod((ServicePeriod) lookups.getByCode(ServicePeriod.class, sitesAndPeriods[i + 1]));
            service.addMilitaryServiceSiteRecord(record);
        }
        return service;
    }

    @SuppressWarnings("unchecked")
    private static IncomeTest incomeTest(Person person, int year, int effectiveMonthsFromNow, Date completed) {
        IncomeTest incomeTest = new IncomeTest();
        incomeTest.setEffectiveDate(monthsFromNow(effectiveMonthsFromNow));
        incomeTest.setCompletedDate(completed);
        person.getIncomeTests().put(Integer.valueOf(year), incomeTest);
        return incomeTest;
    }

    private static Date monthsFromNow(int months) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, months);
        return calendar.getTime();
    }
}
