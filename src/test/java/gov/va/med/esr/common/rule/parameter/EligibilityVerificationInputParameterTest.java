/*
 * Binds the eligibility-verification rule parameter bean to two kinds of rule data and checks what
 * its getters read and its setters write. With EventInputData, the incoming person supplies the
 * answers. The result person is the target that acceptSiteEligibilityData and the setters change.
 * With AddressInputData, the answers come from the VerificationInfo passed as the fifth argument,
 * and setters write back into that object. Getters with nothing behind them return null or false
 * here rather than throwing.
 */
package gov.va.med.esr.common.rule.parameter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import gov.va.med.esr.EsrContext;
import gov.va.med.esr.common.infra.ImpreciseDate;
import gov.va.med.esr.common.infra.ImpreciseDateUtils;
import gov.va.med.esr.common.model.ee.EligibilityVerification;
import gov.va.med.esr.common.model.ee.ServiceConnectionAward;
import gov.va.med.esr.common.model.ee.VerificationInfo;
import gov.va.med.esr.common.model.lookup.AACIndicator;
import gov.va.med.esr.common.model.party.Address;
import gov.va.med.esr.common.model.person.Person;
import gov.va.med.esr.common.rule.data.AddressInputData;
import gov.va.med.esr.common.rule.data.EventInputData;

import java.util.Date;

import org.junit.Test;

/**
 * The eligibility-verification rule questions, answered from persons made here: from an event
 * about a person, and from an address message with AAC verification info.
 */
public class EligibilityVerificationInputParameterTest {

    @Test
    public void answersFromTheEventPersonAndAcceptsItsData() throws Exception {
        Person incoming = new Person();
        // The veteran flag, the verification (indicator, method and status date) and the award
        // percentage are each checked on onFile after the accept.
        incoming.setVeteran(Boolean.TRUE);
        EligibilityVerification ev = new EligibilityVerification();
        AACIndicator aac = new AACIndicator();
        aac.setCode("AC");
        ev.setAacIndicator(aac);
        ev.setVerificationMethod("CEV");
        ev.setEligibilityStatusDate(new ImpreciseDate("20200101"));
        incoming.setEligibilityVerification(ev);
        ServiceConnectionAward award = new ServiceConnectionAward();
        award.setServiceConnectedPercentage(Integer.valueOf(50));
        incoming.setServiceConnectionAward(award);
        Person onFile = new Person();
        // The incoming data feeds the questions; the result data is the person the actions change.
        EventInputData data = new EventInputData();
        data.setIncomingData(incoming);
        data.setResultData(onFile);
        EligibilityVerificationInputParameter parameter = parameter(data);

        assertEquals("AC", parameter.getQueryStatus());
        assertEquals("CEV", parameter.getEligibilityVerificationMethod());
        assertEquals(new ImpreciseDate("20200101"), parameter.getEligibilityStatusDate());
        // Fields left unset on the incoming verification come back null, and the trigger flag
        // reads false.
        assertNull(parameter.getEligibilityVerificationSource());
        assertNull(parameter.getEligibilityStatus());
        assertNull(parameter.getMessageType());
        assertFalse(parameter.getTriggerEnrollmentProcess());
        // The message date is today without a time part, compared against a value built the same
        // way.
        assertEquals(ImpreciseDateUtils.createImpreciseDateWithoutTime(new Date()), parameter.getMsdsMessageDate());

        // Copies the site data from incoming into onFile. The verification on file ends up as a
        // separate object with the same values, not the incoming instance.
        parameter.acceptSiteEligibilityData(incoming, onFile);
        assertEquals(Boolean.TRUE, onFile.getVeteran());
        assertEquals("CEV", onFile.getEligibilityVerification().getVerificationMethod());
        assertTrue(onFile.getEligibilityVerification() != ev);
        assertEquals(Integer.valueOf(50), onFile.getServiceConnectionAward().getServiceConnectedPercentage());
        // Setters called after the accept write to the on-file verification. The null Date cast
        // picks the Date overload of the status-date setter and clears the field.
        parameter.setEligibilityVerificationMethod("VBA");
        assertEquals("VBA", onFile.getEligibilityVerification().getVerificationMethod());
        parameter.setEligibilityStatusDate((Date) null);
        assertNull(onFile.getEligibilityVerification().getEligibilityStatusDate());
    }

    @Test
    public void answersFromTheVerificationInfoOfAnAddressMessage() throws Exception {
        // The VerificationInfo fields become the answers for an address message, while the address
        // and persons stay empty.
        VerificationInfo info = new VerificationInfo();
        info.setTextMessage("PENDING");
        info.setMessageType("ORUZ11");
        info.setSiteNumber("500");
        info.setQualifyingMse(true);
        Person person = new Person();
        // One person serves as both on-file and pristine; the fourth argument is null and the
        // fifth carries the info.
        EligibilityVerificationInputParameter parameter = parameter(new AddressInputData(new Address(), person, person, null, info));

        assertEquals("PENDING", parameter.getQueryStatus());
        assertEquals("ORUZ11", parameter.getMessageType());
        assertTrue(parameter.hasQualifyingMse());
        // The setter writes the trigger flag onto the info object itself, which then reads back
        // true.
        parameter.setTriggeredEnrollmentProcess(true);
        assertTrue(info.isTriggerEnrollmentProcess());
        assertEquals("500", parameter.getSiteNumber());
    }

    /**
     * Fetches a fresh parameter bean and binds the given rule data; the parameter type is written
     * out in full because it is not imported.
     */
    private EligibilityVerificationInputParameter parameter(gov.va.med.fw.rule.RuleDataAware data) {
        EligibilityVerificationInputParameter parameter = EsrContext.bean("eligibilityVerificationRuleParameters");
        parameter.setRuleDataAware(data);
        return parameter;
    }
}
