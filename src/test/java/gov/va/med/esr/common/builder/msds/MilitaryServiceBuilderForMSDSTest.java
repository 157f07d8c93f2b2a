/*
 * Feeds VadirServiceResponseWrapper objects to the militaryServiceBuilderForMSDS bean and reads
 * back MsdsResponseInfo. The result holds the received status, the person key, the indicators, the
 * changed narrative reason map, and separate VADIR and BIRLS military services. Each service is
 * expected to hold exactly one HEC site record. The build helper wraps the VADIR part, the BIRLS
 * part and a return status in a MilitaryHistory for person 1. The error test also builds a wrapper
 * that carries only an error message.
 */
package gov.va.med.esr.common.builder.msds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import gov.va.med.esr.EsrContext;
import gov.va.med.esr.common.model.ee.MilitaryService;
import gov.va.med.esr.common.model.ee.MilitaryServiceEpisode;
import gov.va.med.esr.common.model.ee.MilitaryServiceSiteRecord;
import gov.va.med.esr.common.model.ee.fdd.FutureDischarge;
import gov.va.med.esr.jms.vadir.outboundResponse.VadirServiceResponseWrapper;
import gov.va.med.esr.jms.vadir.outboundResponse.model.militaryHistory.BIRLS;
import gov.va.med.esr.jms.vadir.outboundResponse.model.militaryHistory.MilitaryHistory;
import gov.va.med.esr.jms.vadir.outboundResponse.model.militaryHistory.PeriodOfService;
import gov.va.med.esr.jms.vadir.outboundResponse.model.militaryHistory.ServicePeriod;
import gov.va.med.esr.jms.vadir.outboundResponse.model.militaryHistory.VADIR;
import gov.va.med.esr.service.MsdsResponseInfo;
import gov.va.med.fw.util.builder.Builder;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

/**
 * Builds military services from VADIR/BIRLS responses through the militaryServiceBuilderForMSDS bean.
 */
public class MilitaryServiceBuilderForMSDSTest {

    private final Builder builder = EsrContext.bean("militaryServiceBuilderForMSDS");

    @Test
    public void buildsServicesFromVadirAndBirls() throws Exception {
        // Arguments are branch, start, end and future discharge date; character of service is
        // always "1".
        ServicePeriod guard = period("ARNG", "2001-10-01", "2005-06-30", null);
        guard.setSeparationReason("045");
        guard.setSeparationReasonText("Hardship discharge");
        guard.setPayPlanCode("ME");
        VADIR vadir = new VADIR();
        // The second period has a future discharge date and no end. It becomes a future discharge
        // under branch "3" instead of an episode, which is why the site has one episode.
        vadir.setServicePeriods(Arrays.asList(guard, period("3", "2010-01", null, "2026-05-31")));
        vadir.setOefOifIndicator("Y");
        PeriodOfService birlsPeriod = new PeriodOfService();
        birlsPeriod.setBranchOfService("2");
        birlsPeriod.setPersonnelCategory("R");
        birlsPeriod.setEnteredOnDutyDate("1990-01-15");
        birlsPeriod.setReleasedActiveDutyDate("1994-01-14");
        BIRLS birls = new BIRLS();
        birls.setPeriodsOfService(Collections.singletonList(birlsPeriod));
        // Lower-case "y" counts as true, while a blank Medal of Honor value leaves that field
        // null.
        birls.setPurpleHeartInd("y");
        birls.setMedalOfHonorInd(" ");

        MsdsResponseInfo info = build(vadir, birls, "DATA_FOUND");

        assertEquals("01", info.getMsdsReceivedStatus());
        // The person key comes from the wrapper's person id.
        assertEquals(new BigDecimal("1"), info.getPersonEntityKey().getKeyValue());
        assertEquals("Y", info.getOefoifInd());
        assertEquals(Boolean.TRUE, info.getHasPurpleHeart());
        assertNull(info.getHasMedalOfHonor());
        // The response's text of reason 045 differs from the lookup's description.
        assertEquals(Collections.singletonMap("045", "Hardship discharge"), info.getChangedNarrativeReasonMap());

        // A period with a future discharge date gives a future discharge, the others episodes.
        MilitaryServiceSiteRecord vadirSite = hecSite(info.getVadirMilitaryService());
        MilitaryServiceEpisode episode = (MilitaryServiceEpisode) vadirSite.getMilitaryServiceEpisodes().iterator().next();
        assertEquals(1, vadirSite.getMilitaryServiceEpisodes().size());
        assertEquals("ARMY NATIONAL GUARD", episode.getServiceBranch().getName());
        assertEquals("G", episode.getMilitaryServiceComponent().getCode());
        assertEquals("ME", episode.getPayPlanType().getCode());
        assertEquals("045", episode.getNarrativeReasonType().getCode());
        // The narrative reason source is set to the EMIS constant when the reason comes from a
        // VADIR service period.
        assertEquals(MilitaryServiceEpisode.NARRATIVE_REASON_SOURCE_EMIS, episode.getNarrativeReasonSource());
        FutureDischarge discharge = (FutureDischarge) vadirSite.getFutureDischargeDates().iterator().next();
        assertEquals("AIR FORCE", discharge.getServiceBranch().getName());
        assertEquals("20260531", discharge.getFutureDischargeDate().getyyyyMMddFormat());
        assertEquals("EMIS", discharge.getFutureDischargeSourceType().getCode());

        MilitaryServiceEpisode birlsEpisode = (MilitaryServiceEpisode) hecSite(info.getBirlsMilitaryService())
                .getMilitaryServiceEpisodes().iterator().next();
        assertEquals("NAVY", birlsEpisode.getServiceBranch().getName());
        // BIRLS uses the released-active-duty date as the episode's end date.
        assertEquals("19940114", birlsEpisode.getEndDate().getyyyyMMddFormat());
    }

    /**
     * A bad pay plan code and a separation reason that is not a narrative reason are skipped; the
     * rest of the episode is built.
     */
    @Test
    public void badPayPlanAndSeparationReasonAreSkipped() throws Exception {
        // Year-only start and end dates are enough to build an episode.
        ServicePeriod period = period("1", "2001", "2002", null);
        period.setPayPlanCode("ZZ");
        period.setSeparationReason("999");
        VADIR vadir = new VADIR();
        vadir.setServicePeriods(Collections.singletonList(period));

        // A null BIRLS part and a null return status still give a VADIR service with its episode.
        MilitaryServiceEpisode episode = (MilitaryServiceEpisode) hecSite(build(vadir, null, null)
                .getVadirMilitaryService()).getMilitaryServiceEpisodes().iterator().next();
        assertEquals("ARMY", episode.getServiceBranch().getName());
        assertNull(episode.getPayPlanType());
        assertNull(episode.getNarrativeReasonType());
        // With no narrative reason, its source also stays unset.
        assertNull(episode.getNarrativeReasonSource());
    }

    @Test
    public void errorsSetTheReceivedStatus() throws Exception {
        VADIR vadir = new VADIR();
        vadir.setErrorCode("05");
        BIRLS birls = new BIRLS();
        birls.setErrorCode("06");
        MsdsResponseInfo info = build(vadir, birls, "DATA_FOUND");
        // With both parts in error the received status is "06", and each part's own code is still
        // kept separately.
        assertEquals("06", info.getMsdsReceivedStatus());
        assertEquals("05", info.getVadirError());
        assertEquals("06", info.getBirlsError());

        // Without a military history the error message is mapped.
        VadirServiceResponseWrapper wrapper = new VadirServiceResponseWrapper();
        wrapper.setPersonId(BigDecimal.ONE);
        wrapper.setErrorMessage("SERVICE_UNAVAILABLE");
        // With no result set, only the error message drives the received status, and no VADIR
        // service is built.
        info = (MsdsResponseInfo) builder.build(wrapper);
        assertEquals("04", info.getMsdsReceivedStatus());
        assertNull(info.getVadirMilitaryService());
    }

    private MsdsResponseInfo build(VADIR vadir, BIRLS birls, String returnStatus) throws Exception {
        MilitaryHistory history = new MilitaryHistory();
        history.setVadir(vadir);
        history.setBirls(birls);
        history.setReturnStatus(returnStatus);
        VadirServiceResponseWrapper wrapper = new VadirServiceResponseWrapper();
        wrapper.setPersonId(BigDecimal.ONE);
        wrapper.setResult(history);
        return (MsdsResponseInfo) builder.build(wrapper);
    }

    private static ServicePeriod period(String branch, String start, String end, String futureDischarge) {
        ServicePeriod period = new ServicePeriod();
        period.setBranchOfService(branch);
        period.setCharacterOfService("1");
        period.setStartDate(start);
        period.setEndDate(end);
        period.setFutureDischargeDate(futureDischarge);
        return period;
    }

    private static MilitaryServiceSiteRecord hecSite(MilitaryService service) {
        MilitaryServiceSiteRecord site = service.getHECMilitaryServiceSiteRecord();
        // Checks both that the service holds exactly one site record and that it is the HEC one.
        assertTrue(service.getMilitaryServiceSiteRecords().size() == 1 && site != null);
        return site;
    }
}
