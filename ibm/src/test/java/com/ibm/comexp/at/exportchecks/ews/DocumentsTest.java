/*
 * Round-trips the application, customer, ERO data, HRS data and ERO ID table documents through
 * toXML and setFromXML, and checks the fields read back. It then alters the XML and expects a
 * CEException with a given error ID. assertRejected picks the setFromXML to call from the
 * document's type, so one helper serves all five classes.
 */
package com.ibm.comexp.at.exportchecks.ews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import org.junit.Test;

/**
 * Each document's toXML passes its own setFromXML, which validates against the schema and
 * rejects unknown or misplaced elements with error 100.
 */
public class DocumentsTest {

    /**
     * Any object not matched by the first four types is cast to CEEroIDTable. The fail call sits
     * inside the try, but its AssertionError is not a CEException, so an accepted document still
     * fails the test.
     */
    private static void assertRejected(String xml, Object document, int errorID) {
        try {
            if (document instanceof CEAppData) ((CEAppData) document).setFromXML(xml);
            else if (document instanceof CECustomerData) ((CECustomerData) document).setFromXML(xml);
            else if (document instanceof CEEroData) ((CEEroData) document).setFromXML(xml);
            else if (document instanceof CEHRSData) ((CEHRSData) document).setFromXML(xml);
            else ((CEEroIDTable) document).setFromXML(xml);
            fail("accepted: " + xml);
        } catch (CEException e) {
            assertEquals(errorID, e.getErrorID());
        }
    }

    @Test
    public void appData() throws Exception {
        // Download sites form an ordered set: the constructor's US comes first, and the lower-case
        // ie added afterwards is read back as IE.
        CEAppData app = new CEAppData("APP1", "9.1.2.3", "US", "client", "http://x.example", "admin@x.example", "info");
        app.addDownloadSite("ie");
        app.setExportOverrideSupport(false);
        String xml = app.toXML();

        CEAppData read = new CEAppData();
        read.setFromXML(xml);
        assertEquals("APP1", read.getAppID());
        assertEquals("9.1.2.3", read.getCustIPAddr());
        assertEquals(new LinkedHashSet(Arrays.asList("US", "IE")), read.getDownloadSites());
        assertEquals("client", read.getOverrideClientName());
        assertEquals("info", read.getOverrideAdditionalInfo());
        assertFalse(read.isExportOverrideSupport());

        // Renaming one element makes the document invalid, which gives error 100.
        assertRejected(xml.replace("ExportCustomerIPAddress", "ExportCustomerIP"), new CEAppData(), 100);
        // toXML leaves the fields as they were, so a second call writes the same document
        CEAppData amp = new CEAppData("R&D", "", "US");
        assertEquals(amp.toXML(), amp.toXML());
    }

    @Test
    public void customerData() throws Exception {
        CECustomerData cust = new CECustomerData("C1", "U1", "Ann", "Lee", "1 Main St", "", "Dublin", "",
            "IE", "Acme & Co", "ann@acme.example", "y", "n", "DS1", "en_IE");
        String xml = cust.toXML();
        // Writing twice gives the same XML, even with an ampersand in the company name.
        assertEquals(xml, cust.toXML());
        // both constructors start with no DPL flags and an empty DPL location
        assertEquals(Collections.EMPTY_MAP, cust.getDplFlags());
        assertEquals("", cust.getDplLocation());
        assertEquals(Collections.EMPTY_MAP, new CECustomerData(cust).getDplFlags());

        CECustomerData read = new CECustomerData();
        read.setFromXML(xml);
        assertEquals("C1", read.getCustID());
        assertEquals("Lee", read.getLastName());
        assertEquals("IE", read.getCntryCode());
        assertEquals("Acme & Co", read.getCompany());
        // The opt-in value y is read back in upper case, as Y.
        assertEquals("Y", read.getPrivacyEmailOptIn());
        assertEquals("en_IE", read.getLangLoc());

        // ExportCompany may not come before the country code
        String misplaced = xml.replace("<ExportCountryCode>IE</ExportCountryCode>", "")
            .replace("</ExportCompany>", "</ExportCompany><ExportCountryCode>IE</ExportCountryCode>");
        assertRejected(misplaced, new CECustomerData(), 100);
        CECustomerData nameless = new CECustomerData();
        nameless.setCntryCode("IE");
        // A customer with only a country code, and no name or company, is rejected with error 108
        // rather than the schema error 100.
        assertRejected(nameless.toXML(), new CECustomerData(), 108);
    }

    @Test
    public void eroDataWithResults() throws Exception {
        CEEroData ero = new CEEroData();
        ero.addEroID("A2VV");
        ero.addEroID("N0NE");
        Set sites = new LinkedHashSet(Arrays.asList("US", "DK"));
        ero.setDownloadSites(sites);
        CETransLog log = new CETransLog();
        // The required checks are worked out for both sites before a flag string is set for each
        // site; each call writes its detail lines to the same CETransLog.
        ero.setRequiredChecks(sites, log);
        ero.setFlags("PPPP", "US", log);
        ero.setFlags("PPPP", "DK", log);
        ero.setExportHRSSingleHostname("hrs.example");
        String xml = ero.toXML();

        CEEroData read = new CEEroData();
        read.setFromXML(xml);
        // After the round trip the checks have failed, A2VV is allowed only at US while N0NE keeps
        // both sites, and US alone is allowed for all IDs.
        assertFalse(read.getChecksPassed());
        assertEquals(Arrays.asList("US"), read.getExportLocationsAllowedForAllEROIDs());
        assertEquals("hrs.example", read.getExportHRSSingleHostname());
        assertEquals(Arrays.asList("US"), read.getExportLocationsAllowedForEroId("A2VV"));
        assertEquals(Arrays.asList("US", "DK"), read.getExportLocationsAllowedForEroId("N0NE"));
        // getEroIDList joins the IDs with commas, in the order they were added.
        assertEquals("A2VV,N0NE", read.getEroIDList());

        assertRejected(xml.replace("ExportUnderReview", "ExportReview"), new CEEroData(), 100);
        CEEroData tooMany = new CEEroData();
        // The loop adds 101 IDs, ID0 through ID100, and setFromXML rejects that document with
        // error 122.
        for (int i = 0; i <= 100; i++)
            tooMany.addEroID("ID" + i);
        assertRejected(tooMany.toXML(), new CEEroData(), 122);
    }

    @Test
    public void hrsData() throws Exception {
        String xml = new CEHRSData("hrs.example", "DE").toXML();
        CEHRSData read = new CEHRSData();
        read.setFromXML(xml);
        assertEquals("hrs.example", read.getHostname());
        assertEquals("DE", read.getCustomerNumberCountryCode());
        assertRejected(xml.replace("ExportHRSHostname", "ExportHostname"), new CEHRSData(), 100);
    }

    @Test
    public void eroIDTable() throws Exception {
        CEEroIDTable table = new CEEroIDTable();
        // load fills the table from the ERO ID table file. The round trip then keeps both the
        // number of IDs and which of them require checks.
        table.load();
        String xml = table.toXML();

        CEEroIDTable read = new CEEroIDTable();
        read.setFromXML(xml);
        assertEquals(Collections.list(table.getEroIDList()).size(), Collections.list(read.getEroIDList()).size());
        assertTrue(read.isExportChecksRequired("A2VV"));
        assertFalse(read.isExportChecksRequired("N0NE"));
        assertRejected(xml.replace("ExportRequiresChecks", "RequiresChecks"), new CEEroIDTable(), 100);
    }

    @Test
    public void eroIDTableLookups() throws Exception {
        CEEroIDTable table = new CEEroIDTable();
        table.load();
        // Lookups ignore case: lower-case e1al finds its entry, which has all four bits 0 to 3
        // set, while B9EU has only bit 3.
        assertEquals("{0, 1, 2, 3}", table.getRequiredChecksBS("e1al").toString());
        assertEquals("{3}", table.getRequiredChecksBS("B9EU").toString());
        assertTrue(table.isExportChecksRequired("D1PG"));
        // the EU bit alone does not make checks required
        assertFalse(table.isExportChecksRequired("B9EU"));
        try {
            // An ID missing from the table raises error 112 rather than giving an empty BitSet.
            table.getRequiredChecksBS("ZZZZ");
            fail();
        } catch (CEException e) {
            assertEquals(112, e.getErrorID());
        }
    }
}
