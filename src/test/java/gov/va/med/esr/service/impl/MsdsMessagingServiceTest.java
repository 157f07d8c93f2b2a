/*
 * Stores four EMIS response payloads, read from class-path XML files, on a logged message. The
 * messaging service then parses the payload record into one EMISServiceDataForm with deployment,
 * eligibility, disability and retirement parts. The assertions check that each element of a
 * repeated list, at any depth, is filled from its own XML element. They also check that absent
 * single elements come back null and absent lists empty, and that an area answering with an error
 * fills only its error form. The parse needs all four responses; one alone makes it throw.
 */
package gov.va.med.esr.service.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import gov.va.med.esr.EsrContext;
import gov.va.med.esr.common.model.messaging.MsdsMessageLogEntry;
import gov.va.med.esr.common.model.messaging.MsdsMessagePayloadEntry;
import gov.va.med.esr.common.ui.form.emis.DeploymentForm;
import gov.va.med.esr.common.ui.form.emis.EMISServiceDataForm;
import gov.va.med.esr.common.ui.form.emis.EMISdeploymentResponseForm;
import gov.va.med.esr.common.ui.form.emis.EMISmilitaryServiceEligibilityResponseForm;
import gov.va.med.esr.common.ui.form.emis.EMISretirementResponseForm;
import gov.va.med.esr.common.ui.form.emis.MilitaryServiceEligibilityForm;
import gov.va.med.esr.common.ui.form.emis.MilitaryServiceEpisodeEligibilityDataForm;
import gov.va.med.esr.jms.vadir.outboundResponse.model.militaryHistory.RawMsdsMessagePayLoadData;
import gov.va.med.esr.service.MsdsMessagingService;
import gov.va.med.fw.service.ServiceException;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;

import org.apache.commons.io.IOUtils;
import org.junit.Test;

/**
 * Parses stored EMIS response payloads into the ui.form.emis forms through the msdsMessagingService bean.
 */
public class MsdsMessagingServiceTest {

    private final MsdsMessagingService service = EsrContext.bean("msdsMessagingService");

    @Test
    public void fillsFormsFromStoredPayloads() throws Exception {
        RawMsdsMessagePayLoadData raw = new RawMsdsMessagePayLoadData();
        // Each payload is the text of /emis/<name>.xml; the retirement one holds an error answer.
        raw.setDeployResponsePayload(xml("deployment"));
        raw.setElgbtyResponsePayload(xml("eligibility"));
        raw.setDisbltyResponsePayLoad(xml("disabilities"));
        raw.setRetirementResponsePayload(xml("retirement-error"));
        MsdsMessageLogEntry entry = new MsdsMessageLogEntry();
        entry.setPersonId(BigDecimal.ONE);
        // The logged entry is kept so the payload is stored against its identifier.
        entry = service.logMessage(entry);
        // Request and response are null; only the raw area payloads are stored.
        service.logMessagePayload(entry, null, null, raw);

        // The payload record is read back from the store before parsing, so the parse sees what
        // was persisted.
        EMISServiceDataForm form = service.getParsedResponse(service.getMsdsMessagePayloadEntry(entry));

        // Deployments: each list element reads its own position, nested lists too.
        EMISdeploymentResponseForm deployments = form.getDeploymentResponseForm();
        assertEquals("T-100", deployments.getDeploymentHeaderInfo().getTransactionId());
        assertEquals("ES", deployments.getDeploymentHeaderInfo().getSourceSystemName());
        assertEquals(2, deployments.getDeployment().size());
        DeploymentForm first = deployments.getDeployment().get(0);
        DeploymentForm second = deployments.getDeployment().get(1);
        assertEquals("11", first.getKeyData().getPersonnelOrganizationCode());
        assertEquals("2003-03-01", first.getDeploymentData().getDeploymentStartDate());
        assertEquals("IRQ", first.getDeploymentData().getDeploymentLocation().get(0).getDeploymentCountry());
        // The second deployment has no key data of its own and gets null, not the first one's.
        assertNull(second.getKeyData());
        assertEquals("2", second.getDeploymentData().getDeploymentSegmentIdentifier());
        assertEquals(2, second.getDeploymentData().getDeploymentLocation().size());
        // Index 1 is read from the second deployment's own second location element.
        assertEquals("KWT", second.getDeploymentData().getDeploymentLocation().get(1).getDeploymentCountry());
        // A successful area has no error form.
        assertNull(deployments.getEssDeploymentError());

        // Eligibility: lists three levels deep.
        EMISmilitaryServiceEligibilityResponseForm eligibility = form.getEligibilityResponseForm();
        MilitaryServiceEligibilityForm person = eligibility.getMilitaryServiceEligibility().get(0);
        assertEquals("N", person.getVeteranStatus().getPersonnelActiveDutyIndicator());
        assertEquals("PH", person.getPurpleHeartOrMoh().get(0).getPurpleHeartOrMohCode());
        MilitaryServiceEpisodeEligibilityDataForm episode1 = person.getMilitaryServiceEpisodes().get(0);
        MilitaryServiceEpisodeEligibilityDataForm episode2 = person.getMilitaryServiceEpisodes().get(1);
        assertEquals("A", episode1.getKeyData().getPersonnelCategoryTypeCode());
        // The second guard/reserve record of the first episode, two list levels below the
        // eligibility list.
        assertEquals("G2", episode1.getGuardReserveActiveDuty().get(1).getGuardReserveSegmentIdentifier());
        assertEquals("HARDSHIP", episode1.getGuardReserveActiveDuty().get(1).getNarrativeReasonForSeparationTxt());
        assertEquals("01", episode1.getCombatPay().get(0).getCombatPayTypeCode());
        assertEquals("ME", episode1.getPayGrade().getPayPlanCode());
        // An episode without deployments gets an empty list, not null.
        assertTrue(episode1.getDeployments().isEmpty());
        assertEquals("N", episode2.getBranchOfServiceCode());
        assertEquals("IQ", episode2.getDeployments().get(0).getDeploymentLocation().get(0).getDeploymentCountryCode());
        // An episode without a pay grade gets null.
        assertNull(episode2.getPayGrade());

        // The second disability carries the percent "50".
        assertEquals("50", form.getDisabilitiesResponseForm().getDisabilities().get(1).getDisabilityPercent());

        // An area that answered with an error fills its error form and no data.
        EMISretirementResponseForm retirement = form.getRetirementResponseForm();
        assertEquals("MIS-ERR-05", retirement.getEssRetirementError().getCode());
        assertEquals("EDIPI incorrectly formatted", retirement.getEssRetirementError().getText());
        // With an error answer the retirement list is empty.
        assertTrue(retirement.getRetirement().isEmpty());
    }

    @Test
    public void missingPayloadFailsTheParse() throws Exception {
        MsdsMessagePayloadEntry payload = new MsdsMessagePayloadEntry();
        // Only the deployment response is set; the other three are null.
        payload.setDeployResponsePayload(xml("deployment"));
        try {
            service.getParsedResponse(payload);
            fail();
        } catch (ServiceException expected) {
            // the other three areas have no response
        }
    }

    private static String xml(String name) throws Exception {
        // Reads the resource as UTF-8; the leading slash makes the path absolute on the class
        // path.
        return IOUtils.toString(MsdsMessagingServiceTest.class.getResourceAsStream("/emis/" + name + ".xml"), StandardCharsets.UTF_8);
    }
}
