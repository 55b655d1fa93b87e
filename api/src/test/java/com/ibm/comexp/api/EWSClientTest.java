/*
 * Exercises each EWSClient check operation against one in-process ComExpServer, started once
 * before every test in the class and stopped after them all. Each test builds its request with
 * Fixtures and compares the returned boolean, CEEroData or CEEroIDTable with the answer the
 * service gives for fixed country codes and ERO IDs. Input validation is checked against a client
 * whose endpoint refuses connections, so only errors raised before any call can show up. A service
 * fault must reach the caller as a RemoteException.
 */
package com.ibm.comexp.api;

import static com.ibm.comexp.api.Fixtures.app;
import static com.ibm.comexp.api.Fixtures.customer;
import static com.ibm.comexp.api.Fixtures.ids;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ibm.comexp.at.exportchecks.ews.CEAppData;
import com.ibm.comexp.at.exportchecks.ews.CEEroData;
import com.ibm.comexp.at.exportchecks.ews.CEEroID;
import com.ibm.comexp.at.exportchecks.ews.CEEroIDTable;
import com.ibm.comexp.at.exportchecks.ews.CEHRSData;
import com.ibm.comexp.at.exportchecks.ews.ComExpServer;
import com.sun.net.httpserver.HttpServer;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class EWSClientTest {

    private static HttpServer server;
    private static EWSClient client;

    @BeforeClass
    public static void startService() throws Exception {
        // One server serves the whole class; port 0 picks a free port, which Fixtures.url reads
        // back into the client's URL.
        server = ComExpServer.start(0, null, null, null, null);
        client = new EWSClient(Fixtures.url(server, "http"));
    }

    @AfterClass
    public static void stopService() {
        server.stop(0);
    }

    /**
     * Returns the first ERO ID of a result, for requests that carried exactly one ID; by the
     * Iterator contract, an empty result throws NoSuchElementException.
     */
    private static CEEroID only(CEEroData result) {
        return (CEEroID) result.getEroIDIterator().next();
    }

    /**
     * Builds the CEEroData that countryChecksAPI takes in place of a customer: an export country
     * code and one ERO ID.
     */
    private static CEEroData eroData(String countryCode, String id) {
        CEEroData ero = new CEEroData();
        ero.setExportCountryCode(countryCode);
        ero.addEroID(id);
        return ero;
    }

    @Test
    public void ipChecksFailADenmarkRestrictedIDInDenmark() throws Exception {
        // With D1MD and N0NE asked for sites US and DK, the checks fail and only US is allowed for
        // all IDs. N0NE on its own still keeps both sites, in the order they were given.
        CEEroData result = client.ipChecksAPI(app("US,DK"), ids("D1MD,N0NE"));
        assertFalse(result.getChecksPassed());
        assertEquals(Arrays.asList("US"), result.getExportLocationsAllowedForAllEROIDs());
        assertEquals(Arrays.asList("US", "DK"), result.getExportLocationsAllowedForEroId("N0NE"));
        assertEquals("The ERO ID may not be exported from Denmark without a license", result.getExportFailureTypeDescription());
    }

    @Test
    public void ipChecksHRSBringBackTheHostname() throws Exception {
        // The hostname passed in CEHRSData comes back both on the result and on its single ERO ID.
        CEEroData result = client.ipChecksHRSAPI(app("US"), ids("N0NE"), new CEHRSData("hrs.example", "US"));
        assertTrue(result.getChecksPassed());
        assertEquals("hrs.example", result.getExportHRSSingleHostname());
        assertEquals("hrs.example", only(result).getExportHRSHostname());
    }

    @Test
    public void eroIDTableHoldsTheTablesIDs() throws Exception {
        CEEroIDTable table = client.getEroIDTableAPI();
        // The service's table holds six IDs; A2VV requires export checks and N0NE does not.
        assertEquals(6, Collections.list(table.getEroIDList()).size());
        assertTrue(table.isExportChecksRequired("A2VV"));
        assertFalse(table.isExportChecksRequired("N0NE"));
    }

    @Test
    public void basicChecksFailAnEmbargoedCustomer() throws Exception {
        // DE passes and CU fails for the same application, so here the boolean turns on the
        // customer's country code alone.
        assertTrue(client.basicChecksAPI(app("US"), customer("DE")));
        assertFalse(client.basicChecksAPI(app("US"), customer("CU")));
    }

    @Test
    public void basicChecksDetailsOfAnEmbargoedCustomer() throws Exception {
        // An IR customer fails with the description Basic failure and no allowed locations,
        // although two download sites were given. The customer's country is copied into the
        // result's export country code.
        CEEroData result = client.basicChecksDetailsAPI(app("US,IE"), customer("IR"));
        assertFalse(result.getChecksPassed());
        assertEquals("IR", result.getExportCountryCode());
        assertEquals("Basic failure", result.getExportFailureTypeDescription());
        assertEquals(Collections.EMPTY_LIST, result.getExportLocationsAllowedForAllEROIDs());
    }

    @Test
    public void basicChecksDetailsHRSOfAPassingCustomer() throws Exception {
        // A null customer-number country code in CEHRSData is accepted. The allowed locations are
        // compared as sets, so their order is not part of the check.
        CEEroData result = client.basicChecksDetailsHRSAPI(app("US,IE"), customer("DE"), new CEHRSData("hrs.example", null));
        assertTrue(result.getChecksPassed());
        assertEquals(new HashSet(Arrays.asList("US", "IE")), new HashSet(result.getExportLocationsAllowedForAllEROIDs()));
        assertEquals("hrs.example", result.getExportHRSSingleHostname());
    }

    @Test
    public void fullChecksFailAnEmbargoedCustomer() throws Exception {
        // A KP customer fails A2VV outright: the single ID is not export-allowed and no location
        // is allowed for all IDs.
        CEEroData result = client.fullChecksAPI(app("US"), customer("KP"), ids("A2VV"));
        assertFalse(result.getChecksPassed());
        assertFalse(only(result).isExportAllowed());
        assertEquals(Collections.EMPTY_LIST, result.getExportLocationsAllowedForAllEROIDs());
        // B9EU needs no basic checks, yet the customer's basic failure fails the checks
        assertFalse(client.fullChecksAPI(app("US,IE"), customer("CU"), ids("B9EU")).getChecksPassed());
    }

    @Test
    public void fullChecksHRSFailDenmarkAndBringBackTheHostname() throws Exception {
        // D1PG with sites US and DK fails the checks yet keeps US as an allowed location for the
        // ID, and the HRS hostname is copied onto the ID.
        CEEroData result = client.fullChecksHRSAPI(app("US,DK"), customer("DE"), ids("D1PG"), new CEHRSData("hrs.example", "DE"));
        assertFalse(result.getChecksPassed());
        assertEquals(Arrays.asList("US"), only(result).getExportLocationsAllowed());
        assertEquals("hrs.example", only(result).getExportHRSHostname());
    }

    @Test
    public void countryChecksFailAnEmbargoedExportCountry() throws Exception {
        // countryChecksAPI judges the export country held in the CEEroData: DE passes and SY fails
        // for the same ID and application, and the result keeps SY as its export country code.
        assertTrue(client.countryChecksAPI(app("US"), eroData("DE", "A2VV")).getChecksPassed());
        CEEroData result = client.countryChecksAPI(app("US"), eroData("SY", "A2VV"));
        assertFalse(result.getChecksPassed());
        assertEquals("SY", result.getExportCountryCode());
    }

    @Test
    public void countryChecksHRSFailDenmarkAndBringBackTheHostname() throws Exception {
        // With DE as export country and sites US and DK, A2VV fails and only US stays allowed for
        // all IDs; the hostname is copied to the result level.
        CEEroData result = client.countryChecksHRSAPI(app("US,DK"), eroData("DE", "A2VV"), new CEHRSData("hrs.example", null));
        assertFalse(result.getChecksPassed());
        assertEquals(Arrays.asList("US"), result.getExportLocationsAllowedForAllEROIDs());
        assertEquals("hrs.example", result.getExportHRSSingleHostname());
    }

    @Test
    public void inputIsValidatedBeforeAnyCall() throws Exception {
        // the client points nowhere: a call that got through would fail differently
        EWSClient offline = new EWSClient("http://127.0.0.1:1/none");
        // Each message is collected and asserted afterwards. A call that does not throw leaves
        // null in its slot, so the matching assertion fails.
        String[] messages = new String[6];
        try { offline.basicChecksAPI(null, customer("DE")); } catch (Exception e) { messages[0] = e.getMessage(); }
        CEAppData noID = app("US");
        // An application ID of one blank is rejected like a missing one, with error 100.
        noID.setAppID(" ");
        try { offline.basicChecksAPI(noID, customer("DE")); } catch (Exception e) { messages[1] = e.getMessage(); }
        try { offline.ipChecksAPI(app("US"), null); } catch (Exception e) { messages[2] = e.getMessage(); }
        // An empty country code, with no country name set either, is rejected with error 100.
        try { offline.fullChecksAPI(app("US"), customer(""), ids("A2VV")); } catch (Exception e) { messages[3] = e.getMessage(); }
        CEAppData overridable = app("US");
        // With override support on, the customer ID becomes required; the fixture customer has
        // none, so error 100 is raised.
        overridable.setExportOverrideSupport(true);
        try { offline.basicChecksDetailsAPI(overridable, customer("DE")); } catch (Exception e) { messages[4] = e.getMessage(); }
        // A three-letter country code in the HRS data is rejected with error 101; only the start
        // of that message is fixed by the assertion.
        try { offline.ipChecksHRSAPI(app("US"), ids("A2VV"), new CEHRSData("hrs.example", "USA")); } catch (Exception e) { messages[5] = e.getMessage(); }

        assertEquals("CEException Error ID = 101\nCEException = The application data object cannot be null", messages[0]);
        assertEquals("CEException Error ID = 100\nCEException = The application ID must be supplied", messages[1]);
        assertEquals("CEException Error ID = 101\nCEException = The ERO IDs list cannot be null", messages[2]);
        assertEquals("CEException Error ID = 100\nCEException = The customer country or country code must be supplied", messages[3]);
        assertEquals("CEException Error ID = 100\nCEException = The customer ID must be supplied", messages[4]);
        assertTrue(messages[5].startsWith("CEException Error ID = 101\nCEException = The country code in HRS data"));
    }

    @Test
    public void serviceFaultReachesTheCaller() throws Exception {
        try {
            // ZZZZ is not in the service's ERO ID table, so the service answers with a fault whose
            // text, starting with 112, arrives as the RemoteException message.
            client.fullChecksAPI(app("US"), customer("DE"), ids("ZZZZ"));
            fail();
        } catch (java.rmi.RemoteException e) {
            assertTrue(e.getMessage(), e.getMessage().startsWith("112 ERO id - ZZZZ was not found"));
        }
    }
}
