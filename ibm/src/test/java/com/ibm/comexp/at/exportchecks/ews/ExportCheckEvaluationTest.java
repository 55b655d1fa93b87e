/*
 * Tests how CEEroData evaluates export checks. ERO IDs and download sites go in, required checks
 * are set for those sites, and then a four-character pass/fail flag string per site decides where
 * each ID may be exported. The cases cover Denmark and Ireland restrictions, IDs allowed nowhere
 * in either insertion order, a basic failure, the failure text for each check, IDs that need no
 * checks, and locations taken from DPL flags when there are no IDs. Several results are also
 * checked after a toXML/setFromXML round trip.
 */
package com.ibm.comexp.at.exportchecks.ews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ibm.comexp.at.exportchecks.ExportCheckFailureType;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import org.junit.Test;

public class ExportCheckEvaluationTest {

    /**
     * The order is IDs, then sites, then required checks for the same site set, then flags.
     * flags[i] belongs to sites[i], so both arrays must have the same length; eroID may hold
     * several comma-separated IDs.
     */
    private CEEroData evaluate(String eroID, String[] sites, String[] flags) throws CEException {
        CEEroData ero = new CEEroData();
        String[] ids = eroID.split(",");
        for (int i = 0; i < ids.length; i++)
            ero.addEroID(ids[i]);
        // LinkedHashSet keeps the sites in the given order and drops duplicates.
        Set siteSet = new LinkedHashSet(Arrays.asList(sites));
        ero.setDownloadSites(siteSet);
        CETransLog log = new CETransLog();
        ero.setRequiredChecks(siteSet, log);
        for (int i = 0; i < sites.length; i++)
            ero.setFlags(flags[i], sites[i], log);
        return ero;
    }

    /**
     * Returns whichever ID the iterator yields first, so it is only meaningful in tests with a
     * single ID.
     */
    private CEEroID first(CEEroData ero) {
        return (CEEroID) ero.getEroIDIterator().next();
    }

    @Test
    public void denmarkRestrictedIDFailsDenmarkOnly() throws Exception {
        // Even with every flag P, this ID fails at DK. Checks overall therefore fail and US is the
        // only location left for all IDs.
        CEEroData ero = evaluate("a2vv", new String[] {"US", "DK"}, new String[] {"PPPP", "PPPP"});
        assertTrue(ero.isDenmarkCheck());
        assertFalse(ero.getChecksPassed());
        assertEquals(Arrays.asList("US"), ero.getExportLocationsAllowedForAllEROIDs());
        assertTrue(first(ero).isExportAllowed("US"));
        assertFalse(first(ero).isExportAllowed("DK"));

        CEEroData read = new CEEroData();
        // The failure description must survive serialising to XML and reading back into a new
        // object.
        read.setFromXML(ero.toXML());
        assertEquals("The ERO ID may not be exported from Denmark without a license", read.getExportFailureTypeDescription());
    }

    @Test
    public void idsAllowedNowhereLeaveNoCommonLocationsInEitherOrder() throws Exception {
        // Both insertion orders are run so the empty common set cannot depend on which ID is added
        // first.
        String[] orders = {"A2VV,N0NE", "N0NE,A2VV"};
        for (int i = 0; i < orders.length; i++) {
            CEEroData ero = evaluate(orders[i], new String[] {"DK"}, new String[] {"PPPP"});
            // N0NE alone is allowed at DK, yet the common set is empty, so the other ID must be
            // allowed at no site.
            assertEquals(orders[i], Collections.EMPTY_LIST, ero.getExportLocationsAllowedForAllEROIDs());
            assertEquals(orders[i], Arrays.asList("DK"), ero.getExportLocationsAllowedForEroId("N0NE"));

            CEEroData read = new CEEroData();
            read.setFromXML(ero.toXML());
            assertEquals(orders[i], Collections.EMPTY_LIST, read.getExportLocationsAllowedForAllEROIDs());
            assertEquals(orders[i], Arrays.asList("DK"), read.getExportLocationsAllowedForEroId("N0NE"));
        }
    }

    @Test
    public void basicFailureFailsEverySite() throws Exception {
        // A failing first flag blocks every site, not just one.
        CEEroData ero = evaluate("A2VV", new String[] {"US", "IE"}, new String[] {"FPPP", "FPPP"});
        assertFalse(ero.getChecksPassed());
        assertFalse(first(ero).isExportAllowed("US"));
        assertFalse(first(ero).isExportAllowed("IE"));
        assertEquals(Collections.EMPTY_LIST, ero.getExportLocationsAllowedForAllEROIDs());
    }

    @Test
    public void failedChecksGiveTheirFailureTypes() throws Exception {
        // The traced flag positions are as follows: for B9EU a fourth-position F at IE gives the
        // Ireland failure, and for E1AL at US an F in position two, three or four gives the EI, GE
        // or EU embargo failure.
        CEEroData eu = evaluate("B9EU", new String[] {"US", "IE"}, new String[] {"PPPP", "PPPF"});
        assertTrue(eu.isIrishCheck());
        assertEquals("The ERO ID may not be exported from Ireland", first(eu).getExportFailureType().toString());
        assertEquals(Arrays.asList("US"), eu.getExportLocationsAllowedForAllEROIDs());

        CEEroData ei = evaluate("E1AL", new String[] {"US"}, new String[] {"PFPP"});
        assertEquals("The ERO ID failed the US export item (EI) check", first(ei).getExportFailureType().toString());
        CEEroData ge = evaluate("E1AL", new String[] {"US"}, new String[] {"PPFP"});
        assertEquals("The ERO ID failed the GE check", first(ge).getExportFailureType().toString());
        CEEroData euOnly = evaluate("E1AL", new String[] {"US"}, new String[] {"PPPF"});
        assertEquals("The ERO ID failed the EU embargo check", first(euOnly).getExportFailureType().toString());
        assertFalse(ExportCheckFailureType.IP_CHECK.equals(ExportCheckFailureType.BASIC_CHECK));
    }

    @Test
    public void idsThatNeedNoChecksPassAndAllCanBeSetAtOnce() throws Exception {
        // FFFF at US still passes, because checksRequired reports no checks needed there for this
        // ID.
        CEEroData ero = evaluate("N0NE", new String[] {"US", "DK"}, new String[] {"FFFF", "PPPP"});
        assertTrue(ero.getChecksPassed());
        assertFalse(ero.checksRequired("US"));

        // Forcing every ID to not-allowed at US flips checksPassed, and allEroIDFail turns true
        // only for that site.
        ero.setEroIDsExportAllowed(false, "US", new CETransLog());
        assertFalse(ero.getChecksPassed());
        assertTrue(ero.allEroIDFail("US"));
        assertFalse(ero.allEroIDFail("DK"));
    }

    @Test
    public void noEroIDsTakeTheLocationsFromTheFlags() throws Exception {
        CEEroData ero = new CEEroData();
        Set sites = new LinkedHashSet(Arrays.asList("US", "DK", "IE"));
        ero.setDownloadSites(sites);
        CETransLog log = new CETransLog();
        for (Iterator it = sites.iterator(); it.hasNext();) {
            String site = (String) it.next();
            // Only IE gets a failing DPL flag, so with no IDs the allowed locations are US and DK.
            // They are compared as sets, so their order is not tested.
            ero.addDplCheckFlag(site, Character.valueOf(site.equals("IE") ? 'F' : 'P'));
            ero.setFlags("PPPP", site, log);
        }
        assertEquals(new LinkedHashSet(Arrays.asList("US", "DK")), new LinkedHashSet(ero.getExportLocationsAllowedForAllEROIDs()));
    }
}
