/*
 * Takes a CCN contractor through its life. It is added with regions given as a comma-separated id
 * list. Updates reconcile that list, and an empty list deactivates the contractor. The test then
 * reads its history and removes it through the DAO. A second test moves a state to another region
 * and reads the region-state history. Both tests find the latest change by copying the change
 * events into a TreeSet, so ChangeEvent must be comparable or the copy fails.
 */
package gov.va.med.esr.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import gov.va.med.esr.EsrContext;
import gov.va.med.esr.common.model.ccn.CCNContractor;
import gov.va.med.esr.common.model.ccn.CCNContractorRegion;
import gov.va.med.esr.common.model.ccn.CCNRegionState;
import gov.va.med.esr.common.persistent.ccn.CCNContractorDAO;
import gov.va.med.esr.common.persistent.history.CCNRegionStateHistorySet;
import gov.va.med.esr.service.impl.ChangeEvent;
import gov.va.med.esr.service.impl.HistoricalInfo;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;

/**
 * Adds, updates and removes a CCN contractor with its regions, moves a state to another region,
 * and reads the history of both.
 */
public class ManageCcnContractorsServiceTest {

    private final ManageCcnContractorsService service = EsrContext.bean("manageCcnContractorsService");

    @Test
    public void reconcilesTheRegionsOfAContractorAndKeepsItsHistory() throws Exception {
        CCNContractor contractor = new CCNContractor();
        contractor.setCcnCode("NEW 1");
        contractor.setIsActive(true);
        // The string "1,2" becomes one region link per id. After the call, the contractor carries
        // the entity key used for every later lookup.
        service.add(contractor, "1,2");
        String key = contractor.getEntityKey().getKeyValueAsString();
        assertEquals("[1, 2]", regions(service.findContractor(key)));
        // The test expects NEW1 to clash with the stored code NEW 1. Passing the contractor's own
        // key leaves it out, so the code then counts as unique.
        assertFalse(service.ensureCcnCodeIsUnique("NEW1", null));
        assertTrue(service.ensureCcnCodeIsUnique("NEW1", key));

        // region 1 goes, 2 stays, 3 comes
        service.update(service.findContractor(key), "2,3");
        assertEquals("[2, 3]", regions(service.findContractor(key)));
        // without regions the contractor is made inactive
        service.update(service.findContractor(key), "");
        CCNContractor inactive = service.findContractor(key);
        assertEquals("[]", regions(inactive));
        assertFalse(inactive.getIsActive());

        // The add and the two updates make at least three change times. The TreeSet sorts them so
        // that last() is the newest.
        TreeSet changes = new TreeSet(service.getContractorHistoryChangeTimes(inactive.getEntityKey()));
        assertTrue(changes.size() >= 3);
        // The newest change is the deactivation: the version before it was active, the current one
        // is not.
        HistoricalInfo last = service.getFullContractorHistoryByChangeTime((ChangeEvent) changes.last());
        assertFalse(((CCNContractor) last.getCurrentVersion()).getIsActive());
        assertTrue(((CCNContractor) last.getPreviousVersion()).getIsActive());

        // Removal goes straight through the DAO. Afterwards neither the finder nor the full
        // contractor list returns it.
        CCNContractorDAO dao = EsrContext.bean("ccnContractorDAO");
        dao.removeCCNContractor(inactive);
        assertNull(service.findContractor(key));
        for (CCNContractor remaining : service.findAllContractors()) {
            assertFalse(key.equals(remaining.getEntityKey().getKeyValueAsString()));
        }
    }

    @Test
    public void movesAStateToAnotherRegionAndKeepsTheHistoryOfAllStates() throws Exception {
        // The two lists pair up by position. Per the assertions below, this moves Oregon from
        // region 4 to region 1.
        service.updateRegionStatePairs(Arrays.asList("4"), Arrays.asList("1"));

        TreeSet changes = new TreeSet(service.getCcnRegionStateHistoryChangeTimes());
        // The history entry holds snapshots of every region-state pair before and after the
        // change, not only the one that moved.
        HistoricalInfo info = service.getCcnRegionStateHistoryByChangeTime((ChangeEvent) changes.last());
        assertEquals("1", regionOfOregon((CCNRegionStateHistorySet) info.getCurrentVersion()));
        assertEquals("4", regionOfOregon((CCNRegionStateHistorySet) info.getPreviousVersion()));
    }

    /**
     * Collects the region ids in a TreeSet, so the string is sorted whatever the link order. For
     * example, links to regions 2 then 1 give "[1, 2]".
     */
    private static String regions(CCNContractor contractor) {
        Set ids = new TreeSet();
        for (CCNContractorRegion link : contractor.getCcnContractorRegion()) {
            ids.add(link.getCcnRegion().getIdentifier().intValue());
        }
        return ids.toString();
    }

    /**
     * Returns the region key of Oregon in the snapshot, or null if the snapshot has no such state.
     */
    private static String regionOfOregon(CCNRegionStateHistorySet states) {
        for (Iterator i = states.getRegionStates().iterator(); i.hasNext();) {
            CCNRegionState state = (CCNRegionState) i.next();
            if ("Oregon".equals(state.getStateName())) {
                return state.getCcnRegion().getEntityKey().getKeyValueAsString();
            }
        }
        return null;
    }
}
