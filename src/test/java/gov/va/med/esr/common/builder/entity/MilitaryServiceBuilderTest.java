/*
 * Builds a MilitaryService through the militaryServiceBuilder bean. The build helper assembles a
 * MilitaryServiceMetaDataFromZMH from an optional existing service and four segments: an MSH with
 * sending facility 500, a ZSP carrying the service period, a ZPD with Filipino proof "1", and the
 * given ZMH segments. The first test checks the resulting site record, episode and conflict
 * experiences. The second passes the built service back in to show that a rebuild replaces its
 * site record. The third expects a BuilderException for an unknown branch code or indicator.
 */
package gov.va.med.esr.common.builder.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import gov.va.med.esr.EsrContext;
import gov.va.med.esr.common.builder.entity.metaData.MilitaryServiceMetaDataFromZMH;
import gov.va.med.esr.common.model.ee.ConflictExperience;
import gov.va.med.esr.common.model.ee.MilitaryService;
import gov.va.med.esr.common.model.ee.MilitaryServiceEpisode;
import gov.va.med.esr.common.model.ee.MilitaryServiceSiteRecord;
import gov.va.med.fw.hl7.segment.MSH;
import gov.va.med.fw.hl7.segment.ZMH;
import gov.va.med.fw.hl7.segment.ZPD;
import gov.va.med.fw.hl7.segment.ZSP;
import gov.va.med.fw.util.builder.Builder;
import gov.va.med.fw.util.builder.BuilderException;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

/**
 * Builds military services from the HL7 segments of a site through the militaryServiceBuilder bean.
 */
public class MilitaryServiceBuilderTest {

    /**
     * The bean is typed only as Builder, so each result is cast to MilitaryService.
     */
    private final Builder builder = EsrContext.bean("militaryServiceBuilder");

    @Test
    public void buildsServiceFromZmhSegments() throws Exception {
        // The SL indicator "1^123456^1" holds branch code, service number and discharge type as
        // components, and the dates field holds start^end. The other four segments test which
        // conflict flags are kept.
        MilitaryService service = build(null, "1", zmh("SL", "1^123456^1", "19680521^19720315"),
                zmh("COMB", "Y", "19690101^19691231"), zmh("GULF", "Y", null), zmh("VIET", "N", null),
                zmh("XXXX", "Y", null));

        MilitaryServiceSiteRecord site = (MilitaryServiceSiteRecord) service.getMilitaryServiceSiteRecords().iterator().next();
        // The MSH sending facility becomes the site code.
        assertEquals("500", site.getSite().getCode());
        assertEquals("PERSIAN GULF WAR", site.getServicePeriod().getName());
        assertEquals("BIRTH CERTIFICATE", site.getFilipinoVeteranProof().getName());
        // None of these segments yields future discharge dates, so the set is empty rather than
        // null.
        assertTrue(site.getFutureDischargeDates().isEmpty());

        MilitaryServiceEpisode episode = (MilitaryServiceEpisode) site.getMilitaryServiceEpisodes().iterator().next();
        assertEquals("ARMY", episode.getServiceBranch().getName());
        assertEquals("123456", episode.getServiceNumber());
        assertEquals("HONORABLE", episode.getDischargeType().getName());
        // Dates given as yyyyMMdd come back unchanged in the same format.
        assertEquals("19680521", episode.getStartDate().getyyyyMMddFormat());
        assertEquals("19720315", episode.getEndDate().getyyyyMMddFormat());
        // Each episode links back to the site record that holds it.
        assertSame(site, episode.getMilitaryServiceSiteRecord());

        // COMB and GULF flagged Y are kept, VIET flagged N is not, XXXX is no history type.
        Set locations = new HashSet();
        for (Object conflict : site.getConflictExperiences()) {
            locations.add(((ConflictExperience) conflict).getConflictLocation().getCode());
        }
        assertEquals(new HashSet(Arrays.asList("COMB", "GULF")), locations);
    }

    /**
     * The site record and its episodes are replaced, not merged: the old episode goes, an episode
     * without a branch is dropped, and the HL7 null value "" clears the service period.
     */
    @Test
    public void rebuildReplacesSiteRecordAndEpisodes() throws Exception {
        // Year-only dates are accepted as episode dates.
        MilitaryService service = build(null, "1", zmh("SL", "1^111^1", "1968^1972"));
        MilitaryServiceSiteRecord old = (MilitaryServiceSiteRecord) service.getMilitaryServiceSiteRecords().iterator().next();

        // The builder fills and returns the existing instance. The SNL segment has branch 2 and
        // service number 222. The SNNL segment's "^333" has an empty branch, so that episode is
        // dropped.
        assertSame(service, build(service, "\"\"", zmh("SNL", "2^222^2", "1980^1984"), zmh("SNNL", "^333", "1990")));

        assertEquals(1, service.getMilitaryServiceSiteRecords().size());
        MilitaryServiceSiteRecord site = (MilitaryServiceSiteRecord) service.getMilitaryServiceSiteRecords().iterator().next();
        // Reference comparison: the site record is a new object, not the old one changed in place.
        assertTrue(site != old);
        assertNull(site.getServicePeriod());
        assertEquals(1, site.getMilitaryServiceEpisodes().size());
        assertEquals("222", ((MilitaryServiceEpisode) site.getMilitaryServiceEpisodes().iterator().next()).getServiceNumber());
    }

    @Test
    public void unknownCodeOrIndicatorFailsTheBuild() throws Exception {
        try {
            // Branch component 9 has no lookup, which fails the whole build.
            build(null, "1", zmh("SL", "9^1^1", null));
            fail();
        } catch (BuilderException expected) {
            // no service branch 9
        }
        try {
            build(null, "1", zmh("GULF", "X", null));
            fail();
        } catch (BuilderException expected) {
            // X is not an indicator
        }
    }

    /**
     * A null existing service makes the builder create a new one.
     */
    private MilitaryService build(MilitaryService existing, String servicePeriod, ZMH... zmhs) throws BuilderException {
        MSH msh = new MSH();
        msh.setSendingFacility("500");
        ZSP zsp = new ZSP();
        zsp.setServicePeriod(servicePeriod);
        ZPD zpd = new ZPD();
        zpd.setFilipinoVeteranProof("1");
        return (MilitaryService) builder.build(new MilitaryServiceMetaDataFromZMH(existing, msh, zsp, zpd, Arrays.asList(zmhs)));
    }

    private static ZMH zmh(String type, String indicator, String dates) {
        ZMH zmh = new ZMH();
        zmh.setMilitaryHistoryType(type);
        zmh.setServiceIndicator(indicator);
        zmh.setServiceEntryDateAndServiceSeparationDate(dates);
        // The builder splits indicator and date fields on these delimiters, so every ZMH must
        // carry them.
        zmh.setComponentDelimiter("^");
        zmh.setSubComponentDelimiter("&");
        return zmh;
    }
}
